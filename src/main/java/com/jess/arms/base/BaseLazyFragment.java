/*
 * Inflates the subclass's layout, sets up any QMUI top bar found in it, and defers the subclass's
 * initView and initData to the first onResume after each view creation. The isLoaded flag links
 * these steps: onResume sets it and runs both hooks once, and onDestroyView clears it so a
 * recreated view is set up again. Dependencies arrive earlier. AppDelegate's fragment callbacks
 * call setupFragmentComponent after the fragment's onCreate, so initView and initData can rely on
 * injected fields.
 */
package com.jess.arms.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.jess.arms.R;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * Fragment that inflates getLayoutId() and runs initView and initData the first time it is
 * resumed (shown) after its view was created. A QMUITopBarLayout with id TopBarLayout in the
 * layout gets a back button when isBack() and is handed to setQMUITopBarLayout.
 */
public abstract class BaseLazyFragment extends Fragment implements IView {
    /**
     * Holds the view returned from onCreateView so that getRootView can hand the inflated layout
     * to subclasses.
     */
    private View rootView;
    /**
     * True once initView and initData have run for the current view. For example, pausing and
     * resuming runs nothing again, but popping the fragment back from the back stack recreates the
     * view, clears this flag and runs both hooks again.
     */
    private boolean isLoaded;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the FragmentManager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The top bar is optional. findViewById returns null when the layout has no TopBarLayout
        // id, and the instanceof check then skips all top bar set-up.
        View topBar = view.findViewById(R.id.TopBarLayout);
        if (topBar instanceof QMUITopBarLayout) {
            if (isBack()) {
                ((QMUITopBarLayout) topBar).addLeftBackImageButton().setOnClickListener(v -> requireActivity().onBackPressed());
            }
            setQMUITopBarLayout((QMUITopBarLayout) topBar);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag makes the hooks run once per view rather than on every resume.
        if (!isLoaded) {
            isLoaded = true;
            initView();
            initData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isLoaded = false;
    }

    public View getRootView() {
        return rootView;
    }

    /**
     * Whether the top bar gets a back button.
     */
    public boolean isBack() {
        return true;
    }

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();

    /**
     * Called by the framework when the fragment is created, to inject it (e.g. a Dagger component).
     */
    public abstract void setupFragmentComponent(@NonNull AppComponent appComponent);
}
