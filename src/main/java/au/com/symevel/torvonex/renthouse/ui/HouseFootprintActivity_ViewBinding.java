/*
 * Binds HouseFootprintActivity's swipe-menu list and refresh layout by id, throwing at bind time
 * if either is missing or of another type. unbind clears both fields, and a second unbind throws
 * because target is already null.
 */
package au.com.symevel.torvonex.renthouse.ui;

import android.view.View;

import au.com.symevel.torvonex.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class HouseFootprintActivity_ViewBinding implements Unbinder {
  private HouseFootprintActivity target;

  public HouseFootprintActivity_ViewBinding(HouseFootprintActivity target) {
    // Searches the window's decor view, so the activity's content must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public HouseFootprintActivity_ViewBinding(HouseFootprintActivity target, View source) {
    this.target = target;

    target.houseFootprintRecyc = Utils.findRequiredViewAsType(source, R.id.house_footprint_recyc, "field 'houseFootprintRecyc'", SwipeMenuRecyclerView.class);
    target.houseFootprintSmart = Utils.findRequiredViewAsType(source, R.id.house_footprint_smart, "field 'houseFootprintSmart'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HouseFootprintActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.houseFootprintRecyc = null;
    target.houseFootprintSmart = null;
  }
}
