/*
 * Binds the activity's list, root layout and refresh layout fields by id, and nulls them again in
 * unbind.
 */
package au.com.symevel.torvonex.messagemanagement;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HbuyWonderful_ViewBinding implements Unbinder {
  private HbuyWonderful target;

  public HbuyWonderful_ViewBinding(HbuyWonderful target) {
    // Searches the window's decor view, so setContentView must already have run or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public HbuyWonderful_ViewBinding(HbuyWonderful target, View source) {
    this.target = target;

    target.hbuyWonderfulRecyc = Utils.findRequiredViewAsType(source, R.id.hbuy_wonderful_recyc, "field 'hbuyWonderfulRecyc'", RecyclerView.class);
    target.activityHbuyWonderful = Utils.findRequiredViewAsType(source, R.id.activity_hbuy_wonderful, "field 'activityHbuyWonderful'", LinearLayout.class);
    target.hbuyWondefulRefre = Utils.findRequiredViewAsType(source, R.id.hbuy_wondeful_refre, "field 'hbuyWondefulRefre'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HbuyWonderful target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hbuyWonderfulRecyc = null;
    target.activityHbuyWonderful = null;
    target.hbuyWondefulRefre = null;
  }
}
