/*
 * Finds the list and refresh layout of HistoryPackActivity by the integer ids written in the
 * constructor, assigns them to the activity's fields, and clears them again on unbind.
 */
package au.com.symevel.torvonex.transportservices.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HistoryPackActivity_ViewBinding implements Unbinder {
  private HistoryPackActivity target;

  @UiThread
  public HistoryPackActivity_ViewBinding(HistoryPackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryPackActivity_ViewBinding(HistoryPackActivity target, View source) {
    this.target = target;

      // findRequiredViewAsType throws when no view with the given id exists in source or it has
      // another type, naming the field in its message.
      target.recyclerSmartLayout =
              Utils.findRequiredViewAsType(source, 2131298466, "field 'recyclerSmartLayout'", RecyclerView.class);
      target.smartRecyclerLayout =
              Utils.findRequiredViewAsType(source, 2131298752, "field 'smartRecyclerLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HistoryPackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerSmartLayout = null;
    target.smartRecyclerLayout = null;
  }
}
