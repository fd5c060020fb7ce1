/*
 * Asks BitmapFactory for the bounds only, so the size is read without allocating any pixel memory;
 * the options object carries the result back.
 */
package au.com.symevel.torvonex.chatui.util;

import android.graphics.BitmapFactory;

/**
 * Reads a picture file's size without decoding its pixels.
 */
public class BitmapDecoder {

    /** {width, height} of the picture at path; {-1, -1} when it can't be read. */
    public static int[] decodeBound(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Without this flag, decodeFile would decode the full bitmap just to read its size.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return new int[]{options.outWidth, options.outHeight};
    }
}
