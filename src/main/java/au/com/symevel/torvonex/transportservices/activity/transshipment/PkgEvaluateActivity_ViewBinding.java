/*
 * Connects PkgEvaluateActivity's annotated fields to views found under a root view, and sends
 * clicks on the commit, good, review and negative views to onViewClicked. The constructor looks up
 * each view by id and fails if one is missing or of the wrong type. It keeps the four clickable
 * views so unbind can detach their listeners. unbind clears every field and listener and can run
 * only once.
 */
package au.com.symevel.torvonex.transportservices.activity.transshipment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.widget.StarBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PkgEvaluateActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second call detects this and throws.
   */
  private PkgEvaluateActivity target;

  /**
   * The commit view, kept so unbind can remove its listener.
   */
  private View view2131299162;

  /**
   * The good view, kept for the same reason.
   */
  private View view2131299261;

  /**
   * The review view, kept for the same reason.
   */
  private View view2131299450;

  /**
   * The negative view, kept for the same reason.
   */
  private View view2131299377;

  public PkgEvaluateActivity_ViewBinding(PkgEvaluateActivity target) {
    // Searches from the window's decor view, so any id in the activity's layout can be found; the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PkgEvaluateActivity_ViewBinding(final PkgEvaluateActivity target, View source) {
    this.target = target;

    View view;
    target.rcPicFeedback = Utils.findRequiredViewAsType(source, R.id.rc_pic_feedback, "field 'rcPicFeedback'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit' and method 'onViewClicked'");
    target.mTvCommit = Utils.castView(view, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
    view2131299162 = view;
    // DebouncingOnClickListener collapses rapid repeated taps into one doClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_good, "field 'mTvGood' and method 'onViewClicked'");
    target.mTvGood = Utils.castView(view, R.id.tv_good, "field 'mTvGood'", TextView.class);
    view2131299261 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_review, "field 'mTvReview' and method 'onViewClicked'");
    target.mTvReview = Utils.castView(view, R.id.tv_review, "field 'mTvReview'", TextView.class);
    view2131299450 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_negative, "field 'mTvNegative' and method 'onViewClicked'");
    target.mTvNegative = Utils.castView(view, R.id.tv_negative, "field 'mTvNegative'", TextView.class);
    view2131299377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mTvContentNumber = Utils.findRequiredViewAsType(source, R.id.tv_content_number, "field 'mTvContentNumber'", TextView.class);
    target.mStarBarWuliu = Utils.findRequiredViewAsType(source, R.id.starBar_wuliu, "field 'mStarBarWuliu'", StarBar.class);
    target.mStarBarPkg = Utils.findRequiredViewAsType(source, R.id.starBar_pkg, "field 'mStarBarPkg'", StarBar.class);
    target.tv_wuliu_starBar_hint = Utils.findRequiredViewAsType(source, R.id.tv_wuliu_starBar_hint, "field 'tv_wuliu_starBar_hint'", TextView.class);
    target.tv_pkg_starBar_hint = Utils.findRequiredViewAsType(source, R.id.tv_pkg_starBar_hint, "field 'tv_pkg_starBar_hint'", TextView.class);
  }

  @Override
  public void unbind() {
    PkgEvaluateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcPicFeedback = null;
    target.mTvCommit = null;
    target.mTvGood = null;
    target.mTvReview = null;
    target.mTvNegative = null;
    target.mEtContent = null;
    target.mTvContentNumber = null;
    target.mStarBarWuliu = null;
    target.mStarBarPkg = null;
    target.tv_wuliu_starBar_hint = null;
    target.tv_pkg_starBar_hint = null;

    // Clearing the listeners means the views no longer hold the activity through the click
    // classes.
    view2131299162.setOnClickListener(null);
    view2131299162 = null;
    view2131299261.setOnClickListener(null);
    view2131299261 = null;
    view2131299450.setOnClickListener(null);
    view2131299450 = null;
    view2131299377.setOnClickListener(null);
    view2131299377 = null;
  }
}
