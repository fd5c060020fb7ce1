/*
 * Holds the pinned-contact tag for recent conversations, value 1, alongside static hooks for the
 * notification bar and reconnection.
 */
package au.com.symevel.torvonex.chatui.util;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

public class NIMMessageUtil {

    public static final long RECENT_TAG_STICKY = 1; // 联系人置顶tag

    public static void setNotificationBarVisibility(FragmentActivity activity, RelativeLayout mDisableSendLayout, TextView mDisableTextView, ImageView mNotificationRobot) {
    }

    public static void reconnect() {
    }
}
