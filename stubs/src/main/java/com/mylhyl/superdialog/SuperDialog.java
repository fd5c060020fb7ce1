// Stand-in for SuperDialog (com.mylhyl.superdialog): a rounded dialog with a title, a message, a list of items and buttons.
package com.mylhyl.superdialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

/**
 * A plain Dialog in this stub, unlike the library's SuperDialog, which is a DialogFragment shown
 * through the activity's fragment manager; so here the dialog is not brought back when the
 * activity is recreated.
 */
public class SuperDialog extends Dialog {
    private static final int BUTTON_COLOR = 0xFF007AFF;
    private static final int DIVIDER_COLOR = 0xFFDDDDDD;

    public interface OnClickPositiveListener {
        void onClick(View v);
    }

    public interface OnClickNegativeListener {
        void onClick(View v);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private final float density;

    private SuperDialog(Builder builder) {
        super(builder.activity);
        density = builder.activity.getResources().getDisplayMetrics().density;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout content = new LinearLayout(builder.activity);
        content.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(builder.radius);
        content.setBackground(background);

        if (builder.title != null) {
            TextView title = text(builder.title, 18, builder.titleColor);
            title.setTypeface(Typeface.DEFAULT_BOLD);
            content.addView(title);
        }
        if (builder.message != null) {
            content.addView(text(builder.message, 15, 0xFF333333));
        }
        if (builder.items != null) {
            for (int i = 0; i < builder.items.size(); i++) {
                int position = i;
                content.addView(divider(LinearLayout.LayoutParams.MATCH_PARENT, 1));
                TextView item = text(builder.items.get(i), 16, Color.BLACK);
                item.setOnClickListener(v -> {
                    dismiss();
                    builder.itemListener.onItemClick(position);
                });
                content.addView(item);
            }
        }
        if (builder.negativeText != null || builder.positiveText != null) {
            content.addView(divider(LinearLayout.LayoutParams.MATCH_PARENT, 1));
            LinearLayout buttons = new LinearLayout(builder.activity);
            if (builder.negativeText != null) {
                TextView negative = button(builder.negativeText);
                negative.setOnClickListener(v -> {
                    dismiss();
                    if (builder.negativeListener != null) {
                        builder.negativeListener.onClick(v);
                    }
                });
                buttons.addView(negative, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            }
            if (builder.negativeText != null && builder.positiveText != null) {
                buttons.addView(divider(1, LinearLayout.LayoutParams.MATCH_PARENT));
            }
            if (builder.positiveText != null) {
                TextView positive = button(builder.positiveText);
                positive.setOnClickListener(v -> {
                    dismiss();
                    builder.positiveListener.onClick(v);
                });
                buttons.addView(positive, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            }
            content.addView(buttons);
        }
        setContentView(content);

        setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(builder.gravity);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (builder.activity.getResources().getDisplayMetrics().widthPixels * builder.width);
        params.alpha = builder.alpha;
        window.setAttributes(params);
    }

    private TextView text(String text, int sizeSp, int color) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextSize(sizeSp);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        int padding = (int) (14 * density);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    private TextView button(String text) {
        return text(text, 16, BUTTON_COLOR);
    }

    private View divider(int width, int height) {
        View divider = new View(getContext());
        divider.setBackgroundColor(DIVIDER_COLOR);
        divider.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        return divider;
    }

    public static class Builder {
        private final FragmentActivity activity;
        private String title;
        private int titleColor = Color.BLACK;
        private String message;
        private List<String> items;
        private OnItemClickListener itemListener;
        private String positiveText;
        private OnClickPositiveListener positiveListener;
        private String negativeText;
        private OnClickNegativeListener negativeListener;
        private float alpha = 1f;
        private int radius = 15;
        private float width = 0.9f;
        private int gravity = Gravity.CENTER;
        private boolean canceledOnTouchOutside = true;

        public Builder(FragmentActivity activity) {
            this.activity = activity;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setTitle(String title, int color) {
            this.title = title;
            titleColor = color;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /** Tapping an item closes the dialog and reports the item's index. */
        public Builder setItems(List<String> items, OnItemClickListener listener) {
            this.items = items;
            itemListener = listener;
            return this;
        }

        public Builder setPositiveButton(String text, OnClickPositiveListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        /** listener may be null: the button then only closes the dialog. */
        public Builder setNegativeButton(String text, OnClickNegativeListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        /** Opacity of the dialog window, 0 to 1. */
        public Builder setAlpha(float alpha) {
            this.alpha = alpha;
            return this;
        }

        /** Corner radius in px. */
        public Builder setRadius(int radius) {
            this.radius = radius;
            return this;
        }

        /** Width as a fraction of the screen width. */
        public Builder setWidth(float width) {
            this.width = width;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            canceledOnTouchOutside = cancel;
            return this;
        }

        /** Makes and shows the dialog. */
        public SuperDialog build() {
            SuperDialog dialog = new SuperDialog(this);
            dialog.show();
            return dialog;
        }
    }
}
