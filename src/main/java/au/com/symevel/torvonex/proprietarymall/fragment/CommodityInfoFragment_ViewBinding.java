/*
 * Connects a CommodityInfoFragment's view fields to views found by resource id under a given root,
 * and sends clicks on seven of them to the fragment's single onViewClicked handler. The
 * constructor does every lookup at once, and each required lookup fails if the id is missing or
 * the view has the wrong type. The clickable views are also kept in this object's own fields so
 * that unbind can detach their listeners later. unbind may run only once: it clears the fragment's
 * fields and listeners, then nulls target, so a second call throws.
 */
package au.com.symevel.torvonex.proprietarymall.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.widget.SlideDetailsLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CommodityInfoFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in; set to null by unbind, and that null is what marks the
   * bindings as cleared.
   */
  private CommodityInfoFragment target;

  /**
   * Each clickable view is held here as a plain View, apart from the fragment's typed fields, so
   * unbind can still remove its listener after those fields are nulled.
   */
  private View mLlSelectView;

  private View mTvGouwuCarView;

  private View mTvAdd2gouwucarView;

  private View mLlPullUpView;

  private View mLlGoodsDetailView;

  private View mLlGoodsConfigView;

  private View mFabUpSlideView;

  public CommodityInfoFragment_ViewBinding(final CommodityInfoFragment target, View source) {
    this.target = target;

    // Reused for each clickable id: the view is found once, cast into the fragment's typed field,
    // remembered in a field of this object, then given a listener.
    View view;
    target.mVpNews = Utils.findRequiredViewAsType(source, R.id.vp_news, "field 'mVpNews'", ViewPager.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'mTvSelect'", TextView.class);
    // The description names both the field and the method, so the error raised for a missing id
    // says which binding needed it.
    view = Utils.findRequiredView(source, R.id.ll_select, "field 'mLlSelect' and method 'onViewClicked'");
    target.mLlSelect = Utils.castView(view, R.id.ll_select, "field 'mLlSelect'", LinearLayout.class);
    mLlSelectView = view;
    // ButterKnife's debouncing listener filters rapid repeated clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven clickable views share this one handler, so onViewClicked must tell them apart
        // by the view passed in, such as by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gouwu_car, "field 'mTvGouwuCar' and method 'onViewClicked'");
    target.mTvGouwuCar = Utils.castView(view, R.id.tv_gouwu_car, "field 'mTvGouwuCar'", TextView.class);
    mTvGouwuCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_2gouwucar, "field 'mTvAdd2gouwucar' and method 'onViewClicked'");
    target.mTvAdd2gouwucar = Utils.castView(view, R.id.tv_add_2gouwucar, "field 'mTvAdd2gouwucar'", TextView.class);
    mTvAdd2gouwucarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvUp = Utils.findRequiredViewAsType(source, R.id.iv_up, "field 'mIvUp'", ImageView.class);
    target.mTvUp = Utils.findRequiredViewAsType(source, R.id.tv_up, "field 'mTvUp'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_pull_up, "field 'mLlPullUp' and method 'onViewClicked'");
    target.mLlPullUp = Utils.castView(view, R.id.ll_pull_up, "field 'mLlPullUp'", LinearLayout.class);
    mLlPullUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvGoodsDetail = Utils.findRequiredViewAsType(source, R.id.tv_goods_detail, "field 'mTvGoodsDetail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_goods_detail, "field 'mLlGoodsDetail' and method 'onViewClicked'");
    target.mLlGoodsDetail = Utils.castView(view, R.id.ll_goods_detail, "field 'mLlGoodsDetail'", LinearLayout.class);
    mLlGoodsDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvGoodsConfig = Utils.findRequiredViewAsType(source, R.id.tv_goods_config, "field 'mTvGoodsConfig'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_goods_config, "field 'mLlGoodsConfig' and method 'onViewClicked'");
    target.mLlGoodsConfig = Utils.castView(view, R.id.ll_goods_config, "field 'mLlGoodsConfig'", LinearLayout.class);
    mLlGoodsConfigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound without a type check, so any View at this id is accepted.
    target.mVTabCursor = Utils.findRequiredView(source, R.id.v_tab_cursor, "field 'mVTabCursor'");
    target.mFlContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mFlContent'", FrameLayout.class);
    // The custom SlideDetailsLayout type is checked here just like the platform widgets.
    target.mSvSwitch = Utils.findRequiredViewAsType(source, R.id.sv_switch, "field 'mSvSwitch'", SlideDetailsLayout.class);
    view = Utils.findRequiredView(source, R.id.fab_up_slide, "field 'mFabUpSlide' and method 'onViewClicked'");
    target.mFabUpSlide = Utils.castView(view, R.id.fab_up_slide, "field 'mFabUpSlide'", ImageView.class);
    mFabUpSlideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSvGoodsInfo = Utils.findRequiredViewAsType(source, R.id.sv_goods_info, "field 'mSvGoodsInfo'", NestedScrollView.class);
    target.mBottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'mBottom'", LinearLayout.class);
    target.mTvCurrent = Utils.findRequiredViewAsType(source, R.id.tv_current, "field 'mTvCurrent'", TextView.class);
    target.mTvXiaoshu = Utils.findRequiredViewAsType(source, R.id.tv_xiaoshu, "field 'mTvXiaoshu'", TextView.class);
    target.mFlCursor = Utils.findRequiredViewAsType(source, R.id.fl_cursor, "field 'mFlCursor'", FrameLayout.class);
    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mTvCity'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied into a local before target is nulled, so the fragment's fields can still be cleared
    // below.
    CommodityInfoFragment target = this.target;
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVpNews = null;
    target.mTvName = null;
    target.mTvPrice = null;
    target.mTvSelect = null;
    target.mLlSelect = null;
    target.mTvGouwuCar = null;
    target.mTvAdd2gouwucar = null;
    target.mIvUp = null;
    target.mTvUp = null;
    target.mLlPullUp = null;
    target.mTvGoodsDetail = null;
    target.mLlGoodsDetail = null;
    target.mTvGoodsConfig = null;
    target.mLlGoodsConfig = null;
    target.mVTabCursor = null;
    target.mFlContent = null;
    target.mSvSwitch = null;
    target.mFabUpSlide = null;
    target.mSvGoodsInfo = null;
    target.mBottom = null;
    target.mTvCurrent = null;
    target.mTvXiaoshu = null;
    target.mFlCursor = null;
    target.mTvCity = null;

    // Each anonymous listener holds the fragment, so removing it releases that reference; nulling
    // the field then drops this object's hold on the view.
    mLlSelectView.setOnClickListener(null);
    mLlSelectView = null;
    mTvGouwuCarView.setOnClickListener(null);
    mTvGouwuCarView = null;
    mTvAdd2gouwucarView.setOnClickListener(null);
    mTvAdd2gouwucarView = null;
    mLlPullUpView.setOnClickListener(null);
    mLlPullUpView = null;
    mLlGoodsDetailView.setOnClickListener(null);
    mLlGoodsDetailView = null;
    mLlGoodsConfigView.setOnClickListener(null);
    mLlGoodsConfigView = null;
    mFabUpSlideView.setOnClickListener(null);
    mFabUpSlideView = null;
  }
}
