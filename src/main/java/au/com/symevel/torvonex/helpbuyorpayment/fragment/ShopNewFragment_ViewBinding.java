/*
 * Links ShopNewFragment's view fields to its layout and routes taps on six of those views to the
 * fragment's single onViewClicked, which receives the tapped view so it can tell them apart. The
 * constructor looks up each view and assigns it to the fragment. For each clickable view it also
 * keeps its own reference, so unbind can detach the listener later. unbind nulls every fragment
 * field and then removes each stored listener. It may be called only once.
 */
package au.com.symevel.torvonex.helpbuyorpayment.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.widget.MyShopScrollView;
import au.com.symevel.torvonex.contronller.widget.supermeview.SumeFitImage;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopNewFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, so it also marks whether the bindings are still
   * live.
   */
  private ShopNewFragment target;

  /**
   * These six fields each hold a view that received a click listener. unbind needs them because
   * the fragment's matching fields are already null by the time the listeners come off.
   */
  private View toLayoutClickView;
  private View mIvUpClickView;
  private View lookAllGoodsClickView;
  private View mShopIvUpClickView;
  private View mSearchViewClickView;
  private View mIvGouwucar1ClickView;

  public ShopNewFragment_ViewBinding(ShopNewFragment target, View source) {
    this.target = target;

    target.firstPager = Utils.findRequiredViewAsType(source, R.id.firstPager, "field 'firstPager'", LinearLayout.class);
    View view;
    // Looking up an untyped View and then casting keeps a plain reference for later listener
    // removal while still checking the LinearLayout type. The message names both the field and the
    // click method, so a lookup error points to both.
    view = Utils.findRequiredView(source, R.id.to_layout, "field 'toLayout' and method 'onViewClicked'");
    target.toLayout = Utils.castView(view, R.id.to_layout, "field 'toLayout'", LinearLayout.class);
    toLayoutClickView = view;
    // The debouncing listener ignores repeat clicks that arrive before it re-enables itself, so a
    // quick double tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // This id comes from the com.jess.arms library's R class, not the app's own, so the view must
    // be declared in that library's resources.
    target.mIvBack = Utils.findRequiredViewAsType(source, com.jess.arms.R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_up, "field 'mIvUp' and method 'onViewClicked'");
    target.mIvUp = Utils.castView(view, R.id.iv_up, "field 'mIvUp'", ImageView.class);
    mIvUpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTabLayoutSecondary = Utils.findRequiredViewAsType(source, R.id.tabLayout_secondary, "field 'mTabLayoutSecondary'", TabLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.mShopSmartfresh = Utils.findRequiredViewAsType(source, R.id.shop_smartfresh, "field 'mShopSmartfresh'", SmartRefreshLayout.class);
    target.mLlTwoTab = Utils.findRequiredViewAsType(source, R.id.ll_two_tab, "field 'mLlTwoTab'", LinearLayout.class);
    target.mTvLine = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'mTvLine'", TextView.class);
    target.mTvAllHint = Utils.findRequiredViewAsType(source, R.id.tv_all_hint, "field 'mTvAllHint'", TextView.class);
    // The typed lookup fails unless the layout really uses the app's MyShopScrollView at this id.
    target.view_hover = Utils.findRequiredViewAsType(source, R.id.view_hover, "field 'view_hover'", MyShopScrollView.class);
    target.mLlRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mLlRoot'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.look_all_goods, "field 'look_all_goods' and method 'onViewClicked'");
    target.look_all_goods = Utils.castView(view, R.id.look_all_goods, "field 'look_all_goods'", ImageView.class);
    lookAllGoodsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_iv_up, "field 'mShopIvUp' and method 'onViewClicked'");
    target.mShopIvUp = Utils.castView(view, R.id.shop_iv_up, "field 'mShopIvUp'", ImageView.class);
    mShopIvUpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.llContentRoot = Utils.findRequiredViewAsType(source, R.id.ll_content_root, "field 'llContentRoot'", LinearLayout.class);
    target.siIcon = Utils.findRequiredViewAsType(source, R.id.si_icon, "field 'siIcon'", SumeFitImage.class);
    view = Utils.findRequiredView(source, R.id.search_view, "field 'mSearchView' and method 'onViewClicked'");
    // Although this is an EditText, a tap on it goes to onViewClicked in the same way as the image
    // buttons.
    target.mSearchView = Utils.castView(view, R.id.search_view, "field 'mSearchView'", EditText.class);
    mSearchViewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.packRecordTabLayout = Utils.findRequiredViewAsType(source, R.id.pack_record_tabLayout, "field 'packRecordTabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_gouwucar_1, "field 'mIvGouwucar1' and method 'onViewClicked'");
    target.mIvGouwucar1 = Utils.castView(view, R.id.iv_gouwucar_1, "field 'mIvGouwucar1'", ImageView.class);
    mIvGouwucar1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local before clearing the field, so the code below can still reach the
    // fragment after the already-unbound guard has been armed.
    ShopNewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstPager = null;
    target.toLayout = null;
    target.mIvBack = null;
    target.mIvUp = null;
    target.mTabLayoutSecondary = null;
    target.recyclerView = null;
    target.mShopSmartfresh = null;
    target.mLlTwoTab = null;
    target.mTvLine = null;
    target.mTvAllHint = null;
    target.view_hover = null;
    target.mLlRoot = null;
    target.look_all_goods = null;
    target.mShopIvUp = null;
    target.llSearch = null;
    target.llContentRoot = null;
    target.siIcon = null;
    target.mSearchView = null;
    target.packRecordTabLayout = null;
    target.mIvGouwucar1 = null;

    // Listeners are removed through the references saved in the constructor. The views may still
    // exist in the hierarchy, so detaching them stops later taps from calling into the fragment
    // after unbind.
    toLayoutClickView.setOnClickListener(null);
    toLayoutClickView = null;
    mIvUpClickView.setOnClickListener(null);
    mIvUpClickView = null;
    lookAllGoodsClickView.setOnClickListener(null);
    lookAllGoodsClickView = null;
    mShopIvUpClickView.setOnClickListener(null);
    mShopIvUpClickView = null;
    mSearchViewClickView.setOnClickListener(null);
    mSearchViewClickView = null;
    mIvGouwucar1ClickView.setOnClickListener(null);
    mIvGouwucar1ClickView = null;
  }
}
