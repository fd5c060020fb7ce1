/*
 * Connects the fields of a preview row holder to the views inside a row. The constructor finds
 * each view by id in the row and stores it, cast to its type, in the holder. unbind later drops
 * those references. It is meant to be constructed once per holder and unbound at most once.
 */
package au.com.symevel.torvonex.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import au.com.symevel.torvonex.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SelfShopPreviewNewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelfShopPreviewNewAdapter.ViewHolder target;

  /**
   * Each lookup goes through findRequiredViewAsType, which throws when the layout lacks that id or
   * the view has another type. The quoted field name is used in that error message.
   */
  @UiThread
  public SelfShopPreviewNewAdapter$ViewHolder_ViewBinding(SelfShopPreviewNewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.noTextView = Utils.findRequiredViewAsType(source, R.id.noTextView, "field 'noTextView'", TextView.class);
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.timeTextView, "field 'timeTextView'", TextView.class);
    target.imgPhoto = Utils.findRequiredViewAsType(source, R.id.img_photo, "field 'imgPhoto'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.priceTextView = Utils.findRequiredViewAsType(source, R.id.priceTextView, "field 'priceTextView'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.llNumRoot = Utils.findRequiredViewAsType(source, R.id.ll_num_root, "field 'llNumRoot'", LinearLayout.class);
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'tvTotalCount'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.llXiaoji = Utils.findRequiredViewAsType(source, R.id.ll_xiaoji, "field 'llXiaoji'", LinearLayout.class);
  }

  /**
   * Clears the stored target before nulling the holder's fields. A second call therefore finds it
   * null and throws instead of silently doing nothing.
   */
  @Override
  @CallSuper
  public void unbind() {
    SelfShopPreviewNewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noTextView = null;
    target.timeTextView = null;
    target.imgPhoto = null;
    target.tvTitle = null;
    target.tvRemark = null;
    target.priceTextView = null;
    target.tvNumber = null;
    target.llNumRoot = null;
    target.tvTotalCount = null;
    target.tvTotalPrice = null;
    target.llXiaoji = null;
  }
}
