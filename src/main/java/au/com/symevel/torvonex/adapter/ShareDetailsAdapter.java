/*
 * Shows the comments of a share post as rows with an avatar, a masked user name, the comment text
 * and its time. Each row's text reflects the comment's state: a withdrawn comment shows a grey
 * notice, a shielded one a red notice, and otherwise the content is shown in black. A long press
 * on a row reports its adapter position to the listener set through setOnItemLongClickListener. If
 * no listener has been set, long presses do nothing.
 */
package au.com.symevel.torvonex.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.utils.AppUtils;
import au.com.symevel.torvonex.userspost.bean.ShareDetailsCommentBean;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Date;
import java.util.List;

public class ShareDetailsAdapter extends RecyclerView.Adapter<ShareDetailsAdapter.ViewHolder>{
    public List<ShareDetailsCommentBean.DataBeanX.DataBean> data = null;
    private Activity mContext = null;
    private OnItemLongClickListener onItemLongClickListener;

    public ShareDetailsAdapter(List<ShareDetailsCommentBean.DataBeanX.DataBean> data,Activity context) {
        this.data = data;
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.share_details_item, parent, false);
        ViewHolder vh = new ViewHolder(inflate);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if (data != null && data.size() != 0){
            final ShareDetailsCommentBean.DataBeanX.DataBean dataBean = data.get(position);
            String avator = dataBean.getAvator();
            if (!TextUtils.isEmpty(avator)){
                // A non-empty avatar URL gets only an error fallback; an empty one loads the
                // placeholder itself, so a recycled row does not keep an old avatar.
                Glide.with(mContext).load(avator).error(R.mipmap.placeholder).into(holder.ivIcon);
            }else {
                Glide.with(mContext).load(R.mipmap.placeholder).placeholder(R.mipmap.placeholder).error(R.mipmap.placeholder).into(holder.ivIcon);
            }

            // Mask the user name: keep the first and last character
            String username = dataBean.getUsername();
            if (!TextUtils.isEmpty(username)){
                // Worked cases: "ab" becomes "a*", "abcd" becomes "a**d" (one star per middle
                // character), and a single character is shown unchanged.
                if (username.length() == 2){
                    String substring = username.substring(0, 1) + "*";
                    holder.tvName.setText(substring);
                }else if (username.length() > 2){
                    String substring = username.substring(1, username.length() - 1);
                    String substring4 = username.substring(0, 1);
                    String substring5 = username.substring(username.length() - 1, username.length());
                    String substring6 = "";
                    for (int i = 0; i < substring.length(); i++) {
                        substring6 += "*";
                    }
                    String substring7 = substring4 + substring6 + substring5;
                    holder.tvName.setText(substring7);
                }else {
                    holder.tvName.setText(username);
                }
            }else {
                holder.tvName.setText("");
            }

            int is_shield = dataBean.getIs_shield();
            int is_withdraw = dataBean.getIs_withdraw();
            // Withdrawal is checked first, so a comment that is both withdrawn and shielded shows
            // the withdrawn notice.
            if (is_withdraw == 1){
                // The color is reset in every branch because recycled rows would otherwise keep
                // the color of an earlier state.
                holder.tvContent.setTextColor(mContext.getResources().getColor(R.color.color_grey_999999));
                holder.tvContent.setText("内容已被用户撤销");
            }else {
                if (is_shield == 1){
                    holder.tvContent.setTextColor(mContext.getResources().getColor(R.color.color_F0655A));
                    holder.tvContent.setText("内容含有敏感词，已被管理员屏蔽");
                }else {
                    holder.tvContent.setTextColor(mContext.getResources().getColor(R.color.color_black_333333));
                    String content = dataBean.getContent();
                    if (!TextUtils.isEmpty(content)){
                        holder.tvContent.setText(content);
                    }else {
                        holder.tvContent.setText("");
                    }
                }
            }

            // a_time is in seconds
            long a_time = dataBean.getA_time();
            // Appending "000" to the decimal text multiplies the seconds by 1000 to get
            // milliseconds for Date, e.g. 1700000000 becomes 1700000000000.
            String time = AppUtils.getTime(new Date(Long.parseLong(a_time + "000")));
            if (!TextUtils.isEmpty(time)){
                holder.tvTime.setText(time);
            }else {
                holder.tvTime.setText("");
            }
        }

        // The listener is set even when data is empty and captures the position this row was bound
        // at.
        holder.llRoot.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onItemLongClickListener != null){
                    onItemLongClickListener.onRevoke(position);
                }
                // Returning false leaves the long press unconsumed, so other handlers on the view
                // still see it.
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_icon)
        CircleImageView ivIcon;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.ll_root)
        LinearLayout llRoot;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Replaces any earlier listener; passing null turns long-press reporting off.
     */
    public void setOnItemLongClickListener(OnItemLongClickListener listener){
        this.onItemLongClickListener = listener;
    }

    /**
     * Callback for a long-pressed row; the position given is the one used when the row was last
     * bound.
     */
    public interface OnItemLongClickListener {
        void onRevoke(int position);
    }

}
