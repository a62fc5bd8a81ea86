/*
 * ViewPager that, on a horizontal drag, declines to intercept when the drag would go past its
 * first or last page, and intercepts every other horizontal drag itself. The DOWN position is
 * stored in mLastX and mLastY, and each MOVE is compared with it, so direction means total
 * displacement since the touch began.
 */
package com.welrevel.znzi.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

/**
 * 在首页右滑、末页左滑时不拦截事件的ViewPager
 */
public class SwipeViewPager extends ViewPager {
    private static final String TAG = "SwipeViewPager";
    private int mLastX;
    private int mLastY;

    public SwipeViewPager(@NonNull Context context) {
        this(context, null);
    }

    public SwipeViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int currentX = (int) ev.getX();
        int currentY = (int) ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = currentX;
                mLastY = currentY;
                Log.e(TAG, "手指按下，记录下坐标[" + currentX + ", " + currentY + "]");
                break;
            case MotionEvent.ACTION_MOVE:
                // Moves that are not mainly horizontal break out and get the ViewPager's own
                // interception decision.
                if (isHorizontalScroll(currentX, currentY)) {
                    // A right drag on the first page or a left drag on the last page goes past the
                    // edge; returning false means this pager does not take over that gesture.
                    if (isReactFirstPage() && isScrollRight(currentX)) {
                        Log.e(TAG, "第一页->右滑]");
                        return false;
                    } else if (isReachLastPage() && isScrollLeft(currentX)) {
                        Log.e(TAG, "最后一页->左滑");
                        return false;
                    } else {
                        Log.e(TAG, "other");
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    private boolean isHorizontalScroll(int x, int y) {
        // A move counts as horizontal only when the x displacement strictly exceeds the y
        // displacement, so equal movement is treated as vertical.
        return Math.abs(y - mLastY) < Math.abs(x - mLastX);
    }

    private boolean isReactFirstPage() {
        return getCurrentItem() == 0;
    }

    private boolean isReachLastPage() {
        PagerAdapter adapter = getAdapter();
        // With no adapter there is no last page, so the last-page check is always false.
        return adapter != null && adapter.getCount() - 1 == getCurrentItem();
    }

    private boolean isScrollLeft(int currentX) {
        return currentX - mLastX < 0;
    }

    private boolean isScrollRight(int currentX) {
        return currentX - mLastX > 0;
    }
}
