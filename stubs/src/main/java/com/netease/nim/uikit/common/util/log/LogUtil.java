// Stand-in for the NetEase IM UIKit (com.netease.nim.uikit.common.util.log): the UIKit's log.
package com.netease.nim.uikit.common.util.log;

import android.util.Log;

public class LogUtil {
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
