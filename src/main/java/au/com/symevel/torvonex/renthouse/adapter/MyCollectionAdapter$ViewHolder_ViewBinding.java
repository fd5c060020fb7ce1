/*
 * Looks up the six views of a MyCollectionAdapter row by id, stores them in the holder, and clears
 * them on unbind. The constructor runs from ButterKnife.bind inside the holder's constructor. An
 * id that is missing from the row, or that holds another view type, throws at that point with the
 * field named in the message. unbind nulls target first, so a second call throws
 * IllegalStateException instead of clearing twice.
 */
package au.com.symevel.torvonex.renthouse.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.com.symevel.torvonex.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MyCollectionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyCollectionAdapter.ViewHolder target;

  public MyCollectionAdapter$ViewHolder_ViewBinding(MyCollectionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvHouseView = Utils.findRequiredViewAsType(source, R.id.tv_house_view, "field 'tvHouseView'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvAcreage = Utils.findRequiredViewAsType(source, R.id.tv_acreage, "field 'tvAcreage'", TextView.class);
    // llRoot is the view the adapter attaches the row click to.
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyCollectionAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvTitle = null;
    target.tvHouseView = null;
    target.tvAddress = null;
    target.tvAcreage = null;
    target.llRoot = null;
  }
}
