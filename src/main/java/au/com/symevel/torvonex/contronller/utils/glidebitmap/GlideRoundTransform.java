/*
 * Glide transformation that centre-crops a picture to the target size and then rounds its corners,
 * both through Glide's TransformationUtils using the bitmap pool. The dp radius is converted to
 * pixels once in the constructor, and equality, hash and disk key all use that pixel value.
 */
package au.com.symevel.torvonex.contronller.utils.glidebitmap;

import android.content.res.Resources;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation: crops the picture to the view (centre crop) and rounds its corners by
 * the given radius in dp.
 */
public class GlideRoundTransform extends BitmapTransformation {
    private static final String ID = "au.com.symevel.torvonex.GlideRoundTransform";
    private final int radiusPx;

    public GlideRoundTransform(int dp) {
        // System resources give the device density without a context; 8dp at density 3 gives 24.5,
        // cast to 24.
        radiusPx = (int) (Resources.getSystem().getDisplayMetrics().density * dp + 0.5f);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping comes first so the corners are rounded at the final size; rounding first would
        // let the crop cut the corners off.
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, cropped, radiusPx);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radiusPx == radiusPx;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radiusPx;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The disk key changes with the radius, so cached images for different radii do not mix.
        messageDigest.update((ID + radiusPx).getBytes(Charset.forName("UTF-8")));
    }
}
