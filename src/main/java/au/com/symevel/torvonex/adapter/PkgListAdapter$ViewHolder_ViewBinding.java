/*
 * Binds the five views of a package-list row into the fields of PkgListAdapter.ViewHolder, and
 * clears them again. The constructor fills the fields from one inflated row, and unbind may be
 * called only once after that.
 */
package au.com.symevel.torvonex.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.com.symevel.torvonex.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PkgListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PkgListAdapter.ViewHolder target;

  /**
   * Each lookup finds the view by id under source and casts it to the given type; a missing or
   * mistyped view makes ButterKnife throw, with the quoted field name in its message.
   */
  public PkgListAdapter$ViewHolder_ViewBinding(PkgListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.expressImageView = Utils.findRequiredViewAsType(source, R.id.expressImageView, "field 'expressImageView'", ImageView.class);
    target.contentTextView = Utils.findRequiredViewAsType(source, R.id.contentTextView, "field 'contentTextView'", TextView.class);
    target.noTextView = Utils.findRequiredViewAsType(source, R.id.noTextView, "field 'noTextView'", TextView.class);
    target.priceTextView = Utils.findRequiredViewAsType(source, R.id.priceTextView, "field 'priceTextView'", TextView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PkgListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind hits the null check above and throws, rather
    // than nulling the fields again.
    this.target = null;

    target.expressImageView = null;
    target.contentTextView = null;
    target.noTextView = null;
    target.priceTextView = null;
    target.llRoot = null;
  }
}
