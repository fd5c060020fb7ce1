/*
 * The Activity constructor builds the label and at once adds it as its own window through the
 * activity's WindowManager. The AttributeSet constructor only builds a plain text view.
 */
package au.com.symevel.torvonex.contronller.widget.supermeview;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Debug-mode floating label over a screen, naming the screen's class; hideInfoText() hides it.
 */
public class WindowText extends AppCompatTextView {

    public WindowText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WindowText(Activity activity) {
        this(activity, null);
        setText(activity.getClass().getSimpleName());
        setTextColor(0xFFFFFFFF);
        setBackgroundColor(0x99000000);
        setTextSize(10);
        // Not focusable, so keys still reach the activity, and not touchable, so taps pass through
        // to the screen beneath.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                PixelFormat.TRANSLUCENT);
        // Pinned to the top-left corner.
        params.gravity = Gravity.TOP | Gravity.START;
        activity.getWindowManager().addView(this, params);
    }

    public void hideInfoText() {
        // Hiding leaves the view added to the window manager.
        setVisibility(View.GONE);
    }
}
