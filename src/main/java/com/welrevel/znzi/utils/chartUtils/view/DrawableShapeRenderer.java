/*
 * Draws a fixed bitmap as the shape of each scatter-chart point; the bitmap is made from a
 * drawable resource and scaled to 20 dp on each side. The constructor builds the bitmap once
 * through init, and renderShape reuses it for every point.
 */
package com.welrevel.znzi.utils.chartUtils.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;
import com.github.mikephil.charting.renderer.scatter.IShapeRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.tsy.sdk.myutil.DeviceUtils;
import com.welrevel.znzi.utils.ViewUtils;

public class DrawableShapeRenderer implements IShapeRenderer {
    private static final String TAG = "DrawableShapeRenderer";

    /**
     * Stays null when the drawable resource cannot be loaded, in which case renderShape draws
     * nothing.
     */
    private Bitmap mBitmap;

    /**
     * Requires a drawable resource id; loading and scaling happen once here rather than per point.
     */
    public DrawableShapeRenderer(@NonNull Context context, @DrawableRes int drawableRes){
        init(context,drawableRes);
    }

    private void init(Context context, @DrawableRes int drawableRes){
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes);

        if (drawable != null) {
            mBitmap = ViewUtils.drawableToBitmap(drawable);
            // Both target sizes are the same 20 dp converted to pixels, so the result is square.
            mBitmap = ViewUtils.zoomBitmap(mBitmap, DeviceUtils.dip2px(context,20),DeviceUtils.dip2px(context,20));

        }
    }

    @Override
    public void renderShape(Canvas c, IScatterDataSet dataSet, ViewPortHandler viewPortHandler, float posX, float posY, Paint renderPaint) {

        // The shift is half the bitmap size, so the bitmap is centred on the point. renderPaint is passed
        // along, so its alpha applies to the bitmap.
        if (mBitmap != null) {
            Log.e(TAG,"X: "+posX+", Y: "+posY);
            // 注意坐标系变换：向左向上都是负方向
            c.drawBitmap(mBitmap, posX - mBitmap.getWidth() / 2f, posY - mBitmap.getHeight() / 2f, renderPaint);
        }
    }
}
