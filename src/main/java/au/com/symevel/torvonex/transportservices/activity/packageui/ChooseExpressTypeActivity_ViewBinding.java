/*
 * Binds ChooseExpressTypeActivity's annotated fields to views found under a root view, and routes
 * clicks on four views to the activity's onClick. The single-argument constructor uses the
 * activity window's decor view as that root. Each clickable view is kept in its own field so
 * unbind can detach its listener. unbind nulls every field the constructor set and may run only
 * once.
 */
package au.com.symevel.torvonex.transportservices.activity.packageui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import au.com.symevel.torvonex.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ChooseExpressTypeActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, so a second unbind throws IllegalStateException.
     */
    private ChooseExpressTypeActivity target;

    /**
     * The four views carrying click listeners, held only so unbind can remove those listeners.
     */
    private View view2131298690;
    private View view2131296769;
    private View view2131297026;
    private View view2131297129;

    public ChooseExpressTypeActivity_ViewBinding(ChooseExpressTypeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * findRequiredView and findRequiredViewAsType fail when an id is missing under source. Their
     * description strings name the field or method that needed it.
     */
    public ChooseExpressTypeActivity_ViewBinding(final ChooseExpressTypeActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.self_textview, "field 'self_textview' and method 'onClick'");
        target.self_textview = Utils.castView(view, R.id.self_textview, "field 'self_textview'", TextView.class);
        view2131298690 = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
        // thread, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.choose_express_checkbox, "field 'choose_express_checkbox' and method 'onClick'");
        target.choose_express_checkbox = Utils.castView(view, R.id.choose_express_checkbox, "field 'choose_express_checkbox'", TextView.class);
        view2131296769 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views with no click handler are found and cast in one step, and no reference is kept
        // besides the target field.
        target.center_checkbox = Utils.findRequiredViewAsType(source, R.id.centerCheckBox, "field 'center_checkbox'", CheckBox.class);
        target.express_checkbox = Utils.findRequiredViewAsType(source, R.id.expressCheckBox, "field 'express_checkbox'", CheckBox.class);


        target.centerMobileTextView = Utils.findRequiredViewAsType(source, R.id.centerMobileTextView, "field 'centerMobileTextView'", TextView.class);
        target.postCodeTextView = Utils.findRequiredViewAsType(source, R.id.postCodeTextView, "field 'postCodeTextView'", TextView.class);
        target.centerAddressTextView = Utils.findRequiredViewAsType(source, R.id.centerAddressTextView, "field 'centerAddressTextView'", TextView.class);

        target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.editTextView, "field 'editTextView' and method 'onClick'");
        target.editTextView = Utils.castView(view, R.id.editTextView, "field 'editTextView'", TextView.class);
        view2131297026 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.phoneTextView = Utils.findRequiredViewAsType(source, R.id.phoneTextView, "field 'phoneTextView'", TextView.class);
        target.postCodeTextView2 = Utils.findRequiredViewAsType(source, R.id.postCodeTextView2, "field 'postCodeTextView2'", TextView.class);
        target.addressTextView = Utils.findRequiredViewAsType(source, R.id.addressTextView, "field 'addressTextView'", TextView.class);

        // The back button id comes from com.jess.arms.R rather than the app's own R.
        target.mIvBack = Utils.findRequiredViewAsType(source, com.jess.arms.R.id.iv_back, "field 'mIvBack'", ImageView.class);
        target.mIvMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'mIvMessage'", TextView.class);
        target.mRlChat = Utils.findRequiredViewAsType(source, R.id.rl_chat, "field 'mRlChat'", RelativeLayout.class);

        // express_fee_brief has only a click handler and no field, so only the view reference for
        // unbinding is stored.
        view = Utils.findRequiredView(source, R.id.express_fee_brief, "method 'onClick'");
        view2131297129 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

    }

    /**
     * Clears the target first so a repeat call fails fast, then nulls each view field and removes
     * all four listeners.
     */
    @Override
    public void unbind() {
        ChooseExpressTypeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.self_textview = null;
        target.choose_express_checkbox = null;
        target.center_checkbox = null;
        target.express_checkbox = null;


        target.centerMobileTextView = null;
        target.postCodeTextView = null;
        target.centerAddressTextView = null;

        target.nameTextView = null;
        target.editTextView = null;
        target.phoneTextView = null;
        target.postCodeTextView2 = null;
        target.addressTextView = null;

        target.mIvBack = null;
        target.mIvMessage = null;
        target.mRlChat = null;

        // Removing the listeners drops the anonymous classes' references to the activity along
        // with them.
        view2131298690.setOnClickListener(null);
        view2131298690 = null;
        view2131296769.setOnClickListener(null);
        view2131296769 = null;
        view2131297026.setOnClickListener(null);
        view2131297026 = null;
        view2131297129.setOnClickListener(null);
        view2131297129 = null;
    }
}
