/*
 * Rebuilds its children in setTextContents and places them in two passes that walk the children
 * with the same wrapping rule. onMeasure records the widest line and total height, and onLayout
 * puts each tag at the position that walk produces. The two loops must stay in step, or tags will
 * be drawn outside the measured size. setTextView only affects tags created by later
 * setTextContents calls, so set it before adding texts.
 */
package com.welrevel.znzi.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * Shows a list of texts as tags that flow left to right and wrap onto new lines. Each tag is
 * inflated from the layout given to setTextView (its root must be a TextView; without one a plain
 * TextView is used). setSpace sets the horizontal and vertical gaps between tags, and a tap on a
 * tag passes its text to the click listener. The setters return this so they can be chained.
 */
public class FlowTextLayout extends ViewGroup {

    public interface OnTextClickListener {
        void onClick(String text);
    }

    /**
     * Zero means no layout was set, and a plain TextView is created instead.
     */
    private int mTextLayoutId;
    private int mHorizontalSpace;
    private int mVerticalSpace;
    private OnTextClickListener mListener;

    public FlowTextLayout(Context context) {
        super(context);
    }

    public FlowTextLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowTextLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FlowTextLayout setTextView(int layoutId) {
        mTextLayoutId = layoutId;
        return this;
    }

    public FlowTextLayout setSpace(int horizontalSpace, int verticalSpace) {
        mHorizontalSpace = horizontalSpace;
        mVerticalSpace = verticalSpace;
        // Gaps change every tag position, so a new layout pass is requested. Existing tags keep
        // their views.
        requestLayout();
        return this;
    }

    public FlowTextLayout setClickListener(OnTextClickListener listener) {
        // The listener is read at tap time, so it can be set before or after the texts.
        mListener = listener;
        return this;
    }

    /** Replaces all tags with one per text, in list order. */
    public void setTextContents(List<String> texts) {
        removeAllViews();
        for (String text : texts) {
            // Inflating with this as parent but not attached lets the layout's own LayoutParams
            // apply, and addView attaches it afterwards. The cast requires the layout root to be a
            // TextView.
            TextView textView = mTextLayoutId != 0
                    ? (TextView) LayoutInflater.from(getContext()).inflate(mTextLayoutId, this, false)
                    : new TextView(getContext());
            textView.setText(text);
            // Each lambda captures its own text, so a tap reports the text of the tag that was
            // tapped.
            textView.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onClick(text);
                }
            });
            addView(textView);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With an unspecified width there is no right edge to wrap at, so every tag stays on one
        // line.
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec);
        int lineRight = maxWidth - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        int usedWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // The x > paddingLeft guard never wraps the first tag of a line, so a tag wider than
            // the line sits alone instead of leaving an empty row. Example: line edge 300, left
            // padding 10, gap 8, tags 200 and 150 wide: the second starts at 218, and 218 + 150 >
            // 300 wraps it to x 10 on the next row.
            if (x > getPaddingLeft() && x + child.getMeasuredWidth() > lineRight) {
                x = getPaddingLeft();
                y += lineHeight + mVerticalSpace;
                lineHeight = 0;
            }
            // The right edge is taken before the gap is added, so no trailing gap is counted in
            // the width.
            usedWidth = Math.max(usedWidth, x + child.getMeasuredWidth());
            x += child.getMeasuredWidth() + mHorizontalSpace;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        int width = usedWidth + getPaddingRight();
        // y holds the top of the last line, so that line's height still has to be added.
        int height = y + lineHeight + getPaddingBottom();
        // resolveSize lets an exact or at-most parent size cap the wanted size.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Uses the width the parent actually granted, which can be narrower than the measured one,
        // with the same wrap rule as onMeasure.
        int lineRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (x > getPaddingLeft() && x + child.getMeasuredWidth() > lineRight) {
                x = getPaddingLeft();
                y += lineHeight + mVerticalSpace;
                lineHeight = 0;
            }
            // Children get exactly their measured size at the walked position.
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + mHorizontalSpace;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
    }
}
