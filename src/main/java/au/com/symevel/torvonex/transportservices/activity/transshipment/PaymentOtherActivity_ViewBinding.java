/*
 * Binds the views of a payment screen's layout to fields of PaymentOtherActivity and wires their
 * clicks, then releases both on request. The constructor looks each view up under one root view,
 * stores it in the activity, and gives every clickable view a listener that forwards to the
 * activity's single onClick method. The views that received listeners are also kept in this object
 * so that unbind can detach exactly those. The constructor must run after the activity's layout
 * exists, and unbind may run only once.
 */
package au.com.symevel.torvonex.transportservices.activity.transshipment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import au.com.symevel.torvonex.contronller.widget.OverScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jess.arms.R;

public class PaymentOtherActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value here is how unbind detects a
     * second call.
     */
    private PaymentOtherActivity target;
    /**
     * These twelve fields each hold one view that was given a click listener, matching the twelve
     * setOnClickListener calls below, so unbind can remove them; views bound only as activity
     * fields are not kept here.
     */
    private View view7f0904d6;
    private View view7f090166;
    private View view7f090bea;
    private View view7f09056e;
    private View view7f090c8d;
    private View view7f090260;
    private View view7f090261;
    private View view7f09025e;
    private View view7f090262;
    private View view7f09025f;
    private View view7f0905b6;
    private View view7f0905b0;

    /**
     * Uses the window's decor view as the search root, so the activity's content view has to be
     * set first or the required lookups below find nothing and throw.
     */
    public PaymentOtherActivity_ViewBinding(PaymentOtherActivity paymentOtherActivity) {
        this(paymentOtherActivity, paymentOtherActivity.getWindow().getDecorView());
    }

    /**
     * Every lookup is required: Butterknife's Utils throws IllegalStateException on a missing id
     * or wrong type. A failure stops the constructor midway, leaving earlier fields set and later
     * ones null.
     */
    public PaymentOtherActivity_ViewBinding(final PaymentOtherActivity paymentOtherActivity, View view) {
        this.target = paymentOtherActivity;
        // This lookup uses the imported com.jess.arms.R, while every other lookup names
        // au.com.symevel.torvonex.R in full. iv_back therefore resolves through that class's id table.
        View findRequiredView = Utils.findRequiredView(view, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        // castView reuses the view already found instead of searching the tree again; the
        // description strings only appear in the exception message.
        paymentOtherActivity.ivBack = Utils.castView(findRequiredView, R.id.iv_back, "field 'ivBack'", ImageView.class);
        // Kept only so unbind can clear this view's listener later.
        this.view7f0904d6 = findRequiredView;
        // DebouncingOnClickListener drops a repeated click that arrives before it re-enables
        // itself, so a quick double tap runs onClick once.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                // The listener captures the constructor's final parameter rather than the target
                // field, so it keeps reaching the activity even after target is nulled, until
                // unbind removes it.
                paymentOtherActivity.onClick(view2);
            }
        });
        // findRequiredViewAsType does the find and the cast in one step; it is used for views that
        // need a field but no click handling.
        paymentOtherActivity.tvOrderMoney = Utils.findRequiredViewAsType(view, au.com.symevel.torvonex.R.id.tv_order_money, "field 'tvOrderMoney'", TextView.class);
        paymentOtherActivity.tvNation = Utils.findRequiredViewAsType(view, au.com.symevel.torvonex.R.id.tv_nation, "field 'tvNation'", TextView.class);
        paymentOtherActivity.tvBank = Utils.findRequiredViewAsType(view, au.com.symevel.torvonex.R.id.tv_bank, "field 'tvBank'", TextView.class);
        // All clickable views forward to the same onClick, so the activity has to tell them apart
        // by the id of the view it receives.
        View findRequiredView2 = Utils.findRequiredView(view, au.com.symevel.torvonex.R.id.bt_ok_payment, "field 'btOkPayment' and method 'onClick'");
        paymentOtherActivity.btOkPayment = Utils.castView(findRequiredView2, au.com.symevel.torvonex.R.id.bt_ok_payment, "field 'btOkPayment'", Button.class);
        this.view7f090166 = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                paymentOtherActivity.onClick(view2);
            }
        });
        // Same pattern as above: find once, cast into the field, remember the view for unbind,
        // attach a forwarding listener.
        View findRequiredView3 = Utils.findRequiredView(view, au.com.symevel.torvonex.R.id.tv_issue, "field 'tvIssue' and method 'onClick'");
        paymentOtherActivity.tvIssue = Utils.castView(findRequiredView3, au.com.symevel.torvonex.R.id.tv_issue, "field 'tvIssue'", TextView.class);
        this.view7f090bea = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                paymentOtherActivity.onClick(view2);
            }
        });
        paymentOtherActivity.tvMoney = Utils.findRequiredViewAsType(view, au.com.symevel.torvonex.R.id.tv_money, "field 'tvMoney'", TextView.class);
        paymentOtherActivity.tvBankName = Utils.findRequiredViewAsType(view, au.com.symevel.torvonex.R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
        paymentOtherActivity.tvBankNum = Utils.findRequiredViewAsType(view, au.com.symevel.torvonex.R.id.tv_bank_num, "field 'tvBankNum'", TextView.class);
        paymentOtherActivity.tvBankNo = Utils.findRequiredViewAsType(view, au.com.symevel.torvonex.R.id.tv_bank_no, "field 'tvBankNo'", TextView.class);
        // The upload image and the select-image text below get separate listeners, so both lead
        // into onClick with different view ids.
        View findRequiredView4 = Utils.findRequiredView(view, au.com.symevel.torvonex.R.id.iv_upload, "field 'ivUpload' and method 'onClick'");
        paymentOtherActivity.ivUpload = Utils.castView(findRequiredView4, au.com.symevel.torvonex.R.id.iv_upload, "field 'ivUpload'", ImageView.class);
        this.view7f09056e = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                paymentOtherActivity.onClick(view2);
            }
        });
        View findRequiredView5 = Utils.findRequiredView(view, au.com.symevel.torvonex.R.id.tv_select_img, "field 'tvSelectImg' and method 'onClick'");
        paymentOtherActivity.tvSelectImg = Utils.castView(findRequiredView5, au.com.symevel.torvonex.R.id.tv_select_img, "field 'tvSelectImg'", TextView.class);
        this.view7f090c8d = findRequiredView5;
        findRequiredView5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                paymentOtherActivity.onClick(view2);
            }
        });
        // The four copy_ buttons here and copy_kfid_btn below are all TextView fields, so the
        // layout must declare TextView or a subclass for them.
        View findRequiredView6 = Utils.findRequiredView(view, au.com.symevel.torvonex.R.id.copy_money_btn, "field 'copy_money_btn' and method 'onClick'");
        paymentOtherActivity.copy_money_btn = Utils.castView(findRequiredView6, au.com.symevel.torvonex.R.id.copy_money_btn, "field 'copy_money_btn'", TextView.class);
        this.view7f090260 = findRequiredView6;
        findRequiredView6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                paymentOtherActivity.onClick(view2);
            }
        });
        View findRequiredView7 = Utils.findRequiredView(view, au.com.symevel.torvonex.R.id.copy_name_btn, "field 'copy_name_btn' and method 'onClick'");
        paymentOtherActivity.copy_name_btn = Utils.castView(findRequiredView7, au.com.symevel.torvonex.R.id.copy_name_btn, "field 'copy_name_btn'", TextView.class);
        this.view7f090261 = findRequiredView7;
        findRequiredView7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                paymentOtherActivity.onClick(view2);
            }
        });
        View findRequiredView8 = Utils.findRequiredView(view, au.com.symevel.torvonex.R.id.copy_bsb_btn, "field 'copy_bsb_btn' and method 'onClick'");
        paymentOtherActivity.copy_bsb_btn = Utils.castView(findRequiredView8, au.com.symevel.torvonex.R.id.copy_bsb_btn, "field 'copy_bsb_btn'", TextView.class);
        this.view7f09025e = findRequiredView8;
        findRequiredView8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                paymentOtherActivity.onClick(view2);
            }
        });
        View findRequiredView9 = Utils.findRequiredView(view, au.com.symevel.torvonex.R.id.copy_number_btn, "field 'copy_number_btn' and method 'onClick'");
        paymentOtherActivity.copy_number_btn = Utils.castView(findRequiredView9, au.com.symevel.torvonex.R.id.copy_number_btn, "field 'copy_number_btn'", TextView.class);
        this.view7f090262 = findRequiredView9;
        findRequiredView9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                paymentOtherActivity.onClick(view2);
            }
        });
        // tvBankNoteNumber and tvBankNote need no click handling and are only stored.
        paymentOtherActivity.tvBankNoteNumber = Utils.findRequiredViewAsType(view, au.com.symevel.torvonex.R.id.tv_bank_note_number, "field 'tvBankNoteNumber'", TextView.class);
        paymentOtherActivity.tvBankNote = Utils.findRequiredViewAsType(view, au.com.symevel.torvonex.R.id.tv_bank_note, "field 'tvBankNote'", TextView.class);
        View findRequiredView10 = Utils.findRequiredView(view, au.com.symevel.torvonex.R.id.copy_kfid_btn, "field 'copy_kfid_btn' and method 'onClick'");
        paymentOtherActivity.copy_kfid_btn = Utils.castView(findRequiredView10, au.com.symevel.torvonex.R.id.copy_kfid_btn, "field 'copy_kfid_btn'", TextView.class);
        this.view7f09025f = findRequiredView10;
        findRequiredView10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                paymentOtherActivity.onClick(view2);
            }
        });
        paymentOtherActivity.layoutOther = Utils.findRequiredViewAsType(view, au.com.symevel.torvonex.R.id.layout_other, "field 'layoutOther'", LinearLayout.class);
        // The layout's layoutScroll must be this app's OverScrollView or a subclass, otherwise the
        // cast check throws.
        paymentOtherActivity.layoutScroll = Utils.findRequiredViewAsType(view, au.com.symevel.torvonex.R.id.layoutScroll, "field 'layoutScroll'", OverScrollView.class);
        paymentOtherActivity.layoutWindow = Utils.findRequiredViewAsType(view, au.com.symevel.torvonex.R.id.layout_window, "field 'layoutWindow'", LinearLayout.class);
        paymentOtherActivity.titleTab = Utils.findRequiredViewAsType(view, au.com.symevel.torvonex.R.id.title_tab, "field 'titleTab'", RelativeLayout.class);
        paymentOtherActivity.uploadRelayout = Utils.findRequiredViewAsType(view, au.com.symevel.torvonex.R.id.upload_relayout, "field 'uploadRelayout'", RelativeLayout.class);
        paymentOtherActivity.splashIamgeFous = Utils.findRequiredViewAsType(view, au.com.symevel.torvonex.R.id.splash_iamge_fous, "field 'splashIamgeFous'", LinearLayout.class);
        paymentOtherActivity.tvTitle = Utils.findRequiredViewAsType(view, au.com.symevel.torvonex.R.id.tv_title, "field 'tvTitle'", TextView.class);
        // layout_guojia has no activity field; the description mentions only the method, and this
        // object's field is the view's only reference here.
        View findRequiredView11 = Utils.findRequiredView(view, au.com.symevel.torvonex.R.id.layout_guojia, "method 'onClick'");
        this.view7f0905b6 = findRequiredView11;
        findRequiredView11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                paymentOtherActivity.onClick(view2);
            }
        });
        // layout_bank is bound the same way as layout_guojia: listener only, no activity field.
        View findRequiredView12 = Utils.findRequiredView(view, au.com.symevel.torvonex.R.id.layout_bank, "method 'onClick'");
        this.view7f0905b0 = findRequiredView12;
        findRequiredView12.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                paymentOtherActivity.onClick(view2);
            }
        });
    }

    @Override
    public void unbind() {
        // Read into a local first so the state check and the clearing below work on the same
        // reference.
        PaymentOtherActivity paymentOtherActivity = this.target;
        if (paymentOtherActivity == null) {
            // A second unbind call, or one after a constructor that never finished, fails here
            // instead of dereferencing cleared fields.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind call hit the check above.
        this.target = null;
        // After this block, code in the activity that touches these fields gets null and must not
        // run after unbind; two clickable layouts have no activity field and so appear only in the
        // listener block below.
        paymentOtherActivity.ivBack = null;
        paymentOtherActivity.tvOrderMoney = null;
        paymentOtherActivity.tvNation = null;
        paymentOtherActivity.tvBank = null;
        paymentOtherActivity.btOkPayment = null;
        paymentOtherActivity.tvIssue = null;
        paymentOtherActivity.tvMoney = null;
        paymentOtherActivity.tvBankName = null;
        paymentOtherActivity.tvBankNum = null;
        paymentOtherActivity.tvBankNo = null;
        paymentOtherActivity.ivUpload = null;
        paymentOtherActivity.tvSelectImg = null;
        paymentOtherActivity.copy_money_btn = null;
        paymentOtherActivity.copy_name_btn = null;
        paymentOtherActivity.copy_bsb_btn = null;
        paymentOtherActivity.copy_number_btn = null;
        paymentOtherActivity.tvBankNoteNumber = null;
        paymentOtherActivity.tvBankNote = null;
        paymentOtherActivity.copy_kfid_btn = null;
        paymentOtherActivity.layoutOther = null;
        paymentOtherActivity.layoutScroll = null;
        paymentOtherActivity.layoutWindow = null;
        paymentOtherActivity.titleTab = null;
        paymentOtherActivity.uploadRelayout = null;
        paymentOtherActivity.splashIamgeFous = null;
        paymentOtherActivity.tvTitle = null;
        // Each listener holds the activity, so leaving it on a view that outlives the screen would
        // keep the activity reachable; the views are dereferenced without null checks because a
        // completed constructor set all twelve.
        this.view7f0904d6.setOnClickListener(null);
        this.view7f0904d6 = null;
        this.view7f090166.setOnClickListener(null);
        this.view7f090166 = null;
        this.view7f090bea.setOnClickListener(null);
        this.view7f090bea = null;
        this.view7f09056e.setOnClickListener(null);
        this.view7f09056e = null;
        this.view7f090c8d.setOnClickListener(null);
        this.view7f090c8d = null;
        this.view7f090260.setOnClickListener(null);
        this.view7f090260 = null;
        this.view7f090261.setOnClickListener(null);
        this.view7f090261 = null;
        this.view7f09025e.setOnClickListener(null);
        this.view7f09025e = null;
        this.view7f090262.setOnClickListener(null);
        this.view7f090262 = null;
        this.view7f09025f.setOnClickListener(null);
        this.view7f09025f = null;
        this.view7f0905b6.setOnClickListener(null);
        this.view7f0905b6 = null;
        this.view7f0905b0.setOnClickListener(null);
        // After this point the object holds no views or activity reference and cannot be reused.
        this.view7f0905b0 = null;
    }
}
