/*
 * Draws a horizontal progress bar in layers: a white background strip, a grey track, a coloured
 * fill whose width is jindu scaled against totalValue, a thin grey marker at value1's position, up
 * to two title labels, value1Str above the marker and percentumStr under the end of the fill. The
 * fill width and colour are fixed in the constructor, while onDraw builds fresh paints and
 * recomputes every other position on each call. The constructor starts a thread whose only job is
 * to request a redraw.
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
 * Description :   进度条  （可自定义 颜色 长度）
 */

public class InSleepTimeProgressBar extends View {
    private Paint paint;
    private int color;//进度色块的颜色
    private Context mActivity;
    private int totalWidth;//view的宽度
    /**
     * Scale maximum: jindu and value1 become pixel x positions as value / totalValue * totalWidth.
     */
    private float totalValue;
    /**
     * Fill width in pixels, computed once. It can exceed totalWidth when jindu is above
     * totalValue, so onDraw clamps it where it is used.
     */
    private final int prassJinDu;
    private String jindu;
    private String value1;
    private String value1Str;
    private String percentumStr;
    private float percentum;
    private List<String> titleList;

    //view  构造函数初始化
    public InSleepTimeProgressBar(Context context, int color, String jindu, String percentumStr, String value1, String value1Str, int totalWidth, float totalNumber, List<String> titleList) {
        super(context);
        this.color = color;
        this.value1 = value1;
        this.value1Str = value1Str;
        this.percentumStr = percentumStr;
        this.mActivity = context;
        this.totalWidth = totalWidth;
        this.totalValue = totalNumber;
        this.jindu = jindu;
        this.titleList = titleList;
        // Float.valueOf throws NumberFormatException if jindu is not numeric. percentum is also
        // compared with 30 in onDraw to choose which title is highlighted.
        percentum = Float.valueOf(jindu);
        // Example: jindu "45", totalValue 100 and totalWidth 600 give 45 / 100 * 600 = 270 px.
        prassJinDu = (int) (percentum / totalValue * totalWidth);

        // postInvalidate may be called from a non-UI thread, and it queues a redraw on the UI
        // thread.
        new Thread() {
            @Override
            public void run() {
                super.run();
                postInvalidate();//重绘
            }
        }.start();
    }

    //绘制图形
    @Override
    protected void onDraw(Canvas canvas) {
        paint = new Paint();
        int textStartleft = 0;
        // White strip over the full width, size36 tall, painted first so that every later layer
        // draws on top of it.
        Rect rect = new Rect(0, 0, totalWidth, mActivity.getResources().getDimensionPixelSize(R.dimen.size36));// 绘白color
        paint.setAntiAlias(true);// 抗锯齿
        paint.setColor(getResources().getColor(R.color.colorWhite));
        paint.setStyle(Paint.Style.FILL);// 实心
        canvas.drawRect(rect, paint);

        paint = new Paint();
        // Grey track band from size16 to size20, the same band the coloured fill uses.
        RectF rect1__ = new RectF(0, mActivity.getResources().getDimensionPixelSize(R.dimen.size16), totalWidth, mActivity.getResources().getDimensionPixelSize(R.dimen.size20));// 绘总color
        paint.setAntiAlias(true);// 抗锯齿
        paint.setColor(mActivity.getResources().getColor(R.color.COLOR_ECECEC));
        paint.setStyle(Paint.Style.FILL);// 实心
        paint.setStrokeCap(Paint.Cap.ROUND);
        canvas.drawRoundRect(rect1__, 10, 10, paint);

        //绘色块（圆角）
        paint = new Paint();
        // If the fill would run past totalWidth it stops at totalWidth, so an overfull value shows
        // a full bar.
        RectF rectRound = (prassJinDu > totalWidth) ? new RectF(0, mActivity.getResources().getDimensionPixelSize(R.dimen.size16), totalWidth, mActivity.getResources().getDimensionPixelSize(R.dimen.size20)) : new RectF(0, mActivity.getResources().getDimensionPixelSize(R.dimen.size16), prassJinDu, mActivity.getResources().getDimensionPixelSize(R.dimen.size20));// 绘色block
        paint.setAntiAlias(true);// 抗锯齿
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);// 实心
        paint.setStrokeCap(Paint.Cap.ROUND);
        canvas.drawRoundRect(rectRound, 10, 10, paint);

        //绘制纵向分割线
        paint = new Paint();
        // Marker 1 size1 wide, from size13 down to size20, at value1's scaled x. For example,
        // value1 "30" with totalValue 100 and width 600 puts it at x = 180.
        Rect rect_ = new Rect((int) (Float.parseFloat(value1) / totalValue * totalWidth), mActivity.getResources().getDimensionPixelSize(R.dimen.size13), (int) (Float.parseFloat(value1) / totalValue * totalWidth) + mActivity.getResources().getDimensionPixelSize(R.dimen.size1), mActivity.getResources().getDimensionPixelSize(R.dimen.size20));//value1划线
        paint.setAntiAlias(true);// 抗锯齿
        paint.setColor(mActivity.getResources().getColor(R.color.COLOR_bdbdbd));
        paint.setStyle(Paint.Style.FILL);// 实心
        canvas.drawRect(rect_, paint);

        if (titleList != null && titleList.size() > 0) {
            paint = new Paint();
            // The two titles are highlighted in opposite cases. With percentum at 30 or below, the
            // first title is green and bold and the second is grey; above 30 the second is
            // highlighted instead.
            if (percentum <= 30) {//绿色
                paint.setColor(mActivity.getResources().getColor(R.color.COLOR_1ec31f));
                paint.setTypeface(Typeface.DEFAULT_BOLD);//字体加粗
            } else {
                paint.setColor(mActivity.getResources().getColor(R.color.COLOR_999999));
            }
            paint.setTextScaleX(1);
            paint.setStrokeWidth(3);
            paint.setTextSize(mActivity.getResources().getDimensionPixelSize(R.dimen.text10));
            paint.setTextAlign(Paint.Align.LEFT);
            Rect bounds = new Rect();
            // This local value1 hides the field, which is why the x position on the next line
            // reads this.value1.
            String value1 = titleList.get(0);
            paint.getTextBounds(value1, 0, value1.length(), bounds);//关键是获取文本的宽度
            // Centred at half the marker position (marker at 180 gives a centre of 90), with the
            // baseline placed by the view's measured height, half the text height and size2.
            canvas.drawText(value1, (int) (Float.parseFloat(this.value1) / totalValue * totalWidth / 2) - bounds.width() / 2, getMeasuredHeight() / 2 - bounds.height() / 2 - mActivity.getResources().getDimensionPixelSize(R.dimen.size2), paint);
        }

        if (titleList != null && titleList.size() > 1) {
            paint = new Paint();
            if (percentum > 30) {//橙色
                paint.setColor(mActivity.getResources().getColor(R.color.COLOR_ff746c1));
                paint.setTypeface(Typeface.DEFAULT_BOLD);//字体加粗
            } else {
                paint.setColor(mActivity.getResources().getColor(R.color.COLOR_999999));
            }
            paint.setTextScaleX(1);
            paint.setStrokeWidth(3);
            paint.setTextSize(mActivity.getResources().getDimensionPixelSize(R.dimen.text10));
            paint.setTextAlign(Paint.Align.LEFT);
            Rect bounds = new Rect();
            String value1 = titleList.get(1);
            paint.getTextBounds(value1, 0, value1.length(), bounds);//关键是获取文本的宽度
            // The second title is centred at three quarters of the width, for example 450 when
            // totalWidth is 600.
            canvas.drawText(value1, totalWidth * (float) 3 / 4 - bounds.width() / 2, getMeasuredHeight() / 2 - bounds.height() / 2 - mActivity.getResources().getDimensionPixelSize(R.dimen.size2), paint);
        }

        //绘制value1文案
        paint = new Paint();
        paint.setColor(mActivity.getResources().getColor(R.color.COLOR_999999));
        paint.setTextScaleX(1);
        paint.setStrokeWidth(3);
        paint.setTextSize(mActivity.getResources().getDimensionPixelSize(R.dimen.text10));
        paint.setTextAlign(Paint.Align.LEFT);
        Rect bounds = new Rect();
        paint.getTextBounds(value1Str, 0, value1Str.length(), bounds);//关键是获取文本的宽度
        // value1Str is centred on the marker, and its baseline sits above the marker's top edge at
        // size13.
        canvas.drawText(value1Str, (int) (Float.parseFloat(value1) / (float) totalValue * totalWidth) - bounds.width() / 2, mActivity.getResources().getDimensionPixelSize(R.dimen.size13) - bounds.height() / 2 - mActivity.getResources().getDimensionPixelSize(R.dimen.size2), paint);

        //绘制百分比文案
        paint = new Paint();
        paint.setColor(mActivity.getResources().getColor(R.color.COLOR_999999));
        paint.setTextScaleX(1);
        paint.setStrokeWidth(3);
        paint.setTextSize(mActivity.getResources().getDimensionPixelSize(R.dimen.text10));
        paint.setTextAlign(Paint.Align.LEFT);
        bounds = new Rect();
        paint.getTextBounds(percentumStr, 0, percentumStr.length(), bounds);//关键是获取文本的宽度
        // The percentage text is placed so its right edge lines up with the end of the fill. For
        // example, a fill of 270 and text 40 wide start it at 230. A fill narrower than the text
        // pins it to the left edge, and an overfull fill right-aligns it to the view's right edge.
        if (prassJinDu < bounds.width()) {
            textStartleft = 0;//置左
        } else {
            if (prassJinDu > totalWidth) {//走满了  向左偏移
                textStartleft = totalWidth - bounds.width();
            } else {//跟进度跟随左移
                textStartleft = prassJinDu - bounds.width();
            }
        }
        // The baseline falls below the track, at size20 plus the text height plus size5.
        canvas.drawText(percentumStr, textStartleft, mActivity.getResources().getDimensionPixelSize(R.dimen.size20) + bounds.height() + mActivity.getResources().getDimensionPixelSize(R.dimen.size5), paint);//（value/总体的值*当前view的宽度）
    }
}
