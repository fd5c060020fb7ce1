/*
 * Runs the login screen, which offers password login, Facebook login, WeChat login and a tappable
 * agreement line. initView wires the views and agreement spans, while initData creates Gson and
 * then calls init to register the Facebook callback, so Facebook results are handled only after
 * initData has run. Password login goes login → checkInputLogin → signLogin → save. Facebook
 * success goes Signinwith → SignimWithOther with type "2", and WeChat SendAuth responses arrive on
 * the event bus and go onEventBusMessage → SignimWithOther with type "1". Every login the server
 * accepts as bound ends in save, which stores the token, notifies listeners according to mKey and
 * picks the next screen.
 */
package au.com.symevel.torvonex.loginregister.fragment

import android.content.Intent
import android.graphics.Color
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.webkit.CookieManager
import android.webkit.CookieSyncManager

import au.com.symevel.torvonex.R
import au.com.symevel.torvonex.abouthbuy.FeekBackActivity
import au.com.symevel.torvonex.api.ApiServier
import au.com.symevel.torvonex.contronller.status.EventBusRecever
import au.com.symevel.torvonex.contronller.util.HbuyMdToast
import au.com.symevel.torvonex.contronller.util.OnquickClickListener
import au.com.symevel.torvonex.contronller.util.SharePreferenceUtil
import au.com.symevel.torvonex.contronller.util.StringUtils
import au.com.symevel.torvonex.contronller.utils.AppUtils
import au.com.symevel.torvonex.contronller.utils.Md5Utils
import au.com.symevel.torvonex.contronller.utils.NetstatueUtils
import au.com.symevel.torvonex.contronller.utils.SharedUtils
import au.com.symevel.torvonex.loginregister.MainActivity
import au.com.symevel.torvonex.loginregister.activity.CompleteDataActivity
import au.com.symevel.torvonex.loginregister.activity.FindPwdActivity
import au.com.symevel.torvonex.loginregister.activity.CompleteActivity
import au.com.symevel.torvonex.model.LoginRequest
import au.com.symevel.torvonex.model.LoginResponse
import au.com.symevel.torvonex.nethttp.ConfigConstants
import au.com.symevel.torvonex.contronller.utils.CommonUtil

import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.torvonex.app.basebean.BaseResponse
import com.torvonex.library.tool.ui.ToastUtil
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.Profile
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.gson.Gson
import com.jess.arms.base.BaseHttpErrorHandleSubscriber
import com.jess.arms.base.BaseViewFragment
import com.jess.arms.bean.BaseEventBusBean
import com.jess.arms.bean.LoginTokenBean
import com.jess.arms.di.component.AppComponent
import com.jess.arms.integration.EventBusManager
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.MmkvUtils
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.test.hybirdweblibrary.HbcWebViewManager

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.loginfragment_layout.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Suppress("DEPRECATION")
class LoginFragment : BaseViewFragment() {
    /**
     * Taken from the host activity's "key" extra in initView; save compares it with "202" and
     * "203" to choose which event to post and whether to open MainActivity or just finish the
     * host.
     */
    private var mKey: String? = null
    /**
     * True while the password is shown in clear text; flipped only by the is_visible click.
     */
    private var mVisible: Boolean = false
    /**
     * Event codes posted by save when mKey is "202" or "203" respectively.
     */
    private val LOGIN_SUCCESS1: Int = 202
    private val LOGIN_SUCCESS2: Int = 203
    private var gson: Gson? = null
    private var callbackManager: CallbackManager? = null
    private val requestCode = 10
    /**
     * Bound in initView and released in onDestroyView; the !! there assumes initView has run
     * first.
     */
    var unbinder: Unbinder? = null
    private fun init() {
        callbackManager = CallbackManager.Factory.create()
        // onCancel wipes all WebView cookies, onError does nothing, and onSuccess ignores the
        // result and lets Signinwith read the current token and profile.
        LoginManager.getInstance().registerCallback(callbackManager,
                object : FacebookCallback<LoginResult> {
                    override fun onCancel() {
                        // CookieSyncManager.getInstance throws IllegalStateException unless
                        // createInstance was called first, so this line must stay ahead of the
                        // sync call.
                        CookieSyncManager.createInstance(activity)
                        val cookieManager = CookieManager.getInstance()
                        cookieManager.removeAllCookie()
                        CookieSyncManager.getInstance().sync()
                    }

                    override fun onError(arg0: FacebookException) {
                    }

                    override fun onSuccess(arg0: LoginResult?) {
                        Signinwith()
                    }
                })
    }

    override fun getLayoutId(): Int = R.layout.loginfragment_layout

    override fun initView() {
        // Null when the extra is absent; save treats null like an empty key.
        mKey = baseViewActivity.intent.getStringExtra("key")
        unbinder = ButterKnife.bind(this, rootView)
        tv_version.text = String.format("V%s", AppUtils.getVersionName(activity))
        bt_login.setOnClickListener(object : OnquickClickListener() {
            override fun onMultiClick(v: View) {
                // trim { it <= ' ' } strips spaces and control characters, so an input of only
                // spaces counts as empty.
                val account = username_edit.text.toString().trim { it <= ' ' }
                val password = pwd_edit.text.toString().trim { it <= ' ' }
                if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
                    HbuyMdToast.makeText(getString(R.string.hint_empty_account_password))
                    return
                }
                username_edit.clearFocus()
                // The agreement checkbox gates password, Facebook and WeChat login alike; the
                // toast asks the user to read the agreement below and accept it.
                if (!checkbox.isChecked) {
                    showMessage("请仔细阅读下方协议,并同意")
                    return
                }
                login(account, password)
            }
        })
        // Prefills the fields from the MMKV values that login's onSuccess writes after a
        // successful password login.
        username_edit.setText(MmkvUtils.decodeString("user_account"))
        pwd_edit.setText(MmkvUtils.decodeString("password"))
        val xieyi_txt =
                xieyi.getText()
        // The spans cover fixed character ranges of the agreement text: characters 3–8, 10–15, and
        // 17 to the end (end indices are exclusive). If the string resource gets shorter than 16
        // characters, setSpan throws IndexOutOfBoundsException, so the ranges must change with the
        // text.
        val sp = SpannableString(xieyi_txt)
        val myClick1 = View.OnClickListener {
            HbcWebViewManager.Builder(baseViewActivity, "http://www.shop-portal.example/userxieyi.html", true).create()
                    .show()
        }
        // Clickable removes the underline, and the ForegroundColorSpan added next gives each link
        // its red shade; EXCLUSIVE_EXCLUSIVE keeps characters inserted at the range edges outside
        // the span.
        sp.setSpan(Clickable(myClick1), 3, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        sp.setSpan(
                ForegroundColorSpan(Color.parseColor("#ED5C63")),
                3,
                9,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        val PRIVACY_POLICY = View.OnClickListener {
            HbcWebViewManager.Builder(baseViewActivity,
                    ConfigConstants.PRIVACY_POLICY,
                    true).create().show()
        }

        sp.setSpan(Clickable(PRIVACY_POLICY), 10, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        sp.setSpan(
                ForegroundColorSpan(Color.parseColor("#ED5C63")),
                10,
                16,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        val myClick2 = View.OnClickListener {
            HbcWebViewManager.Builder(baseViewActivity, "https://api.user.shop-portal.example/warehouse.html", true).create()
                    .show()
        }
        sp.setSpan(Clickable(myClick2), 17, xieyi.text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        sp.setSpan(
                ForegroundColorSpan(Color.parseColor("#ED5C63")),
                17,
                xieyi.text.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        xieyi.setText(sp)
        // Without LinkMovementMethod, taps never reach the ClickableSpans.
        xieyi.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun initData() {
        gson = Gson()
        init()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unbinder!!.unbind()
    }

    /**
     * Runs on the main thread and ignores every WeChat response that is not a SendAuth result.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBusMessage(baseResp: BaseResp) {
        if (baseResp.type != ConstantsAPI.COMMAND_SENDAUTH) {
            return
        }
        when (baseResp.errCode) {
            BaseResp.ErrCode.ERR_OK -> {
                //用户同意
                val auth = baseResp as SendAuth.Resp
                // The auth code is passed as unicon, so SignimWithOther sends it as both "code"
                // and "unionid", with an empty avatar and nickname and type "1".
                SignimWithOther("", "", auth.code, "1")
            }
            BaseResp.ErrCode.ERR_AUTH_DENIED ->
                //用户拒绝授权
                HbuyMdToast.makeText("已拒绝")
            BaseResp.ErrCode.ERR_USER_CANCEL ->
                //用户取消
                HbuyMdToast.makeText("已取消登录")
            else -> {
            }
        }
    }

    @OnClick(R.id.tv_forget_pwd, R.id.tv_feedback, R.id.is_visible, R.id.iv_weixin, R.id.iv_face)
    fun onViewClicked(view: View) {
        when (view.id) {
            // Toggles between visible-password and password input types; setSelection then puts
            // the caret after the trimmed text, so with trailing spaces it lands before them.
            R.id.is_visible -> {
                if (!mVisible) {
                    is_visible.setImageResource(R.drawable.zhengyan)
                    mVisible = true
                    pwd_edit.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                    val etstring = pwd_edit.text.toString().trim { it <= ' ' }
                    pwd_edit.setSelection(etstring.length)
                } else {
                    is_visible.setImageResource(R.drawable.biyan)
                    mVisible = false
                    pwd_edit.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                    val etstring = pwd_edit.text.toString().trim { it <= ' ' }
                    pwd_edit.setSelection(etstring.length)
                }
            }
            R.id.iv_face -> {
                if (!checkbox.isChecked) {
                    showMessage("请仔细阅读下方协议,并同意")
                    return
                }
                // Asks for public_profile and user_friends; the outcome goes to the callback
                // registered in init.
                LoginManager.getInstance().logInWithReadPermissions(activity, listOf("public_profile", "user_friends"))
            }
            R.id.tv_forget_pwd -> AppUtils.showActivity(activity, FindPwdActivity::class.java)
            R.id.tv_feedback -> AppUtils.showActivity(activity, FeekBackActivity::class.java)
            R.id.iv_weixin -> {
                if (!checkbox.isChecked) {
                    showMessage("请仔细阅读下方协议,并同意")
                    return
                }
                if (CommonUtil.isWxAppInstalledAndSupported()) {
                    HbuyMdToast.makeText("没有微信客户端")
                    return
                }
                CommonUtil.wxLogin()
            }
        }
    }

    /**
     * Checks the fields again, then the network, then sends the MD5 of the password. Only a
     * successful response saves the raw account and password to MMKV for prefill before save runs.
     */
    private fun login(account: String, password: String) {
        if (checkInputLogin(account, password)) {
            if (!NetstatueUtils.hasAvailableNet(activity)) {
                HbuyMdToast.makeText(getString(R.string.net_hint))
                return
            }
            val mRepositoryManager =
                    ArmsUtils.obtainAppComponentFromContext(activity).repositoryManager()
            val bean =
                    LoginRequest(null, null, Md5Utils.MD5(password), username_edit.text.toString().trim { it <= ' ' }, null)
            mRepositoryManager.obtainRetrofitService(ApiServier::class.java)
                    .signLogin(bean)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : BaseHttpErrorHandleSubscriber<BaseResponse<LoginResponse>>(this) {
                        override fun onSuccess(data: BaseResponse<LoginResponse>) {
                            MmkvUtils.encode("user_account", account)
                            MmkvUtils.encode("password", password)
                            save(data.result)
                        }

                        override fun onError(e: Throwable) {
                            // A null message becomes the text "null" through toString; a message
                            // containing "冻结" (frozen) shows a prompt to register first instead of
                            // the server text.
                            if (e.message.toString().contains("冻结")) {
                                ToastUtil.getInstance()._short(activity, "请先注册账号")
                            } else {
                                ToastUtil.getInstance()._short(activity, e.message.toString())
                            }
                        }

                        override fun onComplete() {
                        }
                    })
        }
    }

    /**
     * 效验登录输入
     *
     * @param account  账号
     * @param password 密码
     * @return 是否可以登录
     */
    private fun checkInputLogin(account: String, password: String): Boolean {
        if (StringUtils.isEmpty(account) || StringUtils.isEmpty(password)) {
            HbuyMdToast.makeText(getString(R.string.hint_empty_account_password))
            return false
        }
        return true
    }

    /**
     * Writes the trimmed account to SharedPreferences under "user_account", a store separate from
     * the MMKV key read in initView; the null checks skip the write when the fragment is detached
     * or its view is gone.
     */
    private fun saveUserInformation() {
        if (activity != null && username_edit != null) {
            val user_account = username_edit.text.toString().trim { it <= ' ' }
            SharePreferenceUtil.setPrefString(
                    activity, "user_account", user_account
            )
        }
    }

    /**
     * Needs both a current access token and a profile. For example, a profile with id "123" sends
     * "123" as the unionid, its 100×100 picture URI as avatar, and type "2"; if either is missing,
     * only the Login_fail toast shows.
     */
    private fun Signinwith() {
        val isLoggedIn = AccessToken.getCurrentAccessToken() != null
        val profile = Profile.getCurrentProfile()
        if (isLoggedIn && profile != null) {
            val uid: String?
            val unionid = profile.id
            val nickname = profile.name
            val headimageurl = profile.getProfilePictureUri(100, 100).toString()
            val params = HashMap<String, Any>()
            uid = unionid
            SignimWithOther(headimageurl, nickname, uid, "2")
        } else {
            HbuyMdToast.makeText(getString(R.string.Login_fail))
        }
    }

    /**
     * unicon is sent under both "code" and "unionid", and sex is always "0". type keeps "2" or "3"
     * and maps anything else to "1", so WeChat's "1" stays "1" and any other value becomes "1".
     */
    private fun SignimWithOther(headImgUrl: String, name: String, unicon: String, type: String) {
        val options = HashMap<String, Any>()
        options["code"] = unicon
        options["headimgurl"] = headImgUrl
        options["nickname"] = name
        options["sex"] = "0"
        options["unionid"] = unicon
        when {
            type == "2" -> options["type"] = "2"
            type == "3" -> options["type"] = "3"
            else -> options["type"] = "1"
        }
        val mRepositoryManager =
                ArmsUtils.obtainAppComponentFromContext(activity).repositoryManager()

        mRepositoryManager
                .obtainRetrofitService(ApiServier::class.java)
                .signCommonLogin(options)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : BaseHttpErrorHandleSubscriber<BaseResponse<LoginResponse>>(this) {
                    override fun onSuccess(data: BaseResponse<LoginResponse>) {
                        // The token is stored before the binding check, so it is set on the
                        // unbound path too.
                        LoginTokenBean.instance.token = data.result?.token
                        // Only isBinding == 1 counts as bound; null or any other value takes the
                        // completion path, which stores nickname, sex and the returned unionId,
                        // opens CompleteActivity and finishes the host.
                        if (data.result?.isBinding != null && data.result?.isBinding == 1) {
                            save(data.result)
                        } else {
                            // Account not bound yet: hand the third-party data to the completion screen
                            SharedUtils.putString(activity, "nickname", name)
                            MmkvUtils.encode("openid", data.result?.unionId)
                            SharedUtils.putString(activity, "sex", "0")
                            AppUtils.showActivity(activity, CompleteActivity::class.java)
                            activity!!.finish()
                        }
                    }
                })
    }

    /**
     * Stores the token and keeps the session through AppUtils.keepLogIn. mKey "202" posts
     * LOGIN_SUCCESS1 and "203" posts LOGIN_SUCCESS2, while any other value posts nothing. When
     * isFirstProfile is 0, CompleteDataActivity opens without the 9999 event or the MMKV token
     * write. Otherwise both happen, and then "202" finishes the host while null or "203" starts
     * MainActivity.
     */
    fun save(bean: LoginResponse) {
        LoginTokenBean.instance.token = bean.token
        AppUtils.keepLogIn(activity, bean)
        if (!TextUtils.isEmpty(mKey)) {
            when (mKey) {
                "202" -> EventBus.getDefault().post(EventBusRecever(LOGIN_SUCCESS1, ""))
                "203" -> EventBus.getDefault().post(EventBusRecever(LOGIN_SUCCESS2, ""))
            }
        }
        if (bean.isFirstProfile == 0) {
            AppUtils.showActivity(activity, CompleteDataActivity::class.java)
        } else {
            EventBusManager.getInstance().post(BaseEventBusBean<Any>(9999))
            MmkvUtils.encode("token", bean.token)
            if (mKey != "202") {
                startActivity(Intent(baseViewActivity, MainActivity::class.java))
            } else {
                baseViewActivity.finish()
            }
        }
    }

    /**
     * ClickableSpan.onClick(View) has the same signature as View.OnClickListener.onClick, so one
     * override serves both and forwards the tap to mListener.
     */
    class Clickable(private val mListener: View.OnClickListener) : ClickableSpan(), View.OnClickListener {

        override fun onClick(widget: View) {
            mListener.onClick(widget)
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.color = ds.linkColor// 设置超链接颜色，同样可以设置颜色、背景颜色等等
            ds.isUnderlineText = false// 是否设置下划线
        }
    }

    /**
     * Left empty, so the app component injects nothing into this fragment.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
    }

    /**
     * Returns an empty title for the base fragment's top bar.
     */
    override fun getTopBarTitle(): String = ""

}
