/*
 * Catches the back key in onKeyPreIme, which runs before the input method handles keys, and hands
 * it to the listener set through setOnCancelDialogImp.
 */
package au.com.symevel.torvonex.contronller.widget.supermeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Comment box of the bottom input dialog: the back key, which would first only close the keyboard,
 * closes the whole dialog through OnCancelDialogImp.
 */
public class CustomEdittext extends AppCompatEditText {

    private OnCancelDialogImp onCancelDialogImp;

    public CustomEdittext(Context context) {
        super(context);
    }

    public CustomEdittext(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnCancelDialogImp {
        void onCancelDialog();
    }

    public void setOnCancelDialogImp(OnCancelDialogImp onCancelDialogImp) {
        this.onCancelDialogImp = onCancelDialogImp;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only the release calls the listener, so each press fires it once. The key-down still
        // goes to super, and with no listener the key behaves as usual.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && onCancelDialogImp != null) {
            onCancelDialogImp.onCancelDialog();
            // Consuming the release keeps the input method from also handling it.
            return true;
        }
        return super.onKeyPreIme(keyCode, event);
    }
}
