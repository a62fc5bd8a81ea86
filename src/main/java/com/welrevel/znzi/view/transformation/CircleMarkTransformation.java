/*
 * Glide transformation that crops the loaded image to a circle. When a mark drawable id is set, it
 * also overlays that drawable as a square badge in the top-right corner. transform delegates to
 * onDrawCircleMarkBitmap, which draws on a pooled ARGB_8888 bitmap through one shared Paint. That
 * paint's shader is first the source image and then the badge. The cache key and equals cover the
 * drawable id, badge size and rotation angle, while hashCode uses the drawable id alone.
 */
package com.welrevel.znzi.view.transformation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.welrevel.znzi.utils.ViewUtils;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Circle+Image transformation.
 */
public class CircleMarkTransformation extends BitmapTransformation {

    private static final String ID = "com.welrevel.znzi.view.transformation.CircleMarkTransformation";
    private static final byte[] ID_BYTE = ID.getBytes(Charset.defaultCharset());

    /**
     * The {@link Context} from which to access resources.
     */
    private Context context;
    /**
     * The drawable resource id for the image to use for the watermark.
     */
    private int markDrawableId = 0;

    /**
     * 画笔
     */
    private Paint paint;

    /**
     * 水印图尺寸
     */
    private int markDrawableSize;

    /**
     * 水印图旋转角度
     */
    private int rotateAngle = 0;

    /**
     * Leaves markDrawableId at 0, which selects the plain circle branch with no badge.
     */
    public CircleMarkTransformation(@NonNull Context poulContext) {
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.context = poulContext;
    }

    /**
     *
     * @param poulContext poulContext
     * @param drawableId drawableId
     * @param markDrawableSize markDrawableSize Size of watermark
     */
    public CircleMarkTransformation(@NonNull Context poulContext, @DrawableRes int drawableId, int markDrawableSize) {
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.context = poulContext;
        this.markDrawableId = drawableId;
        this.markDrawableSize = markDrawableSize;
    }

    /**
     * rotateAngle is passed to ViewUtils.rotateBitmap before the badge is drawn; the other
     * constructors keep it at 0.
     */
    public CircleMarkTransformation(@NonNull Context poulContext, @DrawableRes int drawableId, int markDrawableSize, int rotateAngle){
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.context = poulContext;
        this.markDrawableId = drawableId;
        this.markDrawableSize = markDrawableSize;
        this.rotateAngle = rotateAngle;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return onDrawCircleMarkBitmap(pool, toTransform, outWidth, outHeight);
    }

    private Bitmap onDrawCircleMarkBitmap(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {

        final Bitmap result = pool.get(outWidth, outHeight, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(result);
        // 使用Shader，不然Rect绘制时，水印部分会被拉伸
        paint.setShader(new BitmapShader(toTransform, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        // An id of 0 means no badge: the circle is centred and fills the output with radius
        // outWidth / 2, so a non-square output still takes its radius from the width.
        if (markDrawableId == 0) {
            // 背景
            canvas.drawCircle((float) outWidth / 2, (float) outHeight / 2, (float) outWidth / 2, paint);
        } else {

            // 背景，稍小不然有锯齿
            canvas.save();
            // Scales about the bottom centre, so the circle shrinks toward the bottom edge and
            // leaves room at the top for the badge. For a 100 x 100 output, the circle becomes
            // centre (50, 55), radius 45, reaching from y = 10 to 100. The shader is scaled along
            // with it, so the image shrinks instead of being cropped.
            canvas.scale(0.9f, 0.9f, (float) outWidth / 2, outHeight);
            canvas.drawCircle((float) outWidth / 2, (float) outHeight / 2, (float) outWidth / 2, paint);
            canvas.restore();

            // 水印
            Drawable markDrawable = ContextCompat.getDrawable(context, markDrawableId);
            if (markDrawable != null) {
                // The badge is rendered as a markDrawableSize square before rotation.
                Bitmap watermarkBitmap=ViewUtils.drawableToBitmapCustomSize(markDrawable, markDrawableSize, markDrawableSize);

                //旋转
                watermarkBitmap = ViewUtils.rotateBitmap(rotateAngle, watermarkBitmap);
                //处理后的水印图片尺寸
                int markDrawableSize=watermarkBitmap.getWidth();

                paint.setShader(new BitmapShader(watermarkBitmap, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
                // Right-aligns the badge: with outWidth 100 and a rotated width of 30, it starts
                // at x = 70, y = 0.
                int translateValue=outWidth-markDrawableSize;

                canvas.save();
                // 水印的绘制位置
                canvas.translate(translateValue, 0);
                // 绘制水印
                canvas.drawRect(0, 0, markDrawableSize, markDrawableSize, this.paint);
                canvas.restore();
            } else {
                // A non-zero id that does not resolve to a drawable makes the whole transform
                // throw instead of falling back to the plain circle.
                throw new RuntimeException("Get drawable failure!!");
            }
        }

        return result;
    }


    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTE);
        // Appends the three ints as 12 big-endian bytes in a fixed order: drawable id, badge size,
        // angle.
        messageDigest.update(ByteBuffer.allocate(12).putInt(markDrawableId).putInt(markDrawableSize).putInt(rotateAngle).array());
    }

    /**
     * markDrawableId, markDrawableSize and rotateAngle take part; hashCode below uses markDrawableId,
     * so the two stay consistent.
     */
    @Override
    public boolean equals(@Nullable Object o) {
        // 考虑 markDrawableId 的值
        return o instanceof CircleMarkTransformation && ((CircleMarkTransformation) o).markDrawableId == markDrawableId
                && ((CircleMarkTransformation) o).markDrawableSize == markDrawableSize
                && ((CircleMarkTransformation) o).rotateAngle == rotateAngle;
    }

    @Override
    public int hashCode() {
        // Concatenates ID and the drawable id before hashing, then adds the id; instances that are
        // equal under equals share that id and so the hash.
        return (ID + markDrawableId).hashCode() + markDrawableId;
    }

}
