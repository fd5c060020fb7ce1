/*
 * Horizontal quantity picker built in code from three TextViews: minus, the number and plus. Both
 * buttons and outside callers go through setNumber, which clamps the value to the range, calls the
 * callback only when the value really changes, and then refreshes the display through show. show
 * disables and dims each button at its limit, so taps cannot push the value out of range.
 */
package au.com.symevel.torvonex.contronller.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Quantity picker "−  n  +". The count stays between 1 and the maximum (setMaxValue); every change
 * is reported to the callback.
 */
public class CounterView extends LinearLayout {

    private static final int MIN_VALUE = 1;

    private final TextView minus;
    private final TextView number;
    private final TextView plus;
    private int value = MIN_VALUE;
    private int maxValue = Integer.MAX_VALUE;
    private IChangeCoutCallback callback;

    public CounterView(Context context) {
        this(context, null);
    }

    public CounterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 30dp per button, with the number cell 1.5 times as wide, e.g. at density 2 that is 60
        // and 90 pixels.
        int size = (int) (30 * getResources().getDisplayMetrics().density);
        minus = cell(context, "−", size);
        number = cell(context, "", size * 3 / 2);
        plus = cell(context, "+", size);
        minus.setOnClickListener(v -> setNumber(value - 1));
        plus.setOnClickListener(v -> setNumber(value + 1));
        show();
    }

    private TextView cell(Context context, String text, int width) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.parseColor("#333333"));
        view.setBackgroundColor(Color.parseColor("#F2F2F2"));
        LayoutParams params = new LayoutParams(width, (int) (30 * getResources().getDisplayMetrics().density));
        // The margins are raw pixels, 2 on each side, and are not scaled by density.
        params.leftMargin = params.rightMargin = 2;
        addView(view, params);
        return view;
    }

    public interface IChangeCoutCallback {
        void change(int current);
    }

    public void setCallback(IChangeCoutCallback callback) {
        this.callback = callback;
    }

    public int getValue() {
        return value;
    }

    /** Lowers the count to the new maximum when it is above it. */
    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        if (value > maxValue) {
            // Going through setNumber fires the callback with the lowered count, e.g. value 5 with
            // a new maximum of 3 reports 3.
            setNumber(maxValue);
        } else {
            // The count is unchanged, but the plus button's state must follow the new maximum.
            show();
        }
    }

    public void setNumber(int number) {
        // Clamped before use: 0 becomes 1, and 12 with maxValue 10 becomes 10; with a maximum
        // below 1 the result is still 1.
        int next = Math.max(MIN_VALUE, Math.min(maxValue, number));
        // Equal values skip the callback, so a tap at a limit reports nothing.
        if (next != value) {
            value = next;
            if (callback != null) {
                callback.change(value);
            }
        }
        // show runs even without a change so that both buttons match the current limits.
        show();
    }

    private void show() {
        number.setText(String.valueOf(value));
        minus.setEnabled(value > MIN_VALUE);
        plus.setEnabled(value < maxValue);
        minus.setAlpha(minus.isEnabled() ? 1f : 0.4f);
        plus.setAlpha(plus.isEnabled() ? 1f : 0.4f);
    }
}
