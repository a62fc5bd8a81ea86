/*
 * Lays out and paints the node rows and an expand/collapse button along the bottom. setConfig
 * keeps only the first config, lays out every node rect through computeRectF when a refresh is
 * asked for, then places the button's icon and text. onDraw paints each level's row of
 * gradient-filled, bordered rounded labels, then the button. Label and button work use different
 * text sizes, so each phase sets the size again before measuring or drawing.
 */
package com.welrevel.znzi.view.personstate.renderer;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.Log;

import com.welrevel.znzi.GlobalApp;
import com.welrevel.znzi.R;
import com.welrevel.znzi.view.personstate.RenderConfig;
import com.welrevel.znzi.view.personstate.data.PersonData;

import java.util.List;

public class DataRender implements IRender {
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private static final String TAG = "PersonStateView";
    private RenderConfig mConfig;


    @Override
    public void onDraw(Canvas canvas) {
        mPaint.setTextSize(mConfig.getRectTextSize());
        onDrawRect(mConfig.getFirstLeverPersonData(), canvas);
        onDrawRect(mConfig.getSecondLeverPersonData(), canvas);
        onDrawRect(mConfig.getThreeLeverPersonData(), canvas);
        onDrawRect(mConfig.getFourLeverPersonData(), canvas);
        onDrawButton(canvas);
    }

    private void onDrawRect(List<PersonData> data, Canvas canvas) {
        Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();
        float baseLine = 0;
        for (int i = 0; i < data.size(); i++) {
            PersonData personData = data.get(i);
            RectF rectF = personData.getRectF();
            if (i == 0) {
                // Computed once per row, since a row's rects share top and height; it centers text
                // vertically. With font top -30 and bottom 8 it is centerY + 19 - 8 = centerY +
                // 11. A row whose baseline is below the view height is skipped whole.
                baseLine = rectF.centerY() + (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
                if (baseLine > mConfig.getHeight()) {
                    return;
                }
            }
            float round = mConfig.getDataRectHeight() / 2.0F;
            mRectShaderDrawMatrix.reset();
            // The shaders span a 0..100 square, so this moves the square to the rect's corner and
            // scales it by width/100 and height/100 about that corner. For a 200x50 rect at
            // (10,20), the gradient's (100,100) lands on (210,70). Shaders are shared per color,
            // so this is set right before each draw.
            float scaleWidth = rectF.width() / 100;
            float scaleHeight = rectF.height() / 100;
            mRectShaderDrawMatrix.postTranslate(rectF.left, rectF.top);
            mRectShaderDrawMatrix.postScale(scaleWidth, scaleHeight, rectF.left, rectF.top);
            Shader shader = personData.getBackgroundColor().color();
            if (shader != null) {
                shader.setLocalMatrix(mRectShaderDrawMatrix);
                mPaint.setShader(shader);
                mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                // Only the fill pass casts the shadow; it is cleared before the border pass.
                mPaint.setShadowLayer(mConfig.getRectShadowedSize(), 0, 0, personData.getBackgroundColor().shadowColor());
                mPaint.setColor(personData.getBackgroundColor().borColor());
                canvas.drawRoundRect(rectF, round, round, mPaint);
                mPaint.clearShadowLayer();
                mPaint.setShader(null);
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(mConfig.getRectBorderSize());
                mPaint.setColor(personData.getBackgroundColor().borColor());
                canvas.drawRoundRect(rectF, round, round, mPaint);
                mPaint.setColor(Color.WHITE);
                mPaint.setStrokeWidth(0);
                mPaint.setTextSize(mConfig.getRectTextSize());
                mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                canvas.drawText(personData.getInfo(), rectF.left + personData.getPadding(), baseLine, mPaint);
            }
        }
    }

    private Bitmap mPicture;
    private float mBaseLine;
    private float mTextStartX;
    private Bitmap mPictureCollapse;
    private Bitmap mPictureExpand;
    /**
     * Index 0 is shown while collapsed, index 1 while expanded; setConfig and onDrawButton must
     * pick the same index so the measured width matches the drawn text.
     */
    private String[] mTexts = new String[]{GlobalApp.getContext().getString(R.string.person_state_expand_more), GlobalApp.getContext().getString(R.string.folded_text)};

    private void onDrawButton(Canvas canvas) {
        mPaint.setStrokeWidth(0);
        mPaint.setShader(null);
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mPaint.setColor(mConfig.getButtonBackgroundColor());
        canvas.drawRect(mConfig.getButtonRect(), mPaint);
        mPaint.setColor(Color.parseColor("#ffffff"));
        canvas.drawBitmap(mPicture, mPictureMatrix, mPaint);
        String text;
        if (mConfig.isExpand()) {
            text = mTexts[1];
        } else {
            text = mTexts[0];
        }
        mPaint.setTextSize(mConfig.getButtonIconWidthOrHeight());
        canvas.drawText(text, mTextStartX, mBaseLine, mPaint);
    }


    private Matrix mPictureMatrix = new Matrix();

    @Override
    public void setConfig(RenderConfig config) {
        // Later calls keep the first config object and read its current values; the bitmaps are
        // decoded once.
        if (mConfig == null) {
            this.mConfig = config;
            mPictureCollapse = BitmapFactory.decodeResource(GlobalApp.getContext().getResources(), R.drawable.collapse);
            mPictureExpand = BitmapFactory.decodeResource(GlobalApp.getContext().getResources(), R.drawable.expand);
        }
        if (mConfig.isRefersData()) {
            Log.e(TAG, "setConfig:正在重新计算矩形集合坐标");
            mPaint.setTextSize(mConfig.getRectTextSize());
            computeRectF();
        }
        mConfig.getButtonRect().set(0, mConfig.getHeight() - mConfig.getButtonHeight(), mConfig.getWidth(), mConfig.getHeight());
        mPaint.setTextSize(mConfig.getButtonIconWidthOrHeight());
        float textWidth;
        if (mConfig.isExpand()) {
            mPicture = mPictureCollapse;
            textWidth = mPaint.measureText(mTexts[1]);
        } else {
            mPicture = mPictureExpand;
            textWidth = mPaint.measureText(mTexts[0]);
        }
        float scale = mConfig.getButtonIconWidthOrHeight() / mPicture.getWidth();
        mPictureMatrix.reset();
        float padding = GlobalApp.getContext().getResources().getDimension(R.dimen.size6);
        // Centers the group of icon, padding and text, with start at half its width. With text
        // 100, icon 40 and padding 12, start is 76: the icon begins at centerX - 76 and the text
        // at centerX - 24, ending at centerX + 76.
        float start = (textWidth + mConfig.getButtonIconWidthOrHeight() + padding) / 2.0F;
        mPictureMatrix.postTranslate(mConfig.getButtonRect().centerX() - start, mConfig.getButtonRect().centerY() - mPicture.getWidth() / 2.0F);
        mPictureMatrix.postScale(scale, scale, mConfig.getButtonRect().centerX() - start + mConfig.getButtonIconWidthOrHeight() / 2.0F, mConfig.getButtonRect().centerY());
        Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();
        mBaseLine = mConfig.getButtonRect().centerY() + (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
        mTextStartX = mConfig.getButtonRect().centerX() - start + mConfig.getButtonIconWidthOrHeight() + padding;
    }

    private Matrix mRectShaderDrawMatrix = new Matrix();

    /**
     * Rows stack down from the person bitmap height, each row starting from the value the previous
     * row returned; a level is laid out only if all shallower levels have nodes.
     */
    private void computeRectF() {
        float originTop = mConfig.getPersonBitmapHeight();
        if (mConfig.getFirstLeverPersonData().size() != 0) {
            originTop = computeOneLineRect(originTop, mConfig.getFirstLeverPersonData());
            if (mConfig.getSecondLeverPersonData().size() != 0) {
                originTop = computeOneLineRect(originTop, mConfig.getSecondLeverPersonData());
                if (mConfig.getThreeLeverPersonData().size() != 0) {
                    originTop = computeOneLineRect(originTop, mConfig.getThreeLeverPersonData());
                    if (mConfig.getFourLeverPersonData().size() != 0) {
                        computeOneLineRect(originTop, mConfig.getFourLeverPersonData());
                    }
                }
            }
        }
    }

    /**
     * Centers one row: total width is each label's text width plus twice its padding, plus one
     * margin between neighbours. Labels of width 40 and 60, padding 6 and margin 10 make a
     * 134-wide row, starting at 133 in a 400-wide view; rects span 133..185 and 195..267.
     */
    private float computeOneLineRect(float originTop, List<PersonData> data) {
        float info = 0;
        float left;
        float top;
        float width;
        top = originTop + mConfig.getDataMarginOnExpand();
        for (PersonData personData : data) {
            info += mPaint.measureText(personData.getInfo()) + personData.getPadding() * 2;
        }
        width = info + (data.size() - 1) * mConfig.getDataRectMargin();
        left = mConfig.getWidth() / 2.0F - width / 2;
        for (PersonData d : data) {
            RectF rectF = d.getRectF();
            float w = mPaint.measureText(d.getInfo());
            rectF.set(left, top, w + left + d.getPadding() * 2, mConfig.getDataRectHeight() + top);
            left += rectF.width() + mConfig.getDataRectMargin();
        }
        top += mConfig.getDataRectMargin();
        return top;
    }

}
