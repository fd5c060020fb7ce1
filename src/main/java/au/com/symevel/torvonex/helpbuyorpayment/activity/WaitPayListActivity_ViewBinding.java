/*
 * Connects WaitPayListActivity to its layout. The constructor finds each required view by id
 * inside a source view, stores it in the activity's matching field, and routes clicks on six views
 * to the activity's single onClick through DebouncingOnClickListener. unbind undoes this by
 * clearing the fields and detaching the listeners, and it may run only once.
 */
package au.com.symevel.torvonex.helpbuyorpayment.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import au.com.symevel.torvonex.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class WaitPayListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private WaitPayListActivity target;

  /**
   * The clickable views are kept so that unbind can later remove their listeners.
   */
  private View cbAllSelectClickView;

  private View ivBackClickView;

  private View ivCartClickView;

  private View tvAddClickView;

  private View tvPayClickView;

  private View tvCopyClickView;

  /**
   * Uses the window's decor view as the search root, so setContentView must already have run for
   * the lookups to succeed.
   */
  public WaitPayListActivity_ViewBinding(WaitPayListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WaitPayListActivity_ViewBinding(final WaitPayListActivity target, View source) {
    this.target = target;

    View view;
    // A required view that is missing or has the wrong type makes the lookup throw, and the quoted
    // text names the field or method in that error.
    target.mIvMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'mIvMessage'", TextView.class);
    target.mRlChat = Utils.findRequiredViewAsType(source, R.id.rl_chat, "field 'mRlChat'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.cb_all_select, "field 'cb_all_select' and method 'onClick'");
    target.cb_all_select = Utils.castView(view, R.id.cb_all_select, "field 'cb_all_select'", CheckBox.class);
    cbAllSelectClickView = view;
    // The debouncing listener ignores a click that follows too quickly after an earlier one, and
    // otherwise forwards the view to the activity's onClick switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.jess.arms.R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, com.jess.arms.R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_total_pay = Utils.findRequiredViewAsType(source, R.id.tv_total_pay, "field 'tv_total_pay'", TextView.class);
    target.tv_total_count = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'tv_total_count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_cart, "field 'ivCart' and method 'onClick'");
    target.ivCart = Utils.castView(view, R.id.iv_cart, "field 'ivCart'", ImageView.class);
    ivCartClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", SwipeMenuRecyclerView.class);
    target.ll_pay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'll_pay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    // tv_pay and tv_copy are looked up only for their click handlers, so no activity field is set
    // for them.
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onClick'");
    tvPayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onClick'");
    tvCopyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WaitPayListActivity target = this.target;
    // Clearing target before the fields means a second call finds null and throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvMessage = null;
    target.mRlChat = null;
    target.cb_all_select = null;
    target.ivBack = null;
    target.tv_total_pay = null;
    target.tv_total_count = null;
    target.ivCart = null;
    target.lvList = null;
    target.ll_pay = null;
    target.tvAdd = null;
    target.layout = null;

    // Removing each listener drops the anonymous listener's reference to the activity before the
    // stored view itself is released.
    cbAllSelectClickView.setOnClickListener(null);
    cbAllSelectClickView = null;
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    ivCartClickView.setOnClickListener(null);
    ivCartClickView = null;
    tvAddClickView.setOnClickListener(null);
    tvAddClickView = null;
    tvPayClickView.setOnClickListener(null);
    tvPayClickView = null;
    tvCopyClickView.setOnClickListener(null);
    tvCopyClickView = null;
  }
}
