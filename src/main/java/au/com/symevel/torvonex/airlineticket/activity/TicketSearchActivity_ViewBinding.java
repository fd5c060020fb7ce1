/*
 * Connects TicketSearchActivity's bound fields to views in its layout, sends clicks on four views
 * to onViewClicked, and undoes all of this on unbind. The one-argument constructor uses the
 * window's decor view as the root. The two-argument constructor looks up each required view, casts
 * it, and stores it in the activity's field. It also keeps each clickable view in a field of its
 * own so unbind can detach the listener. unbind works once; a second call throws
 * IllegalStateException.
 */
package au.com.symevel.torvonex.airlineticket.activity;

import android.view.View;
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

public class TicketSearchActivity_ViewBinding implements Unbinder {
  private TicketSearchActivity target;

  /**
   * Kept only so unbind can remove the back button's listener. The next three view fields do the
   * same for ll_hint, ll_search_empty and tv_kefu.
   */
  private View view7f0904d6;

  private View view7f090616;

  private View view7f090630;

  private View view7f090bec;

  public TicketSearchActivity_ViewBinding(TicketSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TicketSearchActivity_ViewBinding(final TicketSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails, naming the given field, if the id is missing or the view is of
    // another type. Layout changes must therefore keep these ids and classes.
    target.tvStatusBar = Utils.findRequiredViewAsType(source, R.id.tv_statusBar, "field 'tvStatusBar'", TextView.class);
    view = Utils.findRequiredView(source, com.jess.arms.R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, com.jess.arms.R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0904d6 = view;
    // The debouncing listener ignores a click that arrives right after another one, so a rapid
    // double tap does not act twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlActionBar = Utils.findRequiredViewAsType(source, R.id.rl_actionBar, "field 'rlActionBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_hint, "field 'llHint' and method 'onViewClicked'");
    target.llHint = Utils.castView(view, R.id.ll_hint, "field 'llHint'", LinearLayout.class);
    view7f090616 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvContentOneWay = Utils.findRequiredViewAsType(source, R.id.rv_content_one_way, "field 'rvContentOneWay'", RecyclerView.class);
    target.rvContentRoundTrip = Utils.findRequiredViewAsType(source, R.id.rv_content_round_trip, "field 'rvContentRoundTrip'", RecyclerView.class);
    target.HbuyRefre = Utils.findRequiredViewAsType(source, R.id.HbuyRefre, "field 'HbuyRefre'", SmartRefreshLayout.class);
    target.tvStartAddress = Utils.findRequiredViewAsType(source, R.id.tv_start_address, "field 'tvStartAddress'", TextView.class);
    target.ivTitleLineIamge = Utils.findRequiredViewAsType(source, R.id.iv_title_line_iamge, "field 'ivTitleLineIamge'", ImageView.class);
    target.tvEndAddress = Utils.findRequiredViewAsType(source, R.id.tv_end_address, "field 'tvEndAddress'", TextView.class);
    target.tvTimeOneWay = Utils.findRequiredViewAsType(source, R.id.tv_time_one_way, "field 'tvTimeOneWay'", TextView.class);
    target.tvTimeRoundWayGo = Utils.findRequiredViewAsType(source, R.id.tv_time_round_way_go, "field 'tvTimeRoundWayGo'", TextView.class);
    target.tvTimeRoundWayBack = Utils.findRequiredViewAsType(source, R.id.tv_time_round_way_back, "field 'tvTimeRoundWayBack'", TextView.class);
    target.llTimeRoundTrip = Utils.findRequiredViewAsType(source, R.id.ll_time_round_trip, "field 'llTimeRoundTrip'", LinearLayout.class);
    target.rlOneWay = Utils.findRequiredViewAsType(source, R.id.rl_oneWay, "field 'rlOneWay'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_search_empty, "field 'llSearchEmpty' and method 'onViewClicked'");
    target.llSearchEmpty = Utils.castView(view, R.id.ll_search_empty, "field 'llSearchEmpty'", LinearLayout.class);
    view7f090630 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_kefu has a click handler but no field in the activity, so only its view is looked up and
    // kept.
    view = Utils.findRequiredView(source, R.id.tv_kefu, "method 'onViewClicked'");
    view7f090bec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TicketSearchActivity target = this.target;
    // Clearing target first makes a repeated unbind fail fast instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer holds view references after unbind.
    target.tvStatusBar = null;
    target.ivBack = null;
    target.rlActionBar = null;
    target.llHint = null;
    target.rvContentOneWay = null;
    target.rvContentRoundTrip = null;
    target.HbuyRefre = null;
    target.tvStartAddress = null;
    target.ivTitleLineIamge = null;
    target.tvEndAddress = null;
    target.tvTimeOneWay = null;
    target.tvTimeRoundWayGo = null;
    target.tvTimeRoundWayBack = null;
    target.llTimeRoundTrip = null;
    target.rlOneWay = null;
    target.llSearchEmpty = null;

    // Detaches each listener so the views drop their reference to the activity before the stored
    // views are released.
    view7f0904d6.setOnClickListener(null);
    view7f0904d6 = null;
    view7f090616.setOnClickListener(null);
    view7f090616 = null;
    view7f090630.setOnClickListener(null);
    view7f090630 = null;
    view7f090bec.setOnClickListener(null);
    view7f090bec = null;
  }
}
