/*
 * Fills PkgDeclaredValueAdapter.RecyclerHolder's name and money text views from an inflated item
 * row, and clears them on unbind. Each lookup throws if its id is absent or the view is not a
 * TextView. Calling unbind twice throws IllegalStateException, since target is nulled on the first
 * call.
 */
package au.com.symevel.torvonex.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import au.com.symevel.torvonex.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PkgDeclaredValueAdapter$RecyclerHolder_ViewBinding implements Unbinder {
  private PkgDeclaredValueAdapter.RecyclerHolder target;

  @UiThread
  public PkgDeclaredValueAdapter$RecyclerHolder_ViewBinding(
      PkgDeclaredValueAdapter.RecyclerHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    PkgDeclaredValueAdapter.RecyclerHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvMoney = null;
  }
}
