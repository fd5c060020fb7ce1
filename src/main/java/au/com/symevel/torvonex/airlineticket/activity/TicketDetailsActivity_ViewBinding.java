/*
 * Binds the ticket-details activity's views to its fields and wires two clickable views to its
 * onViewClicked callback, then undoes all of it in unbind. The constructor looks up 28 views by id
 * under a root view, checks each type, and writes it into the activity. The back button and the
 * tv_kefu_yuding view are also kept in private fields, so unbind can detach their listeners.
 * Construct after the layout is in place; unbind may be called only once per instance.
 */
package au.com.symevel.torvonex.airlineticket.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import au.com.symevel.torvonex.contronller.widget.MoneyTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jess.arms.R;

public class TicketDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the bound views; set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private TicketDetailsActivity target;

  /**
   * Held only so unbind can remove the click listener set on the back button.
   */
  private View view7f0904d6;

  /**
   * Held only so unbind can remove the click listener set on the tv_kefu_yuding view.
   */
  private View view7f090bee;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set, or the first required lookup throws.
   */
  public TicketDetailsActivity_ViewBinding(TicketDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any id missing under source, or any view of the wrong class, makes ButterKnife's Utils throw
   * an IllegalStateException naming the field from the description string. Binding therefore
   * either fills all 28 fields or stops at the first failure, leaving the fields after it unset.
   */
  public TicketDetailsActivity_ViewBinding(final TicketDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The back-button id comes from the com.jess.arms R class imported above; every other id here
    // is taken from au.com.symevel.torvonex.R.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Kept apart from target.ivBack because unbind clears that field before it reaches the
    // listener.
    view7f0904d6 = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous click has
    // been let through. The anonymous class captures target, so the view keeps the activity
    // reachable until unbind detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain field bindings with no listener; unbind only nulls these.
    target.tvStartAddress = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.tv_start_address, "field 'tvStartAddress'", TextView.class);
    target.tvEndAddress = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.tv_end_address, "field 'tvEndAddress'", TextView.class);
    target.rlActionBar = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.rl_actionBar, "field 'rlActionBar'", RelativeLayout.class);
    target.tvChufaTimeGo = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.tv_chufa_time_go, "field 'tvChufaTimeGo'", TextView.class);
    target.tvStartTimeGo = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.tv_start_time_go, "field 'tvStartTimeGo'", TextView.class);
    target.tvLishiGo = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.tv_lishi_go, "field 'tvLishiGo'", TextView.class);
    target.tvEndTimeGo = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.tv_end_time_go, "field 'tvEndTimeGo'", TextView.class);
    target.tvStartJichangGo = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.tv_start_jichang_go, "field 'tvStartJichangGo'", TextView.class);
    target.tvEndJichangGo = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.tv_end_jichang_go, "field 'tvEndJichangGo'", TextView.class);
    target.tvHangkonggongsiGo = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.tv_hangkonggongsi_go, "field 'tvHangkonggongsiGo'", TextView.class);
    target.llContont1 = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.ll_contont_1, "field 'llContont1'", LinearLayout.class);
    target.tvChufaTimeBack = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.tv_chufa_time_back, "field 'tvChufaTimeBack'", TextView.class);
    target.tvStartTimeBack = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.tv_start_time_back, "field 'tvStartTimeBack'", TextView.class);
    target.tvLishiBack = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.tv_lishi_back, "field 'tvLishiBack'", TextView.class);
    target.tvEndTimeBack = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.tv_end_time_back, "field 'tvEndTimeBack'", TextView.class);
    target.tvStartJichangBack = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.tv_start_jichang_back, "field 'tvStartJichangBack'", TextView.class);
    target.tvEndJichangBack = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.tv_end_jichang_back, "field 'tvEndJichangBack'", TextView.class);
    target.tvHangkonggongsiBack = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.tv_hangkonggongsi_back, "field 'tvHangkonggongsiBack'", TextView.class);
    target.llContont2 = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.ll_contont_2, "field 'llContont2'", LinearLayout.class);
    // MoneyTextView is the app's own widget class; the type check fails if the layout declares a
    // different view under mt_price.
    target.mtPrice = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.mt_price, "field 'mtPrice'", MoneyTextView.class);
    // Second clickable view; it shares the same onViewClicked callback as the back button, so the
    // clicked view passed in is the only thing telling the two clicks apart.
    view = Utils.findRequiredView(source, au.com.symevel.torvonex.R.id.tv_kefu_yuding, "field 'tvKefuYuding' and method 'onViewClicked'");
    target.tvKefuYuding = Utils.castView(view, au.com.symevel.torvonex.R.id.tv_kefu_yuding, "field 'tvKefuYuding'", TextView.class);
    // Held for the same reason as the back-button view: unbind detaches its listener after the
    // field is cleared.
    view7f090bee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivHangkonggongsiIconGo = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.iv_hangkonggongsi_icon_go, "field 'ivHangkonggongsiIconGo'", ImageView.class);
    target.ivHangkonggongsiIconBack = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.iv_hangkonggongsi_icon_back, "field 'ivHangkonggongsiIconBack'", ImageView.class);
    target.tvDanzi = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.tv_danzi, "field 'tvDanzi'", TextView.class);
    target.tvAddDayGo = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.tv_addDay_go, "field 'tvAddDayGo'", TextView.class);
    target.tvAddDayBack = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.tv_addDay_back, "field 'tvAddDayBack'", TextView.class);
    target.tvTishiwenzi = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.tv_tishiwenzi, "field 'tvTishiwenzi'", TextView.class);
  }

  @Override
  public void unbind() {
    TicketDetailsActivity target = this.target;
    // A second unbind finds target already null and throws here, with nothing changed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that later calls fail fast even though this call is still
    // running.
    this.target = null;

    // Nulls all 28 fields that the constructor filled, so the activity no longer holds the views.
    target.ivBack = null;
    target.tvStartAddress = null;
    target.tvEndAddress = null;
    target.rlActionBar = null;
    target.tvChufaTimeGo = null;
    target.tvStartTimeGo = null;
    target.tvLishiGo = null;
    target.tvEndTimeGo = null;
    target.tvStartJichangGo = null;
    target.tvEndJichangGo = null;
    target.tvHangkonggongsiGo = null;
    target.llContont1 = null;
    target.tvChufaTimeBack = null;
    target.tvStartTimeBack = null;
    target.tvLishiBack = null;
    target.tvEndTimeBack = null;
    target.tvStartJichangBack = null;
    target.tvEndJichangBack = null;
    target.tvHangkonggongsiBack = null;
    target.llContont2 = null;
    target.mtPrice = null;
    target.tvKefuYuding = null;
    target.ivHangkonggongsiIconGo = null;
    target.ivHangkonggongsiIconBack = null;
    target.tvDanzi = null;
    target.tvAddDayGo = null;
    target.tvAddDayBack = null;
    target.tvTishiwenzi = null;

    // Removing the listeners breaks the view-to-activity link held by the anonymous classes; the
    // stored views are then dropped too.
    view7f0904d6.setOnClickListener(null);
    view7f0904d6 = null;
    view7f090bee.setOnClickListener(null);
    view7f090bee = null;
  }
}
