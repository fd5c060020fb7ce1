/*
 * Connects ManuallyDialogActivity to its layout. The number field, the confirm text and the back
 * image are found by id and stored in the activity. Both clickable views call the same
 * onViewClicked with the clicked view, so it can switch on the id. unbind clears the three fields
 * and both listeners once, and throws if called again.
 */
package au.com.symevel.torvonex.abouthbuy.serviceui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import au.com.symevel.torvonex.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ManuallyDialogActivity_ViewBinding implements Unbinder {
  private ManuallyDialogActivity target;

  /**
   * Confirm view, kept so unbind can detach its listener.
   */
  private View view2131299076;

  /**
   * Back view, kept for the same reason.
   */
  private View view2131297494;

  public ManuallyDialogActivity_ViewBinding(ManuallyDialogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ManuallyDialogActivity_ViewBinding(final ManuallyDialogActivity target, View source) {
    this.target = target;

    View view;
    target.mEtNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'mEtNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_2again, "field 'mTv2again' and method 'onViewClicked'");
    target.mTv2again = Utils.castView(view, R.id.tv_2again, "field 'mTv2again'", TextView.class);
    view2131299076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 through lets onViewClicked tell confirm from back by getId.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view2131297494 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ManuallyDialogActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtNumber = null;
    target.mTv2again = null;
    target.mIvBack = null;

    view2131299076.setOnClickListener(null);
    view2131299076 = null;
    view2131297494.setOnClickListener(null);
    view2131297494 = null;
  }
}
