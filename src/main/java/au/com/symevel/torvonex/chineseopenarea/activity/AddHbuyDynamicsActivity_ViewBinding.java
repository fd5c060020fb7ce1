/*
 * Generated ButterKnife binding for AddHbuyDynamicsActivity. It fills the three view fields from
 * the layout and routes clicks on back_tv to onViewClicked through a debouncing listener. unbind
 * clears everything, and a second unbind call throws IllegalStateException.
 */
package au.com.symevel.torvonex.chineseopenarea.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.widget.ClearEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddHbuyDynamicsActivity_ViewBinding implements Unbinder {
  private AddHbuyDynamicsActivity target;

  /**
   * Kept so that unbind can detach the click listener from back_tv.
   */
  private View view7f09010b;

  public AddHbuyDynamicsActivity_ViewBinding(AddHbuyDynamicsActivity target) {
    // Binds against the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public AddHbuyDynamicsActivity_ViewBinding(final AddHbuyDynamicsActivity target, View source) {
    this.target = target;

    View view;
    target.postedMessage = Utils.findRequiredViewAsType(source, R.id.posted_message, "field 'postedMessage'", TextView.class);
    target.memberEdit = Utils.findRequiredViewAsType(source, R.id.member_edit, "field 'memberEdit'", ClearEditText.class);
    target.memberGridView = Utils.findRequiredViewAsType(source, R.id.member_gridView, "field 'memberGridView'", RecyclerView.class);
    // The description string appears in the error that findRequiredView raises when the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.back_tv, "method 'onViewClicked'");
    view7f09010b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddHbuyDynamicsActivity target = this.target;
    // Clearing target first makes any later unbind fail, instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.postedMessage = null;
    target.memberEdit = null;
    target.memberGridView = null;

    view7f09010b.setOnClickListener(null);
    view7f09010b = null;
  }
}
