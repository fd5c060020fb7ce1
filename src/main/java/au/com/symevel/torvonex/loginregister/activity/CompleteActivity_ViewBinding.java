/*
 * Finds two text views of a CompleteActivity under a root view, stores them in the activity's
 * fields and sends clicks on both to the activity's single onViewClicked handler through
 * debouncing listeners. Unbind undoes this once; calling it again throws.
 */
package au.com.symevel.torvonex.loginregister.activity;

import android.view.View;
import android.widget.TextView;

import au.com.symevel.torvonex.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CompleteActivity_ViewBinding implements Unbinder {
  private CompleteActivity target;

  /**
   * Kept so unbind can detach the click listener after the activity field is cleared.
   */
  private View tvFeedbackView;

  private View tvUserDealView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set.
   */
  public CompleteActivity_ViewBinding(CompleteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CompleteActivity_ViewBinding(final CompleteActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing; the text names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_feedback, "field 'mTvFeedback' and method 'onViewClicked'");
    target.mTvFeedback = Utils.castView(view, R.id.tv_feedback, "field 'mTvFeedback'", TextView.class);
    tvFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_deal, "field 'mTvUserDeal' and method 'onViewClicked'");
    target.mTvUserDeal = Utils.castView(view, R.id.tv_user_deal, "field 'mTvUserDeal'", TextView.class);
    tvUserDealView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CompleteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a second unbind fails at the check above.
    this.target = null;

    target.mTvFeedback = null;
    target.mTvUserDeal = null;

    tvFeedbackView.setOnClickListener(null);
    tvFeedbackView = null;
    tvUserDealView.setOnClickListener(null);
    tvUserDealView = null;
  }
}
