/*
 * Looks up the two subsampling image views of BigCargoActivity by id and stores them in its
 * fields, and unbind sets those fields back to null.
 */
package au.com.symevel.torvonex.transportservices.activity.packageui;

import android.view.View;

import au.com.symevel.torvonex.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvonex.library.view.helper.SubsamplingScaleImageViewDragClose;

public class BigCargoActivity_ViewBinding implements Unbinder {
  private BigCargoActivity target;

  public BigCargoActivity_ViewBinding(BigCargoActivity target) {
    // With no view given, it searches the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public BigCargoActivity_ViewBinding(BigCargoActivity target, View source) {
    this.target = target;

    // The lookup fails with the field name in its message if the id is missing or the view has
    // another type, so a layout change breaks at bind time.
    target.sumemessage = Utils.findRequiredViewAsType(source, R.id.sumemessage, "field 'sumemessage'", SubsamplingScaleImageViewDragClose.class);
    target.sumemessageCh = Utils.findRequiredViewAsType(source, R.id.image1, "field 'sumemessageCh'", SubsamplingScaleImageViewDragClose.class);
  }

  @Override
  public void unbind() {
    BigCargoActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sumemessage = null;
    target.sumemessageCh = null;
  }
}
