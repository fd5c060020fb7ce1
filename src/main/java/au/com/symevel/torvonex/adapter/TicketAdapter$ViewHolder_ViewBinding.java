/*
 * Looks up the fifteen views of a ticket list item by id and stores them in a
 * TicketAdapter.ViewHolder, then clears them all on unbind. Fourteen are TextViews and one,
 * mLlXiaoji, is a LinearLayout; each lookup is given its expected class. The stored target marks
 * whether the bindings are live: unbind copies it, nulls it, then nulls every field, so a repeated
 * call throws.
 */
package au.com.symevel.torvonex.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.com.symevel.torvonex.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TicketAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TicketAdapter.ViewHolder target;

  public TicketAdapter$ViewHolder_ViewBinding(TicketAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup names its field in the description string, so an id missing from the layout is
    // reported with the field that could not be bound.
    target.noTextView = Utils.findRequiredViewAsType(source, R.id.noTextView, "field 'noTextView'", TextView.class);
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.timeTextView, "field 'timeTextView'", TextView.class);
    target.detailTextView = Utils.findRequiredViewAsType(source, R.id.detailTextView, "field 'detailTextView'", TextView.class);
    target.expressTextView = Utils.findRequiredViewAsType(source, R.id.expressTextView, "field 'expressTextView'", TextView.class);
    target.volumeTextView = Utils.findRequiredViewAsType(source, R.id.volumeTextView, "field 'volumeTextView'", TextView.class);
    target.kgTextView = Utils.findRequiredViewAsType(source, R.id.kgTextView, "field 'kgTextView'", TextView.class);
    target.priceTextView = Utils.findRequiredViewAsType(source, R.id.priceTextView, "field 'priceTextView'", TextView.class);
    target.freightTextView = Utils.findRequiredViewAsType(source, R.id.freightTextView, "field 'freightTextView'", TextView.class);
    target.orderTextView = Utils.findRequiredViewAsType(source, R.id.orderTextView, "field 'orderTextView'", TextView.class);
    target.totalTextView = Utils.findRequiredViewAsType(source, R.id.totalTextView, "field 'totalTextView'", TextView.class);
    target.mTv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'mTv1'", TextView.class);
    target.mTv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'mTv2'", TextView.class);
    target.mTvDaofu = Utils.findRequiredViewAsType(source, R.id.tv_daofu, "field 'mTvDaofu'", TextView.class);
    // This is the only lookup that is not a TextView; ll_xiaoji in the layout must be a
    // LinearLayout or the type check fails.
    target.mLlXiaoji = Utils.findRequiredViewAsType(source, R.id.ll_xiaoji, "field 'mLlXiaoji'", LinearLayout.class);
    target.mTv0 = Utils.findRequiredViewAsType(source, R.id.tv_0, "field 'mTv0'", TextView.class);
  }

  @Override
  public void unbind() {
    TicketAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the holder keeps no view references
    // after unbinding.
    target.noTextView = null;
    target.timeTextView = null;
    target.detailTextView = null;
    target.expressTextView = null;
    target.volumeTextView = null;
    target.kgTextView = null;
    target.priceTextView = null;
    target.freightTextView = null;
    target.orderTextView = null;
    target.totalTextView = null;
    target.mTv1 = null;
    target.mTv2 = null;
    target.mTvDaofu = null;
    target.mLlXiaoji = null;
    target.mTv0 = null;
  }
}
