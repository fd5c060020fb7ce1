/*
 * Supplies rows of the order_new_item layout to a RecyclerView for a list of
 * AddressListBody.DataBean entries. onCreateViewHolder inflates a row with the stored Activity and
 * wraps it in a ViewHolder that binds the row's icon and root views. getItemCount sizes the list
 * from data, and onBindViewHolder writes no item values into the row.
 */
package au.com.symevel.torvonex.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.network.responsebody.AddressListBody;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

public class OrderFragmentNewAdapter  extends RecyclerView.Adapter<OrderFragmentNewAdapter.ViewHolder> {

    /**
     * Kept by reference and read directly by getItemCount, so a null list shows zero rows rather
     * than failing.
     */
    public  ArrayList<AddressListBody.DataBean> data = null;
    private Activity mContext = null;
    private AddressListBody.DataBean addressBean;

    public OrderFragmentNewAdapter(ArrayList<AddressListBody.DataBean> data,Activity mContext) {
        super();
        this.data = data;
        this.mContext = mContext;

    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is passed
        // only so the layout's own parameters are applied.
        View view = LayoutInflater.from(mContext).inflate(R.layout.order_new_item,parent,false);
        OrderFragmentNewAdapter.ViewHolder holder = new OrderFragmentNewAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull OrderFragmentNewAdapter.ViewHolder holder, int position) {

        if (data != null) {
            int count = data.size();
            if (count == 0) {
                return;
            }
        }
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.rl_root)
        RelativeLayout rlRoot;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }
}
