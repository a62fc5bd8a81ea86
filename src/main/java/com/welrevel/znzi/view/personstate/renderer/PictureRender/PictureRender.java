/*
 * setConfig must run before onDraw, and onDraw returns early until it has. setConfig writes every
 * hot-area rectangle into the RenderConfig's shared picture and text rect arrays, which the view
 * reads for touches, and it loads the figure outline once. onDraw only reads the state map and
 * those rectangles. The small pictures are decoded lazily on first use and cached by resource id.
 */
package com.welrevel.znzi.view.personstate.renderer.PictureRender;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.SparseArray;

import com.welrevel.znzi.GlobalApp;
import com.welrevel.znzi.R;
import com.welrevel.znzi.view.personstate.PersonStateView;
import com.welrevel.znzi.view.personstate.RenderConfig;
import com.welrevel.znzi.view.personstate.renderer.IRender;

/**
 * Draws the picture area at the top of PersonStateView and lays out its hot areas: the person
 * figure in the middle, tinted by the overall body state (key KEY_PersonState, Body_error to
 * Body_ten_Healthy, grey without data), and the heart, sleep, breath and BMI pictures with their
 * labels in two columns beside it (keys 0 to 3, picture by state Error, Warn or Healthy; nothing
 * is drawn for a key without data).
 */
public class PictureRender implements IRender {
    private final String[] mLabels = {GlobalApp.getContext().getString(R.string.person_state_heart_rate), GlobalApp.getContext().getString(R.string.sleep),
            GlobalApp.getContext().getString(R.string.person_state_breath), GlobalApp.getContext().getString(R.string.bmi_title)};
    /**
     * Rows are indexed by key and columns by level 0 to 2. Row order must match mLabels, because
     * onDraw indexes both by the same key.
     */
    private static final int[][] PICTURES = {
            {R.drawable.heart_lower, R.drawable.heart_middlen, R.drawable.heart_high},
            {R.drawable.sleep_lower, R.drawable.sleep_middle, R.drawable.sleep_high},
            {R.drawable.brenth_lower, R.drawable.brenth_middle, R.drawable.breath_high},
            {R.drawable.bmi_lower, R.drawable.bmi_middle, R.drawable.bmi_high}};
    /**
     * Indexed directly by the body-state value, so only values 0 to 4 pick a colour; onDraw falls
     * back to grey for anything else.
     */
    private static final int[] BODY_COLORS = {Color.parseColor("#d22f1c"), Color.parseColor("#dd851a"),
            Color.parseColor("#92a767"), Color.parseColor("#67c925"), Color.parseColor("#62b416")};

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * A decode that returns null is stored as null, so getBitmap tries that resource again on the
     * next draw.
     */
    private final SparseArray<Bitmap> mBitmaps = new SparseArray<>();
    private final RectF mPersonRect = new RectF();
    private RenderConfig mConfig;
    private Bitmap mPerson;

    @Override
    public void setConfig(RenderConfig config) {
        mConfig = config;
        // The outline is decoded only once, but every setConfig call recomputes the layout below.
        if (mPerson == null) {
            Bitmap person = BitmapFactory.decodeResource(GlobalApp.getContext().getResources(), R.drawable.person);
            // Only the outline is kept, so the paint colour can tint it.
            mPerson = person == null ? null : person.extractAlpha();
        }
        float width = config.getWidth();
        float areaHeight = config.getPersonBitmapHeight();
        mPersonRect.set(width / 2 - config.getPersonBitmapWidth() / 2, 0, width / 2 + config.getPersonBitmapWidth() / 2, areaHeight);
        float state = config.getPersonStateBitmapWidthOrHeight();
        // The person-state hot area is a square of side state, centred in the picture area. For
        // example, width 360, area height 300 and state 100 give the rect (130, 100, 230, 200).
        config.getPictureRect()[PersonStateView.KEY_PersonState].set(width / 2 - state / 2, areaHeight / 2 - state / 2,
                width / 2 + state / 2, areaHeight / 2 + state / 2);

        float block = config.getSmallPictureHeight() + config.getSmallPictureTextMargin() + config.getSmallPictureTextHeight();
        // Two blocks and the margin between them are centred vertically. For example, area 300,
        // block 100 and margin 20 give top = (300 - 200 - 20) / 2 = 40, so the second row starts
        // at 40 + 100 + 20 = 160.
        float top = (areaHeight - block * 2 - config.getSmallPictureMargin()) / 2;
        float left = config.getSmallPicturePadding();
        // The right column is placed so that its picture's right edge sits exactly padding in from
        // the view's right edge.
        float right = width - config.getSmallPicturePadding() - config.getSmallPictureWidth();
        layoutPicture(config, PersonStateView.KEY_HeartBeat, left, top);
        layoutPicture(config, PersonStateView.KEY_Sleep, right, top);
        layoutPicture(config, PersonStateView.KEY_Breathe, left, top + block + config.getSmallPictureMargin());
        layoutPicture(config, PersonStateView.KEY_BMI, right, top + block + config.getSmallPictureMargin());
        // Text is 80% of the label row height so that it fits inside the text rect.
        mTextPaint.setTextSize(config.getSmallPictureTextHeight() * 0.8f);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setColor(config.getSmallPictureTextColor());
    }

    private void layoutPicture(RenderConfig config, int key, float left, float top) {
        RectF picture = config.getPictureRect()[key];
        picture.set(left, top, left + config.getSmallPictureWidth(), top + config.getSmallPictureHeight());
        float textTop = picture.bottom + config.getSmallPictureTextMargin();
        // The label rect is twice the picture width, centred under the picture, so a label can be
        // wider than its picture.
        config.getPictureTextRect()[key].set(picture.centerX() - config.getSmallPictureWidth(), textTop,
                picture.centerX() + config.getSmallPictureWidth(), textTop + config.getSmallPictureTextHeight());
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (mConfig == null) {
            return;
        }
        Integer body = mConfig.getPersonStateData().get(PersonStateView.KEY_PersonState);
        if (mPerson != null) {
            mPaint.setColor(body != null && body >= 0 && body < BODY_COLORS.length ? BODY_COLORS[body] : Color.parseColor("#d6d6d6"));
            canvas.drawBitmap(mPerson, null, mPersonRect, mPaint);
        }
        mPaint.setColor(Color.BLACK);
        for (int key = 0; key < mLabels.length; key++) {
            Integer level = mConfig.getPersonStateData().get(key);
            // A level outside 0 to 2 cannot index a PICTURES row, so both the picture and its
            // label are skipped for that key.
            if (level == null || level < 0 || level > 2) {
                continue;
            }
            Bitmap bitmap = getBitmap(PICTURES[key][level]);
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, null, mConfig.getPictureRect()[key], mPaint);
            }
            RectF textRect = mConfig.getPictureTextRect()[key];
            Paint.FontMetrics metrics = mTextPaint.getFontMetrics();
            // Ascent is negative, so subtracting half of (ascent + descent) centres the glyphs on
            // the rect. For example, ascent -20 and descent 6 put the baseline 7 px below centreY.
            canvas.drawText(mLabels[key], textRect.centerX(), textRect.centerY() - (metrics.ascent + metrics.descent) / 2, mTextPaint);
        }
    }

    private Bitmap getBitmap(int resId) {
        Bitmap bitmap = mBitmaps.get(resId);
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(GlobalApp.getContext().getResources(), resId);
            mBitmaps.put(resId, bitmap);
        }
        return bitmap;
    }
}
