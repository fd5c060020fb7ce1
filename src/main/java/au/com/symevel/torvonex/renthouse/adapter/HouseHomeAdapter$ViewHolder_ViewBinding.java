/*
 * Fills the view fields of a HouseHomeAdapter row holder from the inflated row, and later clears
 * them again. The constructor runs once per holder, when ButterKnife.bind is called in the
 * holder's constructor. It looks up each id in the given source view and casts the result to the
 * field's type. If a view is missing or has the wrong type, the lookup fails right there with a
 * message naming the field. unbind undoes this work and may run only once for each binding object.
 */
package au.com.symevel.torvonex.renthouse.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.com.symevel.torvonex.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HouseHomeAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are written here; unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private HouseHomeAdapter.ViewHolder target;

  public HouseHomeAdapter$ViewHolder_ViewBinding(HouseHomeAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is independent, so their order does not matter. The quoted text appears only in
    // the exception thrown when the id is absent from the row or holds another view type.
    target.look_house_item_detail = Utils.findRequiredViewAsType(source, R.id.look_house_item_detail, "field 'look_house_item_detail'", LinearLayout.class);
    target.houseHomeListBigImage = Utils.findRequiredViewAsType(source, R.id.house_home_list_big_image, "field 'houseHomeListBigImage'", ImageView.class);
    target.houseHomeListImagePrice = Utils.findRequiredViewAsType(source, R.id.house_home_list_image_price, "field 'houseHomeListImagePrice'", TextView.class);
    target.houseHomeListImage1 = Utils.findRequiredViewAsType(source, R.id.house_home_list_image_1, "field 'houseHomeListImage1'", ImageView.class);
    target.houseHomeListImage2 = Utils.findRequiredViewAsType(source, R.id.house_home_list_image_2, "field 'houseHomeListImage2'", ImageView.class);
    target.houseHomeListImageNumber = Utils.findRequiredViewAsType(source, R.id.house_home_list_image_number, "field 'houseHomeListImageNumber'", TextView.class);
    target.houseHomeListItemTitle = Utils.findRequiredViewAsType(source, R.id.house_home_list_item_title, "field 'houseHomeListItemTitle'", TextView.class);
    target.houseHomeListItemAddress = Utils.findRequiredViewAsType(source, R.id.house_home_list_item_address, "field 'houseHomeListItemAddress'", TextView.class);
    target.houseHomeListItemSize = Utils.findRequiredViewAsType(source, R.id.house_home_list_item_size, "field 'houseHomeListItemSize'", TextView.class);
  }

  @Override
  public void unbind() {
    HouseHomeAdapter.ViewHolder target = this.target;
    // A second call finds the reference already null and throws, rather than quietly clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views.
    target.look_house_item_detail = null;
    target.houseHomeListBigImage = null;
    target.houseHomeListImagePrice = null;
    target.houseHomeListImage1 = null;
    target.houseHomeListImage2 = null;
    target.houseHomeListImageNumber = null;
    target.houseHomeListItemTitle = null;
    target.houseHomeListItemAddress = null;
    target.houseHomeListItemSize = null;
  }
}
