/*
 * Binds the views of a ManuallyElectricity screen to its fields and sends taps on the back button
 * to its onViewClicked method. The one-argument constructor searches the window's decor view, and
 * the two-argument one does the lookups against any source view. unbind nulls every field set here
 * and removes the click listener, and it can run only once for each binding.
 */
package au.com.symevel.torvonex.abouthbuy.serviceui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.com.symevel.torvonex.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ManuallyElectricity_ViewBinding implements Unbinder {
  private ManuallyElectricity target;

  /**
   * Holds the back button so that unbind can remove its click listener; it is set in the
   * constructor and nulled in unbind.
   */
  private View view7f0a0060;

  public ManuallyElectricity_ViewBinding(ManuallyElectricity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ManuallyElectricity_ViewBinding(final ManuallyElectricity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if back_btn is not under source, and the description names both the
    // field and the method in that error.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    view7f0a0060 = view;
    // DebouncingOnClickListener drops clicks that come too soon after a handled one, so rapid taps
    // reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each findRequiredViewAsType both requires the view and checks that it has the given class,
    // so a missing or mistyped layout view fails during binding, not later.
    target.baseTitlebar = Utils.findRequiredViewAsType(source, R.id.base_titlebar, "field 'baseTitlebar'", LinearLayout.class);
    target.confirmButton = Utils.findRequiredViewAsType(source, R.id.confirm_button, "field 'confirmButton'", TextView.class);
    target.codeEdit = Utils.findRequiredViewAsType(source, R.id.code_edit, "field 'codeEdit'", EditText.class);
    target.oneText = Utils.findRequiredViewAsType(source, R.id.one_text, "field 'oneText'", TextView.class);
    target.tweText = Utils.findRequiredViewAsType(source, R.id.twe_text, "field 'tweText'", TextView.class);
    target.threeText = Utils.findRequiredViewAsType(source, R.id.three_text, "field 'threeText'", TextView.class);
    target.fourText = Utils.findRequiredViewAsType(source, R.id.four_text, "field 'fourText'", TextView.class);
    target.fivesText = Utils.findRequiredViewAsType(source, R.id.fives_text, "field 'fivesText'", TextView.class);
    target.sixText = Utils.findRequiredViewAsType(source, R.id.six_text, "field 'sixText'", TextView.class);
  }

  @Override
  public void unbind() {
    ManuallyElectricity target = this.target;
    // A second unbind fails here because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.baseTitlebar = null;
    target.confirmButton = null;
    target.codeEdit = null;
    target.oneText = null;
    target.tweText = null;
    target.threeText = null;
    target.fourText = null;
    target.fivesText = null;
    target.sixText = null;

    // Clearing the listener drops the anonymous class's reference to target, so the view no longer
    // keeps the activity reachable.
    view7f0a0060.setOnClickListener(null);
    view7f0a0060 = null;
  }
}
