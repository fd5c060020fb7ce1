/*
 * Connects VisaOrderTofillActivity's bound fields and its submit click handler to views found
 * under a root view, and undoes both in unbind. The constructor looks up every field by id and
 * wires submit_visaorder to onViewClicked. unbind nulls the same fields and detaches the listener,
 * and it may be called only once.
 */
package au.com.symevel.torvonex.visacenter.activity;

import android.view.View;
import android.widget.TextView;

import au.com.symevel.torvonex.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VisaOrderTofillActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private VisaOrderTofillActivity target;

    /**
     * Kept so that unbind can remove the click listener it installed.
     */
    private View submitVisaorderView;

    public VisaOrderTofillActivity_ViewBinding(VisaOrderTofillActivity activity) {
        // Looks up views under the activity window's decor view.
        this(activity, activity.getWindow().getDecorView());
    }

    public VisaOrderTofillActivity_ViewBinding(final VisaOrderTofillActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing under source or the view is not a
        // TextView. The quoted string names the field in that error.
        target.titleVisaorder = Utils.findRequiredViewAsType(source, R.id.title_visaorder, "field 'titleVisaorder'", TextView.class);
        target.visaPhone = Utils.findRequiredViewAsType(source, R.id.visa_phone, "field 'visaPhone'", TextView.class);
        target.revicerName = Utils.findRequiredViewAsType(source, R.id.revicer_name, "field 'revicerName'", TextView.class);
        target.revicerPhone = Utils.findRequiredViewAsType(source, R.id.revicer_phone, "field 'revicerPhone'", TextView.class);
        target.revicerAddress = Utils.findRequiredViewAsType(source, R.id.revicer_address, "field 'revicerAddress'", TextView.class);
        target.copyAddress = Utils.findRequiredViewAsType(source, R.id.copy_address, "field 'copyAddress'", TextView.class);
        target.moneryVisaorder = Utils.findRequiredViewAsType(source, R.id.monery_visaorder, "field 'moneryVisaorder'", TextView.class);
        View view;
        // Fetched as a plain View first, because the same view also gets the click listener below.
        view = Utils.findRequiredView(source, R.id.submit_visaorder, "field 'submitVisaorder' and method 'onViewClicked'");
        target.submitVisaorder = Utils.castView(view, R.id.submit_visaorder, "field 'submitVisaorder'", TextView.class);
        submitVisaorderView = view;
        // ButterKnife's debouncing listener drops repeated clicks that arrive in quick succession,
        // so a double tap starts the payment screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.visaEmail = Utils.findRequiredViewAsType(source, R.id.visa_email, "field 'visaEmail'", TextView.class);
        target.visaWechat = Utils.findRequiredViewAsType(source, R.id.visa_wechat, "field 'visaWechat'", TextView.class);
    }

    @Override
    public void unbind() {
        VisaOrderTofillActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a repeated call fails the null check above.
        this.target = null;

        target.titleVisaorder = null;
        target.visaPhone = null;
        target.revicerName = null;
        target.revicerPhone = null;
        target.revicerAddress = null;
        target.copyAddress = null;
        target.moneryVisaorder = null;
        target.submitVisaorder = null;
        target.visaEmail = null;
        target.visaWechat = null;

        // Removing the listener drops the view's reference back to the activity.
        submitVisaorderView.setOnClickListener(null);
        submitVisaorderView = null;
    }
}
