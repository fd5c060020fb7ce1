// Stand-in for the NetEase IM UIKit (com.netease.nim.uikit.impl): the UIKit's state behind NimUIKit (agents' profiles from the app's back end).
package com.netease.nim.uikit.impl;

import android.content.Context;

import com.netease.nim.uikit.api.UIKitOptions;
import com.netease.nim.uikit.api.model.contact.ContactChangedObservable;
import com.netease.nim.uikit.api.model.main.CustomPushContentProvider;
import com.netease.nim.uikit.api.model.main.OnlineStateChangeObservable;
import com.netease.nim.uikit.api.model.main.OnlineStateContentProvider;
import com.netease.nim.uikit.api.model.robot.RobotInfoProvider;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.api.model.user.IUserInfoProvider;
import com.netease.nim.uikit.api.model.user.UserInfoObservable;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.netease.nim.uikit.common.util.log.LogUtil;

import au.com.symevel.torvonex.nethttp.ConfigConstants;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class NimUIKitImpl {
    private static Context context;
    private static UIKitOptions options;
    private static String account;
    private static SessionCustomization commonP2PSessionCustomization;
    private static CustomPushContentProvider customPushContentProvider;
    private static OnlineStateContentProvider onlineStateContentProvider;
    /**
     * Profiles as the IM server keeps them: the agents' IM accounts ("-" + kfId) carry the names the app's back end
     * lists its agents under (user/kefu/list at the app's host setting), read once an unknown agent is asked for.
     */
    private static final Map<String, UserInfo> profiles = new HashMap<>();
    /**
     * Only agent accounts, those starting with "-", ever get a profile; any other account gives
     * null, so names fall back to the account itself and avatars to the default head. An agent
     * still absent after a read sets off another full read each time it is asked for.
     */
    private static final IUserInfoProvider userInfoProvider = account -> {
        if (account != null && account.startsWith("-") && !profiles.containsKey(account)) {
            readAgents();
        }
        return profiles.get(account);
    };
    // the IM service here knows no robots
    private static final RobotInfoProvider robotInfoProvider = account -> null;
    private static final UserInfoObservable userInfoObservable = new UserInfoObservable();
    private static final ContactChangedObservable contactChangedObservable = new ContactChangedObservable();
    private static final OnlineStateChangeObservable onlineStateChangeObservable = new OnlineStateChangeObservable();

    private static void readAgents() {
        // The list is read synchronously on the caller's thread from the app's back end, unlike
        // the UIKit, which asks the IM server's user service.
        try (InputStream in = new URL(ConfigConstants.BASE_URL + "user/kefu/list").openStream()) {
            JSONArray agents = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next()).getJSONArray("result");
            for (int i = 0; i < agents.length(); i++) {
                JSONObject agent = agents.getJSONObject(i);
                String account = "-" + agent.getString("kfId"), name = agent.optString("kfName"), avatar = agent.optString("avatars");
                profiles.put(account, new UserInfo() {
                    public String getAccount() { return account; }
                    public String getName() { return name; }
                    public String getAvatar() { return avatar; }
                });
            }
        } catch (IOException | JSONException e) {
            LogUtil.e("NimUIKitImpl", "agents not read: " + e);
        }
    }

    /**
     * Only the context and options are kept and a default P2P customization is made; no providers,
     * caches or observers are registered, unlike the UIKit's init.
     */
    public static void init(Context context, UIKitOptions options) {
        NimUIKitImpl.context = context.getApplicationContext();
        NimUIKitImpl.options = options;
        if (commonP2PSessionCustomization == null) {
            commonP2PSessionCustomization = new SessionCustomization();
        }
    }

    public static void login(LoginInfo loginInfo, final RequestCallback<LoginInfo> callback) {
        NIMClient.getService(AuthService.class).login(loginInfo).setCallback(new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo info) {
                setAccount(info.getAccount());
                callback.onSuccess(info);
            }

            @Override
            public void onFailed(int code) {
                callback.onFailed(code);
            }

            @Override
            public void onException(Throwable exception) {
                callback.onException(exception);
            }
        });
    }

    public static Context getContext() {
        return context;
    }

    public static UIKitOptions getOptions() {
        return options;
    }

    public static String getAccount() {
        return account;
    }

    public static void setAccount(String account) {
        NimUIKitImpl.account = account;
    }

    public static SessionCustomization getCommonP2PSessionCustomization() {
        return commonP2PSessionCustomization;
    }

    public static void setCommonP2PSessionCustomization(SessionCustomization customization) {
        commonP2PSessionCustomization = customization;
    }

    public static IUserInfoProvider getUserInfoProvider() {
        return userInfoProvider;
    }

    public static RobotInfoProvider getRobotInfoProvider() {
        return robotInfoProvider;
    }

    public static UserInfoObservable getUserInfoObservable() {
        return userInfoObservable;
    }

    public static ContactChangedObservable getContactChangedObservable() {
        return contactChangedObservable;
    }

    public static OnlineStateChangeObservable getOnlineStateChangeObservable() {
        return onlineStateChangeObservable;
    }

    public static CustomPushContentProvider getCustomPushContentProvider() {
        return customPushContentProvider;
    }

    public static void setCustomPushContentProvider(CustomPushContentProvider provider) {
        customPushContentProvider = provider;
    }

    public static OnlineStateContentProvider getOnlineStateContentProvider() {
        return onlineStateContentProvider;
    }

    public static void setOnlineStateContentProvider(OnlineStateContentProvider provider) {
        onlineStateContentProvider = provider;
    }

    public static boolean enableOnlineState() {
        return onlineStateContentProvider != null;
    }
}
