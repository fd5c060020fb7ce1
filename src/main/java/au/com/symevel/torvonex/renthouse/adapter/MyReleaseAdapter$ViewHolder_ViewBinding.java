/*
 * Looks up the eight views of a MyReleaseAdapter row by id, stores them in the holder, and clears
 * them on unbind. This includes the delete and update controls. The constructor runs from
 * ButterKnife.bind in the holder's constructor. A view that is missing or of the wrong type throws
 * there, naming the field. unbind nulls target before clearing, so calling it twice throws
 * IllegalStateException.
 */
package au.com.symevel.torvonex.renthouse.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.com.symevel.torvonex.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MyReleaseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyReleaseAdapter.ViewHolder target;

  public MyReleaseAdapter$ViewHolder_ViewBinding(MyReleaseAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvHouseView = Utils.findRequiredViewAsType(source, R.id.tv_house_view, "field 'tvHouseView'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvAcreage = Utils.findRequiredViewAsType(source, R.id.tv_acreage, "field 'tvAcreage'", TextView.class);
    // tvDelete and tvUpdate are the views the adapter attaches the delete and update callbacks to.
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.tvUpdate = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'tvUpdate'", TextView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyReleaseAdapter.ViewHolder target = this.target;
    // The field is cleared before the views, so any later call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvTitle = null;
    target.tvHouseView = null;
    target.tvAddress = null;
    target.tvAcreage = null;
    target.tvDelete = null;
    target.tvUpdate = null;
    target.llRoot = null;
  }
}
