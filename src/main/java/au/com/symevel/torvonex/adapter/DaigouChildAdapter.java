/*
 * Shows each ProductInfo's image in a square with sides of columnWidth, loaded by ImageViewUtil
 * with two fallback drawables. Rows are reused through convertView.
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
import au.com.symevel.torvonex.contronller.util.ImageViewUtil;

import java.util.List;

/**
 * The picture of each product of a help-buy order with several products, one grid column of columnWidth each.
 */
public class DaigouChildAdapter extends ArrayAdapter<ProductInfo> {
    /**
     * The width is in pixels, as LayoutParams sizes are, and the caller supplies it.
     */
    private final int columnWidth;

    public DaigouChildAdapter(Context context, int resource, List<ProductInfo> objects, int columnWidth) {
        super(context, resource, objects);
        this.columnWidth = columnWidth;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_order_child, parent, false);
        }
        ImageView image = convertView.findViewById(R.id.iv_img);
        // Width and height are both set on every bind, so recycled rows resize too; e.g. a
        // columnWidth of 200 gives 200×200. The params are changed in place before the image
        // loads.
        image.getLayoutParams().width = columnWidth;
        image.getLayoutParams().height = columnWidth;
        ImageViewUtil.LoadPlaceImage(getContext(), getItem(position).getImage(), R.drawable.buy_empty, R.drawable.buy_default_hint, image);
        return convertView;
    }
}
