/*
 * Shows a list of posts in a RecyclerView, one item layout per post, with a state row chosen by
 * the type string given at construction. Binding sets the row for type "1" (like and comment
 * counts), "2" (fixed pending message), "3" (the post's note in red) or any other value (row
 * hidden). It then loads the first image or a default and formats the time. Item clicks go to the
 * registered listener with an action code and the post id.
 */
package au.com.symevel.torvonex.userspost.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.network.responsebody.MyShareListBody;
import au.com.symevel.torvonex.contronller.util.StringUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvonex.library.ImageLoader;

import java.util.List;

public class PostManagerListAdapter extends RecyclerView.Adapter<PostManagerListAdapter.ViewHolder> {
	
	private List<MyShareListBody.DataBeanX.DataBean> data;
	private Activity activity;
	private String type;
	
	public PostManagerListAdapter(Activity activity, List<MyShareListBody.DataBeanX.DataBean> datas,String type) {
		this.activity = activity;
		data = datas;
		this.type = type;
	}
	
	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new ViewHolder(LayoutInflater.from(
				activity).inflate(R.layout.activity_post_manager_item, parent, false));
	}
	
	@Override
	public void onBindViewHolder(ViewHolder holder, final int position) {
		if(data != null){

			// Visibility is set in every branch on each bind because holders are recycled and
			// would otherwise keep the previous post's state.
			if ("1".equals(type)){
				holder.postIcon1.setVisibility(View.VISIBLE);
				holder.postText1.setVisibility(View.VISIBLE);
				holder.postIcon2.setVisibility(View.VISIBLE);
				holder.postText2.setVisibility(View.VISIBLE);

			}else if ("2".equals(type)){//审核中
				holder.postIcon1.setVisibility(View.VISIBLE);
				holder.postIcon1.setImageResource(R.mipmap.guanli_icon_shenhe);
				holder.postText1.setVisibility(View.VISIBLE);
				holder.postIcon2.setVisibility(View.GONE);
				holder.postText2.setVisibility(View.GONE);

			}else if ("3".equals(type)){//失败
				holder.postIcon1.setVisibility(View.VISIBLE);
				holder.postIcon1.setImageResource(R.mipmap.guanli_icon_shibai);
				holder.postText1.setVisibility(View.VISIBLE);
				holder.postIcon2.setVisibility(View.GONE);
				holder.postText2.setVisibility(View.GONE);

			}else {
				holder.postIcon1.setVisibility(View.GONE);
				holder.postText1.setVisibility(View.GONE);
				holder.postIcon2.setVisibility(View.GONE);
				holder.postText2.setVisibility(View.GONE);

			}

			MyShareListBody.DataBeanX.DataBean bean = data.get(position);

			// The first image is used only when the list exists, is non-empty and its first entry
			// is non-empty; otherwise the default drawable is used, both with the same rounding
			// argument 5.
			if ((bean.getImg() != null && bean.getImg().size() > 0)
					&& (!TextUtils.isEmpty(bean.getImg().get(0)))){
				ImageLoader.loadRoundImage(holder.postImage,bean.getImg().get(0),5);
			}else {
				ImageLoader.loadRoundImage(holder.postImage,R.mipmap.hbuy_defult,5);
			}
			holder.postContont.setText(bean.getTitle());
			// The L suffix makes the multiplication long, so a seconds value of 1,700,000,000
			// becomes 1,700,000,000,000 milliseconds instead of overflowing int.
			holder.postTime.setText(StringUtils.getDateFromatString(bean.getA_time() * 1000L));

			if ("1".equals(type)){
				holder.postText1.setText(String.valueOf(bean.getLike_num()));
				holder.postText2.setText(String.valueOf(bean.getComment_num()));
				holder.postText1.setTextColor(Color.parseColor("#BABABA"));
			}else if ("2".equals(type)){
				holder.postText1.setText("正在审核中，请耐心等待哦~");
				holder.postText1.setTextColor(Color.parseColor("#BABABA"));
			}else if ("3".equals(type)){
				holder.postText1.setText(bean.getNote());
				holder.postText1.setTextColor(Color.parseColor("#F0655A"));
			}else {
				// Clearing the text keeps a recycled holder from showing leftover text.
				holder.postText1.setText("");
			}

			// The listener field is read at click time, so a listener set after binding still
			// applies; the post id comes from the position captured at bind.
			holder.postListItem.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (mOnItemsClickListener != null){
						// Types "1" and "2" report action 1; every other type, including "3",
						// reports action 2.
						if ("1".equals(type) || "2".equals(type)){
							mOnItemsClickListener.onItemsClick(1,data.get(position).getId());
						}else {
							mOnItemsClickListener.onItemsClick(2,data.get(position).getId());
						}

					}
				}
			});
		}
	}
	
	@Override
	public int getItemCount() {
		
		return data.size();
	}
	
	class ViewHolder extends RecyclerView.ViewHolder {
		
		@BindView(R.id.post_image)
		ImageView postImage;
		@BindView(R.id.post_time)
		TextView postTime;
		@BindView(R.id.post_contont)
		TextView postContont;
		@BindView(R.id.post_icon_1)
		ImageView postIcon1;
		@BindView(R.id.post_text_1)
		TextView postText1;
		@BindView(R.id.post_icon_2)
		ImageView postIcon2;
		@BindView(R.id.post_text_2)
		TextView postText2;
		@BindView(R.id.post_list_item)
		LinearLayout postListItem;

		public ViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}

	private onItemsClickListener mOnItemsClickListener;
	public void setOnItemsClickListener(onItemsClickListener l){
		this.mOnItemsClickListener = l;
	}

	/**
	 * 点击帖子时回调操作类型和帖子 id
	 */
	public interface onItemsClickListener {
		/**
		 * actionType is 1 or 2, as chosen in the click handler; shareId is the clicked post's id.
		 */
		public void onItemsClick(int actionType,int shareId);
	}
}
