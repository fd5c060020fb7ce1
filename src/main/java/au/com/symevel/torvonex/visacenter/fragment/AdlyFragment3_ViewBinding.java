/*
 * Binds seven views from an inflated layout into an AdlyFragment3 and routes clicks on six of them
 * to its onViewClicked method. The constructor does all the binding and listener wiring in a
 * single pass. unbind reverses that work once, and only once. Between those two calls, this object
 * holds the target and the six clickable views. unbind then releases both.
 */
package au.com.symevel.torvonex.visacenter.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.widget.supermeview.SumeFitImage;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AdlyFragment3_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind runs; unbind sets it to null, and a later unbind call
   * reads that null as "already released".
   */
  private AdlyFragment3 target;

  /**
   * These hold the six views that got click listeners, so unbind can detach them later;
   * visaLucheng has no listener and so no slot here.
   */
  private View visaCopyUrlView;
  private View visaOpenView;
  private View visaCloseView;
  private View visaZhuyishixiangView;
  private View visaYudingxuzhiView;
  private View visaChangjhianwentiView;

  /**
   * Every lookup is required: findRequiredView throws if the id is missing from source, and
   * castView throws if the view is not the stated class. A layout lacking any of the seven ids
   * therefore fails here, before the fragment runs any code.
   */
  @UiThread
  public AdlyFragment3_ViewBinding(final AdlyFragment3 target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.visa_copy_url, "field 'visaCopyUrl' and method 'onViewClicked'");
    target.visaCopyUrl = Utils.castView(view, R.id.visa_copy_url, "field 'visaCopyUrl'", TextView.class);
    visaCopyUrlView = view;
    // Each listener forwards the clicked view itself, so the shared onViewClicked tells the six
    // sources apart by view id; the debouncing base class drops a repeat click that lands before
    // the previous one has been processed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound by type only, without a click handler, since this image is only read and changed,
    // never clicked.
    target.visaLucheng = Utils.findRequiredViewAsType(source, R.id.visa_lucheng, "field 'visaLucheng'", SumeFitImage.class);
    view = Utils.findRequiredView(source, R.id.visa_open, "field 'visaOpen' and method 'onViewClicked'");
    target.visaOpen = Utils.castView(view, R.id.visa_open, "field 'visaOpen'", LinearLayout.class);
    visaOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.visa_close, "field 'visaClose' and method 'onViewClicked'");
    target.visaClose = Utils.castView(view, R.id.visa_close, "field 'visaClose'", LinearLayout.class);
    visaCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.visa_zhuyishixiang, "field 'visaZhuyishixiang' and method 'onViewClicked'");
    target.visaZhuyishixiang = Utils.castView(view, R.id.visa_zhuyishixiang, "field 'visaZhuyishixiang'", RelativeLayout.class);
    visaZhuyishixiangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.visa_yudingxuzhi, "field 'visaYudingxuzhi' and method 'onViewClicked'");
    target.visaYudingxuzhi = Utils.castView(view, R.id.visa_yudingxuzhi, "field 'visaYudingxuzhi'", RelativeLayout.class);
    visaYudingxuzhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.visa_changjhianwenti, "field 'visaChangjhianwenti' and method 'onViewClicked'");
    target.visaChangjhianwenti = Utils.castView(view, R.id.visa_changjhianwenti, "field 'visaChangjhianwenti'", RelativeLayout.class);
    visaChangjhianwentiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Detaches everything the constructor attached; it must be called at most once per binding.
   */
  @Override
  @CallSuper
  public void unbind() {
    AdlyFragment3 target = this.target;
    // A second call finds target already null and throws instead of running the detach steps
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so that even if a later step fails, a retry still hits the
    // guard above.
    this.target = null;

    // Nulling the fragment fields drops its references to views whose hierarchy is going away;
    // code that touches them after this point gets a NullPointerException.
    target.visaCopyUrl = null;
    target.visaLucheng = null;
    target.visaOpen = null;
    target.visaClose = null;
    target.visaZhuyishixiang = null;
    target.visaYudingxuzhi = null;
    target.visaChangjhianwenti = null;

    // Each anonymous listener captures target, so leaving it on the view would keep the fragment
    // reachable through the view; the local field is then nulled as well.
    visaCopyUrlView.setOnClickListener(null);
    visaCopyUrlView = null;
    visaOpenView.setOnClickListener(null);
    visaOpenView = null;
    visaCloseView.setOnClickListener(null);
    visaCloseView = null;
    visaZhuyishixiangView.setOnClickListener(null);
    visaZhuyishixiangView = null;
    visaYudingxuzhiView.setOnClickListener(null);
    visaYudingxuzhiView = null;
    visaChangjhianwentiView.setOnClickListener(null);
    visaChangjhianwentiView = null;
  }
}
