/*
 * Wires each view field of a ProgressPkgAdapter.ViewHolder to the matching child of a row view,
 * and releases those references on request. The constructor looks up all six fields by id and
 * expected type. unbind first drops the link to the holder and then nulls each field, so a second
 * call throws instead of clearing again.
 */
package au.com.symevel.torvonex.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.widget.DashedLineView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ProgressPkgAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProgressPkgAdapter.ViewHolder target;

  /**
   * Each lookup throws an exception naming the field when the id is absent or the child has
   * another type, so the row layout passed as source must contain all six views with the listed
   * classes.
   */
  public ProgressPkgAdapter$ViewHolder_ViewBinding(ProgressPkgAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.stateImageView = Utils.findRequiredViewAsType(source, R.id.stateImageView, "field 'stateImageView'", ImageView.class);
    target.contentTextView = Utils.findRequiredViewAsType(source, R.id.contentTextView, "field 'contentTextView'", TextView.class);
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.timeTextView, "field 'timeTextView'", TextView.class);
    target.ex_click = Utils.findRequiredViewAsType(source, R.id.ex_click, "field 'ex_click'", TextView.class);
    target.ABCD = Utils.findRequiredViewAsType(source, R.id.ABCD, "field 'ABCD'", TextView.class);
    target.dashLineView = Utils.findRequiredViewAsType(source, R.id.dashLineView, "field 'dashLineView'", DashedLineView.class);
  }

  @Override
  public void unbind() {
    ProgressPkgAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stateImageView = null;
    target.contentTextView = null;
    target.timeTextView = null;
    target.ex_click = null;
    target.ABCD = null;
    target.dashLineView = null;
  }
}
