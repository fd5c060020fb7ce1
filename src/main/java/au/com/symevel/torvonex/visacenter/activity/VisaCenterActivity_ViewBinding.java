/*
 * Finds the activity's annotated views under a root view, stores them in its fields and routes
 * back image clicks to onViewClicked; unbind undoes all of it. The one-argument constructor uses
 * the window's decor view as the root, so it has to run after setContentView. unbind works only
 * once: it nulls the target first, clears the eight fields and detaches the click listener kept in
 * backImageviewView.
 */
package au.com.symevel.torvonex.visacenter.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.widget.HeadZoomScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VisaCenterActivity_ViewBinding implements Unbinder {
  private VisaCenterActivity target;

  /**
   * Kept only so that unbind can remove the click listener from the same view instance.
   */
  private View backImageviewView;

  public VisaCenterActivity_ViewBinding(VisaCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VisaCenterActivity_ViewBinding(final VisaCenterActivity target, View source) {
    this.target = target;

    target.statueView = Utils.findRequiredView(source, R.id.statue_view, "field 'statueView'");
    target.statueView2 = Utils.findRequiredView(source, R.id.statue_view_2, "field 'statueView2'");
    target.hotDestination = Utils.findRequiredViewAsType(source, R.id.hot_destination, "field 'hotDestination'", RecyclerView.class);
    target.hotRecommended = Utils.findRequiredViewAsType(source, R.id.hot_recommended, "field 'hotRecommended'", RecyclerView.class);
    View view;
    // One lookup serves both the field and the click listener, so the error message names both
    // users of the id.
    view = Utils.findRequiredView(source, R.id.back_imageview, "field 'backImageview' and method 'onViewClicked'");
    target.backImageview = Utils.castView(view, R.id.back_imageview, "field 'backImageview'", ImageView.class);
    backImageviewView = view;
    // The debouncing listener drops a click that follows too closely after the last one, so a
    // quick double tap on back calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.homeScrollview = Utils.findRequiredViewAsType(source, R.id.home_scrollview, "field 'homeScrollview'", HeadZoomScrollView.class);
    target.baseTitlebar = Utils.findRequiredViewAsType(source, R.id.base_titlebar, "field 'baseTitlebar'", RelativeLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ImageView.class);
  }

  @Override
  public void unbind() {
    VisaCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statueView = null;
    target.statueView2 = null;
    target.hotDestination = null;
    target.hotRecommended = null;
    target.backImageview = null;
    target.homeScrollview = null;
    target.baseTitlebar = null;
    target.banner = null;

    // Detaching the listener drops its reference to the activity captured through target.
    backImageviewView.setOnClickListener(null);
    backImageviewView = null;
  }
}
