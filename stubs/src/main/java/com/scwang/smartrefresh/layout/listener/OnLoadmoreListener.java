// Stand-in for SmartRefreshLayout 1.0 (com.scwang.smartrefresh.layout): the 1.0 load-more listener, usable where the 2.x kernel wants its own.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * The 1.0 library's interface has only onLoadmore; this bridge casts the 2.x argument.
 */
public interface OnLoadmoreListener extends com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {

    void onLoadmore(RefreshLayout refreshlayout);

    /** The 2.x kernel calls this with itself, a 1.0 SmartRefreshLayout. */
    @Override
    default void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        onLoadmore((RefreshLayout) refreshLayout);
    }
}
