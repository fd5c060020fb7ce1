/*
 * Fills the fragment's hint icon and product grid fields from the inflated layout by id and type,
 * and nulls them on unbind. A missing id or wrong view type throws during binding.
 */
package au.com.symevel.torvonex.transportservices.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class WishingBottleFragment_ViewBinding implements Unbinder {
  private WishingBottleFragment target;

  public WishingBottleFragment_ViewBinding(WishingBottleFragment target, View source) {
    this.target = target;

    target.ivHint = Utils.findRequiredViewAsType(source, R.id.iv_hint, "field 'ivHint'", ImageView.class);
    target.rvShop = Utils.findRequiredViewAsType(source, R.id.rv_shop, "field 'rvShop'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WishingBottleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeated unbind fails the check above.
    this.target = null;

    target.ivHint = null;
    target.rvShop = null;
  }
}
