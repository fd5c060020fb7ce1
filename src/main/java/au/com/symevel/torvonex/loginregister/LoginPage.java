/*
 * Fragment for account-and-password login. initView finds the views and wires the clear,
 * show-password and login buttons. initData depends on those views already being found and
 * attaches text watchers that tie the login button and clear icon to the fields' contents. A login
 * tap, throttled by AppUtils.isNotFastClick, trims both fields and sends the account, MD5-hashed
 * password and stored openid through ApiServier.commonCommit on an io thread. On success it stores
 * the returned token in the LoginTokenBean singleton and in MMKV, then asks AppUtils to load the
 * user info.
 */
package au.com.symevel.torvonex.loginregister;

import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.api.ApiServier;
import au.com.symevel.torvonex.contronller.util.HbuyMdToast;
import au.com.symevel.torvonex.contronller.utils.AppUtils;
import au.com.symevel.torvonex.contronller.utils.ITextWatcher;
import au.com.symevel.torvonex.contronller.utils.Md5Utils;
import au.com.symevel.torvonex.contronller.widget.ClearEditText;
import au.com.symevel.torvonex.contronller.widget.supermeview.MaskableImageView;
import au.com.symevel.torvonex.model.LoginResponse;

import com.torvonex.app.basebean.BaseResponse;
import com.jess.arms.base.BaseHttpErrorHandleSubscriber;
import com.jess.arms.base.BaseViewFragment;
import com.jess.arms.bean.LoginTokenBean;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.MmkvUtils;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class LoginPage extends BaseViewFragment {
    private ClearEditText mUserName;
    private EditText mLoginPwd;
    private ImageView mClearText, mIsVisible;
    private MaskableImageView mLogin;
    /**
     * Tracks whether the password is currently shown in plain text; it starts hidden.
     */
    private boolean mVisible = false;

    @Override
    public void initView() {
        mClearText = (ImageView) getRootView().findViewById(R.id.clear_text);
        mIsVisible = (ImageView) getRootView().findViewById(R.id.is_visible);
        // The listeners read mLoginPwd only when clicked, so assigning it further down in initView
        // is enough.
        mClearText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoginPwd.setText("");
                mClearText.setVisibility(View.GONE);
            }
        });
        mIsVisible.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mVisible) {
                    mIsVisible.setImageResource(R.drawable.zhengyan);
                    mVisible = true;
                    //明文
                    mLoginPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    // 设置光标的位置
                    String pwd = mLoginPwd.getText().toString().trim();
                    // Changing the input type moves the cursor, so it is put back at the end. The
                    // length is taken from the trimmed text, so for "ab " the cursor lands at 2,
                    // before the trailing space.
                    mLoginPwd.setSelection(pwd.length());
                } else {
                    mIsVisible.setImageResource(R.drawable.biyan);
                    mVisible = false;
                    //密文
                    mLoginPwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    //获取文本的长度
                    String pwd = mLoginPwd.getText().toString().trim();
                    mLoginPwd.setSelection(pwd.length());
                }
            }
        });
        mLogin = (MaskableImageView) getRootView().findViewById(R.id.login);
        mLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUtils.isNotFastClick()) {
                    login();
                }

            }
        });
        mUserName = (ClearEditText) getRootView().findViewById(R.id.username);
        mLoginPwd = (EditText) getRootView().findViewById(R.id.user_pwd);
    }

    @Override
    public void initData() {
        // Each field's ITextWatcher is given the other field and the login button, so both fields
        // are wired to the same button.
        mUserName.addTextChangedListener(new ITextWatcher(new View[]{mLoginPwd}, mLogin, getBaseViewActivity()));
        mLoginPwd.addTextChangedListener(new ITextWatcher(new View[]{mUserName}, mLogin, getBaseViewActivity()));
        mLoginPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any change shows the clear icon; afterTextChanged hides it again if the trimmed
                // password is empty, so typing only spaces leaves it hidden.
                mClearText.setVisibility(View.VISIBLE);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(mLoginPwd.getText().toString().trim())) {
                    mClearText.setVisibility(View.GONE);
                }
            }
        });
    }

    private void login() {
        String userName = mUserName.getText().toString().trim();
        String pwd = mLoginPwd.getText().toString().trim();
        // Both trimmed values must be non-empty; otherwise no request is made and a toast asks for
        // input again.
        if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(pwd)) {
            HashMap<String, Object> map = new HashMap<>(1);
            // Request fields sent to commonCommit: newStr is always "0" here, and openid is
            // whatever MMKV holds under that key.
            map.put("newStr", "0");
            map.put("account", userName);
            map.put("passwd", Md5Utils.MD5(pwd));
            map.put("openid", MmkvUtils.decodeString("openid"));
            // Network work runs on an io thread and results come back on the main thread. The
            // stream is bound to this fragment's lifecycle, and failures go to
            // BaseHttpErrorHandleSubscriber rather than to this class.
            ArmsUtils.obtainAppComponentFromContext(getBaseViewActivity()).repositoryManager().obtainRetrofitService(ApiServier.class).commonCommit(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycleUtils.bindToLifecycle((IView) this))
                    .subscribe(new BaseHttpErrorHandleSubscriber<BaseResponse<LoginResponse>>(this) {
                        @Override
                        protected void onSuccess(BaseResponse<LoginResponse> response) {

                            // The token goes into the in-memory singleton and, below, into MMKV
                            // under "token", before the user info is requested.
                            LoginTokenBean.Companion.getInstance().setToken(response.getResult().getToken());

                            MmkvUtils.encode("token", response.getResult().getToken());

                            AppUtils.getUseInfo(getBaseViewActivity(), 2);

                        }
                    });
        } else {
            HbuyMdToast.makeText("用户名或密码为空，请重新输入...");
        }

    }

    @Override
    public String getTopBarTitle() {
        return null;
    }

    /**
     * Empty: this fragment injects no dependencies.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.login_page;
    }
}
