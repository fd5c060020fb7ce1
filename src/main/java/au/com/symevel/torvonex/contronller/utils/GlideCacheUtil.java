/*
 * Measures and clears the app's cache storage: getAppCacheSize walks the app cache folder and one
 * caller-named folder recursively and formats the byte total, while clearImageAllCache empties
 * Glide's memory cache at once and deletes disk contents on a new thread. Both methods use the
 * same pair of folders, so a size read after the thread finishes drops toward zero, while a read
 * made before it finishes can still show the old size. The only state is the single shared
 * instance.
 */
package au.com.symevel.torvonex.contronller.utils;

import android.content.Context;

import com.bumptech.glide.Glide;

import java.io.File;
import java.math.BigDecimal;

/**
 * Size and clearing of the app's cache: the app cache folder (which holds Glide's disk cache)
 * plus one extra folder the caller names.
 */
public class GlideCacheUtil {
    private static final GlideCacheUtil INSTANCE = new GlideCacheUtil();

    public static GlideCacheUtil getInstance() {
        return INSTANCE;
    }

    /**
     * Total size as text, e.g. "0.0Byte", "12.5KB", "3.21MB".
     */
    public String getAppCacheSize(Context context, File extraDir) {
        return formatSize(folderSize(context.getCacheDir()) + folderSize(extraDir));
    }

    /**
     * Empties Glide's memory and disk caches, the app cache folder and the extra folder. The disk
     * work runs on a background thread; call it on the main thread.
     */
    public void clearImageAllCache(final Context context, final String extraDirPath) {
        // Glide requires clearMemory on the main thread and clearDiskCache off it, which is why
        // the work is split here.
        Glide.get(context).clearMemory();
        new Thread(new Runnable() {
            @Override
            public void run() {
                Glide.get(context).clearDiskCache();
                // The cache folder itself is kept; only what is inside it is removed.
                deleteContents(context.getCacheDir());
                deleteContents(new File(extraDirPath));
            }
        }).start();
    }

    private static long folderSize(File file) {
        // A null or missing folder counts as 0 bytes, so the extra folder may be absent.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null when a folder cannot be read; that folder is then counted as 0
        // instead of failing.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Children go first because File.delete removes a folder only once it is empty.
            deleteContents(child);
            child.delete();
        }
    }

    private static String formatSize(double size) {
        String[] units = {"KB", "MB", "GB", "TB"};
        if (size / 1024 < 1) {
            // Below 1024 the raw double is printed, e.g. 512 gives "512.0Byte".
            return size + "Byte";
        }
        int unit = -1;
        // Each pass divides by 1024 and moves up one unit, stopping at TB: 3,365,000 bytes becomes
        // 3286.13 (KB), then 3.209 (MB), so the result is "3.21MB".
        while (size / 1024 >= 1 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return new BigDecimal(size).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[unit];
    }
}
