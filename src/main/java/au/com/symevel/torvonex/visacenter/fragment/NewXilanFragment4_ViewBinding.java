/*
 * Connects the views of a NewXilanFragment4 to its fields after its layout is inflated, and later
 * undoes that connection. The constructor looks up seven views by id in the given root and assigns
 * each one to the matching target field. For six of them it also keeps the view in a private field
 * and attaches a debouncing click listener that forwards to target.onViewClicked. unbind must
 * follow the constructor exactly once: it clears the target fields, then detaches the listeners
 * through the kept views.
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
 * Keeps the target and the six clickable views so that unbind can still reach them after the
 * constructor has returned.
 */
public class NewXilanFragment4_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and reset to null by unbind; a null value means the bindings were
   * already cleared.
   */
  private NewXilanFragment4 target;

  private View view7f090db5;

  private View view7f090db7;

  private View view7f090dcc;

  private View view7f090dc6;

  private View view7f090db6;

  private View view7f090dcd;

  /**
   * The source view must contain every id looked up below; a missing id, or a view of another
   * type, makes Butter Knife's Utils throw, naming the quoted field in the message.
   */
  public NewXilanFragment4_ViewBinding(final NewXilanFragment4 target, View source) {
    this.target = target;

    View view;
    // Each clickable view is used three ways: it is cast into the target field, kept for unbind,
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.visa_copy_url, "field 'visaCopyUrl' and method 'onViewClicked'");
    target.visaCopyUrl = Utils.castView(view, R.id.visa_copy_url, "field 'visaCopyUrl'", TextView.class);
    view7f090db7 = view;
    // The anonymous listener captures target, so the view refers to the fragment until unbind
    // removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This image gets a field but no listener, so no view is kept for it.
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
    NewXilanFragment4 target = this.target;
    // A second call fails here, because the first call set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.visaCopyUrl = null;
    target.visaLucheng = null;
    target.visaOpen = null;
    target.visaClose = null;
    target.visaZhuyishixiang = null;
    target.visaYudingxuzhi = null;
    target.visaChangjhianwenti = null;

    // Removing each listener drops the view's link to the target; the order of these steps does
    // not matter.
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
