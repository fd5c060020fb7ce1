/*
 * Connects FbResultShoeActivity's fdBack field to its view and clears it again; unbind releases
 * the target once, and any later call throws.
 */
package au.com.symevel.torvonex.abouthbuy;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import au.com.symevel.torvonex.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FbResultShoeActivity_ViewBinding implements Unbinder {
  private FbResultShoeActivity target;

  @UiThread
  public FbResultShoeActivity_ViewBinding(FbResultShoeActivity target) {
    // With no explicit root, the view is looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FbResultShoeActivity_ViewBinding(FbResultShoeActivity target, View source) {
    this.target = target;

    // The lookup throws an exception naming the field when fd_back is absent or is not a TextView.
    target.fdBack = Utils.findRequiredViewAsType(source, R.id.fd_back, "field 'fdBack'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FbResultShoeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fdBack = null;
  }
}
