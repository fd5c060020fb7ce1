/*
 * Connects the tipping dialog to its layout: the constructor looks up each view by id, stores it
 * in the matching field of the target, and routes clicks on the five presets and the two buttons
 * to target.onViewClicked. Each clickable view is also kept in its own field, so that unbind can
 * remove its listener after clearing the target's view fields. unbind can run only once per
 * binding.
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

public class NewDaShangDialogFragment_ViewBinding implements Unbinder {
  /**
   * The bound dialog; unbind sets it to null, which marks the binding as cleared.
   */
  private NewDaShangDialogFragment target;

  /**
   * These hold the clickable views only so that unbind can detach their listeners.
   */
  private View tv1Click;
  private View tv2Click;
  private View tv5Click;
  private View tv10Click;
  private View tv20Click;
  private View btOkClick;
  private View btNoClick;

  public NewDaShangDialogFragment_ViewBinding(final NewDaShangDialogFragment target, View source) {
    this.target = target;

    // The findRequired lookups fail with the quoted field description when a view id is missing
    // from the layout or has a different type.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);

    // One local variable is reused for every clickable view: it is looked up, cast into the target
    // field, remembered for unbind, and then given a listener.
    View view = Utils.findRequiredView(source, R.id.tv_1, "field 'mTv1' and method 'onViewClicked'");
    target.mTv1 = Utils.castView(view, R.id.tv_1, "field 'mTv1'", TextView.class);
    tv1Click = view;
    // DebouncingOnClickListener ignores clicks that come right after one it has just handled, so a
    // quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.tv_2, "field 'mTv2' and method 'onViewClicked'");
    target.mTv2 = Utils.castView(view, R.id.tv_2, "field 'mTv2'", TextView.class);
    tv2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.tv_5, "field 'mTv5' and method 'onViewClicked'");
    target.mTv5 = Utils.castView(view, R.id.tv_5, "field 'mTv5'", TextView.class);
    tv5Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.tv_10, "field 'mTv10' and method 'onViewClicked'");
    target.mTv10 = Utils.castView(view, R.id.tv_10, "field 'mTv10'", TextView.class);
    tv10Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.tv_20, "field 'mTv20' and method 'onViewClicked'");
    target.mTv20 = Utils.castView(view, R.id.tv_20, "field 'mTv20'", TextView.class);
    tv20Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    // The custom amount field gets no click listener here; its focus and text listeners are added
    // by the dialog itself.
    target.mEtCustom = Utils.findRequiredViewAsType(source, R.id.et_custom, "field 'mEtCustom'", EditText.class);

    view = Utils.findRequiredView(source, R.id.bt_ok, "field 'mBtOk' and method 'onViewClicked'");
    target.mBtOk = Utils.castView(view, R.id.bt_ok, "field 'mBtOk'", Button.class);
    btOkClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.bt_no, "field 'mBtNo' and method 'onViewClicked'");
    target.mBtNo = Utils.castView(view, R.id.bt_no, "field 'mBtNo'", Button.class);
    btNoClick = view;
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
    NewDaShangDialogFragment target = this.target;
    // A second call fails here instead of running the cleanup on fields that are already null.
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

    // Removing the listeners stops clicks on views that are still alive from reaching a dialog
    // that has been unbound.
    tv1Click.setOnClickListener(null);
    tv1Click = null;
    tv2Click.setOnClickListener(null);
    tv2Click = null;
    tv5Click.setOnClickListener(null);
    tv5Click = null;
    tv10Click.setOnClickListener(null);
    tv10Click = null;
    tv20Click.setOnClickListener(null);
    tv20Click = null;
    btOkClick.setOnClickListener(null);
    btOkClick = null;
    btNoClick.setOnClickListener(null);
    btNoClick = null;
  }
}
