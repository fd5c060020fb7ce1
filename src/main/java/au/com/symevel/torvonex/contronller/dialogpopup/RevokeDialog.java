/*
 * Wraps a content view supplied by the caller in a full-width PopupWindow, wiring the withdraw and
 * cancel rows in the constructor. showAtLocation places the popup at the bottom end of the window
 * that holds atView. A withdraw tap only calls the registered listener, while cancel dismisses the
 * popup.
 */
package au.com.symevel.torvonex.contronller.dialogpopup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import au.com.symevel.torvonex.R;

/**
 * Bottom popup on one's own comment of a share post: withdraw it, or cancel.
 */
public class RevokeDialog extends PopupWindow implements View.OnClickListener {

    /**
     * Used only for its window when showing; the popup's position comes from the gravity, not from
     * where this view sits on screen.
     */
    private View atView; //挂载view
    private OnDialogConfirmClickListener mConfirmClickListener;

    public RevokeDialog(Context context, View contentView, View atView) {
        super(contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        this.atView = atView;
        // Focusable, so the popup takes key input and the back key can close it.
        setFocusable(true);
        setOutsideTouchable(false);
        setAnimationStyle(R.style.PopupAnimation);
        setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.transparent)));
        // The content view must contain tv_revoke and tv_cancel; if either is missing,
        // findViewById returns null and this constructor throws.
        contentView.findViewById(R.id.tv_revoke).setOnClickListener(this);
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    public void showAtLocation() {
        showAtLocation(atView, Gravity.BOTTOM | Gravity.END, 0, 0);
    }

    /**
     * With no listener set, a withdraw tap does nothing.
     */
    @Override
    public void onClick(View v) {
        // Withdraw leaves the popup open; the caller dismisses it once the server has answered.
        if (v.getId() == R.id.tv_revoke && mConfirmClickListener != null) {
            mConfirmClickListener.onRevokeClick();
        } else if (v.getId() == R.id.tv_cancel) {
            dismiss();
        }
    }

    public interface OnDialogConfirmClickListener {
        void onRevokeClick(); //撤回
    }

    /**
     * Replaces any earlier listener; passing null turns withdraw taps off.
     */
    public void setOnConfirmClickListener(OnDialogConfirmClickListener listener) {
        this.mConfirmClickListener = listener;
    }
}
