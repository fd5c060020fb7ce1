/*
 * Binds the views of EditShareActivity's layout into its fields and sends clicks on five of them
 * to its single onViewClicked method, then undoes both in unbind. The constructor looks up each id
 * under the source view, casts it to the declared widget type and stores it on the target. The
 * clickable views are also kept in private fields so unbind can detach exactly their listeners.
 * Construction must come before unbind, and unbind may run only once.
 */
package au.com.symevel.torvonex.userspost.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jess.arms.R;

public class EditShareActivity_ViewBinding implements Unbinder {
  private EditShareActivity target;

  /**
   * Handles to the views that got a click listener, kept only so unbind can clear those listeners;
   * the plain bound fields need no such handle.
   */
  private View ivBackClick;
  private View tvCommitClick;
  private View ivDismissClick;
  private View llAddImgClick;
  private View ivImgClick;

  /**
   * Searches from the window's decor view, so any id in the activity's whole window can be found;
   * the content view must already be set or every lookup fails.
   */
  public EditShareActivity_ViewBinding(EditShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditShareActivity_ViewBinding(final EditShareActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException quoting this field and method when the id is
    // absent, so a layout without the view fails here at bind time rather than later through a
    // null field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClick = view;
    // ButterKnife's debouncing listener drops further clicks on any bound view until the first has
    // been handled on the main thread, so a quick double tap reaches onViewClicked once; all five
    // views forward to that one method, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, au.com.symevel.torvonex.R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, au.com.symevel.torvonex.R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in a single call, with the same exception on
    // a missing or wrongly typed view.
    target.titleBg = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.title_tab, "field 'titleBg'", RelativeLayout.class);
    view = Utils.findRequiredView(source, au.com.symevel.torvonex.R.id.iv_dismiss, "field 'ivDismiss' and method 'onViewClicked'");
    target.ivDismiss = Utils.castView(view, au.com.symevel.torvonex.R.id.iv_dismiss, "field 'ivDismiss'", ImageView.class);
    ivDismissClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llHint = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.ll_hint, "field 'llHint'", LinearLayout.class);
    target.etTitle = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.et_title, "field 'etTitle'", EditText.class);
    target.tvTitleNum = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.tv_title_num, "field 'tvTitleNum'", TextView.class);
    view = Utils.findRequiredView(source, au.com.symevel.torvonex.R.id.ll_add_img, "field 'llAddImg' and method 'onViewClicked'");
    target.llAddImg = Utils.castView(view, au.com.symevel.torvonex.R.id.ll_add_img, "field 'llAddImg'", LinearLayout.class);
    llAddImgClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, au.com.symevel.torvonex.R.id.iv_img, "field 'ivImg' and method 'onViewClicked'");
    target.ivImg = Utils.castView(view, au.com.symevel.torvonex.R.id.iv_img, "field 'ivImg'", ImageView.class);
    ivImgClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.et_content, "field 'etContent'", EditText.class);
    target.tvContentNum = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.tv_content_num, "field 'tvContentNum'", TextView.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.rl_root, "field 'rlRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Reading and clearing target first makes a second unbind throw instead of nulling the fields
    // twice.
    EditShareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvCommit = null;
    target.titleBg = null;
    target.ivDismiss = null;
    target.llHint = null;
    target.etTitle = null;
    target.tvTitleNum = null;
    target.llAddImg = null;
    target.ivImg = null;
    target.etContent = null;
    target.tvContentNum = null;
    target.rlRoot = null;

    // Removing the listeners stops the views, which may outlive this binding, from keeping the
    // activity reachable through the anonymous listener classes.
    ivBackClick.setOnClickListener(null);
    ivBackClick = null;
    tvCommitClick.setOnClickListener(null);
    tvCommitClick = null;
    ivDismissClick.setOnClickListener(null);
    ivDismissClick = null;
    llAddImgClick.setOnClickListener(null);
    llAddImgClick = null;
    ivImgClick.setOnClickListener(null);
    ivImgClick = null;
  }
}
