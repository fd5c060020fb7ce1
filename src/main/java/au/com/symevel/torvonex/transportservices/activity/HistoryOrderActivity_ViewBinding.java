/*
 * Looks up the activity's list, refresh layout and empty image in a source view and stores them in
 * the activity's fields; unbind later clears those fields.
 */
package au.com.symevel.torvonex.transportservices.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HistoryOrderActivity_ViewBinding implements Unbinder {
  private HistoryOrderActivity target;

  @UiThread
  public HistoryOrderActivity_ViewBinding(HistoryOrderActivity target) {
    // Uses the window's decor view as the search root, so it can only find the views once the
    // activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryOrderActivity_ViewBinding(HistoryOrderActivity target, View source) {
    this.target = target;

    target.recyclerSmartLayout = Utils.findRequiredViewAsType(source, R.id.recycler_smart_layout, "field 'recyclerSmartLayout'", RecyclerView.class);
    target.smartRecyclerLayout = Utils.findRequiredViewAsType(source, R.id.smart_recycler_layout, "field 'smartRecyclerLayout'", SmartRefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", ImageView.class);
  }

  @Override
  public void unbind() {
    HistoryOrderActivity target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerSmartLayout = null;
    target.smartRecyclerLayout = null;
    target.emptyView = null;
  }
}
