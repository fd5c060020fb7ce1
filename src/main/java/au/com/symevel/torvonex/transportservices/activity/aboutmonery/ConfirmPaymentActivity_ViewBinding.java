/*
 * Links the activity's view fields to views found under a root view, and unbind sets those fields
 * back to null. The one-argument constructor uses the window's decor view as the root. Each lookup
 * goes through Utils.findRequiredViewAsType, which takes the view id, the expected class and a
 * field description. unbind works once, because it nulls target and a second call throws.
 */
package au.com.symevel.torvonex.transportservices.activity.aboutmonery;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import au.com.symevel.torvonex.contronller.widget.FontTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jess.arms.R;

public class ConfirmPaymentActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields are bound; it is null after unbind, which is how a repeated
   * unbind is detected.
   */
  private ConfirmPaymentActivity target;

  public ConfirmPaymentActivity_ViewBinding(ConfirmPaymentActivity target) {
    // Falls back to the decor view, so every id must exist somewhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmPaymentActivity_ViewBinding(ConfirmPaymentActivity target, View source) {
    this.target = target;

    // iv_back is looked up through the imported com.jess.arms.R, while every other id uses the
    // app's own R by its full name.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivKefuDabaozhong = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.iv_kefu_dabaozhong, "field 'ivKefuDabaozhong'", ImageView.class);
    target.ivMessage = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.iv_message, "field 'ivMessage'", TextView.class);
    target.rlChat = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.rl_chat, "field 'rlChat'", RelativeLayout.class);
    target.tvOrderTotal = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.tv_order_total, "field 'tvOrderTotal'", FontTextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.tv_num, "field 'tvNum'", TextView.class);
    target.toolbarBottom = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.toolbar_bottom, "field 'toolbarBottom'", ImageView.class);
    target.balancePayTv = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.balance_pay_tv, "field 'balancePayTv'", TextView.class);
    target.shouldPayTextView = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.should_pay_text_view, "field 'shouldPayTextView'", TextView.class);
    target.btOkPayment = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.bt_ok_payment, "field 'btOkPayment'", Button.class);
  }

  @Override
  public void unbind() {
    ConfirmPaymentActivity target = this.target;
    // Throws on a second unbind instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a later call fails the check above.
    this.target = null;

    target.ivBack = null;
    target.ivKefuDabaozhong = null;
    target.ivMessage = null;
    target.rlChat = null;
    target.tvOrderTotal = null;
    target.tvNum = null;
    target.toolbarBottom = null;
    target.balancePayTv = null;
    target.shouldPayTextView = null;
    target.btOkPayment = null;
  }
}
