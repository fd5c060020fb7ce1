/*
 * Binds the six view fields of MenberCenterActivity, requiring each view under the source and
 * checking its class. There are no click listeners here, so unbind only nulls those fields, and it
 * can run only once.
 */
package au.com.symevel.torvonex.abouthbuy.usercenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import au.com.symevel.torvonex.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MenberCenterActivity_ViewBinding implements Unbinder {
  private MenberCenterActivity target;

  public MenberCenterActivity_ViewBinding(MenberCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MenberCenterActivity_ViewBinding(MenberCenterActivity target, View source) {
    this.target = target;

    // Any missing view or wrong view class throws during construction, before the activity uses
    // these fields.
    target.userIcon = Utils.findRequiredViewAsType(source, R.id.user_icon, "field 'userIcon'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.userIntegral = Utils.findRequiredViewAsType(source, R.id.user_integral, "field 'userIntegral'", TextView.class);
    target.MembershipGrade = Utils.findRequiredViewAsType(source, R.id.Membership_grade, "field 'MembershipGrade'", TextView.class);
    target.vipIntegral = Utils.findRequiredViewAsType(source, R.id.vipIntegral, "field 'vipIntegral'", TextView.class);
    target.iv_integral_rules = Utils.findRequiredViewAsType(source, R.id.iv_integral_rules, "field 'iv_integral_rules'", ImageView.class);
  }

  @Override
  public void unbind() {
    MenberCenterActivity target = this.target;
    // A second unbind throws because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views once the binding is
    // released.
    target.userIcon = null;
    target.userName = null;
    target.userIntegral = null;
    target.MembershipGrade = null;
    target.vipIntegral = null;
    target.iv_integral_rules = null;
  }
}
