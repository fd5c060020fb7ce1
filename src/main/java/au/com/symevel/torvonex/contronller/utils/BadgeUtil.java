/*
 * Chooses a path by maker from Build.MANUFACTURER, lower-cased and empty when absent, both for the
 * launcher badge count and for a shake threshold. setBadgeCount looks up the app's launch
 * component once, then tries one of three mechanisms. Any exception is printed and swallowed, so a
 * phone that supports none simply shows no badge.
 */
package au.com.symevel.torvonex.contronller.utils;

import android.app.Notification;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

/**
 * The unread count on the launcher icon, which each phone maker sets its own way, and other
 * per-maker settings.
 */
public class BadgeUtil {

    private static String maker() {
        return Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
    }

    /**
     * Acceleration (m/s², x axis) above which a shake counts on this phone: Xiaomi and Huawei
     * sensors read higher, so they need a harder shake.
     */
    public static int checkWhatPhone() {
        String maker = maker();
        return maker.contains("xiaomi") || maker.contains("huawei") || maker.contains("honor") ? 19 : 15;
    }

    /**
     * Shows count on the app icon. Xiaomi reads it from the notification being posted (when one
     * is given); Huawei/Honor through their launcher's provider; Samsung, LG, HTC, Sony and
     * others through the BADGE_COUNT_UPDATE broadcast.
     */
    public static void setBadgeCount(Notification notification, Context context, int count) {
        String maker = maker();
        // The launch component names the activity the badge belongs to. It is null for a package
        // with no launcher entry, and then the broadcast path is skipped.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ComponentName launcher = launch == null ? null : launch.getComponent();
        try {
            if (maker.contains("xiaomi")) {
                if (notification != null) {
                    // The count is set by reflection on the extraNotification field of the
                    // notification instance, so it takes effect only with that notification. With
                    // no notification given, nothing is set.
                    Object extra = notification.getClass().getDeclaredField("extraNotification").get(notification);
                    extra.getClass().getDeclaredMethod("setMessageCount", int.class).invoke(extra, count);
                }
            } else if (maker.contains("huawei") || maker.contains("honor")) {
                Bundle extra = new Bundle();
                extra.putString("package", context.getPackageName());
                // An empty class name is sent when no launch activity was found.
                extra.putString("class", launcher == null ? "" : launcher.getClassName());
                extra.putInt("badgenumber", count);
                context.getContentResolver().call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"),
                        "change_badge", null, extra);
            } else if (launcher != null) {
                Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
                intent.putExtra("badge_count", count);
                intent.putExtra("badge_count_package_name", context.getPackageName());
                intent.putExtra("badge_count_class_name", launcher.getClassName());
                context.sendBroadcast(intent);
            }
        } catch (Exception e) {
            // Reflection, security and provider errors all end here, so callers never see a
            // failure.
            e.printStackTrace();
        }
    }
}
