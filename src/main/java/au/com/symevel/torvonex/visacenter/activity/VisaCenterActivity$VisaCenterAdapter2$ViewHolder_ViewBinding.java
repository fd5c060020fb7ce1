/*
 * Finds the four views of one recommended visa row and stores them in the matching fields of a
 * VisaCenterAdapter2 holder, then clears those fields in unbind. The constructor has to run once
 * per inflated row before the holder is bound. unbind works only once, because it nulls the stored
 * target and a second call throws.
 */
package au.com.symevel.torvonex.visacenter.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.com.symevel.torvonex.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class VisaCenterActivity$VisaCenterAdapter2$ViewHolder_ViewBinding implements Unbinder {
  private VisaCenterActivity.VisaCenterAdapter2.ViewHolder target;

  public VisaCenterActivity$VisaCenterAdapter2$ViewHolder_ViewBinding(
      VisaCenterActivity.VisaCenterAdapter2.ViewHolder target, View source) {
    this.target = target;

    // The layout id visa_item_image must be an ImageView here, while the first adapter's row
    // expects a RelativeLayout under the same id name.
    target.visaItemImage = Utils.findRequiredViewAsType(source, R.id.visa_item_image, "field 'visaItemImage'", ImageView.class);
    target.visaItemTitle = Utils.findRequiredViewAsType(source, R.id.visa_item_title, "field 'visaItemTitle'", TextView.class);
    target.visaItemPrice = Utils.findRequiredViewAsType(source, R.id.visa_item_price, "field 'visaItemPrice'", TextView.class);
    target.visa_item_onclick = Utils.findRequiredViewAsType(source, R.id.visa_item_onclick, "field 'visa_item_onclick'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VisaCenterActivity.VisaCenterAdapter2.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.visaItemImage = null;
    target.visaItemTitle = null;
    target.visaItemPrice = null;
    target.visa_item_onclick = null;
  }
}
