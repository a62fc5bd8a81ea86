/*
 * Draws a larger string followed by a smaller one on a shared baseline, with a gap of mDistance
 * between them, and sizes itself to fit both plus padding. Height and baseline come from the
 * larger size's font metrics, so the smaller text shares the larger text's baseline. Each setter
 * only stores its value, and the next measure and draw pass picks it up.
 */
package com.welrevel.znzi.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.welrevel.znzi.R;

/**
 * 自定义大小两种字号组合文字 view
 */

public class FormatTextView extends View {
    private String mMaxText;
    private String mMinText;

    private Paint mPaint;

    private float mBaseline;

    /**
     * Field initializers run after the super constructor, so getResources() is usable here.
     */
    private float mMaxTextSize = getResources().getDimension(R.dimen.size18);
    private float mMinTextSize = getResources().getDimension(R.dimen.size10);

    private int mMaxTextColor;
    private int mMinTextColor;
    private float mDistance = 0;

    {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    public FormatTextView(Context context) {
        super(context);
    }

    public FormatTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FormatTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getViewHeight reads the paint's current metrics, so the large size must be set first;
        // the parent's specs are ignored.
        mPaint.setTextSize(mMaxTextSize);
        int mViewHeight = (int) getViewHeight();
        int mViewWidth = 0;
        if (mMaxText != null) {
            // Each += truncates the sum to an int: widths 30.6 and 12.7 with a distance of 4 give
            // 30, then 42, then 46.
            mViewWidth += mPaint.measureText(mMaxText);
        }
        if (mMinText != null) {
            mPaint.setTextSize(mMinTextSize);
            mViewWidth += mPaint.measureText(mMinText);
            if (mMaxText != null) {
                // The gap is counted only when both strings are present.
                mViewWidth += mDistance;
            }
        }
        setMeasuredDimension(mViewWidth + getPaddingLeft() + getPaddingRight(), mViewHeight + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mPaint.setTextSize(mMaxTextSize);
        Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();
        // Centers the large text's box within the padded height; in the metrics, top is negative
        // and bottom positive.
        mBaseline = getPaddingTop() + ((getHeight() - getPaddingTop() - getPaddingBottom()) >> 1) +
                (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int paddingLeft = getPaddingLeft();
        mPaint.setTextSize(mMaxTextSize);
        mPaint.setColor(mMaxTextColor);
        if (mMaxText != null) {
            canvas.drawText(mMaxText, paddingLeft, mBaseline, mPaint);
            // Moves x past the large text and the gap, where the second string starts.
            paddingLeft += mPaint.measureText(mMaxText) + mDistance;
        }
        mPaint.setTextSize(mMinTextSize);
        mPaint.setColor(mMinTextColor);
        if (mMinText != null) {
            canvas.drawText(mMinText, paddingLeft, mBaseline, mPaint);
        }
    }

    public void setmMaxTextSize(float mMaxTextSize) {
        this.mMaxTextSize = mMaxTextSize;
    }

    public void setmMinTextSize(float mMinTextSize) {
        this.mMinTextSize = mMinTextSize;
    }

    public void setmMaxTextColor(int mMaxTextColor) {
        this.mMaxTextColor = mMaxTextColor;
    }

    public void setmMinTextColor(int mMinTextColor) {
        this.mMinTextColor = mMinTextColor;
    }

    public void setmDistance(float mDistance) {
        this.mDistance = mDistance;
    }

    public void setTextColor(int color) {
        // Applies one color to both strings.
        setmMaxTextColor(color);
        setmMinTextColor(color);
    }

    private float getViewHeight() {
        Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();
        return fontMetrics.bottom - fontMetrics.top;
    }

    public void setmMaxText(String mMaxText) {
        this.mMaxText = mMaxText;
    }

    public void setmMinText(String mMinText) {
        this.mMinText = mMinText;
    }
}
