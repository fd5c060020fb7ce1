/*
 * Assigns the eight view fields of DaifuPreviewAdapter.ViewHolder from an inflated row and clears
 * them on unbind. Each lookup by id must find a view of the field's declared type. unbind can run
 * only once, after which the holder keeps no view references.
 */
package au.com.symevel.torvonex.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import au.com.symevel.torvonex.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DaifuPreviewAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value marks the binding as already released.
   */
  private DaifuPreviewAdapter.ViewHolder target;

  @UiThread
  public DaifuPreviewAdapter$ViewHolder_ViewBinding(DaifuPreviewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", LinearLayout.class);
    target.noTextView = Utils.findRequiredViewAsType(source, R.id.noTextView, "field 'noTextView'", TextView.class);
    target.detailTextView = Utils.findRequiredViewAsType(source, R.id.detailTextView, "field 'detailTextView'", TextView.class);
    target.userTextView = Utils.findRequiredViewAsType(source, R.id.userTextView, "field 'userTextView'", TextView.class);
    target.priceTextView = Utils.findRequiredViewAsType(source, R.id.priceTextView, "field 'priceTextView'", TextView.class);
    target.totalTextView = Utils.findRequiredViewAsType(source, R.id.totalTextView, "field 'totalTextView'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    // Here the total block is looked up as a RelativeLayout, while the RecyclerView adapter's
    // holder binds the same id as a LinearLayout. The cast throws if this row layout uses another
    // type.
    target.totalRelativeLayout = Utils.findRequiredViewAsType(source, R.id.totalRelativeLayout, "field 'totalRelativeLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DaifuPreviewAdapter.ViewHolder target = this.target;
    // A second unbind throws rather than running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLayout = null;
    target.noTextView = null;
    target.detailTextView = null;
    target.userTextView = null;
    target.priceTextView = null;
    target.totalTextView = null;
    target.tvTotalPrice = null;
    target.totalRelativeLayout = null;
  }
}
