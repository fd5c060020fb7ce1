/*
 * Attaches the view with id look_shopping to SignDialogFragment.lookShopping when constructed,
 * failing if that view is missing. unbind clears the field and the stored target, so a second
 * unbind throws IllegalStateException.
 */
package au.com.symevel.torvonex.contronller.dialogpopup;

import android.view.View;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.widget.supermeview.SumeFitImage;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SignDialogFragment_ViewBinding implements Unbinder {
  private SignDialogFragment target;

  public SignDialogFragment_ViewBinding(SignDialogFragment target, View source) {
    this.target = target;

    target.lookShopping = Utils.findRequiredViewAsType(source, R.id.look_shopping, "field 'lookShopping'", SumeFitImage.class);
  }

  @Override
  public void unbind() {
    SignDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lookShopping = null;
  }
}
