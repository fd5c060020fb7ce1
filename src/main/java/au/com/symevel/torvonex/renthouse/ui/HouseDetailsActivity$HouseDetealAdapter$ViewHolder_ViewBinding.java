/*
 * Butter Knife binding for the furniture grid's row holder. The constructor finds the image and
 * label views inside the inflated row and stores them on the holder; unbind clears them.
 */
package au.com.symevel.torvonex.renthouse.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import au.com.symevel.torvonex.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HouseDetailsActivity$HouseDetealAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HouseDetailsActivity.HouseDetealAdapter.ViewHolder target;

  public HouseDetailsActivity$HouseDetealAdapter$ViewHolder_ViewBinding(
      HouseDetailsActivity.HouseDetealAdapter.ViewHolder target, View source) {
    this.target = target;

    target.houseDetailImage = Utils.findRequiredViewAsType(source, R.id.house_detail_image, "field 'houseDetailImage'", ImageView.class);
    target.houseDetailText = Utils.findRequiredViewAsType(source, R.id.house_detail_text, "field 'houseDetailText'", TextView.class);
  }

  @Override
  public void unbind() {
    HouseDetailsActivity.HouseDetealAdapter.ViewHolder target = this.target;
    // Because target is nulled on the first call, a second unbind throws, and the reference is
    // dropped before the holder's fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.houseDetailImage = null;
    target.houseDetailText = null;
  }
}
