/*
 * Shows one bitmap resource stretched to the drawable's bounds. The bitmap is loaded in
 * onBoundsChange and cached per resource id in this instance, so setResId must be called before
 * bounds are set. A new id given while the bounds stay the same neither loads a bitmap nor
 * rebuilds the matrix.
 */
package com.welrevel.znzi.view.newpersonstate.drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.text.format.Formatter;
import android.util.SparseArray;

import com.welrevel.znzi.GlobalApp;

import fx.common.utils.DrawableUtil;

public class TopPictureDrawable extends BaseDrawable {
    private SparseArray<Bitmap> mBitmaps = new SparseArray<>();
    private Matrix mMatrix = new Matrix();
    private int mResourceId;

    @Override
    protected void onBoundsChange(Rect bounds) {
        if (mResourceId == 0) {
            return;
        }
        float dstWidth, dstHeight;
        dstWidth = bounds.width();
        dstHeight = bounds.height();
        // The first bounds seen for an id decide the bitmap's loaded size; later bounds only
        // rescale the cached bitmap through the matrix.
        if (mBitmaps.get(mResourceId) == null) {
            Bitmap bitmap = DrawableUtil.INSTANCE.getScaleBitmap(mResourceId, GlobalApp.getContext().getResources(),
                    null, null, dstWidth, dstHeight);
            if (bitmap == null) {
                mLogUtil.printError("加载图片为空,图片ID为" + mResourceId);
                return;
            } else {
                mLogUtil.printDebug("新加载一张图片,宽为:" + bitmap.getWidth() + ",高为:" + bitmap.getHeight()
                        + ",内存占用为:" + Formatter.formatFileSize(GlobalApp.getContext(), DrawableUtil.INSTANCE.getBitmapSize(bitmap)));
                mBitmaps.put(mResourceId, bitmap);
                mLogUtil.printDebug("当前加载图片数量:" + mBitmaps.size());
            }
        }
        mMatrix.reset();
        // Scales stretch the bitmap to the exact bounds without keeping its aspect ratio, then
        // move it to the bounds' top-left corner.
        float meteX = (float) bounds.width() / (mBitmaps.get(mResourceId).getWidth() * 1F);
        float meteY = (float) bounds.height() / (mBitmaps.get(mResourceId).getHeight() * 1F);
        mLogUtil.printDebug("当前缩放比例为:" + meteX + "," + meteY);
        mMatrix.postScale(meteX, meteY);
        mMatrix.postTranslate(bounds.left, bounds.top);
    }

    /**
     * Only stores the id; loading waits for the next bounds change.
     */
    public void setResId(int resId) {
        mResourceId = resId;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Bitmap bitmap = mBitmaps.get(mResourceId);
        // Nothing is drawn until a bitmap for the current id has loaded.
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, mMatrix, mPaint);
    }
}
