/*
 * Wires the four views of a shopping detail row into a ShopingDetailAdapter.ViewHolder by id, and
 * later clears them. The constructor finds each view in the source view and assigns it to the
 * holder's field. unbind nulls those fields and the stored target, so it can run only once.
 */
package au.com.symevel.torvonex.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import au.com.symevel.torvonex.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ShopingDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShopingDetailAdapter.ViewHolder target;

  public ShopingDetailAdapter$ViewHolder_ViewBinding(ShopingDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopingDetailAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already null and throws, rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvTitle = null;
    target.tvOrderPrice = null;
    target.tvAll = null;
  }
}
