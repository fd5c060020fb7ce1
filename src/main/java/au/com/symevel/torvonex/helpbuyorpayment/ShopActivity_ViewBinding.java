/*
 * Connects twenty views of a ShopActivity layout to the activity's fields and routes the clicks of
 * eight of them to the activity. The constructor looks up each view by id under a root, casts it
 * to the field's declared type, and for clickable views stores the view privately and attaches a
 * debouncing listener that calls target.onViewClicked. unbind nulls all twenty fields, then
 * detaches the eight listeners through the stored views. It throws if the binding was already
 * cleared.
 */
package au.com.symevel.torvonex.helpbuyorpayment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.widget.MyShopScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the binding as finished and makes any later unbind throw.
   */
  private ShopActivity target;

  /**
   * The stored clickable views let unbind remove listeners without relying on the activity fields
   * it nulls first.
   */
  private View view2131297890;

  private View view2131297494;

  private View view2131298661;

  private View view2131297645;

  private View view2131297532;

  private View view2131298722;

  private View view2131297601;

  private View view2131297595;

  /**
   * Looks views up from the window's decor view, so the activity must have set its content view
   * before this runs, or the required lookups throw.
   */
  public ShopActivity_ViewBinding(ShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every findRequiredView and findRequiredViewAsType call throws when its id is missing, and the
   * description string names the field in the failure. A cast to the wrong class also throws, so a
   * layout change that alters a widget type breaks binding here.
   */
  public ShopActivity_ViewBinding(final ShopActivity target, View source) {
    this.target = target;

    View view;
    target.firstPager = Utils.findRequiredViewAsType(source, R.id.firstPager, "field 'firstPager'", LinearLayout.class);
    // Each clickable view is found, cast, stored and given a listener in that order; the stored
    // reference is what unbind later uses.
    view = Utils.findRequiredView(source, R.id.look_all_goods, "field 'look_all_goods' and method 'onViewClicked'");
    target.look_all_goods = Utils.castView(view, R.id.look_all_goods, "field 'look_all_goods'", ImageView.class);
    view2131297890 = view;
    // The listener holds the final target, keeping the activity reachable from the view until
    // unbind clears it. Quick repeat clicks are dropped by the debouncing base class.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eight clickable views share this handler, so onViewClicked has to branch on the
        // clicked view's id.
        target.onViewClicked(v);
      }
    });
    // Only this id is taken from com.jess.arms.R; the rest use the imported app R, so this layout
    // must contain a view with the library's iv_back id.
    view = Utils.findRequiredView(source, com.jess.arms.R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, com.jess.arms.R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view2131297494 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The search field is an EditText that also gets a click listener, so taps on it reach
    // onViewClicked like the buttons.
    view = Utils.findRequiredView(source, R.id.s_search, "field 'mSearchView' and method 'onViewClicked'");
    target.mSearchView = Utils.castView(view, R.id.s_search, "field 'mSearchView'", EditText.class);
    view2131298661 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.packRecordTabLayout = Utils.findRequiredViewAsType(source, R.id.pack_record_tabLayout, "field 'packRecordTabLayout'", TabLayout.class);
    target.mTabLayoutSecondary = Utils.findRequiredViewAsType(source, R.id.tabLayout_secondary, "field 'mTabLayoutSecondary'", TabLayout.class);
    target.mTvLine = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'mTvLine'", TextView.class);
    target.mTvAllHint = Utils.findRequiredViewAsType(source, R.id.tv_all_hint, "field 'mTvAllHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_up, "field 'mIvUp' and method 'onViewClicked'");
    target.mIvUp = Utils.castView(view, R.id.iv_up, "field 'mIvUp'", ImageView.class);
    view2131297645 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlTwoTab = Utils.findRequiredViewAsType(source, R.id.ll_two_tab, "field 'mLlTwoTab'", LinearLayout.class);
    target.mLlRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mLlRoot'", LinearLayout.class);
    // The next two lookups require the custom MyShopScrollView and SmartRefreshLayout classes;
    // declaring plain framework widgets in the layout would make the cast fail.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.view_hover = Utils.findRequiredViewAsType(source, R.id.view_hover, "field 'view_hover'", MyShopScrollView.class);
    target.mShopSmartfresh = Utils.findRequiredViewAsType(source, R.id.shop_smartfresh, "field 'mShopSmartfresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_gouwucar_1, "field 'mIvGouwucar1' and method 'onViewClicked'");
    target.mIvGouwucar1 = Utils.castView(view, R.id.iv_gouwucar_1, "field 'mIvGouwucar1'", ImageView.class);
    view2131297532 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_iv_up, "field 'mShopIvUp' and method 'onViewClicked'");
    target.mShopIvUp = Utils.castView(view, R.id.shop_iv_up, "field 'mShopIvUp'", ImageView.class);
    view2131298722 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The field llSearch is bound to the id title_tab, so field name and layout id differ;
    // renaming either must keep this mapping intact.
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.title_tab, "field 'llSearch'", LinearLayout.class);
    target.llContentRoot = Utils.findRequiredViewAsType(source, R.id.ll_content_root, "field 'llContentRoot'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_paotui, "field 'ivPaotui' and method 'onViewClicked'");
    target.ivPaotui = Utils.castView(view, R.id.iv_paotui, "field 'ivPaotui'", ImageView.class);
    view2131297601 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_notice, "field 'ivNotice' and method 'onViewClicked'");
    target.ivNotice = Utils.castView(view, R.id.iv_notice, "field 'ivNotice'", ImageView.class);
    view2131297595 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Taking the target locally before clearing this.target means any second call fails at the
    // check below rather than nulling fields again.
    ShopActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity code that reads these fields after unbind sees null, so view access must stop once
    // bindings are cleared.
    target.firstPager = null;
    target.look_all_goods = null;
    target.mIvBack = null;
    target.mSearchView = null;
    target.packRecordTabLayout = null;
    target.mTabLayoutSecondary = null;
    target.mTvLine = null;
    target.mTvAllHint = null;
    target.mIvUp = null;
    target.mLlTwoTab = null;
    target.mLlRoot = null;
    target.recyclerView = null;
    target.view_hover = null;
    target.mShopSmartfresh = null;
    target.mIvGouwucar1 = null;
    target.mShopIvUp = null;
    target.llSearch = null;
    target.llContentRoot = null;
    target.ivPaotui = null;
    target.ivNotice = null;

    // Detaching each listener drops the activity reference captured by its anonymous class, and
    // then the stored view is released too.
    view2131297890.setOnClickListener(null);
    view2131297890 = null;
    view2131297494.setOnClickListener(null);
    view2131297494 = null;
    view2131298661.setOnClickListener(null);
    view2131298661 = null;
    view2131297645.setOnClickListener(null);
    view2131297645 = null;
    view2131297532.setOnClickListener(null);
    view2131297532 = null;
    view2131298722.setOnClickListener(null);
    view2131298722 = null;
    view2131297601.setOnClickListener(null);
    view2131297601 = null;
    view2131297595.setOnClickListener(null);
    view2131297595 = null;
  }
}
