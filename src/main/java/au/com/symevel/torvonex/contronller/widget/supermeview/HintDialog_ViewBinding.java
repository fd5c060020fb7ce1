/*
 * Connects HintDialog's three suggestion buttons and its confirm control to its fields and routes
 * their clicks to onViewClicked. The one-argument constructor searches the dialog's decor view, so
 * the content view must already be set. Each clicked view is also kept in its own field so that
 * unbind can detach its listener. unbind clears everything and may run only once.
 */
package au.com.symevel.torvonex.contronller.widget.supermeview;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import au.com.symevel.torvonex.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HintDialog_ViewBinding implements Unbinder {
  private HintDialog target;

  private View view2131296560;

  private View view2131296562;

  private View view2131296563;

  private View view2131296415;

  public HintDialog_ViewBinding(HintDialog target) {
    // The decor view spans the whole dialog window, including the layout set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public HintDialog_ViewBinding(final HintDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at once if the id is absent, and castView fails if the view is not a
    // RadioButton. The message text names the field and method, so a failure points to the right
    // binding.
    view = Utils.findRequiredView(source, R.id.tv_hint_1, "field 'mTvHint1' and method 'onViewClicked'");
    target.mTvHint1 = Utils.castView(view, R.id.tv_hint_1, "field 'mTvHint1'", RadioButton.class);
    view2131296560 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hint_2, "field 'mTvHint2' and method 'onViewClicked'");
    target.mTvHint2 = Utils.castView(view, R.id.tv_hint_2, "field 'mTvHint2'", RadioButton.class);
    view2131296562 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hint_3, "field 'mTvHint3' and method 'onViewClicked'");
    target.mTvHint3 = Utils.castView(view, R.id.tv_hint_3, "field 'mTvHint3'", RadioButton.class);
    view2131296563 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_choose, "field 'mConfirmChoose' and method 'onViewClicked'");
    target.mConfirmChoose = Utils.castView(view, R.id.confirm_choose, "field 'mConfirmChoose'", TextView.class);
    view2131296415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HintDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHint1 = null;
    target.mTvHint2 = null;
    target.mTvHint3 = null;
    target.mConfirmChoose = null;

    // Removing the listeners cuts the link from each view back to the dialog, so a view that
    // outlives this binding no longer calls into it.
    view2131296560.setOnClickListener(null);
    view2131296560 = null;
    view2131296562.setOnClickListener(null);
    view2131296562 = null;
    view2131296563.setOnClickListener(null);
    view2131296563 = null;
    view2131296415.setOnClickListener(null);
    view2131296415 = null;
  }
}
