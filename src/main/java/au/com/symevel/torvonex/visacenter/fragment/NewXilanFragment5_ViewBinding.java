/*
 * Connects the views of a NewXilanFragment5 to its annotated fields and routes their clicks to
 * onViewClicked, then undoes all of it in unbind. The constructor finds seven views by id in the
 * inflated root and casts each one to its field type. Six of them are also stored here and get a
 * debouncing listener. unbind may run only once after construction: it nulls the fragment's fields
 * and then removes the stored views' listeners.
 */
package au.com.symevel.torvonex.visacenter.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.widget.supermeview.SumeFitImage;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Stores the target and every clickable view, because unbind needs them after the constructor's
 * local variable is gone.
 */
public class NewXilanFragment5_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses the null value to reject a repeated call.
   */
  private NewXilanFragment5 target;

  private View view7f090db7;

  private View view7f090dcc;

  private View view7f090dcd;

  private View view7f090db6;

  private View view7f090dc6;

  private View view7f090db5;

  /**
   * Every id looked up here must exist in source with a compatible type, or Butter Knife's Utils
   * throws and the fragment's view cannot be created.
   */
  public NewXilanFragment5_ViewBinding(final NewXilanFragment5 target, View source) {
    this.target = target;

    View view;
    // The same local view is reused for each lookup, so it is copied into its own field right
    // after the cast.
    view = Utils.findRequiredView(source, R.id.visa_copy_url, "field 'visaCopyUrl' and method 'onViewClicked'");
    target.visaCopyUrl = Utils.castView(view, R.id.visa_copy_url, "field 'visaCopyUrl'", TextView.class);
    view7f090db7 = view;
    // Through this listener the view refers to the final target parameter; debouncing ignores
    // repeated clicks that come in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The flow image is only read through the field and is not clicked, so no reference to it is
    // kept here.
    target.visaLucheng = Utils.findRequiredViewAsType(source, R.id.visa_lucheng, "field 'visaLucheng'", SumeFitImage.class);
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
  public void unbind() {
    NewXilanFragment5 target = this.target;
    // Guards against a second unbind; the first call already cleared this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.visaCopyUrl = null;
    target.visaLucheng = null;
    target.visaOpen = null;
    target.visaClose = null;
    target.visaZhuyishixiang = null;
    target.visaYudingxuzhi = null;
    target.visaChangjhianwenti = null;

    // Clearing the listeners removes the links from the views to the fragment; each stored view is
    // set to null right after.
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
