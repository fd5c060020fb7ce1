/*
 * Splits page setup into three hooks: getLayoutId supplies the view, initView runs on every fresh
 * view, and initData runs once per view on the first onResume after it. The mLoaded flag ties
 * those two lifecycle callbacks together.
 */
package au.com.symevel.torvonex.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * A fragment page that builds its views at once but loads its data only the first time it is
 * shown (resumed), e.g. when its ViewPager tab is selected.
 */
public abstract class BaseLazyFragment extends Fragment {
    private boolean mLoaded;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The flag is reset here so that a view destroyed and rebuilt, for example a page leaving
        // the pager's kept range, loads its data again on its next resume.
        mLoaded = false;
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Later resumes of the same view, such as returning from another screen, skip initData.
        if (!mLoaded) {
            mLoaded = true;
            initData();
        }
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();
}
