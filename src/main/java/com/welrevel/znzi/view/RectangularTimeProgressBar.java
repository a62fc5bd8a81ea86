/*
 * Draws a fixed-size horizontal progress bar: a white strip, a grey rounded track, a coloured
 * fill, two grey tick marks at 30% and 60% of totalWidth, up to three titles, two tick labels, and
 * a value label under the end of the fill. Every input arrives through the constructor, and the
 * only field onDraw changes is prassJinDu, which it recomputes on each pass. The fill length, the
 * fill colour and the bold title all follow the same three bands of percentum, split at 420 and
 * 540. Horizontal placement uses totalWidth rather than the view's measured width, while title
 * baselines use getMeasuredHeight.
 */
package com.welrevel.znzi.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.View;

import com.welrevel.znzi.R;

import java.util.List;

/**
 *描述：长方形时间进度条
 *
 */
public class RectangularTimeProgressBar extends View {
    /**
     * Raw numeric text that the constructor parses into percentum, so a null or non-numeric string
     * makes the constructor throw.
     */
    private String jindu;
    private float percentum;
    /**
     * 总宽度
     */
    private int totalWidth;

    /**
     * 进度宽度
     */
    private int prassJinDu;
    /**
     * Replaced with a fresh Paint before each drawing step in onDraw, so no colour, typeface or
     * size carries over from one step to the next.
     */
    private Paint paint;
    private Context mActivity;
    /**
     * value1Str and value2Str are the labels drawn over the two ticks, value1 and value2 are only
     * measured to centre them, and percentumStr is the label under the fill end; onDraw calls
     * length() on value1, value2 and percentumStr, so those must not be null.
     */
    private String value1, value2, value1Str, value2Str, percentumStr;
    /**
     * Divisor used only by the first band's length formula; the two upper bands ignore it.
     */
    private float totalValue;
    /**
     * Up to three titles; an index the list lacks is skipped, and a null list draws none.
     */
    private List<String> titleList;

    /**
     * The thread does nothing but call postInvalidate, which may be called off the UI thread and
     * schedules an onDraw; the prassJinDu set here is overwritten by the banded formula before it
     * is drawn.
     */
    public RectangularTimeProgressBar(Context activity, String jindu, String percentumStr, String value1, String value2, String value1Str, String value2Str,
                                      int totalWidth, float totalValue, List<String> titleList) {
        super(activity);
        this.value1 = value1;
        this.value2 = value2;
        this.value1Str = value1Str;
        this.value2Str = value2Str;
        this.percentumStr = percentumStr;
        mActivity = activity;
        this.totalWidth = totalWidth;
        this.totalValue = totalValue;
        this.jindu = jindu;
        this.titleList = titleList;
        this.percentum = Float.valueOf(jindu);
        prassJinDu = (int) (percentum / totalValue * totalWidth);
        // 开启子线程
        new Thread() {
            @Override
            public void run() {
                super.run();
                // 刷新View
                RectangularTimeProgressBar.this.postInvalidate();
            }
        }.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The white strip is totalWidth by size36 and is painted first, so every later layer lands
        // on top of it.
        paint = new Paint();
        //界面大小
        Rect rectPage = new Rect(0, 0, totalWidth,
                mActivity.getResources().getDimensionPixelSize(R.dimen.size36));
        // 消除锯齿
        paint.setAntiAlias(true);
        // 设置画笔颜色
        paint.setColor(this.getResources().getColor(R.color.colorWhite));
        // 设置填充样式
        paint.setStyle(Paint.Style.FILL);
        // 绘制矩形
        canvas.drawRect(rectPage, paint);
        // The grey track spans the full totalWidth between y = size16 and size20, and the fill
        // below uses the same vertical bounds so it lies exactly over the track.
        paint = new Paint();
        //灰色背景
        RectF rect = new RectF(0, mActivity.getResources().getDimensionPixelSize(R.dimen.size16)
                , totalWidth, mActivity.getResources().getDimensionPixelSize(R.dimen.size20));
        // 消除锯齿
        paint.setAntiAlias(true);
        // 设置画笔颜色
        paint.setColor(mActivity.getResources().getColor(R.color.COLOR_ECECEC));
        // 设置填充样式
        paint.setStyle(Paint.Style.FILL);
        // 设置画笔线帽
        paint.setStrokeCap(Paint.Cap.ROUND);
        // 绘制圆角矩形
        canvas.drawRoundRect(rect, 10, 10, paint);
        // 实际进度条
        paint = new Paint();  //线条2
        //进度变色
        int jindutextcolor = 0;
        // First band: the fill is percentum's share of totalValue, scaled to 0.514 of totalWidth.
        // For example, percentum 300, totalValue 600 and totalWidth 840 give 0.5 × 840 × 0.514 ≈
        // 215 px.
        if (percentum < 420) {
            prassJinDu = (int) (percentum / totalValue * totalWidth * 0.514f);
            jindutextcolor = mActivity.getResources().getColor(R.color.COLOR_ff746c);
        } else if (percentum <= 540) {
            // From 420 to 540 the length is a fixed pixel offset that does not depend on
            // totalWidth. It runs from 216 to 432 px, where the upper band starts, so percentum
            // 480 gives 60 × 1.8 + 216 = 324 px.
            prassJinDu = (int) ((percentum - 420f) * 1.8) + 216;
            jindutextcolor = mActivity.getResources().getColor(R.color.COLOR_62b416);
        } else if (percentum > 540) {
            // Upper band: the fill starts at 432 px and grows 1.2 px per unit, so percentum 600
            // gives 60 × 1.2 + 432 = 504 px. Lengths past totalWidth are handled only by the
            // value-label placement below.
            prassJinDu = (int) ((percentum - 540f) * 1.2f) + 432;
            jindutextcolor = mActivity.getResources().getColor(R.color.COLOR_ff746c);
        } else {
            jindutextcolor = mActivity.getResources().getColor(R.color.COLOR_ff746c);
        }
        RectF rect1 = new RectF(0, mActivity.getResources().getDimensionPixelSize(R.dimen.size16)
                , prassJinDu, mActivity.getResources().getDimensionPixelSize(R.dimen.size20));
        // 消除锯齿
        paint.setAntiAlias(true);
        // 设置画笔颜色
        paint.setColor(jindutextcolor);
        // 设置填充样式
        paint.setStyle(Paint.Style.FILL);
        // 设置画笔线帽
        paint.setStrokeCap(Paint.Cap.ROUND);
        canvas.drawRoundRect(rect1, 10, 10, paint);
        paint = new Paint();  //线条3
        // Each tick is size1 wide and rises from size13 to size20, so it sticks up above the track
        // top at size16.
        Rect lineup = new Rect((int) (totalWidth * 0.3), mActivity.getResources().getDimensionPixelSize(R.dimen.size13),
                (int) (totalWidth * 0.3) + mActivity.getResources().getDimensionPixelSize(R.dimen.size1),
                mActivity.getResources().getDimensionPixelSize(R.dimen.size20));
        // 消除锯齿
        paint.setAntiAlias(true);
        // 设置画笔颜色
        paint.setColor(mActivity.getResources().getColor(R.color.COLOR_bdbdbd));
        // 设置填充样式
        paint.setStyle(Paint.Style.FILL);
        // 绘制矩形
        canvas.drawRect(lineup, paint);
        paint = new Paint();  //线条3
        Rect lineup2 = new Rect((int) (totalWidth * 0.6), mActivity.getResources().getDimensionPixelSize(R.dimen.size13),
                (int) (totalWidth * 0.6) + mActivity.getResources().getDimensionPixelSize(R.dimen.size1),
                mActivity.getResources().getDimensionPixelSize(R.dimen.size20));
        // 消除锯齿
        paint.setAntiAlias(true);
        // 设置画笔颜色
        paint.setColor(mActivity.getResources().getColor(R.color.COLOR_bdbdbd));
        // 设置填充样式
        paint.setStyle(Paint.Style.FILL);
        // 绘制矩形
        canvas.drawRect(lineup2, paint);
        //标题文字
        if (titleList != null && titleList.size() > 0) {
            // The title for the band that percentum falls in is coloured and bolded, and the
            // others are grey. Title 0 is centred at 15% of totalWidth, midway between the left
            // edge and the first tick.
            paint = new Paint();
            if (percentum < 420) {
                paint.setColor(mActivity.getResources().getColor(R.color.COLOR_ff746c1));
                paint.setTypeface(Typeface.DEFAULT_BOLD);
            } else
                paint.setColor(mActivity.getResources().getColor(R.color.COLOR_999999));
            paint.setTextScaleX(1f);
            paint.setStrokeWidth(3f);
            paint.setTextSize(mActivity.getResources().getDimensionPixelSize(R.dimen.text10));
            paint.setTextAlign(Paint.Align.LEFT);
            Rect rect2 = new Rect();
            String text1 = titleList.get(0);
            paint.getTextBounds(text1, 0, text1.length(), rect2);
            // The baseline sits above the view's vertical centre by half the text height plus
            // size2, so it depends on the measured height, not on the fixed strip height.
            canvas.drawText(text1, (int) (totalWidth * 0.3 * 0.5) - rect2.width() / 2, this.getMeasuredHeight() / 2 - rect2.height() / 2 - mActivity.getResources().getDimensionPixelSize(R.dimen.size2), paint);
        }
        if (titleList != null && titleList.size() > 1) {
            paint = new Paint();
            if (percentum >= 420 && percentum <= 540) {
                paint.setColor(mActivity.getResources().getColor(R.color.COLOR_1ec31f));
                paint.setTypeface(Typeface.DEFAULT_BOLD);
            } else
                paint.setColor(mActivity.getResources().getColor(R.color.COLOR_999999));
            paint.setTextScaleX(1f);
            paint.setStrokeWidth(3f);
            paint.setTextSize(mActivity.getResources().getDimensionPixelSize(R.dimen.text10));
            paint.setTextAlign(Paint.Align.LEFT);
            Rect rect2 = new Rect();
            String text1 = titleList.get(1);
            paint.getTextBounds(text1, 0, text1.length(), rect2);
            // Title 1 is centred at 45% of totalWidth, midway between the two ticks.
            canvas.drawText(text1, totalWidth * 0.45f - rect2.width() / 2, this.getMeasuredHeight() / 2 - rect2.height() / 2 - mActivity.getResources().getDimensionPixelSize(R.dimen.size2), paint);
        }
        if (titleList != null && titleList.size() > 2) {
            paint = new Paint();
            if (percentum > 540) {
                paint.setColor(mActivity.getResources().getColor(R.color.COLOR_ff746c1));
                paint.setTypeface(Typeface.DEFAULT_BOLD);
            } else
                paint.setColor(mActivity.getResources().getColor(R.color.COLOR_999999));
            paint.setTextScaleX(1f);
            paint.setStrokeWidth(3f);
            paint.setTextSize(mActivity.getResources().getDimensionPixelSize(R.dimen.text10));
            paint.setTextAlign(Paint.Align.LEFT);
            Rect rect2 = new Rect();
            String text1 = titleList.get(2);
            paint.getTextBounds(text1, 0, text1.length(), rect2);
            // Title 2 is centred at 80%, midway between the second tick and the right edge.
            canvas.drawText(text1, totalWidth * 0.8f - rect2.width() / 2f, this.getMeasuredHeight() / 2 - rect2.height() / 2 - mActivity.getResources().getDimensionPixelSize(R.dimen.size2), paint);
        }
        paint = new Paint();
        paint.setColor(mActivity.getResources().getColor(R.color.COLOR_999999));
        paint.setTextScaleX(1f);
        paint.setStrokeWidth(3f);
        paint.setTextSize(mActivity.getResources().getDimensionPixelSize(R.dimen.text10));
        paint.setTextAlign(Paint.Align.LEFT);
        Rect rect1Text = new Rect();
        paint.getTextBounds(value1, 0, value1.length(), rect1Text);
        // The label is centred on the first tick, and its baseline sits half the text height plus
        // size2 above the tick top at size13.
        canvas.drawText(value1Str, (int) (totalWidth * 0.3) - rect1Text.width() / 2, mActivity.getResources().getDimensionPixelSize(R.dimen.size13) - rect1Text.height() / 2 - mActivity.getResources().getDimensionPixelSize(R.dimen.size2), paint);
        paint = new Paint();
        paint.setColor(mActivity.getResources().getColor(R.color.COLOR_999999));
        paint.setTextScaleX(1f);
        paint.setStrokeWidth(3f);
        paint.setTextSize(mActivity.getResources().getDimensionPixelSize(R.dimen.text10));
        paint.setTextAlign(Paint.Align.LEFT);
        Rect rect2Text = new Rect();
        paint.getTextBounds(value2, 0, value2.length(), rect2Text);
        canvas.drawText(value2Str, (int) (totalWidth * 0.6) - rect2Text.width() / 2, mActivity.getResources().getDimensionPixelSize(R.dimen.size13) - rect2Text.height() / 2 - mActivity.getResources().getDimensionPixelSize(R.dimen.size2), paint);
        paint = new Paint();
        paint.setColor(mActivity.getResources().getColor(R.color.COLOR_999999));
        paint.setTextScaleX(1f);
        paint.setStrokeWidth(3f);
        paint.setTextSize(mActivity.getResources().getDimensionPixelSize(R.dimen.text10));
        paint.setTextAlign(Paint.Align.LEFT);
        Rect rect3Text = new Rect();
        paint.getTextBounds(percentumStr, 0, percentumStr.length(), rect3Text);
        // posix puts the label's right edge at the end of the fill, clamped so the label stays
        // within 0 to totalWidth.
        int posix = 0;
        // With a 40 px label and totalWidth 840: a 30 px fill gives 0, a 324 px fill gives 284,
        // and a 900 px fill gives 800.
        if (prassJinDu < rect3Text.width()) {
            posix = 0;
        } else if (prassJinDu > totalWidth) {
            posix = totalWidth - rect3Text.width();
        } else {
            posix = prassJinDu - rect3Text.width();
        }
        // The baseline is one text height plus size5 below the track bottom at size20, so the
        // label hangs under the bar.
        canvas.drawText(percentumStr, posix, mActivity.getResources().getDimensionPixelSize(R.dimen.size20) + rect3Text.height() + mActivity.getResources().getDimensionPixelSize(R.dimen.size5), paint);
    }
}
