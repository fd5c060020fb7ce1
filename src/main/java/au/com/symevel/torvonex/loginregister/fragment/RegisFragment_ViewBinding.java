/*
 * Binds the registration fragment's views to its fields and sends clicks on six of them to one
 * handler. The constructor looks up each required view by id in the source view, checks it against
 * the field's type and stores it on the target. For the six clickable views it also keeps the view
 * in a field here and attaches a debouncing listener that calls target.onViewClicked with the
 * clicked view, so that handler must tell the views apart by the view it receives. unbind reverses
 * all of this once: it nulls every target field, detaches those six listeners and drops the saved
 * references, and a second call throws.
 */
package au.com.symevel.torvonex.loginregister.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.widget.ClearEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RegisFragment_ViewBinding implements Unbinder {
  /**
   * Set only from construction until unbind; a null value is what marks the bindings as already
   * cleared.
   */
  private RegisFragment target;

  /**
   * The clickable views are saved here as well as on the target because unbind nulls the target's
   * fields before it removes listeners, and these references are the only way it can still reach
   * the views.
   */
  private View codeEditClick;

  private View clearTextClick;

  private View isVisibleClick;

  private View noCodeClick;

  private View tvUserDealClick;

  private View tvRegisterTypeClick;

  /**
   * source must contain every id listed below with a matching view class. Utils throws
   * IllegalStateException, naming the field, when an id is missing or its view has another type,
   * so removing or retyping any of these views in the layout breaks binding as soon as the
   * fragment binds.
   */
  public RegisFragment_ViewBinding(final RegisFragment target, View source) {
    this.target = target;

    View view;
    target.countryIv = Utils.findRequiredViewAsType(source, R.id.country_iv, "field 'countryIv'", ImageView.class);
    target.iconCountry = Utils.findRequiredViewAsType(source, R.id.icon_country, "field 'iconCountry'", ImageView.class);
    target.tvYourCountry = Utils.findRequiredViewAsType(source, R.id.tv_your_country, "field 'tvYourCountry'", TextView.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", TextView.class);
    // A view that is both a field and a click target is looked up once without a type and then
    // cast, so the same instance is stored on the target, remembered for unbind and given the
    // listener. The description names both field and method so a failure points at either.
    view = Utils.findRequiredView(source, R.id.code_edit, "field 'codeEdit' and method 'onViewClicked'");
    target.codeEdit = Utils.castView(view, R.id.code_edit, "field 'codeEdit'", TextView.class);
    codeEditClick = view;
    // DebouncingOnClickListener drops clicks that arrive too soon after the one it just handled,
    // so quick repeated taps do not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.phoneIv = Utils.findRequiredViewAsType(source, R.id.phone_iv, "field 'phoneIv'", ImageView.class);
    target.iconPhone = Utils.findRequiredViewAsType(source, R.id.icon_phone, "field 'iconPhone'", ImageView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.line2 = Utils.findRequiredViewAsType(source, R.id.line2, "field 'line2'", TextView.class);
    target.codeText = Utils.findRequiredViewAsType(source, R.id.code_text, "field 'codeText'", TextView.class);
    // Bound as ClearEditText rather than EditText, so the layout must declare this exact widget
    // class or a subclass of it; a plain EditText fails the type check.
    target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.phone_edit, "field 'phoneEdit'", ClearEditText.class);
    target.keyIv = Utils.findRequiredViewAsType(source, R.id.key_iv, "field 'keyIv'", ImageView.class);
    target.iconKey = Utils.findRequiredViewAsType(source, R.id.icon_key, "field 'iconKey'", ImageView.class);
    target.tvKey = Utils.findRequiredViewAsType(source, R.id.tv_key, "field 'tvKey'", TextView.class);
    target.line3 = Utils.findRequiredViewAsType(source, R.id.line3, "field 'line3'", TextView.class);
    target.autoEdit = Utils.findRequiredViewAsType(source, R.id.auto_edit, "field 'autoEdit'", EditText.class);
    target.codeTextHuoqu = Utils.findRequiredViewAsType(source, R.id.code_text_huoqu, "field 'codeTextHuoqu'", TextView.class);
    target.pswIv = Utils.findRequiredViewAsType(source, R.id.psw_iv, "field 'pswIv'", ImageView.class);
    target.iconPsw = Utils.findRequiredViewAsType(source, R.id.icon_psw, "field 'iconPsw'", ImageView.class);
    target.tvPswSign = Utils.findRequiredViewAsType(source, R.id.tv_psw_sign, "field 'tvPswSign'", TextView.class);
    target.line4 = Utils.findRequiredViewAsType(source, R.id.line4, "field 'line4'", TextView.class);
    target.pwdEdit = Utils.findRequiredViewAsType(source, R.id.pwd_edit, "field 'pwdEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.clear_text, "field 'clearText' and method 'onViewClicked'");
    target.clearText = Utils.castView(view, R.id.clear_text, "field 'clearText'", ImageView.class);
    clearTextClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.is_visible, "field 'isVisible' and method 'onViewClicked'");
    target.isVisible = Utils.castView(view, R.id.is_visible, "field 'isVisible'", ImageView.class);
    isVisibleClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivLogin = Utils.findRequiredViewAsType(source, R.id.iv_login, "field 'ivLogin'", ImageView.class);
    target.registerAgreeButton = Utils.findRequiredViewAsType(source, R.id.register_agree_button, "field 'registerAgreeButton'", TextView.class);
    view = Utils.findRequiredView(source, R.id.no_code, "field 'noCode' and method 'onViewClicked'");
    target.noCode = Utils.castView(view, R.id.no_code, "field 'noCode'", TextView.class);
    noCodeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a CheckBox, so the fragment can read its checked state directly from this field.
    target.iAgreeAgreement = Utils.findRequiredViewAsType(source, R.id.i_agree_agreement, "field 'iAgreeAgreement'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_user_deal, "field 'tvUserDeal' and method 'onViewClicked'");
    target.tvUserDeal = Utils.castView(view, R.id.tv_user_deal, "field 'tvUserDeal'", TextView.class);
    tvUserDealClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.selectLl = Utils.findRequiredViewAsType(source, R.id.select_ll, "field 'selectLl'", LinearLayout.class);
    target.mUserNamePrompt = Utils.findRequiredViewAsType(source, R.id.user_name_prompt, "field 'mUserNamePrompt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_register_type, "field 'tvRegisterType' and method 'onViewClicked'");
    target.tvRegisterType = Utils.castView(view, R.id.tv_register_type, "field 'tvRegisterType'", TextView.class);
    tvRegisterTypeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Containers are bound with their concrete layout classes, so changing a container's type in
    // the layout also requires changing the field type in the fragment.
    target.rl2 = Utils.findRequiredViewAsType(source, R.id.rl_2, "field 'rl2'", RelativeLayout.class);
    target.rlPhoneEdit = Utils.findRequiredViewAsType(source, R.id.rl_phone_edit, "field 'rlPhoneEdit'", RelativeLayout.class);
    target.emailIv = Utils.findRequiredViewAsType(source, R.id.email_iv, "field 'emailIv'", ImageView.class);
    target.iconEmail = Utils.findRequiredViewAsType(source, R.id.icon_email, "field 'iconEmail'", ImageView.class);
    target.emailEdit = Utils.findRequiredViewAsType(source, R.id.email_edit, "field 'emailEdit'", ClearEditText.class);
    target.rlEmailEdit = Utils.findRequiredViewAsType(source, R.id.rl_email_edit, "field 'rlEmailEdit'", RelativeLayout.class);
    // Unlike codeTextHuoqu, which is a TextView, this view is bound as an ImageView.
    target.codeTextHuoquCaptcha = Utils.findRequiredViewAsType(source, R.id.code_text_huoqu_captcha, "field 'codeTextHuoquCaptcha'", ImageView.class);
    target.autoEditCaptcha = Utils.findRequiredViewAsType(source, R.id.auto_edit_captcha, "field 'autoEditCaptcha'", EditText.class);
    target.getCaptchaCode = Utils.findRequiredViewAsType(source, R.id.get_captcha_code, "field 'getCaptchaCode'", TextView.class);
    target.viewImageCaptcha = Utils.findRequiredViewAsType(source, R.id.view_image_captcha, "field 'viewImageCaptcha'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    RegisFragment target = this.target;
    // this.target is checked and cleared before any view is touched, so a repeated call fails here
    // and changes nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the view hierarchy be released while the fragment object lives on.
    // Fragment code that reads these fields after unbind sees null.
    target.countryIv = null;
    target.iconCountry = null;
    target.tvYourCountry = null;
    target.line = null;
    target.codeEdit = null;
    target.phoneIv = null;
    target.iconPhone = null;
    target.tvPhone = null;
    target.line2 = null;
    target.codeText = null;
    target.phoneEdit = null;
    target.keyIv = null;
    target.iconKey = null;
    target.tvKey = null;
    target.line3 = null;
    target.autoEdit = null;
    target.codeTextHuoqu = null;
    target.pswIv = null;
    target.iconPsw = null;
    target.tvPswSign = null;
    target.line4 = null;
    target.pwdEdit = null;
    target.clearText = null;
    target.isVisible = null;
    target.ivLogin = null;
    target.registerAgreeButton = null;
    target.noCode = null;
    target.iAgreeAgreement = null;
    target.tvUserDeal = null;
    target.selectLl = null;
    target.mUserNamePrompt = null;
    target.tvRegisterType = null;
    target.rl2 = null;
    target.rlPhoneEdit = null;
    target.emailIv = null;
    target.iconEmail = null;
    target.emailEdit = null;
    target.rlEmailEdit = null;
    target.codeTextHuoquCaptcha = null;
    target.autoEditCaptcha = null;
    target.getCaptchaCode = null;
    target.viewImageCaptcha = null;

    // Listeners are removed through the saved references because the matching target fields are
    // already null here. Removing them also drops the anonymous listeners, which each hold a
    // reference to target.
    codeEditClick.setOnClickListener(null);
    codeEditClick = null;
    clearTextClick.setOnClickListener(null);
    clearTextClick = null;
    isVisibleClick.setOnClickListener(null);
    isVisibleClick = null;
    noCodeClick.setOnClickListener(null);
    noCodeClick = null;
    tvUserDealClick.setOnClickListener(null);
    tvUserDealClick = null;
    tvRegisterTypeClick.setOnClickListener(null);
    tvRegisterTypeClick = null;
  }
}
