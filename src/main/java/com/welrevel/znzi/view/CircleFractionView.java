/*
 * Draws a square score gauge: a gray background ring, a gradient arc from the top whose sweep
 * follows the score, a faint inner ring, tick marks around the edge and the number in the center.
 * setFraction records the score, picks the arc gradient and highlight color by score band, then
 * starts a two-second linear animation from 0. Each animator update stores the current value and
 * redraws, so onDraw paints the animated value rather than the final one. All geometry comes from
 * the width and is computed in onSizeChanged. Clicking replays the animation for a nonzero score.
 */
package com.welrevel.znzi.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.welrevel.znzi.R;
import com.welrevel.znzi.utils.chartUtils.ChartCommonUtils;

/**
 * 圆环显示自定义view
 */

public class CircleFractionView extends View {
    private Paint mPaint;

    private RectF mBigCircleRect;
    /**
     * Arc gradient chosen by computeDecColor; it is null until a score is set, and onDraw skips
     * the arc while it is null.
     */
    private Shader mCircleColor;

    /**
     * 大圆绘制控制
     */
    private float mBigCircleWidth, mBigRadius;

    /**
     * 内跟小别担任高光的小圆
     */
    private float mInnerCircleWidth = 0;
    /**
     * Color of the inner ring, the tick marks and the score text, set together with the gradient.
     */
    private int mHeightColor;
    private float mInnerRadius;
    private RectF mInnerCircleRect;

    /**
     * 圆心坐标
     */
    private float mCenterX, mCenterY;
    private float mLineLength;
    private float mTextSize = 0;
    private float mTextBaseLine;
    private int mBgColor;
    private int mOriFraction; //真实分数
    private int mFraction; //分数  执行动画

    /**
     * Shared animator; each start first cancels a running run, then replaces its int range with 0
     * to the target.
     */
    ValueAnimator valueAnimator = ValueAnimator.ofInt(0, 100);

    private Matrix mTempMatrix;

    public CircleFractionView(Context context) {
        super(context);
        init();
    }

    public CircleFractionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CircleFractionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    {
        // Instance initializers run after the super constructor and before init(), so
        // getResources() works here.
        mInnerCircleWidth = getResources().getDimension(R.dimen.size1);
        mTextSize = getResources().getDimension(R.dimen.size18); //文字大小
        mBgColor = Color.parseColor("#ececec"); //背景色
        mBigCircleRect = new RectF();
        mInnerCircleRect = new RectF();
        mTempMatrix = new Matrix();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the width spec is used and the height is forced equal, so the gauge is always
        // square.
        int size = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        mCenterX = getMeasuredWidth() / 2f;
        mCenterY = getMeasuredWidth() / 2f;

        mLineLength = getResources().getDimension(R.dimen.size4); //线长
        mBigCircleWidth = getResources().getDimension(R.dimen.size4); //大圆环宽度
        mPaint.setTextSize(mTextSize);
        mTextBaseLine = getBaseLineByCenterY(mCenterY);

        //大圆中心到刻度外缘距离居中
        float lineLength = mCenterX - mLineLength;
        // This equals centerX - mLineLength - width / 2, so the stroke's outer edge meets the
        // inner ends of the ticks. Example: centerX 100, line length 8 and ring width 8 give
        // radius 88, a stroke from 84 to 92, and ticks from 92 to 100.
        mBigRadius = lineLength - mBigCircleWidth + mBigCircleWidth / 2;
        mBigCircleRect.set(mCenterX - mBigRadius, mCenterY - mBigRadius, mCenterX + mBigRadius, mCenterY + mBigRadius);

        //内圆半径
        mInnerRadius = mCenterX - mLineLength - mBigCircleWidth - getResources().getDimension(R.dimen.size3);
        // Leaves a size3 gap inside the ring's inner edge; with the numbers above and a 6 px gap
        // the radius is 100 - 8 - 8 - 6 = 78.
        mInnerCircleRect.set(mCenterX - mInnerRadius, mCenterY - mInnerRadius, mCenterX + mInnerRadius, mCenterY + mInnerRadius);
    }

    private void init() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setTextAlign(Paint.Align.CENTER);
        valueAnimator.setDuration(2000);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(animation -> {
            mFraction = (int) animation.getAnimatedValue();
            invalidate();
        });
        setOnClickListener(v -> {
            // A zero or empty score has nothing to replay.
            if (mOriFraction == 0) {
                return;
            }
            startAnimator(mOriFraction);
        });
    }

    /**
     * 设置分数
     */
    public void setFraction(String fractionStr) {
        // Posted to the view's message queue, so the work runs later on the UI thread;
        // computeDecColor reads the measured size and center.
        post(() -> {
            if (TextUtils.isEmpty(fractionStr)) {
                mOriFraction = 0;
                // -1 selects the gray gradient used when no score is given.
                computeDecColor(-1);
                startAnimator(0);
            } else {
                // A non-numeric string makes parseInt throw NumberFormatException inside the
                // posted task.
                int fraction = Integer.parseInt(fractionStr);
                mOriFraction = fraction;
                computeDecColor(fraction);
                startAnimator(fraction);
            }
        });
    }

    /**
     * 开启动画
     */
    private void startAnimator(int targetFraction) {
        if (valueAnimator.isRunning()) {
            valueAnimator.cancel();
        }
        // Every run starts from 0, so a replay counts up again.
        valueAnimator.setIntValues(0, targetFraction);
        valueAnimator.start();
    }

    /**
     * 回收资源
     */
    @Override
    protected void onDetachedFromWindow() {
        if (valueAnimator.isRunning()) {
            valueAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {

        //绘制背景圆
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mBigCircleWidth);
        mPaint.setColor(mBgColor);
        canvas.drawCircle(mCenterX, mCenterY, mBigRadius, mPaint);

        //绘制分数圆
        if (mCircleColor != null) {
            mPaint.setShader(mCircleColor);
            // The cast avoids integer division; a score of 75 gives 0.75 * 360 = 270 degrees.
            float sweepAngle = (float) mFraction / 100 * 360;
            // -90 starts the arc at 12 o'clock, and it sweeps clockwise.
            canvas.drawArc(mBigCircleRect, -90, sweepAngle, false, mPaint);
            // Cleared so that the inner ring, the ticks and the text use the plain color.
            mPaint.setShader(null);
        }

        //绘制内圆
        // 用比较接近的颜色 并绘成低透明度
        mPaint.setColor(mHeightColor);
        // 51 of 255 is about 20% opacity, applied after setColor has set the alpha to the color's
        // own.
        mPaint.setAlpha(51);
        mPaint.setStrokeWidth(mInnerCircleWidth);
        canvas.drawCircle(mCenterX, mCenterY, mInnerRadius, mPaint);
        //内圆画笔设置成不透明
        mPaint.setAlpha(255);

        //绘制刻度
        canvas.save();
        // Each pass draws a mark from the top edge down by mLineLength, then rotates the canvas 30
        // degrees about the center; the marks use the highlight color and the inner ring's stroke
        // width, and restore undoes the rotations.
        for (int i = 0; i <= 360; i += 30) {
            canvas.drawLine(mCenterX, 0, mCenterX, mLineLength, mPaint);
            canvas.rotate(30, mCenterX, mCenterY);
        }
        canvas.restore();

        //绘制文字
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        // Shows the animated value, so the number counts up along with the arc.
        canvas.drawText("" + mFraction, mCenterX, mTextBaseLine, mPaint);
    }

    /**
     * The parameter shadows the field. The bands are 100, 90–99, 80–89, 70–79 and -1 for no score;
     * any other value, including 0–69, values above 100 and other negatives, gets the fifth pair.
     */
    private void computeDecColor(int mFraction) {
        if (mFraction == 100) {
            mCircleColor = new SweepGradient(getMeasuredWidth() >> 1, getMeasuredHeight() >> 1,
                    ChartCommonUtils.startColor1, ChartCommonUtils.endColor1);
            mHeightColor = ChartCommonUtils.startColor1;
        } else if (mFraction <= 99 && mFraction >= 90) {
            mCircleColor = new SweepGradient(getMeasuredWidth() >> 1, getMeasuredHeight() >> 1,
                    ChartCommonUtils.startColor2, ChartCommonUtils.endColor2);
            mHeightColor = ChartCommonUtils.startColor2;
        } else if (mFraction <= 89 && mFraction >= 80) {
            mCircleColor = new SweepGradient(getMeasuredWidth() >> 1, getMeasuredHeight() >> 1,
                    ChartCommonUtils.startColor3, ChartCommonUtils.endColor3);
            mHeightColor = ChartCommonUtils.startColor3;
        } else if (mFraction <= 79 && mFraction >= 70) {
            mCircleColor = new SweepGradient(getMeasuredWidth() >> 1, getMeasuredHeight() >> 1,
                    ChartCommonUtils.startColor4, ChartCommonUtils.endColor4);
            mHeightColor = ChartCommonUtils.startColor4;
        } else if (mFraction == -1) {
            mCircleColor = new SweepGradient(getMeasuredWidth() >> 1, getMeasuredHeight() >> 1,
                    Color.parseColor("#333333"), Color.parseColor("#666666"));
            mHeightColor = Color.parseColor("#666666");
        } else {
            mCircleColor = new SweepGradient(getMeasuredWidth() >> 1, getMeasuredHeight() >> 1,
                    ChartCommonUtils.startColor5, ChartCommonUtils.endColor5);
            mHeightColor = ChartCommonUtils.startColor5;
        }
        // SweepGradient starts at 3 o'clock; rotating it by -90 about the center moves its start
        // to 12 o'clock to match the arc.
        mTempMatrix.reset();
        mTempMatrix.postRotate(-90, mCenterX, mCenterY);
        mCircleColor.setLocalMatrix(mTempMatrix);
    }

    /**
     * 根据圆心坐标算出文字baseline
     */
    private float getBaseLineByCenterY(float centerY) {
        Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();
        // The font's top is negative and its bottom positive, so this centers the text box on
        // centerY. Example: top -20 and bottom 5 give a baseline at centerY + 7.5, and the box
        // runs from centerY - 12.5 to centerY + 12.5.
        return centerY + (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
    }
}
