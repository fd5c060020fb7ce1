/*
 * Connects a WaitPlaceOrderActivity to its views. The constructor finds the next button and both
 * list views in the source view by id, stores them in the activity's fields, and routes button
 * clicks to onClick through a debouncing listener. unbind reverses this, and it may be called only
 * once.
 */
package au.com.symevel.torvonex.transportservices.activity.transshipment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WaitPlaceOrderActivity_ViewBinding implements Unbinder {
    private WaitPlaceOrderActivity target;

    /**
     * Keeps the button so unbind can remove its click listener.
     */
    private View view7f090162;

    public WaitPlaceOrderActivity_ViewBinding(WaitPlaceOrderActivity activity) {
        // With only an activity given, the window's decor view is used as the root for the
        // lookups.
        this(activity, activity.getWindow().getDecorView());
    }

    public WaitPlaceOrderActivity_ViewBinding(final WaitPlaceOrderActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onClick'");
        target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", ImageView.class);
        view7f090162 = view;
        // The debouncing listener ignores rapid repeat taps, so a double tap on the next button
        // does not start the next screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.recycSwipe = Utils.findRequiredViewAsType(source, R.id.recycSwipe, "field 'recycSwipe'", RecyclerView.class);
        target.refreSmart = Utils.findRequiredViewAsType(source, R.id.refreSmart, "field 'refreSmart'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        WaitPlaceOrderActivity target = this.target;
        // A second unbind fails here because target was set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btNext = null;
        target.recycSwipe = null;
        target.refreSmart = null;

        view7f090162.setOnClickListener(null);
        view7f090162 = null;
    }
}
