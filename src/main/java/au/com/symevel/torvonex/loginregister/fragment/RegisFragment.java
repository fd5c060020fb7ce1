/*
 * Registration screen that signs a user up either by phone number or by email, choosing between
 * them on registerType. A tap on the get-code button checks the input and requests an SMS or email
 * code; if that request fails, getVerifyCode reloads the image captcha, fetching the bitmap
 * directly with OkHttp and showing it on the UI thread. The register button sends the form through
 * the Retrofit service on an IO thread, and on success stores the returned token and opens
 * CompleteDataActivity. Views are bound by ButterKnife in initView and unbound in onDestroy, so
 * every listener and request assumes initView has already run.
 */
package au.com.symevel.torvonex.loginregister.fragment;

import android.app.Activity;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.api.ApiServier;
import au.com.symevel.torvonex.contronller.network.RequestManager;
import au.com.symevel.torvonex.contronller.util.CountTimer;
import au.com.symevel.torvonex.contronller.util.HbuyMdToast;
import au.com.symevel.torvonex.contronller.util.OnquickClickListener;
import au.com.symevel.torvonex.contronller.util.StringUtils;
import au.com.symevel.torvonex.contronller.util.TextUtil;
import au.com.symevel.torvonex.contronller.utils.AppUtils;
import au.com.symevel.torvonex.contronller.utils.Md5Utils;
import au.com.symevel.torvonex.contronller.utils.NetstatueUtils;
import au.com.symevel.torvonex.contronller.utils.SharedUtils;
import au.com.symevel.torvonex.contronller.widget.ClearEditText;
import au.com.symevel.torvonex.contronller.widget.NoCodeDialog;
import au.com.symevel.torvonex.loginregister.activity.CompleteDataActivity;
import au.com.symevel.torvonex.model.EmailRegister;
import au.com.symevel.torvonex.model.EmailRegisterLogin;
import au.com.symevel.torvonex.nethttp.ConfigConstants;
import au.com.symevel.torvonex.transportservices.activity.useraddress.SelectNationAndCodeActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.torvonex.app.basebean.BaseHttpResponse;
import com.torvonex.app.basebean.BaseResponse;
import com.google.gson.Gson;
import com.jess.arms.base.BaseHttpErrorHandleSubscriber;
import com.jess.arms.base.BaseViewFragment;
import com.jess.arms.bean.LoginTokenBean;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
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

/**
 * 用户注册
 */
public class RegisFragment extends BaseViewFragment {

    /**
     * Points at the same view as codeTextHuoqu, but is looked up by hand in initView; this is the
     * reference that the request callbacks re-enable.
     */
    private TextView code_text_huoqu;
    @BindView(R.id.clear_text)
    ImageView clearText;
    @BindView(R.id.country_iv)
    ImageView countryIv;
    @BindView(R.id.icon_country)
    ImageView iconCountry;
    @BindView(R.id.tv_your_country)
    TextView tvYourCountry;
    @BindView(R.id.code_edit)
    TextView codeEdit;
    @BindView(R.id.email_iv)
    ImageView emailIv;
    @BindView(R.id.code_text)
    TextView codeText;
    @BindView(R.id.phone_edit)
    ClearEditText phoneEdit;
    @BindView(R.id.phone_iv)
    ImageView phoneIv;
    @BindView(R.id.icon_phone)
    ImageView iconPhone;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.line)
    TextView line;
    @BindView(R.id.key_iv)
    ImageView keyIv;
    @BindView(R.id.icon_key)
    ImageView iconKey;
    @BindView(R.id.tv_key)
    TextView tvKey;
    @BindView(R.id.line2)
    TextView line2;
    @BindView(R.id.code_text_huoqu)
    TextView codeTextHuoqu;
    @BindView(R.id.rl_phone_edit)
    RelativeLayout rlPhoneEdit;
    @BindView(R.id.psw_iv)
    ImageView pswIv;
    @BindView(R.id.icon_psw)
    ImageView iconPsw;
    @BindView(R.id.tv_psw_sign)
    TextView tvPswSign;
    @BindView(R.id.line3)
    TextView line3;
    @BindView(R.id.is_visible)
    ImageView isVisible;
    @BindView(R.id.rl_2)
    RelativeLayout rl2;
    @BindView(R.id.email_edit)
    ClearEditText emailEdit;
    @BindView(R.id.rl_email_edit)
    RelativeLayout rlEmailEdit;
    @BindView(R.id.line4)
    TextView line4;
    @BindView(R.id.iv_login)
    ImageView ivLogin;
    @BindView(R.id.auto_edit)
    EditText autoEdit;
    @BindView(R.id.user_name_prompt)
    TextView mUserNamePrompt;
    @BindView(R.id.select_ll)
    LinearLayout selectLl;
    @BindView(R.id.i_agree_agreement)
    CheckBox iAgreeAgreement;
    @BindView(R.id.register_agree_button)
    TextView registerAgreeButton;
    @BindView(R.id.pwd_edit)
    EditText pwdEdit;
    @BindView(R.id.no_code)
    TextView noCode;
    @BindView(R.id.code_text_huoqu_captcha)
    ImageView codeTextHuoquCaptcha;
    @BindView(R.id.auto_edit_captcha)
    EditText autoEditCaptcha;
    @BindView(R.id.view_image_captcha)
    RelativeLayout viewImageCaptcha;
    @BindView(R.id.get_captcha_code)
    TextView getCaptchaCode;
    @BindView(R.id.tv_user_deal)
    TextView tvUserDeal;
    @BindView(R.id.tv_register_type)
    TextView tvRegisterType;
    @BindView(R.id.icon_email)
    ImageView iconEmail;
    /**
     * Holds the ButterKnife binding created in initView; onDestroy releases it.
     */
    Unbinder unbinder;

    private RequestManager instance;

    private Gson gson;

    /**
     * Countdown attached to codeTextHuoqu, created anew each time a phone code request succeeds.
     */
    private CountTimer mTimeCount;

    //是否可见
    private boolean mVisible = false;
    /**
     * True while the agreement box is unchecked, because the listener stores the negated state.
     * Both register paths refuse to submit while it is true, and it starts true, so registration
     * stays blocked until the listener sees the box checked.
     */
    private boolean agreeAgreement = true;
    /**
     * 0 selects phone registration and 1 selects email; the register-type toggle flips it, and the
     * get-code, register and captcha handlers all branch on it.
     */
    private int registerType = 0;

    /**
     * Country id sent with a phone registration; it stays "1" until SelectNationAndCodeActivity
     * returns another one.
     */
    private String countryId = "1";

    @Override
    public int getLayoutId() {
        return R.layout.regisfragment_layout;
    }

    @Override
    public void initView() {
        // Binding has to happen first, because every listener set below uses the bound fields.
        unbinder = ButterKnife.bind(this, getRootView());
        code_text_huoqu = getRootView().findViewById(R.id.code_text_huoqu);
        // In phone mode all validation happens inside isFirstRequest; in email mode the only check
        // is that the trimmed email is non-empty before a code is asked for.
        code_text_huoqu.setOnClickListener(new OnquickClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (registerType == 0) {
                    isFirstRequest();
                } else if (registerType == 1) {
                    String account = emailEdit.getText().toString().trim();
                    if (TextUtils.isEmpty(account)) {
                        HbuyMdToast.makeText("请输入邮箱账号");
                        return;
                    }
                    getEmailCode(account);
                }

            }
        });

        iAgreeAgreement.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Stores the inverse, so a checked box gives false and registration may go ahead.
                agreeAgreement = !isChecked;
            }
        });


        //注册
        registerAgreeButton.setOnClickListener(new OnquickClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (registerType == 0) {
                    PhoneRegister();
                } else if (registerType == 1) {
                    EmailRegister();
                }

            }
        });
        pwdEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon appears on any edit and is hidden again in afterTextChanged once
                // the trimmed password is empty, for example when the field holds only spaces.
                clearText.setVisibility(View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(pwdEdit.getText().toString().trim())) {
                    clearText.setVisibility(View.GONE);
                }
            }
        });

        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The first character is read only when text is present, since substring(0, 1)
                // would throw on an empty string. A leading "0", as in "0412", shows the prompt,
                // and this watcher never hides it again.
                if (!TextUtils.isEmpty(s.toString())) {
                    if ("0".equals(s.toString().substring(0, 1))) {
                        mUserNamePrompt.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        // Both the placeholder text and the captcha image reload the captcha, so tapping the image
        // fetches a new one.
        getCaptchaCode.setOnClickListener(view -> getVerifyCode());
        codeTextHuoquCaptcha.setOnClickListener(view -> getVerifyCode());

    }

    /**
     * 手机注册
     */
    private void PhoneRegister() {
        // Checks run in a fixed order: network, then a non-empty password and country code, then
        // the password format, then the agreement flag. The first failure shows a toast and
        // nothing is sent.
        if (NetstatueUtils.isNetworkAvailable(getActivity())) {
            String pwd = pwdEdit.getText().toString().trim();
            String country_code = codeText.getText().toString().trim();

            if (pwd.isEmpty() || country_code.isEmpty()) {
                HbuyMdToast.makeText("请完善信息");
                return;
            }
            if (!TextUtil.checkPassword(getActivity(), pwd)) {
                HbuyMdToast.makeText(getString(R.string.The6to18igitsLetterCombinations));
                return;
            }
            if (agreeAgreement) {
                HbuyMdToast.makeText(getString(R.string.agree_message));
                return;
            }

            HashMap<String, Object> map = new HashMap<>(4);
            map.put("codeMsg", autoEdit.getText().toString().trim());
            // The phone path sends the MD5 digest of the password under the key password.
            map.put("password", Md5Utils.MD5(pwd));
            map.put("countryId", countryId);
            map.put("phone", phoneEdit.getText().toString().trim());
            // The country code text is "+" plus the code written by setCodeEdit, so substring(1)
            // strips the sign: "+61" becomes "61". The emptiness check above keeps substring from
            // failing on an empty string.
            map.put("phoneCode", country_code.substring(1));
            // The call runs on an IO thread, delivers its result on the main thread and is tied to
            // the fragment's lifecycle; error reporting is left to BaseHttpErrorHandleSubscriber.
            ArmsUtils.obtainAppComponentFromContext(getBaseViewActivity())
                    .repositoryManager()
                    .obtainRetrofitService(ApiServier.class)
                    .phoneRegister(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycleUtils.bindToLifecycle((IView) this))
                    .subscribe(new BaseHttpErrorHandleSubscriber<BaseResponse<String>>(this) {
                        @Override
                        protected void onSuccess(BaseResponse<String> stringBaseResponse) {
                            showMessage("注册成功");
                            // 登录成功信息保存
                            LoginTokenBean.Companion.getInstance().setToken(stringBaseResponse.getResult());
                            MmkvUtils.encode("token", stringBaseResponse.getResult());

                            AppUtils.showActivity(getBaseViewActivity(), CompleteDataActivity.class);
                        }
                    });
        } else {
            HbuyMdToast.makeText(getString(R.string.net_hint));
        }
    }


    /**
     * 邮箱注册网络请求
     */
    private void EmailRegister() {

        if (NetstatueUtils.isNetworkAvailable(getActivity())) {
            String pwd = pwdEdit.getText().toString().trim();
            String email = emailEdit.getText().toString().trim();
            String code = autoEdit.getText().toString().trim();

            if (email.isEmpty() || email.isEmpty()) {
                HbuyMdToast.makeText("请填写邮箱");
                return;
            }

            // An empty password and an empty verification code both stop here, with the same
            // toast.
            if (pwd.isEmpty() || code.isEmpty()) {
                HbuyMdToast.makeText("请输入密码");
                return;
            }
            if (!TextUtil.checkPassword(getActivity(), pwd)) {
                HbuyMdToast.makeText(getString(R.string.The6to18igitsLetterCombinations));
                return;
            }
            if (agreeAgreement) {
                HbuyMdToast.makeText(getString(R.string.agree_message));
                return;
            }


            HashMap<String, String> map = new HashMap<>();
            map.put("code", autoEdit.getText().toString().trim());
            // Unlike the phone path, this sends the trimmed password as typed, under the key
            // passwd.
            map.put("passwd", pwd);
            map.put("email", email);
            ArmsUtils.obtainAppComponentFromContext(getBaseViewActivity())
                    .repositoryManager()
                    .obtainRetrofitService(ApiServier.class)
                    .emailRegisterSubmit(map)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .compose(RxLifecycleUtils.bindToLifecycle((IView) this))
                    .subscribe(new BaseHttpErrorHandleSubscriber<BaseResponse<EmailRegisterLogin>>(this) {
                        @Override
                        protected void onSuccess(BaseResponse<EmailRegisterLogin> emailLogin) {
                            // The email path also saves the token through SharedUtils under
                            // "token", in addition to LoginTokenBean and MMKV.
                            SharedUtils.putString(getActivity(), "token", emailLogin.getResult().getToken());
                            showMessage("注册成功");
                            // 登录成功信息保存
                            LoginTokenBean.Companion.getInstance().setToken(emailLogin.getResult().getToken());
                            MmkvUtils.encode("token", emailLogin.getResult().getToken());

                            AppUtils.showActivity(getBaseViewActivity(), CompleteDataActivity.class);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }
                    });
        } else {
            HbuyMdToast.makeText(getString(R.string.net_hint));
        }
    }

    //邮箱验证码
    private void getEmailCode(String account) {
        // Sends the email address together with whatever is typed in the image-captcha field. The
        // get-code view is re-enabled on every outcome, and a failure also fetches a new captcha
        // image.
        if (NetstatueUtils.isNetworkAvailable(getBaseViewActivity())) {
            //验证码
            HashMap<String, String> map = new HashMap<>();
            map.put("account", account);
            map.put("captcha", autoEditCaptcha.getText().toString());
            ArmsUtils.obtainAppComponentFromContext(getBaseViewActivity())
                    .repositoryManager()
                    .obtainRetrofitService(ApiServier.class)
                    .emailRegister(map)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .compose(RxLifecycleUtils.bindToLifecycle((IView) this))
                    .subscribe(new BaseHttpErrorHandleSubscriber<BaseResponse<EmailRegister>>(this) {
                        @Override
                        protected void onSuccess(BaseResponse<EmailRegister> emailRegister) {
                            code_text_huoqu.setEnabled(true);
                            HbuyMdToast.makeText(emailRegister.getMsg());
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            code_text_huoqu.setEnabled(true);
                            getVerifyCode();
                        }
                    });
        } else {
            code_text_huoqu.setEnabled(true);
            HbuyMdToast.makeText(getString(R.string.net_hint));
        }
    }

    @Override
    public void initData() {
        // RequestManager is built from whichever activity AppManager reports as current when
        // initData runs.
        instance = RequestManager.getInstance(AppManager.getAppManager().getCurrentActivity());
        gson = new Gson();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers onDestroy running before initView has bound the views.
        if (unbinder != null) unbinder.unbind();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any successful result that carries data is taken as the country chosen in
        // SelectNationAndCodeActivity; the request code is not compared.
        if (resultCode == Activity.RESULT_OK && data != null) {
            Bundle bundle = data.getExtras();
            String code = bundle.getString("code");
            String country = bundle.getString("nation");
            countryId = bundle.getString("countryId");
            setCodeEdit(country, code);
        }
    }

    @OnClick({R.id.tv_user_deal, R.id.code_edit, R.id.tv_register_type, R.id.clear_text, R.id.is_visible, R.id.no_code})
    public void onViewClicked(View view) {
        // One handler serves the six ids listed in @OnClick and tells them apart by view id.
        switch (view.getId()) {
            case R.id.clear_text:
                pwdEdit.setText("");
                clearText.setVisibility(View.GONE);
                break;
            case R.id.is_visible:
                // The toggle swaps the eye icon and switches the input type between visible and
                // hidden password. It then puts the cursor back at the end, since changing the
                // input type moves it; the position used is the length of the trimmed text.
                if (!mVisible) {
                    isVisible.setImageResource(R.drawable.zhengyan);
                    mVisible = true;
                    pwdEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    String info = pwdEdit.getText().toString().trim();
                    pwdEdit.setSelection(info.length());
                } else {
                    isVisible.setImageResource(R.drawable.biyan);
                    mVisible = false;
                    pwdEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    String info = pwdEdit.getText().toString().trim();
                    pwdEdit.setSelection(info.length());
                }
                break;
            case R.id.tv_user_deal: {
                // Opens the user agreement page through the hybrid web view manager.
                new HbcWebViewManager.Builder(getActivity(), "https://www.shop-app.example/userxieyi.html", true).create().show();
                break;
            }

            case R.id.no_code:
                ShowNewuserCoupons();
                break;
            case R.id.tv_register_type:
                // Switching to email (1) shows the email row and hides the phone row, rl2 and the
                // image-captcha row; switching back restores them. The label always names the mode
                // that the next tap would switch to.
                if (registerType == 0) {
                    tvRegisterType.setText(getString(R.string.mobile_number_registration));
                    registerType = 1;
                    rlEmailEdit.setVisibility(View.VISIBLE);
                    rlPhoneEdit.setVisibility(View.GONE);
                    rl2.setVisibility(View.GONE);
                    viewImageCaptcha.setVisibility(View.GONE);
                } else if (registerType == 1) {
                    tvRegisterType.setText(getString(R.string.email_registration));
                    registerType = 0;
                    rlEmailEdit.setVisibility(View.GONE);
                    rlPhoneEdit.setVisibility(View.VISIBLE);
                    rl2.setVisibility(View.VISIBLE);
                    viewImageCaptcha.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.code_edit:
                // Opens the country picker with type "3" and request code 1; its answer arrives in
                // onActivityResult.
                Intent intent = new Intent();
                intent.setClass(getActivity(), SelectNationAndCodeActivity.class);
                intent.putExtra("type", "3");
                startActivityForResult(intent, 1);
                break;

            default:
                break;
        }
    }


    //是否首次请求
    private void isFirstRequest() {
        // Validation runs in this order: phone must be numeric, country code non-empty, image
        // captcha non-empty. Only then is the network checked and the SMS code requested.
        String phoneNo = phoneEdit.getText().toString().trim();
        if (!StringUtils.isNumber(phoneNo)) {
            HbuyMdToast.makeText("请输入正确的手机号码");
            return;
        }
        String code_edit = codeText.getText().toString().trim();

        if (StringUtils.isEmpty(code_edit)) {
            HbuyMdToast.makeText("国家码不能为空");
            return;
        } else if (StringUtils.isEmpty(autoEditCaptcha.getText().toString())) {
            HbuyMdToast.makeText("请输入图形验证码");
            return;
        }

        if (NetstatueUtils.isNetworkAvailable(getBaseViewActivity())) {
            HashMap<String, String> map = new HashMap<>();
            // Uses the same "+" stripping as PhoneRegister, so "+86" sends "86"; the empty check
            // above guards substring.
            map.put("phoneCode", code_edit.substring(1));
            map.put("phone",phoneNo);
            map.put("captcha",autoEditCaptcha.getText().toString());

            ArmsUtils.obtainAppComponentFromContext(getBaseViewActivity())
                    .repositoryManager()
                    .obtainRetrofitService(ApiServier.class)
                    .signSendCode(map)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .compose(RxLifecycleUtils.bindToLifecycle((IView) this))
                    .subscribe(new BaseHttpErrorHandleSubscriber<BaseHttpResponse>(this) {
                        // A successful send starts the countdown; a failed one reloads the image
                        // captcha so that a new one can be typed.
                        @Override
                        protected void onSuccess(BaseHttpResponse httpResponse) {
                            getKey();
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            getVerifyCode();
                        }
                    });
        } else {
            code_text_huoqu.setEnabled(true);
            HbuyMdToast.makeText(getString(R.string.net_hint));
        }
    }

    //获取验证码成功后倒计时
    private void getKey() {
        // A new CountTimer is built on every success and bound to codeTextHuoqu, which is the same
        // view as code_text_huoqu.
        mTimeCount = new CountTimer(codeTextHuoqu, 0, 0xffea555b);
        mTimeCount.start();
    }

    public void ShowNewuserCoupons() {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();

        // The dialog receives a transaction from this fragment's child fragment manager.
        NoCodeDialog noCodeDialog = new NoCodeDialog(getActivity(), transaction);
        noCodeDialog.show();
    }

    public void setCodeEdit(String country, String code) {

        codeEdit.setText(country);
        codeEdit.setText(country);
        // The "+" prefix written here is what PhoneRegister and isFirstRequest remove with
        // substring(1).
        codeText.setText("+" + code);
    }


    /**
     * 获取图形验证码
     */
    private void getVerifyCode() {
        phoneEdit.getText().toString();
        String account ;
        // The account is the raw phone text in phone mode and the trimmed email otherwise; an
        // empty account stops before any request is made.
        if (registerType == 0){
            account  = phoneEdit.getText().toString();
        }else {
            account = emailEdit.getText().toString().trim();
        }
        if (TextUtils.isEmpty(account)) {
            HbuyMdToast.makeText("请输入注册账号");
            return;
        }

        //建立一个请求
        OkHttpClient client = new OkHttpClient();
        // 账号作为查询参数需编码
        String url = ConfigConstants.CAPTCHA_HOST + "/sign/captcha?phone=" + Uri.encode(account);
        // enqueue runs the request on OkHttp's background threads. Both callbacks fetch the
        // activity again and return if the fragment is detached, and they touch views only through
        // runOnUiThread.
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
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
                // The image is decoded on the callback thread before switching threads, so the UI
                // thread only hides the placeholder text, shows the image view and sets the
                // bitmap.
                Bitmap bmp = BitmapFactory.decodeStream(response.body().byteStream());
                FragmentActivity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(() -> {

                    getCaptchaCode.setVisibility(View.GONE);
                    codeTextHuoquCaptcha.setVisibility(View.VISIBLE);

                    codeTextHuoquCaptcha.setImageBitmap(bmp); //将图片显示到ImageView中
                });
            }
        });
    }

    /**
     * Left empty, so this fragment takes nothing from the app component.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    @Nullable
    @Override
    public String getTopBarTitle() {
        // No title is supplied for the top bar.
        return null;
    }
}
