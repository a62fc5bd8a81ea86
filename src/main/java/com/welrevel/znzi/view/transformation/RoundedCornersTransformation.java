/*
 * Glide transformation that draws the loaded image into a pooled ARGB_8888 bitmap of the output
 * size, with all four corners rounded by a fixed pixel radius. The image is applied through a
 * BitmapShader at its own pixel size from the origin, with edge pixels clamped, and is clipped by
 * the round rectangle. The radius is the only per-instance value; the cache key, equals and
 * hashCode are all built from it.
 */
package com.welrevel.znzi.view.transformation;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Rounded Corners transformation.
 */
public class RoundedCornersTransformation extends BitmapTransformation {

    private static final String ID = "com.welrevel.znzi.view.transformation.RoundedCornersTransformation";
    private static final byte[] ID_BYTE = ID.getBytes(Charset.defaultCharset());


    /**
     * 画笔
     */
    private Paint paint;

    /**
     * corner radius in px
     */
    private int roundingRadius;

    public RoundedCornersTransformation(int roundingRadius) {
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.roundingRadius = roundingRadius;
    }


    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return roundedCorners(pool, toTransform, outWidth, outHeight);
    }

    private Bitmap roundedCorners(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap result = pool.get(outWidth, outHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // The shader does not scale the image: if the source is smaller than the output, CLAMP
        // repeats its last row and column to fill the rest.
        paint.setShader(new BitmapShader(toTransform, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        RectF rect=new RectF(0,0,outWidth,outHeight);
        // The same radius is used on both axes; a radius of 0 gives square corners.
        canvas.drawRoundRect(rect,roundingRadius,roundingRadius,paint);
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTE);
        // Four big-endian bytes of the radius follow the ID, so each radius gets its own cache
        // entry.
        messageDigest.update(ByteBuffer.allocate(4).putInt(roundingRadius).array());
    }

    @Override
    public boolean equals(@Nullable Object o) {
        // 考虑 roundingRadius 的值
        return o instanceof RoundedCornersTransformation && ((RoundedCornersTransformation) o).roundingRadius == roundingRadius;
    }

    @Override
    public int hashCode() {
        // Instances that are equal share the radius, so this string-plus-radius hash agrees with
        // equals.
        return (ID + roundingRadius).hashCode() + roundingRadius;
    }

}
