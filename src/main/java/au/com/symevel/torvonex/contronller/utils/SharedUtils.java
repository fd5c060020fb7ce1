/*
 * Wraps one private SharedPreferences file, named by SHARED_PATH, with typed get and put helpers
 * for int, long, String and boolean values. It also holds app-wide keys and web addresses used
 * elsewhere, such as the customer-service and freight pages opened from link routing.
 */
package au.com.symevel.torvonex.contronller.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedUtils {
    public static final String LOADING_IMAGE = "loadingImage";
    private static final String SHARED_PATH = "app_share";

    /**
     * 客服地址
     */
    public static final String WECHAT_KF = "http://www.shop-app.example/app/singleweb/kf/";
    /**
     * 运费表
     */
    public static final String FREIGHT_EXCEL = "https://static.shop-app.example/yunfeibaobiao/index.html";
    /**
     * 淘宝js地址的存储键
     */
    public static final String TABAO_JS_URL = "taobao_js";

    /**
     * Every helper goes through this one file, so all keys share a single namespace, and an int
     * and a String stored under the same key overwrite each other.
     */
    public static SharedPreferences getDefaultSharedPreferences(Context context) {
        return context.getSharedPreferences(SHARED_PATH, Context.MODE_PRIVATE);
    }

    public static void putInt(Context context, String key, int data) {
        SharedPreferences.Editor editor = getDefaultSharedPreferences(context).edit();
        editor.putInt(key, data);
        // apply() updates the in-memory copy at once and writes to disk in the background, so a
        // get right after sees the new value even before it is saved.
        editor.apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        return getDefaultSharedPreferences(context).getInt(key, defValue);
    }

    public static void putLong(Context context, String key, long data) {
        SharedPreferences.Editor editor = getDefaultSharedPreferences(context).edit();
        editor.putLong(key, data);
        editor.apply();
    }

    public static long getLong(Context context, String key, long defValue) {
        return getDefaultSharedPreferences(context).getLong(key, defValue);
    }


    public static void putString(Context context, String key, String data) {
        // Only putString ignores a null context; the other helpers call through it and throw a
        // NullPointerException.
        if (context == null) return;
        SharedPreferences.Editor editor = getDefaultSharedPreferences(context).edit();
        editor.putString(key, data);
        editor.apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return getDefaultSharedPreferences(context).getString(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean data) {
        SharedPreferences.Editor editor = getDefaultSharedPreferences(context).edit();
        editor.putBoolean(key, data);
        editor.apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getDefaultSharedPreferences(context).getBoolean(key, defValue);
    }
}
