/*
 * Connects NewCustomerEvaluationActivity's annotated fields and click handler to views in its
 * layout, and later releases them. The constructor looks up each id under a root view, casts the
 * view to the field's type and assigns it; it fails if a required view is missing or has the wrong
 * type. The two share views also get click listeners that forward to onViewClicked. These views
 * are kept in fields so that unbind can remove their listeners, and unbind may run only once per
 * instance.
 */
package au.com.symevel.torvonex.transportservices.activity.transshipment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.widget.StarBar;
import au.com.symevel.torvonex.contronller.widget.supermeview.ScrollingTextView;
import au.com.symevel.torvonex.contronller.widget.supermeview.SumeFitImage;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NewCustomerEvaluationActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here marks the bindings as already released.
   */
  private NewCustomerEvaluationActivity target;

  /**
   * Keeps the share_evaluation view so that unbind can detach its listener after the activity's
   * field has been nulled.
   */
  private View view2131230972;

  /**
   * Keeps the share_evaluationTwe view for the same reason.
   */
  private View view2131230971;

  public NewCustomerEvaluationActivity_ViewBinding(NewCustomerEvaluationActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public NewCustomerEvaluationActivity_ViewBinding(final NewCustomerEvaluationActivity target,
      View source) {
    this.target = target;

    View view;
    target.custome_evaluation_bg = Utils.findRequiredViewAsType(source, R.id.custome_evaluation_bg, "field 'custome_evaluation_bg'", SumeFitImage.class);
    target.starBarAll = Utils.findRequiredViewAsType(source, R.id.starBar_all, "field 'starBarAll'", StarBar.class);
    target.evaluationContont = Utils.findRequiredViewAsType(source, R.id.evaluation_contont, "field 'evaluationContont'", ScrollingTextView.class);
    target.starBarWLsudu = Utils.findRequiredViewAsType(source, R.id.starBar_WLsudu, "field 'starBarWLsudu'", StarBar.class);
    target.tvWLsudu = Utils.findRequiredViewAsType(source, R.id.tv_WLsudu, "field 'tvWLsudu'", TextView.class);
    target.starBarBGbaozhuang = Utils.findRequiredViewAsType(source, R.id.starBar_BGbaozhuang, "field 'starBarBGbaozhuang'", StarBar.class);
    target.tvBGbaozhuang = Utils.findRequiredViewAsType(source, R.id.tv_BGbaozhuang, "field 'tvBGbaozhuang'", TextView.class);
    // Looking the view up first and then casting it lets the same view be stored in the field and
    // also given a listener.
    view = Utils.findRequiredView(source, R.id.share_evaluation, "field 'shareEvaluation' and method 'onViewClicked'");
    target.shareEvaluation = Utils.castView(view, R.id.share_evaluation, "field 'shareEvaluation'", LinearLayout.class);
    view2131230972 = view;
    // Passes the clicked view itself to onViewClicked, which switches on its id to choose the
    // share type.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_evaluationTwe, "field 'shareEvaluationTwe' and method 'onViewClicked'");
    target.shareEvaluationTwe = Utils.castView(view, R.id.share_evaluationTwe, "field 'shareEvaluationTwe'", LinearLayout.class);
    view2131230971 = view;
    // The second share view forwards to the same handler; its id is what sends it to share2.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.packLinear1 = Utils.findRequiredViewAsType(source, R.id.pack_linear1, "field 'packLinear1'", LinearLayout.class);
    target.packLinear2 = Utils.findRequiredViewAsType(source, R.id.pack_linear2, "field 'packLinear2'", LinearLayout.class);
    target.starBarBZ = Utils.findRequiredViewAsType(source, R.id.starBar_BZ, "field 'starBarBZ'", StarBar.class);
    target.tvBZ = Utils.findRequiredViewAsType(source, R.id.tv_BZ, "field 'tvBZ'", TextView.class);
    target.tickerLinear1 = Utils.findRequiredViewAsType(source, R.id.ticker_linear1, "field 'tickerLinear1'", LinearLayout.class);
    target.starBarKF = Utils.findRequiredViewAsType(source, R.id.starBar_KF, "field 'starBarKF'", StarBar.class);
    target.tvKF = Utils.findRequiredViewAsType(source, R.id.tv_KF, "field 'tvKF'", TextView.class);
    target.tickerLinear2 = Utils.findRequiredViewAsType(source, R.id.ticker_linear2, "field 'tickerLinear2'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NewCustomerEvaluationActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.custome_evaluation_bg = null;
    target.starBarAll = null;
    target.evaluationContont = null;
    target.starBarWLsudu = null;
    target.tvWLsudu = null;
    target.starBarBGbaozhuang = null;
    target.tvBGbaozhuang = null;
    target.shareEvaluation = null;
    target.shareEvaluationTwe = null;
    target.packLinear1 = null;
    target.packLinear2 = null;
    target.starBarBZ = null;
    target.tvBZ = null;
    target.tickerLinear1 = null;
    target.starBarKF = null;
    target.tvKF = null;
    target.tickerLinear2 = null;

    // Removing the listeners drops the anonymous listeners' reference to the activity, which they
    // captured in the constructor.
    view2131230972.setOnClickListener(null);
    view2131230972 = null;
    view2131230971.setOnClickListener(null);
    view2131230971 = null;
  }
}
