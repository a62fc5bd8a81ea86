/*
 * Draws the person-state panel onto a Canvas from a State that carries a Config of sizes and a
 * PersonData model. init must run first, and only while the config reports a data refresh. It
 * writes rectangles into the model, loads and scales the bitmaps, and precomputes matrices, text
 * lines and baselines. onDraw does nothing until that background bitmap exists. It then draws the
 * background, the four top pictures through one reused TopPictureDrawable, and the silhouette in
 * two clipped bands. Last come up to two hint lines and a title bar with centered text.
 */
package com.welrevel.znzi.view.newpersonstate;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.TextUtils;
import android.util.Log;

import com.welrevel.znzi.GlobalApp;
import com.welrevel.znzi.R;
import com.welrevel.znzi.view.newpersonstate.drawable.TopPictureDrawable;

import fx.common.utils.DrawableUtil;

public class PictureDrawer {
    /**
     * Null until init has run, and onDraw uses that as its ready check.
     */
    private Bitmap mBg;             //背景(剪影除外)
    private Paint mPaint = new Paint();
    private Matrix mBgMatrix = new Matrix();

    /**
     * One drawable reused for all four top pictures; onDraw swaps its resource and bounds before
     * each draw.
     */
    private TopPictureDrawable mTopPictureDrawable;

    /**
     * An alpha-only bitmap, so the Paint color or shader decides the silhouette's colors.
     */
    private Bitmap mPerson;         //用来作为 人体剪影的mask.
    private Matrix mPersonMatrix = new Matrix();

    private Matrix mPersonShaderMatrix = new Matrix();
    /**
     * Up to two lines of the center message; the second is null when the message fits on one line.
     */
    private String[] mTxtHints = new String[2];     //文字提示线
    /**
     * Baseline y for each hint line, computed in init.
     */
    private float[] mBaseLines = new float[2];
    private Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private Matrix mTitleShapeMatrix = new Matrix();
    private float mTitleBaseLine;


    /**
     * Writes every layout rectangle into the shared model and config objects that onDraw later
     * reads. Example: width 1080, right margin 40 and big width 300 put index 1 at left 740 and
     * right 1040. A person width of 400 is centered at 340 to 740.
     */
    private void computeRectF(State state) {
        State.Config config = state.getConfig();
        PersonData personState = state.getPersonState();

        PersonData.PictureTopData[] fourTopData = personState.getFourTopData();
        fourTopData[0].getRectF().set(config.getLeftPictureMarginLeft(), config.getLeftTopPictureMarginTop(),
                config.getLeftPictureMarginLeft() + config.getBigPictureWidth(), config.getLeftTopPictureMarginTop() + config.getBigPictureHeight());

        fourTopData[2].getRectF().set(config.getLeftPictureMarginLeft(), config.getLeftBottomPictureMarginTop(),
                config.getLeftPictureMarginLeft() + config.getBigPictureWidth(), config.getLeftBottomPictureMarginTop() + config.getBigPictureHeight());

        fourTopData[1].getRectF().set(config.getWidth() - config.getRightTopPictureMarginRight() - config.getBigPictureWidth(), config.getRightTopPictureMarginTop(),
                config.getWidth() - config.getRightTopPictureMarginRight(), config.getRightTopPictureMarginTop() + config.getBigPictureHeight());

        fourTopData[3].getRectF().set(config.getWidth() - config.getRightBottomPictureMarginRight() - config.getSmallPictureWidth(), config.getRightBottomPictureMarginTop(),
                config.getWidth() - config.getRightBottomPictureMarginRight(), config.getRightBottomPictureMarginTop() + config.getSmallPictureHeight());

        personState.getCenterPersonData().getRectF().set(config.getWidth() / 2f - config.getPersonWidth() / 2f, config.getPersonMarginTop(),
                config.getWidth() / 2f + config.getPersonWidth() / 2f, config.getPersonMarginTop() + config.getPersonHeight());

        config.getPersonBg().set(0, 0, config.getWidth(), config.getPersonBgHeight());

        // width >> 1 halves with integer rounding down, so an odd width of 1081 centers the title
        // at 540.
        config.getTitleRect().set((config.getWidth() >> 1) - config.getTitleWidth() / 2f, config.getTitleMarginTop(),
                (config.getWidth() >> 1) + config.getTitleWidth() / 2f, config.getTitleMarginTop() + config.getTitleHeight());


        //提示文字超过3个字时分成两行
        String msg = state.getPersonState().getCenterPersonData().getMsg();
        // An empty or null message leaves the previous hint lines untouched. Example: 3 characters
        // stay on one line, 4 split 2 + 2, and 5 split 2 + 3 because length / 2 rounds down.
        if (!TextUtils.isEmpty(msg)) {
            if (msg.length() <= 3) {
                mTxtHints[0] = msg;
                mTxtHints[1] = null;
            } else {
                if (msg.length() == 4) {
                    mTxtHints[0] = msg.substring(0, 2);
                    mTxtHints[1] = msg.substring(2);
                } else {
                    mTxtHints[0] = msg.substring(0, msg.length() / 2);
                    mTxtHints[1] = msg.substring(msg.length() / 2);
                }
            }
        }
    }

    /**
     * The order matters: computeRectF must fill the background and person rectangles before the
     * bitmaps are scaled to them. The hint text color is read here only, so a later dscColor
     * change appears after the next refresh.
     */
    public void init(State state) {
        if (state.getConfig().isRefreshData()) {
            Log.e("======", "init:正在初始化");
            computeRectF(state);

            mTopPictureDrawable = new TopPictureDrawable();

            mBg = DrawableUtil.INSTANCE.getScaleBitmap(R.drawable.personstate_bg, GlobalApp.getContext().getResources(), null, null,
                    state.getConfig().getWidth(), state.getConfig().getPersonBg().height());
            mBgMatrix.reset();
            // The scale maps the bitmap onto the full view width and the background height.
            float bgScaleX = state.getConfig().getWidth() / (float) mBg.getWidth();
            float bgScaleY = state.getConfig().getPersonBgHeight() / mBg.getHeight();
            mBgMatrix.postScale(bgScaleX, bgScaleY);

            generalPersonBitmap(state);

            float textSize = GlobalApp.getContext().getResources().getDimension(R.dimen.size14);
            mTextPaint.setTextSize(textSize);
            mTextPaint.setFakeBoldText(true);
            mTextPaint.setColor(state.getPersonState().getCenterPersonData().getDscColor());
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            float centralY = state.getPersonState().getCenterPersonData().getRectF().centerY();
            // The two lines are centered half a text size above and below the silhouette center.
            // Each baseline adds (bottom - top) / 2 - bottom, so the text's vertical middle lands
            // on that center. Example: top -15 and bottom 4 give an offset of 5.5.
            float firstLineCenterY = centralY - textSize / 2f;
            Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
            mBaseLines[0] = firstLineCenterY + (fontMetrics.bottom - fontMetrics.top) / 2f - fontMetrics.bottom;

            firstLineCenterY = centralY + textSize / 2f;
            mBaseLines[1] = firstLineCenterY + (fontMetrics.bottom - fontMetrics.top) / 2f - fontMetrics.bottom;

            mTitleShapeMatrix.reset();
            // Stretches x by titleWidth / 100, so a shader laid out over 0 to 100 fills the title
            // width, then moves it onto the title rectangle.
            mTitleShapeMatrix.postScale(state.getConfig().getTitleWidth() / 100f, 1);
            mTitleShapeMatrix.postTranslate(state.getConfig().getTitleRect().left, state.getConfig().getTitleRect().top);

            mPaint.setTextSize(state.getConfig().getTitleTxtSize());
            Paint.FontMetrics metrics = mPaint.getFontMetrics();
            // Uses the same centering formula as the hint lines, with the title text size.
            mTitleBaseLine = state.getConfig().getTitleRect().centerY() + (metrics.bottom - metrics.top) / 2f - metrics.bottom;
        }
    }

    /**
     * Scales the silhouette drawable to the person rectangle and keeps only its alpha as a mask.
     * It frees the full-color bitmap at once and builds two matrices: one maps the mask onto the
     * rectangle, and one scales the 0 to 100 gradients to the rectangle's height.
     */
    private void generalPersonBitmap(State state) {
        PersonData.PersonStateData centerPersonData = state.getPersonState().getCenterPersonData();
        Bitmap bitmap = DrawableUtil.INSTANCE.getScaleBitmap(centerPersonData.getResID(),
                GlobalApp.getContext().getResources(), null, null, centerPersonData.getRectF().width(), centerPersonData.getRectF().height());
        // Read the mask before recycle, because the source bitmap is unusable after it.
        mPerson = bitmap.extractAlpha();
        bitmap.recycle();
        mPersonMatrix.reset();
        float personScaleX = centerPersonData.getRectF().width() / (float) mPerson.getWidth();
        float personScaleY = centerPersonData.getRectF().height() / (float) mPerson.getHeight();
        mPersonMatrix.postScale(personScaleX, personScaleY);
        mPersonMatrix.postTranslate(centerPersonData.getRectF().left, centerPersonData.getRectF().top);

        float shaperPersonScaleY = centerPersonData.getRectF().height() / 100f;
        mPersonShaderMatrix.reset();
        mPersonShaderMatrix.postScale(1, shaperPersonScaleY);
        mPersonShaderMatrix.postTranslate(centerPersonData.getRectF().left, centerPersonData.getRectF().top);
    }

    /**
     * The drawing order sets the layers: background first, then the top pictures, the silhouette,
     * the hint text and the title last.
     */
    public void onDraw(State state, Canvas canvas) {
        if (mBg == null) {
            return;
        }
        canvas.drawBitmap(mBg, mBgMatrix, mPaint);
        PersonData personState = state.getPersonState();
        for (PersonData.PictureTopData data : personState.getFourTopData()) {
            mTopPictureDrawable.setResId(data.getResID());
            mTopPictureDrawable.setBounds((int) data.getRectF().left, (int) data.getRectF().top, (int) data.getRectF().right,
                    (int) data.getRectF().bottom);
            mTopPictureDrawable.draw(canvas);
        }

        PersonData.PersonStateData centerPersonData = personState.getCenterPersonData();

        canvas.save();
        // The split line is top + height * (1 - percent / 100). Example: height 400 and percent 25
        // put it at top + 300, so the band above is drawn in the default color.
        canvas.clipRect(centerPersonData.getRectF().left, centerPersonData.getRectF().top, centerPersonData.getRectF().right, centerPersonData.getRectF().top + centerPersonData.getRectF().height() * (1 - centerPersonData.getPercent() / 100f));
        mPaint.setColor(centerPersonData.getDefaultColor());
        canvas.drawBitmap(mPerson, mPersonMatrix, mPaint);
        canvas.restore();

        canvas.save();
        // Below the split line, the same mask is drawn with the state gradient.
        canvas.clipRect(centerPersonData.getRectF().left, centerPersonData.getRectF().top + centerPersonData.getRectF().height() * (1 - centerPersonData.getPercent() / 100f),
                centerPersonData.getRectF().right, centerPersonData.getRectF().bottom);

        Shader bgColor = centerPersonData.getBgColor();
        if (bgColor != null) {
            // This mutates a shared static Shader just before it is used.
            bgColor.setLocalMatrix(mPersonShaderMatrix);
            mPaint.setShader(bgColor);
            canvas.drawBitmap(mPerson, mPersonMatrix, mPaint);
            // Cleared so the hint and title drawing that follow are not tinted by the gradient.
            mPaint.setShader(null);
        }
        canvas.restore();

        if (mTxtHints[0] != null) {
            canvas.drawText(mTxtHints[0], centerPersonData.getRectF().centerX(), mBaseLines[0], mTextPaint);
        }
        if (mTxtHints[1] != null) {
            canvas.drawText(mTxtHints[1], centerPersonData.getRectF().centerX(), mBaseLines[1], mTextPaint);
        }


        // getTitleShape must return a Shader here, because setLocalMatrix is called on it
        // directly.
        Shader titleShape = state.getConfig().getTitleShape();
        titleShape.setLocalMatrix(mTitleShapeMatrix);
        mPaint.setShader(titleShape);
        canvas.drawRect(state.getConfig().getTitleRect(), mPaint);

        // The shader is cleared before drawing text so the title text uses the plain title color.
        mPaint.setShader(null);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setColor(state.getConfig().getTitleTxtColor());
        canvas.drawText(state.getConfig().getTitleTxt(), state.getConfig().getTitleRect().centerX(), mTitleBaseLine, mPaint);
    }


}
