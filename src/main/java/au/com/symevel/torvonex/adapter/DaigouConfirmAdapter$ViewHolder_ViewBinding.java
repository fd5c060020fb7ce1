/*
 * Connects each widget of a confirm-order row layout to the matching field of a
 * DaigouConfirmAdapter.ViewHolder, and later clears those fields. The constructor looks up every
 * widget in the row by id and stores it on the holder. unbind() sets every one of those fields
 * back to null and can run only once per binding.
 */
package au.com.symevel.torvonex.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import au.com.symevel.torvonex.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DaigouConfirmAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It is nulled by unbind(), which is how a second unbind() call is
   * detected.
   */
  private DaigouConfirmAdapter.ViewHolder target;

  /**
   * Each lookup is a required lookup: if an id is absent from `source` or has another widget type,
   * ButterKnife throws, and the quoted field name appears in its error message. So the row layout
   * must contain all twelve ids.
   */
  public DaigouConfirmAdapter$ViewHolder_ViewBinding(DaigouConfirmAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.rl_header = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rl_header'", RelativeLayout.class);
    target.tv_order_no = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tv_order_no'", TextView.class);
    target.tv_order_time = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tv_order_time'", TextView.class);
    target.tv_order_detail = Utils.findRequiredViewAsType(source, R.id.tv_order_detail, "field 'tv_order_detail'", TextView.class);
    target.img_photo = Utils.findRequiredViewAsType(source, R.id.img_photo, "field 'img_photo'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_freight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tv_freight'", TextView.class);
    target.tv_total_count = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'tv_total_count'", TextView.class);
    target.tv_total_price = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tv_total_price'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reads the holder into a local and nulls the field before clearing the views. A repeated call
    // then finds null and throws instead of silently doing nothing.
    DaigouConfirmAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_header = null;
    target.tv_order_no = null;
    target.tv_order_time = null;
    target.tv_order_detail = null;
    target.img_photo = null;
    target.tv_title = null;
    target.tv_remark = null;
    target.tv_count = null;
    target.tv_price = null;
    target.tv_freight = null;
    target.tv_total_count = null;
    target.tv_total_price = null;
  }
}
