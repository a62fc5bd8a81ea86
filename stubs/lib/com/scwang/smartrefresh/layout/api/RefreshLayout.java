/* Stand-in for SmartRefreshLayout 1.x (not served by the registry): only the members this project calls. */
package com.scwang.smartrefresh.layout.api;

/**
 * What a refresh listener gets back: the calls that end a refresh or a load and switch the two
 * gestures on or off.
 */
public interface RefreshLayout {

    RefreshLayout finishRefresh();

    RefreshLayout finishRefresh(boolean success);

    RefreshLayout finishLoadMore();

    RefreshLayout finishLoadMore(boolean success);

    RefreshLayout finishLoadMoreWithNoMoreData();

    RefreshLayout setNoMoreData(boolean noMoreData);

    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setEnableLoadMore(boolean enabled);

    boolean autoRefresh();
}
