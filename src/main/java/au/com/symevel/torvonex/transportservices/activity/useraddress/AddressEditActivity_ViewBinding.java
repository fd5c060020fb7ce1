/*
 * Connects an address-editing activity to the views of its layout. The constructor looks up each
 * required view under a root view, casts it and stores it in a field of the activity. For ten of
 * those views it also installs a click listener that forwards to the activity's single onClick.
 * The ten clickable views are kept in fields here as well, so that unbind can detach their
 * listeners after clearing every activity field. Binding must happen after the layout is in place,
 * and unbind may run only once per binding, since a second call throws.
 */
package au.com.symevel.torvonex.transportservices.activity.useraddress;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jess.arms.R;
import com.zcw.togglebutton.ToggleButton;

/**
 * Implements ButterKnife's Unbinder so the owning activity can hold this object and release all
 * its bindings with one unbind call.
 */
public class AddressEditActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and non-null until unbind, which checks it to detect a repeated call
     * and then sets it to null.
     */
    private AddressEditActivity target;

    /**
     * These ten fields each hold a view that received a click listener, declared in the same order
     * the views are bound below. They let unbind call setOnClickListener(null) on exactly those
     * views.
     */
    private View view7f0904d6;
    private View view7f09034d;
    private View view7f090c8b;
    private View view7f090335;
    private View view7f09050f;
    private View view7f090c09;
    private View view7f090bbb;
    private View view7f0908f8;
    private View view7f090b51;
    private View view7f090b0b;

    /**
     * Uses the window's decor view as the search root, so each id is looked up across the whole
     * activity window. The content view must already be set, or the first required lookup throws.
     */
    public AddressEditActivity_ViewBinding(AddressEditActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds in a fixed order: for each field, find the view by id under source, cast it to the
     * declared type and assign it, and for clickable fields also store the view and attach a
     * listener. A missing id or a wrong type stops binding with an exception whose message
     * includes the quoted field description, leaving the fields bound before it assigned.
     */
    public AddressEditActivity_ViewBinding(final AddressEditActivity target, View source) {
        this.target = target;

        View view;
        // The back button's id is taken from the com.jess.arms R class, while every other id below
        // comes from the au.com.symevel.torvonex R class.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view7f0904d6 = view;
        // ButterKnife's debouncing listener disables all debounced clicks until a re-enable it
        // posts to the main thread has run. A second tap arriving before then, on this or any
        // other bound view, is ignored.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All ten listeners call the same onClick with the clicked view, so the activity
                // must tell them apart by the view's id. The lambda captures the constructor
                // parameter, not this.target, which is why unbind has to remove the listeners
                // rather than rely on nulling the field.
                target.onClick(v);
            }
        });
        // findRequiredViewAsType does the lookup and cast in one call and is used for views that
        // need a field but no click handling.
        target.hint = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.hint, "field 'hint'", RelativeLayout.class);
        target.rl_look_phone = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.rl_look_phone, "field 'rl_look_phone'", RelativeLayout.class);
        target.rl_city_hint_bottom = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.rl_city_hint_bottom, "field 'rl_city_hint_bottom'", RelativeLayout.class);
        target.rl_zip_hint_bottom = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.rl_zip_hint_bottom, "field 'rl_zip_hint_bottom'", RelativeLayout.class);
        target.rl_address_hint_bottom = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.rl_address_hint_bottom, "field 'rl_address_hint_bottom'", RelativeLayout.class);
        target.rl_look_name = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.rl_look_name, "field 'rl_look_name'", RelativeLayout.class);
        target.mName = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.et_name, "field 'mName'", EditText.class);
        // Clickable views use two steps, findRequiredView then castView, so the untyped View can
        // go into a listener field while the activity field gets the typed reference.
        view = Utils.findRequiredView(source, au.com.symevel.torvonex.R.id.et_nation, "field 'mNation' and method 'onClick'");
        target.mNation = Utils.castView(view, au.com.symevel.torvonex.R.id.et_nation, "field 'mNation'", TextView.class);
        view7f09034d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, au.com.symevel.torvonex.R.id.tv_select_code, "field 'mSelectCode' and method 'onClick'");
        target.mSelectCode = Utils.castView(view, au.com.symevel.torvonex.R.id.tv_select_code, "field 'mSelectCode'", TextView.class);
        view7f090c8b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mPhone = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.et_phone, "field 'mPhone'", EditText.class);
        view = Utils.findRequiredView(source, au.com.symevel.torvonex.R.id.et_city, "field 'mCity' and method 'onClick'");
        target.mCity = Utils.castView(view, au.com.symevel.torvonex.R.id.et_city, "field 'mCity'", EditText.class);
        view7f090335 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.eRcityt = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.et_city_t, "field 'eRcityt'", EditText.class);
        target.mDetails = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.et_details, "field 'mDetails'", EditText.class);
        target.mZip = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.et_zip, "field 'mZip'", EditText.class);
        // ToggleButton here is the com.zcw.togglebutton widget, not android.widget.ToggleButton,
        // so the layout element for this id must be that class or a subclass, or the cast throws.
        target.mDefault = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.cb_default, "field 'mDefault'", ToggleButton.class);
        target.mSave = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.tv_save, "field 'mSave'", TextView.class);
        target.mHintTitle = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.tv_hint_title, "field 'mHintTitle'", TextView.class);
        view = Utils.findRequiredView(source, au.com.symevel.torvonex.R.id.iv_hint_title, "field 'ivHintTitle' and method 'onClick'");
        target.ivHintTitle = Utils.castView(view, au.com.symevel.torvonex.R.id.iv_hint_title, "field 'ivHintTitle'", ImageView.class);
        view7f09050f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, au.com.symevel.torvonex.R.id.tv_look_hint, "field 'tvLookHint' and method 'onClick'");
        target.tvLookHint = Utils.castView(view, au.com.symevel.torvonex.R.id.tv_look_hint, "field 'tvLookHint'", TextView.class);
        view7f090c09 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvNameLayout = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.tv_name_layout, "field 'tvNameLayout'", RelativeLayout.class);
        target.tvAddressHint = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.tv_address_hint, "field 'tvAddressHint'", TextView.class);
        view = Utils.findRequiredView(source, au.com.symevel.torvonex.R.id.tv_go_other, "field 'tvGoOther' and method 'onClick'");
        target.tvGoOther = Utils.castView(view, au.com.symevel.torvonex.R.id.tv_go_other, "field 'tvGoOther'", TextView.class);
        view7f090bbb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvName = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.tv_name, "field 'tvName'", TextView.class);
        view = Utils.findRequiredView(source, au.com.symevel.torvonex.R.id.rl_choose_country, "field 'rl_choose_country' and method 'onClick'");
        target.rl_choose_country = Utils.castView(view, au.com.symevel.torvonex.R.id.rl_choose_country, "field 'rl_choose_country'", RelativeLayout.class);
        view7f0908f8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_prompt_japan = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.tv_prompt_japan, "field 'tv_prompt_japan'", TextView.class);
        // mTvCity (a TextView for tv_city) is bound separately from mCity (an EditText for
        // et_city), and both forward their clicks to the same onClick.
        view = Utils.findRequiredView(source, au.com.symevel.torvonex.R.id.tv_city, "field 'mTvCity' and method 'onClick'");
        target.mTvCity = Utils.castView(view, au.com.symevel.torvonex.R.id.tv_city, "field 'mTvCity'", TextView.class);
        view7f090b51 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // This is the last clickable binding, and its view goes into view7f090b0b, which unbind
        // clears last.
        view = Utils.findRequiredView(source, au.com.symevel.torvonex.R.id.tv_ID_card, "field 'mTvIDCard' and method 'onClick'");
        target.mTvIDCard = Utils.castView(view, au.com.symevel.torvonex.R.id.tv_ID_card, "field 'mTvIDCard'", TextView.class);
        view7f090b0b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies the field into a local before clearing it, so the rest of the method can still
        // reach the activity after this.target is null.
        AddressEditActivity target = this.target;
        // A second unbind on the same binding fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls all 28 view fields of the activity so it no longer holds references to the views.
        // Any activity code that reads them afterward gets null.
        target.ivBack = null;
        target.hint = null;
        target.rl_look_phone = null;
        target.rl_city_hint_bottom = null;
        target.rl_zip_hint_bottom = null;
        target.rl_address_hint_bottom = null;
        target.rl_look_name = null;
        target.mName = null;
        target.mNation = null;
        target.mSelectCode = null;
        target.mPhone = null;
        target.mCity = null;
        target.eRcityt = null;
        target.mDetails = null;
        target.mZip = null;
        target.mDefault = null;
        target.mSave = null;
        target.mHintTitle = null;
        target.ivHintTitle = null;
        target.tvLookHint = null;
        target.tvNameLayout = null;
        target.tvAddressHint = null;
        target.tvGoOther = null;
        target.tvName = null;
        target.rl_choose_country = null;
        target.tv_prompt_japan = null;
        target.mTvCity = null;
        target.mTvIDCard = null;

        // Removing the listeners matters because each listener captured the activity, so without
        // this a view kept alive elsewhere could still call onClick on it. Each view is then also
        // dropped from this binding.
        view7f0904d6.setOnClickListener(null);
        view7f0904d6 = null;
        view7f09034d.setOnClickListener(null);
        view7f09034d = null;
        view7f090c8b.setOnClickListener(null);
        view7f090c8b = null;
        view7f090335.setOnClickListener(null);
        view7f090335 = null;
        view7f09050f.setOnClickListener(null);
        view7f09050f = null;
        view7f090c09.setOnClickListener(null);
        view7f090c09 = null;
        view7f090bbb.setOnClickListener(null);
        view7f090bbb = null;
        view7f0908f8.setOnClickListener(null);
        view7f0908f8 = null;
        view7f090b51.setOnClickListener(null);
        view7f090b51 = null;
        view7f090b0b.setOnClickListener(null);
        view7f090b0b = null;
    }
}
