/*
 * Binds the listing form's views onto the ListingReleaseActivity fields and routes clicks on its
 * selectors, date row, map icon and submit button into the activity. The constructor looks up each
 * view by id, casts it to the field's declared type and, for clickable views, attaches a listener
 * that forwards the clicked view to target.onViewClicked. Views that get a listener are also kept
 * in this object's own fields so that unbind can detach them later. unbind must come after the
 * constructor and may run only once, because it clears every field it set and every listener it
 * attached.
 */
package au.com.symevel.torvonex.renthouse.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.widget.NOScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Holds the bound activity plus every view that received a click listener; the activity's own
 * fields hold the typed references.
 */
public class ListingReleaseActivity_ViewBinding implements Unbinder {
  private ListingReleaseActivity target;

  /**
   * Each of these View fields exists only so unbind can reach the same view again and set its
   * click listener back to null.
   */
  private View ivBackView;

  private View ivIconView;

  private View tvSelectRentalMethodView;

  private View tvSelectTypeOfListingView;

  private View llStwRootView;

  private View tvSelectAddressView;

  private View btCommitView;

  private View llDateView;

  private View ivMapView;

  /**
   * Uses the window's decor view as the search root, so every id below must be present somewhere
   * in the activity's inflated content.
   */
  public ListingReleaseActivity_ViewBinding(ListingReleaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A required lookup throws IllegalStateException, naming the field or method in its message,
   * when the id is absent, and castView throws when the view is not of the requested class, so the
   * layout and these types must change together.
   */
  public ListingReleaseActivity_ViewBinding(final ListingReleaseActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // This id is taken from the com.jess.arms R class rather than the app's, so the back arrow
    // comes from that library's resources.
    view = Utils.findRequiredView(source, com.jess.arms.R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, com.jess.arms.R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, which keeps a double tap from running onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view here calls the same method with the clicked view, so the activity
        // must branch on that view's id to tell the actions apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_icon, "field 'ivIcon' and method 'onViewClicked'");
    target.ivIcon = Utils.castView(view, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    ivIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that are only read or filled in, with no click action, are fetched and cast in one
    // call and get no stored copy here.
    target.tvEditHint = Utils.findRequiredViewAsType(source, R.id.tv_edit_hint, "field 'tvEditHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_rental_method, "field 'tvSelectRentalMethod' and method 'onViewClicked'");
    target.tvSelectRentalMethod = Utils.castView(view, R.id.tv_select_rental_method, "field 'tvSelectRentalMethod'", TextView.class);
    tvSelectRentalMethodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_select_type_of_listing, "field 'tvSelectTypeOfListing' and method 'onViewClicked'");
    target.tvSelectTypeOfListing = Utils.castView(view, R.id.tv_select_type_of_listing, "field 'tvSelectTypeOfListing'", TextView.class);
    tvSelectTypeOfListingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three text views get no listener of their own; taps are caught by the enclosing row
    // bound just below.
    target.tvShi = Utils.findRequiredViewAsType(source, R.id.tv_shi, "field 'tvShi'", TextView.class);
    target.tvTing = Utils.findRequiredViewAsType(source, R.id.tv_ting, "field 'tvTing'", TextView.class);
    target.tvWei = Utils.findRequiredViewAsType(source, R.id.tv_wei, "field 'tvWei'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_stw_root, "field 'llStwRoot' and method 'onViewClicked'");
    target.llStwRoot = Utils.castView(view, R.id.ll_stw_root, "field 'llStwRoot'", LinearLayout.class);
    llStwRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etArea = Utils.findRequiredViewAsType(source, R.id.et_area, "field 'etArea'", EditText.class);
    target.etRent = Utils.findRequiredViewAsType(source, R.id.et_rent, "field 'etRent'", EditText.class);
    target.etUtilityFee = Utils.findRequiredViewAsType(source, R.id.et_utility_fee, "field 'etUtilityFee'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_select_address, "field 'tvSelectAddress' and method 'onViewClicked'");
    target.tvSelectAddress = Utils.castView(view, R.id.tv_select_address, "field 'tvSelectAddress'", TextView.class);
    tvSelectAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.nsType = Utils.findRequiredViewAsType(source, R.id.ns_type, "field 'nsType'", NOScrollView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etIphone = Utils.findRequiredViewAsType(source, R.id.et_iphone, "field 'etIphone'", EditText.class);
    target.etWechat = Utils.findRequiredViewAsType(source, R.id.et_wechat, "field 'etWechat'", EditText.class);
    target.etZip = Utils.findRequiredViewAsType(source, R.id.et_zip, "field 'etZip'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_commit, "field 'btCommit' and method 'onViewClicked'");
    target.btCommit = Utils.castView(view, R.id.bt_commit, "field 'btCommit'", Button.class);
    btCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSelectedDate = Utils.findRequiredViewAsType(source, R.id.tv_selected_date, "field 'tvSelectedDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_date, "field 'llDate' and method 'onViewClicked'");
    target.llDate = Utils.castView(view, R.id.ll_date, "field 'llDate'", LinearLayout.class);
    llDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The map icon is wired only for clicks, with no activity field, so it is the only listened-to
    // view that unbind does not clear on the activity.
    view = Utils.findRequiredView(source, R.id.iv_map, "method 'onViewClicked'");
    ivMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ListingReleaseActivity target = this.target;
    // Clearing this.target before anything else means a second unbind call fails on the null check
    // instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the views be collected once the activity drops its
    // layout.
    target.tvTitle = null;
    target.ivBack = null;
    target.ivIcon = null;
    target.tvEditHint = null;
    target.tvSelectRentalMethod = null;
    target.etTitle = null;
    target.tvSelectTypeOfListing = null;
    target.tvShi = null;
    target.tvTing = null;
    target.tvWei = null;
    target.llStwRoot = null;
    target.etArea = null;
    target.etRent = null;
    target.etUtilityFee = null;
    target.tvSelectAddress = null;
    target.tvAddress = null;
    target.nsType = null;
    target.etContent = null;
    target.etName = null;
    target.etIphone = null;
    target.etWechat = null;
    target.etZip = null;
    target.btCommit = null;
    target.tvSelectedDate = null;
    target.llDate = null;

    // Removing each listener also drops the anonymous listener's reference to the activity, which
    // it captured in the constructor.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivIconView.setOnClickListener(null);
    ivIconView = null;
    tvSelectRentalMethodView.setOnClickListener(null);
    tvSelectRentalMethodView = null;
    tvSelectTypeOfListingView.setOnClickListener(null);
    tvSelectTypeOfListingView = null;
    llStwRootView.setOnClickListener(null);
    llStwRootView = null;
    tvSelectAddressView.setOnClickListener(null);
    tvSelectAddressView = null;
    btCommitView.setOnClickListener(null);
    btCommitView = null;
    llDateView.setOnClickListener(null);
    llDateView = null;
    ivMapView.setOnClickListener(null);
    ivMapView = null;
  }
}
