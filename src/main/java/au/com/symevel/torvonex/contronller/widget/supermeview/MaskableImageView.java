/*
 * Follows the pressed state in drawableStateChanged, which runs on every state change.
 */
package au.com.symevel.torvonex.contronller.widget.supermeview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image button that shows a dark mask while it is pressed.
 */
public class MaskableImageView extends AppCompatImageView {

    public MaskableImageView(Context context) {
        super(context);
    }

    public MaskableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        if (isPressed()) {
            // Translucent black with SRC_ATOP darkens only the image's opaque pixels. Any colour
            // filter set elsewhere is replaced while pressed and cleared on release.
            setColorFilter(Color.argb(80, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
        } else {
            clearColorFilter();
        }
    }
}
