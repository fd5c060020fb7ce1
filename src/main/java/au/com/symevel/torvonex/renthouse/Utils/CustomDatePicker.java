/*
 * Builds its whole dialog in code in the constructor. A top bar holds cancel, title and confirm;
 * below it are three NumberPickers, each followed by a unit label, all in a white vertical layout
 * pinned full-width to the bottom of the screen. The setters only change the dialog or the wheels.
 * show sets the three starting values, opens the dialog and, when enabled, slides it up. The
 * confirm button reads the wheels' current values, hands them to the Callback and dismisses the
 * dialog.
 */
package au.com.symevel.torvonex.renthouse.Utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

/**
 * Bottom picker of a home's layout: rooms (室, 1-9), living rooms (厅, 0-9) and bathrooms (卫, 0-9).
 * 确定 hands the three numbers to the Callback.
 */
public class CustomDatePicker {

    private final Dialog dialog;
    private final NumberPicker shi;
    private final NumberPicker ting;
    private final NumberPicker wei;
    /**
     * Read only by show, so it must be set before show to affect that opening; false by default.
     */
    private boolean canShowAnim;

    public interface Callback {
        void onTimeSelected(int shi, int ting, int wei);
    }

    public CustomDatePicker(Context context, final Callback callback) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = context.getResources().getDisplayMetrics().density;
        // Converts 16 dp to pixels; at density 2.0 the padding is 32 px, at 3.0 it is 48 px.
        int padding = (int) (16 * density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        TextView cancel = new TextView(context);
        cancel.setText("取消");
        cancel.setPadding(padding, padding, padding, padding);
        cancel.setOnClickListener(v -> dialog.dismiss());
        TextView title = new TextView(context);
        title.setText("户型");
        title.setGravity(Gravity.CENTER);
        TextView ok = new TextView(context);
        ok.setText("确定");
        ok.setTextColor(Color.parseColor("#EA555B"));
        ok.setPadding(padding, padding, padding, padding);
        bar.addView(cancel);
        // Zero width with weight 1 lets the title take all the space between cancel and confirm,
        // keeping those two at the edges.
        bar.addView(title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        bar.addView(ok);
        root.addView(bar);

        LinearLayout wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        // The order of these calls is the order of the wheels on screen; rooms start at 1, the
        // other two at 0, and all end at 9.
        shi = wheel(context, wheels, 1, "室");
        ting = wheel(context, wheels, 0, "厅");
        wei = wheel(context, wheels, 0, "卫");
        root.addView(wheels);
        // This must come after the three wheels are assigned: the lambda reads the final fields
        // shi, ting and wei, which Java only allows once they are definitely assigned.
        ok.setOnClickListener(v -> {
            // Values are read at tap time; wheels left at 3, 1 and 2 give onTimeSelected(3, 1, 2).
            callback.onTimeSelected(shi.getValue(), ting.getValue(), wei.getValue());
            dialog.dismiss();
        });

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        // Bottom gravity plus full width and wrapped height make the dialog a sheet along the
        // screen's lower edge.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    private static NumberPicker wheel(Context context, LinearLayout parent, int min, String unit) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(min);
        picker.setMaxValue(9);
        // Blocking descendant focus keeps the picker's inner text field from taking focus, so
        // values change by scrolling and no keyboard opens.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        parent.addView(picker);
        TextView label = new TextView(context);
        label.setText(unit);
        // Raw pixels, not scaled by density like the bar's padding.
        label.setPadding(8, 0, 24, 0);
        parent.addView(label);
        return picker;
    }

    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }

    /** Whether the wheels wrap round from 9 to the first value. */
    public void setScrollLoop(boolean loop) {
        shi.setWrapSelectorWheel(loop);
        ting.setWrapSelectorWheel(loop);
        wei.setWrapSelectorWheel(loop);
    }

    /** Whether the picker slides up from the bottom when shown. */
    public void setCanShowAnim(boolean canShowAnim) {
        this.canShowAnim = canShowAnim;
    }

    /** Opens on the given numbers. */
    public void show(int shiValue, int tingValue, int weiValue) {
        shi.setValue(shiValue);
        ting.setValue(tingValue);
        wei.setValue(weiValue);
        dialog.show();
        if (canShowAnim) {
            android.view.View content = dialog.getWindow().getDecorView();
            // The dialog is shown first, then moved down by a third of the screen height and
            // animated back to 0 over 200 ms; on a 2400 px tall screen it starts 800 px low.
            content.setTranslationY(content.getResources().getDisplayMetrics().heightPixels / 3f);
            content.animate().translationY(0).setDuration(200).start();
        }
    }

    /**
     * Dismisses only a dialog that is showing; call this when the owning screen goes away so the
     * dialog does not outlive it.
     */
    public void onDestroy() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
