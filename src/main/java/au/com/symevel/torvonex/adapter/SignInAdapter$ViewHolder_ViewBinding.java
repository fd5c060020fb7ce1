/*
 * Binds the two text views of a sign-in row, name and integral, into a SignInAdapter.ViewHolder by
 * id, and releases them on unbind. unbind throws if called twice, since the first call nulls the
 * stored target along with both fields.
 */
package au.com.symevel.torvonex.adapter;

import android.view.View;
import android.widget.TextView;

import au.com.symevel.torvonex.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SignInAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SignInAdapter.ViewHolder target;

  public SignInAdapter$ViewHolder_ViewBinding(SignInAdapter.ViewHolder target, View source) {
    this.target = target;

    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.userIntegral = Utils.findRequiredViewAsType(source, R.id.user_integral, "field 'userIntegral'", TextView.class);
  }

  @Override
  public void unbind() {
    SignInAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userName = null;
    target.userIntegral = null;
  }
}
