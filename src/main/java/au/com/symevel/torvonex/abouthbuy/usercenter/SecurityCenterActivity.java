/*
 * Shows which identifiers are bound to the account, a security level, and entry points for the
 * password change, the support WeChat account and the account's deactivation. onResume re-reads
 * every value from MMKV each time the screen comes to the front, so changes made on other screens
 * show on return. It uses the view fields set during onCreate's ButterKnife.bind. onClick routes
 * taps by view id, and any id it does not name shows a prompt to ask customer service.
 */
package au.com.symevel.torvonex.abouthbuy.usercenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import au.com.symevel.torvonex.BaseActivity;
import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.abouthbuy.ChangWeCXhatAccountActivity;
import au.com.symevel.torvonex.contronller.util.HbuyMdToast;
import au.com.symevel.torvonex.contronller.utils.AppUtils;
import au.com.symevel.torvonex.contronller.widget.waveView;
import au.com.symevel.torvonex.loginregister.activity.FindPwdActivity;
import au.com.symevel.torvonex.widget.LogOutAccountDialogFragment;

import butterknife.ButterKnife;

import com.jess.arms.utils.MmkvUtils;

/**
 * Account security (PersonalDataActivity): what is bound to the account (phone, e-mail, WeChat, Facebook,
 * the support WeChat account) from the log-in data, a level from how many are bound, and the password
 * change (by a code, as FindPwdActivity does) and the account's deactivation.
 */
public class SecurityCenterActivity extends BaseActivity {
    waveView waveview;
    ImageView ivStar;
    TextView securityLevelTv;
    TextView mMofityPwd;
    Button mLogout;
    TextView btPhone;
    TextView btWeixin;
    TextView btEmail;
    RelativeLayout modifyPhoneLayout;
    RelativeLayout modifyWeixinLayout;
    RelativeLayout modifyEmailLayout;
    LinearLayout modifyPwdLayout;
    RelativeLayout mMyEquipment;
    TextView btFacebook;
    RelativeLayout modifyFacebookLayout;
    RelativeLayout myWechatAccount;
    TextView btWechatAccount;

    @Override
    protected int getContentView() {
        return R.layout.activity_security_center;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setTitle(getString(R.string.start_security_center));
    }

    @Override
    public void onResume() {
        super.onResume();
        // This order pairs with shown below, index by index: phone, email, unionid, fbid.
        String[] bound = {MmkvUtils.decodeString("phone"), MmkvUtils.decodeString("email"),
                MmkvUtils.decodeString("unionid"), MmkvUtils.decodeString("fbid")};
        TextView[] shown = {btPhone, btEmail, btWeixin, btFacebook};
        int level = 0;
        for (int i = 0; i < bound.length; i++) {
            boolean has = !TextUtils.isEmpty(bound[i]);
            // Null or empty means unbound. Phone and e-mail (indexes 0 and 1) show the value
            // itself; the other two show only the bound text.
            shown[i].setText(has ? (i < 2 ? bound[i] : getString(R.string.start_bound)) : getString(R.string.start_unbound));
            if (has) level++;
        }
        btWechatAccount.setText(MmkvUtils.decodeString("wxAccount"));
        // The level is capped at 2, so the array needs three entries. For example, phone and fbid
        // bound give index 2, as do three or four bound; none bound gives index 0.
        securityLevelTv.setText(getResources().getStringArray(R.array.start_security_levels)[Math.min(level, 2)]);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.modify_pwd_layout:
                AppUtils.showActivity(this, FindPwdActivity.class);
                break;
            case R.id.my_wechat_account:
                AppUtils.showActivity(this, ChangWeCXhatAccountActivity.class);
                break;
            case R.id.bt_logout:
                LogOutAccountDialogFragment dialog = new LogOutAccountDialogFragment();
                // The dialog receives the stored userName through its arguments.
                Bundle bundle = new Bundle();
                bundle.putString("userName", MmkvUtils.decodeString("userName"));
                dialog.setArguments(bundle);
                dialog.show(getSupportFragmentManager(), null);
                break;
            // Any other tapped view only shows the ask-service message.
            default:
                HbuyMdToast.makeText(getString(R.string.start_ask_service));
                break;
        }
    }
}
