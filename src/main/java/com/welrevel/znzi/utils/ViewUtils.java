package com.welrevel.znzi.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;

/**
 * Bitmap helpers. Each returns a new bitmap and leaves its input untouched.
 */
public class ViewUtils {

    /**
     * Scales the bitmap to exactly width x height, without keeping the aspect ratio.
     */
    public static Bitmap zoomBitmap(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * Draws the drawable at its intrinsic size. Drawables without one (colours, shapes) get 1x1.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        return drawableToBitmapCustomSize(drawable, Math.max(drawable.getIntrinsicWidth(), 1),
                Math.max(drawable.getIntrinsicHeight(), 1));
    }

    /**
     * Draws the drawable stretched over a width x height bitmap.
     */
    public static Bitmap drawableToBitmapCustomSize(Drawable drawable, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Rotates clockwise by degrees; the result grows to hold the whole rotated image.
     */
    public static Bitmap rotateBitmap(int degrees, Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
