/*
 * Binds a ReplaceDaiGouOrderNewAdapter.ViewHolder to the views of one inflated item layout and
 * later releases them. The constructor finds each required view in the source view by resource id
 * and stores it in the matching holder field. unbind nulls those same fields and drops its
 * reference to the holder. A binding can be unbound only once, because a second call finds no
 * target and throws.
 */
package au.com.symevel.torvonex.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ReplaceDaiGouOrderNewAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private ReplaceDaiGouOrderNewAdapter.ViewHolder target;

  @UiThread
  public ReplaceDaiGouOrderNewAdapter$ViewHolder_ViewBinding(
      ReplaceDaiGouOrderNewAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent from the source view or the view is not of
    // the given class. The quoted field name goes into that error message.
    target.mTvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'mTvOrderNo'", TextView.class);
    target.mTvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'mTvOrderTime'", TextView.class);
    target.mTvOrderDetail = Utils.findRequiredViewAsType(source, R.id.tv_order_detail, "field 'mTvOrderDetail'", TextView.class);
    // The field mRlHeader holds a LinearLayout found under the id ll_header.
    target.mRlHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'mRlHeader'", LinearLayout.class);
    target.mTvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'mTvTotalCount'", TextView.class);
    target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTvTotalPrice'", TextView.class);
    target.mTotalRelativeLayout = Utils.findRequiredViewAsType(source, R.id.totalRelativeLayout, "field 'mTotalRelativeLayout'", LinearLayout.class);
    // The nested list view, which the adapter later fills with an item adapter.
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RecyclerView.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReplaceDaiGouOrderNewAdapter.ViewHolder target = this.target;
    // target is cleared before the fields are reset, so a second call throws here instead of
    // touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvOrderNo = null;
    target.mTvOrderTime = null;
    target.mTvOrderDetail = null;
    target.mRlHeader = null;
    target.mTvTotalCount = null;
    target.mTvTotalPrice = null;
    target.mTotalRelativeLayout = null;
    target.rlContent = null;
    target.tvFreight = null;
  }
}
