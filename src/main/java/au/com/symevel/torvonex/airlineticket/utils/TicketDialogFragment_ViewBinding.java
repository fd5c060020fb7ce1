/*
 * Connects TicketDialogFragment's view fields to the views in its inflated layout, and later
 * disconnects them. The constructor looks up each id in the source view, checks its type and
 * writes it straight into the fragment's package-private field. unbind clears the stored target
 * and sets every one of those fields back to null. The two calls pair up: one construction per
 * bind, then exactly one unbind.
 */
package au.com.symevel.torvonex.airlineticket.utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import au.com.symevel.torvonex.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TicketDialogFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; its null value is how unbind detects a repeated
   * call.
   */
  private TicketDialogFragment target;

  @UiThread
  public TicketDialogFragment_ViewBinding(TicketDialogFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view is not the
    // requested class, and the quoted field name goes into that error message. The layout must
    // therefore contain all twenty-one ids bound below.
    target.tvDanzi = Utils.findRequiredViewAsType(source, R.id.tv_danzi, "field 'tvDanzi'", TextView.class);
    target.tvChufaTimeGo = Utils.findRequiredViewAsType(source, R.id.tv_chufa_time_go, "field 'tvChufaTimeGo'", TextView.class);
    target.tvStartTimeGo = Utils.findRequiredViewAsType(source, R.id.tv_start_time_go, "field 'tvStartTimeGo'", TextView.class);
    target.tvLishiGo = Utils.findRequiredViewAsType(source, R.id.tv_lishi_go, "field 'tvLishiGo'", TextView.class);
    target.tvEndTimeGo = Utils.findRequiredViewAsType(source, R.id.tv_end_time_go, "field 'tvEndTimeGo'", TextView.class);
    target.tvStartJichangGo = Utils.findRequiredViewAsType(source, R.id.tv_start_jichang_go, "field 'tvStartJichangGo'", TextView.class);
    target.tvEndJichangGo = Utils.findRequiredViewAsType(source, R.id.tv_end_jichang_go, "field 'tvEndJichangGo'", TextView.class);
    target.tvHangkonggongsiIconGo = Utils.findRequiredViewAsType(source, R.id.tv_hangkonggongsi_icon_go, "field 'tvHangkonggongsiIconGo'", ImageView.class);
    target.tvHangkonggongsiGo = Utils.findRequiredViewAsType(source, R.id.tv_hangkonggongsi_go, "field 'tvHangkonggongsiGo'", TextView.class);
    target.llContont1 = Utils.findRequiredViewAsType(source, R.id.ll_contont_1, "field 'llContont1'", LinearLayout.class);
    target.tvChufaTimeBack = Utils.findRequiredViewAsType(source, R.id.tv_chufa_time_back, "field 'tvChufaTimeBack'", TextView.class);
    target.tvStartTimeBack = Utils.findRequiredViewAsType(source, R.id.tv_start_time_back, "field 'tvStartTimeBack'", TextView.class);
    target.tvLishiBack = Utils.findRequiredViewAsType(source, R.id.tv_lishi_back, "field 'tvLishiBack'", TextView.class);
    target.tvEndTimeBack = Utils.findRequiredViewAsType(source, R.id.tv_end_time_back, "field 'tvEndTimeBack'", TextView.class);
    target.tvStartJichangBack = Utils.findRequiredViewAsType(source, R.id.tv_start_jichang_back, "field 'tvStartJichangBack'", TextView.class);
    target.tvEndJichangBack = Utils.findRequiredViewAsType(source, R.id.tv_end_jichang_back, "field 'tvEndJichangBack'", TextView.class);
    target.tvHangkonggongsiIconBack = Utils.findRequiredViewAsType(source, R.id.tv_hangkonggongsi_icon_back, "field 'tvHangkonggongsiIconBack'", ImageView.class);
    target.tvHangkonggongsiBack = Utils.findRequiredViewAsType(source, R.id.tv_hangkonggongsi_back, "field 'tvHangkonggongsiBack'", TextView.class);
    target.llContont2 = Utils.findRequiredViewAsType(source, R.id.ll_contont_2, "field 'llContont2'", LinearLayout.class);
    target.rlItemRoot = Utils.findRequiredViewAsType(source, R.id.rl_item_root, "field 'rlItemRoot'", LinearLayout.class);
    target.tvAddDayBack = Utils.findRequiredViewAsType(source, R.id.tv_addDay_back, "field 'tvAddDayBack'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketDialogFragment target = this.target;
    // A second unbind throws here, which is why the fragment must call it only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first marks this binding as spent, while the field writes below still go
    // through the local copy.
    this.target = null;

    // Nulling each field lets the destroyed view hierarchy be collected while the fragment object
    // lives on; any use of these fields afterwards throws NullPointerException.
    target.tvDanzi = null;
    target.tvChufaTimeGo = null;
    target.tvStartTimeGo = null;
    target.tvLishiGo = null;
    target.tvEndTimeGo = null;
    target.tvStartJichangGo = null;
    target.tvEndJichangGo = null;
    target.tvHangkonggongsiIconGo = null;
    target.tvHangkonggongsiGo = null;
    target.llContont1 = null;
    target.tvChufaTimeBack = null;
    target.tvStartTimeBack = null;
    target.tvLishiBack = null;
    target.tvEndTimeBack = null;
    target.tvStartJichangBack = null;
    target.tvEndJichangBack = null;
    target.tvHangkonggongsiIconBack = null;
    target.tvHangkonggongsiBack = null;
    target.llContont2 = null;
    target.rlItemRoot = null;
    target.tvAddDayBack = null;
  }
}
