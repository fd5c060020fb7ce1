package au.com.symevel.torvonex.contronller.listener;

/**
 * 我的界面分享接口
 */
public interface ShareMember {
    //分享
    void share(String sharetitle, String shareContent, String shareUrl);
}
