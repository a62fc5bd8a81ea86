/*
 * Computes and draws the connecting lines of the person-state diagram. There are four coloured
 * connectors between the center person's rect and the four top pictures, plus dashed links between
 * person items, level by level. init recomputes the geometry only while the config's refresh flag
 * is set, storing top lines in mTopLines and lower links in mBottomPointsArray. onDraw replays
 * these caches each frame with a dash effect whose phase is the config's dxy, so changing dxy
 * between frames makes the dashes move. Until init has computed once, onDraw draws nothing,
 * because mTopLines is empty and mBottomPointsArray is null.
 */
package com.welrevel.znzi.view.newpersonstate;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.welrevel.znzi.GlobalApp;
import com.welrevel.znzi.R;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 * desc   : 连线渲染
 * </pre>
 */

public class LineRender {

    /**
     * Strokes the lower-level links; width and colour come from the config in init, and the dash
     * effect is replaced on every onDraw.
     */
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Used twice per top line, first as a wide solid background stroke and then as a dashed stroke
     * over it; its STROKE style is set in init.
     */
    private Paint mTopPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Flattened x0,y0,x1,y1 groups in the layout Canvas.drawLines expects; null before the first
     * computeLines, empty when there are no first-level items.
     */
    private float[] mBottomPointsArray;

    /**
     * Scratch buffer for the lower links; it is cleared before and after each computation, so it
     * holds nothing between calls.
     */
    private List<Float> mPoints = new ArrayList<>();

    private List<TopLines> mTopLines = new ArrayList<>();

    /**
     * Reset and refilled for each three-point top line.
     */
    private Path mTempPath = new Path();
    public void onDraw(Canvas canvas, State state) {

        // Intervals are {stroke length, gap length} and the phase is dxy; it is rebuilt each frame
        // so the latest dxy is used.
        DashPathEffect dashPathEffect = new DashPathEffect(new float[]{state.getConfig().getLineStrokeLength(),
                state.getConfig().getLineDashLength()},state.getConfig().getDxy());

        mPaint.setPathEffect(dashPathEffect);

        // Each line gets a solid bgColor pass at the TopLines width, then a dashed lineColor pass
        // at the linked-line width; the effect is cleared afterwards so the next line's background
        // pass is solid.
        for (TopLines topLine : mTopLines) {
            // 三个点时绘制折线
            if (topLine.getPoints().length == 6) {
                // 折线 填充线
                float[] points = topLine.getPoints();
                // Six values are three points; drawing them as one path joins the two segments at
                // the corner.
                mTempPath.reset();
                mTempPath.moveTo(points[0], points[1]);
                mTempPath.lineTo(points[2], points[3]);
                mTempPath.lineTo(points[4], points[5]);

                mTopPaint.setStrokeWidth(topLine.getLineWidth());
                mTopPaint.setColor(topLine.getBgColor());

                canvas.drawPath(mTempPath, mTopPaint);
                mTopPaint.setPathEffect(dashPathEffect);
                mTopPaint.setColor(topLine.getLineColor());
                mTopPaint.setStrokeWidth(state.getConfig().getLinkedLineWidth());
                canvas.drawPath(mTempPath, mTopPaint);
                mTopPaint.setPathEffect(null);
            } else {
                // 直线 填充线
                mTopPaint.setStrokeWidth(topLine.getLineWidth());
                mTopPaint.setColor(topLine.getBgColor());
                // Four values form one straight segment.
                canvas.drawLines(topLine.getPoints(), mTopPaint);
                mTopPaint.setPathEffect(dashPathEffect);
                mTopPaint.setColor(topLine.getLineColor());
                mTopPaint.setStrokeWidth(state.getConfig().getLinkedLineWidth());
                canvas.drawLines(topLine.getPoints(), mTopPaint);
                mTopPaint.setPathEffect(null);
            }
        }

        //中间层绘制
        if (mBottomPointsArray != null && mBottomPointsArray.length != 0 && state.getConfig().isExpend()) {
            // Lower links are drawn only while the config is expanded.
            canvas.drawLines(mBottomPointsArray, mPaint);
        }
    }

    public void init(State mState) {

        // The flag is cleared before recomputing, so later calls (one per size change) reuse the
        // cached lines until the flag is set again.
        if (mState.getConfig().isRefreshData()) {

            mState.getConfig().setRefreshData(false);

            mPaint.setStrokeWidth(mState.getConfig().getLinkedLineWidth());
            mPaint.setColor(mState.getConfig().getLinkedLineColor());

            // 数据重新计算
            mPoints.clear();

            mTopPaint.setStyle(Paint.Style.STROKE);

            computeLines(mState);
        }
    }

    /**
     * 计算数据
     */
    private void computeLines(State mState) {


        // Top lines go first because they do not use mPoints.
        computeTopLines(mState);


        mPoints.clear();


        // Appends the lower segments into mPoints, four floats per segment, which are then copied
        // into the array onDraw uses.
        computeBottomLines(mState);

        // 重新计算的数据后需要更新数组
        mBottomPointsArray = new float[mPoints.size()];
        for (int i = 0; i < mPoints.size(); i++) {
            mBottomPointsArray[i] = mPoints.get(i);
        }
        mPoints.clear();
    }

    /**
     * 上层连线
     *
     * @param mState
     */
    private void computeTopLines(State mState) {
        // Index order matters: pictures 0 and 2 connect from the center's left edge, while
        // pictures 1 and 3 connect from its right edge. Each line takes its colours from its own
        // picture's degree.
        mTopLines.clear();

        PersonData.PersonStateData personStateData = mState.getPersonState().getCenterPersonData();

        // 第一条线
        TopLines topLine1 = new TopLines();
        PersonData.PictureTopData pictureTopData1 = mState.getPersonState().getFourTopData()[0];
        topLine1.setColorDegree(pictureTopData1.getDegree());
        // Horizontal line at the picture's vertical center, from the center rect's left edge to
        // the picture's right edge.
        topLine1.setPoints(new float[]{personStateData.getRectF().left, pictureTopData1.getRectF().centerY(),
                pictureTopData1.getRectF().right, pictureTopData1.getRectF().centerY()});
        mTopLines.add(topLine1);

        // 第二条线
        TopLines topLine2 = new TopLines();
        PersonData.PictureTopData pictureTopData2 = mState.getPersonState().getFourTopData()[2];
        topLine2.setColorDegree(pictureTopData2.getDegree());
        topLine2.setPoints(new float[]{personStateData.getRectF().left, pictureTopData2.getRectF().centerY(),
                pictureTopData2.getRectF().right, pictureTopData2.getRectF().centerY()});
        mTopLines.add(topLine2);

        // 第三条线
        TopLines topLine3 = new TopLines();
        PersonData.PictureTopData pictureTopData3 = mState.getPersonState().getFourTopData()[1];
        topLine3.setColorDegree(pictureTopData3.getDegree());
        // Runs from the center rect's right edge to the picture's left edge.
        topLine3.setPoints(new float[]{personStateData.getRectF().right, pictureTopData3.getRectF().centerY(),
                pictureTopData3.getRectF().left, pictureTopData3.getRectF().centerY()});
        mTopLines.add(topLine3);

        // 第四条线
        TopLines topLine4 = new TopLines();
        PersonData.PictureTopData pictureTopData4 = mState.getPersonState().getFourTopData()[3];
        topLine4.setColorDegree(pictureTopData4.getDegree());
        // The fourth line bends halfway across the gap. For example, with center right 300 and
        // picture left 400, distance is 100, so the corner sits at x 350 and the picture's
        // centerY. The first point takes its y from picture index 2.
        float distance = pictureTopData4.getRectF().left - personStateData.getRectF().right;
        topLine4.setPoints(new float[]{
                personStateData.getRectF().right, pictureTopData2.getRectF().centerY(),//
                personStateData.getRectF().right + distance / 2f, pictureTopData4.getRectF().centerY(),//
                pictureTopData4.getRectF().left, pictureTopData4.getRectF().centerY()//
        });
        mTopLines.add(topLine4);
    }

    /**
     * 逐层计算下层连线的位置信息
     */
    private void computeBottomLines(State mState) {

        // Without first-level items no lower links exist, and deeper levels are not examined.
        if (mState.getPersonState().getFirstPersonItems().size() == 0) {
            return;
        }

        // 在这里连线生成总是从第一层开始的，所以第一层计算最基础的点
        for (PersonData.PersonItemData item : mState.getPersonState().getFirstPersonItems()) {
            // Each first-level item gives one segment from its center to a point offset from the
            // center rect's center. For center (200,100) and item (50,250), absX and absY are both
            // 150, so the end point is (200-50, 100+75) = (150,175).
            mPoints.add(item.getRectF().centerX());
            mPoints.add(item.getRectF().centerY());

            RectF centerRectF = mState.getPersonState().getCenterPersonData().getRectF();

            float absX = Math.abs(centerRectF.centerX() - item.getRectF().centerX());
            float absY = Math.abs(centerRectF.centerY() - item.getRectF().centerY());
            if (item.getRectF().centerX() < centerRectF.centerX()) {
                // 左侧的情况
                mPoints.add(centerRectF.centerX() - absX / 3f);
                mPoints.add(centerRectF.centerY() + absY / 2f);
            } else if (item.getRectF().centerX() > centerRectF.centerX()) {
                // 右侧的情况
                mPoints.add(centerRectF.centerX() + absX / 3f);
                mPoints.add(centerRectF.centerY() + absY / 2f);
            } else {
                // 也就是x数值相等情况
                mPoints.add(centerRectF.centerX());
                // An item directly above or below the center connects to the center rect's bottom
                // edge.
                mPoints.add(centerRectF.bottom);
            }
        }


        // Levels are processed in order and stop at the first empty one, so a level after an empty
        // level is never linked.
        if (mState.getPersonState().getSecondPersonItems().size() == 0) {
            return;
        }
        // 第二层的数据
        fillOneLevelData(
                mState.getPersonState().getSecondPersonItems(),
                mState.getPersonState().getFirstPersonItems());


        if (mState.getPersonState().getThreePersonItems().size() == 0) {
            return;
        }
        // 第三层的数据
        fillOneLevelData(
                mState.getPersonState().getThreePersonItems(),
                mState.getPersonState().getSecondPersonItems());


        if (mState.getPersonState().getFourPersonItems().size() == 0) {
            return;
        }
        // 第四层的数据
        fillOneLevelData(
                mState.getPersonState().getFourPersonItems(),
                mState.getPersonState().getThreePersonItems());
    }

    /**
     * 填充了每一层数据
     *
     * @param level1 当前数据
     * @param level2 上一层数据
     */
    private void fillOneLevelData(List<PersonData.PersonItemData> level1, List<PersonData.PersonItemData> level2) {
        // For each item, one segment is added to every item of the level above whose id matches
        // any of its parent ids. The break only leaves the id loop, so one upper item yields at
        // most one segment even if an id repeats. Items with no parent ids get no line.
        for (PersonData.PersonItemData item : level1) {
            String[] ids = item.getParentId();
            if (ids == null || ids.length == 0) {
                continue;
            }

            for (PersonData.PersonItemData item2 : level2) {
                for (String id : ids) {
                    if (id.equals(item2.getId())) {
                        mPoints.add(item.getRectF().centerX());
                        mPoints.add(item.getRectF().centerY());
                        mPoints.add(item2.getRectF().centerX());
                        mPoints.add(item2.getRectF().centerY());
                        break;
                    }
                }
            }
        }
    }

    /**
     * Geometry and colours of one top connector; points hold either four or six floats.
     */
    public static class TopLines {
        private float lineWidth;

        private float[] points;


        {
            // The background stroke width is read from a dimension resource through the
            // application context for every new instance.
            lineWidth = GlobalApp.getContext().getResources().getDimension(R.dimen.size7);
        }

        public float getLineWidth() {
            return lineWidth;
        }

        public float[] getPoints() {
            return points;
        }

        public void setPoints(float[] points) {
            this.points = points;
        }

        public int getBgColor() {
            return bgColor;
        }

        public int getLineColor() {
            return lineColor;
        }


        private int bgColor;

        private int lineColor;

        /**
         * Degree 0 gives the red pair, 1 yellow and 2 green. Any other value leaves both colours
         * at 0, which is fully transparent.
         */
        public void setColorDegree(int degree) {
            switch (degree) {
                case 2:
                    bgColor = Color.parseColor("#d6fde3");//淡绿色
                    lineColor = Color.parseColor("#3BE88A");//深绿色
                    break;
                case 0:
                    bgColor = Color.parseColor("#fee8e4");//淡红色
                    lineColor = Color.parseColor("#FF7E7A");//深红色
                    break;
                case 1:
                    bgColor = Color.parseColor("#fff2cd");//淡黄色
                    lineColor = Color.parseColor("#FFC134");//深黄色
                    break;
            }
        }
    }
}
