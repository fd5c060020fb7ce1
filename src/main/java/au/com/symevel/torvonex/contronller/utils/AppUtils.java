/*
 * Static helpers shared across screens: starting pages, routes and system intents, throttling
 * repeated clicks, reading package info, formatting server timestamps, keeping the signed-in
 * account and app config, and styling the status bar. Account data goes to two stores, MMKV
 * through MmkvUtils and SharedUtils. keepLogIn writes both, and clearUserData edits only the
 * SharedUtils one. getUseInfo chains a request, keepLogIn, an EventBus post and closing the page.
 * The only mutable state is lastClickTime, shared by every caller of isNotFastClick.
 */
package au.com.symevel.torvonex.contronller.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import au.com.symevel.torvonex.MyApplication;
import au.com.symevel.torvonex.contronller.network.RequestManager;
import au.com.symevel.torvonex.contronller.network.responsebody.DeliveryDoorBody;
import au.com.symevel.torvonex.contronller.util.HbuyMdToast;
import au.com.symevel.torvonex.loginregister.MainActivity;
import au.com.symevel.torvonex.model.LoginResponse;
import au.com.symevel.torvonex.utils.SelectGlideEngine;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.bean.BaseEventBusBean;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.EventBusManager;
import com.jess.arms.utils.MmkvUtils;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * App-wide helpers: navigation, customer service, time texts, the saved config, status bar.
 */
public class AppUtils {
    /** The service hotline (as on the contact dialog). */
    private static final String SERVICE_PHONE = "400 000 0000";
    /** Route of the customer service list (CustomerServiceTeamActivity). */
    private static final String KEFU_ROUTE = "/app/CustomerServiceActivity";
    /** Zone of the server's wall-clock times. */
    private static final TimeZone SERVER_ZONE = TimeZone.getTimeZone("GMT+08:00");
    /**
     * Starts at 0, so the first click always passes. It is static, so a click that passes anywhere
     * in the app blocks clicks on every other button for the interval.
     */
    private static long lastClickTime;

    /** The running Application, for helpers that are called without a context (the framework's AppManager keeps it). */
    public static Application getApp() {
        return AppManager.getAppManager().getmApplication();
    }

    public static void showActivity(Activity activity, Class<?> cls) {
        activity.startActivity(new Intent(activity, cls));
    }

    /** True when at least 1 s passed since the last click that got through. */
    public static boolean isNotFastClick() {
        return isNotFastClick(1000);
    }

    /** True when at least intervalMs passed since the last click that got through. */
    public static boolean isNotFastClick(int intervalMs) {
        long now = System.currentTimeMillis();
        // Example: with a 1000 ms interval, clicks at 10 000 and 10 400 ms give true and then
        // false. The rejected click does not move lastClickTime, so a click at 11 000 passes.
        if (now - lastClickTime < intervalMs) {
            return false;
        }
        lastClickTime = now;
        return true;
    }

    public static int getColor(Context context, int colorId) {
        return ContextCompat.getColor(context, colorId);
    }

    public static int getVersionCode(Context context) {
        return packageInfo(context).versionCode;
    }

    public static String getVersionName(Context context) {
        return packageInfo(context).versionName;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is always installed, so NameNotFoundException is rethrown
            // unchecked and callers need not handle it.
            throw new IllegalStateException(e);
        }
    }

    /** Opens the download page in the browser. */
    public static void goToDownload(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // FLAG_ACTIVITY_NEW_TASK is needed because the intent starts from the Application context,
        // which has no task of its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getApp().startActivity(intent);
    }

    /** Opens the dialer with the service hotline filled in. */
    public static void MakePhoneCall(Activity activity) {
        // ACTION_DIAL only fills in the dialer and needs no call permission; the user places the
        // call.
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + SERVICE_PHONE)));
    }

    /** The customer service list, to pick an agent and chat. */
    public static void goChat(Context context) {
        goKefu(context, "在线客服");
    }

    /** The customer service list, from the buying-service pages. */
    public static void goChatByBuy(Context context) {
        goKefu(context, "代购客服");
    }

    /** The customer service list under the given title (e.g. "签证咨询客服"). */
    public static void goChatByTicket(Context context, String title) {
        goKefu(context, title);
    }

    private static void goKefu(Context context, String title) {
        // Every goChat variant ends here and differs only in the title extra; type is always 0.
        // Navigating with the given context starts the page from it.
        ARouter.getInstance().build(KEFU_ROUTE).withString("titleString", title).withInt("type", 0).navigation(context);
    }

    /**
     * Shows the pictures (URLs) full screen, starting at index; swipe between them.
     */
    public static void enterPhotoDetailed(Activity activity, String[] urls, int index) {
        List<LocalMedia> medias = new ArrayList<>();
        // Each URL becomes a LocalMedia holding only its path, which the preview then loads
        // through the Glide engine.
        for (String url : urls) {
            LocalMedia media = new LocalMedia();
            media.setPath(url);
            medias.add(media);
        }
        PictureSelector.create(activity).themeStyle(com.luck.picture.lib.R.style.picture_default_style)
                .isNotPreviewDownload(true)
                .loadImageEngine(SelectGlideEngine.createGlideEngine())
                .openExternalPreview(index, medias);
    }

    /**
     * Saves what the layout shows (e.g. the support QR card) to the album, once its picture has
     * loaded, and toasts the outcome.
     */
    public static void SaveImageToSysAlbum(Activity activity, ImageView image, View layout) {
        // A layout of width 0 has not been measured yet and would make createBitmap throw. An
        // empty ImageView means the picture has not loaded, so the card would be saved without it.
        if (image.getDrawable() == null || layout.getWidth() == 0) {
            HbuyMdToast.makeText("图片保存失败");
            return;
        }
        // Drawing the layout onto an ARGB_8888 bitmap of its current size captures it with its
        // children as it appears on screen.
        Bitmap bitmap = Bitmap.createBitmap(layout.getWidth(), layout.getHeight(), Bitmap.Config.ARGB_8888);
        layout.draw(new Canvas(bitmap));
        HbuyMdToast.makeText(FileUtils.saveImageToGallery(activity, bitmap) ? "图片已保存到相册" : "图片保存失败");
    }

    /**
     * A new name for a picture to upload: the user id and the time, e.g.
     * "hbuy_1024_1700000000000.jpg".
     */
    public static String getFileName(Context context) {
        // The uid comes from SharedUtils, so with no signed-in user the id part is empty. The
        // millisecond time keeps names apart between uploads, but two calls in the same
        // millisecond give the same name.
        return "hbuy_" + SharedUtils.getString(context, "uid", "") + "_" + System.currentTimeMillis() + ".jpg";
    }

    /** Keeps the app config (legacy common/config data) as JSON. */
    public static void saveConfigInfo(Context context, Object config) {
        // Gson serialises whatever object is passed. getConfigInfo later reads only the img_url
        // key, so that key must be present for it to find a host.
        SharedUtils.putString(context, "config_info", new Gson().toJson(config));
    }

    /**
     * The picture host of the saved config ("img_url"), the prefix that turns an uploaded
     * picture's key into its URL; "" before any config was saved.
     */
    public static String getConfigInfo() {
        // Uses the Application from getApp because the method takes no context.
        String json = SharedUtils.getString(getApp(), "config_info", "");
        try {
            // A stored string that is not a JSON object falls into the catch and gives "". A
            // missing key gives "" through optString.
            return TextUtils.isEmpty(json) ? "" : new JSONObject(json).optString("img_url");
        } catch (Exception e) {
            return "";
        }
    }

    /** Keeps the user's warehouse (receiving) address as JSON. */
    public static void saveUserAddressT(Context context, Object address) {
        SharedUtils.putString(context, "user_address", new Gson().toJson(address));
    }

    /** Forgets the signed-in user kept in SharedUtils (the MMKV copy is cleared by the login page). */
    public static void clearUserData(Context context) {
        // Removes all the keys in one edit and commits them with apply in the background. Fields
        // that keepLogIn writes only to MMKV, such as email or phonecode, are not touched here.
        SharedUtils.getDefaultSharedPreferences(context).edit()
                .putBoolean("userisligin", false)
                .remove("user_token").remove("username").remove("uid").remove("avatar").remove("phone")
                .remove("nickname").remove("unionid").remove("sex")
                .apply();
    }

    /**
     * After CompleteActivity's pages bound a third-party account and kept its token (type 2): gets the account with
     * that token (legacy user/getinfo, whose answer carries it as "user" beside the warehouse addresses), keeps it as
     * LoginFragment.save() does (keepLogIn), tells the screens to reload their user data (EventBus 9999) and closes
     * the page; with no screen left under it (a first run), the main screen follows, as after a log-in.
     */
    public static void getUseInfo(FragmentActivity activity, int type) {
        RequestManager.getInstance(activity).requestAsyn("user/getinfo", 3, null, new RequestManager.ReqCallBack<String>() {
            @Override
            public void onReqSuccess(String result) {
                JSONObject answer = null;
                try {
                    // A body that is not JSON leaves answer null. That path then toasts the
                    // generic failure text instead of throwing.
                    answer = new JSONObject(result);
                } catch (JSONException ignored) {
                }
                // Success needs status 1 and a user object. Otherwise the server's msg is shown,
                // with the generic text as a fallback.
                JSONObject user = answer == null || answer.optInt("status") != 1 ? null : answer.optJSONObject("user");
                if (user == null) {
                    HbuyMdToast.makeText(answer == null ? "获取用户资料失败" : answer.optString("msg", "获取用户资料失败"));
                    return;
                }
                // Gson maps the user object onto LoginResponse by its field names, so keys the
                // class does not declare are dropped.
                keepLogIn(activity, new Gson().fromJson(user.toString(), LoginResponse.class));
                // Posted after the account is kept, so screens that reload on event 9999 read the
                // new values.
                EventBusManager.getInstance().post(new BaseEventBusBean<>(9999));
                // isTaskRoot is true when this page is the only one in its task. Starting
                // MainActivity before finish keeps the user in the app instead of closing it.
                if (activity.isTaskRoot()) {
                    activity.startActivity(new Intent(activity, MainActivity.class));
                }
                activity.finish();
            }

            @Override
            public void onReqFailed(String errorMsg) {
                HbuyMdToast.makeText(errorMsg);
            }
        });
    }

    /** Keeps a logged-in account as the log-in does (LoginFragment.save): logs its IM account in and stores its fields. */
    public static void keepLogIn(Context context, LoginResponse bean) {
        // The IM login runs asynchronously and does not hold up the rest. The fields below are
        // saved whether it succeeds or fails, and failures are only logged.
        NimUIKit.login(new LoginInfo(bean.getUid(), bean.getWyImToken()), new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
            }

            @Override
            public void onFailed(int code) {
                LogUtil.e("--------------", "----------" + code);
            }

            @Override
            public void onException(Throwable exception) {
                LogUtil.e("-----------", "-----" + exception.getMessage());
            }
        });
        // MMKV gets the fuller account, including fields the SharedUtils copy never holds, such as
        // phonecode, email, wxAccount and fbid.
        MmkvUtils.encode("imToken", bean.getWyImToken());
        MmkvUtils.encode("uid", bean.getUid());
        MmkvUtils.encode("phone", bean.getUserPhone());
        MmkvUtils.encode("phonecode", bean.getPhoneCode());
        MmkvUtils.encode("avatar", bean.getAvator());
        MmkvUtils.encode("userName", bean.getUserName());
        MmkvUtils.encode("unionid", bean.getUnionId());
        MmkvUtils.encode("email", bean.getEmail());
        MmkvUtils.encode("wxAccount", bean.getWxAccount());
        MmkvUtils.encode("ADDPKG", bean.isWarehouseAgreement());
        // id is written only when the server sent one, so an earlier id survives a response
        // without it.
        if (!TextUtils.isEmpty(bean.getUserId())) {
            MmkvUtils.encode("id", bean.getUserId());
        }
        MmkvUtils.encode("fbid", bean.getFbId());
        MmkvUtils.encode("userisligin", true);
        // The SharedUtils copy is the subset that clearUserData removes. Its user_token holds the
        // IM token.
        SharedUtils.putBoolean(context, "userisligin", true);
        SharedUtils.putString(context, "user_token", bean.getWyImToken());
        SharedUtils.putString(context, "username", bean.getUserName());
        SharedUtils.putString(context, "uid", bean.getUid());
        SharedUtils.putString(context, "avatar", bean.getAvator());
        SharedUtils.putString(context, "phone", bean.getUserPhone());
        MmkvUtils.encode("isFirstProfile", bean.isFirstProfile());
    }

    /**
     * Now in ms, shifted so that it reads as the server's (GMT+8) wall-clock time in the
     * phone's zone; equals the real time on a phone set to GMT+8.
     */
    public static long changeZoneTime() {
        long now = System.currentTimeMillis();
        // Example: on a phone at GMT+10, an instant t gives t + 8 h − 10 h = t − 2 h, so
        // formatting in the phone's zone shows the GMT+8 clock. Both offsets include daylight
        // saving at that instant.
        return now + SERVER_ZONE.getOffset(now) - TimeZone.getDefault().getOffset(now);
    }

    /** "HH:mm" of a timestamp in seconds; "" when it is not a number. */
    public static String Hourmin(String seconds) {
        return formatSeconds(seconds, "HH:mm");
    }

    /** "yyyy-MM-dd HH:mm:ss" of a timestamp in seconds; "" when it is not a number. */
    public static String YMDHMS(String seconds) {
        return formatSeconds(seconds, "yyyy-MM-dd HH:mm:ss");
    }

    /** "yyyy-MM-dd" of a timestamp in seconds; "" when it is not a number. */
    public static String getTime(String seconds) {
        return formatSeconds(seconds, "yyyy-MM-dd");
    }

    /** "yyyy-MM-dd HH:mm" of the date. */
    public static String getTime(Date date) {
        // Builds a new SimpleDateFormat on each call, because instances of that class are not
        // thread-safe to share.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(date);
    }

    private static String formatSeconds(String seconds, String pattern) {
        try {
            // Seconds are multiplied by 1000 for Date, and trim lets padded strings parse. Null,
            // blank or non-numeric input throws inside the try and gives "". Dates are formatted
            // in the phone's zone.
            return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(Long.parseLong(seconds.trim()) * 1000));
        } catch (Exception e) {
            return "";
        }
    }

    /** A duration in ms as hours and minutes, e.g. 7_200_000 gives "2小时0分". */
    public static String formatTimes(long ms) {
        long minutes = ms / 60000;
        // Integer division drops leftover seconds: 5 400 000 ms is 90 minutes, shown as 1 hour and
        // 30 minutes.
        return minutes / 60 + "小时" + minutes % 60 + "分";
    }

    /** Decodes Base64 text (a pasted share command) to UTF-8 text; "" when it is not Base64. */
    public static String BASEout(String base64) {
        try {
            // Invalid Base64 makes decode throw IllegalArgumentException, which is caught here.
            // Valid Base64 of bytes that are not UTF-8 still decodes, with replacement characters.
            return new String(Base64.decode(base64, Base64.DEFAULT), Charset.forName("UTF-8"));
        } catch (IllegalArgumentException e) {
            return "";
        }
    }

    /** The first part of content that matches regex, "" when none does. */
    public static String matcherRegex(String regex, String content) {
        // The regex is compiled on every call, and an invalid pattern throws
        // PatternSyntaxException to the caller. find returns only the leftmost match.
        Matcher matcher = Pattern.compile(regex).matcher(content);
        return matcher.find() ? matcher.group() : "";
    }

    /** Colours the status bar, e.g. "#ffffff". */
    public static void updateStatusBarColor(String color, Window window) {
        // Translucent status must be cleared and the bar-background flag set for setStatusBarColor
        // to show. Color.parseColor throws IllegalArgumentException for a string it cannot read.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.parseColor(color));
    }

    /** Dark status bar icons (for a light bar) or light ones. */
    public static void setDarkStatusIcon(boolean dark, Window window) {
        View decor = window.getDecorView();
        // Reads the current flags first so other system UI flags stay as they are; only the
        // light-status-bar bit changes.
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /** Shows the count of new messages (MyApplication.MESSAGE_COUNT, raised by pushes) on the badge; hidden at 0. */
    public static void initNewMessage(TextView badge) {
        int count = MyApplication.MESSAGE_COUNT;
        // The count is read once, so the badge does not follow later changes until this is called
        // again.
        badge.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        badge.setText(String.valueOf(count));
    }

    /**
     * The parcels of a package/get_mb_package answer that wait at the warehouse for the door
     * delivery (status "7", 到仓库) when isDelivery, else the others.
     */
    public static List<DeliveryDoorBody.DataBean> getisDelivery(List<DeliveryDoorBody.DataBean> list, boolean isDelivery) {
        List<DeliveryDoorBody.DataBean> out = new ArrayList<>();
        // Comparing the test with isDelivery lets one loop serve both lists. Status "7" goes to
        // the true list, and any other status, null included, goes to the false list.
        for (DeliveryDoorBody.DataBean bean : list) if ("7".equals(bean.getStatus()) == isDelivery) out.add(bean);
        return out;
    }
}
