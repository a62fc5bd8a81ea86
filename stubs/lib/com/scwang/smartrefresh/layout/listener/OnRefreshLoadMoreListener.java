/* Stand-in for SmartRefreshLayout 1.x (not served by the registry): only the members this project calls. */
package com.scwang.smartrefresh.layout.listener;

/**
 * One listener for both gestures.
 */
public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
