/*
 * Wires the nine view fields of DaifuOrderPreviewNewAdapter.ViewHolder to their views in an
 * inflated row, and clears them again on unbind. The constructor looks up each required view by id
 * in the source view and casts it to the field's type. unbind nulls every field and drops the
 * target, so it can succeed only once per binding.
 */
package au.com.symevel.torvonex.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DaifuOrderPreviewNewAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills. unbind sets it to null, and that null is how a second
   * unbind is detected.
   */
  private DaifuOrderPreviewNewAdapter.ViewHolder target;

  @UiThread
  public DaifuOrderPreviewNewAdapter$ViewHolder_ViewBinding(
      DaifuOrderPreviewNewAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class. The quoted field name is used in that error message.
    target.noTextView = Utils.findRequiredViewAsType(source, R.id.noTextView, "field 'noTextView'", TextView.class);
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.timeTextView, "field 'timeTextView'", TextView.class);
    target.detailTextView = Utils.findRequiredViewAsType(source, R.id.detailTextView, "field 'detailTextView'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", LinearLayout.class);
    // The content area is a nested RecyclerView, which the adapter fills with its own item adapter
    // on every bind.
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RecyclerView.class);
    target.orderTextView = Utils.findRequiredViewAsType(source, R.id.orderTextView, "field 'orderTextView'", TextView.class);
    target.totalTextView = Utils.findRequiredViewAsType(source, R.id.totalTextView, "field 'totalTextView'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.totalRelativeLayout = Utils.findRequiredViewAsType(source, R.id.totalRelativeLayout, "field 'totalRelativeLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DaifuOrderPreviewNewAdapter.ViewHolder target = this.target;
    // A second call to unbind throws here instead of nulling an already cleared holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the holder's references to the row views.
    target.noTextView = null;
    target.timeTextView = null;
    target.detailTextView = null;
    target.titleLayout = null;
    target.rlContent = null;
    target.orderTextView = null;
    target.totalTextView = null;
    target.tvTotalPrice = null;
    target.totalRelativeLayout = null;
  }
}
