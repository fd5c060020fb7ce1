/*
 * Finishes a password reset. The hint shows the account handed over by FindPwdActivity, and the
 * user types the code and a new password. save() then sends the account, the code and the password
 * run through Md5Utils.MD5 via ApiServier.signFindWdstep. onClick dispatches by view id to back,
 * the country-code picker, feedback, clearing or revealing the password, the privacy page, the
 * no-code dialog and save. The picker answers through onActivityResult, which only updates
 * codeText. A successful save shows a toast and closes the screen.
 */
package au.com.symevel.torvonex.loginregister.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.abouthbuy.FeekBackActivity;
import au.com.symevel.torvonex.api.ApiServier;
import au.com.symevel.torvonex.contronller.util.HbuyMdToast;
import au.com.symevel.torvonex.contronller.util.TextUtil;
import au.com.symevel.torvonex.contronller.utils.AppUtils;
import au.com.symevel.torvonex.contronller.utils.Md5Utils;
import au.com.symevel.torvonex.contronller.widget.NoCodeDialog;
import au.com.symevel.torvonex.loginregister.BaseActivity;
import au.com.symevel.torvonex.nethttp.ConfigConstants;
import au.com.symevel.torvonex.transportservices.activity.useraddress.SelectNationAndCodeActivity;

import butterknife.ButterKnife;

import com.jess.arms.base.BaseHttpErrorHandleSubscriber;
import com.jess.arms.utils.ArmsUtils;
import com.test.hybirdweblibrary.HbcWebViewManager;
import com.torvonex.app.basebean.BaseHttpResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

/**
 * Forgotten password, step two: the code sent to the account (extra "account") and the new
 * password go to sign/findwdstep2; the user then logs in with the new password.
 */
public class FindPwdTowActivity extends BaseActivity {
    ImageView ivBack;
    TextView tvHint;
    RelativeLayout layoutSelect;
    EditText autoEdit;
    TextView codeText;
    TextView tvFeedback;
    ImageView btSave;
    EditText mEtNewPwd;
    ImageView mClearText;
    ImageView mIsVisible;
    ImageView codeTextHuoquCaptcha;
    EditText autoEditCaptcha;
    TextView getCaptchaCode;
    /**
     * Read from the intent extra once in initView and reused as-is in the save request; it is null
     * if the extra was missing.
     */
    private String account;
    /**
     * Starts false, matching the hidden-password state; each tap on is_visible flips it, and both
     * the icon and the input type follow from it.
     */
    private boolean mVisible;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        ButterKnife.bind(this);
        account = getIntent().getStringExtra("account");
        // The hint is built once; if the extra was missing, string concatenation makes it end in
        // "null".
        tvHint.setText("验证码已发送至 " + account);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.layout_select:
                // Request code 1 is the only one started here, and onActivityResult does not check
                // it, relying on resultCode and data instead.
                startActivityForResult(new Intent(this, SelectNationAndCodeActivity.class).putExtra("type", "3"), 1);
                break;
            case R.id.tv_feedback:
                AppUtils.showActivity(this, FeekBackActivity.class);
                break;
            case R.id.clear_text:
                mEtNewPwd.setText("");
                break;
            case R.id.is_visible:
                mVisible = !mVisible;
                mIsVisible.setImageResource(mVisible ? R.drawable.zhengyan : R.drawable.biyan);
                // A variation flag only takes effect together with TYPE_CLASS_TEXT, so the class
                // is OR-ed in on both branches.
                mEtNewPwd.setInputType(InputType.TYPE_CLASS_TEXT | (mVisible ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD));
                break;
            case R.id.tv_user_deal:
                // A new builder is made on every tap and shows the page at
                // ConfigConstants.PRIVACY_POLICY.
                new HbcWebViewManager.Builder(this, ConfigConstants.PRIVACY_POLICY, true).create().show();
                break;
            case R.id.no_code:
                // A new NoCodeDialog is created on every tap and is given a transaction begun on
                // this activity's fragment manager.
                new NoCodeDialog(this, getSupportFragmentManager().beginTransaction()).show();
                break;
            case R.id.bt_save:
                save();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelling the picker gives no RESULT_OK, so codeText keeps its earlier value; a
        // returned code "61" is shown as "+61".
        if (resultCode == RESULT_OK && data != null) {
            codeText.setText("+" + data.getStringExtra("code"));
        }
    }

    private void save() {
        String code = autoEdit.getText().toString().trim();
        String pwd = mEtNewPwd.getText().toString().trim();
        // An empty code and a password that TextUtil.checkPassword rejects show the same message
        // from R.string.The6to18igitsLetterCombinations and send nothing.
        if (TextUtils.isEmpty(code) || !TextUtil.checkPassword(this, pwd)) {
            HbuyMdToast.makeText(getString(R.string.The6to18igitsLetterCombinations));
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("account", account);
        map.put("code", code);
        // Only the password passes through Md5Utils.MD5; the account and the trimmed code go into
        // the map as they are.
        map.put("password", Md5Utils.MD5(pwd));
        // Only success is handled here; the screen closes after the toast, and no other path in
        // this method closes it.
        ArmsUtils.obtainAppComponentFromContext(this).repositoryManager()
                .obtainRetrofitService(ApiServier.class)
                .signFindWdstep(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpErrorHandleSubscriber<BaseHttpResponse>(this) {
                    @Override
                    protected void onSuccess(BaseHttpResponse response) {
                        HbuyMdToast.makeText("密码修改成功");
                        finish();
                    }
                });
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_find_pwd_tow;
    }
}
