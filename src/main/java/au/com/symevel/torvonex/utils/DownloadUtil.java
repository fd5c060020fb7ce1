/*
 * Fetches a file over OkHttp into a chosen directory while reporting percentage progress to a
 * listener, then opens the system package installer on the last file fetched, exposed through a
 * FileProvider URI. get() returns one lazily built instance, whose single OkHttpClient runs every
 * download. Because lastDownload is set only after a complete, successful copy, installApk does
 * something only after a download has succeeded in this process.
 */
package au.com.symevel.torvonex.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads the app update (an apk) with progress, and installs the last one downloaded.
 */
public class DownloadUtil {
    /** Authority of the app's FileProvider, through which the installer reads the apk. */
    private static final String FILE_PROVIDER = "au.com.symevel.torvonex.FileProvider";
    private static DownloadUtil instance;
    /**
     * Static, so it is shared across instances. It stays null until a download succeeds, and a
     * failed download leaves the previous value in place.
     */
    private static File lastDownload;
    private final OkHttpClient client = new OkHttpClient();

    public static DownloadUtil get() {
        if (instance == null) {
            instance = new DownloadUtil();
        }
        return instance;
    }

    /**
     * Downloads url into dir/fileName on OkHttp's thread; the listener hears the progress (0-100),
     * then success with the file or failure. Callbacks come off the main thread.
     */
    public void download(String url, final String dir, final String fileName, final OnDownloadListener listener) {
        // Asynchronous: every listener call below runs on OkHttp's dispatcher thread, so UI work
        // in the listener has to be posted to the main thread.
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onDownloadFailed(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Opening the FileOutputStream creates the file before the status is checked, so
                // the catch must delete it on any failure, HTTP errors included.
                File file = new File(dir, fileName);
                // Try-with-resources closes out, in and body in reverse order, on both success and
                // failure, before the outcome is reported.
                try (ResponseBody body = response.body();
                     InputStream in = body.byteStream();
                     FileOutputStream out = new FileOutputStream(file)) {
                    // A non-2xx answer is turned into an exception so that it goes through the
                    // same delete-and-report path as an I/O error.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // contentLength is -1 when the server sends no length. In that case no
                    // progress is reported, only success or failure.
                    long total = body.contentLength();
                    long done = 0;
                    byte[] buf = new byte[8192];
                    int len;
                    while ((len = in.read(buf)) != -1) {
                        out.write(buf, 0, len);
                        done += len;
                        if (total > 0) {
                            // Multiplying before dividing keeps integer precision, and long
                            // arithmetic avoids overflow. For example, 4096 of 16384 bytes gives
                            // 409600 / 16384 = 25.
                            listener.onDownloading((int) (done * 100 / total));
                        }
                    }
                } catch (Exception e) {
                    // An exception thrown by the listener's onDownloading also lands here,
                    // deleting the file and reporting failure.
                    file.delete();
                    listener.onDownloadFailed(e);
                    // Returns so that success is not reported after a failure.
                    return;
                }
                // Recorded only after the streams are closed, so installApk never sees a
                // half-written file.
                lastDownload = file;
                listener.onDownloadSuccess(file);
            }
        });
    }

    /**
     * Opens the system installer for the apk downloaded last; nothing happens before a download.
     */
    public static void installApk(Activity activity) {
        if (lastDownload == null) {
            return;
        }
        // The authority must match a provider declared by the app whose paths cover the download
        // directory. Otherwise getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(activity, FILE_PROVIDER, lastDownload);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // The read grant lets the installer open the content URI. NEW_TASK starts it in a task of
        // its own.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    public static int getAppVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package should always be found, so a miss is rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }

    public interface OnDownloadListener {
        void onDownloadSuccess(File file);

        void onDownloading(int progress);

        void onDownloadFailed(Exception e);
    }
}
