/*
 * Draws a vertical wheel of strings and turns touch input into a selection. The float mPos drives
 * drawing. Drags change mPos directly, while flings and snaps run a Scroller in pixel units that
 * computeScroll converts back into mPos. A fling ends in a snap to the nearest whole item, and the
 * end of that snap calls finishSelect, which fixes mSelected and reports endSelect.
 * notifySelecting reports each new middle index once.
 */
package com.welrevel.znzi.business.Mine.view.wiget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import java.util.ArrayList;

/**
 * Vertical wheel of text items. The selected item sits in the middle between two lines, with
 * offset items shown above and below it. Dragging or flinging turns the wheel, which always comes
 * to rest on an item; the listener hears every item that passes the middle (selecting) and the
 * item it stops on (endSelect). setDefault selects without calling the listener.
 */
public class WheelView extends View {

    public interface OnSelectListener {
        void endSelect(int id, String text);

        void selecting(int id, String text);
    }

    /**
     * Scroll states: FLING is a free fling in progress, SNAP is the short animation onto a whole
     * item, and IDLE is neither. computeScroll does nothing while IDLE.
     */
    private static final int IDLE = 0;
    private static final int FLING = 1;
    private static final int SNAP = 2;

    private ArrayList<String> mData = new ArrayList<>();
    private OnSelectListener mListener;
    /**
     * Index of the resting item. Only setDefault (which clamps) and finishSelect change it, so it
     * is a valid index whenever the data is non-empty.
     */
    private int mSelected;
    /** Wheel position in items: the item at index mPos is in the middle. */
    private float mPos;
    /**
     * The default of 2 gives a wrap_content height of five item heights.
     */
    private int mOffset = 2;
    /**
     * In loop mode mPos is never clamped and may run past either end, for example -1 or count.
     * indexAt and onDraw fold such values back into 0..count-1 with a double modulo.
     */
    private boolean mLoop;
    /**
     * Last index passed to selecting. -1 matches no index, so the first notify always fires unless
     * setDefault has set it.
     */
    private int mLastSelecting = -1;

    private final float mItemHeight;
    private final float mTextSize;
    private final float mSelectedTextSize;
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller mScroller;
    private VelocityTracker mVelocityTracker;
    private final int mMinFling;
    private int mState = IDLE;
    private float mLastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Rows are 36dp high and text is 15sp or 18sp. onDraw blends between the two text sizes by
        // distance from the middle.
        mItemHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36, getResources().getDisplayMetrics());
        mTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics());
        mSelectedTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mLinePaint.setColor(Color.parseColor("#e0e0e0"));
        // The line is at least 1px thick, and one dp thick on denser screens.
        mLinePaint.setStrokeWidth(Math.max(1, getResources().getDisplayMetrics().density));
        mScroller = new Scroller(context);
        mMinFling = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
    }

    public void setData(ArrayList<String> data) {
        mData = data;
        // Running setDefault again with the old index clamps it to the new list and stops any
        // scroll in progress, so a shorter list cannot leave mSelected out of range.
        setDefault(mSelected);
        requestLayout();
    }

    /**
     * Selects the item at index, clamped to the data.
     */
    public void setDefault(int index) {
        mScroller.forceFinished(true);
        mState = IDLE;
        // With an empty list, min gives -1 and max raises it to 0. getSelectedText and
        // onTouchEvent check for an empty list before using it.
        mSelected = Math.max(0, Math.min(index, mData.size() - 1));
        mPos = mSelected;
        // Setting mLastSelecting here keeps the next drag from reporting the item that is already
        // selected.
        mLastSelecting = mSelected;
        invalidate();
    }

    public String getSelectedText() {
        return mData.isEmpty() ? "" : mData.get(mSelected);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        mListener = listener;
    }

    /**
     * Number of items shown above and below the selected one; sets the wrap_content height.
     */
    public void setOffset(int offset) {
        mOffset = offset;
        requestLayout();
    }

    /**
     * When true the last item is followed by the first again.
     */
    public void setLoop(boolean loop) {
        mLoop = loop;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Text is measured at the larger selected size, so the middle item is never cut off.
        mTextPaint.setTextSize(mSelectedTextSize);
        float textWidth = 0;
        for (String text : mData) {
            textWidth = Math.max(textWidth, mTextPaint.measureText(text));
        }
        // Width is the widest item plus one item height of side room. For example, 80px of text
        // with 108px rows (36dp at 3x density) gives 188px before padding.
        int width = (int) (textWidth + mItemHeight) + getPaddingLeft() + getPaddingRight();
        // With mOffset 2 and 108px rows, the height is 108 × 5 = 540px plus padding.
        int height = (int) (mItemHeight * (mOffset * 2 + 1)) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = mData.size();
        float centerX = (getWidth() + getPaddingLeft() - getPaddingRight()) / 2f;
        float centerY = (getHeight() + getPaddingTop() - getPaddingBottom()) / 2f;
        canvas.drawLine(getPaddingLeft(), centerY - mItemHeight / 2, getWidth() - getPaddingRight(), centerY - mItemHeight / 2, mLinePaint);
        canvas.drawLine(getPaddingLeft(), centerY + mItemHeight / 2, getWidth() - getPaddingRight(), centerY + mItemHeight / 2, mLinePaint);
        if (count == 0) {
            return;
        }
        // Items drawn on each side of the middle: enough to fill half the height, plus one so that
        // partly visible edge rows are painted. For example, a 540px height with 108px rows gives
        // ceil(2.5) + 1 = 4.
        int shown = (int) Math.ceil(getHeight() / mItemHeight / 2) + 1;
        int middle = Math.round(mPos);
        for (int k = middle - shown; k <= middle + shown; k++) {
            // In loop mode even a negative k is folded into range, so k = -1 with 5 items gives
            // ((-1 % 5) + 5) % 5 = 4. Without loop, an out-of-range k is skipped below.
            int index = mLoop ? ((k % count) + count) % count : k;
            if (index < 0 || index >= count) {
                continue;
            }
            // Distance from the middle in items, capped at 1. Text grows linearly from 15sp at one
            // item away to 18sp in the middle, and turns dark once it is within half an item.
            float distance = Math.min(Math.abs(k - mPos), 1f);
            mTextPaint.setTextSize(mSelectedTextSize - (mSelectedTextSize - mTextSize) * distance);
            mTextPaint.setColor(distance < 0.5f ? Color.parseColor("#333333") : Color.parseColor("#999999"));
            Paint.FontMetrics metrics = mTextPaint.getFontMetrics();
            // Row k sits (k - mPos) item heights from the center line. Subtracting half of ascent
            // + descent centers the glyphs vertically on that row.
            float y = centerY + (k - mPos) * mItemHeight - (metrics.ascent + metrics.descent) / 2;
            canvas.drawText(mData.get(index), centerX, y, mTextPaint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mData.isEmpty()) {
            return false;
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops any fling or snap. The IDLE state makes computeScroll ignore
                // the stopped Scroller.
                mScroller.forceFinished(true);
                mState = IDLE;
                mLastY = event.getY();
                // Keeps scrolling parents from taking over the gesture once the finger lands on
                // the wheel.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // A finger moving down lowers mPos and brings earlier items to the middle. For
                // example, a 54px drag down with 108px rows moves the wheel back half an item.
                mPos = clamp(mPos - (event.getY() - mLastY) / mItemHeight);
                mLastY = event.getY();
                notifySelecting();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Velocity is in pixels per second. The tracker is released here and obtained
                // again on the next gesture.
                mVelocityTracker.computeCurrentVelocity(1000);
                float velocity = mVelocityTracker.getYVelocity();
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                if (Math.abs(velocity) > mMinFling) {
                    // Fling bounds are in pixels. Without loop they run from 0 to (size - 1) item
                    // heights. With loop they span half the int range each way, so a looping fling
                    // is in effect unbounded.
                    int max = mLoop ? Integer.MAX_VALUE / 2 : (int) ((mData.size() - 1) * mItemHeight);
                    int min = mLoop ? Integer.MIN_VALUE / 2 : 0;
                    // The velocity is negated because a downward swipe has a positive y velocity
                    // but must lower the position, as a drag does.
                    mScroller.fling(0, (int) (mPos * mItemHeight), 0, (int) -velocity, 0, 0, min, max);
                    mState = FLING;
                    invalidate();
                } else {
                    // A slow release skips the fling and goes straight to snapping.
                    snap();
                }
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (mState == IDLE) {
            return;
        }
        if (mScroller.computeScrollOffset()) {
            // The Scroller works in pixels, so dividing by the item height gives the position in
            // items, which is then clamped as during a drag.
            mPos = clamp(mScroller.getCurrY() / mItemHeight);
            notifySelecting();
            invalidate();
        } else if (mState == FLING) {
            // A finished fling hands over to a snap, so the wheel never rests between items.
            snap();
        } else {
            // A finished snap ends the gesture. Only this branch reports endSelect after a touch.
            mState = IDLE;
            finishSelect();
        }
    }

    private void snap() {
        // Start and end are in pixels, and the end is the nearest whole item. For example, mPos
        // 2.4 with 108px rows gives start 259 and end 216, a 43px move back over 200 ms.
        int start = Math.round(mPos * mItemHeight);
        int end = Math.round(Math.round(mPos) * mItemHeight);
        mScroller.startScroll(0, start, 0, end - start, 200);
        mState = SNAP;
        invalidate();
    }

    private float clamp(float pos) {
        // Without loop, the position is kept between the first item (0) and the last (size - 1).
        // In loop mode any value passes.
        return mLoop ? pos : Math.max(0, Math.min(pos, mData.size() - 1));
    }

    private int indexAt(float pos) {
        int count = mData.size();
        // Rounds to the nearest item and folds negatives back into range. For example, pos -0.6
        // rounds to -1, which with 5 items is 4.
        return ((Math.round(pos) % count) + count) % count;
    }

    private void notifySelecting() {
        int index = indexAt(mPos);
        // Fires only when the middle index changes, so a slow drag across one item reports it
        // once.
        if (index != mLastSelecting) {
            mLastSelecting = index;
            if (mListener != null) {
                mListener.selecting(index, mData.get(index));
            }
        }
    }

    private void finishSelect() {
        mSelected = indexAt(mPos);
        // mPos is reset to the index itself, so a looping wheel left at 7 with 5 items returns to
        // 2 and positions stay small.
        mPos = mSelected;
        mLastSelecting = mSelected;
        invalidate();
        if (mListener != null) {
            mListener.endSelect(mSelected, mData.get(mSelected));
        }
    }
}
