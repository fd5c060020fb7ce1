// Stand-in for SmartRefreshLayout 1.0 (com.scwang.smartrefresh.layout): the 1.0 RefreshFooter over the served 2.x one.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends com.scwang.smart.refresh.layout.api.RefreshFooter {
}
