/*
 * Lets the user finish a social log-in by choosing between two pages in one pager, LoginPage and
 * RegisterPage. initView binds the views and builds the adapter, while initData does nothing. Taps
 * on the feedback link open the feedback screen, and every other routed tap opens the
 * privacy-policy web page.
 */
package au.com.symevel.torvonex.loginregister.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.abouthbuy.FeekBackActivity;
import au.com.symevel.torvonex.base.BaseFragmentAdapter;
import au.com.symevel.torvonex.contronller.utils.AppUtils;
import au.com.symevel.torvonex.loginregister.BaseActivity;
import au.com.symevel.torvonex.loginregister.LoginPage;
import au.com.symevel.torvonex.loginregister.RegisterPage;
import au.com.symevel.torvonex.nethttp.ConfigConstants;

import butterknife.ButterKnife;

import com.test.hybirdweblibrary.HbcWebViewManager;

/**
 * A WeChat/Facebook account not yet bound (LoginFragment, isBinding 0): bind it to an existing account
 * (LoginPage) or create one (RegisterPage), both over sign/common/commit.
 */
public class CompleteActivity extends BaseActivity {
    TextView mTvFeedback;
    TextView mTvUserDeal;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // Page order follows the add order: index 0 is LoginPage, index 1 is RegisterPage.
        BaseFragmentAdapter adapter = new BaseFragmentAdapter<>(this);
        adapter.addFragment(new LoginPage());
        adapter.addFragment(new RegisterPage());
        ((ViewPager) findViewById(R.id.vp_complete)).setAdapter(adapter);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_feedback) {
            AppUtils.showActivity(this, FeekBackActivity.class);
        } else {
            // Any view other than the feedback link, in practice the user-agreement text, opens
            // the privacy-policy page in HbcWebViewManager's web view.
            new HbcWebViewManager.Builder(this, ConfigConstants.PRIVACY_POLICY, true).create().show();
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_complete;
    }
}
