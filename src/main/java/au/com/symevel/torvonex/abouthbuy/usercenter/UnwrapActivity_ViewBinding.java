/*
 * Binds views from an UnwrapActivity layout to the activity's fields and sends clicks on the back
 * icon, next button and chat text to the activity's single onClick method. The constructor looks
 * up each view under a source view and keeps the three clickable views so that unbind can detach
 * their listeners. unbind clears every field and listener, and works only once per binding.
 */
package au.com.symevel.torvonex.abouthbuy.usercenter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jess.arms.R;

public class UnwrapActivity_ViewBinding implements Unbinder {
  private UnwrapActivity target;

  private View ivBackView;

  private View btNextView;

  private View tvChatView;

  public UnwrapActivity_ViewBinding(UnwrapActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public UnwrapActivity_ViewBinding(final UnwrapActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores clicks that come before it re-enables, so a quick double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType throws if the id is not found under source or the view is not the
    // given class; the description string goes into that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivHint = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.iv_hint, "field 'ivHint'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNameHint = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.tv_name_hint, "field 'tvNameHint'", TextView.class);
    view = Utils.findRequiredView(source, au.com.symevel.torvonex.R.id.bt_next, "field 'btNext' and method 'onClick'");
    target.btNext = Utils.castView(view, au.com.symevel.torvonex.R.id.bt_next, "field 'btNext'", Button.class);
    btNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, au.com.symevel.torvonex.R.id.tv_chat, "field 'tvChat' and method 'onClick'");
    target.tvChat = Utils.castView(view, au.com.symevel.torvonex.R.id.tv_chat, "field 'tvChat'", TextView.class);
    tvChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvHint01 = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.tv_hint01, "field 'tvHint01'", TextView.class);
    target.tvHint02 = Utils.findRequiredViewAsType(source, au.com.symevel.torvonex.R.id.tv_hint02, "field 'tvHint02'", TextView.class);
  }

  @Override
  public void unbind() {
    UnwrapActivity target = this.target;
    // target is nulled before the fields are cleared, so a second call finds null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivHint = null;
    target.tvName = null;
    target.tvNameHint = null;
    target.btNext = null;
    target.tvChat = null;
    target.tvHint01 = null;
    target.tvHint02 = null;

    // Removing the listeners drops their captured reference to the activity, so the views no
    // longer hold it.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btNextView.setOnClickListener(null);
    btNextView = null;
    tvChatView.setOnClickListener(null);
    tvChatView = null;
  }
}
