/*
 * Shows a floating WindowText over an activity only when AppConfig.DEBUG_ENABLE was true at class
 * load; otherwise both methods do nothing.
 */
package au.com.symevel.torvonex.contronller.util;

import android.app.Activity;

import au.com.symevel.torvonex.contronller.widget.supermeview.WindowText;

//测试模式下的悬浮信息窗
public class OpenDebugModei {
    private static boolean DEBUG = AppConfig.DEBUG_ENABLE;
    private static WindowText mInfoText;

    public static void startWindowText(Activity mContext){
        if(DEBUG){
            // Each call replaces the stored reference, so closeWindowText hides only the most
            // recently created window.
            mInfoText = new WindowText(mContext);
        }
    }

    public static void closeWindowText(){
        if(DEBUG){
            if(mInfoText!=null)mInfoText.hideInfoText();
        }
    }

}
