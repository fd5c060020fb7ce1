/*
 * Fills one preview row per Order and reuses rows through convertView. Each row shows the order
 * number after the order_no label, the time, a detail line, the price and the total pay, all as
 * the Order gives them.
 */
package au.com.symevel.torvonex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.network.responsebody.Order;

import java.util.List;

/**
 * Goods of a mall checkout preview, one row each: order number, time, title with spec and count, price and
 * the running total.
 */
public class SelfShopPreviewadapter extends ArrayAdapter<Order> {

    public SelfShopPreviewadapter(Context context, int resource, List<Order> objects) {
        super(context, resource, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_order_preview, parent, false);
        }
        // The detail line joins title, spec and count; e.g. "Shoes", "Red 42" and 2 give "Shoes
        // Red 42 x2". Money and total pay are shown unformatted.
        Order order = getItem(position);
        ((TextView) convertView.findViewById(R.id.noTextView)).setText(getContext().getString(R.string.order_no) + order.getNo());
        ((TextView) convertView.findViewById(R.id.timeTextView)).setText(order.getTime());
        ((TextView) convertView.findViewById(R.id.detailTextView)).setText(order.getTitle() + " " + order.getProp() + " x" + order.getNum());
        ((TextView) convertView.findViewById(R.id.priceTextView)).setText(order.getMoney());
        ((TextView) convertView.findViewById(R.id.totalTextView)).setText(order.getTotal_pay());
        return convertView;
    }
}
