/*
 * Connects a LoginFragment to its inflated layout. The constructor looks up five clickable views
 * in the source view and routes each click to the fragment's single onViewClicked, which tells
 * them apart by view id. The view references are kept so that unbind can later detach the
 * listeners, and unbind may run at most once per binding.
 */
package au.com.symevel.torvonex.loginregister.fragment;

import android.view.View;

import au.com.symevel.torvonex.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  /**
   * Each stored view is held only so that unbind can clear its listener and then drop the
   * reference.
   */
  private View viewWeixin;

  private View viewForgetPwd;

  private View viewFeedback;

  private View viewVisible;

  private View viewFace;

  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error that includes the description text when the id is
    // absent from the source view, so all five views must exist in the layout.
    view = Utils.findRequiredView(source, R.id.iv_weixin, "method 'onViewClicked'");
    viewWeixin = view;
    // The debouncing listener collapses rapid repeat taps before it forwards the click to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "method 'onViewClicked'");
    viewForgetPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feedback, "method 'onViewClicked'");
    viewFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.is_visible, "method 'onViewClicked'");
    viewVisible = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_face, "method 'onViewClicked'");
    viewFace = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A null target marks a binding that has already been released, so a second call throws
    // instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewWeixin.setOnClickListener(null);
    viewWeixin = null;
    viewForgetPwd.setOnClickListener(null);
    viewForgetPwd = null;
    viewFeedback.setOnClickListener(null);
    viewFeedback = null;
    viewVisible.setOnClickListener(null);
    viewVisible = null;
    viewFace.setOnClickListener(null);
    viewFace = null;
  }
}
