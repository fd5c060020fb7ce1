/*
 * Saves a bitmap into the device's shared image collection through MediaStore, titling it with a
 * millisecond time stamp so repeated saves get distinct titles.
 */
package au.com.symevel.torvonex.contronller.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.provider.MediaStore;

/**
 * Files the user keeps.
 */
public class FileUtils {

    /**
     * Adds the bitmap to the phone's picture gallery; false when it could not be stored.
     */
    public static boolean saveImageToGallery(Context context, Bitmap bitmap) {
        // insertImage returns the new item's URI, or null when storing fails; a null bitmap
        // short-circuits to false before any write.
        return bitmap != null && MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap,
                "hbuy_" + System.currentTimeMillis(), null) != null;
    }
}
