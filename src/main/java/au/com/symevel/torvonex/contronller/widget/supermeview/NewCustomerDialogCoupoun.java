/*
 * Builds its whole layout in code in the constructor: a red rounded panel with a close mark, a
 * heading, a message and a white pill button. Both taps go through click to the listener.
 */
package au.com.symevel.torvonex.contronller.widget.supermeview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * New-customer coupon notice. "立即查看" reports "1", the close mark reports ""; the listener
 * decides what follows and dismisses the dialog.
 */
public class NewCustomerDialogCoupoun extends Dialog {

    private OnCenterItemClickListener listener;

    public interface OnCenterItemClickListener {
        void OnCenterItemClick(NewCustomerDialogCoupoun dialog, String button);
    }

    public NewCustomerDialogCoupoun(Context context) {
        super(context);
        // Must run before setContentView, or the window rejects the feature request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Outside taps do not close it; the back key still cancels, as the dialog stays
        // cancelable.
        setCanceledOnTouchOutside(false);
        float density = context.getResources().getDisplayMetrics().density;
        // 20dp is 60px at density 3, with half of that at the top.
        int padding = (int) (20 * density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(padding, padding / 2, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#EA555B"));
        background.setCornerRadius(12 * density);
        root.setBackground(background);

        TextView close = text(context, "×", 22);
        close.setOnClickListener(v -> click(""));
        root.addView(close, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // With the full-width row given in addView, END gravity puts the mark at the trailing
        // edge.
        close.setGravity(Gravity.END);
        root.addView(text(context, "新人专享优惠券", 20));
        TextView message = text(context, "优惠券已放入您的账户，下单时可直接抵扣", 14);
        message.setPadding(0, padding / 2, 0, padding);
        root.addView(message);
        TextView look = text(context, "立即查看", 16);
        look.setTextColor(Color.parseColor("#EA555B"));
        GradientDrawable button = new GradientDrawable();
        button.setColor(Color.WHITE);
        button.setCornerRadius(20 * density);
        look.setBackground(button);
        // Twice the side padding gives a wide pill: 80px each side at density 2.
        look.setPadding(padding * 2, padding / 2, padding * 2, padding / 2);
        look.setOnClickListener(v -> click("1"));
        root.addView(look);
        setContentView(root);
        // A transparent window background lets the rounded corners show instead of the default
        // window frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Shared style for every label: white and centred, with the size taken as sp.
     */
    private static TextView text(Context context, String text, int sp) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(sp);
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    public void setOnCenterItemClickListener(OnCenterItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Without a listener, taps do nothing and the dialog stays open.
     */
    private void click(String button) {
        if (listener != null) {
            listener.OnCenterItemClick(this, button);
        }
    }
}
