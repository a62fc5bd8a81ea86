/*
 * Glide transformation that builds an avatar card: the mark drawable is rendered at the full
 * output size as the background, and the loaded image is scaled to a fixed square and drawn as a
 * circle near the bottom centre. transform draws both layers on a pooled ARGB_8888 bitmap. It uses
 * one shared Paint and swaps its shader between the two layers. The disk cache key, equals and
 * hashCode depend only on the class ID and the mark drawable id.
 */
package com.welrevel.znzi.view.transformation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.welrevel.znzi.R;
import com.welrevel.znzi.utils.ViewUtils;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Avatar转换器
 */
public class AvatarTransformation extends BitmapTransformation {

    /**
     * Class-specific prefix whose bytes start the disk cache key, which keeps this
     * transformation's cached results apart from other transformations'.
     */
    private static final String ID = "com.welrevel.znzi.view.transformation.AvatarTransformation";
    private static final byte[] ID_BYTE = ID.getBytes(Charset.defaultCharset());

    /**
     * The {@link Context} from which to access resources.
     */
    private Context context;
    /**
     * The drawable resource id for the image to use for the watermark.
     */
    private int markDrawableID = 0;

    /**
     * 画笔
     */
    private Paint paint;

    /**
     * The context is kept so that every transform call can resolve the mark drawable and the
     * avatar dimensions.
     */
    public AvatarTransformation(@NonNull Context poulContext, @DrawableRes int markDrawableID) {
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.context = poulContext;
        this.markDrawableID = markDrawableID;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap source, int outWidth, int outHeight) {
        Bitmap watermarkBitmap = null;
        // The drawable is looked up on every call; if it cannot be resolved, the else branch below
        // returns the source unchanged.
        Drawable drawable = ContextCompat.getDrawable(context, markDrawableID);
        if (drawable != null) {
            // 水印图的大小不能超过底图
            watermarkBitmap = ViewUtils.drawableToBitmapCustomSize(drawable, outWidth, outHeight);
        }

        final Bitmap result = pool.get(outWidth, outHeight, Bitmap.Config.ARGB_8888);

        final Canvas canvas = new Canvas(result);

        if (watermarkBitmap != null) {

            // 使用Shader，不然Rect绘制时，水印部分会被拉伸
            paint.setShader(new BitmapShader(watermarkBitmap, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
            // 背景
            canvas.drawRect(new Rect(0, 0, outWidth, outHeight), this.paint);
            // 头像
            int avatarSize=context.getResources().getDimensionPixelSize(R.dimen.size43);
            int bottomSpace=context.getResources().getDimensionPixelSize(R.dimen.size5);
            int avatarBorderSize=context.getResources().getDimensionPixelSize(R.dimen.size1);


            Bitmap avatarBitmap=ViewUtils.zoomBitmap(source,avatarSize,avatarSize);
            canvas.save();
            // Places the avatar square at the bottom centre. With outWidth 100, outHeight 100,
            // avatarSize 40, border 2 and bottomSpace 6, the origin moves to x = (100 - 40 + 2) /
            // 2 = 31 and y = 100 - 40 - 6 = 54.
            canvas.translate((outWidth-avatarSize+avatarBorderSize)/2f,outHeight-avatarSize-bottomSpace);

            // A BitmapShader maps the bitmap from the canvas origin, which after the translate is
            // the avatar square's corner, so the circle samples the scaled avatar with no offset.
            paint.setShader(new BitmapShader(avatarBitmap, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));

            // A centre and radius of half the avatar size make the circle inscribe the zoomed
            // square exactly.
            canvas.drawCircle(avatarSize/2f,avatarSize/2f, avatarSize/2f, this.paint);
            canvas.restore();

        } else {
            // With no mark drawable, the original bitmap comes back as is, with no background and
            // no circular crop.
            return source;
        }
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTE);
        // Appends the drawable id as four big-endian bytes, so each mark gets its own cache key.
        messageDigest.update(ByteBuffer.allocate(4).putInt(markDrawableID).array());
    }

    @Override
    public boolean equals(@Nullable Object o) {
        // AvatarTransformations compare equal when they use the same mark drawable, and hashCode
        // combines ID with that drawable id to stay consistent with that.
        return o instanceof AvatarTransformation
                && ((AvatarTransformation) o).markDrawableID == markDrawableID;
    }

    @Override
    public int hashCode() {
        // Mixes the ID hash with the drawable id; instances that are equal share the id and so the
        // hash.
        return ID.hashCode() * 31 + markDrawableID;
    }

}
