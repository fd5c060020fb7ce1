/*
 * Connects AddPkgTransActivity's three buttons to its onViewClicked handler and later disconnects
 * them. The constructor finds each required view by id under the source view, keeps it in a field,
 * and gives it a debouncing listener that forwards the clicked view. unbind reverses this and may
 * run only once per binding.
 */
package au.com.symevel.torvonex.transportservices.activity.packageui;

import android.view.View;

import au.com.symevel.torvonex.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddPkgTransActivity_ViewBinding implements Unbinder {
  private AddPkgTransActivity target;

  private View view2131299584;

  private View view2131299100;

  private View view2131299380;

  public AddPkgTransActivity_ViewBinding(AddPkgTransActivity target) {
    // Uses the window decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AddPkgTransActivity_ViewBinding(final AddPkgTransActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from the source view; the text names the method in that error.
    view = Utils.findRequiredView(source, R.id.tv_warehouse_address, "method 'onViewClicked'");
    view2131299584 = view;
    // The debouncing listener ignores a click that comes while an earlier click is still being
    // handled, so rapid taps start one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_parcel, "method 'onViewClicked'");
    view2131299100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    view2131299380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A null target marks a binding already cleared, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener drops the anonymous listener and its captured activity, and nulling
    // the field frees the view.
    view2131299584.setOnClickListener(null);
    view2131299584 = null;
    view2131299100.setOnClickListener(null);
    view2131299100 = null;
    view2131299380.setOnClickListener(null);
    view2131299380 = null;
  }
}
