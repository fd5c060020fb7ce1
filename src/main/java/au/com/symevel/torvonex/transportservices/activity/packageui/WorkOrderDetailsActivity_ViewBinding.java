/*
 * Connects WorkOrderDetailsActivity's fields to the views in its layout and routes clicks on seven
 * views to that activity's single onViewClicked method, using ButterKnife helpers. The constructor
 * looks up each view by resource id from a source view, checks its type, stores it in the
 * activity, and attaches a debouncing click listener where one is needed. The clickable views are
 * also kept in this object's own fields. That way unbind can later clear the activity's view
 * fields and detach every listener. Construction must finish before unbind is called, and unbind
 * may be called only once.
 */
package au.com.symevel.torvonex.transportservices.activity.packageui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.widget.ExpandListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the bound activity and the clickable views; this object itself is the Unbinder the
 * activity keeps for teardown.
 */
public class WorkOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  private WorkOrderDetailsActivity target;

  /**
   * Each view* field keeps a clicked view found in the constructor, so unbind can remove its
   * listener without searching the layout again.
   */
  private View viewStartPackageCustomerServiceImage;

  private View viewTranssPackageCustomerServiceImage;

  private View viewPlaceTheOrder;

  private View viewConfirmButton;

  private View viewExpandImageButton;

  private View viewCopyTextView;

  private View viewBtnCancel;

  /**
   * Uses the window's decor view as the search root, so every id below must exist somewhere in the
   * activity's inflated content. That content must already be set before this runs.
   */
  public WorkOrderDetailsActivity_ViewBinding(WorkOrderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds in a fixed sequence, and the first missing id or wrong view type throws and stops the
   * rest. In that case the activity is left with some fields set and others still null, and no
   * Unbinder is returned.
   */
  public WorkOrderDetailsActivity_ViewBinding(final WorkOrderDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // The quoted description is only used to build the exception message when the id is missing;
    // findRequiredView throws instead of returning null.
    view = Utils.findRequiredView(source, R.id.start_package_customer_service_image, "field 'start_package_customer_service_image' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView and throws with the description if it is
    // not, so changing the layout's view type needs a matching field type.
    target.start_package_customer_service_image = Utils.castView(view, R.id.start_package_customer_service_image, "field 'start_package_customer_service_image'", ImageView.class);
    viewStartPackageCustomerServiceImage = view;
    // DebouncingOnClickListener drops extra clicks that arrive in quick succession, so a double
    // tap calls onViewClicked once. The activity must tell the views apart by p0's id because all
    // seven share one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.transs_package_customer_service_image, "field 'transs_package_customer_service_image' and method 'onViewClicked'");
    target.transs_package_customer_service_image = Utils.castView(view, R.id.transs_package_customer_service_image, "field 'transs_package_customer_service_image'", ImageView.class);
    viewTranssPackageCustomerServiceImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType combines the lookup and the type check of the two calls above for
    // views that need no click listener.
    target.mefragment_refresh = Utils.findRequiredViewAsType(source, R.id.mefragment_refresh, "field 'mefragment_refresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.place_the_order, "field 'placeTheOrder' and method 'onViewClicked'");
    target.placeTheOrder = Utils.castView(view, R.id.place_the_order, "field 'placeTheOrder'", LinearLayout.class);
    viewPlaceTheOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.view_white_progrocess = Utils.findRequiredViewAsType(source, R.id.view_white_progrocess, "field 'view_white_progrocess'", LinearLayout.class);
    target.pack_statue_1_text = Utils.findRequiredViewAsType(source, R.id.pack_statue_1_text, "field 'pack_statue_1_text'", TextView.class);
    target.packStatue0 = Utils.findRequiredViewAsType(source, R.id.pack_statue_0, "field 'packStatue0'", LinearLayout.class);
    target.packStatue1 = Utils.findRequiredViewAsType(source, R.id.pack_statue_1, "field 'packStatue1'", LinearLayout.class);
    target.packStatue2 = Utils.findRequiredViewAsType(source, R.id.pack_statue_2, "field 'packStatue2'", LinearLayout.class);
    target.packStatue3 = Utils.findRequiredViewAsType(source, R.id.pack_statue_3, "field 'packStatue3'", LinearLayout.class);
    target.packStatue4 = Utils.findRequiredViewAsType(source, R.id.pack_statue_4, "field 'packStatue4'", LinearLayout.class);
    target.packStatue5 = Utils.findRequiredViewAsType(source, R.id.pack_statue_5, "field 'packStatue5'", LinearLayout.class);
    target.packStatue6 = Utils.findRequiredViewAsType(source, R.id.pack_statue_6, "field 'packStatue6'", LinearLayout.class);
    // The round views are indexed 0 to 6 like the packStatue layouts above. Each index has its own
    // id, field and unbind line, so adding a step means touching all three.
    target.packStatueRoundview0 = Utils.findRequiredViewAsType(source, R.id.pack_statue_roundview_0, "field 'packStatueRoundview0'", TextView.class);
    target.packStatueRoundview1 = Utils.findRequiredViewAsType(source, R.id.pack_statue_roundview_1, "field 'packStatueRoundview1'", TextView.class);
    target.packStatueRoundview2 = Utils.findRequiredViewAsType(source, R.id.pack_statue_roundview_2, "field 'packStatueRoundview2'", TextView.class);
    target.packStatueRoundview3 = Utils.findRequiredViewAsType(source, R.id.pack_statue_roundview_3, "field 'packStatueRoundview3'", TextView.class);
    target.packStatueRoundview4 = Utils.findRequiredViewAsType(source, R.id.pack_statue_roundview_4, "field 'packStatueRoundview4'", TextView.class);
    target.packStatueRoundview5 = Utils.findRequiredViewAsType(source, R.id.pack_statue_roundview_5, "field 'packStatueRoundview5'", TextView.class);
    target.packStatueRoundview6 = Utils.findRequiredViewAsType(source, R.id.pack_statue_roundview_6, "field 'packStatueRoundview6'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.layoutNineGridLayout = Utils.findRequiredViewAsType(source, R.id.layout_nine_grid, "field 'layoutNineGridLayout'", RecyclerView.class);
    target.checkedExpandGridiew = Utils.findRequiredViewAsType(source, R.id.checked_expand_grid_view, "field 'checkedExpandGridiew'", RecyclerView.class);
    target.checked_package_layout = Utils.findRequiredViewAsType(source, R.id.checked_package_layout, "field 'checked_package_layout'", LinearLayout.class);
    target.packageBriefLayout = Utils.findRequiredViewAsType(source, R.id.package_brief_layout, "field 'packageBriefLayout'", LinearLayout.class);
    target.packageProgressListview = Utils.findRequiredViewAsType(source, R.id.package_progress_listview, "field 'packageProgressListview'", ExpandListView.class);
    target.packageNoTextview = Utils.findRequiredViewAsType(source, R.id.package_no_textview, "field 'packageNoTextview'", TextView.class);
    target.enheng = Utils.findRequiredViewAsType(source, R.id.enheng, "field 'enheng'", TextView.class);
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.timeTextView, "field 'timeTextView'", TextView.class);
    target.packageOrderListview = Utils.findRequiredViewAsType(source, R.id.package_order_listview, "field 'packageOrderListview'", RecyclerView.class);
    target.country_text_view = Utils.findRequiredViewAsType(source, R.id.country_text_view, "field 'country_text_view'", TextView.class);
    target.package_count_text = Utils.findRequiredViewAsType(source, R.id.package_count_text, "field 'package_count_text'", TextView.class);
    target.cancel_layout = Utils.findRequiredViewAsType(source, R.id.cancel_layout, "field 'cancel_layout'", RelativeLayout.class);
    target.freight_title_text_view = Utils.findRequiredViewAsType(source, R.id.freight_title_text_view, "field 'freight_title_text_view'", TextView.class);
    target.freight_layout = Utils.findRequiredViewAsType(source, R.id.freight_layout, "field 'freight_layout'", LinearLayout.class);
    target.packageFreightListView = Utils.findRequiredViewAsType(source, R.id.package_freight_list_view, "field 'packageFreightListView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.confirm_button, "field 'confirmButton' and method 'onViewClicked'");
    target.confirmButton = Utils.castView(view, R.id.confirm_button, "field 'confirmButton'", ImageView.class);
    viewConfirmButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view and the copy and cancel views below are bound only for clicks: the activity gets
    // no field for them, and only the local view field remembers them.
    view = Utils.findRequiredView(source, R.id.expand_image_button, "method 'onViewClicked'");
    viewExpandImageButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.copyTextView, "method 'onViewClicked'");
    viewCopyTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    viewBtnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Reverses the constructor: first the activity's view fields, then the listeners on the clicked
   * views.
   */
  @Override
  public void unbind() {
    WorkOrderDetailsActivity target = this.target;
    // A second unbind, or unbind after a failed construction that left no Unbinder, hits this
    // check; the target is nulled on the next line, so a repeated call always throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity outlive its views without holding them.
    target.start_package_customer_service_image = null;
    target.transs_package_customer_service_image = null;
    target.mefragment_refresh = null;
    target.placeTheOrder = null;
    target.view_white_progrocess = null;
    target.pack_statue_1_text = null;
    target.packStatue0 = null;
    target.packStatue1 = null;
    target.packStatue2 = null;
    target.packStatue3 = null;
    target.packStatue4 = null;
    target.packStatue5 = null;
    target.packStatue6 = null;
    target.packStatueRoundview0 = null;
    target.packStatueRoundview1 = null;
    target.packStatueRoundview2 = null;
    target.packStatueRoundview3 = null;
    target.packStatueRoundview4 = null;
    target.packStatueRoundview5 = null;
    target.packStatueRoundview6 = null;
    target.tvHint = null;
    target.layoutNineGridLayout = null;
    target.checkedExpandGridiew = null;
    target.checked_package_layout = null;
    target.packageBriefLayout = null;
    target.packageProgressListview = null;
    target.packageNoTextview = null;
    target.enheng = null;
    target.timeTextView = null;
    target.packageOrderListview = null;
    target.country_text_view = null;
    target.package_count_text = null;
    target.cancel_layout = null;
    target.freight_title_text_view = null;
    target.freight_layout = null;
    target.packageFreightListView = null;
    target.confirmButton = null;

    // Each anonymous listener captures the activity as target. Clearing it removes the reference
    // from the view back to the activity, and the local field is then dropped too.
    viewStartPackageCustomerServiceImage.setOnClickListener(null);
    viewStartPackageCustomerServiceImage = null;
    viewTranssPackageCustomerServiceImage.setOnClickListener(null);
    viewTranssPackageCustomerServiceImage = null;
    viewPlaceTheOrder.setOnClickListener(null);
    viewPlaceTheOrder = null;
    viewConfirmButton.setOnClickListener(null);
    viewConfirmButton = null;
    viewExpandImageButton.setOnClickListener(null);
    viewExpandImageButton = null;
    viewCopyTextView.setOnClickListener(null);
    viewCopyTextView = null;
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
  }
}
