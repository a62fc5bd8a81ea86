/*
 * Draws a value label around the point at the centre of its intrinsic box. Only the bounds'
 * top-left corner is used, and the size always comes from the current text and font. The intrinsic
 * height is twice one bubble plus its pointer, so the centre stays the labelled point whichever
 * side the bubble is on. Text, colour and direction are stored by the setters and used at the next
 * draw. Sizes are converted from dp and sp with the display densities of the given context.
 */
package com.welrevel.znzi.view.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;

/**
 * Chart point label: white text in a rounded bubble of the background colour, with a small
 * pointer. The drawable's centre is the point it labels; the bubble sits above the centre (the
 * default) or, after setmIsUp(false), below it.
 */
public class CustomDrawable extends Drawable {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mBubble = new RectF();
    private final Path mArrow = new Path();
    /**
     * Padding in px around the text; it also serves as the corner radius.
     */
    private final float mPadding;
    /**
     * Distance in px from the labelled point to the near edge of the bubble.
     */
    private final float mArrowSize;
    private String mText = "";
    private boolean mIsUp = true;

    public CustomDrawable(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        mPadding = 4 * density;
        mArrowSize = 4 * density;
        mTextPaint.setColor(Color.WHITE);
        // scaledDensity makes the label follow the user's font-size setting.
        mTextPaint.setTextSize(10 * context.getResources().getDisplayMetrics().scaledDensity);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setColor(Color.GRAY);
    }

    /**
     * With isSleepStatus a whole number is shown without its fraction ("60.0" becomes "60");
     * other text is shown as given.
     */
    public void setmText(String text, boolean isSleepStatus) {
        // Example: "-3.00" becomes "-3", while "60.5" and "7" are kept as given.
        mText = isSleepStatus && text.matches("-?\\d+\\.0+") ? text.substring(0, text.indexOf('.')) : text;
    }

    public void setmBackGroundColor(int color) {
        mPaint.setColor(color);
    }

    /** true puts the bubble above the labelled point, false below it. */
    public void setmIsUp(boolean isUp) {
        mIsUp = isUp;
    }

    private float bubbleHeight() {
        Paint.FontMetrics metrics = mTextPaint.getFontMetrics();
        // One text line from ascent to descent, plus padding above and below.
        return metrics.descent - metrics.ascent + mPadding * 2;
    }

    @Override
    public int getIntrinsicWidth() {
        // The text width plus two paddings on each side, rounded up to whole pixels.
        return (int) Math.ceil(mTextPaint.measureText(mText) + mPadding * 4);
    }

    @Override
    public int getIntrinsicHeight() {
        // Doubled so an empty mirror half of the same size sits on the other side of the point.
        return (int) Math.ceil((bubbleHeight() + mArrowSize) * 2);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        // Centre comes from the intrinsic size, not the bounds' size, so callers must place the
        // bounds' top-left half an intrinsic size away from the point.
        float centerX = bounds.left + getIntrinsicWidth() / 2f;
        float centerY = bounds.top + getIntrinsicHeight() / 2f;
        float halfWidth = getIntrinsicWidth() / 2f;
        float height = bubbleHeight();
        // Screen y grows downward, so -1 draws the bubble above the point.
        float direction = mIsUp ? -1 : 1;
        // Example, pointing up: centre y 40, arrow 8 and bubble height 30 give near 32 and far 2,
        // a bubble spanning 2..32.
        float near = centerY + direction * mArrowSize;
        float far = near + direction * height;
        // min and max keep top above bottom in either direction.
        mBubble.set(centerX - halfWidth, Math.min(near, far), centerX + halfWidth, Math.max(near, far));
        canvas.drawRoundRect(mBubble, mPadding, mPadding, mPaint);
        mArrow.reset();
        // Triangle with its tip on the point and its base along the near edge of the bubble.
        mArrow.moveTo(centerX, centerY);
        mArrow.lineTo(centerX - mArrowSize, near);
        mArrow.lineTo(centerX + mArrowSize, near);
        mArrow.close();
        canvas.drawPath(mArrow, mPaint);
        Paint.FontMetrics metrics = mTextPaint.getFontMetrics();
        // Ascent is negative, so subtracting half of ascent plus descent moves the baseline until
        // the text is vertically centred in the bubble.
        canvas.drawText(mText, centerX, mBubble.centerY() - (metrics.ascent + metrics.descent) / 2, mTextPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        // Alpha goes to both paints so the bubble and text fade together.
        mPaint.setAlpha(alpha);
        mTextPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
        mTextPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because the rounded corners and the empty half leave transparent
        // pixels.
        return PixelFormat.TRANSLUCENT;
    }
}
