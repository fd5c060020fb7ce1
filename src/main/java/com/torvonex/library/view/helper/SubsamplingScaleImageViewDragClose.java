/*
 * Adds nothing to the library's SubsamplingScaleImageView beyond its two constructors, an empty
 * listener interface with the parent's shape, and a setImage overload. That overload unwraps this
 * package's ImageSource into the library one before handing it on, so the view's state and drawing
 * are all the parent's.
 */
package com.torvonex.library.view.helper;

import android.content.Context;
import android.util.AttributeSet;

import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * Zoomable, tiled view for big and long pictures (the served SubsamplingScaleImageView), fed from
 * an ImageSource.
 */
public class SubsamplingScaleImageViewDragClose extends SubsamplingScaleImageView {

    public SubsamplingScaleImageViewDragClose(Context context) {
        super(context);
    }

    public SubsamplingScaleImageViewDragClose(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnImageEventListener extends SubsamplingScaleImageView.OnImageEventListener {
    }

    public final void setImage(ImageSource imageSource) {
        setImage(imageSource.source);
    }
}
