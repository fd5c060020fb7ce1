/*
 * Shows each order in a list as a row with its title and money, one row per list entry.
 * ReplaceOrderNewAdapter creates this adapter inside its single card and passes its own list
 * instance, so the nested rows follow the same data.
 */
package au.com.symevel.torvonex.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.network.responsebody.Order;
import au.com.symevel.torvonex.contronller.util.StringUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

public class ReplaceOrderItemAdapter extends RecyclerView.Adapter<ReplaceOrderItemAdapter.ViewHolder> {


    /**
     * The caller's list, stored by reference. The row count and each row's content are read from
     * it at bind time.
     */
    public ArrayList<Order> data = null;
    private Activity mContont = null;

    private String orderType = "0";

    public ReplaceOrderItemAdapter(ArrayList<Order> data, Activity mContont, String type) {
        this.data = data;
        this.mContont = mContont;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_replace_item_order, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (data.size() == 0) return;
        final Order order = data.get(position);
        // A null entry still counts as a row, but this return leaves the row as inflated or with a
        // recycled row's text.
        if (order == null) return;

        if (order != null) {

            // The title follows the title_apply_name label.
            holder.userTextView.setText(String.format("%s%s", mContont.getString(R.string.title_apply_name), order.getTitle()));
            // The price uses a fixed "¥ " prefix followed by the money formatted by
            // StringUtils.getTwoDecimal.
            holder.priceTextView.setText("¥ " + StringUtils.getTwoDecimal(order.getMoney()));

        }

    }

    @Override
    public int getItemCount() {
        // One row per list entry, null entries included.
        return data.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.userTextView)
        TextView userTextView;

        @BindView(R.id.priceTextView)
        TextView priceTextView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
