/*
 * Connects a PkgDetailsActivity's views to its fields and later releases them. The two-argument
 * constructor finds each id under the given root, stores the views on the activity and sends taps
 * on tv_to_look_pkg and tv_to_kan to the activity's onClick. unbind nulls those fields and
 * detaches both listeners. The one-argument form uses the window's decor view as root, so the
 * content view must already be set.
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

public class PkgDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; once it is null, the bindings count as cleared.
     */
    private PkgDetailsActivity target;
    /**
     * The two clickable views are kept only so unbind can remove their listeners.
     */
    private View view2131297797;
    private View view2131298238;

    public PkgDetailsActivity_ViewBinding(PkgDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PkgDetailsActivity_ViewBinding(final PkgDetailsActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup: the layout must contain this id, and the text names the field and
        // method it serves.
        view = Utils.findRequiredView(source, R.id.tv_to_look_pkg, "field 'mTvToLookPkg' and method 'onClick'");
        target.mTvToLookPkg = Utils.castView(view, R.id.tv_to_look_pkg, "field 'mTvToLookPkg'", TextView.class);
        view2131298238 = view;
        // The debounced listener keeps rapid repeated taps from all reaching onClick.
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
        view2131297797 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.nsrvShop = Utils.findRequiredViewAsType(source, R.id.nsrv_shop, "field 'nsrvShop'", NoScrollRecyclerView.class);
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
        target.llDeclaredValue = Utils.findRequiredViewAsType(source, R.id.ll_declared_value, "field 'llDeclaredValue'", LinearLayout.class);
        target.tvCouponMoney = Utils.findRequiredViewAsType(source, R.id.tv_coupon_money, "field 'tvCouponMoney'", TextView.class);
        target.llFreightCoupon = Utils.findRequiredViewAsType(source, R.id.ll_freight_coupon, "field 'llFreightCoupon'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        PkgDetailsActivity target = this.target;
        // A second unbind fails at once instead of touching an activity it no longer holds.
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

        view2131298238.setOnClickListener(null);
        view2131298238 = null;
        view2131297797.setOnClickListener(null);
        view2131297797 = null;
    }
}
