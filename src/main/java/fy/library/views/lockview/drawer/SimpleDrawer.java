/*
 * Draws the lock pattern with one shared Paint. onRefreshView strokes the path, fills each point,
 * and caches the point list that onIdentifySuccess and onIdentifyFail later redraw in green or
 * red. Colour changes stay on the Paint until onClear restores the base colour, so the order of
 * calls decides which colours are drawn.
 */
package fy.library.views.lockview.drawer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import fy.library.views.lockview.Point;
import fy.library.views.lockview.interfaces.IOnChangeDrawer;

import java.util.List;

public class SimpleDrawer implements IOnChangeDrawer {

    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Set only by onRefreshView, and the identify methods loop over it, so a refresh must come
     * before them.
     */
    private List<Point> mPoints;

    private int color;

    private int radius;

    public SimpleDrawer(int color, int radius, int lineWidth) {
        this.color = color;
        this.radius = radius;

        mPaint.setColor(color);
        mPaint.setShadowLayer(0, lineWidth / 2, lineWidth / 2, color);
        mPaint.setStrokeWidth(lineWidth);
    }

    @Override
    public void onRefreshView(Canvas canvas, List<Point> points, Path mPath) {
        // Stroke style for the connecting path, then fill style for the point discs; the colour is
        // whatever the Paint last held, since nothing resets it here.
        mPaint.setStyle(Paint.Style.STROKE);
        mPoints = points;
        canvas.drawPath(mPath, mPaint);
        mPaint.setStyle(Paint.Style.FILL);
        for (Point point : points) {
            float x = point.getCenterX();
            float y = point.getCenterY();
            float radiusF;
            if (point.getIsChecked()) {
                // Checked points are drawn half again as large: a radius of 20 becomes 30.
                radiusF = (float) (radius * 1.5);
            } else {
                radiusF = radius;
            }
            canvas.drawCircle(x, y, radiusF, mPaint);
        }
    }

    @Override
    public void onDrawLine(Canvas canvas, int x, int y, float ix, float iy) {
        mPaint.setStyle(Paint.Style.FILL);
        canvas.drawLine(x, y, ix, iy, mPaint);
    }

    @Override
    public void onIdentifySuccess(Canvas canvas, Path mPath) {
        // The path is drawn in green, then the loop switches the Paint between green and the base
        // colour for each point, leaving the last point's colour set until onClear.
        mPaint.setColor(Color.GREEN);
        mPaint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(mPath, mPaint);
        mPaint.setStyle(Paint.Style.FILL);
        for (Point point : mPoints) {
            if (point.getIsChecked()) {
                mPaint.setColor(Color.GREEN);
            } else {
                mPaint.setColor(color);
            }
            float x = point.getCenterX();
            float y = point.getCenterY();
            float raidusx;
            if (point.getIsChecked()) {
                raidusx = (float) (radius * 1.5);
            } else {
                raidusx = radius;
            }
            canvas.drawCircle(x, y, raidusx, mPaint);
        }
    }

    @Override
    public void onIdentifyFail(Canvas canvas, Path mPath) {
        // Same as the success drawing, but red marks the path and the checked points.
        mPaint.setColor(Color.RED);
        mPaint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(mPath, mPaint);
        mPaint.setStyle(Paint.Style.FILL);
        for (Point point : mPoints) {
            if (point.getIsChecked()) {
                mPaint.setColor(Color.RED);
            } else {
                mPaint.setColor(color);
            }
            canvas.drawCircle(point.getCenterX(), point.getCenterY(), point.getIsChecked() ? radius * 1.5F : radius, mPaint);
        }
    }

    @Override
    public void onClear() {
        // Restores the base colour after a green or red identify result.
        mPaint.setColor(color);
    }
}
