/*
 * Connects EditPictureActivity's fields to views in its layout and sends finish-button clicks to
 * onViewClicked through a debouncing listener. unbind clears those fields and detaches the
 * listener.
 */
package au.com.symevel.torvonex.renthouse.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EditPictureActivity_ViewBinding implements Unbinder {
  private EditPictureActivity target;

  private View carryOutView;

  public EditPictureActivity_ViewBinding(EditPictureActivity target) {
    // Uses the window's decor view as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  public EditPictureActivity_ViewBinding(final EditPictureActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails, quoting the given description, when the id is not in the layout.
    view = Utils.findRequiredView(source, R.id.bt_carry_out, "field 'btCarryOut' and method 'onViewClicked'");
    target.btCarryOut = Utils.castView(view, R.id.bt_carry_out, "field 'btCarryOut'", Button.class);
    // Kept so unbind can detach the click listener later.
    carryOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.memberGridView = Utils.findRequiredViewAsType(source, R.id.member_gridView, "field 'memberGridView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EditPictureActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btCarryOut = null;
    target.ivCover = null;
    target.memberGridView = null;

    carryOutView.setOnClickListener(null);
    carryOutView = null;
  }
}
