/*
 * Glide bitmap transformation that blurs a picture: it draws the source scaled down by sampling
 * into a pooled bitmap, then runs the RenderScript intrinsic blur over that small copy in place
 * and returns it. Blurring the smaller copy costs less, and the view scaling it back up widens the
 * blur further. equals, hashCode and updateDiskCacheKey all depend on radius and sampling, so
 * Glide caches results separately for each pair.
 */
package au.com.symevel.torvonex.contronller.utils.glidebitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

import au.com.symevel.torvonex.contronller.utils.AppUtils;

/**
 * Glide transformation that blurs the picture (e.g. the profile page background): it is first
 * shrunk by sampling, then blurred with the given radius (1-25) by RenderScript.
 */
public class BlurTransformation123 extends BitmapTransformation {
    private static final String ID = "au.com.symevel.torvonex.BlurTransformation123";
    private final int radius;
    private final int sampling;

    public BlurTransformation123(int radius, int sampling) {
        this.radius = radius;
        this.sampling = sampling;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Integer division: a 1080x720 source with sampling 4 gives 270x180; sampling 0 throws
        // ArithmeticException.
        int width = toTransform.getWidth() / sampling;
        int height = toTransform.getHeight() / sampling;
        // At least 1 pixel per side, since a bitmap cannot be 0 wide, e.g. a 3-pixel-wide source
        // with sampling 4.
        Bitmap bitmap = pool.get(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Scaling the canvas shrinks the full-size draw into the smaller bitmap; the filter flag
        // smooths the downscale.
        canvas.scale(1f / sampling, 1f / sampling);
        canvas.drawBitmap(toTransform, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));

        Context context = AppUtils.getApp();
        // AppUtils.getApp supplies the context RenderScript needs, since transform receives none.
        RenderScript rs = RenderScript.create(context);
        try {
            Allocation input = Allocation.createFromBitmap(rs, bitmap);
            Allocation output = Allocation.createTyped(rs, input.getType());
            ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            blur.setInput(input);
            // ScriptIntrinsicBlur accepts radii above 0 and up to 25; a value outside that range
            // throws here.
            blur.setRadius(radius);
            blur.forEach(output);
            // The blurred pixels are copied back into the same small bitmap, which is what Glide
            // receives.
            output.copyTo(bitmap);
        } finally {
            // destroy in finally releases the RenderScript context even when a step throws.
            rs.destroy();
        }
        return bitmap;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlurTransformation123 && ((BlurTransformation123) o).radius == radius
                && ((BlurTransformation123) o).sampling == sampling;
    }

    @Override
    public int hashCode() {
        // Consistent with equals: equal objects share radius and sampling and so produce the same
        // sum.
        return ID.hashCode() + radius * 1000 + sampling * 10;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key text appends radius and sampling to ID, e.g. radius 25 with sampling 4 appends
        // "254".
        messageDigest.update((ID + radius + sampling).getBytes(Charset.forName("UTF-8")));
    }
}
