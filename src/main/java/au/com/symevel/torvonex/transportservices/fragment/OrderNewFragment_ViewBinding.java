/*
 * Connects an OrderNewFragment to the views of its layout. The constructor looks up each view by
 * resource id, checks it against the field's declared class and stores it on the fragment. It then
 * attaches debounced click listeners, and every one of them forwards to the fragment's
 * onViewClicked with the tapped view. Each view that gets a listener is also kept in one of this
 * class's own View fields, because those fields are how unbind later removes the listeners. unbind
 * reverses the constructor and may run only once: it nulls the fragment's view fields, removes the
 * listeners and drops the link to the fragment.
 */
package au.com.symevel.torvonex.transportservices.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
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
 * Implements Unbinder, so the holder can release all bindings through that interface without
 * knowing the individual views.
 */
public class OrderNewFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. The constructor sets it and unbind clears it to null,
   * and that null is how a repeated unbind is detected.
   */
  private OrderNewFragment target;

  /**
   * Each View field of this class holds one clickable view found in the constructor. It is kept
   * only so unbind can call setOnClickListener(null) on it, and unbind sets it back to null
   * afterwards.
   */
  private View view2131299574;

  private View view2131299572;

  private View view2131297643;

  private View view2131298077;

  private View view2131296424;

  private View view2131298966;

  private View view2131298294;

  private View view2131299414;

  private View view2131299303;

  private View view2131297831;

  private View view2131297650;

  private View view2131297825;

  private View view2131297864;

  private View view2131297818;

  /**
   * Binds eagerly, so source must contain every id used here. A missing id makes
   * Utils.findRequiredView throw IllegalStateException, and a view of the wrong class makes
   * findRequiredViewAsType or castView throw. The quoted description names the field or method in
   * the error. Fields assigned before a failure stay set, and no binding object is produced.
   */
  public OrderNewFragment_ViewBinding(OrderNewFragment target, View source) {
    // Saved for unbind. The listeners below capture the constructor parameter directly, so they
    // keep the fragment referenced until unbind detaches them from their views.
    this.target = target;

    // start_view, and later hscrollview_line, are bound as plain View, so no class check applies
    // to them. Every other field passes its expected class and fails fast on a mismatch.
    target.start_view = Utils.findRequiredView(source, R.id.start_view, "field 'start_view'");
    target.orderScrollview = Utils.findRequiredViewAsType(source, R.id.order_scrollview, "field 'orderScrollview'", NestedScrollView.class);
    target.orderTitle = Utils.findRequiredViewAsType(source, R.id.layout_01, "field 'orderTitle'", LinearLayout.class);
    // The field named BouncyHScrollView is bound to R.id.HScrollView. A second field of the same
    // class, hscrollview_scrollview, is bound further down to a different id.
    target.BouncyHScrollView = Utils.findRequiredViewAsType(source, R.id.HScrollView, "field 'BouncyHScrollView'", BouncyHScrollView.class);
    // Reused for every view that needs both a fragment field and a listener; each such block finds
    // the view, casts it, records it, then wires it.
    View view;
    // The description names both the field and onViewClicked because both depend on this lookup.
    // One untyped lookup followed by castView serves the field and the listener alike.
    view = Utils.findRequiredView(source, R.id.tv_user_guide, "field 'tvUserGuide' and method 'onViewClicked'");
    target.tvUserGuide = Utils.castView(view, R.id.tv_user_guide, "field 'tvUserGuide'", LinearLayout.class);
    // Recorded here because unbind removes listeners through these fields, after it has already
    // nulled the fragment's own fields.
    view2131299574 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it after
    // the current one, so a quick double tap runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this class calls the same onViewClicked and passes the clicked view,
        // so that method has to tell the views apart itself, for example by p0.getId().
        target.onViewClicked(p0);
      }
    });
    // startNewsIcon, newInfoRelayout and tvQuery only receive their view. This class attaches no
    // listener to them, so unbind just nulls them.
    target.startNewsIcon = Utils.findRequiredViewAsType(source, R.id.start_news_icon, "field 'startNewsIcon'", TextView.class);
    target.newInfoRelayout = Utils.findRequiredViewAsType(source, R.id.new_info_relayout, "field 'newInfoRelayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_user_add_pack, "field 'tvUserAddPack' and method 'onViewClicked'");
    target.tvUserAddPack = Utils.castView(view, R.id.tv_user_add_pack, "field 'tvUserAddPack'", LinearLayout.class);
    view2131299572 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvQuery = Utils.findRequiredViewAsType(source, R.id.tv_query, "field 'tvQuery'", LinearLayout.class);
    // ivTransfer is cast to LinearLayout. The class passed here must match the view declared in
    // the layout, or castView throws.
    view = Utils.findRequiredView(source, R.id.iv_transfer, "field 'ivTransfer' and method 'onViewClicked'");
    target.ivTransfer = Utils.castView(view, R.id.iv_transfer, "field 'ivTransfer'", LinearLayout.class);
    view2131297643 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // newInformation is the only field with a listener that is cast to ImageView; the other
    // clickable fields are LinearLayout.
    view = Utils.findRequiredView(source, R.id.new_information, "field 'newInformation' and method 'onViewClicked'");
    target.newInformation = Utils.castView(view, R.id.new_information, "field 'newInformation'", ImageView.class);
    view2131298077 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivChat = Utils.findRequiredViewAsType(source, R.id.iv_chat, "field 'ivChat'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.addPackTohbuy, "field 'addPackTohbuy' and method 'onViewClicked'");
    target.addPackTohbuy = Utils.castView(view, R.id.addPackTohbuy, "field 'addPackTohbuy'", LinearLayout.class);
    view2131296424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.thePackAlrealdyPay, "field 'thePackAlrealdyPay' and method 'onViewClicked'");
    target.thePackAlrealdyPay = Utils.castView(view, R.id.thePackAlrealdyPay, "field 'thePackAlrealdyPay'", LinearLayout.class);
    view2131298966 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mPkgOutHbuy, "field 'mPkgOutHbuy' and method 'onViewClicked'");
    target.mPkgOutHbuy = Utils.castView(view, R.id.mPkgOutHbuy, "field 'mPkgOutHbuy'", LinearLayout.class);
    view2131298294 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivFreight = Utils.findRequiredViewAsType(source, R.id.iv_freight, "field 'ivFreight'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_partners, "field 'tvPartners' and method 'onViewClicked'");
    target.tvPartners = Utils.castView(view, R.id.tv_partners, "field 'tvPartners'", LinearLayout.class);
    view2131299414 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three qiu image views and their three root layouts are bound as separate fields, one
    // pair per index, none with a listener here.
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
    view2131299303 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvmoveoverseas = Utils.findRequiredViewAsType(source, R.id.tv_moveoverseas, "field 'tvmoveoverseas'", LinearLayout.class);
    target.mLlTicket = Utils.findRequiredViewAsType(source, R.id.ll_ticket, "field 'mLlTicket'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_qiandao, "field 'mLlQiandao' and method 'onViewClicked'");
    target.mLlQiandao = Utils.castView(view, R.id.ll_qiandao, "field 'mLlQiandao'", LinearLayout.class);
    view2131297831 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBigCargo = Utils.findRequiredViewAsType(source, R.id.ll_bigcarbo, "field 'mBigCargo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_visacenter, "field 'mVisacenter' and method 'onViewClicked'");
    target.mVisacenter = Utils.castView(view, R.id.iv_visacenter, "field 'mVisacenter'", LinearLayout.class);
    view2131297650 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order_songjifen, "field 'llOrderSongjifen' and method 'onViewClicked'");
    target.llOrderSongjifen = Utils.castView(view, R.id.ll_order_songjifen, "field 'llOrderSongjifen'", LinearLayout.class);
    view2131297825 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zufang, "field 'llZufang' and method 'onViewClicked'");
    target.llZufang = Utils.castView(view, R.id.ll_zufang, "field 'llZufang'", LinearLayout.class);
    view2131297864 = view;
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
    target.orderfragment_hot_choose = Utils.findRequiredViewAsType(source, R.id.orderfragment_hot_choose, "field 'orderfragment_hot_choose'", NoScrollRecyclerView.class);
    target.banner_relayout = Utils.findRequiredViewAsType(source, R.id.banner_relayout, "field 'banner_relayout'", LinearLayout.class);
    // banner and banner_title are both XBanner, and each has its own points group, points and
    // pointsTitle, bound just below.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", XBanner.class);
    target.banner_title_relayout = Utils.findRequiredViewAsType(source, R.id.banner_title_relayout, "field 'banner_title_relayout'", RelativeLayout.class);
    target.banner_title = Utils.findRequiredViewAsType(source, R.id.banner_title, "field 'banner_title'", XBanner.class);
    target.points = Utils.findRequiredViewAsType(source, R.id.layout_banner_points_group, "field 'points'", LinearLayout.class);
    target.pointsTitle = Utils.findRequiredViewAsType(source, R.id.layout_banner_points_group_title, "field 'pointsTitle'", LinearLayout.class);
    target.hbuy_announcement_linear = Utils.findRequiredViewAsType(source, R.id.hbuy_announcement_linear, "field 'hbuy_announcement_linear'", LinearLayout.class);
    target.hbuy_announcement = Utils.findRequiredViewAsType(source, R.id.hbuy_announcement, "field 'hbuy_announcement'", TextView.class);
    // head_nav_list is checked as RecyclerView while orderfragment_hot_choose uses
    // NoScrollRecyclerView. The layout must declare each as that class or a subclass.
    target.head_nav_list = Utils.findRequiredViewAsType(source, R.id.head_nav_list, "field 'head_nav_list'", RecyclerView.class);
    target.home_hbuy_activity_linear_bg = Utils.findRequiredViewAsType(source, R.id.home_hbuy_activity_linear_bg, "field 'home_hbuy_activity_linear_bg'", LinearLayout.class);
    target.home_hbuy_activity_onclick = Utils.findRequiredViewAsType(source, R.id.home_hbuy_activity_onclick, "field 'home_hbuy_activity_onclick'", SumeFitImage.class);
    target.hscrollview_scrollview = Utils.findRequiredViewAsType(source, R.id.hscrollview_scrollview, "field 'hscrollview_scrollview'", BouncyHScrollView.class);
    target.hscrollview_bg = Utils.findRequiredViewAsType(source, R.id.hscrollview_bg, "field 'hscrollview_bg'", LinearLayout.class);
    target.hscrollview_line = Utils.findRequiredView(source, R.id.hscrollview_line, "field 'hscrollview_line'");
    // ll_lishibaoguo gets a listener but no fragment field, so its description names only the
    // method. The view is reachable only through view2131297818.
    view = Utils.findRequiredView(source, R.id.ll_lishibaoguo, "method 'onViewClicked'");
    view2131297818 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Tears down in a fixed order: detach from the fragment, null the fragment's view fields, then
   * remove and forget each click listener. A second call finds target null and throws
   * IllegalStateException rather than doing nothing.
   */
  @Override
  public void unbind() {
    OrderNewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the remaining steps, so once unbind has started, any later call throws at the
    // check above.
    this.target = null;

    // Afterwards any fragment code that reads these fields gets null, so such reads must happen
    // before unbind.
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
    target.llZufang = null;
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

    // Listeners are removed through this class's own fields. Each listener references the
    // fragment, so leaving one attached would keep the fragment reachable from its view.
    view2131299574.setOnClickListener(null);
    view2131299574 = null;
    view2131299572.setOnClickListener(null);
    view2131299572 = null;
    view2131297643.setOnClickListener(null);
    view2131297643 = null;
    view2131298077.setOnClickListener(null);
    view2131298077 = null;
    view2131296424.setOnClickListener(null);
    view2131296424 = null;
    view2131298966.setOnClickListener(null);
    view2131298966 = null;
    view2131298294.setOnClickListener(null);
    view2131298294 = null;
    view2131299414.setOnClickListener(null);
    view2131299414 = null;
    view2131299303.setOnClickListener(null);
    view2131299303 = null;
    view2131297831.setOnClickListener(null);
    view2131297831 = null;
    view2131297650.setOnClickListener(null);
    view2131297650 = null;
    view2131297825.setOnClickListener(null);
    view2131297825 = null;
    view2131297864.setOnClickListener(null);
    view2131297864 = null;
    // ll_lishibaoguo has no fragment field, so this is the only place its listener and view
    // reference are released.
    view2131297818.setOnClickListener(null);
    view2131297818 = null;
  }
}
