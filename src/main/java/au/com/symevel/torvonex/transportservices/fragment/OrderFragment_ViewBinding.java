/*
 * Binds the views of one fragment layout into fields of an OrderFragment and routes clicks on
 * fourteen of those views to its single onViewClicked handler. The constructor looks up each view
 * by resource ID in the source view, casts it to the declared field type and stores it on the
 * target; views that take clicks are also kept in private fields of this object. unbind reverses
 * this by nulling every target field, detaching each stored click listener and dropping the stored
 * views, so it belongs after construction and only once per binding.
 */
package au.com.symevel.torvonex.transportservices.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.widget.NoScrollRecyclerView;
import au.com.symevel.torvonex.contronller.widget.supermeview.BouncyHScrollView;
import au.com.symevel.torvonex.contronller.widget.supermeview.SumeFitImage;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.stx.xhb.xbanner.XBanner;

/**
 * Implements Butter Knife's Unbinder so the owner can keep this object and later call unbind; this
 * object and the fragment share state only through the fragment's view fields and its
 * onViewClicked method.
 */
public class OrderFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views; non-null from construction until unbind, and its null value
   * is what marks the binding as already cleared.
   */
  private OrderFragment target;

  /**
   * Each ...ClickView field keeps the view that was given a listener so unbind can remove that
   * listener; unbind nulls the fragment's own field for the same view first, so these copies are
   * then the only handle left.
   */
  private View tvUserGuideClickView;

  private View tvUserAddPackClickView;

  private View ivTransferClickView;

  private View newInformationClickView;

  private View addPackTohbuyClickView;

  private View thePackAlrealdyPayClickView;

  private View mPkgOutHbuyClickView;

  private View tvPartnersClickView;

  private View tvInvitationClickView;

  private View llQiandaoClickView;

  private View visacenterClickView;

  private View llOrderSongjifenClickView;

  private View llZufangClickView;

  private View llLishibaoguoClickView;

  /**
   * Performs every lookup eagerly in one pass; if a required ID is absent from source or a view
   * has an unexpected class, Butter Knife throws, no unbinder reaches the caller, and the fragment
   * keeps only the fields assigned before the failing line with nothing to clear them.
   */
  public OrderFragment_ViewBinding(OrderFragment target, View source) {
    this.target = target;

    // Reused scratch variable: for a clickable view it carries the looked-up view through the cast
    // into the fragment field, the copy into this object and the listener registration.
    View view;
    // findRequiredView returns a plain View with no cast, so any widget class at this ID is
    // accepted; the quoted text only feeds the error message when the ID is missing.
    target.start_view = Utils.findRequiredView(source, R.id.start_view, "field 'start_view'");
    target.orderScrollview = Utils.findRequiredViewAsType(source, R.id.order_scrollview, "field 'orderScrollview'", ScrollView.class);
    target.orderTitle = Utils.findRequiredViewAsType(source, R.id.layout_01, "field 'orderTitle'", LinearLayout.class);
    // The fragment field is spelled like the widget class and is bound to R.id.HScrollView;
    // hscrollview_scrollview further down is a second view of the same class under a different ID.
    target.BouncyHScrollView = Utils.findRequiredViewAsType(source, R.id.HScrollView, "field 'BouncyHScrollView'", BouncyHScrollView.class);
    // Clickable views are looked up once untyped so the same instance can be both cast into the
    // field and kept here for its listener; the description names the method too, so a missing
    // view reports both the field and the handler that depend on it.
    view = Utils.findRequiredView(source, R.id.tv_user_guide, "field 'tvUserGuide' and method 'onViewClicked'");
    // castView checks the already-found view against LinearLayout, so changing the layout to
    // another widget type fails here at bind time instead of with a ClassCastException in later
    // fragment code.
    target.tvUserGuide = Utils.castView(view, R.id.tv_user_guide, "field 'tvUserGuide'", LinearLayout.class);
    tvUserGuideClickView = view;
    // DebouncingOnClickListener drops any click that arrives before the main-thread re-enable
    // posted by the previous debounced click has run; because that flag is shared by all such
    // listeners, two clicks handled in the same main-thread pass, even on different views, produce
    // one doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener here passes the clicked view to the same onViewClicked, so any per-view
        // behaviour has to come from that method inspecting p0; adding a clickable view means a
        // new field, listener and unbind step here as well.
        target.onViewClicked(p0);
      }
    });
    target.startNewsIcon = Utils.findRequiredViewAsType(source, R.id.start_news_icon, "field 'startNewsIcon'", TextView.class);
    target.newInfoRelayout = Utils.findRequiredViewAsType(source, R.id.new_info_relayout, "field 'newInfoRelayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_user_add_pack, "field 'tvUserAddPack' and method 'onViewClicked'");
    target.tvUserAddPack = Utils.castView(view, R.id.tv_user_add_pack, "field 'tvUserAddPack'", LinearLayout.class);
    tvUserAddPackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvQuery = Utils.findRequiredViewAsType(source, R.id.tv_query, "field 'tvQuery'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_transfer, "field 'ivTransfer' and method 'onViewClicked'");
    target.ivTransfer = Utils.castView(view, R.id.iv_transfer, "field 'ivTransfer'", LinearLayout.class);
    ivTransferClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_information, "field 'newInformation' and method 'onViewClicked'");
    // This clickable view is cast to ImageView, while the other clickable views that get a
    // fragment field are all cast to LinearLayout.
    target.newInformation = Utils.castView(view, R.id.new_information, "field 'newInformation'", ImageView.class);
    newInformationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivChat = Utils.findRequiredViewAsType(source, R.id.iv_chat, "field 'ivChat'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.add_pack_to_hbuy, "field 'addPackTohbuy' and method 'onViewClicked'");
    target.addPackTohbuy = Utils.castView(view, R.id.add_pack_to_hbuy, "field 'addPackTohbuy'", LinearLayout.class);
    addPackTohbuyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.the_pack_alrealdy_pay, "field 'thePackAlrealdyPay' and method 'onViewClicked'");
    target.thePackAlrealdyPay = Utils.castView(view, R.id.the_pack_alrealdy_pay, "field 'thePackAlrealdyPay'", LinearLayout.class);
    thePackAlrealdyPayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Field and ID are worded differently here (mPkgOutHbuy bound to order_hbuy_pkg_out), so match
    // this to the layout by ID, not by field name.
    view = Utils.findRequiredView(source, R.id.order_hbuy_pkg_out, "field 'mPkgOutHbuy' and method 'onViewClicked'");
    target.mPkgOutHbuy = Utils.castView(view, R.id.order_hbuy_pkg_out, "field 'mPkgOutHbuy'", LinearLayout.class);
    mPkgOutHbuyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivFreight = Utils.findRequiredViewAsType(source, R.id.iv_freight, "field 'ivFreight'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_partners, "field 'tvPartners' and method 'onViewClicked'");
    target.tvPartners = Utils.castView(view, R.id.tv_partners, "field 'tvPartners'", LinearLayout.class);
    tvPartnersClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Three image views and their three LinearLayout roots are bound with types only; this binding
    // attaches no listener to any of them.
    target.mQiu1 = Utils.findRequiredViewAsType(source, R.id.qiu_1, "field 'mQiu1'", ImageView.class);
    target.mQiu2 = Utils.findRequiredViewAsType(source, R.id.qiu_2, "field 'mQiu2'", ImageView.class);
    target.mQiu3 = Utils.findRequiredViewAsType(source, R.id.qiu_3, "field 'mQiu3'", ImageView.class);
    target.mLlQiu1Root = Utils.findRequiredViewAsType(source, R.id.ll_qiu1_root, "field 'mLlQiu1Root'", LinearLayout.class);
    target.mLlQiu2Root = Utils.findRequiredViewAsType(source, R.id.ll_qiu2_root, "field 'mLlQiu2Root'", LinearLayout.class);
    target.mLlQiu3Root = Utils.findRequiredViewAsType(source, R.id.ll_qiu3_root, "field 'mLlQiu3Root'", LinearLayout.class);
    target.tvFeedback = Utils.findRequiredViewAsType(source, R.id.tv_feedback, "field 'tvFeedback'", LinearLayout.class);
    target.ivWeixinchat = Utils.findRequiredViewAsType(source, R.id.iv_weixinchat, "field 'ivWeixinchat'", LinearLayout.class);
    target.tvCooperation = Utils.findRequiredViewAsType(source, R.id.tv_cooperation, "field 'tvCooperation'", LinearLayout.class);
    target.tvFreughtAddress = Utils.findRequiredViewAsType(source, R.id.tv_freight_address, "field 'tvFreughtAddress'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_invitation, "field 'tvInvitation' and method 'onViewClicked'");
    target.tvInvitation = Utils.castView(view, R.id.tv_invitation, "field 'tvInvitation'", LinearLayout.class);
    tvInvitationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvmoveoverseas = Utils.findRequiredViewAsType(source, R.id.tv_moveoverseas, "field 'tvmoveoverseas'", LinearLayout.class);
    target.mLlTicket = Utils.findRequiredViewAsType(source, R.id.ll_ticket, "field 'mLlTicket'", LinearLayout.class);
    // The click field for this view is llQiandaoClickView while the fragment field is mLlQiandao;
    // unbind clears both under those names.
    view = Utils.findRequiredView(source, R.id.ll_qiandao, "field 'mLlQiandao' and method 'onViewClicked'");
    target.mLlQiandao = Utils.castView(view, R.id.ll_qiandao, "field 'mLlQiandao'", LinearLayout.class);
    llQiandaoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBigCargo = Utils.findRequiredViewAsType(source, R.id.ll_bigcarbo, "field 'mBigCargo'", LinearLayout.class);
    // Another pair whose names differ: mVisacenter on the fragment, visacenterClickView here, both
    // from R.id.iv_visacenter.
    view = Utils.findRequiredView(source, R.id.iv_visacenter, "field 'mVisacenter' and method 'onViewClicked'");
    target.mVisacenter = Utils.castView(view, R.id.iv_visacenter, "field 'mVisacenter'", LinearLayout.class);
    visacenterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order_songjifen, "field 'llOrderSongjifen' and method 'onViewClicked'");
    target.llOrderSongjifen = Utils.castView(view, R.id.ll_order_songjifen, "field 'llOrderSongjifen'", LinearLayout.class);
    llOrderSongjifenClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zufang, "field 'll_zufang' and method 'onViewClicked'");
    target.ll_zufang = Utils.castView(view, R.id.ll_zufang, "field 'll_zufang'", LinearLayout.class);
    llZufangClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.order_tech_support = Utils.findRequiredViewAsType(source, R.id.order_tech_support, "field 'order_tech_support'", LinearLayout.class);
    target.tv_shop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tv_shop'", LinearLayout.class);
    target.order_warehouse = Utils.findRequiredViewAsType(source, R.id.order_warehouse, "field 'order_warehouse'", LinearLayout.class);
    target.idOrdergframentHelpFoot = Utils.findRequiredViewAsType(source, R.id.id_ordergframent_help_foot, "field 'idOrdergframentHelpFoot'", SumeFitImage.class);
    target.orderfragment_hot_choose_linearlayout = Utils.findRequiredViewAsType(source, R.id.orderfragment_hot_choose_linearlayout, "field 'orderfragment_hot_choose_linearlayout'", LinearLayout.class);
    // Typed as NoScrollRecyclerView while head_nav_list below uses plain RecyclerView, so the
    // layout must use the subclass at this ID or the cast fails at bind time.
    target.orderfragment_hot_choose = Utils.findRequiredViewAsType(source, R.id.orderfragment_hot_choose, "field 'orderfragment_hot_choose'", NoScrollRecyclerView.class);
    target.banner_relayout = Utils.findRequiredViewAsType(source, R.id.banner_relayout, "field 'banner_relayout'", LinearLayout.class);
    // banner and banner_title are two distinct XBanner views from separate IDs; only lookup and
    // typing happen here, with no data or listeners attached.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", XBanner.class);
    target.banner_title_relayout = Utils.findRequiredViewAsType(source, R.id.banner_title_relayout, "field 'banner_title_relayout'", RelativeLayout.class);
    target.banner_title = Utils.findRequiredViewAsType(source, R.id.banner_title, "field 'banner_title'", XBanner.class);
    target.points = Utils.findRequiredViewAsType(source, R.id.layout_banner_points_group, "field 'points'", LinearLayout.class);
    target.pointsTitle = Utils.findRequiredViewAsType(source, R.id.layout_banner_points_group_title, "field 'pointsTitle'", LinearLayout.class);
    target.hbuy_announcement_linear = Utils.findRequiredViewAsType(source, R.id.hbuy_announcement_linear, "field 'hbuy_announcement_linear'", LinearLayout.class);
    target.hbuy_announcement = Utils.findRequiredViewAsType(source, R.id.hbuy_announcement, "field 'hbuy_announcement'", TextView.class);
    target.head_nav_list = Utils.findRequiredViewAsType(source, R.id.head_nav_list, "field 'head_nav_list'", RecyclerView.class);
    target.home_hbuy_activity_linear_bg = Utils.findRequiredViewAsType(source, R.id.home_hbuy_activity_linear_bg, "field 'home_hbuy_activity_linear_bg'", LinearLayout.class);
    target.home_hbuy_activity_onclick = Utils.findRequiredViewAsType(source, R.id.home_hbuy_activity_onclick, "field 'home_hbuy_activity_onclick'", SumeFitImage.class);
    target.hscrollview_scrollview = Utils.findRequiredViewAsType(source, R.id.hscrollview_scrollview, "field 'hscrollview_scrollview'", BouncyHScrollView.class);
    target.hscrollview_bg = Utils.findRequiredViewAsType(source, R.id.hscrollview_bg, "field 'hscrollview_bg'", LinearLayout.class);
    // Like start_view, hscrollview_line is kept as a plain View because no cast is requested.
    target.hscrollview_line = Utils.findRequiredView(source, R.id.hscrollview_line, "field 'hscrollview_line'");
    // The one view bound only for its click: the fragment gets no field for it, so
    // llLishibaoguoClickView is its sole reference and unbind must still clear its listener.
    view = Utils.findRequiredView(source, R.id.ll_lishibaoguo, "method 'onViewClicked'");
    llLishibaoguoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the field into a local before clearing it, so the nulling below still has the
    // fragment to work on after this.target is gone.
    OrderFragment target = this.target;
    // A second call finds target null and throws instead of repeating the work, so each binding
    // supports exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so this object no longer holds the fragment even if a later
    // line throws.
    this.target = null;

    // Nulls each view field the constructor assigned, in the same order, so the fragment stops
    // holding views of the old layout; the listener-only view has no fragment field and so no line
    // here.
    target.start_view = null;
    target.orderScrollview = null;
    target.orderTitle = null;
    target.BouncyHScrollView = null;
    target.tvUserGuide = null;
    target.startNewsIcon = null;
    target.newInfoRelayout = null;
    target.tvUserAddPack = null;
    target.tvQuery = null;
    target.ivTransfer = null;
    target.newInformation = null;
    target.ivChat = null;
    target.addPackTohbuy = null;
    target.thePackAlrealdyPay = null;
    target.mPkgOutHbuy = null;
    target.ivFreight = null;
    target.tvPartners = null;
    target.mQiu1 = null;
    target.mQiu2 = null;
    target.mQiu3 = null;
    target.mLlQiu1Root = null;
    target.mLlQiu2Root = null;
    target.mLlQiu3Root = null;
    target.tvFeedback = null;
    target.ivWeixinchat = null;
    target.tvCooperation = null;
    target.tvFreughtAddress = null;
    target.tvInvitation = null;
    target.tvmoveoverseas = null;
    target.mLlTicket = null;
    target.mLlQiandao = null;
    target.mBigCargo = null;
    target.mVisacenter = null;
    target.llOrderSongjifen = null;
    target.ll_zufang = null;
    target.order_tech_support = null;
    target.tv_shop = null;
    target.order_warehouse = null;
    target.idOrdergframentHelpFoot = null;
    target.orderfragment_hot_choose_linearlayout = null;
    target.orderfragment_hot_choose = null;
    target.banner_relayout = null;
    target.banner = null;
    target.banner_title_relayout = null;
    target.banner_title = null;
    target.points = null;
    target.pointsTitle = null;
    target.hbuy_announcement_linear = null;
    target.hbuy_announcement = null;
    target.head_nav_list = null;
    target.home_hbuy_activity_linear_bg = null;
    target.home_hbuy_activity_onclick = null;
    target.hscrollview_scrollview = null;
    target.hscrollview_bg = null;
    target.hscrollview_line = null;

    // Each listener captured the fragment, so clearing it on the view removes the path from a view
    // that may outlive this binding back to the fragment; the view reference itself is dropped on
    // the next line.
    tvUserGuideClickView.setOnClickListener(null);
    tvUserGuideClickView = null;
    tvUserAddPackClickView.setOnClickListener(null);
    tvUserAddPackClickView = null;
    ivTransferClickView.setOnClickListener(null);
    ivTransferClickView = null;
    newInformationClickView.setOnClickListener(null);
    newInformationClickView = null;
    addPackTohbuyClickView.setOnClickListener(null);
    addPackTohbuyClickView = null;
    thePackAlrealdyPayClickView.setOnClickListener(null);
    thePackAlrealdyPayClickView = null;
    mPkgOutHbuyClickView.setOnClickListener(null);
    mPkgOutHbuyClickView = null;
    tvPartnersClickView.setOnClickListener(null);
    tvPartnersClickView = null;
    tvInvitationClickView.setOnClickListener(null);
    tvInvitationClickView = null;
    llQiandaoClickView.setOnClickListener(null);
    llQiandaoClickView = null;
    visacenterClickView.setOnClickListener(null);
    visacenterClickView = null;
    llOrderSongjifenClickView.setOnClickListener(null);
    llOrderSongjifenClickView = null;
    llZufangClickView.setOnClickListener(null);
    llZufangClickView = null;
    // Last pair handles the listener-only view; after it all fourteen click fields are null and
    // this object holds neither views nor the fragment.
    llLishibaoguoClickView.setOnClickListener(null);
    llLishibaoguoClickView = null;
  }
}
