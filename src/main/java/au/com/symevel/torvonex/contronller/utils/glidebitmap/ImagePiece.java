/*
 * Plain mutable holder with public fields and no checks; whoever cuts the picture fills both
 * fields.
 */
package au.com.symevel.torvonex.contronller.utils.glidebitmap;

import android.graphics.Bitmap;

/**
 * One piece of a picture cut into a grid: its place (row by row from 0) and its pixels.
 */
public class ImagePiece {
    public int index;
    public Bitmap bitmap;
}
