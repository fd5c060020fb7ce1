/*
 * Finds the buy-notice screen's widgets under a root view, stores them in the activity's fields,
 * and connects eight of them to the activity's click handlers. The constructor does all the
 * lookups and wiring, and unbind undoes it by clearing the fields and removing the listeners.
 * Between the two calls the binding keeps the activity and the clickable views. unbind must follow
 * construction exactly once, because a second call throws.
 */
package au.com.symevel.torvonex.helpbuyorpayment.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.widget.ClearEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BuyNoticeActivity_ViewBinding implements Unbinder {
    /**
     * Kept until unbind runs. Setting it to null there also serves as the marker that the bindings
     * are already cleared.
     */
    private BuyNoticeActivity target;

    /**
     * These eight fields hold only the views that got a listener, so unbind can detach each
     * listener without looking the view up again.
     */
    private View view2131230849;
    private View view2131230887;
    private View view2131230862;
    private View view2131230864;
    private View view2131231112;
    private View view2131231039;
    private View view2131231116;
    private View view2131231094;

    public BuyNoticeActivity_ViewBinding(BuyNoticeActivity target) {
        // Uses the window's decor view as the search root. Every id below must therefore already
        // be somewhere in the activity's content when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public BuyNoticeActivity_ViewBinding(final BuyNoticeActivity target, View source) {
        this.target = target;

        View view;
        // The find-and-cast helpers throw if a view is missing or has the wrong type. The quoted
        // text is used only to name the field in that error.
        target.cb_agreement = Utils.findRequiredViewAsType(source, R.id.cb_agreement, "field 'cb_agreement'", CheckBox.class);
        // The back button's id comes from the com.jess.arms library's R class rather than the
        // app's own R. The layout must therefore include a view with that library id.
        view = Utils.findRequiredView(source, com.jess.arms.R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, com.jess.arms.R.id.iv_back, "field 'ivBack'", ImageView.class);
        view2131230849 = view;
        // The debouncing listener ignores further clicks until the main thread re-enables it. A
        // fast double tap on any of these views therefore reaches the activity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The five listeners in this first group all call the same onClick(v). The
                // activity must tell the sources apart by the id of v.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_cart, "field 'ivCart' and method 'onClick'");
        target.ivCart = Utils.castView(view, R.id.iv_cart, "field 'ivCart'", ImageView.class);
        view2131230887 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_select_type, "field 'tvSelectType' and method 'onClick'");
        target.tvSelectType = Utils.castView(view, R.id.tv_select_type, "field 'tvSelectType'", TextView.class);
        view2131231039 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.etMk = Utils.findRequiredViewAsType(source, R.id.et_mk, "field 'etMk'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.bt_add_pkg, "field 'btAddPkg' and method 'onClick'");
        target.btAddPkg = Utils.castView(view, R.id.bt_add_pkg, "field 'btAddPkg'", Button.class);
        view2131230862 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_hint, "field 'ivHint' and method 'onClick'");
        target.ivHint = Utils.castView(view, R.id.iv_hint, "field 'ivHint'", ImageView.class);
        view2131230864 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mIvMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'mIvMessage'", TextView.class);
        target.mRlChat = Utils.findRequiredViewAsType(source, R.id.rl_chat, "field 'mRlChat'", RelativeLayout.class);
        target.currentWarehouse = Utils.findRequiredViewAsType(source, R.id.current_warehouse, "field 'currentWarehouse'", TextView.class);
        // The three warehouse views send their clicks to onViewClicked instead of onClick. That
        // gives them a handler separate from the other buttons.
        view = Utils.findRequiredView(source, R.id.shanghai_warehouse, "field 'shanghaiWarehouse' and method 'onViewClicked'");
        target.shanghaiWarehouse = Utils.castView(view, R.id.shanghai_warehouse, "field 'shanghaiWarehouse'", TextView.class);
        view2131231112 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.shenzhen_warehouse, "field 'shenzhenWarehouse' and method 'onViewClicked'");
        target.shenzhenWarehouse = Utils.castView(view, R.id.shenzhen_warehouse, "field 'shenzhenWarehouse'", TextView.class);
        view2131231116 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.chengdu_warehouse, "field 'chengduWarehouse' and method 'onViewClicked'");
        target.chengduWarehouse = Utils.castView(view, R.id.chengdu_warehouse, "field 'chengduWarehouse'", TextView.class);
        view2131231094 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The views from here on are bound without listeners. unbind only has to null their
        // fields.
        target.llGuangzhouLayout = Utils.findRequiredViewAsType(source, R.id.ll_guangzhou_layout, "field 'llGuangzhouLayout'", LinearLayout.class);
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
        target.tvHint2 = Utils.findRequiredViewAsType(source, R.id.tv_hint2, "field 'tvHint2'", TextView.class);
        target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Reads the target into a local and clears the field before anything else. A repeated call
        // then fails on the null check instead of running the cleanup again.
        BuyNoticeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this block every bound field on the activity reads null. Code that touches these
        // widgets after unbind must expect that.
        target.cb_agreement = null;
        target.ivBack = null;
        target.ivCart = null;
        target.tvName = null;
        target.tvPhone = null;
        target.tvAddress = null;
        target.tvSelectType = null;
        target.etMk = null;
        target.btAddPkg = null;
        target.ivHint = null;
        target.mIvMessage = null;
        target.mRlChat = null;
        target.currentWarehouse = null;
        target.shanghaiWarehouse = null;
        target.shenzhenWarehouse = null;
        target.chengduWarehouse = null;
        target.llGuangzhouLayout = null;
        target.tvHint = null;
        target.tvHint2 = null;
        target.layoutBottom = null;

        // Each anonymous listener captured the activity. Setting the listeners to null removes the
        // path from these views back to the activity, and clearing the fields then drops the
        // binding's own hold on the views.
        view2131230849.setOnClickListener(null);
        view2131230849 = null;
        view2131230887.setOnClickListener(null);
        view2131230887 = null;
        view2131231039.setOnClickListener(null);
        view2131231039 = null;
        view2131230862.setOnClickListener(null);
        view2131230862 = null;
        view2131230864.setOnClickListener(null);
        view2131230864 = null;
        view2131231112.setOnClickListener(null);
        view2131231112 = null;
        view2131231116.setOnClickListener(null);
        view2131231116 = null;
        view2131231094.setOnClickListener(null);
        view2131231094 = null;
    }
}
