// Stand-in for PhotoView 2 (com.github.chrisbanes.photoview): an ImageView; the app uses no zooming.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Unlike PhotoView, this view has no pinch or double-tap zoom.
 */
public class PhotoView extends AppCompatImageView {

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
