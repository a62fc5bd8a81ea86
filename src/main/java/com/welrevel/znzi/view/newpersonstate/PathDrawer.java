/*
 * Lays out and draws a five-segment band that starts at an arrow on the left of the top, runs
 * right, down the right side, back left across the middle, down the left side and right along the
 * bottom to a second arrow, with a separate linear gradient in each segment plus icons and hint
 * texts. init builds the segment rectangles, outlines, gradients and icon and text boxes from the
 * State config and the person lists. onDraw then paints everything inside a clip that grows
 * outward from the middle segment's centre by the config's integer index: one arm goes left, down
 * and right, the other right, up and left. onDraw draws nothing until init has laid out the first
 * text box.
 */
package com.welrevel.znzi.view.newpersonstate;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import com.welrevel.znzi.GlobalApp;
import com.welrevel.znzi.R;
import com.welrevel.znzi.view.newpersonstate.drawable.TextDrawable;
import com.welrevel.znzi.view.newpersonstate.drawable.TopPictureDrawable;

public class PathDrawer {
    private static final String TAG = "PathDrawer";
    /**
     * Shared by layout (text size and measureText) and by drawBgs (gradient fills), so its text
     * size is whatever the last hint in layout set.
     */
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** 箭头距离边框的距离 */
    private float mDistanceJianTou = GlobalApp.getContext().getResources().getDimension(R.dimen.size15);
    /** 圆弧半径 */
    private float mCircleRadius = GlobalApp.getContext().getResources().getDimension(R.dimen.size6);
    /** 图片和文字之间的间距 */
    private float mDistanceIconWithTxt = GlobalApp.getContext().getResources().getDimension(R.dimen.size4);
    /** 图片的宽度或者高度 */
    private float mRectBitmapWidthOrHeight = GlobalApp.getContext().getResources().getDimension(R.dimen.size13);
    /** 图片宽度 */
    private float mRectBitmapWidth = GlobalApp.getContext().getResources().getDimension(R.dimen.size9);
    /** 图片的高度 */
    private float mRectBitmapHeight = GlobalApp.getContext().getResources().getDimension(R.dimen.size10);
    /** 图片距离文字的margin */
    private float mPictureMarginText = GlobalApp.getContext().getResources().getDimension(R.dimen.size4);
    /** Path的区域 */
    private RectF[] pathRecs = new RectF[]{new RectF(),new RectF(),new RectF(),new RectF(),new RectF()};
    /**
     * Outline of each segment, index-aligned with pathRecs and rebuilt in place by addPath on
     * every layout.
     */
    private Path[] mPaths = new Path[]{new Path(),new Path(),new Path(),new Path(),new Path()};
    /**
     * One gradient per segment, filled by generalShader; drawBgs pairs entry i with mPaths[i].
     */
    private Shader[] mShaders = new Shader[5];

    /** 头部图片*/
    private TopPictureDrawable topPictureDrawable = new TopPictureDrawable();
    /** 图片ID和Rect */
    private PictureIdWithRect[] mPictureWithRect = new PictureIdWithRect[]{
            new PictureIdWithRect(new RectF(), R.drawable.picture_1),
            new PictureIdWithRect(new RectF(), R.drawable.picture_top),
            new PictureIdWithRect(new RectF(), R.drawable.picture_top),
            new PictureIdWithRect(new RectF(), R.drawable.picture_bottom),
            new PictureIdWithRect(new RectF(), R.drawable.picture_bottom),
            new PictureIdWithRect(new RectF(), R.drawable.picture_2)
    };

    /** 提示文字*/
    private String[] mTexts = new String[]{
            GlobalApp.getContext().getString(R.string.state_view_hint1),
            GlobalApp.getContext().getString(R.string.state_view_hint2),
            GlobalApp.getContext().getString(R.string.state_view_hint3),
            GlobalApp.getContext().getString(R.string.state_view_hint4),
            GlobalApp.getContext().getString(R.string.state_view_hint5)
    };
    /**
     * Index-aligned with mTexts, mTxtColors and mTextRect; entry 2, the middle segment's hint,
     * uses a smaller dimension than the others.
     */
    private float[] mTextSize = new float[]{
            GlobalApp.getContext().getResources().getDimension(R.dimen.size13),
            GlobalApp.getContext().getResources().getDimension(R.dimen.size13),
            GlobalApp.getContext().getResources().getDimension(R.dimen.size12),
            GlobalApp.getContext().getResources().getDimension(R.dimen.size13),
            GlobalApp.getContext().getResources().getDimension(R.dimen.size13),
    };
    /**
     * A single drawable reused for every hint; drawText resets its text, size, colour and bounds
     * before each draw.
     */
    private TextDrawable mTextDrawable = new TextDrawable();
    /**
     * Box for each hint, set by computeStartXAndBaseLine; onDraw treats a zero centre Y in entry 0
     * as "not laid out yet".
     */
    private RectF[] mTextRect = new RectF[]{new RectF(),new RectF(),new RectF(),new RectF(),new RectF(), };
    private int[] mTxtColors = new int[]{
            Color.parseColor("#FFFFFFFF"),
            Color.parseColor("#FF2F5E7F"),
            Color.parseColor("#FFFFFFFF"),
            Color.parseColor("#FFA82626"),
            Color.parseColor("#FFFFFFFF")
    };
    /** 绘图时候裁剪的区域 */
    private Path mDrawClipPath = new Path();
    /**
     * Scratch rectangle reused for every clip piece; addRect copies its current bounds into
     * mDrawClipPath, so overwriting it for the next piece is fine.
     */
    private RectF mDrawClipRect = new RectF();
    /** 下方向每个刻度对应的裁切长度（总长度的百分之一） */
    private float mBottomValue;
    /** 上方向每个刻度对应的裁切长度（总长度的百分之一） */
    private float mTopValue;


    /**
     * Full layout pass, to run before onDraw; it must be repeated whenever the config size or the
     * person lists change.
     */
    public void init(State state) {
        // Without the refresh flag the previous layout, shaders and step sizes stay in use.
        if (!state.getConfig().isRefreshData()) { return;}
        // With no first-level items nothing is laid out, and onDraw bails on the same check.
        if (state.getPersonState().getFirstPersonItems().size() == 0) return;
        // Rectangles come first: the gradients take their endpoints from pathRecs, and the icon
        // and text boxes are centred on them.
        computeRect(state);
        generalShader();
        for (int i = 0; i < mTexts.length; i++) {
            computeStartXAndBaseLine(i, state);
        }
        // Length of the upper arm per index step: half the middle width, plus the right leg minus
        // one band width, plus the top band minus one band width, divided by 100. With middle 300,
        // right leg 200, top 300 and band 20 this is (150+200+300-40)/100 = 6.1, so index 100
        // reaches the end of the top band.
        mTopValue = (pathRecs[2].width() / 2 + pathRecs[1].height() + pathRecs[0].width() - state.getConfig().getPathWidth() * 2) / 100;
        // Same sum for the lower arm, using the left leg and bottom band, so both arms finish
        // together at index 100.
        mBottomValue = (pathRecs[2].width() / 2 + pathRecs[3].height() + pathRecs[4].width() - state.getConfig().getPathWidth() * 2) / 100;
    }

    /**
     * Places the icon and text boxes for hint i. Despite the name, no baseline is stored;
     * TextDrawable gets only the box.
     */
    private void computeStartXAndBaseLine(int i, State state) {
        RectF rect1 = pathRecs[1];
        RectF rect3 = pathRecs[3];
        // The size is set before any measureText so widths match this hint's own size.
        mPaint.setTextSize(mTextSize[i]);
        String text = mTexts[i];
        switch (i) {
            case 0:
                RectF rectF = pathRecs[0];
                // Icon, gap and text are centred together on the view width: icon 26, gap 8 and
                // text 100 give 134, so on a 720-wide view startX = 360 - 67 = 293.
                float size = mRectBitmapWidthOrHeight + mPictureMarginText + mPaint.measureText(text);
                float startX = state.getConfig().getWidth() / 2 - size / 2;
                //top icon
                mPictureWithRect[0].getRectF().set(startX,
                        rectF.centerY() - mRectBitmapWidthOrHeight / 2,
                        startX + mRectBitmapWidthOrHeight,
                        rectF.centerY() + mRectBitmapWidthOrHeight / 2);

                //top text
                mTextRect[0].set(mPictureWithRect[0].getRectF().right + mPictureMarginText,
                        rectF.top,
                        mPictureWithRect[0].getRectF().right + mPictureMarginText + mPaint.measureText(text),
                        rectF.bottom);
                break;
            case 1:
                // Icon above the right leg's centre, clearing the text box by the icon-text gap.
                mPictureWithRect[1].getRectF().set(rect1.centerX() - mRectBitmapWidth / 2,
                        rect1.centerY() - mTextSize[i] - mRectBitmapHeight - mDistanceIconWithTxt,
                        rect1.centerX() + mRectBitmapWidth / 2,
                        rect1.centerY() - mTextSize[i] - mDistanceIconWithTxt);

                // Matching icon below the centre, mirrored about centerY.
                mPictureWithRect[2].getRectF().set(rect1.centerX() - mRectBitmapWidth / 2,
                        rect1.centerY() + mTextSize[i] + mDistanceIconWithTxt,
                        rect1.centerX() + mRectBitmapWidth / 2,
                        rect1.centerY() + mTextSize[i] + mDistanceIconWithTxt + mRectBitmapHeight);

                // Box one text size wide and two text sizes tall, centred on the right leg.
                mTextRect[1].set(
                        rect1.centerX() - mTextSize[i] / 2,
                        rect1.centerY() - mTextSize[i],
                        rect1.centerX() + mTextSize[i] / 2,
                        rect1.centerY() + mTextSize[i]
                );
                break;
            case 2:
                float width = mPaint.measureText(text);
                // Text wider than the middle segment gets the whole segment as its box; otherwise
                // a box of the text's width centred on it.
                if (width > pathRecs[2].width()) {
                    mTextRect[2].set(pathRecs[2]);
                } else {
                    mTextRect[2].set(pathRecs[2].centerX() - (width / 2),
                            pathRecs[2].top,
                            pathRecs[2].centerX() + (width / 2),
                            pathRecs[2].bottom);
                }

                break;
            case 3:
                // Same icon placement as case 1, but on the left leg and using icon entries 3 and
                // 4.
                mPictureWithRect[3].getRectF().set(rect3.centerX() - mRectBitmapWidth / 2,
                        rect3.centerY() - mTextSize[i] - mRectBitmapHeight - mDistanceIconWithTxt,
                        rect3.centerX() + mRectBitmapWidth / 2,
                        rect3.centerY() - mTextSize[i] - mDistanceIconWithTxt);

                mPictureWithRect[4].getRectF().set(rect3.centerX() - mRectBitmapWidth / 2,
                        rect3.centerY() + mTextSize[i] + mDistanceIconWithTxt,
                        rect3.centerX() + mRectBitmapWidth / 2,
                        rect3.centerY() + mTextSize[i] + mDistanceIconWithTxt + mRectBitmapHeight);

                // mTextSize[3] equals mTextSize[i] here because i is 3.
                mTextRect[3].set(
                        rect3.centerX() - mTextSize[i] / 2,
                        rect3.centerY() - mTextSize[3],
                        rect3.centerX() + mTextSize[i] / 2,
                        rect3.centerY() + mTextSize[i]
                );
                break;
            case 4:
                // Mirrors case 0 on the bottom band, using the last icon entry.
                RectF rectF4 = pathRecs[4];
                float size4 = mRectBitmapWidthOrHeight + mPictureMarginText + mPaint.measureText(text);
                float startX2 = state.getConfig().getWidth() / 2 - size4 / 2;
                //bottom icon
                mPictureWithRect[5].getRectF().set(startX2,
                        rectF4.centerY() - mRectBitmapWidthOrHeight / 2,
                        startX2 + mRectBitmapWidthOrHeight,
                        rectF4.centerY() + mRectBitmapWidthOrHeight / 2);

                //bottom text
                mTextRect[4].set(mPictureWithRect[5].getRectF().right + mPictureMarginText,
                        rectF4.top,
                        mPictureWithRect[5].getRectF().right + mPictureMarginText + mPaint.measureText(text),
                        rectF4.bottom);
                break;
        }
    }

    /**
     * Returns the baseline that centres text vertically on centerY for mPaint's current metrics:
     * with top -30 and bottom 8, half the height is 19, so the baseline is centerY + 11.
     */
    private float getBaseLineByCenterY(float centerY) {
        Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();
        return centerY + ((fontMetrics.bottom - fontMetrics.top) / 2) - fontMetrics.bottom;
    }

    /**
     * Builds one gradient per segment from its current rectangle, so it must run after
     * computeRect. Horizontal segments shade left to right, vertical ones top to bottom.
     */
    private void generalShader() {
        for (int i = 0; i < pathRecs.length; i++) {
            LinearGradient linearGradient = null;
            RectF rectF = pathRecs[i];
            switch (i) {
                case 0:
                    linearGradient = new LinearGradient(rectF.left,
                            rectF.top,
                            rectF.right,
                            rectF.top,
                            Color.parseColor("#FF87CBFA"),
                            Color.parseColor("#FF4399D5"),
                            Shader.TileMode.CLAMP);
                    break;
                case 1:
                    linearGradient = new LinearGradient(rectF.left,
                            rectF.top,
                            rectF.left,
                            rectF.bottom,
                            Color.parseColor("#FF4399D5"),
                            Color.parseColor("#FF64B3EB"),
                            Shader.TileMode.CLAMP);
                    break;
                case 2:
                    // The middle segment's left colour matches the left leg's start and its right
                    // colour matches the right leg's end, so the colours meet at both corners.
                    linearGradient = new LinearGradient(rectF.left,
                            rectF.top,
                            rectF.right,
                            rectF.top,
                            Color.parseColor("#FFF39B9B"),
                            Color.parseColor("#FF64B3EB"),
                            Shader.TileMode.CLAMP);
                    break;
                case 3:
                    linearGradient = new LinearGradient(rectF.left,
                            rectF.top,
                            rectF.left,
                            rectF.bottom,
                            Color.parseColor("#FFF39B9B"),
                            Color.parseColor("#FFED7070"),
                            Shader.TileMode.CLAMP);
                    break;
                case 4:
                    linearGradient = new LinearGradient(rectF.left,
                            rectF.top,
                            rectF.right,
                            rectF.top,
                            Color.parseColor("#FFED7070"),
                            Color.parseColor("#FFC84E4E"),
                            Shader.TileMode.CLAMP);
                    break;
            }
            mShaders[i] = linearGradient;
        }
    }

    /**
     * pathRecs indices: 0 top band, 1 right leg, 2 middle band, 3 left leg, 4 bottom band. Each
     * band is pathWidth thick, inset by the left/right margin.
     */
    private void computeRect(State state) {

        State.Config config = state.getConfig();
        //top rect
        float top = config.getPersonBgHeight();
        float pathWidth = config.getPathWidth();
        // The top band starts at the bottom of the person background area.
        pathRecs[0].set(config.getPathMarginLeftOrRight(),
                top,
                config.getWidth() - config.getPathMarginLeftOrRight(),
                top + pathWidth);

        //r rect
        float rBottom = top + pathWidth * 2 + config.getCircleMarginY() * 2 + config.getCircleRadius();
        // The right leg's bottom, rBottom, lies two band widths, two circle margins and one circle
        // radius below the top; the middle band's lower edge lies on rBottom.
        pathRecs[1].set(config.getWidth() - pathWidth - config.getPathMarginLeftOrRight(),
                top,
                config.getWidth() - config.getPathMarginLeftOrRight(),
                rBottom);

        //t rect
        pathRecs[2].set(config.getPathMarginLeftOrRight(),
                rBottom - pathWidth,
                config.getWidth() - config.getPathMarginLeftOrRight(),
                rBottom);
        //cl rect
        float clBottom = computeHeight2(state,rBottom);
        // The left leg runs from the middle band's top to clBottom, whose lower edge is also the
        // bottom band's bottom.
        pathRecs[3].set(config.getPathMarginLeftOrRight(),
                rBottom - pathWidth,
                config.getPathMarginLeftOrRight()+pathWidth,
                clBottom);
        //cb rect
        pathRecs[4].set(config.getPathMarginLeftOrRight(),
                clBottom - pathWidth,
                config.getWidth() - config.getPathMarginLeftOrRight(),
                clBottom);
        //generate path
        for (int i = 0; i < mPaths.length; i++) {
            // Outlines depend on the rectangles just set, so they are rebuilt here.
            addPath(mPaths[i], pathRecs[i], i, pathWidth);
        }

    }

    /**
     * Fills segment index's outline. Corner squares are excluded from one of their two neighbours
     * so that each is painted only once.
     */
    private void addPath(Path path, RectF rectF, int index, float pathWidth) {
        path.reset();
        RectF mRectF;
        switch (index) {
            case 0:
                // Arrow triangle at the left end, pointing left. Filling closes the open contour
                // back to its start.
                path.moveTo(rectF.left + mDistanceJianTou, rectF.bottom);
                path.lineTo(rectF.left, rectF.centerY());
                path.lineTo(rectF.left + mDistanceJianTou, rectF.top);
                // Body begins where the arrow's base ends.
                mRectF = new RectF(rectF.left + mDistanceJianTou, rectF.top, rectF.right, rectF.bottom);
                //右上圆角
                float[] radius = new float[8];
                // addRoundRect takes x/y radius pairs for top-left, top-right, bottom-right and
                // bottom-left. Only top-right is rounded here.
                radius[0] = 0;
                radius[1] = 0;
                radius[2] = mCircleRadius;
                radius[3] = mCircleRadius;
                radius[4] = 0;
                radius[5] = 0;
                radius[6] = 0;
                radius[7] = 0;
                path.addRoundRect(mRectF, radius, Path.Direction.CW);
                break;
            case 1:
                path.moveTo(rectF.left, rectF.top + pathWidth);
                // Starts one band width down, because the top band already covers that corner
                // square.
                mRectF = new RectF(rectF.left, rectF.top + pathWidth, rectF.right, rectF.bottom);
                radius = new float[8];
                radius[0] = 0;
                radius[1] = 0;
                radius[2] = 0;
                radius[3] = 0;
                radius[4] = mCircleRadius;
                radius[5] = mCircleRadius;
                radius[6] = 0;
                radius[7] = 0;
                path.addRoundRect(mRectF, radius, Path.Direction.CW);
                break;
            case 2:
                path.moveTo(rectF.left, rectF.bottom);
                // Stops one band width short of the right edge, because the right leg covers that
                // corner. Only the top-left corner is rounded.
                mRectF = new RectF(rectF.left, rectF.top, rectF.right - pathWidth, rectF.bottom);
                radius = new float[8];
                radius[0] = mCircleRadius;
                radius[1] = mCircleRadius;
                radius[2] = 0;
                radius[3] = 0;
                radius[4] = 0;
                radius[5] = 0;
                radius[6] = 0;
                radius[7] = 0;
                path.addRoundRect(mRectF, radius, Path.Direction.CW);
                break;
            case 3:
                path.moveTo(rectF.left, rectF.top + pathWidth);
                // Starts below the middle band, which covers the top-left corner; only the
                // bottom-left corner is rounded.
                mRectF = new RectF(rectF.left, rectF.top + pathWidth, rectF.right, rectF.bottom);
                radius = new float[8];
                radius[0] = 0;
                radius[1] = 0;
                radius[2] = 0;
                radius[3] = 0;
                radius[4] = 0;
                radius[5] = 0;
                radius[6] = mCircleRadius;
                radius[7] = mCircleRadius;
                path.addRoundRect(mRectF, radius, Path.Direction.CW);
                break;
            case 4:
                // Arrow triangle at the right end, pointing right.
                path.moveTo(rectF.right - mDistanceJianTou, rectF.top);
                path.lineTo(rectF.right, rectF.centerY());
                path.lineTo(rectF.right- mDistanceJianTou, rectF.bottom);
                // Begins one band width in from the left, because the left leg covers that corner
                // square.
                mRectF = new RectF(rectF.left + pathWidth, rectF.top, rectF.right - mDistanceJianTou, rectF.bottom);
                path.addRect(mRectF, Path.Direction.CCW);
                break;
        }
    }

    /**
     * Height of the lower part: one circle radius plus margin per filled level, then a margin and
     * a band width. A level counts only if every level before it is filled. From 500 with radius
     * 40, margin 10 and band 20, filled second and third lists give 500+50+50+30 = 630.
     */
    private float computeHeight2(State state, float rBottom) {
        PersonData personState = state.getPersonState();
        if (personState.getSecondPersonItems().size() != 0) {
            rBottom += state.getConfig().getCircleRadius() + state.getConfig().getCircleMarginY();
            if (personState.getThreePersonItems().size() != 0) {
                rBottom += state.getConfig().getCircleRadius() + state.getConfig().getCircleMarginY();
                if (personState.getFourPersonItems().size() != 0) {
                    rBottom += state.getConfig().getCircleRadius() + state.getConfig().getCircleMarginY();
                }
            }
        }
        rBottom+= state.getConfig().getCircleMarginY() + state.getConfig().getPathWidth();
        return rBottom;
    }


    /**
     * Clip, backgrounds, icons and text are drawn in that order, so the text sits on top. All of
     * it is limited to the revealed part of the band.
     */
    public void onDraw(Canvas canvas, State state) {
        // A zero centre means init has not laid out the text boxes yet.
        if (mTextRect[0].centerY() == 0) return;
        if (state.getPersonState().getFirstPersonItems().size() == 0) return;
        // Paired with restore so the progress clip does not affect later drawing on this canvas.
        canvas.save();
        generalCanvas(canvas, state.getConfig().getIntIndex(), state.getConfig().getPathWidth());
        drawBgs(canvas);
        drawPictures(canvas);
        drawText(canvas);
        canvas.restore();

    }

    /**
     * Builds the revealed region as a union of rectangles along both arms for the given index and
     * clips the canvas to it. Each arm overflows from one segment into the next.
     */
    private void generalCanvas(Canvas canvas, int index, float pathWidth) {

        mDrawClipPath.reset();
        //计算下方向的 裁切区域
        float tempRight = mBottomValue * index;
        // Lower arm: while within half the middle band, it grows leftward from the centre.
        if (tempRight <= pathRecs[2].width() / 2) {
            mDrawClipRect.set(pathRecs[2].centerX() - tempRight,
                    pathRecs[2].top,
                    pathRecs[2].centerX(),
                    pathRecs[2].bottom);
            mDrawClipPath.addRect(mDrawClipRect, Path.Direction.CW);
        } else {
            mDrawClipRect.set(pathRecs[2].left, pathRecs[2].top, pathRecs[2].centerX(), pathRecs[2].bottom);
            mDrawClipPath.addRect(mDrawClipRect, Path.Direction.CW);
            // Past the left half, the leftover length continues down the left leg from below the
            // middle band.
            tempRight = tempRight - mDrawClipRect.width();
            if (tempRight <= pathRecs[3].height() - pathWidth) {
                mDrawClipRect.set(pathRecs[3].left,
                        pathRecs[3].top + pathWidth,
                        pathRecs[3].right,
                        pathRecs[3].top + pathWidth + tempRight);
                mDrawClipPath.addRect(mDrawClipRect, Path.Direction.CW);
            } else {
                mDrawClipRect.set(pathRecs[3].left,
                        pathRecs[3].top + pathWidth,
                        pathRecs[3].right,
                        pathRecs[3].bottom);
                mDrawClipPath.addRect(mDrawClipRect, Path.Direction.CW);
                // Past the full left leg the leftover runs right along the bottom band from one
                // band width in. With step 6.1 and index 100, the total 610 leaves 610-150-180 =
                // 280, which reaches exactly to the bottom band's right edge when it is 300 wide.
                float removeHeight = tempRight - mDrawClipRect.height();

                mDrawClipRect.set(pathRecs[4].left + pathWidth,
                        pathRecs[4].top,
                        pathRecs[4].left + pathWidth + removeHeight,
                        pathRecs[4].bottom);
                mDrawClipPath.addRect(mDrawClipRect, Path.Direction.CW);
            }
        }
        //计算上方向的 裁切区域
        float tempRight2 = index * mTopValue;
        // Upper arm: it grows rightward from the centre while within half the middle band.
        if (pathRecs[2].width() / 2 >= tempRight2) {
            RectF clipRect3 = mDrawClipRect;
            clipRect3.set(pathRecs[2].centerX(),
                    pathRecs[2].top,
                    pathRecs[2].centerX() + tempRight2,
                    pathRecs[2].bottom);
            mDrawClipPath.addRect(clipRect3, Path.Direction.CW);
        } else {
            RectF clipRect3 = mDrawClipRect;
            clipRect3.set(pathRecs[2].centerX(), pathRecs[2].top, pathRecs[2].right, pathRecs[2].bottom);
            mDrawClipPath.addRect(clipRect3, Path.Direction.CW);
            tempRight2 = tempRight2 - clipRect3.width();
            if (tempRight2 <= pathRecs[1].height() - pathWidth) {
                // Then it climbs the right leg from just above the middle band, so the bottom
                // corner square is left to the middle band's clip.
                clipRect3.set(pathRecs[1].left,
                        pathRecs[1].bottom - pathWidth - tempRight2,
                        pathRecs[1].right,
                        pathRecs[1].bottom - pathWidth);
                mDrawClipPath.addRect(clipRect3, Path.Direction.CW);
            } else {
                clipRect3.set(pathRecs[1].left,
                        pathRecs[1].top,
                        pathRecs[1].right,
                        pathRecs[1].bottom - pathWidth);
                mDrawClipPath.addRect(clipRect3, Path.Direction.CW);
                float removeHeight = tempRight2 - clipRect3.height();
                // Finally it runs leftward along the top band from one band width in from its
                // right edge.
                clipRect3.set(pathRecs[0].right - pathWidth - removeHeight,
                        pathRecs[0].top,
                        pathRecs[0].right - pathWidth,
                        pathRecs[0].bottom);
                mDrawClipPath.addRect(clipRect3, Path.Direction.CW);
            }
        }
        // All pieces are clockwise under the default fill, so the clip is their union.
        canvas.clipPath(mDrawClipPath);
    }

    /**
     * 绘制文字
     */
    private void drawText(Canvas canvas) {
        // Every hint is drawn each frame; only the clip decides what shows.
        for (int i = 0; i < mTexts.length; i++) {
            mTextDrawable.setText(mTexts[i], mTextSize[i], mTxtColors[i]);
            // Bounds are truncated to ints, which can lose up to a pixel on each edge.
            mTextDrawable.setBounds((int) mTextRect[i].left,
                    (int) mTextRect[i].top,
                    (int) mTextRect[i].right,
                    (int) mTextRect[i].bottom);
            mTextDrawable.draw(canvas);
        }
    }

    /**
     * 绘制图片
     */
    private void drawPictures(Canvas canvas) {

        // Draws all six icon boxes, including the two icons per leg, by reusing one drawable.
        for (PictureIdWithRect pictureIdWithRect : mPictureWithRect) {
            topPictureDrawable.setResId(pictureIdWithRect.getResId());
            topPictureDrawable.setBounds((int) pictureIdWithRect.getRectF().left,
                    (int) pictureIdWithRect.getRectF().top,
                    (int) pictureIdWithRect.getRectF().right,
                    (int) pictureIdWithRect.getRectF().bottom);
            topPictureDrawable.draw(canvas);
        }
    }

    /**
     * 绘制背景区域
     */
    private void drawBgs(Canvas canvas) {
        int index = 0;
        for (Path mPath : mPaths) {
            // mShaders and mPaths share the index order, so each segment gets its own gradient.
            mPaint.setShader(mShaders[index++]);
            canvas.drawPath(mPath, mPaint);
        }
        // Clears the gradient so it does not carry over to later uses of mPaint.
        mPaint.setShader(null);
    }

    /** 图片ID和对应的Rect */
    public static class PictureIdWithRect {


        /**
         * Holds the same RectF that layout mutates through getRectF, so drawPictures reads the
         * latest bounds without copying.
         */
        private RectF rectF;
        private int resId;

        PictureIdWithRect(RectF rectF, int resId) {
            this.rectF = rectF;
            this.resId = resId;
        }

        public RectF getRectF() {
            return rectF;
        }

        public void setRectF(RectF rectF) {
            this.rectF = rectF;
        }

        int getResId() {
            return resId;
        }

        public void setResId(int resId) {
            this.resId = resId;
        }

    }

}
