/*
 * Looks up the list and the start_jiyun_dabao image of SelectJiyunAddressActivity by id, and sets
 * no click listeners. unbind nulls both fields and throws IllegalStateException if it is called
 * again.
 */
package au.com.symevel.torvonex.transportservices.activity.useraddress;

import android.view.View;
import android.widget.ImageView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.widget.NoScrollListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SelectJiyunAddressActivity_ViewBinding implements Unbinder {
  private SelectJiyunAddressActivity target;

  public SelectJiyunAddressActivity_ViewBinding(SelectJiyunAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectJiyunAddressActivity_ViewBinding(SelectJiyunAddressActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view's class differs from the one
    // given.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_select_address, "field 'mListView'", NoScrollListView.class);
    target.start_jiyun_dabao = Utils.findRequiredViewAsType(source, R.id.start_jiyun_dabao, "field 'start_jiyun_dabao'", ImageView.class);
  }

  @Override
  public void unbind() {
    SelectJiyunAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the check above.
    this.target = null;

    target.mListView = null;
    target.start_jiyun_dabao = null;
  }
}
