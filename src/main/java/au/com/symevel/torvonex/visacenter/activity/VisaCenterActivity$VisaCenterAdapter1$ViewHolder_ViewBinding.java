/*
 * Finds the four views of one country grid row and stores them in the matching fields of a
 * VisaCenterAdapter1 holder, then clears those fields in unbind. The constructor has to run once
 * per inflated row before the holder is bound. unbind works only once, because it nulls the stored
 * target and a second call throws.
 */
package au.com.symevel.torvonex.visacenter.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import au.com.symevel.torvonex.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class VisaCenterActivity$VisaCenterAdapter1$ViewHolder_ViewBinding implements Unbinder {
  private VisaCenterActivity.VisaCenterAdapter1.ViewHolder target;

  public VisaCenterActivity$VisaCenterAdapter1$ViewHolder_ViewBinding(
      VisaCenterActivity.VisaCenterAdapter1.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing under source or the
    // view is of another type, so a layout change surfaces here.
    target.visaList1Bg = Utils.findRequiredViewAsType(source, R.id.visa_list_1_bg, "field 'visaList1Bg'", ImageView.class);
    target.visaList1Icon = Utils.findRequiredViewAsType(source, R.id.visa_list_1_icon, "field 'visaList1Icon'", ImageView.class);
    target.visaList1Text = Utils.findRequiredViewAsType(source, R.id.visa_list_1_text, "field 'visaList1Text'", TextView.class);
    target.visa_item_image = Utils.findRequiredViewAsType(source, R.id.visa_item_image, "field 'visa_item_image'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    VisaCenterActivity.VisaCenterAdapter1.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.visaList1Bg = null;
    target.visaList1Icon = null;
    target.visaList1Text = null;
    target.visa_item_image = null;
  }
}
