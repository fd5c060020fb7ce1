/*
 * Lists an order's products, one row each, showing the applicant label with the product title and
 * the price with a yen prefix. ViewHolder fills its fields through ButterKnife.
 */
package au.com.symevel.torvonex.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.network.responsebody.ProductInfo;
import au.com.symevel.torvonex.contronller.util.StringUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

public class DaifuOrderItemAdapter extends RecyclerView.Adapter<DaifuOrderItemAdapter.ViewHolder>{

    /**
     * Kept by reference and public; getItemCount calls size(), so it must not be null.
     */
    public ArrayList<ProductInfo> data = null;
    private Activity mContont = null;

    private String orderType = "0";
    public DaifuOrderItemAdapter(ArrayList<ProductInfo> data, Activity activity,String type){
        super();
        this.data = data;
        this.mContont = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_replace_item_order,parent,false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A null entry leaves the row's text as it was last bound.
        if (data.size() != 0){
            final ProductInfo info = data.get(position);
            if (info != null){
                holder.userTextView.setText(String.format("%s%s",mContont.getString(R.string.title_apply_name),info.getTitle()));
                // The price is shown as "¥ " followed by the two-decimal value from StringUtils.
                holder.priceTextView.setText("¥ "+ StringUtils.getTwoDecimal(info.getPrice()));
            }
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.userTextView)
        TextView userTextView;//申请人
        @BindView(R.id.priceTextView)
        TextView priceTextView;//申请费用
        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields through the ViewBinding class, which fails when a bound
            // id is missing from itemView.
            ButterKnife.bind(this, itemView);
        }
    }
}
