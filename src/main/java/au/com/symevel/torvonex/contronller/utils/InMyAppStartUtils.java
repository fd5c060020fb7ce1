/*
 * Routes a link string to an in-app destination. checkString opens any http or https address in
 * the hybrid web view. Otherwise it finds the first entry of keyList that the string contains and
 * switches on that key to start an activity, show a web page or post an event. Most destinations
 * first require a stored login token; without one they open the login flow through
 * LoginDialog.toLogin() and report false. Some keys carry a value after the scheme, which is cut
 * off by the key's length and passed on as intent extras.
 */
package au.com.symevel.torvonex.contronller.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.text.TextUtils;

import au.com.symevel.torvonex.abouthbuy.CustomeSignInActivity;
import au.com.symevel.torvonex.abouthbuy.FeekBackActivity;
import au.com.symevel.torvonex.abouthbuy.InviteFriendsActivity;
import au.com.symevel.torvonex.abouthbuy.SendingParcelActivity;
import au.com.symevel.torvonex.abouthbuy.SystemMessageActivity;
import au.com.symevel.torvonex.abouthbuy.UserdealActivity;
import au.com.symevel.torvonex.abouthbuy.serviceui.IntentionToCooperateActivity;
import au.com.symevel.torvonex.airlineticket.activity.TicketListNewActivity;
import au.com.symevel.torvonex.chineseopenarea.activity.CommunityActivity;
import au.com.symevel.torvonex.hbuyholiday.TechnologySupportActivity;
import au.com.symevel.torvonex.helpbuyorpayment.ShoppingDetailsActivity;
import au.com.symevel.torvonex.loginregister.BuyFragmentActivity;
import au.com.symevel.torvonex.loginregister.LoginDialog;
import au.com.symevel.torvonex.messagemanagement.HbuyWonderful;
import au.com.symevel.torvonex.renthouse.ui.HouseMainActivity;
import au.com.symevel.torvonex.transportservices.activity.DynamicActivity;
import au.com.symevel.torvonex.transportservices.activity.aboutmonery.MyCouponNewActivity;
import au.com.symevel.torvonex.transportservices.activity.aboutmonery.UserBlance;
import au.com.symevel.torvonex.transportservices.activity.packageui.AddPackagePreViewActivity;
import au.com.symevel.torvonex.transportservices.activity.packageui.AddPkgActivity;
import au.com.symevel.torvonex.transportservices.activity.packageui.AddPkgTransActivity;
import au.com.symevel.torvonex.transportservices.activity.packageui.BigCargoActivity;
import au.com.symevel.torvonex.transportservices.activity.packageui.NewStartPackingActivity;
import au.com.symevel.torvonex.transportservices.activity.packageui.PkgDetailsActivity;
import au.com.symevel.torvonex.transportservices.activity.packageui.WorkOrderDetailsActivity;
import au.com.symevel.torvonex.transportservices.activity.transshipment.WaitOrderPayNewActivity;
import au.com.symevel.torvonex.transportservices.activity.transshipment.WaitPlaceOrderActivity;
import au.com.symevel.torvonex.transportservices.activity.useraddress.AddressRepoNewActivity;
import au.com.symevel.torvonex.transportservices.activity.useraddress.ReceiverAddressActivity;
import au.com.symevel.torvonex.visacenter.activity.VisaCenterActivity;

import com.jess.arms.bean.BaseEventBusBean;
import com.jess.arms.bean.LoginTokenBean;
import com.jess.arms.integration.EventBusManager;
import com.test.hybirdweblibrary.HbcWebViewManager;

/**
 * 本应用所有页面跳转拦截
 *
 */
public class InMyAppStartUtils {

    private static String[] keyList = {"airticket://index", "address://list", "coupon://list", "readpay://list",
            "message://list", "circle://official_list", "refund://list", "package://", "order://", "ticket://start",
            "ticket://", "helpbuy://", "visa://index", "tenement://index", "purchasing://agency", "flashbuy://index",
            "invite://index", "circle://index", "funcpage://", "dynamic://ship_list"};

    public static boolean checkString(Context context, String content) {
        if (context == null) {
            return false;
        }
        if (TextUtils.isEmpty(content)) {
            return false;
        }
        // Starting an activity from a non-Activity context (a push receiver's) needs a new task.
        if (!(context instanceof Activity)) {
            context = new ContextWrapper(context) {
                @Override
                public void startActivity(Intent intent) {
                    // addFlags keeps any flags the caller already put on the intent and adds the
                    // new-task flag on top.
                    super.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
            };
        }
        // Web addresses are tested before any key, so content holding both an http(s) address and
        // a scheme key always opens as a web page.
        if (content.contains("http://") || content.contains("https://")) {
            new HbcWebViewManager.Builder(context, content, true).create().show();
            return true;
        }
        String key = null;
        for (String s : keyList) {
            if (content.contains(s)) {
                key = s;
                break;
            }
        }
        if(TextUtils.isEmpty(key)){
            return false;
        }
        // Login state is read once per call: a non-empty token from the LoginTokenBean singleton
        // counts as logged in.
        boolean isLogined = !TextUtils.isEmpty(LoginTokenBean.Companion.getInstance().getToken());
        Intent intent;
        switch (key) {
            case "ticket://start":
                // In every login-gated case the destination is not started and false is returned
                // after the login flow opens; this method does not replay the link after login.
                if (!isLogined) {
                    LoginDialog.toLogin();
                    return false;
                }
                intent = new Intent(context, NewStartPackingActivity.class);
                context.startActivity(intent);
                return true;
            case "purchasing://agency":
                intent = new Intent(context, BuyFragmentActivity.class);
                context.startActivity(intent);
                return true;
            case "circle://index":
                intent = new Intent(context, CommunityActivity.class);
                context.startActivity(intent);
                return true;
            case "airticket://index":
                intent = new Intent(context, TicketListNewActivity.class);
                context.startActivity(intent);
                return true;
            case "tenement://index":
                if (!isLogined) {
                    LoginDialog.toLogin();
                    return false;
                }
                intent = new Intent(context, HouseMainActivity.class);
                context.startActivity(intent);
                return true;
            case "flashbuy://index":
                // Starts no screen and does not use the context: it posts a BaseEventBusBean
                // carrying 20000 on the event bus, and whichever subscriber handles that value
                // decides what follows.
                EventBusManager.getInstance().post(new BaseEventBusBean<>(20000));
                return true;
            case "dynamic://ship_list":
                intent = new Intent(context, DynamicActivity.class);
                context.startActivity(intent);
                return true;
            case "invite://index":
                if (!isLogined) {
                    LoginDialog.toLogin();
                    return false;
                }
                intent = new Intent(context, InviteFriendsActivity.class);
                context.startActivity(intent);
                return true;
            case "message://list":
                if (!isLogined) {
                    LoginDialog.toLogin();
                    return false;
                }
                intent = new Intent(context, SystemMessageActivity.class);
                context.startActivity(intent);
                return true;
            case "coupon://list":
                if (!isLogined) {
                    LoginDialog.toLogin();
                    return false;
                }
                intent = new Intent(context, MyCouponNewActivity.class);
                context.startActivity(intent);
                return true;
            case "readpay://list":
                if (!isLogined) {
                    LoginDialog.toLogin();
                    return false;
                }
                intent = new Intent(context, WaitPlaceOrderActivity.class);
                context.startActivity(intent);
                return true;
            case "refund://list":
                if (!isLogined) {
                    LoginDialog.toLogin();
                    return false;
                }
                intent = new Intent(context, UserBlance.class);
                context.startActivity(intent);
                return true;
            case "address://list":
                if (!isLogined) {
                    LoginDialog.toLogin();
                    return false;
                }
                intent = new Intent(context, ReceiverAddressActivity.class);
                context.startActivity(intent);
                return true;
            case "ticket://":
                if (!isLogined) {
                    LoginDialog.toLogin();
                    return false;
                }
                //工单消息
                intent = new Intent(context , WorkOrderDetailsActivity.class);
                intent.putExtra("no", content.substring(key.length()));
                // With a wrapped context this flag is set here and added again by the wrapper.
                // setFlags replaces any flags already on the intent.
                if (!(context instanceof Activity)){
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
                return true;
            case "package://":
                if (!isLogined) {
                    LoginDialog.toLogin();
                    return false;
                }
                //物流消息，
                String substring = content.substring(key.length()).trim();
                intent = new Intent(context, PkgDetailsActivity.class);
                if (!(context instanceof Activity)){
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                if (substring.contains("id")){
                    // substring(3) drops "id" plus one separator character, so "id=42" becomes id
                    // "42" with type "1". substring(7) below drops "mailno" and one character in
                    // the same way and sets type "2".
                    intent.putExtra("id", substring.substring(3).trim());
                    intent.putExtra("type", "1");
                }else if (substring.contains("mailno")){
                    intent.putExtra("id", substring.substring(7).trim());
                    intent.putExtra("type", "2");
                }
                // When neither "id" nor "mailno" appears, the details screen still starts but has
                // no id or type extras.
                context.startActivity(intent);
                return true;
            case "order://":
                if (!isLogined) {
                    LoginDialog.toLogin();
                    return false;
                }
                //转运消息
                String substring1 = content.substring(key.length()).trim();
                intent = new Intent(context, WaitOrderPayNewActivity.class);
                intent.putExtra("key1", substring1);
                if (!(context instanceof Activity)){
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
                return true;
            case "visa://index":
                if (!isLogined) {
                    LoginDialog.toLogin();
                    return false;
                }
                intent = new Intent(context, VisaCenterActivity.class);
                context.startActivity(intent);
                return true;
            default:
                break;
            case "funcpage://":
                //我要寄包、集装箱、技术支持等
                content = content.substring(key.length());
                if (!TextUtils.isEmpty(content)) {
                    switch (content) {
                        case "woyaojibaoguo":
                            if (!isLogined) {
                                LoginDialog.toLogin();
                                return false;
                            }
                            intent = new Intent(context, AddPkgActivity.class);
                            context.startActivity(intent);
                            break;
                        case "jizhuangxiang":
                            intent = new Intent(context, BigCargoActivity.class);
                            context.startActivity(intent);
                            return true;
                        case "freightlist":
                            // This sub-command shows the freight-table address from SharedUtils in
                            // the web view instead of starting an activity.
                            new HbcWebViewManager.Builder(context, SharedUtils.FREIGHT_EXCEL, true).create().show();
                            return true;
                        case "developer":
                            //技术支持
                            intent = new Intent(context, TechnologySupportActivity.class);
                            context.startActivity(intent);
                            break;
                        case "xinbanwoyaoji":
                            intent = new Intent(context, AddPkgTransActivity.class);
                            context.startActivity(intent);
                            break;
                        case "mywarehouse":
                            //我的仓库
                            if (!isLogined) {
                                LoginDialog.toLogin();
                                return false;
                            }
                            intent = new Intent(context, AddressRepoNewActivity.class);
                            context.startActivity(intent);
                            break;
                        case "noviceguide":
                            //新手教程
                            intent = new Intent(context, SendingParcelActivity.class);
                            context.startActivity(intent);
                            break;
                        case "signtoday":
                            //今日签到
                            if (!isLogined) {
                                LoginDialog.toLogin();
                                return false;
                            }
                            intent = new Intent(context, CustomeSignInActivity.class);
                            context.startActivity(intent);
                            break;
                        case "wxtbkefu":
                            //微信客服
                            new HbcWebViewManager.Builder(context, SharedUtils.WECHAT_KF, true).create().show();
                            break;
                        case "cooperation":
                            if (!isLogined) {
                                LoginDialog.toLogin();
                                return false;
                            }
                            intent = new Intent(context, IntentionToCooperateActivity.class);
                            context.startActivity(intent);
                            break;
                        case "takeself_address":
                            intent = new Intent(context, UserdealActivity.class);
                            intent.putExtra("type", "自提点");
                            context.startActivity(intent);
                            break;
                        case "feedback":
                            //意见反馈
                            intent = new Intent(context, FeekBackActivity.class);
                            context.startActivity(intent);
                            break;
                        case "jibaoguoanniu":
                            if (!isLogined) {
                                LoginDialog.toLogin();
                                return false;
                            }
                            intent = new Intent(context, AddPackagePreViewActivity.class);
                            context.startActivity(intent);
                            break;
                    }
                }
                // Reached after every funcpage sub-command, known or unknown, and after an empty
                // one, unless a login check returned false first.
                return true;
            case "helpbuy://":
                //代购订单详情
                if (!isLogined) {
                    LoginDialog.toLogin();
                    return false;
                }
                String orderno = content.substring(key.length());
                intent = new Intent(context, ShoppingDetailsActivity.class);
                intent.putExtra("orderno", orderno);
                intent.putExtra("type", "1");
                context.startActivity(intent);
                return true;
            case "circle://official_list":
                intent = new Intent(context , HbuyWonderful.class);
                intent.putExtra("statustype", "1");
                context.startActivity(intent);
                return true;
        }
        return false;
    }
}
