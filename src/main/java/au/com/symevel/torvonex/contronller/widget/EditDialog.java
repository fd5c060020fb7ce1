/*
 * Remarks dialog built in code: a centred title, a multi-line field and a row with 取消 and 确定, all
 * inside a rounded white panel. 取消 closes it directly. 确定 does not close it; it passes the dialog
 * and the current text to the listener, which decides when to dismiss, e.g. after a save succeeds.
 * setContentText prefills the field and moves the cursor to its end.
 */
package au.com.symevel.torvonex.contronller.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * "备注" dialog: a text field with 取消 / 确定. 确定 hands the text to the listener, which dismisses
 * the dialog once it has saved it.
 */
public class EditDialog extends Dialog {

    private final EditText content;
    private OnConfirmClickListener confirmClickListener;

    public interface OnConfirmClickListener {
        void onClick(EditDialog dialog, String content);
    }

    public EditDialog(Context context) {
        super(context);
        // Must come before setContentView, which throws if a window feature is requested later.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = context.getResources().getDisplayMetrics().density;
        // 16dp, used for the panel padding and the button spacing; at density 3 that is 48 pixels.
        int padding = (int) (16 * density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        // 8dp corners, which show only because the window background is replaced below.
        background.setCornerRadius(8 * density);
        root.setBackground(background);

        TextView title = new TextView(context);
        title.setText("备注");
        title.setTextSize(17);
        title.setTextColor(Color.parseColor("#333333"));
        title.setGravity(Gravity.CENTER);
        root.addView(title);

        content = new EditText(context);
        content.setHint("请输入备注");
        content.setMinLines(3);
        content.setGravity(Gravity.TOP);
        // Full width so the field stretches across the panel; it is at least three lines tall with
        // its text starting at the top.
        root.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        LinearLayout buttons = new LinearLayout(context);
        // Gravity END pushes both buttons to the trailing side, in the order they are added.
        buttons.setGravity(Gravity.END);
        TextView cancel = button(context, "取消", "#999999", padding);
        cancel.setOnClickListener(v -> dismiss());
        TextView confirm = button(context, "确定", "#EA555B", padding);
        confirm.setOnClickListener(v -> {
            if (confirmClickListener != null) {
                // There is no dismiss here, and with no listener set 确定 does nothing.
                confirmClickListener.onClick(this, getContentText());
            }
        });
        buttons.addView(cancel);
        buttons.addView(confirm);
        root.addView(buttons);
        setContentView(root);
        if (getWindow() != null) {
            // An empty GradientDrawable has no fill, so it replaces the default dialog frame and
            // only the rounded panel shows.
            getWindow().setBackgroundDrawable(new GradientDrawable());
        }
    }

    private static TextView button(Context context, String text, String color, int padding) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextSize(16);
        button.setTextColor(Color.parseColor(color));
        // The top padding is half the side padding and the bottom padding is 0, which spaces the
        // buttons from the field above.
        button.setPadding(padding, padding / 2, padding, 0);
        return button;
    }

    public void setContentText(String text) {
        content.setText(text);
        // Puts the cursor at the end so typing continues after the prefilled text.
        content.setSelection(content.length());
    }

    public String getContentText() {
        // An empty field gives an empty string.
        return content.getText().toString();
    }

    public void setConfirmClickListener(OnConfirmClickListener confirmClickListener) {
        this.confirmClickListener = confirmClickListener;
    }
}
