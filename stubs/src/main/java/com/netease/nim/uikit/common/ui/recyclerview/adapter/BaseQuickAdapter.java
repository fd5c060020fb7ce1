// Stand-in for the NetEase IM UIKit (com.netease.nim.uikit.common.ui.recyclerview.adapter): a list adapter binding items to one layout.
package com.netease.nim.uikit.common.ui.recyclerview.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/** K is BaseViewHolder itself: the holders made here are plain BaseViewHolders. */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    protected final RecyclerView recyclerView;
    protected final int layoutResId;
    protected final List<T> data;

    public BaseQuickAdapter(RecyclerView recyclerView, int layoutResId, List<T> data) {
        this.recyclerView = recyclerView;
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<>() : data;
    }

    public List<T> getData() {
        return data;
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public int getDataSize() {
        return data.size();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // This stub ignores viewType, so every item inflates layoutResId; the UIKit adapter also
        // uses viewType to build header, footer, empty and loading views.
        return (K) new BaseViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        convert(holder, data.get(position), position, recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE);
    }

    protected abstract void convert(K helper, T item, int position, boolean isScrolling);

    /** A tap on a child view registered with BaseViewHolder.addOnClickListener. */
    public void onItemChildClick(View view, int position) {
    }
}
