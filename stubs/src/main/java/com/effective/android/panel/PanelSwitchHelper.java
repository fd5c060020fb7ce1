// Stand-in for PanelSwitchHelper (com.effective.android.panel): switches the area under a chat's content between the keyboard and the app's panels.
package com.effective.android.panel;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.effective.android.panel.interfaces.listener.OnEditFocusChangeListener;
import com.effective.android.panel.interfaces.listener.OnKeyboardStateListener;
import com.effective.android.panel.interfaces.listener.OnPanelChangeListener;
import com.effective.android.panel.interfaces.listener.OnViewClickListener;
import com.effective.android.panel.utils.PanelUtil;
import com.effective.android.panel.view.PanelSwitchLayout;
import com.effective.android.panel.view.content.LinearContentContainer;
import com.effective.android.panel.view.panel.PanelView;

import java.util.ArrayList;
import java.util.List;

/**
 * Works on the fragment's PanelSwitchLayout: tapping a panel's trigger opens that panel in the
 * keyboard's place (tapping it again, or the input field, brings the keyboard back).
 */
public final class PanelSwitchHelper {
    private static final String TAG = "PanelSwitchHelper";

    private final Builder builder;
    private final Context context;
    private final View root;
    private final PanelSwitchLayout layout;
    private final View editView;
    private PanelView currentPanel;
    private boolean keyboardShowing;
    private int keyboardHeight;

    private PanelSwitchHelper(Builder builder) {
        this.builder = builder;
        context = builder.fragment.requireContext();
        root = builder.fragment.requireView();
        layout = find(root, PanelSwitchLayout.class);
        layout.setContentScrollOutside(builder.contentScrollOutside);
        editView = root.findViewById(find(root, LinearContentContainer.class).getEditViewId());
        // The panel height starts at 250 dp for each new helper and is replaced, in memory only,
        // once checkKeyboard sees the keyboard open. The library instead starts from a keyboard
        // height it saved to its preferences from earlier keyboards, so a panel opened before any
        // keyboard has shown can be a different height here.
        keyboardHeight = (int) (250 * context.getResources().getDisplayMetrics().density);

        ViewGroup panels = layout.getPanelContainer();
        for (int i = 0; i < panels.getChildCount(); i++) {
            PanelView panel = (PanelView) panels.getChildAt(i);
            panel.setVisibility(View.GONE);
            root.findViewById(panel.getBindingTriggerViewId()).setOnClickListener(v -> {
                clickBefore(v);
                if (currentPanel == panel) {
                    showKeyboard();
                } else {
                    showPanel(panel);
                }
            });
            panel.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> {
                if (r - l != or - ol || b - t != ob - ot) {
                    boolean portrait = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
                    for (OnPanelChangeListener listener : builder.panelChangeListeners) {
                        listener.onPanelSizeChange(panel, portrait, or - ol, ob - ot, r - l, b - t);
                    }
                }
            });
        }
        editView.setOnClickListener(v -> {
            clickBefore(v);
            showKeyboard();
        });
        editView.setOnFocusChangeListener((v, hasFocus) -> {
            for (OnEditFocusChangeListener listener : builder.editFocusChangeListeners) {
                listener.onFocusChange(v, hasFocus);
            }
        });
        root.getViewTreeObserver().addOnGlobalLayoutListener(this::checkKeyboard);
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void clickBefore(View view) {
        for (OnViewClickListener listener : builder.viewClickListeners) {
            listener.onClickBefore(view);
        }
    }

    private void log(String message) {
        if (builder.logTrack) {
            Log.d(TAG, message);
        }
    }

    private void showPanel(PanelView panel) {
        PanelUtil.hideKeyboard(context, editView);
        ViewGroup panels = layout.getPanelContainer();
        for (int i = 0; i < panels.getChildCount(); i++) {
            panels.getChildAt(i).setVisibility(panels.getChildAt(i) == panel ? View.VISIBLE : View.GONE);
        }
        layout.setPanelHeight(keyboardHeight);
        currentPanel = panel;
        log("panel " + panel);
        for (OnPanelChangeListener listener : builder.panelChangeListeners) {
            listener.onPanel(panel);
        }
    }

    private void showKeyboard() {
        closePanel();
        PanelUtil.showKeyboard(context, editView);
        log("keyboard");
        for (OnPanelChangeListener listener : builder.panelChangeListeners) {
            listener.onKeyboard();
        }
    }

    private void closePanel() {
        if (currentPanel != null) {
            currentPanel.setVisibility(View.GONE);
            currentPanel = null;
            layout.setPanelHeight(0);
        }
    }

    /** The keyboard is taken as open while it covers more than a fifth of the screen. */
    private void checkKeyboard() {
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        int screenHeight = root.getRootView().getHeight();
        int height = screenHeight - visible.bottom;
        boolean showing = height > screenHeight / 5;
        if (showing != keyboardShowing) {
            keyboardShowing = showing;
            if (showing) {
                keyboardHeight = height;
            }
            log("keyboard showing " + showing + ", height " + height);
            for (OnKeyboardStateListener listener : builder.keyboardStateListeners) {
                listener.onKeyboardChange(showing, height);
            }
        }
    }

    /**
     * For the host's back handling: closes an open panel or keyboard and returns true, or returns
     * false when neither is open.
     */
    public boolean hookSystemBackByPanelSwitcher() {
        if (currentPanel == null && !keyboardShowing) {
            return false;
        }
        closePanel();
        PanelUtil.hideKeyboard(context, editView);
        for (OnPanelChangeListener listener : builder.panelChangeListeners) {
            listener.onNone();
        }
        return true;
    }

    public void setContentScrollOutsideEnable(boolean enable) {
        layout.setContentScrollOutside(enable);
    }

    public static class Builder {
        private final Fragment fragment;
        private final List<OnKeyboardStateListener> keyboardStateListeners = new ArrayList<>();
        private final List<OnViewClickListener> viewClickListeners = new ArrayList<>();
        private final List<OnEditFocusChangeListener> editFocusChangeListeners = new ArrayList<>();
        private final List<OnPanelChangeListener> panelChangeListeners = new ArrayList<>();
        private boolean contentScrollOutside = true;
        private boolean logTrack;

        /** The fragment's view must already hold the PanelSwitchLayout. */
        public Builder(Fragment fragment) {
            this.fragment = fragment;
        }

        public Builder addKeyboardStateListener(OnKeyboardStateListener listener) {
            keyboardStateListeners.add(listener);
            return this;
        }

        public Builder addViewClickListener(OnViewClickListener listener) {
            viewClickListeners.add(listener);
            return this;
        }

        public Builder addEditTextFocusChangeListener(OnEditFocusChangeListener listener) {
            editFocusChangeListeners.add(listener);
            return this;
        }

        public Builder addPanelChangeListener(OnPanelChangeListener listener) {
            panelChangeListeners.add(listener);
            return this;
        }

        public Builder contentScrollOutsideEnable(boolean enable) {
            contentScrollOutside = enable;
            return this;
        }

        /** true: panel switches are logged. */
        public Builder logTrack(boolean logTrack) {
            this.logTrack = logTrack;
            return this;
        }

        public PanelSwitchHelper build() {
            return new PanelSwitchHelper(this);
        }
    }
}
