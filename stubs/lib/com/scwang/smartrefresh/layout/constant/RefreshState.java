/* Stand-in for SmartRefreshLayout 1.x (not served by the registry): only the members this project calls. */
package com.scwang.smartrefresh.layout.constant;

/**
 * What the layout is doing now, as returned by SmartRefreshLayout.getState().
 */
public enum RefreshState {
    None, PullDownToRefresh, ReleaseToRefresh, Refreshing, PullUpToLoad, ReleaseToLoad, Loading
}
