/*
 * Gives every RecyclerView item a bottom offset of one pixel and no offset on its other three
 * sides.
 */
package com.welrevel.znzi.business.Follow.New.adapter;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class MyItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // 1px divider below each item
        outRect.set(0, 0, 0, 1);
    }
}
