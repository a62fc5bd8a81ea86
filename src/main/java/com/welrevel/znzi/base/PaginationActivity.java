package com.welrevel.znzi.base;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welrevel.znzi.view.IPaginationLoadListener;

/**
 * BaseActivity with one paged list: pull down loads page 1, pull up the next page, and the first
 * page loads as soon as the layout is bound.
 */
public abstract class PaginationActivity extends BaseActivity {
    private final Pagination mPagination = new Pagination();

    protected void bindSmartRefreshLayout(SmartRefreshLayout layout, IPaginationLoadListener listener) {
        mPagination.bind(layout, listener);
    }

    protected void loadSuccess() {
        mPagination.loadSuccess();
    }

    protected void loadFailure() {
        mPagination.loadFailure();
    }

    protected void checkMaxCountCloseLoadMore(int loadedCount, int totalCount) {
        mPagination.checkMaxCountCloseLoadMore(loadedCount, totalCount);
    }
}
