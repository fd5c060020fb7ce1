/*
 * Dialog that shows a caller's layout on a transparent, title-free window and closes on a tap
 * outside it; create is the only way to build one.
 */
package au.com.symevel.torvonex.contronller.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

/**
 * Borderless dialog that shows a layout as it is, on a transparent window; the caller wires its
 * views and shows it.
 */
public class CustomDialog extends Dialog {

    private CustomDialog(Context context, int layoutId) {
        super(context);
        // requestWindowFeature must come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layoutId);
        setCanceledOnTouchOutside(true);
        if (getWindow() != null) {
            // The transparent background lets the layout's own shape and corners show instead of
            // the default dialog frame.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public static Dialog create(Context context, int layoutId) {
        return new CustomDialog(context, layoutId);
    }
}
