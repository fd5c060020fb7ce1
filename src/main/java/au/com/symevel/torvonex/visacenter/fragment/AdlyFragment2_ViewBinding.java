/*
 * Binds AdlyFragment2's fields to the views of its layout and routes their clicks to
 * onViewClicked. For each id, the constructor finds the view under source, verifies its type and
 * assigns it to the target. It holds on to the six clickable views so that unbind can remove their
 * listeners later. unbind empties the target's fields and detaches those listeners. A second
 * unbind throws IllegalStateException.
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

public class AdlyFragment2_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks this binding as spent.
   */
  private AdlyFragment2 target;

  /**
   * This and the next five fields keep clickable views for listener removal in unbind; visaLucheng
   * has no listener and is not kept.
   */
  private View view7f090db7;

  private View view7f090dc6;

  private View view7f090db6;

  private View view7f090dcd;

  private View view7f090dcc;

  private View view7f090db5;

  @UiThread
  public AdlyFragment2_ViewBinding(final AdlyFragment2 target, View source) {
    this.target = target;

    View view;
    // Throws if source lacks this id, with the description naming the field and handler; castView
    // then throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.visa_copy_url, "field 'visaCopyUrl' and method 'onViewClicked'");
    target.visaCopyUrl = Utils.castView(view, R.id.visa_copy_url, "field 'visaCopyUrl'", TextView.class);
    view7f090db7 = view;
    // Debouncing suppresses rapid repeat taps; accepted taps reach the fragment carrying the
    // tapped view, whose id selects the case.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Single combined lookup and type check, since this view has no click handler.
    target.visaLucheng = Utils.findRequiredViewAsType(source, R.id.visa_lucheng, "field 'visaLucheng'", SumeFitImage.class);
    // Same four steps per clickable row: find, cast into the field, remember the view, attach the
    // listener.
    view = Utils.findRequiredView(source, R.id.visa_open, "field 'visaOpen' and method 'onViewClicked'");
    target.visaOpen = Utils.castView(view, R.id.visa_open, "field 'visaOpen'", LinearLayout.class);
    view7f090dc6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.visa_close, "field 'visaClose' and method 'onViewClicked'");
    target.visaClose = Utils.castView(view, R.id.visa_close, "field 'visaClose'", LinearLayout.class);
    view7f090db6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layout must declare this row as a RelativeLayout, or the cast fails when the fragment
    // binds.
    view = Utils.findRequiredView(source, R.id.visa_zhuyishixiang, "field 'visaZhuyishixiang' and method 'onViewClicked'");
    target.visaZhuyishixiang = Utils.castView(view, R.id.visa_zhuyishixiang, "field 'visaZhuyishixiang'", RelativeLayout.class);
    view7f090dcd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.visa_yudingxuzhi, "field 'visaYudingxuzhi' and method 'onViewClicked'");
    target.visaYudingxuzhi = Utils.castView(view, R.id.visa_yudingxuzhi, "field 'visaYudingxuzhi'", RelativeLayout.class);
    view7f090dcc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.visa_changjhianwenti, "field 'visaChangjhianwenti' and method 'onViewClicked'");
    target.visaChangjhianwenti = Utils.castView(view, R.id.visa_changjhianwenti, "field 'visaChangjhianwenti'", RelativeLayout.class);
    view7f090db5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AdlyFragment2 target = this.target;
    // After the first call target is null, so a repeat call fails fast here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the destroyed view tree be garbage collected while the
    // fragment survives.
    target.visaCopyUrl = null;
    target.visaLucheng = null;
    target.visaOpen = null;
    target.visaClose = null;
    target.visaZhuyishixiang = null;
    target.visaYudingxuzhi = null;
    target.visaChangjhianwenti = null;

    // The anonymous listeners point at the fragment; detaching them removes that link from each
    // view.
    view7f090db7.setOnClickListener(null);
    view7f090db7 = null;
    view7f090dc6.setOnClickListener(null);
    view7f090dc6 = null;
    view7f090db6.setOnClickListener(null);
    view7f090db6 = null;
    view7f090dcd.setOnClickListener(null);
    view7f090dcd = null;
    view7f090dcc.setOnClickListener(null);
    view7f090dcc = null;
    view7f090db5.setOnClickListener(null);
    view7f090db5 = null;
  }
}
