/*
 * Shows a list of share posts as cards, each with its first image, title, read count and update
 * time; tapping a card opens ShareDetailsActivity for that post. The adapter reads the public data
 * list directly when it counts and binds rows, so a caller that changes the list must also notify
 * the adapter. Each ViewHolder gets its views through Butter Knife when it is built, and
 * onBindViewHolder then fills them from the bean at that position.
 */
package au.com.symevel.torvonex.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.network.responsebody.AddressListBody;
import au.com.symevel.torvonex.contronller.utils.AppUtils;
import au.com.symevel.torvonex.userspost.bean.ShareListBean;
import au.com.symevel.torvonex.userspost.ui.ShareDetailsActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.List;

public class SendingParcelShareAdapter extends RecyclerView.Adapter<SendingParcelShareAdapter.ViewHolder>{
    public List<ShareListBean.DataBeanX.DataBean> data = null;
    private Activity mContext = null;
    private AddressListBody.DataBean addressData;

    public SendingParcelShareAdapter(List<ShareListBean.DataBeanX.DataBean> data,Activity context) {
        this.data = data;
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with false gives the row the parent's layout params without attaching
        // it, since RecyclerView attaches rows itself.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.sending_parcel_share_item, parent, false);
        ViewHolder vh = new ViewHolder(inflate);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (data == null || data.size() == 0){
            return;
        }

        final ShareListBean.DataBeanX.DataBean dataBean = data.get(position);
        List<String> img = dataBean.getImg();
        // Only the first image is shown; a null list, an empty list or an empty first URL all fall
        // back to the default mipmap. That fallback is loaded into the view explicitly, so a
        // recycled holder does not keep the previous row's picture.
        if (img != null && img.size() > 0 && !TextUtils.isEmpty(img.get(0))){
            Glide.with(mContext).load(img.get(0)).placeholder(R.mipmap.hbuy_defult).error(R.mipmap.hbuy_defult).into(holder.ivIcon);
        }else {
            Glide.with(mContext).load(R.mipmap.hbuy_defult).placeholder(R.mipmap.hbuy_defult).error(R.mipmap.hbuy_defult).into(holder.ivIcon);
        }


        String title = dataBean.getTitle();
        if (!TextUtils.isEmpty(title)){
            holder.tvTitle.setText(title);
        }else {
            // Rows are recycled, so an empty title must clear the text left by an earlier row.
            holder.tvTitle.setText("");
        }

        long read_num = dataBean.getRead_num();
        // The count is shown with a fixed suffix, e.g. a read_num of 12 gives "12 阅读".
        holder.tvLookNum.setText(read_num + " 阅读");

        // The update time is turned into its decimal text before formatting; if the result is
        // empty, the time view is blanked for the same recycling reason as the title.
        String time = AppUtils.getTime(dataBean.getU_time() + "");
        if (!TextUtils.isEmpty(time)){
            holder.tvTime.setText(time);
        }else {
            holder.tvTime.setText("");
        }

        // A new listener is set on every bind so that it captures this row's bean; the post id
        // travels under the extra key "id".
        holder.cvRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ShareDetailsActivity.class);
                intent.putExtra("id",dataBean.getId());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }
    /**
     * The view fields are package-private so that the binding class in this package can assign
     * them when ButterKnife.bind runs.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_look_num)
        TextView tvLookNum;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.cv_root)
        CardView cvRoot;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
