/*
 * Binds the widgets of a password-recovery screen's layout to fields on the activity and sends
 * their clicks to it. The constructor looks up each required view by id, casts it to the declared
 * widget type and stores it on the activity. It gives eight of the views a debouncing listener
 * that calls the activity's single onClick. It keeps those eight views in its own fields. unbind
 * then clears the activity fields, removes each listener and marks the binding as cleared.
 */
package au.com.symevel.torvonex.loginregister.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jess.arms.R;

public class FindPwdTowActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first in unbind; a null value is how unbind detects that it
   * has already run.
   */
  private FindPwdTowActivity target;

  /**
   * Only views with a click listener get a field like this one, so that unbind can detach the
   * listener later; widgets bound only as fields are not kept here.
   */
  private View ivBackView;

  private View layoutSelectView;

  private View tvFeedbackView;

  private View btSaveView;

  private View clearTextView;

  private View isVisibleView;

  private View userDealView;

  private View noCodeView;

  /**
   * Uses the window's decor view as the search root, so every id looked up below must be inside
   * this activity's window.
   */
  public FindPwdTowActivity_ViewBinding(FindPwdTowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing from source or the view is not the requested class,
   * and the quoted text names the binding in that error. Because of this, a layout change that
   * drops or retypes a widget fails here at bind time rather than later.
   */
  public FindPwdTowActivity_ViewBinding(final FindPwdTowActivity target, View source) {
    this.target = target;

    View view;
    // This id is resolved from com.jess.arms.R, while every other id uses au.com.symevel.torvonex.R.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // All eight listeners call the same target.onClick with the clicked view, so the activity has
    // to tell the sources apart, for example by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Views with no click handler use the combined find-and-cast helper and keep no reference in
    // this class.
    target.tvHint = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.tv_hint, "field 'tvHint'", TextView.class);
    view = Utils.findRequiredView(source, au.com.symevel.torvonex.R.id.layout_select, "field 'layoutSelect' and method 'onClick'");
    target.layoutSelect = Utils.castView(view, au.com.symevel.torvonex.R.id.layout_select, "field 'layoutSelect'", RelativeLayout.class);
    layoutSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.autoEdit = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.auto_edit, "field 'autoEdit'", EditText.class);
    target.codeText = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.code_text, "field 'codeText'", TextView.class);
    view = Utils.findRequiredView(source, au.com.symevel.torvonex.R.id.tv_feedback, "field 'tvFeedback' and method 'onClick'");
    target.tvFeedback = Utils.castView(view, au.com.symevel.torvonex.R.id.tv_feedback, "field 'tvFeedback'", TextView.class);
    tvFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, au.com.symevel.torvonex.R.id.bt_save, "field 'btSave' and method 'onClick'");
    target.btSave = Utils.castView(view, au.com.symevel.torvonex.R.id.bt_save, "field 'btSave'", ImageView.class);
    btSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mEtNewPwd = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.et_new_pwd, "field 'mEtNewPwd'", EditText.class);
    view = Utils.findRequiredView(source, au.com.symevel.torvonex.R.id.clear_text, "field 'mClearText' and method 'onClick'");
    target.mClearText = Utils.castView(view, au.com.symevel.torvonex.R.id.clear_text, "field 'mClearText'", ImageView.class);
    clearTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, au.com.symevel.torvonex.R.id.is_visible, "field 'mIsVisible' and method 'onClick'");
    target.mIsVisible = Utils.castView(view, au.com.symevel.torvonex.R.id.is_visible, "field 'mIsVisible'", ImageView.class);
    isVisibleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.codeTextHuoquCaptcha = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.code_text_huoqu_captcha, "field 'codeTextHuoquCaptcha'", ImageView.class);
    target.autoEditCaptcha = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.auto_edit_captcha, "field 'autoEditCaptcha'", EditText.class);
    target.getCaptchaCode = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.get_captcha_code, "field 'getCaptchaCode'", TextView.class);
    // No activity field exists for this view, so it is only found and given a listener; that is
    // why its description mentions just the method.
    view = Utils.findRequiredView(source, au.com.symevel.torvonex.R.id.tv_user_deal, "method 'onClick'");
    userDealView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, au.com.symevel.torvonex.R.id.no_code, "method 'onClick'");
    noCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FindPwdTowActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these references leaves the activity holding no widgets once unbinding is done.
    target.ivBack = null;
    target.tvHint = null;
    target.layoutSelect = null;
    target.autoEdit = null;
    target.codeText = null;
    target.tvFeedback = null;
    target.btSave = null;
    target.mEtNewPwd = null;
    target.mClearText = null;
    target.mIsVisible = null;
    target.codeTextHuoquCaptcha = null;
    target.autoEditCaptcha = null;
    target.getCaptchaCode = null;

    // Each listener is an anonymous class that captures the activity, so it is removed from its
    // view before the view reference is dropped; otherwise a view that is still alive would keep a
    // path to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    layoutSelectView.setOnClickListener(null);
    layoutSelectView = null;
    tvFeedbackView.setOnClickListener(null);
    tvFeedbackView = null;
    btSaveView.setOnClickListener(null);
    btSaveView = null;
    clearTextView.setOnClickListener(null);
    clearTextView = null;
    isVisibleView.setOnClickListener(null);
    isVisibleView = null;
    userDealView.setOnClickListener(null);
    userDealView = null;
    noCodeView.setOnClickListener(null);
    noCodeView = null;
  }
}
