/*
 * Binds DaiDouListActivity's views from the given root, or from the window's decor view by
 * default. Four views (the list, the refresh layout, the empty image and the empty button) get
 * debouncing click listeners that forward to onViewClicked. Their references are kept so unbind
 * can detach those listeners; the empty-text view is bound without a listener. unbind nulls all
 * five fields, then removes the four listeners, and throws if called twice.
 */
package au.com.symevel.torvonex.helpbuyorpayment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DaiDouListActivity_ViewBinding implements Unbinder {
  private DaiDouListActivity target;

  /**
   * Each of these four fields holds one clickable view so that unbind can clear its listener.
   */
  private View view7f0908a2;

  private View view7f0908ac;

  private View view7f090327;

  private View view7f090328;

  public DaiDouListActivity_ViewBinding(DaiDouListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DaiDouListActivity_ViewBinding(final DaiDouListActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup here is required, so a layout missing one of these ids makes the constructor
    // throw.
    view = Utils.findRequiredView(source, R.id.recyclerView, "field 'recyclerView' and method 'onViewClicked'");
    target.recyclerView = Utils.castView(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view7f0908a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout' and method 'onViewClicked'");
    target.refreshLayout = Utils.castView(view, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view7f0908ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView' and method 'onViewClicked'");
    target.emptyView = Utils.castView(view, R.id.empty_view, "field 'emptyView'", ImageView.class);
    view7f090327 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.empty_view_button, "field 'emptyViewButton' and method 'onViewClicked'");
    target.emptyViewButton = Utils.castView(view, R.id.empty_view_button, "field 'emptyViewButton'", RelativeLayout.class);
    view7f090328 = view;
    // The activity's initView runs after this binding and sets its own listener on this button,
    // replacing this one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEmptyText = Utils.findRequiredViewAsType(source, R.id.tv_empty_text, "field 'tvEmptyText'", TextView.class);
  }

  @Override
  public void unbind() {
    DaiDouListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.emptyView = null;
    target.emptyViewButton = null;
    target.tvEmptyText = null;

    // Listeners are removed through these kept references, because the activity's fields were
    // already nulled above and no longer point at the views.
    view7f0908a2.setOnClickListener(null);
    view7f0908a2 = null;
    view7f0908ac.setOnClickListener(null);
    view7f0908ac = null;
    view7f090327.setOnClickListener(null);
    view7f090327 = null;
    view7f090328.setOnClickListener(null);
    view7f090328 = null;
  }
}
