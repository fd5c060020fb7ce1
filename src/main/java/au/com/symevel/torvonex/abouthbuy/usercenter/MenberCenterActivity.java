/*
 * Member-centre screen that shows the user's name, avatar, points and membership level. initView
 * binds the views, styles the top bar and opens RuleActivity from the rules icon. initData fetches
 * the profile through RequestManager and, on success, parses the JSON into UserInfoBody and fills
 * the views in setView. Available points come from locally stored MMKV data rather than from the
 * response.
 */
package au.com.symevel.torvonex.abouthbuy.usercenter;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.network.RequestManager;
import au.com.symevel.torvonex.contronller.network.responsebody.UserInfoBody;
import au.com.symevel.torvonex.contronller.util.HbuyMdToast;
import au.com.symevel.torvonex.loginregister.BaseActivity;
import au.com.symevel.torvonex.loginregister.RuleActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvonex.library.ImageLoader;
import com.jess.arms.utils.GsonUtils;
import com.jess.arms.utils.MmkvUtils;

public class MenberCenterActivity extends BaseActivity {

    @BindView(R.id.user_icon)
    ImageView userIcon;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.user_integral)
    TextView userIntegral;
    @BindView(R.id.Membership_grade)
    TextView MembershipGrade;
    @BindView(R.id.vipIntegral)
    TextView vipIntegral;
    @BindView(R.id.iv_integral_rules)
    ImageView iv_integral_rules;

    @Override
    public void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // getBaseViewActivity supplies the Context for the Intent that opens the rules screen.
        iv_integral_rules.setOnClickListener(v -> startActivity(new Intent(getBaseViewActivity(), RuleActivity.class)));
        getQMUITopBarLayout().setBackgroundColor(getResources().getColor(R.color.theme_color));
        getQMUITopBarLayout().setTitle(getTopBarTitle()).setTextColor(Color.WHITE);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Results come back through the callback; failures show the error text as a toast.
        RequestManager.getInstance(this).requestAsyn("user/get_profile", 3, null, new RequestManager.ReqCallBack<String>() {
            @Override
            public void onReqSuccess(String result) {
                // An empty success body is ignored with no message, so the views keep their layout
                // defaults.
                if (!TextUtils.isEmpty(result)) {
                    UserInfoBody userInfoBody = GsonUtils.fromJson(result, UserInfoBody.class);
                    if (userInfoBody != null) {
                        setView(userInfoBody);
                    } else {
                        HbuyMdToast.makeText("获取用户资料失败");
                    }
                }

            }

            @Override
            public void onReqFailed(String errorMsg) {
                HbuyMdToast.makeText(errorMsg);
            }
        });
    }

    private void setView(UserInfoBody userInfoBody) {
        // A response without data leaves every view unchanged.
        if (userInfoBody.getData() == null) {
            return;
        }
        UserInfoBody.DataBean data = userInfoBody.getData();
        userName.setText(data.getUsername());
        ImageLoader.loadCircleImage(userIcon, data.getAvator());
        String exp = data.getExp();
        // A missing exp value is shown as "0", giving "会员等级(积分:0)".
        if (TextUtils.isEmpty(exp)) {
            exp = "0";
        }
        // The %d needs an int, and decodeInt supplies the value stored under availableIntegral,
        // not one from this response.
        userIntegral.setText(String.format("可用积分：%d", MmkvUtils.decodeInt("availableIntegral")));
        vipIntegral.setText(String.format("会员等级(积分:%s)",exp));
        String vipName = data.getVip_name();
        if (TextUtils.isEmpty(vipName)) {
            // An empty vip name falls back to the ordinary_member string resource.
            vipName = getString(R.string.ordinary_member);
        }
        MembershipGrade.setText(vipName);
    }


    @Override
    public int getContentViewId() {
        return R.layout.activity_menber_center2;
    }

    @Override
    public String getTopBarTitle() {
        return "会员中心";
    }
}
