/*
 * Draws an animated arc gauge with a score and a label. The constructor turns the percentage into
 * a target sweep of percent × 2.24 degrees, up to 224 for 100. It then starts a thread that grows
 * the drawn sweep by one degree about every 5 ms, updates scoreStr, and requests redraws through
 * postInvalidate. onDraw reads those fields to paint a grey track, a blurred colored progress arc
 * over it, a thin translucent inner arc, the centered score with its unit, and the strut text near
 * the bottom. This is the only constructor, so the view is built in code rather than inflated from
 * XML.
 */
package com.welrevel.znzi.view;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.tsy.sdk.myutil.DeviceUtils;
import com.welrevel.znzi.R;

public class Yuan extends View {
    private Context mActivity;
    private Paint paint;
    private float percentum = 0;
    private int StrokeWidth = 15;
    private RectF oval2;
    private float prassTime = 0;
    /**
     * unitJinDu is the sweep drawn so far; the animation thread writes it and onDraw reads it.
     */
    private float unitJinDu = 0;
    /**
     * prassJinDu is the target sweep in degrees that the animation stops at.
     */
    private float prassJinDu = 0;
    private int score = 0;
    private int scoreStep = 0;
    private String scoreStr = "";

    private int color;

    private Context mContext;

    public Yuan(Context context, AttributeSet attri, float persentu,
                float pTime,String strut, int color) {
        super(context, attri);
        this.mActivity = context;
        paint = new Paint();
        this.color = color;
        this.mContext = context;
        percentum = persentu;
        prassTime = pTime;
        this.strut=strut;
        // Maps percent onto the 224-degree track: 50 gives a 112-degree target.
        prassJinDu = percentum * 2.24f;
        unitJinDu = 0;
        Thread thread = new Thread() {
            @Override
            public void run() {
                super.run();
                while (!this.interrupted()) {
                    if (unitJinDu < prassJinDu) {
                        // Converts the current sweep back to a percentage before it is
                        // incremented. With a target of 112 the last pass has unitJinDu=111, and
                        // ceil(49.55) shows "50". With a target of 0 the loop never runs and
                        // scoreStr stays "".
                        scoreStr = String.valueOf((int) Math.ceil(unitJinDu * 100 / 224));
                        postInvalidate();
                        unitJinDu = unitJinDu + 1f;
                        try {
                            // One degree per pass with a 5 ms sleep, so a 112-degree target takes
                            // at least about 0.56 s.
                            sleep(5);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }

                    } else {
                        break;
                    }
                }

            }
        };
        thread.start();
    }

    /**
     * Label drawn at the bottom; it must be non-null, because onDraw measures it with length().
     */
    private String strut;

    @Override protected void onDraw(Canvas canvas) {

        // 新建一个RectF对象，左上角是圆环内接正方形的左上角，右下角是圆环内接正方形的右下角
        RectF oval = new RectF(mActivity.getResources().getDimension(R.dimen.size12), //
                mActivity.getResources().getDimension(R.dimen.size12), //
                mActivity.getResources().getDimension(R.dimen.size137), //
                mActivity.getResources().getDimension(R.dimen.size137));

        // 第一次画圆弧并填充为ECECEC
        paint = new Paint();// 新建画笔
        paint.setAntiAlias(true);// 去除锯齿
        paint.setColor(mActivity.getResources().getColor(R.color.COLOR_ECECEC));// 画笔颜色
        paint.setStyle(Paint.Style.STROKE);// 绘制空心圆或空心矩形
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(mActivity.getResources().getDimension(R.dimen.size5));// 设置空心矩形边框的宽度
        // Angles run clockwise from three o'clock. Starting at 158 and sweeping 224 centres the
        // arc on 270, the top, which leaves a 136-degree gap centred on the bottom.
        canvas.drawArc(oval, 158, 224, false, paint);// 绘制圆弧//第二个参数是起始角度,第三个是描绘的度数

        // 第二次画圆弧，用传入的颜色填充当前进度
        RectF oval2 = new RectF(mActivity.getResources().getDimension(R.dimen.size12), //
                mActivity.getResources().getDimension(R.dimen.size12), //
                mActivity.getResources().getDimension(R.dimen.size137), //
                mActivity.getResources().getDimension(R.dimen.size137));
        paint = new Paint();// 新建画笔
        paint.setAntiAlias(true);// 去除锯齿
        paint.setColor(color);// 画笔颜色
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStyle(Paint.Style.STROKE);// 绘制空心圆或空心矩形
        // A SOLID blur keeps the stroke opaque and adds a 20-pixel glow outside it.
        BlurMaskFilter blur = new BlurMaskFilter(20, BlurMaskFilter.Blur.SOLID);
        paint.setMaskFilter(blur);
        paint.setStrokeWidth(mActivity.getResources().getDimension(R.dimen.size5));// 设置空心矩形边框的宽度
        // Uses the animated unitJinDu, so each redraw posted by the thread shows a longer arc
        // until the target is reached.
        canvas.drawArc(oval2, 158, unitJinDu, false, paint);// 绘制圆弧//第二个参数是起始角度,第三个是描绘的度数

        // 内圈半透明细弧
        RectF ovalTrans = new RectF(mActivity.getResources().getDimension(R.dimen.size20), //
                mActivity.getResources()
                        .getDimension(R.dimen.size20), //
                mActivity.getResources()
                        .getDimension(R.dimen.size129), //
                mActivity.getResources()
                        .getDimension(R.dimen.size129));
        paint = new Paint();// 新建画笔
        paint.setAntiAlias(true);// 去除锯齿
        paint.setColor(color);// 画笔颜色
        paint.setAlpha(125);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStyle(Paint.Style.STROKE);// 绘制空心圆或空心矩形
        paint.setStrokeWidth(DeviceUtils.dip2px(mActivity, 1));// 设置空心矩形边框的宽度
        // 155 + 230/2 = 270, so this inner arc is centred like the outer track but reaches a
        // little further on each side.
        canvas.drawArc(ovalTrans, 155, 230, false, paint);// 绘制圆弧//第二个参数是起始角度,第三个是描绘的度数

        paint = new Paint();
        paint.setColor(color);
        paint.setTextScaleX(1f);
        paint.setStrokeWidth(mActivity.getResources().getDimension(R.dimen.size3));
        paint.setTextSize(mActivity.getResources().getDimension(R.dimen.size38));
        paint.setTextAlign(Paint.Align.LEFT);
        Rect rect = new Rect();
        // Measures the score digits so they can be centred and the unit placed after them.
        paint.getTextBounds(scoreStr, 0, scoreStr.length(), rect);

        // 画分
        Paint paint1 = new Paint();
        paint1.setColor(color);
        paint1.setTextScaleX(1f);
        paint1.setStrokeWidth(mActivity.getResources().getDimension(R.dimen.size3));
        paint1.setTextSize(mActivity.getResources().getDimension(R.dimen.text14));
        paint1.setTextAlign(Paint.Align.LEFT);
        Rect rect2 = new Rect();
        paint1.getTextBounds(mActivity.getString(R.string.source_unit), 0, mActivity.getString(R.string.source_unit).length(), rect2);

        // The score is shifted left by half the unit's width so number and suffix sit together near
        // the centre. The baseline is the centre plus half the digit height, so the digits are
        // vertically centred.
        canvas.drawText(scoreStr, this.getMeasuredWidth() / 2 - rect.width() / 2 - rect2.width()/2,
                this.getMeasuredHeight() / 2 + rect.height() / 2, paint);

        // The unit starts at the centre plus half the digit width and shares their baseline. With
        // width 200, digits 60 wide and unit 20 wide, the digits span 60–120 and the unit starts
        // at 130.
        canvas.drawText(mActivity.getString(R.string.source_unit), this.getMeasuredWidth() / 2  + rect.width() / 2,
                this.getMeasuredHeight() / 2 + rect.height() / 2, paint1);

        // Reuses the score paint at a smaller size for the label; it was created fresh above, so
        // it carries no blur.
        paint.setColor(color);
        paint.setTextScaleX(1f);
        paint.setStrokeWidth(mActivity.getResources().getDimension(R.dimen.size3));
        paint.setTextSize(mActivity.getResources().getDimension(R.dimen.text14));
        paint.setTextAlign(Paint.Align.LEFT);
        Rect rect1 = new Rect();
        paint.getTextBounds(strut, 0, strut.length(), rect1);

        // The label is centred horizontally, with its baseline half its own height above the
        // view's bottom edge.
        canvas.drawText(strut, (this.getMeasuredWidth() / 2 - rect1.width() / 2),
                this.getMeasuredHeight() - rect1.height() / 2, paint);
    }

}
