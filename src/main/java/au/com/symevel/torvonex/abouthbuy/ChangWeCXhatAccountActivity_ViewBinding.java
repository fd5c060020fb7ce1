/*
 * Binds the account input and the submit button of ChangWeCXhatAccountActivity and sends submit
 * taps, debounced, to the activity's no-argument onViewClicked. The submit view is also kept here
 * so unbind can remove its listener after clearing the activity's two fields.
 */
package au.com.symevel.torvonex.abouthbuy;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import au.com.symevel.torvonex.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ChangWeCXhatAccountActivity_ViewBinding implements Unbinder {
  private ChangWeCXhatAccountActivity target;

  private View tvWechatAccountSubmitClickedView;

  public ChangWeCXhatAccountActivity_ViewBinding(ChangWeCXhatAccountActivity target) {
    // The decor view is used as the source, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ChangWeCXhatAccountActivity_ViewBinding(final ChangWeCXhatAccountActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvWechatAccount = Utils.findRequiredViewAsType(source, R.id.tv_wechat_account, "field 'tvWechatAccount'", EditText.class);
    // A missing or wrongly typed submit view throws here and names both the field and its click
    // method.
    view = Utils.findRequiredView(source, R.id.tv_wechat_account_submit, "field 'tvWechatAccountSubmit' and method 'onViewClicked'");
    target.tvWechatAccountSubmit = Utils.castView(view, R.id.tv_wechat_account_submit, "field 'tvWechatAccountSubmit'", TextView.class);
    tvWechatAccountSubmitClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is not passed because the handler takes no arguments.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ChangWeCXhatAccountActivity target = this.target;
    // target is nulled by the first unbind, so a second one throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWechatAccount = null;
    target.tvWechatAccountSubmit = null;

    // The listener is removed through this stored reference, since the activity's field was
    // already nulled.
    tvWechatAccountSubmitClickedView.setOnClickListener(null);
    tvWechatAccountSubmitClickedView = null;
  }
}
