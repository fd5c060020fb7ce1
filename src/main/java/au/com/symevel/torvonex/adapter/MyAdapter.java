/*
 * Lists WaitPayBean entries, each with a check box, a name line and an amount line.
 * ButterKnife.bind fills the ViewHolder fields through MyAdapter$ViewHolder_ViewBinding. setLists
 * swaps in a new list and redraws every row.
 */
package au.com.symevel.torvonex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.util.StringUtils;
import au.com.symevel.torvonex.greenDao.WaitPayBean;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder>{

    /**
     * Replaced by setLists. getItemCount reads its size directly, so it has to be non-null
     * whenever the RecyclerView asks for a count.
     */
    private List<WaitPayBean> lists;
    private Context context;
    public MyAdapter(List<WaitPayBean> lists, Context context) {
        this.lists = lists;
        this.context = context;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater=LayoutInflater.from(context);
        View view= inflater.inflate(R.layout.activity_waitpaylist_item, parent,false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.cb_select)
        CheckBox checkBox;
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.tv_title)
        TextView title;
        @BindView(R.id.tv_num)
        TextView num;


        public ViewHolder(View view) {
            super(view);
            // bind has to run in the constructor, because onBindViewHolder uses the fields right
            // away and they stay null without it.
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        if(lists != null){
            WaitPayBean bean = lists.get(position);
            // The check state is copied from the bean. No listener is set here, so a user toggle
            // does not write back to bean.isChecked() in this code.
            viewHolder.checkBox.setChecked(bean.isChecked());
            // The label text and the name are joined by "%s%s" with no separator between them.
            viewHolder.title.setText(String.format("%s%s", context.getResources().getString(R.string.title_apply_name), bean.getName()));
            // Three parts are joined with no separator: the total label, the currency flag, and
            // the amount formatted by StringUtils.keepDouble.
            viewHolder.num.setText(String.format("%s%s%s", context.getResources().getString(R.string.total_daifu_price), context.getResources().getString(R.string.yuan_flag), StringUtils.keepDouble(bean.getNum())));
            viewHolder.checkBox.setChecked(bean.isChecked());
        }


    }

    @Override
    public int getItemCount() {
        return lists.size();
    }

    public void setLists(List<WaitPayBean> lists) {
        this.lists = lists;
        // notifyDataSetChanged rebinds every visible row rather than working out which items
        // changed.
        this.notifyDataSetChanged();
    }

}
