/*
 * Lists invite records in a RecyclerView. Each row shows the order time, a sentence built from the
 * R.string.invite text and the invited username, and either the reward value or an empty amount.
 * The adapter keeps the list reference it was given, and no method here replaces it.
 */
package au.com.symevel.torvonex.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.network.responsebody.InviteBody;

import java.util.List;

public class InviteFragmentAdapter extends RecyclerView.Adapter<InviteFragmentAdapter.ViewHolder> {
    /**
     * getItemCount reads this list's size directly, so it has to be non-null by the time the
     * RecyclerView asks for a count.
     */
    private List<InviteBody.DataBeanX.DataBean.ListBean> data = null;
    private Activity activity = null;

    public InviteFragmentAdapter(List<InviteBody.DataBeanX.DataBean.ListBean> data, Activity activity) {
        this.data = data;
        this.activity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated with the Activity, which also supplies the invite string in
        // onBindViewHolder.
        View view = LayoutInflater.from(activity).inflate(R.layout.invite_item_layout, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (data != null) {
            holder.invite_time.setText(data.get(position).getOrder_time());
            // The reward counts as earned only when reward, type and value are all present.
            // Otherwise the pending text is shown and the amount view is cleared.
            if (data.get(position).getReward() == null || data.get(position).getReward().getType() == null || data.get(position).getReward().getValue() == null) {
                holder.invite_contont.setText(activity.getString(R.string.invite) + data.get(position).getUsername() + "下单后，你将获得一个奖励");
                holder.invite_monery.setText("");
            } else {
                holder.invite_contont.setText(activity.getString(R.string.invite) + data.get(position).getUsername() + "已经下单，你获得了一个奖励");
                // The reward value is shown as given, with no formatting or unit added.
                holder.invite_monery.setText(data.get(position).getReward().getValue());
            }
        }
    }


    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Holds the three text views of an invite row so they are looked up once per inflated view.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView invite_time;
        TextView invite_contont;
        TextView invite_monery;

        public ViewHolder(View view) {
            super(view);
            invite_time = view.findViewById(R.id.invite_time);
            // The layout id is spelled invite_ccontont, while the field is invite_contont.
            invite_contont = view.findViewById(R.id.invite_ccontont);
            invite_monery = view.findViewById(R.id.invite_monery);
        }
    }


}
