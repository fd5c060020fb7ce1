/*
 * Shows a two-page ViewPager that switches between a login page and a registration page, with two
 * tab-like text views styled to match the selected page. The framework's initView(Bundle) runs
 * setup in order: bind views, clear stored user data and read the intent extras, attach the page
 * listener, then build the adapter and pick the starting page. On every resume the key-value store
 * and the in-memory token singleton are wiped, but the saved account, password and a "splash" flag
 * are written back, and an event with code 10000 is posted.
 */
package au.com.symevel.torvonex.loginregister.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.base.BaseFragmentAdapter;
import au.com.symevel.torvonex.contronller.utils.AppUtils;
import au.com.symevel.torvonex.loginregister.BaseActivity;
import au.com.symevel.torvonex.loginregister.fragment.LoginFragment;
import au.com.symevel.torvonex.loginregister.fragment.RegisFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jess.arms.bean.BaseEventBusBean;
import com.jess.arms.bean.LoginTokenBean;
import com.jess.arms.integration.EventBusManager;
import com.jess.arms.utils.MmkvUtils;

import java.util.ArrayList;
import java.util.List;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.civ_img)
    ImageView civImg;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_to_register)
    TextView tvToRegister;
    @BindView(R.id.select)
    LinearLayout select;
    @BindView(R.id.Login_Regis)
    ViewPager loginRegis;
    private final List<Fragment> fragmentList = new ArrayList<>();

    /**
     * Holds the "current" intent extra; only the exact string "0" opens the registration page, and
     * any other value, including null, opens login.
     */
    private String currentPager;
    /**
     * Holds the "key" intent extra, forwarded to LoginFragment under the same name; it is null
     * when the extra is absent.
     */
    private String mKey;

    private void getIntentData() {
        // Runs before the extras are read, so stored user data is cleared each time the activity
        // is set up.
        AppUtils.clearUserData(this);

        currentPager = getIntent().getStringExtra("current");
        mKey = getIntent().getStringExtra("key");
    }

    private void initView() {
        // Handles swipes; onViewClicked applies the same styling for taps, so change both places
        // together.
        loginRegis.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Index 0 is the login page; any other index, and only index 1 exists here, styles
                // the register tab as selected.
                if (i == 0) {
                    tvLogin.setTextColor(getResources().getColor(R.color.white));
                    tvToRegister.setTextColor(getResources().getColor(R.color.appcolor));
                    tvLogin.setBackgroundResource(R.drawable.denglu_shape_select);
                    tvToRegister.setBackgroundResource(R.drawable.signup_shape_unselect);
                } else {
                    tvLogin.setTextColor(getResources().getColor(R.color.appcolor));
                    tvToRegister.setTextColor(getResources().getColor(R.color.white));
                    tvLogin.setBackgroundResource(R.drawable.denglu_shape_unselect);
                    tvToRegister.setBackgroundResource(R.drawable.signup_shape_select);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private void initData() {
        LoginFragment loginFragment = new LoginFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key", mKey);
        loginFragment.setArguments(bundle);

        fragmentList.add(loginFragment);
        fragmentList.add(new RegisFragment());
        BaseFragmentAdapter fragmentBaseFragmentAdapter = new BaseFragmentAdapter<>(this);
        fragmentBaseFragmentAdapter.addFragment(loginFragment);
        fragmentBaseFragmentAdapter.addFragment(new RegisFragment());

        loginRegis.setAdapter(fragmentBaseFragmentAdapter);

        // 设置当前显示哪一页
        if ("0".equals(currentPager)) {
            // For example, "current" = "0" selects page 1 (registration), while "1" or no extra
            // selects page 0 (login).
            loginRegis.setCurrentItem(1);
        } else {
            loginRegis.setCurrentItem(0);
        }
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Binding must come first because every later step touches the bound views.
        ButterKnife.bind(this);
        getIntentData();
        initView();
        // Must follow getIntentData, since it reads mKey and currentPager.
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Both values are read before clearAll, otherwise they would be lost; either may be null
        // if nothing was stored.
        String userName = MmkvUtils.decodeString("user_account");
        String password = MmkvUtils.decodeString("password");
        MmkvUtils.clearAll();

        // Resets every session field on the shared token singleton to an empty string.
        LoginTokenBean.Companion.getInstance().setToken("");
        LoginTokenBean.Companion.getInstance().setAvator("");
        LoginTokenBean.Companion.getInstance().setUserId("");
        LoginTokenBean.Companion.getInstance().setUserName("");

        // 记住当前账号和密码
        MmkvUtils.encode("user_account", userName);
        MmkvUtils.encode("splash", "1");
        MmkvUtils.encode("password", password);

        EventBusManager.getInstance().post(new BaseEventBusBean<>(10000));
    }

    @OnClick({R.id.tv_login, R.id.tv_to_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                // ViewPager only calls onPageSelected when the item actually changes, so styling
                // here also covers a tap on the tab that is already showing.
                loginRegis.setCurrentItem(0);
                tvLogin.setTextColor(getResources().getColor(R.color.white));
                tvToRegister.setTextColor(getResources().getColor(R.color.appcolor));
                tvLogin.setBackgroundResource(R.drawable.denglu_shape_select);
                tvToRegister.setBackgroundResource(R.drawable.signup_shape_unselect);
                break;
            case R.id.tv_to_register:
                loginRegis.setCurrentItem(1);
                tvLogin.setTextColor(getResources().getColor(R.color.appcolor));
                tvToRegister.setTextColor(getResources().getColor(R.color.white));
                tvLogin.setBackgroundResource(R.drawable.denglu_shape_unselect);
                tvToRegister.setBackgroundResource(R.drawable.signup_shape_select);
                break;
        }
    }

    /**
     * Left empty because all setup happens in initView(Bundle).
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public int getContentViewId() {
        // The layout must contain every view id bound above, or binding fails.
        return R.layout.activity_login;
    }


}
