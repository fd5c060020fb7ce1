/*
 * Connects the views of a PersonalDataActivity layout to the activity's fields and sends taps on
 * eleven views to the activity's single onClick(View) method. The constructor finds each view by
 * id under the source view. It casts the seven views that back activity fields to their widget
 * types. It keeps every tappable view in a private field and attaches a DebouncingOnClickListener
 * to it. unbind() may be called once after construction: it nulls the activity fields and detaches
 * every listener, and a second call throws IllegalStateException.
 */
package au.com.symevel.torvonex.loginregister.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import au.com.symevel.torvonex.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PersonalDataActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind; null here marks the bindings as already cleared.
     */
    private PersonalDataActivity target;

    /**
     * These view references exist only so unbind can detach the listeners, since the last four
     * tapped views have no matching activity field.
     */
    private View viewLayoutAvater;

    private View viewTvName;

    private View viewTvSex;

    private View viewTvNation;

    private View viewCivImg;

    private View viewLoginOut;

    private View viewLogOutAccount;

    private View viewSecurityCenter;

    private View viewLayoutTransfer;

    private View viewOnlineCustomer;

    private View viewFeedback;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set when this runs.
     */
    public PersonalDataActivity_ViewBinding(PersonalDataActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PersonalDataActivity_ViewBinding(final PersonalDataActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent from the layout; the description string is
        // used to name the field and method in that error.
        view = Utils.findRequiredView(source, R.id.layout_avater, "field 'layoutAvater' and method 'onClick'");
        target.layoutAvater = Utils.castView(view, R.id.layout_avater, "field 'layoutAvater'", RelativeLayout.class);
        viewLayoutAvater = view;
        // Butterknife's debouncing listener drops a second tap that arrives before the first has
        // been handled, so a rapid double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener here calls the same onClick, so the activity must tell the views
                // apart by v.getId().
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onClick'");
        target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
        viewTvName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sex, "field 'mSex' and method 'onClick'");
        target.mSex = Utils.castView(view, R.id.tv_sex, "field 'mSex'", TextView.class);
        viewTvSex = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_nation, "field 'tvNation' and method 'onClick'");
        target.tvNation = Utils.castView(view, R.id.tv_nation, "field 'tvNation'", TextView.class);
        viewTvNation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.civ_img, "field 'mCircleImageView' and method 'onClick'");
        target.mCircleImageView = Utils.castView(view, R.id.civ_img, "field 'mCircleImageView'", ImageView.class);
        viewCivImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.loginOutView, "field 'loginOutView' and method 'onClick'");
        target.loginOutView = Utils.castView(view, R.id.loginOutView, "field 'loginOutView'", TextView.class);
        viewLoginOut = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_log_out_account, "field 'rl_log_out_account' and method 'onClick'");
        target.rl_log_out_account = Utils.castView(view, R.id.rl_log_out_account, "field 'rl_log_out_account'", RelativeLayout.class);
        viewLogOutAccount = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // This view and the next three are bound only for their click handling; no activity field
        // receives them.
        view = Utils.findRequiredView(source, R.id.tv_security_center, "method 'onClick'");
        viewSecurityCenter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_transfer, "method 'onClick'");
        viewLayoutTransfer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_online_customer_hbuy, "method 'onClick'");
        viewOnlineCustomer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_feedback, "method 'onClick'");
        viewFeedback = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        PersonalDataActivity target = this.target;
        // A second unbind finds target already null and throws instead of touching views that were
        // released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point these activity fields are null, so activity code that still reads them
        // after unbind would hit a NullPointerException.
        target.layoutAvater = null;
        target.tvName = null;
        target.mSex = null;
        target.tvNation = null;
        target.mCircleImageView = null;
        target.loginOutView = null;
        target.rl_log_out_account = null;

        // Removing each listener drops the anonymous class that captured the activity, so the
        // views no longer hold a reference to it.
        viewLayoutAvater.setOnClickListener(null);
        viewLayoutAvater = null;
        viewTvName.setOnClickListener(null);
        viewTvName = null;
        viewTvSex.setOnClickListener(null);
        viewTvSex = null;
        viewTvNation.setOnClickListener(null);
        viewTvNation = null;
        viewCivImg.setOnClickListener(null);
        viewCivImg = null;
        viewLoginOut.setOnClickListener(null);
        viewLoginOut = null;
        viewLogOutAccount.setOnClickListener(null);
        viewLogOutAccount = null;
        viewSecurityCenter.setOnClickListener(null);
        viewSecurityCenter = null;
        viewLayoutTransfer.setOnClickListener(null);
        viewLayoutTransfer = null;
        viewOnlineCustomer.setOnClickListener(null);
        viewOnlineCustomer = null;
        viewFeedback.setOnClickListener(null);
        viewFeedback = null;
    }
}
