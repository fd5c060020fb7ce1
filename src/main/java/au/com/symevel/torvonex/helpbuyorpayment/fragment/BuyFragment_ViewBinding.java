/*
 * Connects a fragment's layout to that fragment. The constructor looks up each required view in
 * the root view `source`, stores fourteen of them in fields of `target`, and gives ten clickable
 * views a listener that forwards every click to `target.onViewClicked`. The binding owns
 * references to both the fragment and the clickable views. `unbind()` must run exactly once: it
 * clears the fragment's fields and detaches the listeners, so neither side keeps the other
 * reachable.
 */
package au.com.symevel.torvonex.helpbuyorpayment.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionMenu;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The binding is live while `target` is non-null; `unbind()` nulls it and later calls are
 * rejected.
 */
public class BuyFragment_ViewBinding implements Unbinder {
  private BuyFragment target;

  /**
   * Each clickable view is kept in a field like this one, and only here, not in the fragment, so
   * `unbind()` can later remove its listener.
   */
  private View view7f090beb;

  private View view7f090cb5;

  private View view7f090cbf;

  private View view7f09029b;

  private View view7f090299;

  private View view7f0900c7;

  private View view7f090298;

  private View view7f09025c;

  private View view7f09017c;

  private View view7f09017d;

  /**
   * Must run on the UI thread, and `source` must already contain every id looked up below.
   */
  @UiThread
  public BuyFragment_ViewBinding(final BuyFragment target, View source) {
    this.target = target;

    View view;
    // If the id is absent from `source` or the view has another class, the lookup throws an
    // exception naming the quoted field instead of returning null. A layout that lacks any of
    // these views therefore fails at bind time.
    target.tvAllOrder = Utils.findRequiredViewAsType(source, R.id.tv_all_order, "field 'tvAllOrder'", TextView.class);
    target.serviceTv = Utils.findRequiredViewAsType(source, R.id.service_tv, "field 'serviceTv'", ImageView.class);
    target.mIvMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'mIvMessage'", TextView.class);
    target.mRlChat = Utils.findRequiredViewAsType(source, R.id.rl_chat, "field 'mRlChat'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    // This id comes from the `com.jess.arms` R class rather than the app's own, so the inflated
    // layout must include that library view.
    target.menuGreen = Utils.findRequiredViewAsType(source, com.jess.arms.R.id.fab, "field 'menuGreen'", FloatingActionMenu.class);
    target.tv_order = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tv_order'", TextView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.et_search_content, "field 'searchView'", EditText.class);
    target.img_clear_text = Utils.findRequiredViewAsType(source, R.id.img_clear_text, "field 'img_clear_text'", ImageView.class);
    target.tvDaigou = Utils.findRequiredViewAsType(source, R.id.tv_daigou, "field 'tvDaigou'", TextView.class);
    target.tvDaifu = Utils.findRequiredViewAsType(source, R.id.tv_daifu, "field 'tvDaifu'", TextView.class);
    target.expandListView = Utils.findRequiredViewAsType(source, R.id.expandListView, "field 'expandListView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // This view is stored as a plain `View` with no type check, so any view class under that id is
    // accepted.
    target.TopBarLayout = Utils.findRequiredView(source, R.id.TopBarLayout, "field 'TopBarLayout'");
    // From here on, each view is looked up only to attach a click handler. The shared local `view`
    // is reused for each lookup before being saved in its own field.
    view = Utils.findRequiredView(source, R.id.tv_jingdong, "method 'onViewClicked'");
    view7f090beb = view;
    // The debouncing listener drops rapid repeat clicks. All ten listeners call the same
    // `onViewClicked`, which must tell them apart from the view it receives, for example by its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_taobao, "method 'onViewClicked'");
    view7f090cb5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tianmao, "method 'onViewClicked'");
    view7f090cbf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.daigou_layout, "method 'onViewClicked'");
    view7f09029b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.daifu_layout, "method 'onViewClicked'");
    view7f090299 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.apply_daifu_img, "method 'onViewClicked'");
    view7f0900c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.daifu_img, "method 'onViewClicked'");
    view7f090298 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy_account_img, "method 'onViewClicked'");
    view7f09025c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_daifu, "method 'onViewClicked'");
    view7f09017c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last of the ten click bindings; each one set here has a matching removal in
    // `unbind()`.
    view = Utils.findRequiredView(source, R.id.btn_daigou, "method 'onViewClicked'");
    view7f09017d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Subclasses overriding this must call `super.unbind()` so the fields and listeners are still
   * cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    BuyFragment target = this.target;
    // A second call throws here, so the caller must ensure `unbind()` runs only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // `target` is cleared before anything else, so the guard above catches a repeat call.
    this.target = null;

    // Nulling the fragment's view fields lets the old view tree be freed while the fragment object
    // lives on.
    target.tvAllOrder = null;
    target.serviceTv = null;
    target.mIvMessage = null;
    target.mRlChat = null;
    target.scrollView = null;
    target.menuGreen = null;
    target.tv_order = null;
    target.searchView = null;
    target.img_clear_text = null;
    target.tvDaigou = null;
    target.tvDaifu = null;
    target.expandListView = null;
    target.refreshLayout = null;
    target.TopBarLayout = null;

    // Removing each listener breaks the link from the view to an anonymous listener that holds
    // `target`; then the saved view reference is dropped too.
    view7f090beb.setOnClickListener(null);
    view7f090beb = null;
    view7f090cb5.setOnClickListener(null);
    view7f090cb5 = null;
    view7f090cbf.setOnClickListener(null);
    view7f090cbf = null;
    view7f09029b.setOnClickListener(null);
    view7f09029b = null;
    view7f090299.setOnClickListener(null);
    view7f090299 = null;
    view7f0900c7.setOnClickListener(null);
    view7f0900c7 = null;
    view7f090298.setOnClickListener(null);
    view7f090298 = null;
    view7f09025c.setOnClickListener(null);
    view7f09025c = null;
    view7f09017c.setOnClickListener(null);
    view7f09017c = null;
    view7f09017d.setOnClickListener(null);
    view7f09017d = null;
  }
}
