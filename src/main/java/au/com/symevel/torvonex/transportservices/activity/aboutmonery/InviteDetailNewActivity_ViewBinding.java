/*
 * Connects InviteDetailNewActivity's 13 fields to views in its layout by ID. The back button and
 * both tab labels are wired to the single onViewClicked(View) method, which tells them apart by
 * view ID. Every lookup is required, so a missing or mistyped view throws at bind time, not later
 * as a null field. The three clickable views are kept in fields so that unbind can detach their
 * listeners after nulling the activity's references. unbind may run only once.
 */
package au.com.symevel.torvonex.transportservices.activity.aboutmonery;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.widget.NoScrollViewPager;
import au.com.symevel.torvonex.contronller.widget.supermeview.SumeFitImage;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class InviteDetailNewActivity_ViewBinding implements Unbinder {
  private InviteDetailNewActivity target;

  /**
   * These three views are the only ones given listeners, and they are held here solely so unbind
   * can clear those listeners.
   */
  private View view7f09010a;
  private View view7f090be8;
  private View view7f090b59;

  public InviteDetailNewActivity_ViewBinding(InviteDetailNewActivity target) {
    // Lookups start at the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public InviteDetailNewActivity_ViewBinding(final InviteDetailNewActivity target, View source) {
    this.target = target;

    View view;
    target.ivTopBg = Utils.findRequiredViewAsType(source, R.id.iv_top_bg, "field 'ivTopBg'", SumeFitImage.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.ivIconBg = Utils.findRequiredViewAsType(source, R.id.iv_icon_bg, "field 'ivIconBg'", SumeFitImage.class);
    target.ivIconShadow = Utils.findRequiredViewAsType(source, R.id.iv_icon_shadow, "field 'ivIconShadow'", SumeFitImage.class);
    target.statueView = Utils.findRequiredView(source, R.id.statue_view, "field 'statueView'");
    target.customerTv = Utils.findRequiredViewAsType(source, R.id.customer_tv, "field 'customerTv'", TextView.class);
    // The description names both the field and the method, so a missing view is reported against
    // both.
    view = Utils.findRequiredView(source, R.id.back_imageview, "field 'backImageview' and method 'onViewClicked'");
    target.backImageview = Utils.castView(view, R.id.back_imageview, "field 'backImageview'", ImageView.class);
    view7f09010a = view;
    // The debouncing listener ignores repeat clicks before the first is handled, so one double tap
    // cannot run finish or a tab switch twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the clicked view on lets the activity's switch on getId choose the action.
        target.onViewClicked(p0);
      }
    });
    target.titleBg = Utils.findRequiredViewAsType(source, R.id.title_bg, "field 'titleBg'", RelativeLayout.class);
    target.baseTitlebar = Utils.findRequiredViewAsType(source, R.id.base_titlebar, "field 'baseTitlebar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_invited_friend, "field 'tvInvitedFriend' and method 'onViewClicked'");
    target.tvInvitedFriend = Utils.castView(view, R.id.tv_invited_friend, "field 'tvInvitedFriend'", TextView.class);
    view7f090be8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The same forwarding serves the friends tab, which the switch maps to setContentData(1).
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commission_record, "field 'tvCommissionRecord' and method 'onViewClicked'");
    target.tvCommissionRecord = Utils.castView(view, R.id.tv_commission_record, "field 'tvCommissionRecord'", TextView.class);
    view7f090b59 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // For the records tab the switch maps the click to setContentData(2).
        target.onViewClicked(p0);
      }
    });
    target.llButtonRoot = Utils.findRequiredViewAsType(source, R.id.ll_button_root, "field 'llButtonRoot'", LinearLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    InviteDetailNewActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBg = null;
    target.ivSelect = null;
    target.ivIconBg = null;
    target.ivIconShadow = null;
    target.statueView = null;
    target.customerTv = null;
    target.backImageview = null;
    target.titleBg = null;
    target.baseTitlebar = null;
    target.tvInvitedFriend = null;
    target.tvCommissionRecord = null;
    target.llButtonRoot = null;
    target.vpContent = null;

    // Detaching each listener breaks the link from the view back to the activity held by the
    // anonymous listener.
    view7f09010a.setOnClickListener(null);
    view7f09010a = null;
    view7f090be8.setOnClickListener(null);
    view7f090be8 = null;
    view7f090b59.setOnClickListener(null);
    view7f090b59 = null;
  }
}
