/*
 * Wires ChineseValentineDayActivity's fields to views found under a source view and routes clicks
 * on three of them to its onViewClicked; unbind undoes both. Each clickable view is also kept in a
 * field of its own, because unbind needs it to remove the listener after the activity's fields are
 * nulled.
 */
package au.com.symevel.torvonex.hbuyholiday;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import au.com.symevel.torvonex.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ChineseValentineDayActivity_ViewBinding implements Unbinder {
    private ChineseValentineDayActivity target;

    private View shareChinaHolidayDetailClickView;
    private View shareChinaHolidayClickView;
    private View backGroupClickView;

    public ChineseValentineDayActivity_ViewBinding(ChineseValentineDayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final so the anonymous listeners can capture it. Each lookup throws
     * IllegalStateException if the id is missing or, for the cast ones, the view is of the wrong
     * type.
     */
    public ChineseValentineDayActivity_ViewBinding(final ChineseValentineDayActivity target, View source) {
        this.target = target;

        View view;
        target.statueView = Utils.findRequiredView(source, R.id.statue_view, "field 'statueView'");
        view = Utils.findRequiredView(source, R.id.share_china_holiday_detail, "field 'shareChinaHolidayDetail' and method 'onViewClicked'");
        target.shareChinaHolidayDetail = view;
        shareChinaHolidayDetailClickView = view;
        // DebouncingOnClickListener drops a click that follows another too quickly, then hands the
        // view to onViewClicked, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_china_holiday, "field 'shareChinaHoliday' and method 'onViewClicked'");
        // findRequiredView returns a plain View, and castView checks that it is an ImageView
        // before storing it; shareChinaHolidayDetail above is stored as a View and needs no cast.
        target.shareChinaHoliday = Utils.castView(view, R.id.share_china_holiday, "field 'shareChinaHoliday'", ImageView.class);
        shareChinaHolidayClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.back_group, "field 'backGroup' and method 'onViewClicked'");
        target.backGroup = Utils.castView(view, R.id.back_group, "field 'backGroup'", LinearLayout.class);
        backGroupClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Fields are cleared before the listeners are removed, which works because the saved click
     * views still hold the views. A second call throws because target is already null.
     */
    @Override
    public void unbind() {
        ChineseValentineDayActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.statueView = null;
        target.shareChinaHolidayDetail = null;
        target.shareChinaHoliday = null;
        target.backGroup = null;

        shareChinaHolidayDetailClickView.setOnClickListener(null);
        shareChinaHolidayDetailClickView = null;
        shareChinaHolidayClickView.setOnClickListener(null);
        shareChinaHolidayClickView = null;
        backGroupClickView.setOnClickListener(null);
        backGroupClickView = null;
    }
}
