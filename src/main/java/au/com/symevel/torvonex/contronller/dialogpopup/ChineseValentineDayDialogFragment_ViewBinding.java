/*
 * Assigns ChineseValentineDayDialogFragment's image, close icon and root layout fields from the
 * given view tree, and unbind sets them back to null. It attaches no listeners, so the fragment's
 * initView sets the image tap handler itself. Every lookup is required, so a missing id or a wrong
 * view type fails when the binding is created.
 */
package au.com.symevel.torvonex.contronller.dialogpopup;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.widget.supermeview.SumeFitImage;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ChineseValentineDayDialogFragment_ViewBinding implements Unbinder {
  private ChineseValentineDayDialogFragment target;

  @UiThread
  public ChineseValentineDayDialogFragment_ViewBinding(ChineseValentineDayDialogFragment target,
      View source) {
    this.target = target;

    target.lookShopping = Utils.findRequiredViewAsType(source, R.id.look_shopping, "field 'lookShopping'", SumeFitImage.class);
    target.ivFinish = Utils.findRequiredViewAsType(source, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
    target.actionDoalogfragmentLineatLayout = Utils.findRequiredViewAsType(source, R.id.action_doalogfragment_lineatLayout, "field 'actionDoalogfragmentLineatLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChineseValentineDayDialogFragment target = this.target;
    // unbind may run only once: the target reference is cleared next, so a repeat call is caught
    // by this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lookShopping = null;
    target.ivFinish = null;
    target.actionDoalogfragmentLineatLayout = null;
  }
}
