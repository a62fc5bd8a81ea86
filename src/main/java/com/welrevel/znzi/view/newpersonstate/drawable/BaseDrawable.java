/*
 * Base for the view's drawables: one anti-aliased Paint shared by subclass drawing, with alpha and
 * colour filter applied to it and opacity always reported as TRANSLUCENT.
 */
package com.welrevel.znzi.view.newpersonstate.drawable;

import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import fx.common.utils.LogUtil;

public abstract class BaseDrawable extends Drawable {
    protected Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Tagged with the runtime subclass's simple name, so each subclass logs under its own name.
     */
    LogUtil mLogUtil =  LogUtil.Companion.getInstance(LogUtil.Level.Debug,getClass().getSimpleName());

    BaseDrawable() {
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
