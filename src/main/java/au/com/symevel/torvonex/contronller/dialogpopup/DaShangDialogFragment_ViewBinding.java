/*
 * Connects DaShangDialogFragment's annotated fields to the views of its inflated layout and routes
 * clicks to its onViewClicked. The constructor looks up each id in the given root view and assigns
 * the typed view to the fragment field. For the five preset texts and the two buttons, it also
 * installs a click listener that forwards the clicked view, and keeps those seven views so that
 * unbind can detach the listeners. unbind must run once, after the constructor: it clears the
 * fragment's fields and listeners, and a second call throws.
 */
package au.com.symevel.torvonex.contronller.dialogpopup;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.widget.PileLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DaShangDialogFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target marks the bindings as already cleared.
   */
  private DaShangDialogFragment target;

  /**
   * Held only so that unbind can remove the click listener.
   */
  private View clickTv5;
  private View clickTv2;
  private View clickTv10;
  private View clickTv1;
  private View clickTv20;
  private View clickBtOk;
  private View clickBtNo;

  public DaShangDialogFragment_ViewBinding(DaShangDialogFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // text names the field in that error.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    View view;
    // One lookup serves both the field and the click handler, and castView checks the view's type
    // separately.
    view = Utils.findRequiredView(source, R.id.tv_1, "field 'mTv1' and method 'onViewClicked'");
    target.mTv1 = Utils.castView(view, R.id.tv_1, "field 'mTv1'", TextView.class);
    clickTv1 = view;
    // The debouncing listener lets rapid repeated taps reach onViewClicked only once, passing the
    // clicked view through unchanged.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_2, "field 'mTv2' and method 'onViewClicked'");
    target.mTv2 = Utils.castView(view, R.id.tv_2, "field 'mTv2'", TextView.class);
    clickTv2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_5, "field 'mTv5' and method 'onViewClicked'");
    target.mTv5 = Utils.castView(view, R.id.tv_5, "field 'mTv5'", TextView.class);
    clickTv5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_10, "field 'mTv10' and method 'onViewClicked'");
    target.mTv10 = Utils.castView(view, R.id.tv_10, "field 'mTv10'", TextView.class);
    clickTv10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_20, "field 'mTv20' and method 'onViewClicked'");
    target.mTv20 = Utils.castView(view, R.id.tv_20, "field 'mTv20'", TextView.class);
    clickTv20 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtCustom = Utils.findRequiredViewAsType(source, R.id.et_custom, "field 'mEtCustom'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_ok, "field 'mBtOk' and method 'onViewClicked'");
    target.mBtOk = Utils.castView(view, R.id.bt_ok, "field 'mBtOk'", Button.class);
    clickBtOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_no, "field 'mBtNo' and method 'onViewClicked'");
    target.mBtNo = Utils.castView(view, R.id.bt_no, "field 'mBtNo'", Button.class);
    clickBtNo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pileLayout = Utils.findRequiredViewAsType(source, R.id.pile_layout, "field 'pileLayout'", PileLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    DaShangDialogFragment target = this.target;
    // A second call fails at once instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvMoney = null;
    target.mTv1 = null;
    target.mTv2 = null;
    target.mTv5 = null;
    target.mTv10 = null;
    target.mTv20 = null;
    target.mEtCustom = null;
    target.mBtOk = null;
    target.mBtNo = null;
    target.pileLayout = null;
    target.tvTitle = null;

    // Removing the listeners stops the released views from calling back into a fragment whose
    // fields are now null.
    clickTv1.setOnClickListener(null);
    clickTv1 = null;
    clickTv2.setOnClickListener(null);
    clickTv2 = null;
    clickTv5.setOnClickListener(null);
    clickTv5 = null;
    clickTv10.setOnClickListener(null);
    clickTv10 = null;
    clickTv20.setOnClickListener(null);
    clickTv20 = null;
    clickBtOk.setOnClickListener(null);
    clickBtOk = null;
    clickBtNo.setOnClickListener(null);
    clickBtNo = null;
  }
}
