/*
 * Connects ToPayConfirmPaymentActivity's view fields to the views in its layout and clears them
 * again. The constructor looks up each view by id, requires it to exist, and checks its type
 * before assigning it to the activity's field. unbind sets the same fields back to null, and it
 * may be called only once.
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

/**
 * Holds the activity until unbind, which releases it.
 */
public class ToPayConfirmPaymentActivity_ViewBinding implements Unbinder {
  private ToPayConfirmPaymentActivity target;

  /**
   * With no source view given, the window's decor view is searched, which covers the whole content
   * layout.
   */
  public ToPayConfirmPaymentActivity_ViewBinding(ToPayConfirmPaymentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ToPayConfirmPaymentActivity_ViewBinding(ToPayConfirmPaymentActivity target, View source) {
    this.target = target;

    // ivBack uses the id from com.jess.arms.R, and every other view uses the app's own R.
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
    ToPayConfirmPaymentActivity target = this.target;
    // A second call throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
