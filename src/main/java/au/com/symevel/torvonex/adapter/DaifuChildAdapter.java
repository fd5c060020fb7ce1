/*
 * Shows one tile per ProductInfo, each with the same fixed image. The items' data is never read,
 * so only the size of the list matters, and rows are reused through convertView.
 */
package au.com.symevel.torvonex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.network.responsebody.ProductInfo;

import java.util.List;

/**
 * One tile per entry of a proxy-payment order with several entries; proxy payments have no pictures.
 */
public class DaifuChildAdapter extends ArrayAdapter<ProductInfo> {

    public DaifuChildAdapter(Context context, int resource, List<ProductInfo> objects) {
        super(context, resource, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The row layout inflated is always item_order_child, whatever resource was given to the
        // constructor.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_order_child, parent, false);
        }
        ((ImageView) convertView.findViewById(R.id.iv_img)).setImageResource(R.drawable.waitpay_default);
        return convertView;
    }
}
