/* Stand-in for SwipeDelMenuLayout (not served by the registry): only the members this project calls. */
package com.mcxtzhang.swipemenulib;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * A row whose first child is the content and whose further children are menu buttons laid out
 * to its right. Swiping left reveals the menu; at most one row is open at a time and that row is
 * returned by getViewCache().
 */
public class SwipeMenuLayout extends ViewGroup {

    private static SwipeMenuLayout sViewCache;

    private final int mTouchSlop;
    private int mMenuWidth;
    private float mDownX, mDownY, mLastX;
    private boolean mDragging;
    private ValueAnimator mAnimator;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * This stub passes attrs only to super and reads none of the library's own swipeEnable, ios or
     * leftSwipe attributes, so every row can be swiped and its menu always opens from the right,
     * unlike SwipeDelMenuLayout, which reads those attributes to turn swiping off or to open the
     * menu from the left.
     */
    public SwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClickable(true);
    }

    /**
     * The row whose menu is open, or null.
     */
    public static SwipeMenuLayout getViewCache() {
        return sViewCache;
    }

    public void smoothClose() {
        if (sViewCache == this) {
            sViewCache = null;
        }
        scrollSmoothly(0);
    }

    private void smoothExpand() {
        if (sViewCache != null && sViewCache != this) {
            sViewCache.smoothClose();
        }
        sViewCache = this;
        scrollSmoothly(mMenuWidth);
    }

    private void scrollSmoothly(int x) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofInt(getScrollX(), x);
        mAnimator.setDuration(200);
        mAnimator.addUpdateListener(a -> scrollTo((Integer) a.getAnimatedValue(), 0));
        mAnimator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            height = Math.max(height, child.getMeasuredHeight());
        }
        int width = getChildCount() > 0 ? getChildAt(0).getMeasuredWidth() : 0;
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
        int rowHeight = MeasureSpec.makeMeasureSpec(getMeasuredHeight() - getPaddingTop() - getPaddingBottom(),
                MeasureSpec.EXACTLY);
        mMenuWidth = 0;
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), MeasureSpec.EXACTLY), rowHeight);
            mMenuWidth += child.getMeasuredWidth();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int x = getPaddingLeft();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = i == 0 ? getMeasuredWidth() - getPaddingLeft() - getPaddingRight() : child.getMeasuredWidth();
            child.layout(x, getPaddingTop(), x + w, getPaddingTop() + child.getMeasuredHeight());
            x += w;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                if (sViewCache != null && sViewCache != this) {
                    sViewCache.smoothClose();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(ev.getY() - mDownY)) {
                    mDragging = true;
                    mLastX = ev.getX();
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_UP:
                // A tap on the content of an open row closes it instead of clicking the content.
                if (getScrollX() > 0 && ev.getX() < getWidth() - getScrollX()) {
                    smoothClose();
                    return true;
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                int x = (int) (getScrollX() + mLastX - ev.getX());
                scrollTo(Math.max(0, Math.min(x, mMenuWidth)), 0);
                mLastX = ev.getX();
                if (!mDragging && Math.abs(ev.getX() - mDownX) > mTouchSlop) {
                    mDragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging || getScrollX() > 0) {
                    if (getScrollX() > mMenuWidth / 2) {
                        smoothExpand();
                    } else {
                        smoothClose();
                    }
                    mDragging = false;
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (sViewCache == this) {
            sViewCache = null;
        }
        super.onDetachedFromWindow();
    }
}
