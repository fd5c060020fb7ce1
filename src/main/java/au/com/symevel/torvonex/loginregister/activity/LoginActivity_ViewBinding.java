/*
 * Connects LoginActivity's annotated fields to views found under a given root view and sends taps
 * on the two tab labels to onViewClicked. The one-argument constructor uses the window's decor
 * view as that root. unbind reverses the binding by nulling the activity's fields and detaching
 * the click listeners. It may be called only once.
 */
package au.com.symevel.torvonex.loginregister.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import au.com.symevel.torvonex.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind clears it, and that is how a second unbind call is detected.
   */
  private LoginActivity target;

  /**
   * Kept so that unbind can detach this view's click listener.
   */
  private View tvLoginView;

  private View tvToRegisterView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if an id is missing from the layout or the view has a different
    // type, so all five ids must exist in the bound layout.
    target.civImg = Utils.findRequiredViewAsType(source, R.id.civ_img, "field 'civImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    // The debouncing listener ignores repeated taps that arrive in quick succession, so a fast
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_register, "field 'tvToRegister' and method 'onViewClicked'");
    target.tvToRegister = Utils.castView(view, R.id.tv_to_register, "field 'tvToRegister'", TextView.class);
    tvToRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.select = Utils.findRequiredViewAsType(source, R.id.select, "field 'select'", LinearLayout.class);
    target.loginRegis = Utils.findRequiredViewAsType(source, R.id.Login_Regis, "field 'loginRegis'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // After this, the activity's view fields are null, so the activity must not touch them once
    // unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civImg = null;
    target.tvLogin = null;
    target.tvToRegister = null;
    target.select = null;
    target.loginRegis = null;

    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvToRegisterView.setOnClickListener(null);
    tvToRegisterView = null;
  }
}
