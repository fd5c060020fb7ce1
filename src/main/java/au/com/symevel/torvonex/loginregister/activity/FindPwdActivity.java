/*
 * Collects the account for a password reset and asks the server to send a code to it.
 * onViewClicked trims the input and refuses an empty one with a toast. It then sends the account
 * as the only field of a form map through ApiServier.findpwdstepOne on the io scheduler, and the
 * answer is handled on the main thread. Only a successful answer moves on: it passes the same
 * trimmed account to FindPwdTowActivity and finishes this screen, so going back does not return
 * here.
 */
package au.com.symevel.torvonex.loginregister.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.annotation.Nullable;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.api.ApiServier;
import au.com.symevel.torvonex.contronller.network.responsebody.PhoneBean;
import au.com.symevel.torvonex.contronller.util.HbuyMdToast;
import au.com.symevel.torvonex.loginregister.BaseActivity;

import com.jess.arms.base.BaseHttpErrorHandleSubscriber;
import com.jess.arms.utils.ArmsUtils;
import com.torvonex.app.basebean.BaseResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

/**
 * Forgotten password, step one (LoginFragment): the account (phone or e-mail) gets a code through
 * sign/findpwdstep1; FindPwdTowActivity takes the code and the new password.
 */
public class FindPwdActivity extends BaseActivity {
    EditText etAccount;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        etAccount = findViewById(R.id.et_account);
        findViewById(R.id.bt_next).setOnClickListener(v -> onViewClicked());
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }

    public void onViewClicked() {
        String account = etAccount.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            HbuyMdToast.makeText("请输入注册账号");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("account", account);
        // Only onSuccess is overridden, and failures go to BaseHttpErrorHandleSubscriber. Nothing
        // here closes the screen except a success, so the typed account stays for another try.
        ArmsUtils.obtainAppComponentFromContext(this).repositoryManager()
                .obtainRetrofitService(ApiServier.class)
                .findpwdstepOne(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpErrorHandleSubscriber<BaseResponse<PhoneBean.DataBean>>(this) {
                    @Override
                    protected void onSuccess(BaseResponse<PhoneBean.DataBean> response) {
                        // The extra key "account" must match the one FindPwdTowActivity reads in
                        // initView; the response body itself is not used.
                        startActivity(new Intent(FindPwdActivity.this, FindPwdTowActivity.class).putExtra("account", account));
                        finish();
                    }
                });
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_find_pwd;
    }
}
