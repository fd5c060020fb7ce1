/*
 * Wires ManuallyElectDescription to its layout. Two LinearLayouts are only stored. Confirm, the
 * note link and the again link are stored and each given a debounced listener that passes the
 * clicked view to onViewClicked. The one-argument constructor reads the window's decor view, so
 * the content view has to be set first. unbind clears all five fields and the three listeners, and
 * throws on a second call.
 */
package au.com.symevel.torvonex.abouthbuy.serviceui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.com.symevel.torvonex.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ManuallyElectDescription_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the binding as released.
   */
  private ManuallyElectDescription target;

  /**
   * Confirm view, held so unbind can detach its listener.
   */
  private View view2131296821;

  /**
   * Note link view, held for the same reason.
   */
  private View view2131297894;

  /**
   * Again link view, held for the same reason.
   */
  private View view2131299110;

  public ManuallyElectDescription_ViewBinding(ManuallyElectDescription target) {
    this(target, target.getWindow().getDecorView());
  }

  public ManuallyElectDescription_ViewBinding(final ManuallyElectDescription target, View source) {
    this.target = target;

    View view;
    // The layouts have no click handler, so only a typed lookup is done; a missing id or a view of
    // another type throws here.
    target.manualinearlayout = Utils.findRequiredViewAsType(source, R.id.manualinearlayout, "field 'manualinearlayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.confirm_button, "field 'confirmButton' and method 'onViewClicked'");
    target.confirmButton = Utils.castView(view, R.id.confirm_button, "field 'confirmButton'", TextView.class);
    view2131296821 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.manualinearlayout2 = Utils.findRequiredViewAsType(source, R.id.manualinearlayout2, "field 'manualinearlayout2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.look_manuall_note, "field 'lookManuallNote' and method 'onViewClicked'");
    target.lookManuallNote = Utils.castView(view, R.id.look_manuall_note, "field 'lookManuallNote'", TextView.class);
    view2131297894 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_again, "field 'mTvAgain' and method 'onViewClicked'");
    target.mTvAgain = Utils.castView(view, R.id.tv_again, "field 'mTvAgain'", TextView.class);
    view2131299110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ManuallyElectDescription target = this.target;
    // A second unbind finds target already null and throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.manualinearlayout = null;
    target.confirmButton = null;
    target.manualinearlayout2 = null;
    target.lookManuallNote = null;
    target.mTvAgain = null;

    view2131296821.setOnClickListener(null);
    view2131296821 = null;
    view2131297894.setOnClickListener(null);
    view2131297894 = null;
    view2131299110.setOnClickListener(null);
    view2131299110 = null;
  }
}
