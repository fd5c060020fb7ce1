/*
 * Lists short speak entries in a RecyclerView, each rendered as a coloured "name: " prefix
 * followed by the content. The list and context come from the constructor and are held by
 * reference. A click listener can be stored through setOnItemClickListener.
 */
package au.com.symevel.torvonex.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.network.responsebody.HbuyWondefuiBody;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class HbuyWondefulSpeakAdapter extends RecyclerView.Adapter<HbuyWondefulSpeakAdapter.ViewHolder> {

    private Context context;
    /**
     * Public and held by reference, so outside code can change the rows; getItemCount requires it
     * to be non-null.
     */
    public List<HbuyWondefuiBody.DataBeanX.DataBean.SpeakBean> mList;
    /**
     * Holds only the most recently inflated row of this adapter instance.
     */
    private View mView;
    private MyItemClickListener mItemClickListener;


    public HbuyWondefulSpeakAdapter(Context context, List<HbuyWondefuiBody.DataBeanX.DataBean.SpeakBean> mList) {
        this.context = context;
        this.mList = mList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        mView = LayoutInflater.from(context).inflate(R.layout.hbuy_wndeful_speak_item_layout, viewGroup, false);
        return new ViewHolder(mView);
    }

    /**
     * 进行数据的绑定
     *
     * @param viewHolder
     * @param i
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        if (mList != null) {
            // Rows with an empty name or empty content are shown blank.
            if (!TextUtils.isEmpty(mList.get(i).getNotename()) && !TextUtils.isEmpty(mList.get(i).getContent())) {
                String content = mList.get(i).getContent();
                String name = mList.get(i).getNotename();
                // Both parts go through Html.fromHtml. For example, name "Amy" with content "hi"
                // becomes "<font color=#586990>Amy: </font>hi", so any markup in the content is
                // interpreted too.
                viewHolder.hbuyWondefulName.setText(Html.fromHtml("<font color=#586990>" + name + ": </font>" + content));
            } else {
                // Clearing the text matters because a recycled holder would otherwise keep the
                // previous row's text.
                viewHolder.hbuyWondefulName.setText("");
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list throws here, so the null check in onBindViewHolder never gets a chance to
        // help.
        return mList.size();
    }

    /**
     * 所有的ReyclerView的子布局就是ViewHolder
     */
    class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.hbuy_wondeful_name)
        TextView hbuyWondefulName;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface MyItemClickListener {

        void onItemClick(View v, int pos);
    }

    public void setOnItemClickListener(MyItemClickListener myItemClickListener) {
        this.mItemClickListener = myItemClickListener;
    }
}
