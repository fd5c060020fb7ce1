/*
 * Opens a share dialog holding web-page share content built from a title, description, link and
 * icon URL. A fixed icon URL replaces an empty icon.
 */
package au.com.symevel.torvonex.contronller.util;

import android.app.Activity;
import android.text.TextUtils;

import au.com.symevel.torvonex.dialog.ShareDialog;
import au.com.symevel.torvonex.contronller.utils.CommonUtil;
import au.com.symevel.torvonex.utils.WechatShareManager;

public class PlatformShare {

    /**
     * 微信好友分享
     * @param act
     */
    public static void share(final Activity act,String title,String description,String webpag,String icon){
        if(TextUtils.isEmpty(icon)){
            icon="http://static.shop.example/wx/share/share_us_l.png";
        }
        // When isWxAppInstalledAndSupported returns true, only a toast is shown; the ShareDialog
        // opens only in the false branch.
        if(CommonUtil.isWxAppInstalledAndSupported()){
            HbuyMdToast.makeText("没有微信客户端");
        }else {
            // WechatShareManager builds the content, with null as its final argument.
            new ShareDialog(act).setShareContent(
                    WechatShareManager.getInstance().getShareContentWebpag(title,description,webpag,icon,null))
                    .show();
        }

    }

}
