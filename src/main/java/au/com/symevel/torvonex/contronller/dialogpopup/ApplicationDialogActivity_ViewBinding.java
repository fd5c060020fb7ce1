/*
 * Connects ApplicationDialogActivity's four TextView fields to views in its layout and routes
 * clicks on the cancel and confirm views to onViewClicked. The one-argument constructor searches
 * the activity's decor view, so it must run after setContentView. unbind reverses the work: it
 * nulls the target's fields and detaches both click listeners, and it may be called only once.
 */
package au.com.symevel.torvonex.contronller.dialogpopup;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import au.com.symevel.torvonex.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ApplicationDialogActivity_ViewBinding implements Unbinder {
  private ApplicationDialogActivity target;

  /**
   * These are kept so unbind can still remove the listeners after the target's fields are nulled.
   */
  private View cancleChooseView;
  private View comfirmChooseView;

  @UiThread
  public ApplicationDialogActivity_ViewBinding(ApplicationDialogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplicationDialogActivity_ViewBinding(final ApplicationDialogActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not a TextView, so a layout
    // change that drops one of these ids fails at bind time.
    target.mDiologTitle = Utils.findRequiredViewAsType(source, R.id.diolog_title, "field 'mDiologTitle'", TextView.class);
    target.mDiologContont = Utils.findRequiredViewAsType(source, R.id.diolog_contont, "field 'mDiologContont'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancle_choose, "field 'mCancleChoose' and method 'onViewClicked'");
    target.mCancleChoose = Utils.castView(view, R.id.cancle_choose, "field 'mCancleChoose'", TextView.class);
    cancleChooseView = view;
    // DebouncingOnClickListener forwards the click to doClick and filters rapid repeat clicks, so
    // a double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comfirm_choose, "field 'mComfirmChoose' and method 'onViewClicked'");
    target.mComfirmChoose = Utils.castView(view, R.id.comfirm_choose, "field 'mComfirmChoose'", TextView.class);
    comfirmChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplicationDialogActivity target = this.target;
    // A second unbind call throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDiologTitle = null;
    target.mDiologContont = null;
    target.mCancleChoose = null;
    target.mComfirmChoose = null;

    cancleChooseView.setOnClickListener(null);
    cancleChooseView = null;
    comfirmChooseView.setOnClickListener(null);
    comfirmChooseView = null;
  }
}
