/*
 * Draws a horizontal divider under each RecyclerView row except the row for the last entry of the
 * given list. getItemOffsets reserves a bottom gap of the line height for positions below the last
 * index and a zero gap for the last one. onDraw then reads that gap back through the layout
 * manager's getBottomDecorationHeight and draws a line only where it is nonzero, so the gap set in
 * getItemOffsets decides where lines appear. The list is read on every layout pass, so its size
 * must track the adapter's item count.
 */
package com.welrevel.znzi.business.Behavior.db;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

public class PlanSearchItem extends RecyclerView.ItemDecoration {
    /**
     * 分割线画笔
     */
    private Paint mPaint;
    /**
     * item 底部的 decoration 高度
     */
    private float mLineHight;
    private List mData;
    private float margin;


    /**
     * The list is kept by reference, so later changes to it change which row counts as last;
     * margin insets the line at both ends.
     */
    public PlanSearchItem(List data, float lineHight, @ColorInt int color,float margin) {
        mLineHight = lineHight;
        mData = data;
        this.margin = margin;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(color);
        mPaint.setStrokeWidth(lineHight);// 这里配置笔触宽度
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(canvas, parent, state);
        int childCount = parent.getChildCount();
        if (childCount == 0) return;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager == null) return;
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            /*
             *  底部高度由 getItemOffsets 设置，为 0 时不画线
             * */
            int bottomLineHight = layoutManager.getBottomDecorationHeight(view);
            if (bottomLineHight == 0) continue;
            // The line spans the child's width minus margin on each side; a margin of 16 on a
            // child from 0 to 400 draws from 16 to 384.
            float left = view.getLeft() + margin;
            float right = view.getRight() - margin;
            // Centres the stroke in the reserved gap: with bottom 100 and line height 2 the line
            // sits at y 101 and covers 100 to 102.
            float top = view.getBottom() + mLineHight / 2;
            canvas.drawLine(left, top, right, top, mPaint);
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // With no children attached, the offsets stay as the superclass left them.
        if (parent.getChildCount() == 0) return;
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        int position = layoutParams.getViewAdapterPosition();
        if (position < mData.size() - 1) {
            // The cast truncates, so a line height of 1.5 reserves a 1 pixel gap while the stroke
            // stays 1.5 wide.
            outRect.bottom = (int) mLineHight;
        } else {
            outRect.bottom = 0;
        }
    }

}
