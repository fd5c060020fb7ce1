/*
 * Wires the eight views of one featured-topic tile into OrderHotchildAdapter.ViewHolder. These are
 * the rounded background image, a title and description pair for both the top and bottom text
 * blocks, the clickable container and the two block containers. unbind() nulls every field and
 * detaches the holder, so a repeated unbind call throws IllegalStateException.
 */
package au.com.symevel.torvonex.transportservices.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import au.com.symevel.torvonex.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OrderHotchildAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderHotchildAdapter.ViewHolder target;

  @UiThread
  public OrderHotchildAdapter$ViewHolder_ViewBinding(OrderHotchildAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing from the tile layout or the view is of another class.
    target.orderHotItemBg = Utils.findRequiredViewAsType(source, R.id.order_hot_item_bg, "field 'orderHotItemBg'", ImageView.class);
    target.orderHotItemTitle = Utils.findRequiredViewAsType(source, R.id.order_hot_item_title, "field 'orderHotItemTitle'", TextView.class);
    target.orderHotItemDescribe = Utils.findRequiredViewAsType(source, R.id.order_hot_item_describe, "field 'orderHotItemDescribe'", TextView.class);
    target.orderHotItemTitleTop = Utils.findRequiredViewAsType(source, R.id.order_hot_item_title_top, "field 'orderHotItemTitleTop'", TextView.class);
    target.orderHotItemDescribeTop = Utils.findRequiredViewAsType(source, R.id.order_hot_item_describe_top, "field 'orderHotItemDescribeTop'", TextView.class);
    target.orderHotItemLayout = Utils.findRequiredViewAsType(source, R.id.order_hot_item_layout, "field 'orderHotItemLayout'", RelativeLayout.class);
    // The two LinearLayout containers are what the adapter toggles to choose between the top and
    // bottom text placement.
    target.text_contont_top = Utils.findRequiredViewAsType(source, R.id.text_contont_top, "field 'text_contont_top'", LinearLayout.class);
    target.text_contont_end = Utils.findRequiredViewAsType(source, R.id.text_contont_end, "field 'text_contont_end'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderHotchildAdapter.ViewHolder target = this.target;
    // Clearing target before nulling the fields makes any later unbind call hit the guard above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderHotItemBg = null;
    target.orderHotItemTitle = null;
    target.orderHotItemDescribe = null;
    target.orderHotItemTitleTop = null;
    target.orderHotItemDescribeTop = null;
    target.orderHotItemLayout = null;
    target.text_contont_top = null;
    target.text_contont_end = null;
  }
}
