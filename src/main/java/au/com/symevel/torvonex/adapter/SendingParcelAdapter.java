/*
 * Shows parcel-sending options as tappable rows with an icon and a name. Tapping a row passes that
 * option's event data to InMyAppStartUtils.checkString along with the hosting activity. The list
 * may be null, which counts as empty. Icons are loaded by Glide only when a URL is present.
 */
package au.com.symevel.torvonex.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.network.responsebody.AddressListBody;
import au.com.symevel.torvonex.contronller.network.responsebody.SendingParcelBody;
import au.com.symevel.torvonex.contronller.utils.InMyAppStartUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.List;

public class SendingParcelAdapter extends RecyclerView.Adapter<SendingParcelAdapter.ViewHolder> {
    public List<SendingParcelBody.DataBean.NavListBean> data = null;
    private Activity mContext = null;
    private AddressListBody.DataBean address;

    public SendingParcelAdapter(List<SendingParcelBody.DataBean.NavListBean> data, Activity mContext) {
        this.data = data;
        this.mContext = mContext;
    }


    @NonNull
    @Override
    public SendingParcelAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.sending_parcel_item, parent, false);
        ViewHolder holder = new ViewHolder(inflate);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull SendingParcelAdapter.ViewHolder holder, int position) {
        // A null or empty list binds nothing; getItemCount reports zero in the same cases.
        if (null == data || data.size() == 0) {
            return;
        }
        final SendingParcelBody.DataBean.NavListBean navListBean = data.get(position);
        String icon_img = navListBean.getIcon_img();
        // Without an icon URL no load is started, so the icon view keeps whatever it showed
        // before.
        if (!TextUtils.isEmpty(icon_img)) {
            Glide.with(mContext).load(icon_img).into(holder.ivIcon);
        }
        holder.tvName.setText(navListBean.getName());
        // The click listener is set anew on each bind and captures the current item, so a recycled
        // row always acts on the option it now shows.
        holder.rlRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getEvent() must not be null here, or the tap throws.
                InMyAppStartUtils.checkString(mContext, navListBean.getEvent().getData());
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * A non-static inner class, so each holder also refers to its adapter; its annotated fields
     * are filled by ButterKnife.bind in the constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.rl_root)
        RelativeLayout rlRoot;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
