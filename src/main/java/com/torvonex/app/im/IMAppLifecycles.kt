/*
 * Brings up the NetEase IM stack as an application lifecycle hook. It starts the NIM SDK, and
 * then, in the main process only, the UIKit, the notification toggle, the init manager and the AV
 * chat kit. onCreate runs this setup only when a non-empty MMKV "splash" string is stored;
 * otherwise the setup runs through onSplashCreate. The SDK starts with the account and token from
 * Preferences, or with null when either is empty.
 */
package com.torvonex.app.im

import android.app.Application
import android.content.Context
import android.text.TextUtils
import com.torvonex.app.config.NimSDKOptionConfig
import com.torvonex.app.contact.ContactHelper
import com.torvonex.app.event.DemoOnlineStateContentProvider
import com.torvonex.app.mangger.NIMInitManager
import com.torvonex.app.mixpush.DemoPushContentProvider
import com.torvonex.app.preferences.Preferences
import com.torvonex.app.preferences.UserPreferences
import com.torvonex.app.session.DemoCache
import com.torvonex.app.session.SessionHelper
import com.jess.arms.base.delegate.AppLifecycles
import com.jess.arms.http.log.RequestInterceptor
import com.jess.arms.utils.LogUtils
import com.jess.arms.utils.MmkvUtils
import com.netease.nim.avchatkit.AVChatKit
import com.netease.nim.avchatkit.ActivityMgr
import com.netease.nim.avchatkit.config.AVChatOptions
import com.netease.nim.avchatkit.model.ITeamDataProvider
import com.netease.nim.avchatkit.model.IUserInfoProvider
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.api.UIKitOptions
import com.netease.nim.uikit.business.team.helper.TeamHelper
import com.netease.nim.uikit.business.uinfo.UserInfoHelper
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.auth.LoginInfo
import com.netease.nimlib.sdk.uinfo.model.UserInfo
import com.netease.nimlib.sdk.util.NIMUtil
import okhttp3.OkHttpClient

class IMAppLifecycles : AppLifecycles {
    override fun onCreate(application: Application) {
        // The context is cached before the splash check, so DemoCache has it even when
        // initialization is deferred.
        DemoCache.setContext(application)
        LogUtils.e("--------------开始初始化")
        // An empty or absent splash value skips SDK setup here, leaving it to onSplashCreate.
        if (!TextUtils.isEmpty(MmkvUtils.decodeString("splash"))) {
            initApplication(application)
        }
    }

    override fun onSplashCreate(application: Application) {
        initApplication(application)
    }


    fun initApplication(application: Application) {
        // init nim sdk
        NIMClient.init(application, loginInfo, NimSDKOptionConfig.getSDKOptions(application))

        // NIMClient.init runs in every process, while UIKit, notifications and the call modules
        // are set up only in the main process.
        if (NIMUtil.isMainProcess(application)) {
            // init uikit module
            initUIKit(application)
            // Notification display follows the stored user preference.
            NIMClient.toggleNotification(UserPreferences.getNotificationToggle())
            NIMInitManager.getInstance().init(true)
            initAVChatKit(application)
        }

        val okHttpClient = OkHttpClient.Builder().addInterceptor(RequestInterceptor())
    }

    override fun attachBaseContext(base: Context) {}

    override fun onTerminate(application: Application) {}

    /**
     * 初始化云信UIKit
     */
    private fun initUIKit(application: Application) {
        // 初始化，使用 uikit 默认的用户信息提供者
        NimUIKit.init(application, buildUIKitOptions(application))

        // IM 会话窗口的定制初始化。
        SessionHelper.init()

        // 通讯录列表定制初始化
        ContactHelper.init()

        // Custom push-content and online-state providers are set after NimUIKit.init has run in
        // initUIKit.
        NimUIKit.setCustomPushContentProvider(DemoPushContentProvider())
        NimUIKit.setOnlineStateContentProvider(DemoOnlineStateContentProvider())
    }

    private fun buildUIKitOptions(application: Application): UIKitOptions {
        val options = UIKitOptions()
        // The UIKit cache goes in an "app" subfolder of the SDK cache directory, for example
        // <cacheDir>/app.
        options.appCacheDir = NimSDKOptionConfig.getAppCacheDir(application).toString() + "/app"
        return options
    }


    private fun initAVChatKit(application: Application) {

        // The logout override is left empty, so a logout request from the AV chat kit performs no
        // action here.
        val options: AVChatOptions =
            object : AVChatOptions() {
                override fun logout(context: Context) {
                }
            }

        // 初始化
        ActivityMgr.INST.init(application)
        AVChatKit.init(options)

        // 设置用户相关的信息提供者
        AVChatKit.setUserInfoProvider(object : IUserInfoProvider() {


            override fun getUserInfo(account: String): UserInfo? {
                return NimUIKit.getUserInfoProvider().getUserInfo(account)
            }

            override fun getUserDisplayName(account: String): String {
                return UserInfoHelper.getUserDisplayName(account)
            }
        })

        AVChatKit.setTeamDataProvider(object : ITeamDataProvider() {
            override fun getDisplayNameWithoutMe(teamId: String, account: String): String {
                return TeamHelper.getDisplayNameWithoutMe(teamId, account)
            }

            override fun getTeamMemberDisplayName(teamId: String, account: String): String {
                return TeamHelper.getTeamMemberDisplayName(teamId, account)
            }

        })
    }

    // 没有保存的账号或令牌时返回 null
    private val loginInfo: LoginInfo?
        private get() {
            // The getter reads Preferences on every access instead of caching, and both the
            // account and the token must be non-empty to produce a LoginInfo.
            val account: String? = Preferences.getUserAccount()
            val token: String? = Preferences.getUserToken()

            return if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(token)) {
                // Storing the account is a side effect of the getter, so DemoCache gets the
                // account whenever the SDK is started with credentials.
                DemoCache.setAccount(account)
                LoginInfo(account, token)
            } else {
                null
            }
        }


}
