/*
 * Connects a SecurityCenterActivity to the views in its layout and routes their clicks back to it,
 * using ButterKnife's runtime helpers. The constructor looks up each view by resource id, stores
 * it in the matching activity field, and gives eight of them a click listener that forwards to the
 * activity's single onClick method. Those eight views are also kept here so that unbind can detach
 * their listeners later. unbind may run only once after construction: it clears the activity
 * fields and listeners, and a second call throws.
 */
package au.com.symevel.torvonex.abouthbuy.usercenter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.widget.waveView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SecurityCenterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here is how a repeated unbind call is detected.
   */
  private SecurityCenterActivity target;

  /**
   * These fields hold the clickable views only so unbind can remove their listeners; the
   * activity's own fields are cleared before that happens.
   */
  private View logoutView;
  private View modifyPhoneLayoutView;
  private View modifyWeixinLayoutView;
  private View modifyEmailLayoutView;
  private View modifyPwdLayoutView;
  private View myEquipmentView;
  private View modifyFacebookLayoutView;
  private View myWechatAccountView;

  public SecurityCenterActivity_ViewBinding(SecurityCenterActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public SecurityCenterActivity_ViewBinding(final SecurityCenterActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing or the view is not of the given class, the library throws, and its
    // message includes the quoted field description.
    target.waveview = Utils.findRequiredViewAsType(source, R.id.wave, "field 'waveview'", waveView.class);
    target.ivStar = Utils.findRequiredViewAsType(source, R.id.iv_star, "field 'ivStar'", ImageView.class);
    target.securityLevelTv = Utils.findRequiredViewAsType(source, R.id.SecurityLevel, "field 'securityLevelTv'", TextView.class);
    target.mMofityPwd = Utils.findRequiredViewAsType(source, R.id.tv_mofity_pwd, "field 'mMofityPwd'", TextView.class);
    // Clickable views are fetched untyped first, so the raw View can be both cast into the field
    // and kept for listener removal.
    view = Utils.findRequiredView(source, R.id.bt_logout, "field 'mLogout' and method 'onClick'");
    target.mLogout = Utils.castView(view, R.id.bt_logout, "field 'mLogout'", Button.class);
    logoutView = view;
    // Each listener captures the final target and forwards to the same onClick, so that method
    // must tell the rows apart by the clicked view, for example by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.btPhone = Utils.findRequiredViewAsType(source, R.id.bt_phone, "field 'btPhone'", TextView.class);
    target.btWeixin = Utils.findRequiredViewAsType(source, R.id.bt_weixin, "field 'btWeixin'", TextView.class);
    target.btEmail = Utils.findRequiredViewAsType(source, R.id.bt_email, "field 'btEmail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.modify_phone_layout, "field 'modifyPhoneLayout' and method 'onClick'");
    target.modifyPhoneLayout = Utils.castView(view, R.id.modify_phone_layout, "field 'modifyPhoneLayout'", RelativeLayout.class);
    modifyPhoneLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The shared local view is overwritten by each lookup, so each block stores it in its own
    // field before the next lookup replaces it.
    view = Utils.findRequiredView(source, R.id.modify_weixin_layout, "field 'modifyWeixinLayout' and method 'onClick'");
    target.modifyWeixinLayout = Utils.castView(view, R.id.modify_weixin_layout, "field 'modifyWeixinLayout'", RelativeLayout.class);
    modifyWeixinLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.modify_email_layout, "field 'modifyEmailLayout' and method 'onClick'");
    target.modifyEmailLayout = Utils.castView(view, R.id.modify_email_layout, "field 'modifyEmailLayout'", RelativeLayout.class);
    modifyEmailLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.modify_pwd_layout, "field 'modifyPwdLayout' and method 'onClick'");
    // Unlike the other modify rows, this one is cast to LinearLayout; the layout's element type
    // must match, or the cast fails at bind time.
    target.modifyPwdLayout = Utils.castView(view, R.id.modify_pwd_layout, "field 'modifyPwdLayout'", LinearLayout.class);
    modifyPwdLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_equipment, "field 'mMyEquipment' and method 'onClick'");
    target.mMyEquipment = Utils.castView(view, R.id.my_equipment, "field 'mMyEquipment'", RelativeLayout.class);
    myEquipmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // btFacebook is a plain lookup with no listener, so unbind only nulls it.
    target.btFacebook = Utils.findRequiredViewAsType(source, R.id.bt_facebook, "field 'btFacebook'", TextView.class);
    view = Utils.findRequiredView(source, R.id.modify_facebook_layout, "field 'modifyFacebookLayout' and method 'onClick'");
    target.modifyFacebookLayout = Utils.castView(view, R.id.modify_facebook_layout, "field 'modifyFacebookLayout'", RelativeLayout.class);
    modifyFacebookLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_wechat_account, "field 'myWechatAccount' and method 'onClick'");
    target.myWechatAccount = Utils.castView(view, R.id.my_wechat_account, "field 'myWechatAccount'", RelativeLayout.class);
    myWechatAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The last lookup; every one of the 17 activity fields assigned above is nulled again in
    // unbind.
    target.btWechatAccount = Utils.findRequiredViewAsType(source, R.id.bt_wechat_account, "field 'btWechatAccount'", TextView.class);
  }

  @Override
  public void unbind() {
    SecurityCenterActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference the already-cleared view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the remaining work, so the binding counts as unbound from this point on.
    this.target = null;

    target.waveview = null;
    target.ivStar = null;
    target.securityLevelTv = null;
    target.mMofityPwd = null;
    target.mLogout = null;
    target.btPhone = null;
    target.btWeixin = null;
    target.btEmail = null;
    target.modifyPhoneLayout = null;
    target.modifyWeixinLayout = null;
    target.modifyEmailLayout = null;
    target.modifyPwdLayout = null;
    target.mMyEquipment = null;
    target.btFacebook = null;
    target.modifyFacebookLayout = null;
    target.myWechatAccount = null;
    target.btWechatAccount = null;

    // Removing each listener drops the anonymous class that captured target, so these views no
    // longer keep the activity reachable. Nulling the field then releases the view itself.
    logoutView.setOnClickListener(null);
    logoutView = null;
    modifyPhoneLayoutView.setOnClickListener(null);
    modifyPhoneLayoutView = null;
    modifyWeixinLayoutView.setOnClickListener(null);
    modifyWeixinLayoutView = null;
    modifyEmailLayoutView.setOnClickListener(null);
    modifyEmailLayoutView = null;
    modifyPwdLayoutView.setOnClickListener(null);
    modifyPwdLayoutView = null;
    myEquipmentView.setOnClickListener(null);
    myEquipmentView = null;
    modifyFacebookLayoutView.setOnClickListener(null);
    modifyFacebookLayoutView = null;
    // The last of the eight listener views; its removal pairs with the registration at the end of
    // the constructor.
    myWechatAccountView.setOnClickListener(null);
    myWechatAccountView = null;
  }
}
