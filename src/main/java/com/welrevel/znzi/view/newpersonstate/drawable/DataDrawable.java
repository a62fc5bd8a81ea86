/*
 * Draws one person item: a bitmap stretched over the item's rectangle, then the item's info text
 * on top. Text of up to three characters sits centred on one line, four or five characters split
 * over two centred lines, and longer text scrolls leftward inside the rectangle. Bitmaps load in
 * onBoundsChange and are cached per resource id in this instance, with no eviction. setPersonItem
 * feeds both the text and the bitmap, so it must run before draw shows anything.
 */
package com.welrevel.znzi.view.newpersonstate.drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.annotation.NonNull;
import android.text.format.Formatter;
import android.util.SparseArray;

import com.welrevel.znzi.GlobalApp;
import com.welrevel.znzi.view.newpersonstate.PersonData;

import fx.common.utils.DrawableUtil;

import java.util.HashMap;
import java.util.Map;

public class DataDrawable extends BaseDrawable {
    private SparseArray<Bitmap> mBitmaps = new SparseArray<>();
    private Matrix mMatrix = new Matrix();
    private PersonData.PersonItemData personItem;
    private int mResourceId;
    private Map<String, Float> mOffsetMap = new HashMap<>();

    @Override
    public void draw(@NonNull Canvas canvas) {
        // mResourceId changes only in setPersonItem, so once a bitmap exists, personItem is also
        // set.
        if (mBitmaps.get(mResourceId) == null) {
            return;
        }
        canvas.drawBitmap(mBitmaps.get(mResourceId), mMatrix, mPaint);
        mPaint.setTextSize(personItem.getTextSize());
        mPaint.setColor(personItem.getTextColor());
        String text = personItem.getInfo();
        // Length counts UTF-16 chars, and the cut-off points below use the same counts.
        if (text.length() <= 3) {
            mPaint.setTextAlign(Paint.Align.CENTER);
            float baseLine = getBaseLineByCenterY(personItem.getRectF().centerY());
            canvas.drawText(text, personItem.getRectF().centerX(), baseLine, mPaint);
        } else {
            String[] twoLine = new String[2];
            float[] baseLines = new float[2];
            // Baselines are half a text size above and below the centre, so the two lines straddle
            // the rectangle's middle.
            baseLines[0] = getBaseLineByCenterY(personItem.getRectF().centerY() - personItem.getTextSize() / 2);
            baseLines[1] = getBaseLineByCenterY(personItem.getRectF().centerY() + personItem.getTextSize() / 2);
            if (text.length() <= 5) {
                mPaint.setTextAlign(Paint.Align.CENTER);
                // Four chars split 2 + 2, five chars split 3 + 2.
                if (text.length() == 4) {
                    twoLine[0] = text.substring(0, 2);
                    twoLine[1] = text.substring(2);
                } else {
                    twoLine[0] = text.substring(0, 3);
                    twoLine[1] = text.substring(3);
                }
                canvas.drawText(twoLine[0], personItem.getRectF().centerX(), baseLines[0], mPaint);
                canvas.drawText(twoLine[1], personItem.getRectF().centerX(), baseLines[1], mPaint);
            } else {
                mPaint.setTextAlign(Paint.Align.LEFT);
                float baseLine = getBaseLineByCenterY(personItem.getRectF().centerY());
                // Offsets are keyed by the text itself, so items with the same text share one
                // scroll position.
                if (mOffsetMap.get(text) == null) { //初始为0;
                    mOffsetMap.put(text, 0F);
                }
                Float real = mOffsetMap.get(text);
                // Once the offset has moved past the full text width, it jumps to the rectangle's
                // width so the text re-enters from the right. Text 80 px wide in a 60 px box runs
                // through offsets 0, -1 ... -80; at -81 the offset becomes 60.
                if (Math.abs(real) > mPaint.measureText(text)) {
                    real = personItem.getRectF().width();
                }
                canvas.save();
                // The clip keeps scrolled text inside the item's rectangle; save and restore undo
                // both the clip and the translate.
                canvas.clipRect(personItem.getRectF());
                canvas.translate(real, 0);
                canvas.drawText(text, personItem.getRectF().left, baseLine, mPaint);
                canvas.restore();
                // Each draw moves the text 1 px left, but draw itself does not request another
                // frame, so scrolling advances only as often as the caller redraws.
                mOffsetMap.put(text, real - 1);
            }
        }
    }

    /**
     * setBounds runs onBoundsChange only when the bounds change, so the resource id is set first
     * for the bitmap load to see it, and unchanged bounds run it here for the item's own bitmap.
     */
    public void setPersonItem(PersonData.PersonItemData personItem) {
        this.personItem = personItem;
        this.mResourceId = personItem.getBgResId();
        RectF rectF = personItem.getRectF();
        // Copied because getBounds can return the drawable's own Rect, which setBounds updates,
        // and the comparison needs the value from before the call.
        Rect old = new Rect(getBounds());
        // The float edges are truncated to ints, so 10.7 becomes 10 and the bitmap can end up a
        // pixel smaller than the item's RectF.
        setBounds((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom);
        if (old.equals(getBounds())) {
            onBoundsChange(getBounds());
        }
    }

    /**
     * Returns the baseline that centres the font's top-to-bottom box on y, using the Paint's
     * current text size.
     */
    private float getBaseLineByCenterY(float y) {
        Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();
        float fontHeight = fontMetrics.bottom - fontMetrics.top;
        float baseLine = y + fontHeight / 2 - fontMetrics.bottom;
        return baseLine;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        // Resource id 0 means no item has been set yet, so no bitmap is loaded.
        if (mResourceId == 0) {
            return;
        }
        float dstWidth, dstHeight;
        dstWidth = bounds.width();
        dstHeight = bounds.height();
        // The first bounds seen for an id decide the loaded bitmap's size; later bounds reuse that
        // cached bitmap and only rescale it through the matrix.
        if (mBitmaps.get(mResourceId) == null) {
            Bitmap bitmap = DrawableUtil.INSTANCE.getScaleBitmap(mResourceId, GlobalApp.getContext().getResources(),
                    null, null, dstWidth, dstHeight);
            // On a load failure the matrix stays as it was, and draw skips because no bitmap is
            // cached.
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
        // Scales fit the bitmap exactly to the bounds, and the aspect ratio is not kept: a 100×50
        // bitmap in 200×200 bounds at (10,20) gets scale 2 and 4, then moves to (10,20).
        float meteX = (float) bounds.width() / (mBitmaps.get(mResourceId).getWidth() * 1F);
        float meteY = (float) bounds.height() / (mBitmaps.get(mResourceId).getHeight() * 1F);
        mLogUtil.printDebug("当前缩放比例为:" + meteX + "," + meteY);
        mMatrix.postScale(meteX, meteY);
        mMatrix.postTranslate(bounds.left, bounds.top);
    }
}
