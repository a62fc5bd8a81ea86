package com.welrevel.znzi.view;

/**
 * Description : 加载更多或下拉刷新
 */

public interface IPaginationLoadListener {
    /**
     * 加载更多
     * @param page
     */
    void onLoadMore(int page);

    /**
     * 下拉刷新
     * @param page
     */
    void onRefresh(int page);
}
