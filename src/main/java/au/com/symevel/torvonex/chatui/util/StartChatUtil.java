/*
 * Opens a one-to-one chat screen through HomeImActivity with the shared P2P session customization,
 * titled with the given title or, when that is empty, the account's display name from
 * UserInfoHelper.
 */
package au.com.symevel.torvonex.chatui.util;

import android.content.Context;
import android.text.TextUtils;

import com.torvonex.app.HomeImActivity;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

public class StartChatUtil {
    /**
     * 打开单聊界面
     *
     * @param context
     * @param account 对方帐号
     * @param title   标题，为空时使用对方的显示名称
     */
    public static final void StartChatP2P(Context context, String account, String title, String sessionTag, String tag, String shopId) {
        HomeImActivity.start(context, account, NimUIKitImpl.getCommonP2PSessionCustomization(),
                TextUtils.isEmpty(title) ? UserInfoHelper.getUserTitleName(account, SessionTypeEnum.P2P) : title);
    }
}
