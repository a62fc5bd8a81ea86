/*
 * Gives a fragment one paged list by holding a single Pagination object. Each protected method
 * passes its arguments to that object unchanged, so a subclass binds its refresh layout and
 * listener and then reports load results and counts only through these methods.
 */
package com.welrevel.znzi.base;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welrevel.znzi.view.IPaginationLoadListener;

/**
 * BaseFragment with one paged list, as PaginationActivity.
 */
public abstract class PaginationFragment extends BaseFragment {
    /**
     * One instance per fragment, created with the field, so it exists before any bind or load
     * call.
     */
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
