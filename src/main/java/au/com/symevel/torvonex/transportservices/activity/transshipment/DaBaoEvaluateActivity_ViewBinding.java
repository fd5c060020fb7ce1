/*
 * Wires DaBaoEvaluateActivity's nine bound fields to views by id and sends commit clicks to its
 * no-argument onViewClicked(). unbind() clears those fields and detaches the commit listener. It
 * can run once per instance.
 */
package au.com.symevel.torvonex.transportservices.activity.transshipment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.widget.StarBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DaBaoEvaluateActivity_ViewBinding implements Unbinder {
  private DaBaoEvaluateActivity target;

  private View tvCommitClickView;

  public DaBaoEvaluateActivity_ViewBinding(DaBaoEvaluateActivity target) {
    // Uses the decor view as the search root, so the content view must already be set when this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public DaBaoEvaluateActivity_ViewBinding(final DaBaoEvaluateActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup is required: a missing id or a view of another class throws, so the layout must
    // contain all nine ids.
    target.mStarBarAll = Utils.findRequiredViewAsType(source, R.id.starBar_all, "field 'mStarBarAll'", StarBar.class);
    target.mStarBarKefu = Utils.findRequiredViewAsType(source, R.id.starBar_kefu, "field 'mStarBarKefu'", StarBar.class);
    target.mStarBarBaozhuang = Utils.findRequiredViewAsType(source, R.id.starBar_baozhuang, "field 'mStarBarBaozhuang'", StarBar.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mTvContentNumber = Utils.findRequiredViewAsType(source, R.id.tv_content_number, "field 'mTvContentNumber'", TextView.class);
    // The commit view is stored so unbind() can detach its debounced listener. The listener
    // ignores the clicked view and calls onViewClicked() with no arguments.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit' and method 'onViewClicked'");
    target.mTvCommit = Utils.castView(view, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
    tvCommitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTvKefuHint = Utils.findRequiredViewAsType(source, R.id.tv_kefu_hint, "field 'mTvKefuHint'", TextView.class);
    target.mTvBaozhuangHint = Utils.findRequiredViewAsType(source, R.id.tv_baozhuang_hint, "field 'mTvBaozhuangHint'", TextView.class);
    target.mTvAllHint = Utils.findRequiredViewAsType(source, R.id.tv_all_hint, "field 'mTvAllHint'", TextView.class);
  }

  @Override
  public void unbind() {
    DaBaoEvaluateActivity target = this.target;
    // A repeated unbind() throws here, since the first call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStarBarAll = null;
    target.mStarBarKefu = null;
    target.mStarBarBaozhuang = null;
    target.mEtContent = null;
    target.mTvContentNumber = null;
    target.mTvCommit = null;
    target.mTvKefuHint = null;
    target.mTvBaozhuangHint = null;
    target.mTvAllHint = null;

    // Detaching the listener drops the anonymous class that captures the activity.
    tvCommitClickView.setOnClickListener(null);
    tvCommitClickView = null;
  }
}
