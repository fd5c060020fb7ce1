/*
 * Static helpers any screen can call without setup: dp-to-pixel and screen-height reads from the
 * context's display metrics, colour and drawable lookups through ContextCompat, forgiving number
 * parsing, showing and hiding the soft keyboard, and starting a WeChat sign-in through the
 * WXManager singleton. No state is kept between calls; each method reads what it needs from the
 * context it is given.
 */
package au.com.symevel.torvonex.contronller.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;

import com.tencent.mm.opensdk.modelmsg.SendAuth;

/**
 * Small conversions, resources, the soft keyboard and WeChat sign-in.
 */
public class CommonUtil {

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel instead of truncating: 3dp at
        // density 1.5 is 4.5, plus 0.5 is 5.0, cast to 5; 10dp at 2.625 is 26.25, plus 0.5 is
        // 26.75, cast to 26.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getColor(Context context, int colorId) {
        return ContextCompat.getColor(context, colorId);
    }

    public static Drawable getDrawable(Context context, int drawableId) {
        return ContextCompat.getDrawable(context, drawableId);
    }

    /** The number in the text, 0 when it is empty or not a number. */
    public static int toInt(String text) {
        try {
            // trim lets " 42 " parse as 42; a null text throws NullPointerException and an
            // out-of-range value such as "3000000000" throws NumberFormatException, and the catch
            // turns both into 0.
            return Integer.parseInt(text.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /** The number in the text, 0 when it is empty or not a number. */
    public static double toDouble(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static void showSoftInput(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard's current state, so calling this while the keyboard
        // is already up can hide it instead.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    public static void hideSoftInput(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The window token ties the request to the window holding the view; flags 0 hides the
        // keyboard however it was shown.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * True when WeChat can NOT be used: every caller then shows "没有微信客户端" and stops.
     */
    public static boolean isWxAppInstalledAndSupported() {
        return !WXManager.instance().isWXAppInstalled();
    }

    /**
     * Asks WeChat for a sign-in code; the answer comes back through WXEntryActivity as an
     * EventBus SendAuth.Resp.
     */
    public static void wxLogin() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // The state value is returned unchanged with the response, so the reply can be matched to
        // this request.
        req.state = "hbuy_wx_login";
        WXManager.instance().sendReq(req);
    }
}
