/*
 * Sets its own height in onMeasure from the drawable's intrinsic size and the offered width.
 */
package au.com.symevel.torvonex.contronller.widget.supermeview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image that fills the width it is given and takes the height that keeps the picture's aspect
 * ratio (banners, long artwork).
 */
public class SumeFitImage extends AppCompatImageView {

    public SumeFitImage(Context context) {
        super(context);
    }

    public SumeFitImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable drawable = getDrawable();
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Falls back to the normal measure when there is no drawable, when the drawable reports no
        // intrinsic width, or when the parent sets no width limit.
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // A 750 by 1334 picture at 1080px wide gives 1920.96, rounded up to 1921. The height spec
        // is ignored.
        int height = (int) Math.ceil((float) width * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth());
        setMeasuredDimension(width, height);
    }
}
