/*
 * Connects a MyFreightCouponAdapter.RecyclerHolder to the views of one coupon row. The constructor
 * finds each view by id in source, casts it and stores it in the holder's field, and hooks the two
 * hint texts to the holder's onViewClicked. The instance keeps the holder and those two views so
 * that unbind can later null every field and detach both click listeners. unbind runs after
 * construction and may run only once.
 */
package au.com.symevel.torvonex.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import au.com.symevel.torvonex.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * @description: 链接{@link MyFreightCouponAdapter.RecyclerHolder}
 */
public class MyFreightCouponAdapter$RecyclerHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null, which is how a second unbind is detected.
   */
  private MyFreightCouponAdapter.RecyclerHolder target;

  /**
   * Kept only so unbind can remove the click listener from the tv_hint view; tvHintFailView plays
   * the same role for tv_hint_fail.
   */
  private View tvHintView;
  private View tvHintFailView;

  /**
   * Each lookup through ButterKnife's Utils throws when the id is not in source or the view is not
   * of the given type. The quoted text names the field in that error message.
   */
  public MyFreightCouponAdapter$RecyclerHolder_ViewBinding(final MyFreightCouponAdapter.RecyclerHolder target,
      View source) {
    this.target = target;

    View view;
    target.llTitlt = Utils.findRequiredViewAsType(source, R.id.ll_titlt, "field 'llTitlt'", LinearLayout.class);
    // tv_hint is fetched as a plain View first because the same object serves both as the tvHint
    // field and as the click source.
    view = Utils.findRequiredView(source, R.id.tv_hint, "field 'tvHint' and method 'onViewClicked'");
    target.tvHint = Utils.castView(view, R.id.tv_hint, "field 'tvHint'", TextView.class);
    tvHintView = view;
    // DebouncingOnClickListener filters rapid repeated taps before passing the tapped view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.rlUnuse = Utils.findRequiredViewAsType(source, R.id.rl_unuse, "field 'rlUnuse'", RelativeLayout.class);
    target.llTitltFail = Utils.findRequiredViewAsType(source, R.id.ll_titlt_fail, "field 'llTitltFail'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_hint_fail, "field 'tvHintFail' and method 'onViewClicked'");
    target.tvHintFail = Utils.castView(view, R.id.tv_hint_fail, "field 'tvHintFail'", TextView.class);
    tvHintFailView = view;
    // Same wiring for the expired/used panel. Both listeners call the one onViewClicked, which
    // tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvMoneyFail = Utils.findRequiredViewAsType(source, R.id.tv_money_fail, "field 'tvMoneyFail'", TextView.class);
    target.rlFail = Utils.findRequiredViewAsType(source, R.id.rl_fail, "field 'rlFail'", RelativeLayout.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.tvDescriptionFail = Utils.findRequiredViewAsType(source, R.id.tv_description_fail, "field 'tvDescriptionFail'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCarrierNames = Utils.findRequiredViewAsType(source, R.id.tv_carrier_names, "field 'tvCarrierNames'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvYuan = Utils.findRequiredViewAsType(source, R.id.tv_yuan, "field 'tvYuan'", TextView.class);
    target.tvConditionsOfUse = Utils.findRequiredViewAsType(source, R.id.tv_conditions_of_Use, "field 'tvConditionsOfUse'", TextView.class);
    target.tvTitleFail = Utils.findRequiredViewAsType(source, R.id.tv_title_fail, "field 'tvTitleFail'", TextView.class);
    target.tvCarrierNamesFail = Utils.findRequiredViewAsType(source, R.id.tv_carrier_names_fail, "field 'tvCarrierNamesFail'", TextView.class);
    target.tvTimeFail = Utils.findRequiredViewAsType(source, R.id.tv_time_fail, "field 'tvTimeFail'", TextView.class);
    target.tvYuanFail = Utils.findRequiredViewAsType(source, R.id.tv_yuan_fail, "field 'tvYuanFail'", TextView.class);
    target.tvConditionsOfUseFail = Utils.findRequiredViewAsType(source, R.id.tv_conditions_of_Use_fail, "field 'tvConditionsOfUseFail'", TextView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.ivUsed = Utils.findRequiredViewAsType(source, R.id.iv_used, "field 'ivUsed'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyFreightCouponAdapter.RecyclerHolder target = this.target;
    // target is read into a local first and then cleared, so a repeated call finds null and throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the holder fields drops its references to the row's views.
    target.llTitlt = null;
    target.tvHint = null;
    target.tvMoney = null;
    target.rlUnuse = null;
    target.llTitltFail = null;
    target.tvHintFail = null;
    target.tvMoneyFail = null;
    target.rlFail = null;
    target.tvDescription = null;
    target.tvDescriptionFail = null;
    target.tvTitle = null;
    target.tvCarrierNames = null;
    target.tvTime = null;
    target.tvYuan = null;
    target.tvConditionsOfUse = null;
    target.tvTitleFail = null;
    target.tvCarrierNamesFail = null;
    target.tvTimeFail = null;
    target.tvYuanFail = null;
    target.tvConditionsOfUseFail = null;
    target.ivSelect = null;
    target.ivUsed = null;

    // Listeners are removed through the remembered views, not through the target fields, which are
    // already null at this point.
    tvHintView.setOnClickListener(null);
    tvHintView = null;
    tvHintFailView.setOnClickListener(null);
    tvHintFailView = null;
  }
}
