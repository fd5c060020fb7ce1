/*
 * Connects NewXilanFragment2 to its inflated layout. The constructor finds seven views by id,
 * stores them in the fragment's fields, and gives six of them a click listener that forwards to
 * onViewClicked. unbind reverses this by nulling the fragment's fields and detaching each
 * listener. The fragment gets an instance from ButterKnife.bind in onCreateView and calls unbind
 * from onDestroyView, so each construction pairs with exactly one unbind.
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

public class NewXilanFragment2_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and checks it to detect a repeated call.
   */
  private NewXilanFragment2 target;

  /**
   * The six clickable views are kept here rather than read back from the fragment, so unbind can
   * still reach them after it has nulled the fragment's fields. visaLucheng has no listener and so
   * has no entry.
   */
  private View visaCopyUrlView;
  private View visaCloseView;
  private View visaOpenView;
  private View visaYudingxuzhiView;
  private View visaZhuyishixiangView;
  private View visaChangjhianwentiView;

  @UiThread
  public NewXilanFragment2_ViewBinding(final NewXilanFragment2 target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, naming the field and method in
    // the message. castView then throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.visa_copy_url, "field 'visaCopyUrl' and method 'onViewClicked'");
    target.visaCopyUrl = Utils.castView(view, R.id.visa_copy_url, "field 'visaCopyUrl'", TextView.class);
    visaCopyUrlView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap runs onViewClicked once. The clicked view is passed on so the
    // switch can tell the sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Looked up and cast in one call, because this view has no click handler to attach.
    target.visaLucheng = Utils.findRequiredViewAsType(source, R.id.visa_lucheng, "field 'visaLucheng'", SumeFitImage.class);
    view = Utils.findRequiredView(source, R.id.visa_open, "field 'visaOpen' and method 'onViewClicked'");
    target.visaOpen = Utils.castView(view, R.id.visa_open, "field 'visaOpen'", LinearLayout.class);
    visaOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.visa_close, "field 'visaClose' and method 'onViewClicked'");
    target.visaClose = Utils.castView(view, R.id.visa_close, "field 'visaClose'", LinearLayout.class);
    visaCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.visa_zhuyishixiang, "field 'visaZhuyishixiang' and method 'onViewClicked'");
    target.visaZhuyishixiang = Utils.castView(view, R.id.visa_zhuyishixiang, "field 'visaZhuyishixiang'", RelativeLayout.class);
    visaZhuyishixiangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.visa_yudingxuzhi, "field 'visaYudingxuzhi' and method 'onViewClicked'");
    target.visaYudingxuzhi = Utils.castView(view, R.id.visa_yudingxuzhi, "field 'visaYudingxuzhi'", RelativeLayout.class);
    visaYudingxuzhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.visa_changjhianwenti, "field 'visaChangjhianwenti' and method 'onViewClicked'");
    target.visaChangjhianwenti = Utils.castView(view, R.id.visa_changjhianwenti, "field 'visaChangjhianwenti'", RelativeLayout.class);
    visaChangjhianwentiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewXilanFragment2 target = this.target;
    // The field is read into a local and then nulled before anything else, so a second unbind
    // throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields does not affect the stored View references below, which are
    // separate fields of this binder.
    target.visaCopyUrl = null;
    target.visaLucheng = null;
    target.visaOpen = null;
    target.visaClose = null;
    target.visaZhuyishixiang = null;
    target.visaYudingxuzhi = null;
    target.visaChangjhianwenti = null;

    // Removing each listener drops the anonymous class that captures target, so the view no longer
    // points back to the fragment.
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
