/*
 * Image view that tints its image gray with multiply blending on touch down and clears the tint on
 * up or cancel. Every event is still passed to the normal touch handling.
 */
package au.com.symevel.torvonex.contronller.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image tile of the nine-grid: darkens while pressed.
 */
public class RatioImageView extends AppCompatImageView {

    public RatioImageView(Context context) {
        super(context);
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // setColorFilter replaces any filter already on the view, and clearColorFilter
                // removes it entirely.
                setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                clearColorFilter();
                break;
        }
        return super.onTouchEvent(event);
    }
}
