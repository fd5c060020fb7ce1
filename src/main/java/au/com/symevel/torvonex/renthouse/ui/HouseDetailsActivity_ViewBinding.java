/*
 * Connects HouseDetailsActivity to its layout: the constructor looks up each view by resource id,
 * stores it in the activity's fields, and hooks nine clickable views to the activity's single
 * onViewClicked handler; unbind later reverses all of this. The one-argument constructor searches
 * the activity's decor view, so it must run after the activity's content has been set. Views that
 * only carry a click are kept in this object's own fields, because unbind needs them to remove
 * their listeners. The binding supports one bind and one unbind; a second unbind throws.
 */
package au.com.symevel.torvonex.renthouse.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.widget.OverScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.stx.xhb.xbanner.XBanner;

public class HouseDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a repeated call.
   */
  private HouseDetailsActivity target;

  /**
   * Click-view references are kept here because the target fields cannot serve: unbind clears
   * those first, and four of these views have no target field at all.
   */
  private View closeHouseInfoView;

  private View shareHouseInfoView;

  private View collectionHouseInfoView;

  private View houseChatKefuView;

  private View houseSummitOrderView;

  private View copyUserHouseDetailPhoneView;

  private View copyUserHouseDetailWechatView;

  private View copyUserHouseDetailEmailView;

  private View copyAddressView;

  public HouseDetailsActivity_ViewBinding(HouseDetailsActivity target) {
    // Uses the whole window's decor view as the search root, so every id below must exist
    // somewhere in the content the activity has already set.
    this(target, target.getWindow().getDecorView());
  }

  public HouseDetailsActivity_ViewBinding(final HouseDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source or the view is not of the given
    // class, and the quoted description names the field in that error. A layout change that drops
    // or retypes one of these views therefore fails here, at bind time, rather than later.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", XBanner.class);
    target.houseDetailTitle = Utils.findRequiredViewAsType(source, R.id.house_detail_title, "field 'houseDetailTitle'", TextView.class);
    target.houseDetailPrice = Utils.findRequiredViewAsType(source, R.id.house_detail_price, "field 'houseDetailPrice'", TextView.class);
    target.houseDetailSpecif = Utils.findRequiredViewAsType(source, R.id.house_detail_specif, "field 'houseDetailSpecif'", TextView.class);
    target.houseDetailSize = Utils.findRequiredViewAsType(source, R.id.house_detail_size, "field 'houseDetailSize'", TextView.class);
    target.houseDetailWay = Utils.findRequiredViewAsType(source, R.id.house_detail_way, "field 'houseDetailWay'", TextView.class);
    target.houseDetailOther = Utils.findRequiredViewAsType(source, R.id.house_detail_other, "field 'houseDetailOther'", TextView.class);
    target.houseDetailTime = Utils.findRequiredViewAsType(source, R.id.house_detail_time, "field 'houseDetailTime'", TextView.class);
    target.houseDetailType = Utils.findRequiredViewAsType(source, R.id.house_detail_type, "field 'houseDetailType'", TextView.class);
    target.houseDetailAddress = Utils.findRequiredViewAsType(source, R.id.house_detail_address, "field 'houseDetailAddress'", TextView.class);
    target.houseDetailTimeToStayIn = Utils.findRequiredViewAsType(source, R.id.house_detail_time_to_stay_in, "field 'houseDetailTimeToStayIn'", TextView.class);
    target.houseDetailDescribe = Utils.findRequiredViewAsType(source, R.id.house_detail_describe, "field 'houseDetailDescribe'", TextView.class);
    target.houseDetailAddressHousing = Utils.findRequiredViewAsType(source, R.id.house_detail_address_housing, "field 'houseDetailAddressHousing'", TextView.class);
    target.houseDetailRecyclerview = Utils.findRequiredViewAsType(source, R.id.house_detail_recyclerview, "field 'houseDetailRecyclerview'", RecyclerView.class);
    target.scrollViewHouseInfo = Utils.findRequiredViewAsType(source, R.id.scrollView_house_info, "field 'scrollViewHouseInfo'", OverScrollView.class);
    // statue_view is bound as a plain View, so a view of any type with this id is accepted.
    target.statue_view = Utils.findRequiredView(source, R.id.statue_view, "field 'statue_view'");
    // The description names both the field and the handler because this one lookup serves both;
    // the same view then goes to the typed field, to this binding's own field and to the listener.
    view = Utils.findRequiredView(source, R.id.close_house_info, "field 'closeHouseInfo' and method 'onViewClicked'");
    target.closeHouseInfo = Utils.castView(view, R.id.close_house_info, "field 'closeHouseInfo'", ImageView.class);
    closeHouseInfoView = view;
    // DebouncingOnClickListener lets one click through and ignores further clicks on every
    // debounced view until the main thread returns to its queue, so a double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine listeners call the same method with the clicked view, so onViewClicked must
        // branch on the view's id to know which control was pressed.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_house_info, "field 'shareHouseInfo' and method 'onViewClicked'");
    target.shareHouseInfo = Utils.castView(view, R.id.share_house_info, "field 'shareHouseInfo'", ImageView.class);
    shareHouseInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.collection_house_info, "field 'collectionHouseInfo' and method 'onViewClicked'");
    target.collectionHouseInfo = Utils.castView(view, R.id.collection_house_info, "field 'collectionHouseInfo'", ImageView.class);
    collectionHouseInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // titleBgHouseInfo sits among the click bindings but gets no listener; it is only stored.
    target.titleBgHouseInfo = Utils.findRequiredViewAsType(source, R.id.title_bg_house_info, "field 'titleBgHouseInfo'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.house_chat_kefu, "field 'houseChatKefu' and method 'onViewClicked'");
    target.houseChatKefu = Utils.castView(view, R.id.house_chat_kefu, "field 'houseChatKefu'", LinearLayout.class);
    houseChatKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.house_summit_order, "field 'houseSummitOrder' and method 'onViewClicked'");
    target.houseSummitOrder = Utils.castView(view, R.id.house_summit_order, "field 'houseSummitOrder'", TextView.class);
    houseSummitOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userHouseAvator = Utils.findRequiredViewAsType(source, R.id.user_house_avator, "field 'userHouseAvator'", ImageView.class);
    target.userHouseName = Utils.findRequiredViewAsType(source, R.id.user_house_name, "field 'userHouseName'", TextView.class);
    target.userHouseDetailPhone = Utils.findRequiredViewAsType(source, R.id.user_house_detail_phone, "field 'userHouseDetailPhone'", TextView.class);
    target.userHouseDetailWechat = Utils.findRequiredViewAsType(source, R.id.user_house_detail_wechat, "field 'userHouseDetailWechat'", TextView.class);
    target.userHouseDetailEmail = Utils.findRequiredViewAsType(source, R.id.user_house_detail_email, "field 'userHouseDetailEmail'", TextView.class);
    // The four copy controls are looked up only for their click, and the activity gets no field
    // for them, so it can reach them only through the view passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.copy_user_house_detail_phone, "method 'onViewClicked'");
    copyUserHouseDetailPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy_user_house_detail_wechat, "method 'onViewClicked'");
    copyUserHouseDetailWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy_user_house_detail_email, "method 'onViewClicked'");
    copyUserHouseDetailEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address_copy, "method 'onViewClicked'");
    copyAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target into a local and then clearing the field means a second unbind sees null and
    // throws, instead of clearing already-cleared fields again.
    HouseDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing the activity's view fields lets the views be collected even if the activity object
    // outlives its layout; after this point, activity code that touches these fields sees null.
    target.banner = null;
    target.houseDetailTitle = null;
    target.houseDetailPrice = null;
    target.houseDetailSpecif = null;
    target.houseDetailSize = null;
    target.houseDetailWay = null;
    target.houseDetailOther = null;
    target.houseDetailTime = null;
    target.houseDetailType = null;
    target.houseDetailAddress = null;
    target.houseDetailTimeToStayIn = null;
    target.houseDetailDescribe = null;
    target.houseDetailAddressHousing = null;
    target.houseDetailRecyclerview = null;
    target.scrollViewHouseInfo = null;
    target.statue_view = null;
    target.closeHouseInfo = null;
    target.shareHouseInfo = null;
    target.collectionHouseInfo = null;
    target.titleBgHouseInfo = null;
    target.houseChatKefu = null;
    target.houseSummitOrder = null;
    target.userHouseAvator = null;
    target.userHouseName = null;
    target.userHouseDetailPhone = null;
    target.userHouseDetailWechat = null;
    target.userHouseDetailEmail = null;

    // Listeners are removed through this binding's own references, which still hold the views
    // after the target fields above were cleared. Each anonymous listener holds the activity, so
    // leaving them set would keep it reachable from the views.
    closeHouseInfoView.setOnClickListener(null);
    closeHouseInfoView = null;
    shareHouseInfoView.setOnClickListener(null);
    shareHouseInfoView = null;
    collectionHouseInfoView.setOnClickListener(null);
    collectionHouseInfoView = null;
    houseChatKefuView.setOnClickListener(null);
    houseChatKefuView = null;
    houseSummitOrderView.setOnClickListener(null);
    houseSummitOrderView = null;
    copyUserHouseDetailPhoneView.setOnClickListener(null);
    copyUserHouseDetailPhoneView = null;
    copyUserHouseDetailWechatView.setOnClickListener(null);
    copyUserHouseDetailWechatView = null;
    copyUserHouseDetailEmailView.setOnClickListener(null);
    copyUserHouseDetailEmailView = null;
    copyAddressView.setOnClickListener(null);
    copyAddressView = null;
  }
}
