/*
 * Binds the nine view fields of a HandingAdapter row holder to views in the row, and later clears
 * them. The constructor looks up each field's id with Butter Knife's Utils.findRequiredViewAsType,
 * which fails if a required view is absent or has the wrong type. unbind nulls every field and may
 * be called only once.
 */
package au.com.symevel.torvonex.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.com.symevel.torvonex.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HandingAdapter$Viewholder_ViewBinding implements Unbinder {
  private HandingAdapter.Viewholder target;

  public HandingAdapter$Viewholder_ViewBinding(HandingAdapter.Viewholder target, View source) {
    this.target = target;

    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvContent01 = Utils.findRequiredViewAsType(source, R.id.tv_content01, "field 'tvContent01'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.handing_trans_kf = Utils.findRequiredViewAsType(source, R.id.handing_trans_kf, "field 'handing_trans_kf'", TextView.class);
    target.handing_package_kf = Utils.findRequiredViewAsType(source, R.id.handing_package_kf, "field 'handing_package_kf'", TextView.class);
  }

  @Override
  public void unbind() {
    HandingAdapter.Viewholder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder reference is dropped before its fields are nulled, so any later unbind hits the
    // check above.
    this.target = null;

    target.ivStatus = null;
    target.tvDescribe = null;
    target.tvNumber = null;
    target.tvContent01 = null;
    target.tvNum = null;
    target.tvTime = null;
    target.layout = null;
    target.handing_trans_kf = null;
    target.handing_package_kf = null;
  }
}
