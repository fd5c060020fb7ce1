/*
 * Looks up the name, number and unit price input fields and the delete icon of one declared-value
 * row by id, and stores them in the holder's fields. unbind() clears those fields again.
 */
package au.com.symevel.torvonex.adapter;

import android.view.View;
import android.widget.ImageView;

import au.com.symevel.torvonex.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;

public class DeclaredValueItemAdapter$RecyclerHolder_ViewBinding implements Unbinder {
  private DeclaredValueItemAdapter.RecyclerHolder target;

  public DeclaredValueItemAdapter$RecyclerHolder_ViewBinding(
      DeclaredValueItemAdapter.RecyclerHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view is not of the given
    // class; the quoted field name appears in that error.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextInputEditText.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextInputEditText.class);
    target.tvUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_unit_price, "field 'tvUnitPrice'", TextInputEditText.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
  }

  @Override
  public void unbind() {
    DeclaredValueItemAdapter.RecyclerHolder target = this.target;
    // A second unbind() call fails here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvNum = null;
    target.tvUnitPrice = null;
    target.ivDelete = null;
  }
}
