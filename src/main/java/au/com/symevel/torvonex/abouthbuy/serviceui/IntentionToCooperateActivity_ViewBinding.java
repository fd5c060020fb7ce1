/*
 * Wires the cooperation form in IntentionToCooperateActivity to its layout. Ten EditText fields,
 * the commit TextView and the back ImageView are looked up by id in a source view and stored in
 * the activity's fields. The commit view gets a click listener that calls the activity's
 * onViewClicked. The one-argument constructor uses the window's decor view as the source, so it
 * must run after the activity's content view is set. unbind reverses the wiring once, clearing the
 * fields and detaching the listener; a second call throws.
 */
package au.com.symevel.torvonex.abouthbuy.serviceui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import au.com.symevel.torvonex.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * 意向合作
 */
public class IntentionToCooperateActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private IntentionToCooperateActivity target;

  /**
   * Holds the commit view so unbind can still remove its click listener after the activity's
   * fields are cleared.
   */
  private View view2131299162;

  public IntentionToCooperateActivity_ViewBinding(IntentionToCooperateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IntentionToCooperateActivity_ViewBinding(final IntentionToCooperateActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source or the view is not of the requested
    // class; the quoted text names the field in that error.
    target.mEtCountry = Utils.findRequiredViewAsType(source, R.id.et_country, "field 'mEtCountry'", EditText.class);
    target.mEtIndustry = Utils.findRequiredViewAsType(source, R.id.et_industry, "field 'mEtIndustry'", EditText.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'mEtEmail'", EditText.class);
    target.mEtContacts = Utils.findRequiredViewAsType(source, R.id.et_contacts, "field 'mEtContacts'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtIntroduce = Utils.findRequiredViewAsType(source, R.id.et_introduce, "field 'mEtIntroduce'", EditText.class);
    target.mEtCooperate = Utils.findRequiredViewAsType(source, R.id.et_cooperate, "field 'mEtCooperate'", EditText.class);
    target.mEtHezuoModel = Utils.findRequiredViewAsType(source, R.id.et_hezuo_model, "field 'mEtHezuoModel'", EditText.class);
    target.mEtYingliModel = Utils.findRequiredViewAsType(source, R.id.et_yingli_model, "field 'mEtYingliModel'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit' and method 'onViewClicked'");
    target.mTvCommit = Utils.castView(view, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
    view2131299162 = view;
    // The debouncing listener suppresses rapid repeat taps, so one tap on commit leads to one
    // onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.back = Utils.findRequiredViewAsType(source, R.id.base_back_btn, "field 'back'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is nulled, so the clears below still reach
    // the activity.
    IntentionToCooperateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtCountry = null;
    target.mEtIndustry = null;
    target.mEtName = null;
    target.mEtEmail = null;
    target.mEtContacts = null;
    target.mEtPhone = null;
    target.mEtIntroduce = null;
    target.mEtCooperate = null;
    target.mEtHezuoModel = null;
    target.mEtYingliModel = null;
    target.mTvCommit = null;
    target.back = null;

    view2131299162.setOnClickListener(null);
    view2131299162 = null;
  }
}
