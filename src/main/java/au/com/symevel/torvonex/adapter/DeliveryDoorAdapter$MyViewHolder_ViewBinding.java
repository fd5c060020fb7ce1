/*
 * Looks up the seven views of a delivery row by id: the icon, the status, content, number and time
 * texts, and the two action texts. It stores them in the holder's fields, and unbind() clears
 * them. Each lookup throws if its id is missing from the row layout or the view is not of the
 * expected class.
 */
package au.com.symevel.torvonex.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import au.com.symevel.torvonex.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DeliveryDoorAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private DeliveryDoorAdapter.MyViewHolder target;

  public DeliveryDoorAdapter$MyViewHolder_ViewBinding(DeliveryDoorAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.logisticsImage = Utils.findRequiredViewAsType(source, R.id.logisticsImage, "field 'logisticsImage'", ImageView.class);
    target.logisticsText = Utils.findRequiredViewAsType(source, R.id.logisticsText, "field 'logisticsText'", TextView.class);
    target.logisticsName = Utils.findRequiredViewAsType(source, R.id.logisticsName, "field 'logisticsName'", TextView.class);
    target.logisticsNo = Utils.findRequiredViewAsType(source, R.id.logisticsNo, "field 'logisticsNo'", TextView.class);
    target.logisticsTime = Utils.findRequiredViewAsType(source, R.id.logisticsTime, "field 'logisticsTime'", TextView.class);
    target.lookPackdetail = Utils.findRequiredViewAsType(source, R.id.lookPackdetail, "field 'lookPackdetail'", TextView.class);
    target.changPackupStyle = Utils.findRequiredViewAsType(source, R.id.changPackupStyle, "field 'changPackupStyle'", TextView.class);
  }

  @Override
  public void unbind() {
    DeliveryDoorAdapter.MyViewHolder target = this.target;
    // A repeated unbind() call throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logisticsImage = null;
    target.logisticsText = null;
    target.logisticsName = null;
    target.logisticsNo = null;
    target.logisticsTime = null;
    target.lookPackdetail = null;
    target.changPackupStyle = null;
  }
}
