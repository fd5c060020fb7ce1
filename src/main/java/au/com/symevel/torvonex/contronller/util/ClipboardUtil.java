package au.com.symevel.torvonex.contronller.util;

import android.app.AppOpsManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.text.TextUtils;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.dialogpopup.ApplicationDialogActivity;
import au.com.symevel.torvonex.contronller.network.RequestManager;
import au.com.symevel.torvonex.contronller.network.responsebody.OrderWaitPayBody;
import au.com.symevel.torvonex.contronller.utils.AppUtils;
import au.com.symevel.torvonex.contronller.utils.NetstatueUtils;
import au.com.symevel.torvonex.loginregister.LoginDialog;
import au.com.symevel.torvonex.messagemanagement.HbuyWonderful;
import au.com.symevel.torvonex.transportservices.activity.transshipment.WaitOrderPayNewActivity;

import com.google.gson.Gson;
import com.jess.arms.bean.LoginTokenBean;
import com.jess.arms.integration.AppManager;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * 解析剪切板内容中的指令
 */
public class ClipboardUtil {
    private static String[] keyList = {
            "airticket://index",     "address://list",   "coupon://list",
            "readpay://list",        "message://list",   "circle://official_list",
            "refund://list",         "package://",       "order://",
            "ticket://start",        "ticket://",        "helpbuy://",
            "visa://index",          "tenement://index", "flashbuy://index",
            "invite://index",        "circle://index",   "funcpage://"
    };

    /**
     * Does nothing for null or empty text, or when no hbuy:...:P span is found, because an empty
     * key reaches the switch and matches no case. Every dialog it opens receives the whole decoded
     * command, not only the key.
     */
    public static void checkString(String checkData, Context context) {
        if (!TextUtils.isEmpty(checkData)) {//判断剪切板是否为空
            // Login is judged only by whether LoginTokenBean holds a non-empty token.
            boolean isLogin = !TextUtils.isEmpty(LoginTokenBean.Companion.getInstance().getToken());//判断是否有token 用户是否登录
            String dataResult = "";
            String endData = "";
            // The greedy .* without a DOTALL flag makes each match run from the first hbuy: to the
            // last :P on one line, so one line yields at most one command.
            Pattern pattern=Pattern.compile("hbuy:.*:P");//将正则表达式封装到pattern对象中
            Matcher m=pattern.matcher(checkData);//获目标字符串与该模式匹配
            while(m.find()){//查找所有匹配的指令
                String matched = m.group();//直到不存在符合条件的substring
                // Strips the 5-character prefix hbuy: and the 2-character suffix :P before
                // decoding, so hbuy:ABC:P passes ABC; each later match overwrites endData, so only
                // the last command found is used.
                endData = AppUtils.BASEout(matched.substring(5, matched.length()-2));//解码获取指令
            }

            //判断具体指令
            if (!TextUtils.isEmpty(endData)) {
                // A containment test, not a prefix test, so the key may sit anywhere in the
                // decoded text; the first hit in array order is kept.
                for(int i=0;i<keyList.length;i++){
                    if (endData.contains(keyList[i])){
                        dataResult = keyList[i];
                        break;
                    }
                }
            }
            //满足条件，未登录（闪购和官方资讯无需登录）
            if (!dataResult.isEmpty() && !isLogin
                    && !"flashbuy://index".equals(dataResult) && !"circle://official_list".equals(dataResult)) {
                // Returns before the switch, so a user without a token gets the login screen and
                // no prompt.
                LoginDialog.toLogin();
                return;
            }
            // An empty dataResult matches no case, so unrecognised clipboard text passes silently.
            switch (dataResult) {
                case "airticket://index"://机票
                    showListDialog2(context, endData, "亲，是否进入您的机票列表？", dataResult);
                    break;
                case "address://list"://地址列表
                    showListDialog2(context, endData, "亲，是否进入您的海外地址列表？", dataResult);
                    break;
                case "coupon://list"://优惠劵
                    showListDialog2(context, endData, "亲，是否进入您的优惠劵列表？", dataResult);
                    break;
                case "readpay://list"://待下单
                    showListDialog2(context, endData, "亲，是否进入您的待下单列表？", dataResult);
                    break;
                case "message://list"://消息列表
                    showListDialog2(context, endData, "亲，是否进入您的消息列表？", dataResult);
                    break;
                case "circle://official_list"://官方公众号消息列表
                    Intent Wintent1 = new Intent(context, HbuyWonderful.class);
                    Wintent1.putExtra("statustype", "1");// 1是官方公众号
                    showListDialog2(context, endData, "亲，是否进入官方最新资讯？", dataResult);
                    break;
                case "refund://list"://余额明细
                    showListDialog2(context, endData, "亲，是否查看您的余额明细？", dataResult);
                    break;
                case "package://"://包裹单笔
                    showListDialog2(context, endData, "检测到包裹单号,是否跳到对应的包裹详情?", dataResult);
                    break;
                case "order://"://代下单
                    String no = endData.substring(dataResult.length()).trim();
                    HashMap<String,String> map = new HashMap<>();
                    map.put("no",no);
                    // Without a usable network nothing happens here: no request, no prompt and no
                    // toast.
                    if (NetstatueUtils.hasAvailableNet(context)) {

                        // The request manager is obtained for the current foreground activity from
                        // AppManager, not for the given context.
                        RequestManager manager = RequestManager.getInstance(AppManager.getAppManager().getCurrentActivity());
                        manager.showDialog(false);
                        // endData is reassigned in the match loop, so it is not effectively final
                        // and the anonymous callback cannot read it; this copy can.
                        String finalResult = endData;
                        manager.requestAsyn("order/getitem",
                                1,
                                map ,
                                new RequestManager.ReqCallBack<String>() {
                                    @Override
                                    public void onReqSuccess(String result) {

                                        if (!TextUtils.isEmpty(result)) {
                                            Gson gson = new Gson();
                                            try {
                                                // Reads status with JSONObject before Gson maps the
                                                // body; optInt gives 0 when the field is absent,
                                                // which is handled like any other non-1 status.
                                                int status = new JSONObject(result).optInt("status");
                                                if (1 == status) {
                                                    OrderWaitPayBody orderListBean = gson.fromJson(result, OrderWaitPayBody.class);
                                                    if (orderListBean != null) {
                                                        // A data status of 3 or more is treated as an order
                                                        // that does not exist, so only statuses below 3 lead
                                                        // to the prompt.
                                                        if (StringUtils.toInt(orderListBean.getData().getStatus()) >= 3) {
                                                            HbuyMdToast.makeText("该订单不存在");
                                                        }else{
                                                            Intent intent = new Intent(context , WaitOrderPayNewActivity.class);
                                                            intent.putExtra("key1",no);
                                                            showListDialog2(context, finalResult, "亲，是否进入您的订单详情？", "order://");

                                                        }
                                                    }
                                                } else {
                                                    // Overwriting the clipboard with a space means a
                                                    // later check of it finds no hbuy:...:P command, so
                                                    // the same order is not looked up again.
                                                    ClipboardUtil.clearData(context);
                                                    HbuyMdToast.makeText(context.getString(R.string.hint_network_error));
                                                }
                                            } catch (Exception e) {
                                                // Any parse failure, including a null data object,
                                                // is only logged and the user sees nothing.
                                                e.printStackTrace();
                                            }

                                        }

                                    }

                                    @Override
                                    public void onReqFailed(String errorMsg) {

                                    }
                                });
                    }
                    break;
                case "ticket://start"://私人仓库
                    showListDialog2(context, endData, "亲，是否进入您的hbuy私人仓库？", dataResult);
                    break;
                case "ticket://"://打包详情
                    showListDialog2(context, endData, "亲，是否进入您的打包详情？", dataResult);
                    break;
                case "helpbuy://"://代购详情
                    showListDialog2(context, endData, "亲，是否进入您的代购详情？", dataResult);
                    break;
                case "visa://index"://签证办理
                    showListDialog2(context, endData, "亲，是否进入签证办理？", dataResult);
                    break;
                case "tenement://index"://民宿租房
                    showListDialog2(context, endData, "亲，是否进入民宿租房？", dataResult);
                    break;
                case "flashbuy://index"://闪购
                    showListDialog2(context, endData, "亲，是否进入闪购？", dataResult);
                    break;
                case "invite://index"://邀请好友
                    showListDialog2(context, endData, "亲，是否进入您的邀请好友？", dataResult);
                    break;
                case "circle://index"://华人开放区

                    showListDialog2(context, endData, "亲，是否进入华人开放区？", dataResult);

                    break;
                case "funcpage://"://功能页面
                    if (isLogin) {
                        String typePosition = endData.substring(dataResult.length());
                        if (TextUtils.isEmpty(typePosition)) {
                            return;
                        }
                        // -1 marks an unknown page name and matches no case below, so no prompt is
                        // shown.
                        int typePageNum = -1;
                        switch (typePosition) {
                            case "jizhuangxiang":
                                typePageNum = 0;
                                break;
                            case "woyaojibaoguo":
                                typePageNum = 1;
                                break;
                            case "wxtbkefu":
                                typePageNum = 2;
                                break;
                            case "cooperation":
                                typePageNum = 3;
                                break;

                            case "feedback":
                                typePageNum = 4;
                                break;
                            case "developer":
                                typePageNum = 5;
                                break;
                            case "freightlist":
                                typePageNum = 6;
                                break;
                            case "signtoday":
                                typePageNum = 7;
                                break;
                            case "takeself_address":
                                typePageNum = 8;
                                break;
                            case "mywarehouse":
                                typePageNum = 9;
                                break;

                        }

                        switch (typePageNum) {
                            case 0:
                                showListDialog2(context, endData, "亲，是否进入集装箱功能页？", dataResult);
                                break;
                            case 1:
                                showListDialog2(context, endData, "亲，是否进入我要寄包裹？", dataResult);
                                break;
                            case 2:
                                showListDialog2(context, endData, "亲，是否进入微信淘宝客服？", dataResult);
                                break;
                            case 3:
                                showListDialog2(context, endData, "亲，是否进入商家合作？", dataResult);
                                break;

                            case 4:
                                showListDialog2(context, endData, "亲，是否进入我要反馈？", dataResult);
                                break;
                            case 5:
                                showListDialog2(context, endData, "亲，是否进入定制开发？", dataResult);
                                break;
                            case 6:
                                showListDialog2(context, endData, "亲，是否进入运费报表？", dataResult);
                                break;
                            case 7:
                                showListDialog2(context, endData, "亲，是否进入签到？", dataResult);
                                break;
                            case 8:
                                showListDialog2(context, endData, "亲，是否进入自提点地址介绍？", dataResult);
                                break;
                            case 9:
                                showListDialog2(context, endData, "亲，是否进入仓库地址？", dataResult);
                                break;
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Starts ApplicationDialogActivity with extras content (the prompt), key (the matched key) and
     * result (the decoded command); an empty message starts nothing.
     */
    private static void showListDialog2(Context context,String result,String message,String key){
        if (!TextUtils.isEmpty(message)) {
            Intent intent = new Intent(context, ApplicationDialogActivity.class);
            intent.putExtra("content",message);
            intent.putExtra("key",key);
            intent.putExtra("result",result);
            // The context may be an application or other non-activity context, and Android
            // requires FLAG_ACTIVITY_NEW_TASK to start an activity from one.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    //检查是否有悬浮窗权限
    public static boolean isFloatWindowOpAllowed(Context context) {
        // API 19 and later ask AppOpsManager through checkOp; older releases fall back to testing
        // bit 27 of the application flags.
        if (Build.VERSION.SDK_INT >= 19) {
            return checkOp(context, 24); // AppOpsManager.OP_SYSTEM_ALERT_WINDOW
        } else {
            // Masking with bit 27 alone and comparing to it makes the result depend on that bit
            // only.
            if ((context.getApplicationInfo().flags & 1 << 27) == 1 << 27) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Returns true only when the mode is MODE_ALLOWED; any other mode, any reflection or
     * invocation failure, and API levels below 19 all give false.
     */
    public static boolean checkOp(Context context, int op) {
        if (Build.VERSION.SDK_INT >= 19) {
            AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            try {
                // Looks up checkOp(int, int, String) by reflection and calls it with the uid from
                // Binder.getCallingUid and this app's package name.
                Method method = manager.getClass().getDeclaredMethod("checkOp", int.class, int.class, String.class);
                int result = (Integer) method.invoke(manager, op, Binder.getCallingUid(), context.getPackageName());
                return result == AppOpsManager.MODE_ALLOWED;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public static void clearData(Context context) {
        // Writes a plain-text clip holding one space rather than clearing it; checkString on that
        // text finds no command and does nothing.
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建普通字符型ClipData
        ClipData mClipData = ClipData.newPlainText("text", " ");
        // 将ClipData内容放到系统剪贴板里。
        cmb.setPrimaryClip(mClipData);
    }

}
