/*
 * Looks up the icon ImageView and root RelativeLayout inside a row view and stores them in an
 * OrderFragmentNewAdapter.ViewHolder, while unbind() nulls those fields and may run only once.
 */
package au.com.symevel.torvonex.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import au.com.symevel.torvonex.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OrderFragmentNewAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. unbind() sets it to null, which is how a second unbind()
   * is detected.
   */
  private OrderFragmentNewAdapter.ViewHolder target;

  public OrderFragmentNewAdapter$ViewHolder_ViewBinding(OrderFragmentNewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    OrderFragmentNewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.rlRoot = null;
  }
}
