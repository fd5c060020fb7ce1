// Stand-in for EasyRecyclerView (com.jude.easyrecyclerview): a ViewHolder that inflates its own row and binds one item.
package com.jude.easyrecyclerview.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder<M> extends RecyclerView.ViewHolder {

    public BaseViewHolder(ViewGroup parent, @LayoutRes int layoutRes) {
        super(LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false));
    }

    /** The row's view with this id. */
    protected <T extends View> T $(int id) {
        return itemView.findViewById(id);
    }

    /** Binds data to the row; rows without data keep this. */
    public void setData(M data) {
    }
}
