/*
 * Connects MyCouponNewActivity to its layout. The constructor looks up each required view under a
 * root view, stores it in the activity's fields, and routes clicks on the two tab labels and the
 * back button to onViewClicked. unbind reverses this by nulling the fields and detaching the
 * listeners, and it can succeed only once per binding.
 */
package au.com.symevel.torvonex.transportservices.activity.aboutmonery;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.widget.CustomScrollViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MyCouponNewActivity_ViewBinding implements Unbinder {
    private MyCouponNewActivity target;

    /**
     * Kept only so unbind can remove the click listeners from these three views.
     */
    private View view7f090b6e;
    private View view7f090bb3;
    private View view7f090125;

    public MyCouponNewActivity_ViewBinding(MyCouponNewActivity target) {
        // Uses the window's decor view as the search root, so ids anywhere in the activity's
        // content resolve.
        this(target, target.getWindow().getDecorView());
    }

    public MyCouponNewActivity_ViewBinding(final MyCouponNewActivity target, View source) {
        this.target = target;

        View view;
        // The required-view lookups throw IllegalStateException naming the field when an id is
        // absent, so a layout missing one of these ids fails at bind time.
        target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", CustomScrollViewPager.class);
        view = Utils.findRequiredView(source, R.id.tv_coupon, "field 'tvCoupon' and method 'onViewClicked'");
        target.tvCoupon = Utils.castView(view, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
        view7f090b6e = view;
        // DebouncingOnClickListener filters out rapid repeat clicks, so a quick double tap does
        // not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_freight_coupon, "field 'tvFreightCoupon' and method 'onViewClicked'");
        target.tvFreightCoupon = Utils.castView(view, R.id.tv_freight_coupon, "field 'tvFreightCoupon'", TextView.class);
        view7f090bb3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", LinearLayout.class);
        // The back button has no field in the activity; it is looked up only to attach its click
        // listener.
        view = Utils.findRequiredView(source, R.id.base_back_btn, "method 'onViewClicked'");
        view7f090125 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MyCouponNewActivity target = this.target;
        // A second call finds target already null and throws here instead of failing on the
        // cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vpContent = null;
        target.tvCoupon = null;
        target.tvFreightCoupon = null;
        target.tvTitle = null;
        target.llTitle = null;
        target.titleLayout = null;

        // Detaching the listeners drops the references to the activity that each anonymous
        // listener holds through target.
        view7f090b6e.setOnClickListener(null);
        view7f090b6e = null;
        view7f090bb3.setOnClickListener(null);
        view7f090bb3 = null;
        view7f090125.setOnClickListener(null);
        view7f090125 = null;
    }
}
