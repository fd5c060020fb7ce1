/*
 * Wires each view field of a ReplaceDaiGouOrderItemAdapter.ViewHolder to the matching child of an
 * order-item row, and releases those references on request. The constructor looks up all six
 * fields by id and expected type. unbind drops the holder link before nulling the fields, so a
 * second call throws.
 */
package au.com.symevel.torvonex.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.com.symevel.torvonex.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ReplaceDaiGouOrderItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReplaceDaiGouOrderItemAdapter.ViewHolder target;

  public ReplaceDaiGouOrderItemAdapter$ViewHolder_ViewBinding(
      ReplaceDaiGouOrderItemAdapter.ViewHolder target, View source) {
    this.target = target;

    // Any lookup throws an exception naming the field if the id is missing or the view has another
    // class, so item_daigou_item_confirm must contain all six views.
    target.mImgPhoto = Utils.findRequiredViewAsType(source, R.id.img_photo, "field 'mImgPhoto'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'mTvRemark'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    target.llNumRoot = Utils.findRequiredViewAsType(source, R.id.ll_num_root, "field 'llNumRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ReplaceDaiGouOrderItemAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgPhoto = null;
    target.mTvTitle = null;
    target.mTvRemark = null;
    target.mTvPrice = null;
    target.mTvCount = null;
    target.llNumRoot = null;
  }
}
