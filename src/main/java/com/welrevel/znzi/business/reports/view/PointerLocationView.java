package com.welrevel.znzi.business.reports.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Ruler overlay for chart images: while it is shown it takes the touches over the area it covers
 * and draws a horizontal and a vertical guide line through the last touched point, which stay
 * after the finger lifts.
 */
public class PointerLocationView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mX = -1;
    private float mY = -1;

    public PointerLocationView(Context context, int lineColor) {
        super(context);
        mPaint.setColor(lineColor);
        mPaint.setStrokeWidth(Math.max(1, context.getResources().getDisplayMetrics().density));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mX = event.getX();
        mY = event.getY();
        getParent().requestDisallowInterceptTouchEvent(event.getActionMasked() != MotionEvent.ACTION_UP);
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mX < 0) {
            return;
        }
        canvas.drawLine(0, mY, getWidth(), mY, mPaint);
        canvas.drawLine(mX, 0, mX, getHeight(), mPaint);
    }
}
