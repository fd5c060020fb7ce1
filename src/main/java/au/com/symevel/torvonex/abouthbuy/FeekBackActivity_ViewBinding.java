/*
 * Fills FeekBackActivity's eight view fields and routes clicks on the type row and the commit
 * button into onViewClicked, which tells them apart by view id. The two clickable views are kept
 * so unbind can detach their listeners; unbind must run only once, because a second call throws.
 */
package au.com.symevel.torvonex.abouthbuy;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FeekBackActivity_ViewBinding implements Unbinder {
  private FeekBackActivity target;

  private View feedChooseTypeRequestView;

  private View tvCommitView;

  @UiThread
  public FeekBackActivity_ViewBinding(FeekBackActivity target) {
    // Falls back to the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeekBackActivity_ViewBinding(final FeekBackActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if an id is missing, so every id used below must exist in the layout;
    // castView then checks the view's type.
    view = Utils.findRequiredView(source, R.id.feed_choose_type_request, "field 'feedChooseTypeRequest' and method 'onViewClicked'");
    target.feedChooseTypeRequest = Utils.castView(view, R.id.feed_choose_type_request, "field 'feedChooseTypeRequest'", LinearLayout.class);
    feedChooseTypeRequestView = view;
    // The debouncing listener ignores rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etFeedback = Utils.findRequiredViewAsType(source, R.id.et_feedback, "field 'etFeedback'", EditText.class);
    target.etFeedbackModel = Utils.findRequiredViewAsType(source, R.id.et_feedback_model, "field 'etFeedbackModel'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFeedbackType = Utils.findRequiredViewAsType(source, R.id.tv_feedback_type, "field 'tvFeedbackType'", TextView.class);
    target.tvContontNumber = Utils.findRequiredViewAsType(source, R.id.tv_contont_number, "field 'tvContontNumber'", TextView.class);
    target.tvPicNumber = Utils.findRequiredViewAsType(source, R.id.tv_pic_number, "field 'tvPicNumber'", TextView.class);
    target.rcPicFeedback = Utils.findRequiredViewAsType(source, R.id.rc_pic_feedback, "field 'rcPicFeedback'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeekBackActivity target = this.target;
    // Clearing target first makes a repeated unbind fail at once instead of touching fields that
    // are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.feedChooseTypeRequest = null;
    target.etFeedback = null;
    target.etFeedbackModel = null;
    target.tvCommit = null;
    target.tvFeedbackType = null;
    target.tvContontNumber = null;
    target.tvPicNumber = null;
    target.rcPicFeedback = null;

    // The listeners are removed from the kept views so the anonymous classes no longer hold the
    // activity through them.
    feedChooseTypeRequestView.setOnClickListener(null);
    feedChooseTypeRequestView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
