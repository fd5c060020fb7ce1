/*
 * Registration screen that collects a phone number, country code, SMS code, password and an image
 * captcha, then creates the account on the server. initView binds the views and tracks the
 * agreement checkbox, and initData wires every click and text listener. An SMS code can only be
 * requested once the phone, country code and typed captcha are present, and a failed send reloads
 * the captcha image through getVerifyCode. The country code arrives from
 * SelectNationAndCodeActivity via onActivityResult as "+<code>", and both network calls strip that
 * first character. On successful registration the token is stored in memory and in MMKV before
 * user info is loaded.
 */
package au.com.symevel.torvonex.loginregister;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.api.ApiServier;
import au.com.symevel.torvonex.contronller.util.CountTimer;
import au.com.symevel.torvonex.contronller.util.HbuyMdToast;
import au.com.symevel.torvonex.contronller.util.StringUtils;
import au.com.symevel.torvonex.contronller.utils.AppUtils;
import au.com.symevel.torvonex.contronller.utils.NetstatueUtils;
import au.com.symevel.torvonex.contronller.widget.ClearEditText;
import au.com.symevel.torvonex.contronller.widget.NoCodeDialog;
import au.com.symevel.torvonex.model.LoginResponse;
import au.com.symevel.torvonex.nethttp.ConfigConstants;
import au.com.symevel.torvonex.transportservices.activity.useraddress.SelectNationAndCodeActivity;

import com.torvonex.app.basebean.BaseHttpResponse;
import com.torvonex.app.basebean.BaseResponse;
import com.jess.arms.base.BaseHttpErrorHandleSubscriber;
import com.jess.arms.base.BaseViewFragment;
import com.jess.arms.bean.LoginTokenBean;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.MmkvUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.test.hybirdweblibrary.HbcWebViewManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RegisterPage extends BaseViewFragment {
    ClearEditText mPhone;
    private EditText mCode;
    private ImageView mClearText;
    /**
     * Tracks whether the password is shown in plain text; flipped by each tap on mIsVisible
     * together with its icon and the field's input type.
     */
    private boolean mVisible = false;
    private ImageView mIsVisible;
    private TextView mNoCode;
    private EditText mRegistPwd;
    private TextView mSelectCode;
    private ImageView mRegisteButton;
    TextView mGetCode;
    /**
     * Replaced by a new CountTimer after every successful SMS send, so it stays null until the
     * first one.
     */
    CountTimer mTimeCount;
    private TextView mCode_edit;
    private TextView mUser_name_prompt;
    // true while the agreement box is unchecked
    private boolean agreeAgreement = true;
    ImageView codeTextHuoquCaptcha;
    EditText autoEditCaptcha;
    TextView getCaptchaCode;

    @Override
    public int getLayoutId() {
        return R.layout.register_page;
    }

    @Override
    public void initView() {
        mPhone = (ClearEditText) getRootView().findViewById(R.id.et_phone);
        mCode = (EditText) getRootView().findViewById(R.id.et_code);
        mClearText = (ImageView) getRootView().findViewById(R.id.clear_text);
        mIsVisible = (ImageView) getRootView().findViewById(R.id.is_visible);
        mNoCode = (TextView) getRootView().findViewById(R.id.no_code);
        mRegistPwd = (EditText) getRootView().findViewById(R.id.et_registe_pwd);
        mSelectCode = (TextView) getRootView().findViewById(R.id.tv_select_code);
        mRegisteButton = (ImageView) getRootView().findViewById(R.id.register_agree_button);
        mGetCode = getRootView().findViewById(R.id.bt_get_code);
        mCode_edit = getRootView().findViewById(R.id.code_edit);
        mUser_name_prompt = getRootView().findViewById(R.id.user_name_prompt);
        // Kept local because only its listener's result, stored in agreeAgreement, is read later.
        CheckBox isAgreeAgreement = getRootView().findViewById(R.id.i_agree_agreement);
        codeTextHuoquCaptcha = getRootView().findViewById(R.id.code_text_huoqu_captcha);
        autoEditCaptcha = getRootView().findViewById(R.id.auto_edit_captcha);
        getCaptchaCode = getRootView().findViewById(R.id.get_captcha_code);


        getRootView().findViewById(R.id.tv_user_deal).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                new HbcWebViewManager.Builder(getBaseViewActivity(), "https://www.shop.example/userxieyi.html", true).create().show();
            }


        });


        isAgreeAgreement.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Stored inverted, so register() refuses to submit until this listener has seen
                // the box checked, even if the box starts out checked in the layout.
                agreeAgreement = !isChecked;
            }
        });
    }

    @Override
    public void initData() {
        mRegisteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUtils.isNotFastClick()) {
                    register();
                }
            }
        });
        mClearText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setText("") also fires the password TextWatcher, which shows and then hides the
                // button; the next line hides it again either way.
                mRegistPwd.setText("");
                mClearText.setVisibility(View.GONE);
            }
        });
        mNoCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentTransaction fragmentTransaction = getBaseViewActivity().getSupportFragmentManager().beginTransaction();
                NoCodeDialog noCodeDialog = new NoCodeDialog(getBaseViewActivity(), fragmentTransaction);
                noCodeDialog.show();
            }
        });
        mIsVisible.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mVisible) {
                    mIsVisible.setImageResource(R.drawable.zhengyan);
                    mVisible = true;
                    // Changing the input type is followed by moving the cursor to the end. The
                    // trimmed length is never more than the text length, so the index is valid,
                    // but with trailing spaces the cursor stops before them.
                    mRegistPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);//密码可见
                    String trim = mRegistPwd.getText().toString().trim();
                    mRegistPwd.setSelection(trim.length());
                } else {
                    mIsVisible.setImageResource(R.drawable.biyan);
                    mVisible = false;
                    mRegistPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);//密码不可见
                    String trim = mRegistPwd.getText().toString().trim();
                    mRegistPwd.setSelection(trim.length());
                }
            }
        });
        mGetCode.setOnClickListener(v -> {
            String phone = mPhone.getText().toString().trim();
            // Checks run in order and the first failure shows a toast and returns. The phone must
            // pass StringUtils.isNumber, the country code must be non-empty, and the captcha box
            // must hold text before any request is made.
            if (!StringUtils.isNumber(phone)) {
                HbuyMdToast.makeText("请输入正确的手机号码");
                return;
            }
            String selectCode = mSelectCode.getText().toString().trim();
            if (StringUtils.isEmpty(selectCode)) {
                HbuyMdToast.makeText("国家码不能为空");
                return;
            }
            if (StringUtils.isEmpty(autoEditCaptcha.getText().toString())) {
                HbuyMdToast.makeText("请输入图形验证码");
                return;
            }
            if (NetstatueUtils.isNetworkAvailable(getBaseViewActivity())) {
                HashMap<String, String> map = new HashMap<>();
                // Drops the first character, the "+" that onActivityResult puts in front, so "+61"
                // is sent as "61". The empty check above keeps substring(1) from failing.
                map.put("phoneCode", selectCode.substring(1));
                map.put("phone", phone);
                map.put("captcha", autoEditCaptcha.getText().toString());
                // The request runs on the io scheduler and results come back on the main thread.
                // It is bound to the fragment's lifecycle through the IView cast, so callbacks
                // stop once the view is gone.
                ArmsUtils.obtainAppComponentFromContext(getBaseViewActivity()).repositoryManager().obtainRetrofitService(ApiServier.class).signSendCode(map).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(RxLifecycleUtils.bindToLifecycle((IView) this)).subscribe(new BaseHttpErrorHandleSubscriber<BaseHttpResponse>(this) {

                    @Override
                    protected void onSuccess(BaseHttpResponse data) {
                        // Each successful send starts a fresh timer on the get-code button.
                        mTimeCount = new CountTimer(mGetCode, 0xFFF30008, 0xFF969696);
                        mTimeCount.start();
                    }


                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // After the base handler has dealt with the error, a new captcha image is
                        // fetched, so the user can enter a fresh captcha before retrying.
                        getVerifyCode(mPhone.getText().toString().trim());
                    }
                });
            } else {
                HbuyMdToast.makeText(getBaseViewActivity().getString(R.string.net_hint));
            }
        });

        mCode_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getBaseViewActivity(), SelectNationAndCodeActivity.class);
                // The type extra "3" goes to the picker, and request code 1 is the value
                // onActivityResult checks for.
                intent.putExtra("type", "3");
                startActivityForResult(intent, 1);
            }
        });
        mRegistPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit shows the clear button, and afterTextChanged hides it again when the
                // trimmed text is empty, so a whitespace-only password leaves it hidden.
                mClearText.setVisibility(View.VISIBLE);

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(mRegistPwd.getText().toString().trim())) {
                    mClearText.setVisibility(View.GONE);
                }
            }
        });
        mPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the prompt only when the number starts with "0". Nothing in this class
                // hides it again, so it stays visible after the zero is removed.
                if (!TextUtils.isEmpty(s.toString()))
                    if (s.toString().substring(0, 1).equals("0")) {
                        mUser_name_prompt.setVisibility(View.VISIBLE);
                    }
            }
        });
        // The text button and the captcha image both fetch a new captcha. After a load the text
        // button is hidden and the image shown, so tapping the image is how the user refreshes it.
        getCaptchaCode.setOnClickListener(v -> {
            getVerifyCode(mPhone.getText().toString().trim());
        });
        codeTextHuoquCaptcha.setOnClickListener(v -> {
            getVerifyCode(mPhone.getText().toString().trim());
        });
    }

    /**
     * Validates locally and returns at the first failure with a toast, in this order: empty
     * fields, phone length, password length, agreement, country code. Only then does it post the
     * registration.
     */
    private void register() {
        String phone = mPhone.getText().toString().trim();
        String password = mRegistPwd.getText().toString().trim();
        int phoneLenght = StringUtils.getStringLength(phone);
        int passwordLenght = StringUtils.getStringLength(password);
        String code = mCode.getText().toString().trim();
        if (StringUtils.isEmpty(phone) || StringUtils.isEmpty(password) || StringUtils.isEmpty(code)) {
            HbuyMdToast.makeText("您输入的信息不全");
            return;
        }
        // Lengths come from StringUtils.getStringLength and must fall between 6 and 20 inclusive,
        // so a 5-character phone is rejected and a 20-character one is accepted.
        if (phoneLenght < 6 || phoneLenght > 20) {
            HbuyMdToast.makeText("手机号长度为6-19");
            return;
        }
        if (passwordLenght < 6 || passwordLenght > 20) {
            HbuyMdToast.makeText("密码的长度为6-19");
            return;
        }
        if (agreeAgreement) {
            HbuyMdToast.makeText(getBaseViewActivity().getString(R.string.agree_message));
            return;
        }
        String code_edit = mSelectCode.getText().toString().trim();
        if (StringUtils.isEmpty(code_edit)) {
            HbuyMdToast.makeText("国家码不能为空");
            return;
        }
else {
        HashMap<String, Object> map = new HashMap<>();
        map.put("newStr", "1");
        map.put("account", phone);
        map.put("code", code);
        map.put("passwd", password);
        map.put("openid", MmkvUtils.decodeString("openid"));
        // The same "+" strip as in the SMS request, so the server gets the bare digits of the
        // selected country code.
        map.put("phonecode", code_edit.substring(1));
        // Uses the same io-to-main threading and lifecycle binding as the SMS request. Errors are
        // left to BaseHttpErrorHandleSubscriber.
        ArmsUtils.obtainAppComponentFromContext(getBaseViewActivity()).repositoryManager().obtainRetrofitService(ApiServier.class).commonCommit(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(RxLifecycleUtils.bindToLifecycle((IView) this)).subscribe(new BaseHttpErrorHandleSubscriber<BaseResponse<LoginResponse>>(this) {
            @Override
            protected void onSuccess(BaseResponse<LoginResponse> data) {
                // The token goes both into the in-memory LoginTokenBean singleton and into MMKV
                // under "token", and only then is user info requested with the argument 2.
                LoginTokenBean.Companion.getInstance().setToken(data.getResult().getToken());
                MmkvUtils.encode("token", data.getResult().getToken());
                AppUtils.getUseInfo(getBaseViewActivity(), 2);
            }


        });}
    }

    /**
     * Loads the captcha image for the given phone with a one-off OkHttpClient, bypassing the
     * Retrofit stack. The phone is URL-encoded into the query. Both callbacks run off the main
     * thread, so UI work is posted with runOnUiThread, and it is dropped when getActivity()
     * returns null because the fragment has been detached.
     */
    final void getVerifyCode(String phone) {
        if (TextUtils.isEmpty(phone)) {
            HbuyMdToast.makeText("请输入手机号");
            return;
        }
        OkHttpClient client = new OkHttpClient();
        String url = ConfigConstants.CAPTCHA_HOST2 + "/sign/captcha?phone=" + Uri.encode(phone);
        Request request = new Request.Builder()
                .url(url)
                .build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                FragmentActivity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(() -> Toast.makeText(activity, "图形验证码请求失败", Toast.LENGTH_SHORT).show());
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Decoding happens on the OkHttp thread before the activity check. BitmapFactory
                // returns null for undecodable data, and setImageBitmap(null) then clears the
                // image.
                Bitmap bitmap = BitmapFactory.decodeStream(response.body().byteStream());
                FragmentActivity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(() -> {
                    getCaptchaCode.setVisibility(View.GONE);
                    codeTextHuoquCaptcha.setVisibility(View.VISIBLE);
                    codeTextHuoquCaptcha.setImageBitmap(bitmap);
                });
            }
        });
    }

    /**
     * No dependencies are injected into this fragment.
     */
    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 1, launched from mCode_edit, are handled. resultCode is
        // not checked, and a null intent, as when the picker closes without sending data back,
        // leaves the fields unchanged.
        if (requestCode == 1) {
            if (data != null) {
                Bundle extras = data.getExtras();
                String code = extras.getString("code");
                String nation = extras.getString("nation");
                // The "+" added here is the character that both network calls remove with
                // substring(1).
                mSelectCode.setText("+" + code);
                mCode_edit.setText(nation);
            }
        }
    }

    @Override
    public String getTopBarTitle() {
        // Returns null, so the host gets no title from this fragment.
        return null;
    }


}
