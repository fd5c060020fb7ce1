/*
 * Binds a SelectCountry screen to its layout. The constructor looks up six views and stores them
 * in the target's fields, then attaches debounced click listeners to the back icon, the look icon
 * and the ll_layout container, each forwarding to target.onViewClicked. unbind reverses this: it
 * nulls the fields and detaches the three listeners, and can run only once per binding.
 */
package au.com.symevel.torvonex.transportservices.activity.useraddress;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import au.com.symevel.torvonex.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SelectCountry_ViewBinding implements Unbinder {
  private SelectCountry target;

  private View backClickView;
  private View lookClickView;
  private View layoutClickView;

  /**
   * Uses the activity window's decor view as the search root, so every id below must be somewhere
   * in the activity's whole view tree.
   */
  public SelectCountry_ViewBinding(SelectCountry target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectCountry_ViewBinding(final SelectCountry target, View source) {
    this.target = target;

    View view;
    target.addressParent = Utils.findRequiredViewAsType(source, R.id.address_parent, "field 'addressParent'", TextView.class);
    target.addressChild = Utils.findRequiredViewAsType(source, R.id.address_child, "field 'addressChild'", EditText.class);
    target.confirmChooseAddress = Utils.findRequiredViewAsType(source, R.id.confirmChooseAddress, "field 'confirmChooseAddress'", TextView.class);
    // The back icon's id comes from the com.jess.arms library's resources, not the app's R. The
    // description string only shows up in the error thrown when the view is missing.
    view = Utils.findRequiredView(source, com.jess.arms.R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, com.jess.arms.R.id.iv_back, "field 'mIvBack'", ImageView.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_look, "field 'mIvLook' and method 'onViewClicked'");
    target.mIvLook = Utils.castView(view, R.id.iv_look, "field 'mIvLook'", ImageView.class);
    lookClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvNext = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'mIvNext'", ImageView.class);
    // ll_layout gets a click listener but no field on the target, so its view is kept here only so
    // unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.ll_layout, "method 'onViewClicked'");
    layoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectCountry target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addressParent = null;
    target.addressChild = null;
    target.confirmChooseAddress = null;
    target.mIvBack = null;
    target.mIvLook = null;
    target.mIvNext = null;

    // Detaching the listeners matters because each anonymous listener captures target and would
    // otherwise keep the activity reachable from its views.
    backClickView.setOnClickListener(null);
    backClickView = null;
    lookClickView.setOnClickListener(null);
    lookClickView = null;
    layoutClickView.setOnClickListener(null);
    layoutClickView = null;
  }
}
