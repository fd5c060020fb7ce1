/*
 * Attaches the four views of a head-nav row to OrderFragmentHeadNavAdapter.ViewHolder. The
 * constructor looks each one up by id in the inflated row and stores it in the holder's field.
 * unbind() clears those fields and detaches the holder, so calling it a second time throws.
 */
package au.com.symevel.torvonex.transportservices.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import au.com.symevel.torvonex.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OrderFragmentHeadNavAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderFragmentHeadNavAdapter.ViewHolder target;

  @UiThread
  public OrderFragmentHeadNavAdapter$ViewHolder_ViewBinding(OrderFragmentHeadNavAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has another type. The quoted
    // field name is used only in that error message.
    target.nav_head_tag = Utils.findRequiredViewAsType(source, R.id.nav_head_tag, "field 'nav_head_tag'", ImageView.class);
    target.homeHeadImage = Utils.findRequiredViewAsType(source, R.id.home_head_image, "field 'homeHeadImage'", ImageView.class);
    target.homeText = Utils.findRequiredViewAsType(source, R.id.home_text, "field 'homeText'", TextView.class);
    target.homeHeadNavLinear = Utils.findRequiredViewAsType(source, R.id.home_head_nav_linear, "field 'homeHeadNavLinear'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFragmentHeadNavAdapter.ViewHolder target = this.target;
    // The cleared target doubles as the "already unbound" flag, so only the first unbind call
    // succeeds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nav_head_tag = null;
    target.homeHeadImage = null;
    target.homeText = null;
    target.homeHeadNavLinear = null;
  }
}
