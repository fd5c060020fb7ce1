/*
 * Fills a RecyclerView with exactly 20 rows of the wishing-bottle item layout. Rows are inflated,
 * but binding writes nothing into them, so every row shows the layout as inflated regardless of
 * the supplied data.
 */
package au.com.symevel.torvonex.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.chatui.common.bean.CustomerTeamBody;

import butterknife.ButterKnife;

import java.util.List;

public class WishingBottleAdapter extends RecyclerView.Adapter<WishingBottleAdapter.ViewHolder> {
    private Activity activity = null;
    private List<CustomerTeamBody.DataBean> data = null;
    private int index = -1;

    public WishingBottleAdapter(Activity activity, List<CustomerTeamBody.DataBean> data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent without attaching, letting the RecyclerView add the row.
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.wishing_bottle_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

    }
    class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View view) {
            super(view);
            // Binds any ButterKnife-annotated fields on this holder to views inside the row.
            ButterKnife.bind(this, view);
        }
    }


    @Override
    public int getItemCount() {
        // Fixed count; it does not depend on the size of the data list.
        return 20;
    }

    /**
     * Callback taking the chosen value as a string; the setter below stores it.
     */
    public interface OnSelectListener {
        void OnSelect(String select);
    }

    private OnSelectListener mOnSelectListener;

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }
}
