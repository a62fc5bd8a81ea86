/*
 * Draws a fixed-width scale with the following parts: a white background and a grey track; a
 * coloured fill up to the current value; tick marks at two thresholds; three level titles centred
 * over the ranges below, between and above the thresholds; the threshold labels with a unit; and
 * the current value under the end of the fill. All inputs come through the constructor, which
 * parses the strings, computes the fill length once and starts a thread that only calls
 * postInvalidate. Each onDraw builds new Paints and looks up dimensions again. The title for the
 * range containing the current value is bold and coloured, while the other two stay grey.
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

/**
 * ProgressBar
 */
public class RectangularProgressBar extends View {
    /**
     * Pixel width behind every horizontal position, independent of the view's measured width.
     */
    private int totalWidth;
    /**
     * The value that maps to totalWidth; every x is value / totalValue * totalWidth.
     */
    private float totalValue;
    private float percentum;
    private Paint paint;
    private Context mActivity;
    /**
     * Fill length in pixels, for example percentum 60, totalValue 100 and totalWidth 500 give 300.
     * It exceeds totalWidth when percentum is above totalValue.
     */
    private final int prassJinDu;
    private String value1;
    private String value2;
    private String percentumStr;
    private int color;
    private String unitName;
    /**
     * Integer thresholds used only for choosing which title is highlighted.
     */
    private int v1;
    private int v2;

    public RectangularProgressBar(Context activity, int color,String percentumStr,String value1,String value2,int totalWidth, float totalValue, String unitName) {
        super(activity);
        this.color=color;
        this.value1=value1;
        this.value2=value2;
        this.percentumStr=percentumStr;

        this.mActivity=activity;
        this.totalWidth=totalWidth;
        this.totalValue=totalValue;
        this.unitName=unitName;

        // Integer.parseInt throws NumberFormatException for text such as "12.5", so both
        // thresholds must be whole numbers, while onDraw parses the same strings as floats.
        v1=Integer.parseInt(value1);
        v2=Integer.parseInt(value2);
        percentum=Float.valueOf(percentumStr);
        prassJinDu= (int) ((percentum/totalValue)*totalWidth);
        // postInvalidate may be called from a background thread; the thread does nothing else.
        new Thread(){
            @Override
            public void run() {
                super.run();
                postInvalidate();
            }
        }.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
            //画 进度底色
            paint = new Paint();
            // Background from the top down to size36, across the full totalWidth.
            Rect outRec = new Rect(0, 0, totalWidth, mActivity.getResources().getDimensionPixelSize(R.dimen.size36));
            paint.setAntiAlias(true);
            paint.setColor(getResources().getColor(R.color.colorWhite));
            paint.setStyle(Paint.Style.FILL);
            canvas.drawRect(outRec, paint);




        //画 进度条
        paint = new Paint();
        // Grey track band between y size16 and size20 with corner radius 10.
        RectF rectF = new RectF(0,
                mActivity.getResources().getDimensionPixelSize(R.dimen.size16),
                totalWidth,
                mActivity.getResources().getDimensionPixelSize(R.dimen.size20));
        paint.setAntiAlias(true);
        paint.setColor(mActivity.getResources().getColor(R.color.COLOR_ECECEC));
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeCap(Paint.Cap.ROUND);
        canvas.drawRoundRect(rectF, 10, 10, paint);





        //画 进度条
        paint = new Paint();
        // Same band as the track, ending at prassJinDu.
        RectF rectFJinDu = new RectF(0,
                mActivity.getResources().getDimensionPixelSize(R.dimen.size16),
                prassJinDu,
                mActivity.getResources().getDimensionPixelSize(R.dimen.size20));
        paint.setAntiAlias(true);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeCap(Paint.Cap.ROUND);
        canvas.drawRoundRect(rectFJinDu, 10, 10, paint);




        //画 分段点:
        paint = new Paint();
        // A tick size1 wide from y size13 to size20 at value1's position, for example value1 30,
        // total 100 and width 500 give x 150.
        Rect rect1 = new Rect((int) ((Float.parseFloat(value1) / totalValue) * totalWidth),
                mActivity.getResources().getDimensionPixelSize(R.dimen.size13),
                (int) ((Float.parseFloat(value1) / totalValue) * totalWidth)+
                        mActivity.getResources().getDimensionPixelSize(R.dimen.size1),
                        mActivity.getResources().getDimensionPixelSize(R.dimen.size20));
        paint.setAntiAlias(true);
        paint.setColor(mActivity.getResources().getColor(R.color.COLOR_bdbdbd));
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(rect1, paint);

        //画 分段点:
        paint = new Paint();
        Rect rect2 = new Rect((int) ((Float.parseFloat(value2) / totalValue) * totalWidth),
                mActivity.getResources().getDimensionPixelSize(R.dimen.size13),
                (int) ((Float.parseFloat(value2) / totalValue) * totalWidth)+
                        mActivity.getResources().getDimensionPixelSize(R.dimen.size1),
                mActivity.getResources().getDimensionPixelSize(R.dimen.size20));
        paint.setAntiAlias(true);
        paint.setColor(mActivity.getResources().getColor(R.color.COLOR_bdbdbd));
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(rect2, paint);







        //画 文字：
        paint =new Paint();
        // Below v1 highlights the first title. Equal to v1 counts as the middle range, and equal
        // to v2 still counts as middle.
        if(percentum<v1){
            paint.setColor(mActivity.getResources().getColor(R.color.COLOR_ff746c1));
            paint.setTypeface(Typeface.DEFAULT_BOLD);
        }else{
            paint.setColor(mActivity.getResources().getColor(R.color.COLOR_999999));
        }
        paint.setTextScaleX(1f);
        paint.setStrokeWidth(3);
        paint.setTextSize(mActivity.getResources().getDimensionPixelSize(R.dimen.text10));
        paint.setTextAlign(Paint.Align.LEFT);
        Rect rect = new Rect();
        String name=getResources().getString(R.string.health_rate_pg_bar_level_01_title);
        paint.getTextBounds(name, 0, name.length(), rect);
        // Centred at half of value1's x: with x 150 the centre is 75, minus half the text width.
        canvas.drawText(name,
                (int) ((Float.parseFloat(value1) / totalValue) * totalWidth/2)-rect.width()/2,
                getMeasuredHeight() / 2 - rect.height() / 2- mActivity.getResources().getDimensionPixelSize(R.dimen.size2),
                paint);








        //画 文字：
        paint =new Paint();
        if(percentum>= v1 && percentum<= v2){
            paint.setColor(mActivity.getResources().getColor(R.color.COLOR_1ec31f));
            paint.setTypeface(Typeface.DEFAULT_BOLD);
        }else{
            paint.setColor(mActivity.getResources().getColor(R.color.COLOR_999999));
        }
        paint.setTextScaleX(1f);
        paint.setStrokeWidth(3);
        paint.setTextSize(mActivity.getResources().getDimensionPixelSize(R.dimen.text10));
        paint.setTextAlign(Paint.Align.LEFT);
        Rect rect91 = new Rect();
        String name1=getResources().getString(R.string.health_rate_pg_bar_level_02_title);
        paint.getTextBounds(name1, 0, name1.length(), rect91);
        // Centred between the two ticks: with thresholds 30 and 70, total 100 and width 500, (30 +
        // 70) / 200 * 500 = 250.
        canvas.drawText(name1,
                (totalWidth*((Float.parseFloat(value1)+Float.parseFloat(value2))/(totalValue*2)))-rect91.width()/2,
                getMeasuredHeight() / 2 - rect91.height() / 2- mActivity.getResources().getDimensionPixelSize(R.dimen.size2),
                paint);





        //画 文字：
        paint =new Paint();

        if(percentum>v2){
            paint.setColor(mActivity.getResources().getColor(R.color.COLOR_ff746c1));
            paint.setTypeface(Typeface.DEFAULT_BOLD);
        }else{
            paint.setColor(mActivity.getResources().getColor(R.color.COLOR_999999));
        }
        paint.setTextScaleX(1f);
        paint.setStrokeWidth(3);
        paint.setTextSize(mActivity.getResources().getDimensionPixelSize(R.dimen.text10));
        paint.setTextAlign(Paint.Align.LEFT);
        Rect rect9 = new Rect();
        String name2=getResources().getString(R.string.health_rate_pg_bar_level_03_title);
        paint.getTextBounds(name2, 0, name2.length(), rect9);
        // Centred between the second tick and the end: (100 + 70) / 200 * 500 = 425.
        canvas.drawText(name2,
                (totalValue+Float.parseFloat(value2))/(totalValue*2)*totalWidth-rect9.width()/2f,
                getMeasuredHeight() / 2 - rect9.height() / 2- mActivity.getResources().getDimensionPixelSize(R.dimen.size2),
                paint);


        //画 刻度值：父
        paint =new Paint();
        paint.setColor(mActivity.getResources().getColor(R.color.COLOR_999999));
        paint.setTextScaleX(1f);
        paint.setStrokeWidth(3);
        paint.setTextSize(mActivity.getResources().getDimensionPixelSize(R.dimen.text10));
        paint.setTextAlign(Paint.Align.LEFT);
        Rect rect1fu = new Rect();
        // The bounds are measured on the number alone, so centring ignores the appended unit,
        // which extends to the right.
        paint.getTextBounds(value1, 0, value1.length(), rect1fu);
        // Baseline sits above the top of the tick: size13 minus half the text height minus size2.
        canvas.drawText(value1+unitName,
                (int) ((Float.parseFloat(value1) / totalValue) * totalWidth)-rect1fu.width()/2,
                mActivity.getResources().getDimensionPixelSize(R.dimen.size13) - rect1fu.height() / 2- mActivity.getResources().getDimensionPixelSize(R.dimen.size2),
                paint);




        //画 刻度值：父
        paint =new Paint();
        paint.setColor(mActivity.getResources().getColor(R.color.COLOR_999999));
        paint.setTextScaleX(1f);
        paint.setStrokeWidth(3);
        paint.setTextSize(mActivity.getResources().getDimensionPixelSize(R.dimen.text10));
        paint.setTextAlign(Paint.Align.LEFT);
        Rect rect2fu = new Rect();
        paint.getTextBounds(value2, 0, value2.length(), rect2fu);
        canvas.drawText(value2+unitName,
                (int) ((Float.parseFloat(value2) / totalValue) * totalWidth)-rect2fu.width()/2,
                mActivity.getResources().getDimensionPixelSize(R.dimen.size13) - rect2fu.height() / 2
                    - mActivity.getResources().getDimensionPixelSize(R.dimen.size2),
                paint);




        //画刻度值： 子
        paint =new Paint();
        paint.setColor(mActivity.getResources().getColor(R.color.COLOR_999999));
        paint.setTextScaleX(1f);
        paint.setStrokeWidth(3);
        paint.setTextSize(mActivity.getResources().getDimensionPixelSize(R.dimen.text10));
        paint.setTextAlign(Paint.Align.LEFT);
        Rect rect3 = new Rect();
        paint.getTextBounds(percentumStr, 0, percentumStr.length(), rect3);
        // X of the current value text, right-aligned to the end of the fill and clamped at
        // totalWidth. With text width 20, fill 300 gives 280 and fill 520 with width 500 gives
        // 480. A fill narrower than the text leaves x at 0.
        int xxxxx=0;
        if(prassJinDu>=rect3.width()){
            xxxxx=prassJinDu>totalWidth?(totalWidth- rect3.width()):prassJinDu-rect3.width();
        }
        // Baseline below the track: size20 plus the text height plus size5.
        canvas.drawText(percentumStr,
                xxxxx,
                mActivity.getResources().getDimensionPixelSize(R.dimen.size20)+rect3.height()+mActivity.getResources().getDimensionPixelSize(R.dimen.size5),
                paint);

    }
}
