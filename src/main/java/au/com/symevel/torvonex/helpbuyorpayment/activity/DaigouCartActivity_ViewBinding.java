/*
 * Fills DaigouCartActivity's annotated view fields from a root view and connects the back and chat
 * views to its onViewClicked, then undoes both in unbind. The one-argument constructor uses the
 * window's decor view as the root. Each lookup fails with the given field description if the view
 * is missing or has the wrong type.
 */
package au.com.symevel.torvonex.helpbuyorpayment.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import au.com.symevel.torvonex.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DaigouCartActivity_ViewBinding implements Unbinder {
  private DaigouCartActivity target;

  /**
   * Kept so unbind can remove the back view's click listener.
   */
  private View view7f0904d6;

  /**
   * Kept so unbind can remove the chat view's click listener.
   */
  private View view7f0908f7;

  public DaigouCartActivity_ViewBinding(DaigouCartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DaigouCartActivity_ViewBinding(final DaigouCartActivity target, View source) {
    this.target = target;

    View view;
    target.addArticles = Utils.findRequiredViewAsType(source, R.id.add_articles, "field 'addArticles'", TextView.class);
    target.emptyViewLinearDaigou = Utils.findRequiredViewAsType(source, R.id.empty_view_linear_daigou, "field 'emptyViewLinearDaigou'", LinearLayout.class);
    target.mIvMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'mIvMessage'", TextView.class);
    // One lookup provides both the mIvBack field and the view that gets the debounced click
    // listener.
    view = Utils.findRequiredView(source, com.jess.arms.R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, com.jess.arms.R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view7f0904d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_chat, "field 'mRlChat' and method 'onViewClicked'");
    target.mRlChat = Utils.castView(view, R.id.rl_chat, "field 'mRlChat'", RelativeLayout.class);
    view7f0908f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DaigouCartActivity target = this.target;
    // Bindings can be released only once; target is nulled next, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addArticles = null;
    target.emptyViewLinearDaigou = null;
    target.mIvMessage = null;
    target.mIvBack = null;
    target.mRlChat = null;

    // Removing the listeners stops them from calling onViewClicked on the released activity.
    view7f0904d6.setOnClickListener(null);
    view7f0904d6 = null;
    view7f0908f7.setOnClickListener(null);
    view7f0908f7 = null;
  }
}
