/*
 * Plain page holder: the constructor stores the activity and immediately inflates base_page, so
 * mRootView and flContent are ready once construction returns; initData and onResume are empty
 * hooks for subclasses to override.
 */
package au.com.symevel.torvonex.loginregister;

import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import au.com.symevel.torvonex.R;

public class BasePage {

    public FragmentActivity mActivity;
    public View mRootView;
    public FrameLayout flContent;

    public BasePage(FragmentActivity mActivity) {
        super();
        this.mActivity = mActivity;
        initViews();
    }

    public void initViews() {
        mRootView = View.inflate(mActivity, R.layout.base_page, null);
        flContent = (FrameLayout) mRootView.findViewById(R.id.fl_content);
    }

    public void initData() {

    }

    public void onResume() {

    }
}
