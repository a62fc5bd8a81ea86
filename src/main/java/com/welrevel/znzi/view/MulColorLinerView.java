/*
 * Draws a horizontal bar split into up to four coloured segments whose widths follow four weights,
 * with a half-circle cap at each end. Colours and weights come from XML attributes in init.
 * setWeight replaces the weights, swaps in four fixed resource colours and invalidates. Each
 * onDraw finds the first and last non-zero weights to colour the caps, then lays rectangles left
 * to right. The first and last segments are trimmed by half the height so that the caps stay
 * inside the content width. The single-argument constructor always throws, so the view can only
 * come from a layout.
 */
package com.welrevel.znzi.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.welrevel.znzi.R;

public class MulColorLinerView extends View {
    private float  mWeight1;
    private float  mWeight2;
    private float  mWeight3;
    private float  mWeight4;
    private float[] mWeights;

    private int    mColor1;
    private int    mColor2;
    private int    mColor3;
    private int    mColor4;
    private int[]  mColors;

    private int mWidth;
    private int mHeight;

    private Paint mPaint;

    /**
     * 第多少个渐变色块开始渲染
     */
    private int startPostion = -1;
    /**
     * 第多少个渐变色块结束渲染
     */
    private int endPostion = -1;

    /**
     * 不支持代码创建，调用即抛出异常
     */
    public MulColorLinerView(Context context) throws  Exception{
        super(context);
        throw new Exception("当前view不支持代码生成");
    }

    /**
     * 加载布局层视图时使用
     */
    public MulColorLinerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * 加载布局层视图时使用
     */
    public MulColorLinerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs){
        // Attributes are read by index: 0–3 are colours, defaulting to black, and 4–7 are weights,
        // defaulting to 1, so an unset weight still takes an equal share.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MulColorLinerView);
        mWeight1 = a.getFloat(4, 1f);
        mWeight2 = a.getFloat(5, 1f);
        mWeight3 = a.getFloat(6, 1f);
        mWeight4 = a.getFloat(7, 1f);
        mColor1 = a.getColor(0, Color.BLACK);
        mColor2 = a.getColor(1, Color.BLACK);
        mColor3 = a.getColor(2, Color.BLACK);
        mColor4 = a.getColor(3, Color.BLACK);
        a.recycle();

        // onDraw reads only these arrays, never the individual fields, so the arrays must be
        // rebuilt whenever a field changes.
        mColors = new int[]{mColor1, mColor2, mColor3, mColor4};
        mWeights = new float[] { mWeight1, mWeight2, mWeight3, mWeight4};
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL);

        mPaint.setStrokeWidth(5);
    }

    public void setWeight(float weight1, float weight2, float weight3, float weight4){
        mWeight1 = weight1;
        mWeight2 = weight2;
        mWeight3 = weight3;
        mWeight4 = weight4;
        // Any colours from the layout are dropped here and replaced by four fixed resource
        // colours, in the same slot order as the weights.
        mColors = new int[]{getResources().getColor(R.color.COLOR_74c2f8), getResources().getColor(R.color.COLOR_2994de),
                getResources().getColor(R.color.COLOR_0e3faf),getResources().getColor(R.color.COLOR_131463)};
        mWeights = new float[] { mWeight1, mWeight2, mWeight3, mWeight4};
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        int paddingBottom = getPaddingBottom();
        int paddingTop = getPaddingTop();
        int paddingRight = getPaddingRight();
        int paddingLeft = getPaddingLeft();


        // Content size inside the padding; mHeight also serves as the diameter of both end caps.
        mWidth = getWidth() - paddingLeft - paddingRight;
        mHeight = getHeight() - paddingBottom - paddingTop;
        boolean isMax = true;
        // Reset on every draw so that indices left over from earlier weights never survive a
        // weight change.
        startPostion = -1;
        endPostion = -1;
        // startPostion becomes the first non-zero index and endPostion the last non-zero index
        // after it. For weights {0,2,0,3} that gives start 1 and end 3; with a single non-zero
        // weight endPostion stays -1. isMax stays true only when every weight is zero, and then
        // nothing is drawn.
        for (int i = 0; i < mWeights.length; i++){
            if (mWeights[i] != 0){
                if (startPostion == -1){
                    startPostion = i;
                }
                if (i != startPostion){
                    endPostion = i;
                }
                isMax = false;
            }
        }
        if (isMax) return;

        // A square of side mHeight at the left edge; the sweep from 90° through 180° fills its
        // left half-circle, because the chord is the diameter.
        RectF rectF1 = new RectF(paddingLeft, paddingTop, paddingLeft + mHeight, paddingTop + mHeight);
        mPaint.setColor(mColors[startPostion]);
        canvas.drawArc(rectF1, 90, 180, false, mPaint);

        // With only one non-zero segment, both caps take its colour.
        if (endPostion == -1){
            mPaint.setColor(mColors[startPostion]);
        }else {
            mPaint.setColor(mColors[endPostion]);
        }
        // A square flush with the right content edge; the sweep from -90° through 180° fills its
        // right half-circle.
        RectF rectF2 = new RectF(paddingLeft + mWidth - mHeight, paddingTop, paddingLeft + mWidth, paddingTop + mHeight);
        canvas.drawArc(rectF2, -90, 180, false, mPaint);

        // The total includes zero weights, which add nothing; it is non-zero here unless non-zero
        // weights cancel each other out.
        float[] sum = new float[]{0};
        for (int i = 0; i < mWeights.length; i++){
            sum[0] += mWeights[i];
        }
        float start = paddingLeft;
        for (int i = 0; i < mWeights.length; i++)
        {
            if (mWeights[i] == 0){
                continue;
            }
            mPaint.setColor(mColors[i]);
            // Proportional share of the content width, for example mWidth 300, mHeight 20 and
            // weights {1,1,1,0}. That gives sum 3: the first rectangle starts 10 in with width 90,
            // the middle one is 100 wide, and the last is 90 wide, ending at 290. The right cap
            // covers 290–300. mHeight / 2 is integer division.
            float w = mWeights[i] * mWidth / sum[0];
            if (i == startPostion){
                start += mHeight / 2;
                w -= mHeight / 2;
                // A lone segment is trimmed on both sides, since both caps sit on it.
                if (endPostion == -1){
                    w -= mHeight / 2;
                }
            }
            if (endPostion == i){
                w -= mHeight / 2;
            }

            float end = start + w;
            canvas.drawRect(new RectF(start, paddingTop, end, paddingTop + mHeight), mPaint);
            // Zero-weight segments were skipped, so the next rectangle starts exactly where this
            // one ended.
            start = end;
        }
    }

}
