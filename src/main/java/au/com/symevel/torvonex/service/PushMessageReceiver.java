/*
 * Handles JPush callbacks for the app. Custom messages and arriving notifications both raise the
 * shared MyApplication.MESSAGE_COUNT and push it to the launcher badge, and each arriving
 * notification is also saved as a greenDAO Message under the stored uid. Opening a notification
 * reads its extras' data as "key:value" and routes it through InMyAppStartUtils.checkString; an
 * "order" key first needs a login token and a server check of the order. Custom messages branch on
 * contentType: they can cache a warehouse address in shared preferences or launch SuicideActivity
 * once per new kill index. The other callbacks only log or pass to the superclass.
 */
package au.com.symevel.torvonex.service;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import au.com.symevel.torvonex.MyApplication;
import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.abouthbuy.SuicideActivity;
import au.com.symevel.torvonex.contronller.network.RequestManager;
import au.com.symevel.torvonex.contronller.network.responsebody.OrderWaitPayBody;
import au.com.symevel.torvonex.contronller.network.responsebody.StoreHouseAddress;
import au.com.symevel.torvonex.contronller.network.responsebody.TakeMsgContent;
import au.com.symevel.torvonex.contronller.util.HbuyMdToast;
import au.com.symevel.torvonex.contronller.util.SharePreferenceUtil;
import au.com.symevel.torvonex.contronller.util.StringUtils;
import au.com.symevel.torvonex.contronller.utils.BadgeUtil;
import au.com.symevel.torvonex.contronller.utils.InMyAppStartUtils;
import au.com.symevel.torvonex.contronller.utils.NetstatueUtils;
import au.com.symevel.torvonex.contronller.utils.SharedUtils;
import au.com.symevel.torvonex.contronller.utils.TimeUtils;
import au.com.symevel.torvonex.greenDao.GreenDaoManager;
import au.com.symevel.torvonex.greenDao.Message;
import au.com.symevel.torvonex.loginregister.LoginDialog;
import au.com.symevel.torvonex.utils.LogUtil;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.google.gson.Gson;
import com.jess.arms.bean.LoginTokenBean;
import com.jess.arms.integration.AppManager;

import java.util.HashMap;

public class PushMessageReceiver extends JPushMessageReceiver {
    private final static String TAG = "PushMessageReceiver";

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        Log.e(TAG, "[onMessage] " + customMessage);
        // Custom messages go through processCustomMessage, so the counter, the badge and the
        // dispatch logic live in one place.
        processCustomMessage(context, customMessage);
    }

    @Override
    public void onNotifyMessageOpened(final Context context, NotificationMessage message) {

        // A failure such as null extras, a missing data field or data without a colon (strings[1]
        // out of range) is caught below and only logged, so such a notification opens nothing.
        try {
            Gson gson = new Gson();
            final TakeMsgContent bean = gson.fromJson(message.notificationExtras, TakeMsgContent.class);
            LogUtil.d(bean.getData());
            // Data is split on colons and only the first two parts are used: "order:ab123" gives
            // key "order" and value "ab123".
            String[] strings = bean.getData().split(":");
            LogUtil.d(strings[0] + "--" + strings[1] + "size =" + strings.length);
            String key = strings[0];
            String value = strings[1];

            if ("order".equals(key)) {
                // Without a token the login dialog is shown and the order is not reopened after
                // login.
                if (TextUtils.isEmpty(LoginTokenBean.Companion.getInstance().getToken())) {
                    LoginDialog.toLogin();
                    return;
                }
                // Drops the first two characters of the value, so "ab123" is sent as the "no"
                // parameter "123".
                String no = value.substring(2);
                HashMap<String, String> skuMap = new HashMap<>();
                skuMap.put("no", no);
                // Offline, the tap does nothing and shows no message.
                boolean netState = NetstatueUtils.hasAvailableNet(context);
                if (netState) {
                    // The request manager is bound to the current foreground activity and its
                    // progress dialog is turned off.
                    RequestManager requestManager = RequestManager.getInstance(AppManager.getAppManager().getCurrentActivity());
                    requestManager.showDialog(false);
                    requestManager.requestAsyn("order/getitem", 1, skuMap, new RequestManager.ReqCallBack<String>() {
                        @Override
                        public void onReqSuccess(String result) {
                            if (!TextUtils.isEmpty(result)) {
                                Gson gson = new Gson();
                                OrderWaitPayBody body = gson.fromJson(result, OrderWaitPayBody.class);
                                // A body status of 1 means the request succeeded. The order's own
                                // status, parsed to an int, must be below 3 to navigate. The full
                                // original data string, such as "order:ab123", goes to
                                // checkString; otherwise a toast says the order does not exist.
                                if (1 == body.getStatus()) {
                                    int status = StringUtils.toInt(body.getData().getStatus());
                                    if (status < 3) {
                                        InMyAppStartUtils.checkString(context, bean.getData());
                                    } else {
                                        HbuyMdToast.makeText("该订单不存在");
                                    }
                                } else {
                                    HbuyMdToast.makeText(context.getApplicationContext()
                                            .getString(R.string.hint_network_error));
                                }
                            }
                        }
                        // A failed request is silently ignored.
                        @Override
                        public void onReqFailed(String errorMsg) {}
                    });
                }
            } else {
                // A key other than "order" navigates at once with the whole data string and needs
                // no login or network check.
                InMyAppStartUtils.checkString(context, bean.getData());
            }
        } catch (Exception e) {
            LogUtil.d(e.getMessage());
        }
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {}

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        Log.e(TAG, "[onNotifyMessageArrived] " + notificationMessage);
        // The same counter is also raised in processCustomMessage, so the badge counts
        // notifications and custom messages together; nothing here resets it.
        MyApplication.MESSAGE_COUNT++;
        Log.d(TAG, "MESSAGE_COUNT 2- " + MyApplication.MESSAGE_COUNT);
        BadgeUtil.setBadgeCount(null, context, MyApplication.MESSAGE_COUNT);

        String title = notificationMessage.notificationTitle;
        String contect = notificationMessage.notificationContent;

        // If no uid was stored, the message is saved with an empty uid.
        String uid = SharedUtils.getString(context, "uid", "");
        saveJPushMessageInDatabase(uid, title, contect);
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage notificationMessage) {
        Log.e(TAG, "[onNotifyMessageDismiss] " + notificationMessage);
    }

    @Override
    public void onRegister(Context context, String s) {
        Log.e(TAG, "[onRegister] " + s);
    }

    @Override
    public void onConnected(Context context, boolean b) {
        Log.e(TAG, "[onConnected] " + b);
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        Log.e(TAG, "[onCommandResult] " + cmdMessage);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        Log.e(TAG, "[onConnected] " + jPushMessage);
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }


    /**
     * Always raises the badge count first, whatever the content type; a content type or message
     * that matches no branch changes nothing else.
     */
    private void processCustomMessage(Context context, CustomMessage customMessage) {
        Log.e(TAG, "[onConnected] " + customMessage);
        MyApplication.MESSAGE_COUNT++;
        Log.d(TAG, "MESSAGE_COUNT 1- " + MyApplication.MESSAGE_COUNT);
        BadgeUtil.setBadgeCount(null, context, MyApplication.MESSAGE_COUNT);
        String contentType = customMessage.contentType;
        String message = customMessage.message;
        String extra = customMessage.extra;
        // "datacache" with message "user" carries an id in extra and triggers an address refresh.
        // "function" with "getTransferAdsNetData" only refreshes the address. "event" containing
        // "reboot" may launch SuicideActivity.
        if ("datacache".equals(contentType)) {
            if ("user".equals(message)) {
                if (extra != null) {
                    int length = extra.length();
                    LogUtil.d(length);
                    // Needs more than 12 characters so the substring below is non-empty: length 15
                    // keeps characters 10 to 12, three characters, while length 12 would give an
                    // empty id.
                    if (length > 12) {
                        // id sits between a 10-character prefix and a 2-character suffix
                        String id = extra.substring(10, length - 2);
                        // kf_id is stored before the network check, so it is kept even when
                        // offline.
                        SharedUtils.putString(context, "kf_id", id);
                        boolean netState = NetstatueUtils.hasAvailableNet(context);
                        if (netState) {
                            //请求仓库地址信息
                            RequestManager requestManager = RequestManager.getInstance(AppManager.getAppManager().getCurrentActivity());
                            requestManager.showDialog(false);
                            // The result's status must be 1; then only the first data entry is
                            // used, and its four fields overwrite the repo_ keys. Any other status
                            // shows a server-error toast. An empty result is ignored, and a failed
                            // request shows the error text.
                            requestManager.requestAsyn("user/get_transfer_address", 3, null, new RequestManager.ReqCallBack<String>() {
                                @Override
                                public void onReqSuccess(String result) {
                                    if (!TextUtils.isEmpty(result)) {
                                        Gson gson = new Gson();
                                        StoreHouseAddress resultBean = gson.fromJson(result, StoreHouseAddress.class);
                                        if (1 == resultBean.getStatus()) {
                                            StoreHouseAddress.DataBean dataBean = resultBean.getData().get(0);
                                            SharedUtils.putString(context, "repo_name", dataBean.getName());
                                            SharedUtils.putString(context, "repo_address", dataBean.getAddress());
                                            SharedUtils.putString(context, "repo_zip", dataBean.getZip());
                                            SharedUtils.putString(context, "repo_phone", dataBean.getPhone());
                                        } else {
                                            HbuyMdToast.makeText("服务器错误，请重试");
                                        }
                                    }
                                }
                                @Override
                                public void onReqFailed(String errorMsg) {
                                    HbuyMdToast.makeText(errorMsg);
                                }
                            });
                        }
                    }
                }

            }
        } else if ("function".equals(contentType)) {
            // Runs the same address request as the datacache branch but stores no kf_id.
            if ("getTransferAdsNetData".equals(message)) {
                boolean netState = NetstatueUtils.hasAvailableNet(context);
                if (netState) {//请求仓库地址信息
                    RequestManager requestManager = RequestManager.getInstance(AppManager.getAppManager().getCurrentActivity());
                    requestManager.showDialog(false);
                    requestManager.requestAsyn("user/get_transfer_address", 3, null, new RequestManager.ReqCallBack<String>() {
                        @Override
                        public void onReqSuccess(String result) {
                            if (!TextUtils.isEmpty(result)) {
                                Gson gson = new Gson();
                                StoreHouseAddress resultBean = gson.fromJson(result, StoreHouseAddress.class);
                                if (1 == resultBean.getStatus()) {
                                    StoreHouseAddress.DataBean dataBean = resultBean.getData().get(0);
                                    SharedUtils.putString(context, "repo_name", dataBean.getName());
                                    SharedUtils.putString(context, "repo_address", dataBean.getAddress());
                                    SharedUtils.putString(context, "repo_zip", dataBean.getZip());
                                    SharedUtils.putString(context, "repo_phone", dataBean.getPhone());
                                } else {
                                    HbuyMdToast.makeText("服务器错误，请重试");
                                }
                            }
                        }
                        @Override
                        public void onReqFailed(String errorMsg) {
                            HbuyMdToast.makeText(errorMsg);
                        }
                    });
                }
            }
            //处理事件
        } else if ("event".equals(contentType)) {
            if (!TextUtils.isEmpty(message)) {
                if (message.contains("reboot")) {
                    // A message such as "reboot:7" yields momDatas[1] = "7", which is compared
                    // with the stored killIndex (default "").
                    String[] momDatas = message.split(":");
                    if (momDatas.length > 1) {
                        String killIndex = SharePreferenceUtil.getPrefString(context, "killIndex", "");
                        String msgKillIndex = momDatas[1];
                        // only act once per new kill index
                        if (!TextUtils.isEmpty(msgKillIndex) && !msgKillIndex.equals(killIndex)) {
                            // The index is saved before the activity starts, so a repeated
                            // delivery of the same index does not launch it again.
                            SharePreferenceUtil.setPrefString(context, "killIndex", msgKillIndex);
                            Intent intent = new Intent(context, SuicideActivity.class);
                            // FLAG_ACTIVITY_NEW_TASK is needed because the context is not an
                            // activity; the second flag keeps the screen out of the recent-apps
                            // list.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                            context.startActivity(intent);
                        }
                    }
                }
            }
        }
    }

    private void saveJPushMessageInDatabase(String uid, String title, String contect) {
        // Stamps the record with the current time string and tags it ReminderId.SESSION; the
        // insert runs synchronously on the calling thread.
        Message message = new Message(null, uid, title, TimeUtils.getCurrentTimeStr(), contect, ReminderId.SESSION);
        GreenDaoManager.getInstance().getSession().getMessageDao().insert(message);
    }

}
