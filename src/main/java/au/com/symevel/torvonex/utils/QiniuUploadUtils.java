package au.com.symevel.torvonex.utils;

import au.com.symevel.torvonex.contronller.util.ImageUtil;
import au.com.symevel.torvonex.contronller.utils.AppUtils;

import au.com.symevel.torvonex.nethttp.ConfigConstants;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import org.json.JSONObject;

import android.text.TextUtils;

import au.com.symevel.torvonex.contronller.network.responsebody.ImageViewBody;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Uploads local pictures to Qiniu with the Qiniu SDK, into the bucket the server handed out (see
 * ImageUtil.createQiniuToken). Each picture gets a new key (AppUtils.getFileName); its URL is
 * AppUtils.getConfigInfo() + key. Callbacks come on the main thread.
 */
public class QiniuUploadUtils {
    /** The app's one UploadManager: to the host ConfigConstants.QINIU_UPLOAD_HOST names, if any. */
    public static final UploadManager UPLOAD_MANAGER = ConfigConstants.QINIU_UPLOAD_HOST.isEmpty() ? new UploadManager()
            : new UploadManager(new Configuration.Builder().useHttps(ConfigConstants.QINIU_UPLOAD_HOST.startsWith("https:"))
            .zone(new FixedZone(new String[]{ConfigConstants.QINIU_UPLOAD_HOST.replaceFirst("^https?://", "")})).build());

    /**
     * Uploads one picture; onSuccess gets its key, onError the key and Qiniu's answer.
     */
    public static void uploadPic(String path, final QiNiuCallback callback) {
        String token;
        try {
            token = ImageUtil.createQiniuToken();
        } catch (Exception e) {
            callback.onError(null, ResponseInfo.invalidToken(e.getMessage()));
            return;
        }
        UPLOAD_MANAGER.put(path, AppUtils.getFileName(AppUtils.getApp()), token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                if (info.isOK()) {
                    callback.onSuccess(key);
                } else {
                    callback.onError(key, info);
                }
            }
        }, null);
    }

    /**
     * Uploads the pictures one after another. onSuccess gets their URLs in the same order once
     * all are up; onError the first failure (nothing more is uploaded); onComplete alone is
     * called when the list is empty.
     */
    public static void uploadImageList(List<String> paths, QiNiuCallbackImages callback) {
        if (paths.isEmpty()) {
            callback.onComplete();
            return;
        }
        uploadNext(paths, new ArrayList<String>(), callback);
    }

    private static void uploadNext(final List<String> paths, final List<String> urls, final QiNiuCallbackImages callback) {
        uploadPic(paths.get(urls.size()), new QiNiuCallback() {
            @Override
            public void onSuccess(String key) {
                urls.add(AppUtils.getConfigInfo() + key);
                if (urls.size() == paths.size()) {
                    callback.onSuccess(urls);
                } else {
                    uploadNext(paths, urls, callback);
                }
            }

            @Override
            public void onError(String key, ResponseInfo info) {
                callback.onError(info.error);
            }
        });
    }

    /**
     * Uploads picked pictures (the compressed file when there is one); onSuccess gets them as
     * ImageViewBody with their keys and sizes, in the same order.
     */
    public static void uploadImageList(final List<LocalMedia> medias, final QiNiuCallbackImageBody callback) {
        List<String> paths = new ArrayList<>();
        for (LocalMedia m : medias) {
            paths.add(TextUtils.isEmpty(m.getCompressPath()) ? m.getPath() : m.getCompressPath());
        }
        uploadImageList(paths, new QiNiuCallbackImages() {
            @Override
            public void onSuccess(List<String> urls) {
                List<ImageViewBody> bodies = new ArrayList<>();
                for (int i = 0; i < urls.size(); i++) {
                    bodies.add(new ImageViewBody(medias.get(i).getWidth(), medias.get(i).getHeight(), urls.get(i).substring(AppUtils.getConfigInfo().length())));
                }
                callback.onSuccess(bodies);
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(String msg) {
                callback.onError(msg);
            }
        });
    }

    public interface QiNiuCallbackImageBody {
        void onSuccess(List<ImageViewBody> body);

        void onError(String msg);
    }

    public interface QiNiuCallback {
        void onSuccess(String key);

        void onError(String key, ResponseInfo info);
    }

    public interface QiNiuCallbackImages {
        void onSuccess(List<String> urls);

        void onComplete();

        void onError(String msg);
    }
}
