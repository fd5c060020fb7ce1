// Stand-in for Android-PickerView (com.bigkoo.pickerview): a time picker of NumberPicker wheels, in a dialog or at the bottom of the activity.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final TimePickerBuilder options;
    private final NumberPicker[] wheels = new NumberPicker[6];
    /** The picker: title bar over the wheels. */
    private final LinearLayout contentContainer;
    /** What is shown: the dim full-size frame holding contentContainer. */
    private final FrameLayout rootView;
    private Dialog dialog;
    private Calendar date = Calendar.getInstance();

    public TimePickerView(TimePickerBuilder options) {
        this.options = options;
        android.content.Context context = options.context;
        float dp = context.getResources().getDisplayMetrics().density;

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = button(context, "取消", options.cancelColor, dp);
        TextView title = new TextView(context);
        title.setText(options.title);
        title.setGravity(Gravity.CENTER);
        title.setTextColor(Color.BLACK);
        TextView submit = button(context, "确定", options.submitColor, dp);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);

        LinearLayout wheelRow = new LinearLayout(context);
        wheelRow.setGravity(Gravity.CENTER);
        for (int i = 0; i < 6; i++) {
            NumberPicker wheel = new NumberPicker(context);
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            wheel.setOnValueChangedListener((picker, oldValue, newValue) -> updateRanges());
            wheels[i] = wheel;
            if (options.type[i]) {
                TextView label = new TextView(context);
                label.setText(options.labels[i]);
                wheelRow.addView(wheel);
                wheelRow.addView(label);
            }
        }

        contentContainer = new LinearLayout(context);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        contentContainer.setBackgroundColor(Color.WHITE);
        contentContainer.setClickable(true);
        contentContainer.addView(bar);
        contentContainer.addView(wheelRow);
        rootView = new FrameLayout(context);
        rootView.addView(contentContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        cancel.setOnClickListener(v -> dismiss());
        submit.setOnClickListener(v -> {
            // The view is always null here, unlike the library, which passes the view given to
            // show(View) when the picker was shown for one.
            options.listener.onTimeSelect(pickedCalendar().getTime(), null);
            dismiss();
        });
        if (options.outSideCancelable) {
            rootView.setOnClickListener(v -> dismiss());
        }
        if (options.dialog) {
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(rootView);
            dialog.setCanceledOnTouchOutside(options.outSideCancelable);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            rootView.setBackgroundColor(0x60000000);
        }
        setDate(date);
    }

    private static TextView button(android.content.Context context, String text, Integer color, float dp) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(color != null ? color : 0xFF057DFF);
        int padding = (int) (15 * dp);
        button.setPadding(padding, padding, padding, padding);
        return button;
    }

    /** Sets the wheels to date, kept inside the range. */
    public void setDate(Calendar date) {
        this.date = (Calendar) date.clone();
        wheels[0].setMinValue(options.startDate != null ? options.startDate.get(Calendar.YEAR) : 1900);
        wheels[0].setMaxValue(options.endDate != null ? options.endDate.get(Calendar.YEAR) : 2100);
        wheels[3].setMaxValue(23);
        wheels[4].setMaxValue(59);
        wheels[5].setMaxValue(59);
        for (int i = 0; i < 6; i++) {
            // each wheel's range depends on the wheels before it
            updateRanges();
            wheels[i].setValue(date.get(FIELDS[i]) + (i == 1 ? 1 : 0));
            wheels[i].setWrapSelectorWheel(options.cyclic);
        }
    }

    /** Month and day wheels follow the chosen year and month and the range ends. */
    private void updateRanges() {
        int year = wheels[0].getValue();
        Calendar start = options.startDate;
        Calendar end = options.endDate;
        boolean startYear = start != null && year == start.get(Calendar.YEAR);
        boolean endYear = end != null && year == end.get(Calendar.YEAR);
        wheels[1].setMinValue(startYear ? start.get(Calendar.MONTH) + 1 : 1);
        wheels[1].setMaxValue(endYear ? end.get(Calendar.MONTH) + 1 : 12);
        int month = wheels[1].getValue();
        Calendar first = Calendar.getInstance();
        first.clear();
        first.set(year, month - 1, 1);
        boolean startMonth = startYear && month == start.get(Calendar.MONTH) + 1;
        boolean endMonth = endYear && month == end.get(Calendar.MONTH) + 1;
        wheels[2].setMinValue(startMonth ? start.get(Calendar.DAY_OF_MONTH) : 1);
        wheels[2].setMaxValue(endMonth ? end.get(Calendar.DAY_OF_MONTH) : first.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    /** Fields without a wheel keep the value of the date last set. */
    private Calendar pickedCalendar() {
        Calendar picked = (Calendar) date.clone();
        picked.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < 6; i++) {
            if (options.type[i]) {
                picked.set(FIELDS[i], wheels[i].getValue() - (i == 1 ? 1 : 0));
            }
        }
        if (!options.type[2]) {
            picked.set(Calendar.DAY_OF_MONTH, Math.min(date.get(Calendar.DAY_OF_MONTH),
                    picked.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        return picked;
    }

    /**
     * Shows at once, with no slide-in from the bottom as in the library. In non-dialog mode it
     * adds the overlay to the activity's android.R.id.content, where the library by default adds
     * it to the window's decor view.
     */
    public void show() {
        if (dialog != null) {
            dialog.show();
        } else if (rootView.getParent() == null) {
            ViewGroup decor = ((Activity) options.context).findViewById(android.R.id.content);
            decor.addView(rootView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * Removes the picker at once, with no slide-out animation as in the library.
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        } else if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    /** The dialog in dialog mode, else null. */
    public Dialog getDialog() {
        return dialog;
    }

    /** The picker itself, a child of a FrameLayout. */
    public ViewGroup getDialogContainerLayout() {
        return contentContainer;
    }
}
