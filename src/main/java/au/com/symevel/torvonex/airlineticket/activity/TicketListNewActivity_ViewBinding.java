/*
 * Binds the ticket-list search activity's views to its fields and routes clicks from eleven views
 * to the activity's single onViewClicked callback. The constructor resolves each view by id under
 * a root, checks its class, and writes it into one of 32 activity fields. Each clickable view is
 * also kept in a private field of this binding, and unbind uses those to detach the listeners
 * after nulling the activity fields. Two clickable views, tv_kefu and tv_search_2, exist only in
 * this binding and are never written to the activity.
 */
package au.com.symevel.torvonex.airlineticket.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Build it once the layout is set, call unbind at most once, and read no bound field after unbind.
 */
public class TicketListNewActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the binding as already released.
   */
  private TicketListNewActivity target;

  /**
   * These eleven fields each hold one clickable view, so unbind can reach it after the matching
   * activity field, if any, is gone.
   */
  private View view7f09050c;

  private View view7f0904d6;

  private View view7f09057c;

  private View view7f090c86;

  private View view7f090620;

  private View view7f09062e;

  private View view7f090205;

  private View view7f090204;

  private View view7f090200;

  private View view7f090bec;

  private View view7f090c87;

  /**
   * Looks views up from the window's decor view, which holds nothing with these ids until the
   * activity's content view has been set.
   */
  public TicketListNewActivity_ViewBinding(TicketListNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a view of the wrong class makes ButterKnife's Utils throw an
   * IllegalStateException carrying the description string, so the activity is either fully bound
   * or the binding stops partway.
   */
  public TicketListNewActivity_ViewBinding(final TicketListNewActivity target, View source) {
    this.target = target;

    View view;
    // Plain binding: the view goes to the field and gets no listener.
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
    // Clickable views follow one pattern: find the view, cast it into its field, keep it here,
    // then attach a debouncing listener that forwards to onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_hint_dismiss, "field 'ivHintDismiss' and method 'onViewClicked'");
    target.ivHintDismiss = Utils.castView(view, R.id.iv_hint_dismiss, "field 'ivHintDismiss'", ImageView.class);
    view7f09050c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llHint = Utils.findRequiredViewAsType(source, R.id.ll_hint, "field 'llHint'", LinearLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.tvActionBar = Utils.findRequiredViewAsType(source, R.id.tv_actionBar, "field 'tvActionBar'", TextView.class);
    // This one id is resolved through com.jess.arms.R while the rest use the imported
    // au.com.symevel.torvonex.R, so a matching iv_back must exist under that resource set.
    view = Utils.findRequiredView(source, com.jess.arms.R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, com.jess.arms.R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0904d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlActionBar = Utils.findRequiredViewAsType(source, R.id.rl_actionBar, "field 'rlActionBar'", RelativeLayout.class);
    // The SmartRefreshLayout library's refresh container; the cast fails if the layout puts
    // another class under HbuyRefre.
    target.mHbuyRefre = Utils.findRequiredViewAsType(source, R.id.HbuyRefre, "field 'mHbuyRefre'", SmartRefreshLayout.class);
    // Both address fields are bound as EditText here, whereas the details screen binds views with
    // the same ids as TextView.
    target.tvStartAddress = Utils.findRequiredViewAsType(source, R.id.tv_start_address, "field 'tvStartAddress'", EditText.class);
    // Clickable ImageView between the two address fields, routed to the shared callback like every
    // other click here.
    view = Utils.findRequiredView(source, R.id.iv_zhuanhuan, "field 'ivZhuanhuan' and method 'onViewClicked'");
    target.ivZhuanhuan = Utils.castView(view, R.id.iv_zhuanhuan, "field 'ivZhuanhuan'", ImageView.class);
    view7f09057c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEndAddress = Utils.findRequiredViewAsType(source, R.id.tv_end_address, "field 'tvEndAddress'", EditText.class);
    target.tvTimeHint = Utils.findRequiredViewAsType(source, R.id.tv_time_hint, "field 'tvTimeHint'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // tv_search is clickable and bound to a field, unlike tv_search_2 further down, which is only
    // clickable.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view7f090c86 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Two RecyclerView/LinearLayout pairs are bound with no listeners; unbind only nulls them.
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.llContentRoot = Utils.findRequiredViewAsType(source, R.id.ll_content_root, "field 'llContentRoot'", LinearLayout.class);
    target.rvContent2 = Utils.findRequiredViewAsType(source, R.id.rv_content_2, "field 'rvContent2'", RecyclerView.class);
    target.llContentRoot2 = Utils.findRequiredViewAsType(source, R.id.ll_content_root_2, "field 'llContentRoot2'", LinearLayout.class);
    target.tvOneWay = Utils.findRequiredViewAsType(source, R.id.tv_one_way, "field 'tvOneWay'", TextView.class);
    target.tvOneWayLine = Utils.findRequiredViewAsType(source, R.id.tv_one_way_line, "field 'tvOneWayLine'", TextView.class);
    // The one-way and round-trip containers are the clickable parts; their inner text and line
    // views are bound without listeners.
    view = Utils.findRequiredView(source, R.id.ll_one_way, "field 'llOneWay' and method 'onViewClicked'");
    target.llOneWay = Utils.castView(view, R.id.ll_one_way, "field 'llOneWay'", LinearLayout.class);
    view7f090620 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRoundTrip = Utils.findRequiredViewAsType(source, R.id.tv_round_trip, "field 'tvRoundTrip'", TextView.class);
    target.tvRoundTripLine = Utils.findRequiredViewAsType(source, R.id.tv_round_trip_line, "field 'tvRoundTripLine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_round_trip, "field 'llRoundTrip' and method 'onViewClicked'");
    target.llRoundTrip = Utils.castView(view, R.id.ll_round_trip, "field 'llRoundTrip'", LinearLayout.class);
    view7f09062e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStartTimeGo = Utils.findRequiredViewAsType(source, R.id.tv_start_time_go, "field 'tvStartTimeGo'", TextView.class);
    // Each of the three choose_* layouts takes clicks; the TextView bound just before each one
    // gets no listener.
    view = Utils.findRequiredView(source, R.id.choose_start_time_go, "field 'chooseStartTimeGo' and method 'onViewClicked'");
    target.chooseStartTimeGo = Utils.castView(view, R.id.choose_start_time_go, "field 'chooseStartTimeGo'", RelativeLayout.class);
    view7f090205 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStartTimeBack = Utils.findRequiredViewAsType(source, R.id.tv_start_time_back, "field 'tvStartTimeBack'", TextView.class);
    view = Utils.findRequiredView(source, R.id.choose_start_time_back, "field 'chooseStartTimeBack' and method 'onViewClicked'");
    target.chooseStartTimeBack = Utils.castView(view, R.id.choose_start_time_back, "field 'chooseStartTimeBack'", RelativeLayout.class);
    view7f090204 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEndTimeHint = Utils.findRequiredViewAsType(source, R.id.tv_end_time_hint, "field 'tvEndTimeHint'", TextView.class);
    target.tvBackTimeBack = Utils.findRequiredViewAsType(source, R.id.tv_back_time_back, "field 'tvBackTimeBack'", TextView.class);
    view = Utils.findRequiredView(source, R.id.choose_back_time_back, "field 'chooseBackTimeBack' and method 'onViewClicked'");
    target.chooseBackTimeBack = Utils.castView(view, R.id.choose_back_time_back, "field 'chooseBackTimeBack'", RelativeLayout.class);
    view7f090200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAddBackTime = Utils.findRequiredViewAsType(source, R.id.tv_add_back_time, "field 'tvAddBackTime'", TextView.class);
    // The description names only the method, so this view is never stored on the activity; the
    // binding field is its sole reference.
    view = Utils.findRequiredView(source, R.id.tv_kefu, "method 'onViewClicked'");
    view7f090bec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same click-only pattern as tv_kefu: routed to onViewClicked with no activity field.
    view = Utils.findRequiredView(source, R.id.tv_search_2, "method 'onViewClicked'");
    view7f090c87 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local first so the fields can still be cleared after this.target is set to null.
    TicketListNewActivity target = this.target;
    // Calling unbind a second time lands here and throws IllegalStateException("Bindings already
    // cleared.") without touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every one of the 32 activity fields that the constructor filled; tv_kefu and
    // tv_search_2 have no fields and appear only in the listener section.
    target.ivBanner = null;
    target.ivHintDismiss = null;
    target.llHint = null;
    target.llContent = null;
    target.tvActionBar = null;
    target.ivBack = null;
    target.rlActionBar = null;
    target.mHbuyRefre = null;
    target.tvStartAddress = null;
    target.ivZhuanhuan = null;
    target.tvEndAddress = null;
    target.tvTimeHint = null;
    target.tvTime = null;
    target.tvSearch = null;
    target.rvContent = null;
    target.llContentRoot = null;
    target.rvContent2 = null;
    target.llContentRoot2 = null;
    target.tvOneWay = null;
    target.tvOneWayLine = null;
    target.llOneWay = null;
    target.tvRoundTrip = null;
    target.tvRoundTripLine = null;
    target.llRoundTrip = null;
    target.tvStartTimeGo = null;
    target.chooseStartTimeGo = null;
    target.tvStartTimeBack = null;
    target.chooseStartTimeBack = null;
    target.tvEndTimeHint = null;
    target.tvBackTimeBack = null;
    target.chooseBackTimeBack = null;
    target.tvAddBackTime = null;

    // Each of the eleven listeners is removed, and its field cleared, so no view keeps the
    // activity alive through the captured target reference.
    view7f09050c.setOnClickListener(null);
    view7f09050c = null;
    view7f0904d6.setOnClickListener(null);
    view7f0904d6 = null;
    view7f09057c.setOnClickListener(null);
    view7f09057c = null;
    view7f090c86.setOnClickListener(null);
    view7f090c86 = null;
    view7f090620.setOnClickListener(null);
    view7f090620 = null;
    view7f09062e.setOnClickListener(null);
    view7f09062e = null;
    view7f090205.setOnClickListener(null);
    view7f090205 = null;
    view7f090204.setOnClickListener(null);
    view7f090204 = null;
    view7f090200.setOnClickListener(null);
    view7f090200 = null;
    view7f090bec.setOnClickListener(null);
    view7f090bec = null;
    // tv_search_2 is released last, in the same order in which the constructor attached its
    // listener.
    view7f090c87.setOnClickListener(null);
    view7f090c87 = null;
  }
}
