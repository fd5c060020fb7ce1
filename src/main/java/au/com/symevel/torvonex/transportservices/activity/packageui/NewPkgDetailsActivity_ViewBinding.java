/*
 * Binds NewPkgDetailsActivity's annotated fields to views under a root view, and sends clicks on
 * its two clickable text views to the activity's onClick. It binds nine fields: the recycler as a
 * NoScrollRecyclerView, the declared-value and freight-coupon rows as LinearLayouts, and the rest
 * as TextViews. unbind nulls the same nine fields, detaches both listeners, and throws if called a
 * second time.
 */
package au.com.symevel.torvonex.transportservices.activity.packageui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.widget.NoScrollRecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NewPkgDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private NewPkgDetailsActivity target;

    /**
     * The two clickable views, kept only so unbind can detach their listeners.
     */
    private View view2131299545;
    private View view2131299546;

    /**
     * Uses the activity window's decor view as the root for every lookup.
     */
    public NewPkgDetailsActivity_ViewBinding(NewPkgDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NewPkgDetailsActivity_ViewBinding(final NewPkgDetailsActivity target, View source) {
        this.target = target;

        View view;
        // A missing id makes findRequiredView fail, and the message names both the field and the
        // onClick method.
        view = Utils.findRequiredView(source, R.id.tv_to_look_pkg, "field 'mTvToLookPkg' and method 'onClick'");
        target.mTvToLookPkg = Utils.castView(view, R.id.tv_to_look_pkg, "field 'mTvToLookPkg'", TextView.class);
        view2131299546 = view;
        // Debounced, so rapid repeated taps reach onClick once; the view passed on lets onClick
        // tell the two buttons apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.tvCommentHint = Utils.findRequiredViewAsType(source, R.id.tv_comment_hint, "field 'tvCommentHint'", TextView.class);
        target.tv_comment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tv_comment'", TextView.class);

        view = Utils.findRequiredView(source, R.id.tv_to_kan, "field 'tvToKan' and method 'onClick'");
        target.tvToKan = Utils.castView(view, R.id.tv_to_kan, "field 'tvToKan'", TextView.class);
        view2131299545 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.nsrvShop = Utils.findRequiredViewAsType(source, R.id.nsrv_shop, "field 'nsrvShop'", NoScrollRecyclerView.class);

        // These four views are only found and cast; they get no click handling.
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
        target.llDeclaredValue = Utils.findRequiredViewAsType(source, R.id.ll_declared_value, "field 'llDeclaredValue'", LinearLayout.class);
        target.tvCouponMoney = Utils.findRequiredViewAsType(source, R.id.tv_coupon_money, "field 'tvCouponMoney'", TextView.class);
        target.llFreightCoupon = Utils.findRequiredViewAsType(source, R.id.ll_freight_coupon, "field 'llFreightCoupon'", LinearLayout.class);

    }

    @Override
    public void unbind() {
        NewPkgDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvToLookPkg = null;
        target.tvCommentHint = null;
        target.tv_comment = null;
        target.tvToKan = null;
        target.nsrvShop = null;

        target.tvTotal = null;
        target.llDeclaredValue = null;
        target.tvCouponMoney = null;
        target.llFreightCoupon = null;

        // Detaching the listeners releases their captured reference to the activity.
        view2131299546.setOnClickListener(null);
        view2131299546 = null;
        view2131299545.setOnClickListener(null);
        view2131299545 = null;
    }
}
