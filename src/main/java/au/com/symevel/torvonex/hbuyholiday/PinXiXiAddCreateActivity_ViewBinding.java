/*
 * Wires PinXiXiAddCreateActivity's annotated fields to views in its layout and routes clicks to
 * its onViewClicked. The constructor looks up every required view, failing with the quoted field
 * description if one is missing. It keeps the five clickable views so that unbind can detach their
 * listeners. unbind reverses all of this and may run only once; a second call throws.
 */
package au.com.symevel.torvonex.hbuyholiday;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.widget.CircleImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PinXiXiAddCreateActivity_ViewBinding implements Unbinder {
  private PinXiXiAddCreateActivity target;

  /**
   * Clickable views are kept here apart from the target's fields because unbind nulls those fields
   * before it removes the listeners.
   */
  private View ivBackView;

  private View myPinxixiListView;

  private View pinUploadPicView;

  private View pinPicLookView;

  private View pinCreatOederView;

  @UiThread
  public PinXiXiAddCreateActivity_ViewBinding(PinXiXiAddCreateActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PinXiXiAddCreateActivity_ViewBinding(final PinXiXiAddCreateActivity target, View source) {
    this.target = target;

    View view;
    target.title_tab = Utils.findRequiredViewAsType(source, R.id.title_tab, "field 'title_tab'", RelativeLayout.class);
    // Found as a plain View first and then cast, so the same reference both fills the field and
    // receives a listener.
    view = Utils.findRequiredView(source, com.jess.arms.R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, com.jess.arms.R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops rapid repeat taps; every clickable view forwards to the single
    // onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_pinxixi_list, "field 'myPinxixiList' and method 'onViewClicked'");
    target.myPinxixiList = Utils.castView(view, R.id.my_pinxixi_list, "field 'myPinxixiList'", TextView.class);
    myPinxixiListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pinAvator = Utils.findRequiredViewAsType(source, R.id.pin_avator, "field 'pinAvator'", CircleImageView.class);
    target.pinKuaidi = Utils.findRequiredViewAsType(source, R.id.pin_kuaidi, "field 'pinKuaidi'", TextView.class);
    target.pinKuaidiNumber = Utils.findRequiredViewAsType(source, R.id.pin_kuaidi_number, "field 'pinKuaidiNumber'", TextView.class);
    target.pinPackageStatus = Utils.findRequiredViewAsType(source, R.id.pin_package_status, "field 'pinPackageStatus'", TextView.class);
    target.pinGoodsPrice = Utils.findRequiredViewAsType(source, R.id.pin_goods_price, "field 'pinGoodsPrice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.pin_upload_pic, "field 'pinUploadPic' and method 'onViewClicked'");
    target.pinUploadPic = Utils.castView(view, R.id.pin_upload_pic, "field 'pinUploadPic'", LinearLayout.class);
    pinUploadPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pin_pic_look, "field 'pinPicLook' and method 'onViewClicked'");
    target.pinPicLook = Utils.castView(view, R.id.pin_pic_look, "field 'pinPicLook'", ImageView.class);
    pinPicLookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pin_creat_oeder, "field 'pinCreatOeder' and method 'onViewClicked'");
    target.pinCreatOeder = Utils.castView(view, R.id.pin_creat_oeder, "field 'pinCreatOeder'", TextView.class);
    pinCreatOederView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The change-photo label is bound only so its visibility can change, and it gets no listener
    // here.
    target.pinChangePic = Utils.findRequiredViewAsType(source, R.id.pin_change_pic, "field 'pinChangePic'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PinXiXiAddCreateActivity target = this.target;
    // target is nulled right after this check, so any later call fails here instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tab = null;
    target.ivBack = null;
    target.myPinxixiList = null;
    target.pinAvator = null;
    target.pinKuaidi = null;
    target.pinKuaidiNumber = null;
    target.pinPackageStatus = null;
    target.pinGoodsPrice = null;
    target.pinUploadPic = null;
    target.pinPicLook = null;
    target.pinCreatOeder = null;
    target.pinChangePic = null;

    // Removing the listeners stops the views from keeping a path back to the activity through the
    // forwarding callbacks.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    myPinxixiListView.setOnClickListener(null);
    myPinxixiListView = null;
    pinUploadPicView.setOnClickListener(null);
    pinUploadPicView = null;
    pinPicLookView.setOnClickListener(null);
    pinPicLookView = null;
    pinCreatOederView.setOnClickListener(null);
    pinCreatOederView = null;
  }
}
