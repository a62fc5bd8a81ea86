/*
 * Wires a SmartRefreshLayout to a load listener and tracks two page numbers: mLoadingPage is the
 * page asked for, and mPage is the last one that loaded. The caller must report every load through
 * loadSuccess or loadFailure, which also end the refresh or load-more animation.
 */
package com.welrevel.znzi.base;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.welrevel.znzi.view.IPaginationLoadListener;

/**
 * The page state shared by PaginationActivity and PaginationFragment: the page index moves on
 * only when a load succeeds.
 */
class Pagination {
    private SmartRefreshLayout mLayout;
    private int mPage;
    private int mLoadingPage;

    void bind(SmartRefreshLayout layout, final IPaginationLoadListener listener) {
        mLayout = layout;
        layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always asks for page 1 and turns load-more back on, since an earlier
                // list may have reached its end.
                mLoadingPage = 1;
                mLayout.setEnableLoadMore(true);
                listener.onRefresh(1);
            }
        });
        layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // After page 2 has loaded, pulling up asks for page 3. If that load fails, mPage
                // stays 2, so the next pull asks for page 3 again.
                mLoadingPage = mPage + 1;
                listener.onLoadMore(mLoadingPage);
            }
        });
        // autoRefresh fires onRefresh, so binding loads page 1 right away.
        layout.autoRefresh();
    }

    void loadSuccess() {
        mPage = mLoadingPage;
        mLayout.finishRefresh();
        mLayout.finishLoadMore(true);
    }

    void loadFailure() {
        mLayout.finishRefresh(false);
        mLayout.finishLoadMore(false);
    }

    void checkMaxCountCloseLoadMore(int loadedCount, int totalCount) {
        // With 20 of 45 loaded, load-more stays on; with 45 of 45 it turns off until the next
        // refresh.
        mLayout.setEnableLoadMore(loadedCount < totalCount);
    }
}
