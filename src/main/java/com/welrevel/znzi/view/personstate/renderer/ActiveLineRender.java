/*
 * Builds and draws dashed connector lines from geometry in RenderConfig. When the config asks for
 * a refresh, setConfig turns rectangles into float arrays of x0,y0,x1,y1 segments, filling the
 * shared mPoints buffer once for the fixed top lines and once for the tree links. onDraw replays
 * those arrays and draws the tree links only while expanded. The node rects come from DataRender's
 * layout, so that layout must already be current.
 */
package com.welrevel.znzi.view.personstate.renderer;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;

import com.welrevel.znzi.view.personstate.RenderConfig;
import com.welrevel.znzi.view.personstate.data.PersonData;

import java.util.ArrayList;
import java.util.List;

public class ActiveLineRender implements IRender {
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RenderConfig mConfig;
    /**
     * Scratch buffer for both arrays; computeLines clears it after each copy so top and bottom
     * segments never mix.
     */
    private List<Float> mPoints = new ArrayList<>();
    private float mTopLineLength;

    @Override
    public void onDraw(Canvas canvas) {
        DashPathEffect dashPathEffect = new DashPathEffect(new float[]{mConfig.getLineStrokeLength(), mConfig.getLineDashLength()}, mConfig.getLineDxy());
        mPaint.setPathEffect(dashPathEffect);
        if (mTopPointsArray != null && mTopPointsArray.length != 0) {
            canvas.drawLines(mTopPointsArray, mPaint);
        }
        if (mConfig.isExpand()) {
            if (mBottomPointsArray != null && mBottomPointsArray.length != 0) {
                canvas.drawLines(mBottomPointsArray, mPaint);
            }
        }

    }

    private float[] mTopPointsArray;
    private float[] mBottomPointsArray;

    @Override
    public void setConfig(RenderConfig config) {
        this.mConfig = config;
        // Without a refresh, the paint and both arrays keep their earlier values while the new
        // config is still stored.
        if (mConfig.isRefersData()) {
            mPaint.setStrokeWidth(mConfig.getLinkedLineWidth());
            mPaint.setColor(mConfig.getLinkedLineColor());
            mPoints.clear();
            // Length of each top line, from picture rect 0's right edge to a quarter of rect 4's
            // width left of rect 4's center. If rect 4 is centered at 300 and 80 wide and rect 0
            // ends at 120, it is 300 - 20 - 120 = 160. getPictureRect must hold at least five
            // rects.
            mTopLineLength = mConfig.getPictureRect()[4].centerX() - (mConfig.getPictureRect()[4].width() / 4) - mConfig.getPictureRect()[0].right;
            computeLines();
        }
    }

    private void computeLines() {
        computeTopLines();
        mTopPointsArray = new float[mPoints.size()];
        for (int i = 0; i < mPoints.size(); i++) {
            mTopPointsArray[i] = mPoints.get(i);
        }
        mPoints.clear();
        computeBottomLines();
        mBottomPointsArray = new float[mPoints.size()];
        for (int i = 0; i < mPoints.size(); i++) {
            mBottomPointsArray[i] = mPoints.get(i);
        }
        mPoints.clear();
    }

    /**
     * A deeper level is linked only while every shallower level has nodes, matching how DataRender
     * lays out rows.
     */
    private void computeBottomLines() {
        if (mConfig.getFirstLeverPersonData().size() != 0) {
            for (PersonData personData : mConfig.getFirstLeverPersonData()) {
                // Each first-level node links from its top center toward picture rect 4. The end
                // is a third of the horizontal gap from rect 4's center toward the node and half
                // the vertical gap below it. A center at (300,200) and a node at x 180 with top
                // 400 give (260,300). A node centered exactly under it links to rect 4's bottom
                // center.
                mPoints.add(personData.getRectF().centerX());
                mPoints.add(personData.getRectF().top);
                RectF pictureCenterRectF = mConfig.getPictureRect()[4];
                float deltaX = Math.abs(pictureCenterRectF.centerX() - personData.getRectF().centerX());
                float deltaY = Math.abs(pictureCenterRectF.centerY() - personData.getRectF().top);
                if (personData.getRectF().centerX() < pictureCenterRectF.centerX()) {
                    mPoints.add(pictureCenterRectF.centerX() - deltaX / 3);
                    mPoints.add(pictureCenterRectF.centerY() + deltaY / 2);
                } else if (personData.getRectF().centerX() > pictureCenterRectF.centerX()) {
                    mPoints.add(pictureCenterRectF.centerX() + deltaX / 3);
                    mPoints.add(pictureCenterRectF.centerY() + deltaY / 2);
                } else {
                    mPoints.add(pictureCenterRectF.centerX());
                    mPoints.add(pictureCenterRectF.bottom);
                }
            }
            if (mConfig.getSecondLeverPersonData().size() != 0) {
                fillOneLevelData(mConfig.getSecondLeverPersonData(), mConfig.getFirstLeverPersonData());
                if (mConfig.getThreeLeverPersonData().size() != 0) {
                    fillOneLevelData(mConfig.getThreeLeverPersonData(), mConfig.getSecondLeverPersonData());
                    if (mConfig.getFourLeverPersonData().size() != 0) {
                        fillOneLevelData(mConfig.getFourLeverPersonData(), mConfig.getThreeLeverPersonData());
                    }
                }
            }

        }
    }


    /**
     * Adds a segment for each child that lists a parent's id, from the child's top to the parent's
     * bottom. Both ends are pushed out by the border size so the line stops outside the stroke.
     * The break leaves only the id loop, so each matching parent still gets its own segment.
     */
    private void fillOneLevelData(List<PersonData> startData, List<PersonData> endData) {
        for (PersonData startPersonData : startData) {
            String[] parentIds = startPersonData.getParentId();
            if (parentIds != null && parentIds.length != 0) {
                for (PersonData endPersonData : endData) {
                    for (String id : parentIds) {
                        if (id.equals(endPersonData.getId())) {
                            mPoints.add(startPersonData.getRectF().centerX());
                            mPoints.add(startPersonData.getRectF().top-mConfig.getRectBorderSize());
                            mPoints.add(endPersonData.getRectF().centerX());
                            mPoints.add(endPersonData.getRectF().bottom+mConfig.getRectBorderSize());
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Adds four horizontal segments at each picture rect's vertical center: rects 0 and 2 reach
     * right from their right edge, rects 1 and 3 reach left from their left edge.
     */
    private void computeTopLines() {
        //leftTop
        RectF leftTopRectF = mConfig.getPictureRect()[0];
        mPoints.add(leftTopRectF.right + mTopLineLength);
        mPoints.add(leftTopRectF.centerY());
        mPoints.add(leftTopRectF.right);
        mPoints.add(leftTopRectF.centerY());
        //rightTop
        RectF rightTopRectF = mConfig.getPictureRect()[1];
        mPoints.add(rightTopRectF.left - mTopLineLength);
        mPoints.add(rightTopRectF.centerY());
        mPoints.add(rightTopRectF.left);
        mPoints.add(rightTopRectF.centerY());
        //leftBottom
        RectF leftBottomRectF = mConfig.getPictureRect()[2];
        mPoints.add(leftBottomRectF.right + mTopLineLength);
        mPoints.add(leftBottomRectF.centerY());
        mPoints.add(leftBottomRectF.right);
        mPoints.add(leftBottomRectF.centerY());
        //rightBottom
        RectF rightBottomRectF = mConfig.getPictureRect()[3];
        mPoints.add(rightBottomRectF.left - mTopLineLength);
        mPoints.add(rightBottomRectF.centerY());
        mPoints.add(rightBottomRectF.left);
        mPoints.add(rightBottomRectF.centerY());
    }
}
