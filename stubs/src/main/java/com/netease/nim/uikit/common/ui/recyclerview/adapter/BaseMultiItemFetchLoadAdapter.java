// Stand-in for the NetEase IM UIKit (com.netease.nim.uikit.common.ui.recyclerview.adapter): an adapter whose items take several view types.
package com.netease.nim.uikit.common.ui.recyclerview.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;

import java.util.List;

public abstract class BaseMultiItemFetchLoadAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    public BaseMultiItemFetchLoadAdapter(RecyclerView recyclerView, int layoutResId, List<T> data) {
        // Every view type inflates this one layout; the UIKit adapter maps each view type to its
        // own layout.
        super(recyclerView, layoutResId, data);
    }

    @Override
    public int getItemViewType(int position) {
        return getViewType(getItem(position));
    }

    protected abstract int getViewType(T item);
}
