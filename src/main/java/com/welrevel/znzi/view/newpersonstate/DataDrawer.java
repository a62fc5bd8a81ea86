package com.welrevel.znzi.view.newpersonstate;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.welrevel.znzi.GlobalApp;
import com.welrevel.znzi.R;
import com.welrevel.znzi.view.newpersonstate.drawable.DataDrawable;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Lays out and draws the data part of NewPersonStateView: the item circles of the four levels
 * (level one between the top and middle bars of PathDrawer's path, deeper levels one row each
 * below the middle bar), the hint text under the path, and the expand/fold button along the
 * bottom edge. Items and hint are drawn only above the button, so they disappear as the view
 * collapses.
 */
public class DataDrawer {
    private final Resources mRes = GlobalApp.getContext().getResources();
    private final DataDrawable mDataDrawable = new DataDrawable();
    private final TextPaint mHintPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final String mHint = GlobalApp.getContext().getString(R.string.new_person_state_hint);
    private final String mExpandText = GlobalApp.getContext().getString(R.string.expand_text);
    private final String mFoldText = GlobalApp.getContext().getString(R.string.folded_text);
    private final Bitmap mExpandIcon = BitmapFactory.decodeResource(mRes, R.drawable.expand);
    private final Bitmap mFoldIcon = BitmapFactory.decodeResource(mRes, R.drawable.collapse);
    /** Left and right margin of the hint text; the two together are the size24 State allows. */
    private final float mHintSide = mRes.getDimension(R.dimen.size12);
    /** Space between the path and the hint text. */
    private final float mHintTop = mRes.getDimension(R.dimen.size10);
    private StaticLayout mHintLayout;
    private float mTreeBottom;
    private final RectF mIconRect = new RectF();
    private float mTextX;
    private float mTextBaseLine;

    public DataDrawer() {
        mHintPaint.setTextSize(mRes.getDimension(R.dimen.size12));
        mHintPaint.setColor(Color.parseColor("#999999"));
        mPaint.setColor(Color.parseColor("#666666"));
    }

    public void init(State state) {
        State.Config config = state.getConfig();
        if (config.isRefreshData()) {
            layoutItems(state);
        }
        int hintWidth = (int) Math.max(0, config.getWidth() - mHintSide * 2);
        if (mHintLayout == null || mHintLayout.getWidth() != hintWidth) {
            mHintLayout = makeHintLayout(hintWidth);
        }
        layoutButton(config);
    }

    /**
     * Height taken by the hint when it wraps at width, including the space above it.
     */
    public int getHintTextHeight(float width) {
        return makeHintLayout((int) Math.max(0, width)).getHeight() + (int) mHintTop;
    }

    public void onDraw(Canvas canvas, State state) {
        State.Config config = state.getConfig();
        PersonData data = state.getPersonState();
        canvas.save();
        canvas.clipRect(0, config.getPersonBgHeight(), config.getWidth(), config.getButtonRect().top);
        drawItems(canvas, data.getFirstPersonItems());
        drawItems(canvas, data.getSecondPersonItems());
        drawItems(canvas, data.getThreePersonItems());
        drawItems(canvas, data.getFourPersonItems());
        if (mHintLayout != null) {
            canvas.translate(mHintSide, mTreeBottom + mHintTop);
            mHintLayout.draw(canvas);
        }
        canvas.restore();

        Bitmap icon = config.isExpend() ? mFoldIcon : mExpandIcon;
        if (icon != null) {
            canvas.drawBitmap(icon, null, mIconRect, mPaint);
        }
        canvas.drawText(config.isExpend() ? mFoldText : mExpandText, mTextX, mTextBaseLine, mPaint);
    }

    private void drawItems(Canvas canvas, List<PersonData.PersonItemData> items) {
        for (PersonData.PersonItemData item : items) {
            mDataDrawable.setPersonItem(item);
            mDataDrawable.draw(canvas);
        }
    }

    private StaticLayout makeHintLayout(int width) {
        return new StaticLayout(mHint, mHintPaint, width, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);
    }

    /**
     * Icon and text centred in a row of one icon length that ends buttonMarginBottom above the
     * bottom edge. The touch area is the full width from one more icon length above that row down
     * to the bottom edge.
     */
    private void layoutButton(State.Config config) {
        float length = config.getButtonIconLength();
        float rowBottom = config.getHeight() - config.getButtonMarginBottom();
        config.getButtonRect().set(0, rowBottom - length * 2, config.getWidth(), config.getHeight());
        String text = config.isExpend() ? mFoldText : mExpandText;
        mPaint.setTextSize(length * 0.9f);
        float groupWidth = length + config.getButtonIconMarginLeft() + mPaint.measureText(text);
        float left = (config.getWidth() - groupWidth) / 2f;
        mIconRect.set(left, rowBottom - length, left + length, rowBottom);
        mTextX = mIconRect.right + config.getButtonIconMarginLeft();
        Paint.FontMetrics metrics = mPaint.getFontMetrics();
        mTextBaseLine = mIconRect.centerY() - (metrics.ascent + metrics.descent) / 2f;
    }

    /**
     * Gives every item its square rect (one circleRadius across) and records where the path ends.
     * Rows are centred, with the gap that State sets for their item count. Level one is ordered by
     * id; each deeper level by where its parents sit in the level above, so links cross as little
     * as possible.
     */
    private void layoutItems(State state) {
        State.Config config = state.getConfig();
        PersonData data = state.getPersonState();
        float top = config.getPersonBgHeight();
        List<PersonData.PersonItemData> first = data.getFirstPersonItems();
        if (first.isEmpty()) {
            mTreeBottom = top;
            return;
        }
        float path = config.getPathWidth();
        float margin = config.getCircleMarginY();
        float size = config.getCircleRadius();
        Collections.sort(first, (a, b) -> Integer.parseInt(a.getId()) - Integer.parseInt(b.getId()));
        layoutRow(config, first, top + path + margin);
        float rowTop = top + path * 2 + margin * 3 + size;
        List<PersonData.PersonItemData> previous = first;
        List<List<PersonData.PersonItemData>> levels = Arrays.asList(
                data.getSecondPersonItems(), data.getThreePersonItems(), data.getFourPersonItems());
        for (List<PersonData.PersonItemData> level : levels) {
            if (level.isEmpty()) {
                break;
            }
            List<PersonData.PersonItemData> parents = previous;
            Collections.sort(level, (a, b) -> {
                int byParents = Float.compare(parentX(a, parents), parentX(b, parents));
                return byParents != 0 ? byParents : Integer.parseInt(a.getId()) - Integer.parseInt(b.getId());
            });
            layoutRow(config, level, rowTop);
            rowTop += size + margin;
            previous = level;
        }
        mTreeBottom = rowTop + path;
    }

    private void layoutRow(State.Config config, List<PersonData.PersonItemData> items, float top) {
        float size = config.getCircleRadius();
        float gap;
        switch (items.size()) {
            case 5:
                gap = config.getCircleMarginXOfFive();
                break;
            case 4:
                gap = config.getCircleMarginXOfFour();
                break;
            case 3:
                gap = config.getCircleMarginXOfThree();
                break;
            default:
                gap = config.getCircleMarginXOfTwo();
                break;
        }
        float left = (config.getWidth() - items.size() * size - (items.size() - 1) * gap) / 2f;
        for (PersonData.PersonItemData item : items) {
            item.getRectF().set(left, top, left + size, top + size);
            left += size + gap;
        }
    }

    /** Mean centre x of the item's parents in the level above; 0 when none is there. */
    private static float parentX(PersonData.PersonItemData item, List<PersonData.PersonItemData> parents) {
        float sum = 0;
        int count = 0;
        if (item.getParentId() != null) {
            for (PersonData.PersonItemData parent : parents) {
                for (String id : item.getParentId()) {
                    if (id.equals(parent.getId())) {
                        sum += parent.getRectF().centerX();
                        count++;
                    }
                }
            }
        }
        return count == 0 ? 0 : sum / count;
    }
}
