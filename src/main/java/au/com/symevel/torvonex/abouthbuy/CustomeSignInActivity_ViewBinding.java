/*
 * Binds CustomeSignInActivity's views and click handlers from its layout. The constructor looks up
 * each required view by id, which fails if it is missing or of the wrong type, and stores it in
 * the activity's fields. For the sign-in, both tab and back views it also attaches a debouncing
 * listener that forwards to onViewClicked. It keeps those four clickable views so that unbind can
 * detach their listeners after clearing every field.
 */
package au.com.symevel.torvonex.abouthbuy;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CustomeSignInActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private CustomeSignInActivity target;

  /**
   * Held only so unbind can remove the listener attached here.
   */
  private View signInClickable;

  private View todaySignClickable;

  private View continuousSignClickable;

  private View baseBackBtnClickable;

  @UiThread
  public CustomeSignInActivity_ViewBinding(CustomeSignInActivity target) {
    // Uses the window's decor view as the root for all id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomeSignInActivity_ViewBinding(final CustomeSignInActivity target, View source) {
    this.target = target;

    // findRequiredView throws with the quoted field description in its message when the id is
    // absent from the layout.
    target.statueView = Utils.findRequiredView(source, R.id.statue_view, "field 'statueView'");
    View view;
    // Views that carry both a field and a click handler are fetched as a plain View first, then
    // cast into the field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.Sign_In, "field 'SignIn' and method 'onViewClicked'");
    target.SignIn = Utils.castView(view, R.id.Sign_In, "field 'SignIn'", TextView.class);
    signInClickable = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType combines the lookup and the type check in one call for views without
    // a click handler.
    target.userSignTime = Utils.findRequiredViewAsType(source, R.id.user_sign_time, "field 'userSignTime'", TextView.class);
    target.ivIcon1 = Utils.findRequiredViewAsType(source, R.id.iv_icon1, "field 'ivIcon1'", ImageView.class);
    target.ivIcon2 = Utils.findRequiredViewAsType(source, R.id.iv_icon2, "field 'ivIcon2'", ImageView.class);
    target.ivIcon3 = Utils.findRequiredViewAsType(source, R.id.iv_icon3, "field 'ivIcon3'", ImageView.class);
    target.ivIcon4 = Utils.findRequiredViewAsType(source, R.id.iv_icon4, "field 'ivIcon4'", ImageView.class);
    target.ivIcon5 = Utils.findRequiredViewAsType(source, R.id.iv_icon5, "field 'ivIcon5'", ImageView.class);
    target.ivIcon6 = Utils.findRequiredViewAsType(source, R.id.iv_icon6, "field 'ivIcon6'", ImageView.class);
    target.ivIcon7 = Utils.findRequiredViewAsType(source, R.id.iv_icon7, "field 'ivIcon7'", ImageView.class);
    target.tvIcon1 = Utils.findRequiredViewAsType(source, R.id.tv_icon1, "field 'tvIcon1'", TextView.class);
    target.tvIcon2 = Utils.findRequiredViewAsType(source, R.id.tv_icon2, "field 'tvIcon2'", TextView.class);
    target.tvIcon3 = Utils.findRequiredViewAsType(source, R.id.tv_icon3, "field 'tvIcon3'", TextView.class);
    target.tvIcon4 = Utils.findRequiredViewAsType(source, R.id.tv_icon4, "field 'tvIcon4'", TextView.class);
    target.tvIcon5 = Utils.findRequiredViewAsType(source, R.id.tv_icon5, "field 'tvIcon5'", TextView.class);
    target.tvIcon6 = Utils.findRequiredViewAsType(source, R.id.tv_icon6, "field 'tvIcon6'", TextView.class);
    target.tvIcon7 = Utils.findRequiredViewAsType(source, R.id.tv_icon7, "field 'tvIcon7'", TextView.class);
    view = Utils.findRequiredView(source, R.id.today_sign, "field 'todaySign' and method 'onViewClicked'");
    target.todaySign = Utils.castView(view, R.id.today_sign, "field 'todaySign'", TextView.class);
    todaySignClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.continuous_sign, "field 'continuousSign' and method 'onViewClicked'");
    target.continuousSign = Utils.castView(view, R.id.continuous_sign, "field 'continuousSign'", TextView.class);
    continuousSignClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.changViewSignIn = Utils.findRequiredViewAsType(source, R.id.chang_view_sign_in, "field 'changViewSignIn'", ViewSwitcher.class);
    target.signInRecycler = Utils.findRequiredViewAsType(source, R.id.Sign_In_Recycler, "field 'signInRecycler'", RecyclerView.class);
    target.signInRecycler2 = Utils.findRequiredViewAsType(source, R.id.Sign_In_Recycler2, "field 'signInRecycler2'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.base_back_btn, "field 'baseBackBtn' and method 'onViewClicked'");
    target.baseBackBtn = Utils.castView(view, R.id.base_back_btn, "field 'baseBackBtn'", ImageView.class);
    baseBackBtnClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Can run only once: a second call finds target null and throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    CustomeSignInActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears each bound field so the activity no longer holds the views after unbinding.
    target.statueView = null;
    target.SignIn = null;
    target.userSignTime = null;
    target.ivIcon1 = null;
    target.ivIcon2 = null;
    target.ivIcon3 = null;
    target.ivIcon4 = null;
    target.ivIcon5 = null;
    target.ivIcon6 = null;
    target.ivIcon7 = null;
    target.tvIcon1 = null;
    target.tvIcon2 = null;
    target.tvIcon3 = null;
    target.tvIcon4 = null;
    target.tvIcon5 = null;
    target.tvIcon6 = null;
    target.tvIcon7 = null;
    target.todaySign = null;
    target.continuousSign = null;
    target.changViewSignIn = null;
    target.signInRecycler = null;
    target.signInRecycler2 = null;
    target.baseBackBtn = null;

    // Removing the listeners releases the anonymous classes, which hold a reference to the
    // activity.
    signInClickable.setOnClickListener(null);
    signInClickable = null;
    todaySignClickable.setOnClickListener(null);
    todaySignClickable = null;
    continuousSignClickable.setOnClickListener(null);
    continuousSignClickable = null;
    baseBackBtnClickable.setOnClickListener(null);
    baseBackBtnClickable = null;
  }
}
