/*
 * Builds WeChat share requests from ShareContent objects and sends them through one IWXAPI held by
 * a lazily created singleton. Callers get a content object from a getShareContent factory, may
 * change its scene with setShareType, and then pass it to shareByWebchat. That method switches on
 * getShareWay and hands the content to the text, picture, webpage or video sender. Each sender
 * fills a WXMediaMessage, stamps a time-based transaction label and calls sendReq. The picture,
 * webpage and video senders also attach a thumbnail made by one of the two bmpToByteArray
 * overloads.
 */
package au.com.symevel.torvonex.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import au.com.symevel.torvonex.R;

import com.jess.arms.integration.AppManager;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXVideoObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;

/**
 * 微信分享管理类
 * <p>
 */
public class WechatShareManager {

    /**
     * Share-way codes that subclasses return from getShareWay and that shareByWebchat switches on.
     * WECHAT_SHARE_WAY_MINIAPP has no case there, so content of that way drops into the default
     * branch, which does nothing.
     */
    public static final int WECHAT_SHARE_WAY_TEXT = 1;
    public static final int WECHAT_SHARE_WAY_PICTURE = 2;
    public static final int WECHAT_SHARE_WAY_WEBPAGE = 3;
    public static final int WECHAT_SHARE_WAY_VIDEO = 4;
    public static final int WECHAT_SHARE_WAY_MINIAPP = 5;
    /**
     * Scene values taken straight from the SDK request class, so getShareType can be copied into
     * req.scene unchanged. TALK targets a chat session and FRENDS targets the timeline.
     */
    public static final int WECHAT_SHARE_TYPE_TALK = SendMessageToWX.Req.WXSceneSession;
    public static final int WECHAT_SHARE_TYPE_FRENDS = SendMessageToWX.Req.WXSceneTimeline;
    private static WechatShareManager mInstance;
    /**
     * Edge length in pixels of the square thumbnails made in sharePicture, shareVideo and the
     * two-argument bmpToByteArray.
     */
    private static final int THUMB_SIZE = 150;  // 缩略图边长
    private IWXAPI mWXApi;
    private Context mContext;
    /**
     * Each factory stores the last content of its kind here. The senders only read the content
     * passed to them, not these fields.
     */
    private ShareContent mShareContentPicture;
    private ShareContent mShareContentText;
    private ShareContent mShareContentWebpag;
    private ShareContent mShareContentVideo;
    private ShareContent mShareContentMINI;

    /**
     * The first call creates the instance with the application object from AppManager, so the
     * stored context is not tied to any single screen.
     */
    public static WechatShareManager getInstance() {
        if (mInstance == null) {
            mInstance = new WechatShareManager(AppManager.getAppManager().getmApplication());
        }
        return mInstance;
    }

    private WechatShareManager(Context context) {
        mContext = context;
        initWechatShare(mContext);
    }

    /**
     * The API object is created once, with signature checking turned on by the third argument.
     * registerApp runs on every call, but only the constructor calls this method, so it runs once
     * per instance.
     */
    private void initWechatShare(Context context) {
        if (mWXApi == null) {
            mWXApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
        }
        mWXApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * A null argument fails on the first line. Any way code outside 1 to 4 returns without sending
     * anything.
     */
    public void shareByWebchat(ShareContent shareContent) {
        int shareWay = shareContent.getShareWay();
        switch (shareWay) {
            case WECHAT_SHARE_WAY_TEXT:
                shareText(shareContent);
                break;
            case WECHAT_SHARE_WAY_PICTURE:
                sharePicture(shareContent);
                break;
            case WECHAT_SHARE_WAY_WEBPAGE:
                shareWebPage(shareContent);
                break;
            case WECHAT_SHARE_WAY_VIDEO:
                shareVideo(shareContent);
                break;
            default:
                break;
        }
    }

    /**
     * 根据发送文字生成每次发送文字的内容
     *
     * @param text
     * @return
     */
    public ShareContent getShareContentText(String text) {
        // ShareContentText is a non-static inner class, so it is built here through the manager
        // instance. Its share type is always TALK.
        mShareContentText = new ShareContentText(text);
        return mShareContentText;
    }
    /**
     * 根据发送图片生成每次发送图片的内容
     *
     * @param picurl
     * @return
     */
    public ShareContent getShareContentPicture( int picurl, Bitmap bitmap) {
        // Only the bitmap is used when the picture is sent, and sharePicture scales it without a
        // null check, so it must not be null.
        mShareContentPicture = new ShareContentPicture(picurl, bitmap);
        return mShareContentPicture;
    }

    /**
     * 根据标题、分享内容、跳转URL、图片生成每次发送分享的内容
     *
     * @param title
     * @param content
     * @param url
     * @param picurl
     * @return
     */
    public ShareContent getShareContentWebpag(String title, String content, String url, String picurl, Bitmap bitmap) {
        // The scene defaults to TALK. To post to the timeline, call setShareType on the result, or
        // use the six-argument ShareContentWebpage constructor.
        mShareContentWebpag = new ShareContentWebpage(title, content, url, picurl, bitmap);
        return mShareContentWebpag;
    }
    /**
     * 根据视频URL、标题、分享内容生成发送视频分享的内容
     *
     * @param title
     * @param content
     * @return
     */
    public ShareContent getShareContentVideo(String url, String title, String content) {
        // The URL comes first here, while the webpage factory takes title, content and then URL.
        mShareContentVideo = new ShareContentVideo(url, title, content);
        return mShareContentVideo;
    }


    /**
     * Appends the current millisecond count to the type, so "textshare" becomes "textshare"
     * followed by that count, and null gives the count alone. Two requests of the same type in the
     * same millisecond get the same label.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }


    /**
     * 分享文字
     */
    private void shareText(ShareContent shareContent) {
        // The same text goes into both the text object and the message description.
        String text = shareContent.getContent();
        WXTextObject textObject = new WXTextObject();
        textObject.text = text;

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObject;
        msg.description = text;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("textshare");
        req.message = msg;
        req.scene = shareContent.getShareType();
        // 调用api接口，发送数据到微信
        mWXApi.sendReq(req);
    }

    /**
     * The full bitmap is sent as the image. The thumbnail is a separate 150x150 copy that
     * bmpToByteArray recycles, so the caller's bitmap stays usable.
     */
    private  void sharePicture(ShareContent shareContent) {
        final Bitmap bitmap = shareContent.getPicBitmap();
        WXImageObject imageObject = new WXImageObject(bitmap);

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObject;

        // The copy is scaled with filtering on, and then compressed toward 32 KB as JPEG.
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
        msg.thumbData = bmpToByteArray(thumb, 32f, Bitmap.CompressFormat.JPEG);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("imgshareappdata");
        req.message = msg;
        req.scene = shareContent.getShareType();
        mWXApi.sendReq(req);
    }

    /**
     * 按质量逐步压缩图片直到不超过指定KB数，压缩后回收传入的图片
     *
     * @param bitmap
     * @param desiredKB
     * @param format
     * @return 压缩后的图片数据，出错时为null
     */

    public static byte[] bmpToByteArray(Bitmap bitmap, float desiredKB, Bitmap.CompressFormat format) {
        // Returns null if compression throws. The input bitmap is recycled in every outcome that
        // reaches the end, so callers must pass a bitmap they no longer need.
        byte[] picdata = null;
        ByteArrayOutputStream output = null;
        try {
            output = new ByteArrayOutputStream();
            int quality = 80;
            bitmap.compress(format, quality, output);
            int length = output.toByteArray().length;
            double lengthKB = length / 1024.0d;
            // The size is compared after rounding half-up to two decimals. For example, 32.004 KB
            // rounds to 32.00, which is not above a 32 KB limit.
            lengthKB = new BigDecimal(lengthKB).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

            // The first pass compresses again at 80 and gets the same size. Later passes step down
            // to 70, 60 and so on. If 50 KB at 80 is over a 32 KB limit, the loop tries 80, 70, 60
            // and onward until the size fits. After quality 0, quality becomes -10 and the loop
            // ends, so the result can still exceed desiredKB.
            while (lengthKB > desiredKB && quality >= 0) {
                // The buffer is reset first, so each pass measures only the newest encoding.
                output.reset();
                bitmap.compress(format, quality, output);
                length = output.toByteArray().length;
                lengthKB = length / 1024.0d;
                lengthKB = new BigDecimal(lengthKB).setScale(2, BigDecimal.ROUND_HALF_UP)
                        .doubleValue();
                quality -= 10;
            }
            picdata = output.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                output.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Runs after the finally block, so the bitmap is recycled even when compression failed.
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return picdata;
    }
    /**
     * If the thumbnail is missing, a toast is shown but the request is still sent, just without
     * thumbData.
     */
    public void shareWebPage(ShareContent shareContent) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = shareContent.getURL();
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = shareContent.getTitle();
        msg.description = shareContent.getContent();

        Bitmap mThumb = shareContent.getPicBitmap();
        if(mThumb == null){
            Toast.makeText(mContext, "图片不能为空", Toast.LENGTH_SHORT).show();
        }else {
            // The limit here is in bytes, not KB. A 150x150 image rarely fits in 100 bytes, so
            // this usually runs through every JPEG quality step.
            byte[] thumbByte = bmpToByteArray(mThumb, 100);
            msg.thumbData = thumbByte;
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = shareContent.getShareType();
        mWXApi.sendReq(req);
    }

    /**
     * 根据标题、分享内容、跳转URL、图片生成每次发送分享的内容
     *
     * @param title
     * @param content
     * @param url
     * @param picurl
     * @return
     */
    public ShareContent getmShareContentMINI(String title, String content, String url, int picurl, Bitmap bitmap) {
        // Arguments go title, content, URL, an int and a bitmap. shareByWebchat has no branch for
        // this content's way, so passing the result there sends nothing.
        mShareContentMINI = new ShareContentMINI(title, content, url, picurl, bitmap);
        return mShareContentMINI;
    }

    /**
     * The thumbnail always comes from the launcher icon, not from the content, and videoLowBandUrl
     * is the same fixed address for every share.
     */
    private void shareVideo(ShareContent shareContent) {
        WXVideoObject video = new WXVideoObject();
        video.videoUrl = shareContent.getURL();
        video.videoLowBandUrl ="http://vod.example/sample/low_band.mp4";

        WXMediaMessage msg = new WXMediaMessage(video);
        msg.title = shareContent.getTitle();
        msg.description = shareContent.getContent();

        Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_launcher);
        // The icon is scaled to 150x150 here, and the overload below scales it to 150x150 again.
        // Neither bitmap is recycled on this path.
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
        msg.thumbData = WechatShareManager.bmpToByteArray(thumb, 30);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("video");
        req.message = msg;
        req.scene = shareContent.getShareType();
        mWXApi.sendReq(req);
    }

    /**
     * 将Bitmap缩放为缩略图并转换成bytes，按质量逐步压缩以接近指定大小。
     *
     * @param bmp        将要进行分享的图片
     * @param maxBytes   生成数据的最大字节数
     * @return 返回处理过后的可分享图片bytes[]
     */
    public static byte[] bmpToByteArray(Bitmap bmp, int maxBytes) {
        // Always scales to 150x150 without filtering, whatever the input's aspect ratio. Unlike
        // the float overload, it does not recycle anything.
        Bitmap realSizeBitmap = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, false);
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        // PNG ignores the quality value, so this first measurement is lossless. Every later
        // attempt is JPEG.
        realSizeBitmap.compress(Bitmap.CompressFormat.PNG, 100, outStream);
        int options = 100;
        // The loop encodes JPEG at 100, 90 and down to 20, then stops when options reaches 10. If
        // even quality 20 is over maxBytes, that larger result is returned.
        while (outStream.toByteArray().length > maxBytes && options != 10) {
            outStream.reset();
            realSizeBitmap.compress(Bitmap.CompressFormat.JPEG, options, outStream);
            options -= 10;
        }
        return outStream.toByteArray();
    }

    /**
     * The base class holds only the scene, which defaults to a chat session. Subclasses supply the
     * text, URL, bitmap and way code that the senders read.
     */
    public abstract static class ShareContent {

        /**
         * Copied into req.scene by every sender.
         */
        private int shareType = WECHAT_SHARE_TYPE_TALK;

        /**
         * 获取分享的URL地址
         *
         * @return
         */
        public abstract String getURL();

        /**
         * 获取分享的标题
         *
         * @return
         */
        public abstract String getTitle();

        /**
         * 获取分享的内容
         *
         * @return
         */
        public abstract String getContent();

        public abstract String getPictureResource();

        /**
         * sharePicture needs a non-null bitmap here. shareWebPage tolerates null.
         */
        public abstract Bitmap getPicBitmap();

        /**
         * 获取分享的方式
         *
         * @return
         */
        protected abstract int getShareWay();

        public abstract void setBitmap(Bitmap bitmap);

        /**
         * 获取分享的类型。
         * <p/>
         * {@link WechatShareManager#WECHAT_SHARE_TYPE_FRENDS}:朋友圈 <p/>
         * {@link WechatShareManager#WECHAT_SHARE_TYPE_TALK}:好友
         *
         * @return
         */
        public int getShareType() {
            return shareType;
        }

        /**
         * 设置分享的类型。<br/>
         * {@link WechatShareManager#WECHAT_SHARE_TYPE_FRENDS}:朋友圈 <p/>
         * {@link WechatShareManager#WECHAT_SHARE_TYPE_TALK}:好友
         * 默认为{@link WechatShareManager#WECHAT_SHARE_TYPE_TALK}
         *
         * @param shareType
         */
        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

    }

    /**
     * Static nested class, so it can be built without a manager instance. The int resource is kept
     * in a field, while getPictureResource returns a fixed string.
     */
    public static class ShareContentPicture extends ShareContent {

        private int pictureResource;
        private Bitmap bitmap;

        public ShareContentPicture(int pictureResource, Bitmap bitmap) {
            super();
            this.pictureResource = pictureResource;
            this.bitmap = bitmap;

        }

        @Override
        public Bitmap getPicBitmap() {
            return bitmap;
        }

        @Override
        public void setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        @Override
        public String getURL() {
            return null;
        }

        @Override
        public String getTitle() {
            return null;
        }

        @Override
        public String getContent() {
            return null;
        }

        @Override
        public String getPictureResource() {
            return "http://static.example/wx/share/share_us_l.png";
        }

        @Override
        protected int getShareWay() {
            return WECHAT_SHARE_WAY_PICTURE;
        }

    }

    /**
     * Inner class tied to a manager instance. It overrides both scene methods, so its scene is
     * always TALK and setShareType has no effect.
     */
    public class ShareContentText extends ShareContent {

        private String content;

        public ShareContentText(String content) {
            super();
            this.content = content;
        }

        @Override
        public String getURL() {
            return null;
        }

        @Override
        public String getTitle() {
            return null;
        }

        @Override
        public String getContent() {
            return content;
        }

        @Override
        public String getPictureResource() {
            return "http://static.example/wx/share/share_us_l.png";
        }

        @Override
        protected int getShareWay() {
            return WECHAT_SHARE_WAY_TEXT;
        }

        @Override
        public Bitmap getPicBitmap() {
            return null;
        }

        @Override
        public void setBitmap(Bitmap bitmap) {

        }

        @Override
        public int getShareType() {
            return WECHAT_SHARE_TYPE_TALK;
        }

        @Override
        public void setShareType(int shareType) {

        }

    }

    /**
     * Static nested class. The six-argument constructor sets the scene at construction time, so no
     * later setShareType call is needed.
     */
    public  static class ShareContentWebpage extends ShareContent {

        private String url;
        private String title;
        private String content;
        private String pictureResource;
        /**
         * Despite the name, this field holds the Bitmap. The string passed as picurl goes into
         * pictureResource.
         */
        private Bitmap picurl;

        public ShareContentWebpage(String title, String content, String url, String picurl, Bitmap bitmap) {
            super();
            this.title = title;
            this.content = content;
            this.url = url;
            this.pictureResource = picurl;
            this.picurl = bitmap;
        }

        public ShareContentWebpage(final String title, final String content, final String url, final String picurl, final Bitmap bitmap, int type) {
            super();
            this.title = title;
            this.content = content;
            this.url = url;
            this.pictureResource = picurl;
            this.picurl = bitmap;
            setShareType(type);
        }

        @Override
        public String getURL() {
            return url;
        }

        @Override
        public String getTitle() {
            return title;
        }

        @Override
        public String getContent() {
            return content;
        }

        @Override
        public String getPictureResource() {
            return pictureResource;
        }

        @Override
        public Bitmap getPicBitmap() {
            return picurl;
        }

        @Override
        public void setBitmap(Bitmap bitmap) {
            this.picurl = bitmap;
        }

        @Override
        protected int getShareWay() {
            return WECHAT_SHARE_WAY_WEBPAGE;
        }
    }
    /**
     * getPicBitmap returns null and setBitmap ignores its argument. shareVideo builds its own
     * thumbnail instead of reading one from here.
     */
    public class ShareContentVideo extends ShareContent {

        private String url;
        private String title;
        private String content;

        public ShareContentVideo(String url,String title,String content) {
            super();
            this.url = url;
            this.title = title;
            this.content = content;
        }

        @Override
        public String getURL() {
            return url;
        }

        @Override
        public String getTitle() {
            return title;
        }

        @Override
        public String getContent() {
            return content;
        }


        @Override
        public String getPictureResource() {
            return "http://static.example/wx/share/share_us_l.png";
        }

        @Override
        public Bitmap getPicBitmap() {
            return null;
        }

        @Override
        public void setBitmap(Bitmap bitmap) {

        }

        @Override
        protected int getShareWay() {
            return WECHAT_SHARE_WAY_VIDEO;
        }
    }
    /**
     * The one-argument constructor leaves title, content and bitmap null. Because setBitmap
     * ignores its argument, a bitmap can only be given through the five-argument constructor.
     */
    public class ShareContentMINI extends ShareContent {

        private String url;
        private String title;
        private String content;
        private int pictureResource;
        private Bitmap picurl;

        public ShareContentMINI(String url) {
            super();
            this.url = url;
        }

        public ShareContentMINI(String title, String content, String url, int picurl, Bitmap bitmap) {
            super();
            this.title = title;
            this.content = content;
            this.url = url;
            this.pictureResource = picurl;
            this.picurl = bitmap;
        }

        @Override
        public String getURL() {
            return url;
        }

        @Override
        public String getTitle() {
            return title;
        }

        @Override
        public String getContent() {
            return content;
        }

        @Override
        public String getPictureResource() {
            return "http://static.example/wx/share/share_us_l.png";
        }

        @Override
        public Bitmap getPicBitmap() {
            return picurl;
        }

        @Override
        public void setBitmap(Bitmap bitmap) {

        }

        @Override
        protected int getShareWay() {
            return WECHAT_SHARE_WAY_MINIAPP;
        }
    }
}
