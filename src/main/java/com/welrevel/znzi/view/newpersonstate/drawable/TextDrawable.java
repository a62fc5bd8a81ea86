/*
 * Draws one string inside its bounds: horizontally, or turned 90 degrees when the bounds are
 * taller than wide. Text longer than the available length scrolls left by 1 px per draw and wraps
 * back in from the far edge. setText must run before the first draw, since draw measures
 * mDrawText.
 */
package com.welrevel.znzi.view.newpersonstate.drawable;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

public class TextDrawable extends BaseDrawable {
    private String mDrawText;
    private Map<String, Float> mOffSetMap = new HashMap<>();
    private Matrix mTempMatrix = new Matrix();
    private RectF mTempRect = new RectF();

    public TextDrawable() {
        mPaint.setTextAlign(Paint.Align.LEFT);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        //是否以垂直显示。
        boolean isVertical = bounds.height() > bounds.width();
        //宽度来判断,只用来判断宽度。没有别的用处,后面会根据角度变换
        int width = isVertical ? bounds.height() : bounds.width();
        float textWidth = mPaint.measureText(mDrawText);
        if (textWidth > width) {
            Float real = mOffSetMap.get(mDrawText);
            if (real == null) {
                real = 0F;
            }
            if (Math.abs(real) > mPaint.measureText(mDrawText)) {
                real = (float) width;
            }
            realDraw(canvas, real, isVertical);
            // The offset is stored per string, so switching text and back resumes where that
            // string left off.
            mOffSetMap.put(mDrawText, (real - 1));
        } else {
            realDraw(canvas, 0F, isVertical);
        }
    }

    /**
     * 真正的执行绘制代码
     *
     * @param canvas
     * @param real     偏移
     * @param vertical 是否垂直
     */
    private void realDraw(Canvas canvas, Float real, boolean vertical) {
        Rect bounds = getBounds();
        float baseLine = 0;
        if (vertical) {
            mTempMatrix.reset();
            // Turns the bounds about their centre to get the horizontal rectangle the text
            // occupies before the canvas rotation: a 20 × 100 box becomes 100 × 20 with the same
            // centre.
            mTempMatrix.postRotate(-90, bounds.centerX(), bounds.centerY());
            mTempRect.set(bounds);
            mTempMatrix.mapRect(mTempRect);
            // Baseline centring follows the same font-box rule as getBaseLineByCenterY, applied to
            // the turned rectangle.
            baseLine = getBaseLineByCenterY(mTempRect.centerY());
        } else {
            baseLine = getBaseLineByCenterY(bounds.centerY());
        }
        canvas.save();
        // The clip is set before rotating, so it stays in the unrotated bounds' coordinates.
        canvas.clipRect(bounds);
        if (vertical){
            // Rotating the canvas +90 degrees about the shared centre makes text laid along
            // mTempRect run down the tall bounds.
            canvas.rotate(90,mTempRect.centerX(),mTempRect.centerY());
            canvas.drawText(mDrawText, mTempRect.left + real, baseLine, mPaint);
        }else {
            canvas.drawText(mDrawText, bounds.left + real, baseLine, mPaint);
        }
        canvas.restore();
    }

    public void setText(String text, float textSize, int textColor) {
        mDrawText = text;
        mPaint.setTextSize(textSize);
        mPaint.setColor(textColor);
    }

    /**
     * Example: with font top -20 and bottom 5, the baseline is y + 12.5 - 5 = y + 7.5, so the
     * glyph box spans y - 12.5 to y + 12.5.
     */
    private float getBaseLineByCenterY(float y) {
        Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();
        float fontHeight = fontMetrics.bottom - fontMetrics.top;
        float baseLine = y + fontHeight / 2 - fontMetrics.bottom;
        return baseLine;
    }

}
