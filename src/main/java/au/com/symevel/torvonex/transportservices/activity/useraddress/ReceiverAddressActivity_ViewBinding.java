/*
 * Wires ReceiverAddressActivity's add button, empty-list image, RecyclerView and
 * SmartRefreshLayout to its fields from the given source view, and routes add-button clicks to the
 * activity's onClick. The single-argument constructor searches the window decor view, so it must
 * run after the layout is set. unbind clears the target and all four fields, removes the click
 * listener, and may be called only once.
 */
package au.com.symevel.torvonex.transportservices.activity.useraddress;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ReceiverAddressActivity_ViewBinding implements Unbinder {
  private ReceiverAddressActivity target;

  private View addAddressView;

  @UiThread
  public ReceiverAddressActivity_ViewBinding(ReceiverAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceiverAddressActivity_ViewBinding(final ReceiverAddressActivity target, View source) {
    this.target = target;

    View view;
    // The add button is the only view here given a listener; its View is kept in addAddressView so
    // that unbind can detach the listener later.
    view = Utils.findRequiredView(source, R.id.bt_add_address, "field 'btAddAddress' and method 'onClick'");
    target.btAddAddress = Utils.castView(view, R.id.bt_add_address, "field 'btAddAddress'", Button.class);
    addAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick acts only when the id is bt_add_address, which always holds for clicks delivered
        // from here.
        target.onClick(p0);
      }
    });
    target.empty_address_list = Utils.findRequiredViewAsType(source, R.id.empty_address_list, "field 'empty_address_list'", ImageView.class);
    target.lvOrders = Utils.findRequiredViewAsType(source, R.id.lv_orders, "field 'lvOrders'", RecyclerView.class);
    target.lvOrdersRefresh = Utils.findRequiredViewAsType(source, R.id.lv_orders_refresh, "field 'lvOrdersRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiverAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btAddAddress = null;
    target.empty_address_list = null;
    target.lvOrders = null;
    target.lvOrdersRefresh = null;

    addAddressView.setOnClickListener(null);
    addAddressView = null;
  }
}
