/*
 * Reads a local picture's size from its file header and its EXIF orientation without decoding the
 * pixels, then compares it with the display metrics of the given Context. Every public check and
 * scale starts from getWidthHeight, so each call reads the file again. A file that can't be read
 * gives 0 by 0, which makes every shape test false and every scale getter return 1. Each max scale
 * is always twice the matching min scale.
 */
package com.torvonex.library.tool.image;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.util.DisplayMetrics;

import java.io.IOException;

/**
 * Sizes of a local picture file compared with the screen, for the big-image view's zoom limits.
 */
public class ImageUtil {

    /** Width and height of the picture as shown (turned by its EXIF rotation); 0, 0 if unreadable. */
    private static int[] getWidthHeight(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile returns no bitmap but fills in outWidth,
        // outHeight and outMimeType; the width and height are -1 when the file can't be decoded.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int w = options.outWidth, h = options.outHeight;
        int degree = 0;
        try {
            // The value read is the EXIF orientation tag, not an angle; an unreadable EXIF block
            // leaves it at 0, which counts as not turned.
            degree = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        } catch (IOException ignored) {
        }
        // Only the 90 and 270 orientations swap the sides, e.g. a 4000x3000 file tagged ROTATE_90
        // gives 3000, 4000; Math.max turns the -1 of an undecodable file into 0.
        boolean turned = degree == ExifInterface.ORIENTATION_ROTATE_90 || degree == ExifInterface.ORIENTATION_ROTATE_270;
        return turned ? new int[]{Math.max(h, 0), Math.max(w, 0)} : new int[]{Math.max(w, 0), Math.max(h, 0)};
    }

    private static DisplayMetrics screen(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static boolean isBmpImageWithMime(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // Both MIME spellings a BMP header can report are accepted, ignoring case; an unreadable
        // file has a null mime type and gives false.
        return "image/bmp".equalsIgnoreCase(options.outMimeType) || "image/x-ms-bmp".equalsIgnoreCase(options.outMimeType);
    }

    /** Taller than wide, with a height/width ratio above the screen's (+0.1). */
    public static boolean isLongImage(Context context, String path) {
        int[] wh = getWidthHeight(path);
        DisplayMetrics dm = screen(context);
        // e.g. a 1080x2340 screen gives 2340/1080 + 0.1 ≈ 2.27, so a 1000x2300 picture (2.3) is
        // long and a 1000x2200 one (2.2) is not.
        float phoneRatio = (float) dm.heightPixels / dm.widthPixels + 0.1f;
        return wh[0] > 0 && wh[1] > wh[0] && (float) wh[1] / wh[0] >= phoneRatio;
    }

    /** At least twice as wide as high. */
    public static boolean isWideImage(Context context, String path) {
        int[] wh = getWidthHeight(path);
        // The height check keeps the division off zero; e.g. 3000x1500 (ratio exactly 2) is wide,
        // and 3000x1600 is not.
        return wh[1] > 0 && wh[0] > wh[1] && (float) wh[0] / wh[1] >= 2;
    }

    /** Narrower than the screen. */
    public static boolean isSmallImage(Context context, String path) {
        int[] wh = getWidthHeight(path);
        // Only the width is compared with the screen, in pixels; the height plays no part.
        return wh[0] > 0 && wh[0] < screen(context).widthPixels;
    }

    /** A long picture starts at the screen's width. */
    public static float getLongImageMinScale(Context context, String path) {
        int[] wh = getWidthHeight(path);
        // e.g. a 540-pixel-wide picture on a 1080-pixel-wide screen starts at 2, and a 2160-wide
        // one at 0.5; a zero width falls back to 1 instead of dividing by zero.
        return wh[0] > 0 ? (float) screen(context).widthPixels / wh[0] : 1f;
    }

    public static float getLongImageMaxScale(Context context, String path) {
        return getLongImageMinScale(context, path) * 2;
    }

    /** A double tap on a wide picture fills the screen's height. */
    public static float getWideImageDoubleScale(Context context, String path) {
        int[] wh = getWidthHeight(path);
        // e.g. a 4000x500 picture on a 2340-pixel-high screen gives 4.68; a zero height gives 1.
        return wh[1] > 0 ? (float) screen(context).heightPixels / wh[1] : 1f;
    }

    /** A small picture starts at the screen's width. */
    public static float getSmallImageMinScale(Context context, String path) {
        int[] wh = getWidthHeight(path);
        // Same formula as getLongImageMinScale; for a picture that passes isSmallImage the result
        // is above 1.
        return wh[0] > 0 ? (float) screen(context).widthPixels / wh[0] : 1f;
    }

    public static float getSmallImageMaxScale(Context context, String path) {
        // Always double the min scale, e.g. a min of 2 gives 4.
        return getSmallImageMinScale(context, path) * 2;
    }
}
