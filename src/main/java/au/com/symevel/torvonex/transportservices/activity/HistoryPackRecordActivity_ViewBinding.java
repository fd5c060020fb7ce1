/*
 * Looks up five views of HistoryPackRecordActivity by their R.id values in a source view and
 * assigns them to the activity's fields; unbind clears all five and can run only once.
 */
package au.com.symevel.torvonex.transportservices.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HistoryPackRecordActivity_ViewBinding implements Unbinder {
  private HistoryPackRecordActivity target;

  @UiThread
  public HistoryPackRecordActivity_ViewBinding(HistoryPackRecordActivity target) {
    // The decor view of the activity's window is the search root, so the content view must already
    // be set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryPackRecordActivity_ViewBinding(HistoryPackRecordActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent in source or the view has a different type, with the
    // quoted field name in the message.
    target.recyclerSmartLayout = Utils.findRequiredViewAsType(source, R.id.recycler_smart_layout, "field 'recyclerSmartLayout'", RecyclerView.class);
    target.smartRecyclerLayout = Utils.findRequiredViewAsType(source, R.id.smart_recycler_layout, "field 'smartRecyclerLayout'", SmartRefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", ImageView.class);
    target.mRlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'mRlRoot'", RelativeLayout.class);
    target.emptyViewButton = Utils.findRequiredViewAsType(source, R.id.empty_view_button, "field 'emptyViewButton'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HistoryPackRecordActivity target = this.target;
    // target being null means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerSmartLayout = null;
    target.smartRecyclerLayout = null;
    target.emptyView = null;
    target.mRlRoot = null;
    target.emptyViewButton = null;
  }
}
