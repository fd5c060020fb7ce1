/*
 * Binds the four views AuthUserActivity uses by looking up their ids in a source view and storing
 * them in the activity's fields, and clears those fields on unbind. Each lookup is required, so a
 * missing id or a view of the wrong type fails with an exception while binding rather than later
 * as a null.
 */
package au.com.symevel.torvonex.abouthbuy;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.widget.ClearEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AuthUserActivity_ViewBinding implements Unbinder {
  private AuthUserActivity target;

  /**
   * The decor view is the window's root, so the activity's layout must already be set before this
   * runs.
   */
  public AuthUserActivity_ViewBinding(AuthUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AuthUserActivity_ViewBinding(AuthUserActivity target, View source) {
    this.target = target;

    target.tvPhoneHint = Utils.findRequiredViewAsType(source, R.id.tv_phone_hint, "field 'tvPhoneHint'", TextView.class);
    target.autoEdit = Utils.findRequiredViewAsType(source, R.id.auto_edit, "field 'autoEdit'", ClearEditText.class);
    target.codeText = Utils.findRequiredViewAsType(source, R.id.code_text, "field 'codeText'", TextView.class);
    target.registerAgreeButton = Utils.findRequiredViewAsType(source, R.id.register_agree_button, "field 'registerAgreeButton'", Button.class);
  }

  @Override
  public void unbind() {
    AuthUserActivity target = this.target;
    // The first unbind sets target to null, so any later call throws here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhoneHint = null;
    target.autoEdit = null;
    target.codeText = null;
    target.registerAgreeButton = null;
  }
}
