/*
 * Computes per-item offsets so a RecyclerView grid gets even gaps. Each item's column is its
 * adapter position modulo spanCount, and the spacing is split between the item's left and right
 * sides so that two neighbouring items together add up to exactly one spacing.
 */
package com.welrevel.znzi.business.pay.adapter;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格间距
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int spanCount;
    private int spacing;
    private boolean includeEdge;//是否包含边缘

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    /**
     * 网格四周边距
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);//获取当前条目在适配器中的位置下标
        int column = position%spanCount;//当前条目的列号

        if (includeEdge) {
            // Example with spanCount 3 and spacing 30: columns 0, 1 and 2 get left 30, 20, 10 and
            // right 10, 20, 30, so both outer edges and each inner gap are 30.
            outRect.left = spacing - column * spacing/spanCount;
            outRect.right = (column + 1) * spacing/spanCount;
            //列表首行顶部需要固定间隔
            if (position < spanCount) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;//条目底部都要有间隔
        }else{
            // The same grid without edges gets left 0, 10, 20 and right 20, 10, 0. The outer edges
            // stay flush and each inner gap is still 30.
            outRect.left = column * spacing/spanCount;
            outRect.right = spacing - (column + 1) * spacing/spanCount;
            //列表首行顶部不需要固定间隔
            if (position >= spanCount) {
                outRect.top = spacing;//非首行条目顶部都要有间隔
            }
        }
    }
}
