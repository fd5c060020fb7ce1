/*
 * Looks up each view that FreightCouponFragment marks with @BindView in the inflated layout by its
 * id, assigns it to the fragment's field, and sets those fields back to null on unbind.
 * findRequiredViewAsType fails when a view is missing or has the wrong type, and names the field
 * in its message.
 */
package au.com.symevel.torvonex.transportservices.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FreightCouponFragment_ViewBinding implements Unbinder {
  private FreightCouponFragment target;

  public FreightCouponFragment_ViewBinding(FreightCouponFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshSmart = Utils.findRequiredViewAsType(source, R.id.refresh_smart, "field 'refreshSmart'", SmartRefreshLayout.class);
    target.emptyMycount = Utils.findRequiredViewAsType(source, R.id.empty_mycount, "field 'emptyMycount'", LinearLayout.class);
    target.btCancel = Utils.findRequiredViewAsType(source, R.id.bt_cancel, "field 'btCancel'", Button.class);
    target.rlCancel = Utils.findRequiredViewAsType(source, R.id.rl_cancel, "field 'rlCancel'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FreightCouponFragment target = this.target;
    // Unbinding works only once: target is set to null first, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshSmart = null;
    target.emptyMycount = null;
    target.btCancel = null;
    target.rlCancel = null;
  }
}
