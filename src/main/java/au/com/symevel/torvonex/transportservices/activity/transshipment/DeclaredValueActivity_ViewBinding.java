/*
 * Looks up each view of DeclaredValueActivity in a root view, assigns it to the matching activity
 * field, and gives the five clickable views a debouncing listener that forwards to onViewClicked.
 * The constructor must run before the activity touches those fields. unbind reverses it once,
 * nulling every field and removing every listener.
 */
package au.com.symevel.torvonex.transportservices.activity.transshipment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DeclaredValueActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; a null value marks the bindings as already cleared.
   */
  private DeclaredValueActivity target;

  /**
   * The clickable views are kept separately so unbind can detach their listeners after the target
   * fields are nulled.
   */
  private View viewLlAddShop;

  private View viewBtNeijian;

  private View viewBtShangcheng;

  private View viewTvToSubmit;

  private View viewSkipDeclaredValue;

  public DeclaredValueActivity_ViewBinding(DeclaredValueActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DeclaredValueActivity_ViewBinding(final DeclaredValueActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the string
    // names the field in that error.
    target.tvCounrty = Utils.findRequiredViewAsType(source, R.id.tv_counrty, "field 'tvCounrty'", TextView.class);
    target.tvTaxThreshold = Utils.findRequiredViewAsType(source, R.id.tv_tax_threshold, "field 'tvTaxThreshold'", TextView.class);
    target.tvTaxRate = Utils.findRequiredViewAsType(source, R.id.tv_tax_rate, "field 'tvTaxRate'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.nsrvAddShop = Utils.findRequiredViewAsType(source, R.id.nsrv_add_shop, "field 'nsrvAddShop'", RecyclerView.class);
    // Views that also carry a click handler are found first, then cast, so the same view object
    // can take the listener.
    view = Utils.findRequiredView(source, R.id.ll_add_shop, "field 'llAddShop' and method 'onViewClicked'");
    target.llAddShop = Utils.castView(view, R.id.ll_add_shop, "field 'llAddShop'", LinearLayout.class);
    viewLlAddShop = view;
    // DebouncingOnClickListener drops clicks that follow too quickly, so a double tap runs
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_neijian, "field 'btNeijian' and method 'onViewClicked'");
    target.btNeijian = Utils.castView(view, R.id.bt_neijian, "field 'btNeijian'", Button.class);
    viewBtNeijian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_shangcheng, "field 'btShangcheng' and method 'onViewClicked'");
    target.btShangcheng = Utils.castView(view, R.id.bt_shangcheng, "field 'btShangcheng'", Button.class);
    viewBtShangcheng = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvMoney is display-only, so it gets no listener.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_to_submit, "field 'tvToSubmit' and method 'onViewClicked'");
    target.tvToSubmit = Utils.castView(view, R.id.tv_to_submit, "field 'tvToSubmit'", TextView.class);
    viewTvToSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.skip_declared_value, "field 'skip_declared_value' and method 'onViewClicked'");
    target.skip_declared_value = Utils.castView(view, R.id.skip_declared_value, "field 'skip_declared_value'", LinearLayout.class);
    viewSkipDeclaredValue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    DeclaredValueActivity target = this.target;
    // A second unbind call throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCounrty = null;
    target.tvTaxThreshold = null;
    target.tvTaxRate = null;
    target.tvContent = null;
    target.nsrvAddShop = null;
    target.llAddShop = null;
    target.btNeijian = null;
    target.btShangcheng = null;
    target.tvMoney = null;
    target.tvToSubmit = null;
    target.skip_declared_value = null;

    // Removing the listeners drops their references to the activity before the saved views are
    // released.
    viewLlAddShop.setOnClickListener(null);
    viewLlAddShop = null;
    viewBtNeijian.setOnClickListener(null);
    viewBtNeijian = null;
    viewBtShangcheng.setOnClickListener(null);
    viewBtShangcheng = null;
    viewTvToSubmit.setOnClickListener(null);
    viewTvToSubmit = null;
    viewSkipDeclaredValue.setOnClickListener(null);
    viewSkipDeclaredValue = null;
  }
}
