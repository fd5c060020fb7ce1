/*
 * Wraps third-party libraries for image work: a camera and storage permission request, a picture
 * selector, a Qiniu upload whose key is saved to the profile, and a Qiniu upload token built from
 * MMKV values. It also saves a bitmap or a web picture into the device gallery. The methods are
 * static and independent; only the avatar flow chains steps, going from upload through the
 * user/save request to MMKV and the view.
 */
package au.com.symevel.torvonex.contronller.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;
import android.widget.ImageView;

import au.com.symevel.torvonex.contronller.network.RequestManager;
import au.com.symevel.torvonex.utils.QiniuUploadUtils;

import au.com.symevel.torvonex.utils.SelectGlideEngine;

import com.jess.arms.utils.MmkvUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.utils.UrlSafeBase64;
import com.torvonex.library.ImageLoader;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Picking, saving and uploading pictures.
 */
public class ImageUtil {
    /** How long an upload token made by createQiniuToken stays valid, in seconds. */
    private static final long TOKEN_SECONDS = 3600;

    /**
     * Asks for camera and storage permission with request code 200; the listener hears the answer.
     */
    public static void ApplyPpermission(final Activity activity, PermissionListener listener) {
        AndPermission.with(activity)
                .requestCode(200)
                .permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        // AndPermission's stock dialog explains the request and lets the user
                        // continue or cancel it through rationale.
                        AndPermission.rationaleDialog(activity, rationale).show();
                    }
                })
                .callback(listener)
                .start();
    }

    /**
     * Opens the album (with camera) for up to maxNum compressed pictures; the result comes back to
     * onActivityResult with PictureConfig.CHOOSE_REQUEST (188).
     */
    public static void selectList(Activity activity, int maxNum) {
        // isCamera adds a camera entry to the picker, and compress(true) has the selector compress
        // each picked image before returning it.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(SelectGlideEngine.createGlideEngine())
                .maxSelectNum(maxNum)
                .isCamera(true)
                .compress(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * A Qiniu upload token for the bucket the server handed out (MMKV QINIU_ACCESSKEY,
     * QINIU_SECRETKEY, QINIU_BUCKET), valid for an hour:
     * AK:urlsafe_base64(hmac_sha1(SK, policy)):policy, policy = urlsafe_base64({"scope","deadline"}).
     */
    /**
     * A new avatar: the picture goes up through Qiniu, its key is saved as "avator" through
     * user/save, and the view shows it once saved.
     */
    public static void uploadpicture(final Activity activity, final RequestManager instance, File file, final ImageView view) {
        // Nothing is saved unless the upload succeeds; on failure info.error is toasted and the
        // view, MMKV and profile stay unchanged.
        QiniuUploadUtils.uploadPic(file.getPath(), new QiniuUploadUtils.QiNiuCallback() {
            @Override
            public void onSuccess(final String key) {
                HashMap<String, String> params = new HashMap<>();
                params.put("avator", key);
                instance.requestAsyn("user/save", 1, params, new RequestManager.ReqCallBack<String>() {
                    @Override
                    public void onReqSuccess(String result) {
                        // MMKV and the view change only after the server accepts the key, so a
                        // failed save leaves the old avatar shown. The MMKV entry is spelled
                        // avatar while the request field is avator; keep each spelling.
                        MmkvUtils.encode("avatar", key);
                        ImageLoader.loadCircleImage(view, key);
                    }

                    @Override
                    public void onReqFailed(String errorMsg) {
                        HbuyMdToast.makeText(errorMsg);
                    }
                });
            }

            @Override
            public void onError(String key, ResponseInfo info) {
                HbuyMdToast.makeText(info.error);
            }
        });
    }

    /**
     * The deadline is in Unix seconds, one hour ahead: currentTimeMillis 5,000,500 becomes 5,000
     * by integer division, and adding 3600 gives 8,600. The three MMKV values are read on every
     * call, so new values from the server apply to the next token.
     */
    public static String createQiniuToken() throws Exception {
        String policy = UrlSafeBase64.encodeToString("{\"scope\":\"" + MmkvUtils.decodeString("QINIU_BUCKET")
                + "\",\"deadline\":" + (System.currentTimeMillis() / 1000 + TOKEN_SECONDS) + "}");
        Mac mac = Mac.getInstance("HmacSHA1");
        // The HMAC-SHA1 signs the policy's URL-safe Base64 text, not the raw JSON, so encoding has
        // to come before signing.
        mac.init(new SecretKeySpec(MmkvUtils.decodeString("QINIU_SECRETKEY").getBytes("UTF-8"), "HmacSHA1"));
        String sign = UrlSafeBase64.encodeToString(mac.doFinal(policy.getBytes("UTF-8")));
        return MmkvUtils.decodeString("QINIU_ACCESSKEY") + ":" + sign + ":" + policy;
    }

    /**
     * Writes the bitmap as JPEG to dir/fileName and tells the media scanner; false when it
     * cannot be written (e.g. no storage permission).
     */
    public static boolean SaveAalbumSdcard(Context context, Bitmap bitmap, String dir, String fileName) {
        File folder = new File(dir);
        // A missing folder is created together with its parents; if that fails, nothing is
        // written.
        if (!folder.exists() && !folder.mkdirs()) {
            return false;
        }
        File file = new File(folder, fileName);
        // An existing file with the same name is overwritten. Try-with-resources closes the stream
        // before the media scanner is told, so the scanner sees the complete file.
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return true;
    }

    /**
     * Saves a web page picture to the album: a "data:image/...;base64," text is decoded, any
     * other text is downloaded as a URL. Runs off the main thread and toasts the outcome.
     */
    public static void LoadBase64(final Activity activity, final String picUrl) {
        // A new thread is used because the URL download cannot run on the main thread; HbuyMdToast
        // moves the toast back there.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // bitmap stays null on any failure: bad Base64, a malformed URL, a network error,
                // undecodable bytes, or a null picUrl, since startsWith runs inside the try. All
                // of these lead to the failure toast.
                Bitmap bitmap = null;
                try {
                    if (picUrl.startsWith("data:")) {
                        // The text after the first comma is decoded; without a comma indexOf gives
                        // -1, so the whole text, prefix included, is decoded.
                        byte[] bytes = Base64.decode(picUrl.substring(picUrl.indexOf(',') + 1), Base64.DEFAULT);
                        bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    } else {
                        try (InputStream in = new URL(picUrl).openStream()) {
                            bitmap = BitmapFactory.decodeStream(in);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // insertImage returns null when the gallery does not take the image, which also
                // counts as failure. The title carries the current milliseconds so repeated saves
                // get different titles.
                boolean saved = bitmap != null && MediaStore.Images.Media.insertImage(activity.getContentResolver(),
                        bitmap, "picture" + System.currentTimeMillis(), null) != null;
                HbuyMdToast.makeText(saved ? "图片已保存到相册" : "图片保存失败");
            }
        }).start();
    }
}
