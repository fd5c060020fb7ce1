/*
 * Throttles clicks: onClick forwards to onMultiClick only when at least 3000 ms have passed since
 * the last forwarded click.
 */
package au.com.symevel.torvonex.contronller.util;

import android.view.View;

//单击事物
public abstract class OnquickClickListener implements View.OnClickListener{
            private static final int MIN_CLICK_DELAY_TIME = 3000;
            /**
             * Static, so one window is shared by every instance: a click on one button suppresses
             * clicks on all other buttons using this class for three seconds.
             */
            private static long lastClickTime;
            @Override
            public void onClick(View v) {
                long currentTime = System.currentTimeMillis();
                if (currentTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
                    lastClickTime = currentTime;
                    onMultiClick(v);
                }
            }
            public abstract void onMultiClick(View v);
        }
