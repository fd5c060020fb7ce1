/*
 * Binds the seven annotated fields of TechnologySupportActivity to views in its layout and clears
 * them again on unbind. No click handlers are attached here, because that activity registers its
 * own listeners in onCreate. As a result, unbind only nulls the fields.
 */
package au.com.symevel.torvonex.hbuyholiday;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.widget.supermeview.SumeFitImage;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TechnologySupportActivity_ViewBinding implements Unbinder {
  private TechnologySupportActivity target;

  @UiThread
  public TechnologySupportActivity_ViewBinding(TechnologySupportActivity target) {
    // Searches from the window's decor view, so the layout must already be set; a missing id
    // throws with the quoted field description.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TechnologySupportActivity_ViewBinding(TechnologySupportActivity target, View source) {
    this.target = target;

    target.closeActivity = Utils.findRequiredViewAsType(source, R.id.close_activity, "field 'closeActivity'", ImageView.class);
    target.techSupportChat = Utils.findRequiredViewAsType(source, R.id.tech_support_chat, "field 'techSupportChat'", SumeFitImage.class);
    // Declared as a plain View, so it is found without a cast or type check.
    target.statueView = Utils.findRequiredView(source, R.id.statue_view, "field 'statueView'");
    target.techSupportWechat = Utils.findRequiredViewAsType(source, R.id.tech_support_wechat, "field 'techSupportWechat'", SumeFitImage.class);
    target.techSupportRelayout = Utils.findRequiredViewAsType(source, R.id.tech_support_relayout, "field 'techSupportRelayout'", RelativeLayout.class);
    target.techSupportImage = Utils.findRequiredViewAsType(source, R.id.tech_support_image, "field 'techSupportImage'", SumeFitImage.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TechnologySupportActivity target = this.target;
    // A second unbind throws because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeActivity = null;
    target.techSupportChat = null;
    target.statueView = null;
    target.techSupportWechat = null;
    target.techSupportRelayout = null;
    target.techSupportImage = null;
    target.imageView = null;
  }
}
