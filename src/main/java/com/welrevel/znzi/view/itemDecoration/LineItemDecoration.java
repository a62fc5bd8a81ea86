/*
 * Gives every item of a linear RecyclerView except the adapter's last one a gap of mSize pixels,
 * and fills that gap with a divider. getItemOffsets reserves the gap and onDraw paints it. Both
 * use the same isLast test and the same orientation check, so the painted rectangle always lands
 * in the space that was reserved.
 */
package com.welrevel.znzi.view.itemDecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.welrevel.znzi.R;

/**
 * Divider line (listview_divider colour, size1 thick) between the items of a linear list: below
 * each item of a VERTICAL list, right of each item of a HORIZONTAL one, none after the last.
 */
public class LineItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint mPaint = new Paint();
    private final int mSize;
    private final int mOrientation;

    public LineItemDecoration(Context context, int orientation) {
        mOrientation = orientation;
        // Math.max keeps the divider at least one pixel thick even if size1 resolves to zero
        // pixels.
        mSize = Math.max(1, context.getResources().getDimensionPixelSize(R.dimen.size1));
        mPaint.setColor(ContextCompat.getColor(context, R.color.listview_divider));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The last adapter item gets no offset, so nothing trails the list.
        if (isLast(view, parent, state)) {
            outRect.setEmpty();
        } else if (mOrientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, mSize);
        } else {
            outRect.set(0, 0, mSize, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent, state)) {
                continue;
            }
            // getX and getY include the child's translation, so the divider moves with the child
            // while it is animated.
            float x = child.getX();
            float y = child.getY();
            if (mOrientation == LinearLayoutManager.VERTICAL) {
                canvas.drawRect(x, y + child.getHeight(), x + child.getWidth(), y + child.getHeight() + mSize, mPaint);
            } else {
                canvas.drawRect(x + child.getWidth(), y, x + child.getWidth() + mSize, y + child.getHeight(), mPaint);
            }
        }
    }

    private static boolean isLast(View view, RecyclerView parent, RecyclerView.State state) {
        // getChildAdapterPosition gives -1 for a view that has no adapter position. With an empty
        // adapter, getItemCount() - 1 is also -1, so such a view counts as last and gets no
        // divider.
        return parent.getChildAdapterPosition(view) == state.getItemCount() - 1;
    }
}
