/*
 * Binds the fields of CustomerEvaluationActivity to views in a layout and routes clicks on its two
 * share buttons to the activity. The constructor runs every lookup in order, and each one must
 * succeed or binding stops with an exception. Both share views get debounced listeners that pass
 * the clicked view to target.onViewClicked(View). unbind() clears every bound field and detaches
 * both listeners. It may run just once per instance, because the target reference is nulled on the
 * first call.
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

public class CustomerEvaluationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a null value means the bindings have already been released.
   */
  private CustomerEvaluationActivity target;

  /**
   * Kept so unbind() can remove the listener this class installed on this view.
   */
  private View shareEvaluationClickView;

  private View shareEvaluationTweClickView;

  public CustomerEvaluationActivity_ViewBinding(CustomerEvaluationActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs, or the required lookups below will throw.
    this(target, target.getWindow().getDecorView());
  }

  public CustomerEvaluationActivity_ViewBinding(final CustomerEvaluationActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is absent from the layout or the view is not of
    // the given class; the quoted text names the field in that error.
    target.custome_evaluation_bg = Utils.findRequiredViewAsType(source, R.id.custome_evaluation_bg, "field 'custome_evaluation_bg'", SumeFitImage.class);
    target.starBarAll = Utils.findRequiredViewAsType(source, R.id.starBar_all, "field 'starBarAll'", StarBar.class);
    target.evaluationContont = Utils.findRequiredViewAsType(source, R.id.evaluation_contont, "field 'evaluationContont'", ScrollingTextView.class);
    target.starBarWLsudu = Utils.findRequiredViewAsType(source, R.id.starBar_WLsudu, "field 'starBarWLsudu'", StarBar.class);
    target.tvWLsudu = Utils.findRequiredViewAsType(source, R.id.tv_WLsudu, "field 'tvWLsudu'", TextView.class);
    target.starBarBGbaozhuang = Utils.findRequiredViewAsType(source, R.id.starBar_BGbaozhuang, "field 'starBarBGbaozhuang'", StarBar.class);
    target.tvBGbaozhuang = Utils.findRequiredViewAsType(source, R.id.tv_BGbaozhuang, "field 'tvBGbaozhuang'", TextView.class);
    // The share button is looked up once, then cast into the field and kept for detaching its
    // listener later.
    view = Utils.findRequiredView(source, R.id.share_evaluation, "field 'shareEvaluation' and method 'onViewClicked'");
    target.shareEvaluation = Utils.castView(view, R.id.share_evaluation, "field 'shareEvaluation'", LinearLayout.class);
    shareEvaluationClickView = view;
    // The debounced listener passes the clicked view on, so the activity can tell this button
    // apart from the second share button, which uses the same handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The second share button follows the same steps and calls the same onViewClicked(View)
    // method.
    view = Utils.findRequiredView(source, R.id.share_evaluationTwe, "field 'shareEvaluationTwe' and method 'onViewClicked'");
    target.shareEvaluationTwe = Utils.castView(view, R.id.share_evaluationTwe, "field 'shareEvaluationTwe'", LinearLayout.class);
    shareEvaluationTweClickView = view;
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
    CustomerEvaluationActivity target = this.target;
    // A second call to unbind() lands here, because the first call nulled the target.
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

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // no longer reach it.
    shareEvaluationClickView.setOnClickListener(null);
    shareEvaluationClickView = null;
    shareEvaluationTweClickView.setOnClickListener(null);
    shareEvaluationTweClickView = null;
  }
}
