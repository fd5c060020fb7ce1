/*
 * Reports whether the device has a connected active network, read from ConnectivityManager;
 * isNetworkAvailable is the same check under a second name.
 */
package au.com.symevel.torvonex.contronller.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Whether the device is online; screens check it before a request and show the "no network" hint
 * otherwise.
 */
public class NetstatueUtils {

    public static boolean hasAvailableNet(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // No active network, or one that is still connecting, gives false; being connected does
        // not prove that the internet is reachable.
        return info != null && info.isConnected();
    }

    public static boolean isNetworkAvailable(Context context) {
        return hasAvailableNet(context);
    }
}
