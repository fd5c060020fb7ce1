/*
 * Turns the active connection into a small number code for pages: no network, Wi-Fi, or a mobile
 * generation taken from the radio subtype.
 */
package com.test.hybirdweblibrary.Utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public class HbcNetWorkUtils {
    /**
     * 0 no network, 1 2G, 2 3G, 3 4G or newer, 4 Wi-Fi.
     */
    public static int getNetWorkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network and a network still connecting both give 0.
        if (info == null || !info.isConnected()) {
            return 0;
        }
        // Wi-Fi is checked before the subtype, so it gives 4 whatever the subtype is.
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return 4;
        }
        // Only the listed subtypes are sorted out: LTE gives 3 and EDGE gives 1, while UMTS, HSPA
        // or an unknown subtype fall to the default 2.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return 1;
            case TelephonyManager.NETWORK_TYPE_LTE:
            case TelephonyManager.NETWORK_TYPE_NR:
                return 3;
            default:
                return 2;
        }
    }
}
