/*
 * Binds the views of a MyReleaseActivity layout to the activity's fields by id under a root view,
 * failing if a view is missing or has the wrong type, and gives the back image a debouncing click
 * listener that calls onViewClicked. unbind reverses this once: it nulls each field it set and
 * detaches the listener.
 */
package au.com.symevel.torvonex.renthouse.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyReleaseActivity_ViewBinding implements Unbinder {
  private MyReleaseActivity target;

  private View ivBackView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * before this runs.
   */
  public MyReleaseActivity_ViewBinding(MyReleaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyReleaseActivity_ViewBinding(final MyReleaseActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The back button id comes from the library's R class rather than the app's, yet is looked up
    // under the same root.
    view = Utils.findRequiredView(source, com.jess.arms.R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, com.jess.arms.R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Kept separately so unbind can still reach the view to remove its listener after the activity
    // field is cleared.
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.srRefresh = Utils.findRequiredViewAsType(source, R.id.sr_refresh, "field 'srRefresh'", SmartRefreshLayout.class);
    target.titlebar = Utils.findRequiredView(source, R.id.titlebar, "field 'titlebar'");
  }

  @Override
  public void unbind() {
    MyReleaseActivity target = this.target;
    // A second unbind call throws here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivBack = null;
    target.rvContent = null;
    target.srRefresh = null;
    target.titlebar = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
