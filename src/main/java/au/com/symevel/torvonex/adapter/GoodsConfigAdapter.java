/*
 * Lists a product's parameters, with each row showing getK in tv_key and getV in tv_value. The
 * adapter keeps the caller's list object itself, so changes to that list appear after
 * notifyDataSetChanged. Rows are reused through convertView.
 */
package au.com.symevel.torvonex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.network.responsebody.ProductDetailsNewBean;

import java.util.List;

/**
 * The parameters of a product (name and value per row) on its details page.
 */
public class GoodsConfigAdapter extends BaseAdapter {
    private Context context;
    private List<ProductDetailsNewBean.DataBean.ParamsBean> datas;

    public GoodsConfigAdapter(Context context, List<ProductDetailsNewBean.DataBean.ParamsBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change when items move.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only when none is recycled; both texts are rewritten on every bind, so
        // no stale value stays.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_goods_config, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_key)).setText(datas.get(position).getK());
        ((TextView) convertView.findViewById(R.id.tv_value)).setText(datas.get(position).getV());
        return convertView;
    }
}
