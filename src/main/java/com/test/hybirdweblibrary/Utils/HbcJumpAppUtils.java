/*
 * All the work happens in the constructor: it asks the package manager for the launch Intent of
 * pkgName and starts it, or shows a short toast when there is none.
 */
package com.test.hybirdweblibrary.Utils;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

/**
 * Starts the app with the given package name, or says it is not installed.
 */
public class HbcJumpAppUtils {
    public HbcJumpAppUtils(Activity activity, String pkgName) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(pkgName);
        // null comes back when the package is not installed or has no launcher activity, and both
        // cases show the toast.
        if (intent != null) {
            activity.startActivity(intent);
        } else {
            Toast.makeText(activity, "未安装该应用", Toast.LENGTH_SHORT).show();
        }
    }
}
