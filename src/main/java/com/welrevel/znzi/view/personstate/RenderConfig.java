/*
 * Holds every value the person-state view shares: dimension sizes read from resources when the
 * object is built, colours, the view's measured size, the state map and four per-level data lists,
 * the expand flag, the dash offset and the hit rectangles. PersonStateView writes the data, size,
 * expand flag and offset. The getters return the RectF arrays, the map and the lists by reference,
 * so any caller that edits them changes this config for everyone. getCurrentHeight chooses between
 * getMaxHeight and getMinHeight by the expand flag, and the view measures itself from it. Building
 * an instance depends on GlobalApp's context resources being reachable.
 */
package com.welrevel.znzi.view.personstate;

import android.graphics.Color;
import android.graphics.RectF;
import android.support.v4.util.SimpleArrayMap;

import com.welrevel.znzi.GlobalApp;
import com.welrevel.znzi.R;
import com.welrevel.znzi.view.personstate.data.PersonData;

import java.util.ArrayList;
import java.util.List;

public class RenderConfig {
    //图片点击区域，下标对应PersonStateView中的KEY_*
    private RectF[] pictureRect = {
            new RectF(),
            new RectF(),
            new RectF(),
            new RectF(),
            new RectF()
    };
    //小图片文字区域
    private RectF[] pictureTextRect = {
            new RectF(),
            new RectF(),
            new RectF(),
            new RectF()
    };

    //数据
    private SimpleArrayMap<Integer,Integer> personStateData =new SimpleArrayMap<>();
    /**
     * These hold the rows for levels 1 to 4, filled by setPersonState; getMaxHeight adds one row
     * for each non-empty list, in order.
     */
    private List<PersonData>firstLeverPersonData = new ArrayList<>();
    private List<PersonData>secondLeverPersonData = new ArrayList<>();
    private List<PersonData>threeLeverPersonData = new ArrayList<>();
    private List<PersonData>fourLeverPersonData = new ArrayList<>();
    //收缩或者展开
    private boolean isExpand;
    //活动区域与小图片之间的间距
    private float smallPicturePadding = GlobalApp.getContext().getResources().getDimension(R.dimen.size20);
    //小图片的间距
    private float smallPictureMargin = GlobalApp.getContext().getResources().getDimension(R.dimen.size25);
    //每个小图片的宽度
    private float smallPictureWidth = GlobalApp.getContext().getResources().getDimension(R.dimen.size31);
    //每个小图片的高度
    private float smallPictureHeight = GlobalApp.getContext().getResources().getDimension(R.dimen.size56);
    //文字的高度
    private float smallPictureTextHeight = GlobalApp.getContext().getResources().getDimension(R.dimen.size17);
    //文字的颜色
    private int smallPictureTextColor = Color.parseColor("#666666");
    //图片与文之间的间距
    private float smallPictureTextMargin = GlobalApp.getContext().getResources().getDimension(R.dimen.size7);
    //View的宽高
    private float width;
    private float height;
    //人物图片的宽高
    private float personBitmapWidth= GlobalApp.getContext().getResources().getDimension(R.dimen.size212);
    /**
     * The base of both getMinHeight and getMaxHeight.
     */
    private float personBitmapHeight = GlobalApp.getContext().getResources().getDimension(R.dimen.size235);
    //状态图片的大小
    private float personStateBitmapWidthOrHeight= GlobalApp.getContext().getResources().getDimension(R.dimen.size64)*1.3f;
    //边界线颜色
    private  int linkedLineColor= Color.parseColor("#d6d6d6");
    //边界线宽度
    private float linkedLineWidth= GlobalApp.getContext().getResources().getDimension(R.dimen.size2);
    //边界虚线的线段与间隔长度
    private float lineStrokeLength= GlobalApp.getContext().getResources().getDimension(R.dimen.size2);
    /**
     * The dash-offset animator in PersonStateView runs from 0 to twice this length.
     */
    private float lineDashLength= GlobalApp.getContext().getResources().getDimension(R.dimen.size4);
    /**
     * Current dash offset, written on each animator frame.
     */
    private float lineDxy;

    /**
     * Gap before the button when collapsed; the expanded height instead adds dataMarginOnExpand
     * before each row and before the button.
     */
    private float dataMarginOnCollapse= GlobalApp.getContext().getResources().getDimension(R.dimen.size19);
    private float dataMarginOnExpand= GlobalApp.getContext().getResources().getDimension(R.dimen.size40);
    //是否刷新了数据
    private boolean isRefersData;
    //按钮的高度
    private float buttonHeight=GlobalApp.getContext().getResources().getDimension(R.dimen.size37);
    //按钮的背景色
    private int buttonBackgroundColor =Color.parseColor("#b8cad5");
    //按钮的热点区域
    private RectF buttonRect = new RectF();
    //数据区域高度
    private float dataRectHeight= GlobalApp.getContext().getResources().getDimension(R.dimen.size24);
    //数据边界间距
    private float dataRectMargin=GlobalApp.getContext().getResources().getDimension(R.dimen.size19);
    //按钮图标大小
    private float buttonIconWidthOrHeight=GlobalApp.getContext().getResources().getDimension(R.dimen.size17);
    //数据区域文字大小
    private float rectTextSize=GlobalApp.getInstance().getResources().getDimension(R.dimen.text12);
    //数据区域边框大小
    private float rectBorderSize=GlobalApp.getContext().getResources().getDimension(R.dimen.size1);
    //数据区域阴影大小
    private float rectShadowedSize=GlobalApp.getContext().getResources().getDimension(R.dimen.size8);

    /**
     * Chosen by isExpand; PersonStateView adds the animated mDy to it in onMeasure.
     */
    float getCurrentHeight() {
        if (isExpand){
            return getMaxHeight();
        }else {
            return getMinHeight();
        }
    }
    //展开或收缩时候的最大和最小高度
    float getMaxHeight() {
        //基本数据区
        float basics=getPersonBitmapHeight();

        // The nested checks count levels only while they are non-empty from level 1 on, so if
        // level 1 is empty no row is added even when later levels hold data. With person height
        // 200, margin 40, row 24 and button 37, two filled levels give 200 + 2 × 64 + 40 + 37 =
        // 405.
        if (firstLeverPersonData.size()!=0){
           basics+=(dataMarginOnExpand+dataRectHeight);
            if (secondLeverPersonData.size()!=0){
                basics+=(dataMarginOnExpand+dataRectHeight);
                if (threeLeverPersonData.size()!=0){
                    basics+=(dataMarginOnExpand+dataRectHeight);
                    if (fourLeverPersonData.size()!=0){
                        basics+=(dataMarginOnExpand+dataRectHeight);
                    }
                }
            }
        }
        // The button and its margin are added whatever the data.
        basics+=(dataMarginOnExpand+buttonHeight);
        return basics;
    }
    /**
     * The collapsed height ignores the level lists and is the person height plus the collapse
     * margin plus the button height.
     */
    float getMinHeight() {
        return getPersonBitmapHeight()+dataMarginOnCollapse+buttonHeight;
    }


    public float getRectShadowedSize() {
        return rectShadowedSize;
    }

    public float getRectBorderSize() {
        return rectBorderSize;
    }

    public float getRectTextSize() {
        return rectTextSize;
    }

    /**
     * Returns the live array rather than a copy, so rectangles set by one user are the ones
     * PersonStateView hit-tests on press and release.
     */
    public RectF[] getPictureRect() {
        return pictureRect;
    }

    public RectF[] getPictureTextRect() {
        return pictureTextRect;
    }

    public float getLineDxy() {
        return lineDxy;
    }
     /**
      * Package-private, so only code in this package, such as the view's dash animator, can set
      * the offset.
      */
     void setLineDxy(float lineDxy) {
        this.lineDxy = lineDxy;
    }

    public int getLinkedLineColor() {
        return linkedLineColor;
    }

    public float getLinkedLineWidth() {
        return linkedLineWidth;
    }

    public float getLineStrokeLength() {
        return lineStrokeLength;
    }

    public float getLineDashLength() {
        return lineDashLength;
    }



    public SimpleArrayMap<Integer, Integer> getPersonStateData() {
        return personStateData;
    }

    public float getSmallPicturePadding() {
        return smallPicturePadding;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public float getSmallPictureMargin() {
        return smallPictureMargin;
    }

    public float getButtonIconWidthOrHeight() {
        return buttonIconWidthOrHeight;
    }

    public float getSmallPictureWidth() {
        return smallPictureWidth;
    }

    public float getSmallPictureHeight() {
        return smallPictureHeight;
    }

    public float getSmallPictureTextHeight() {
        return smallPictureTextHeight;
    }

    public int getSmallPictureTextColor() {
        return smallPictureTextColor;
    }

    public float getSmallPictureTextMargin() {
        return smallPictureTextMargin;
    }

    public boolean isRefersData() {
        return isRefersData;
    }

    /**
     * Cleared in the view's init and on each button tap, and set after setPersonState stores new
     * data.
     */
    void setRefersData(boolean refersData) {
        isRefersData = refersData;
    }

    public float getPersonBitmapWidth() {
        return personBitmapWidth;
    }

    public float getPersonBitmapHeight() {
        return personBitmapHeight;
    }

    public float getPersonStateBitmapWidthOrHeight() {
        return personStateBitmapWidthOrHeight;
    }

    public boolean isExpand() {
        return isExpand;
    }

     /**
      * Changing it alters getCurrentHeight, but the view is measured again only when a layout is
      * requested.
      */
     void setExpand(boolean expand) {
        isExpand = expand;
    }

    public float getWidth() {
        return width;
    }

    /**
     * Set from the measured width in onSizeChanged.
     */
    public void setWidth(float width) {
        this.width = width;
    }

    /**
     * A live list that setPersonState clears and refills in place.
     */
    public List<PersonData> getFirstLeverPersonData() {
        return firstLeverPersonData;
    }

    public List<PersonData> getSecondLeverPersonData() {
        return secondLeverPersonData;
    }

    public List<PersonData> getThreeLeverPersonData() {
        return threeLeverPersonData;
    }

    public List<PersonData> getFourLeverPersonData() {
        return fourLeverPersonData;
    }

    public float getDataMarginOnExpand() {
        return dataMarginOnExpand;
    }

    public float getButtonHeight() {
        return buttonHeight;
    }

    public int getButtonBackgroundColor() {
        return buttonBackgroundColor;
    }

    public float getDataRectHeight() {
        return dataRectHeight;
    }

    /**
     * Hit area of the expand button, tested by PersonStateView on both press and release.
     */
    public RectF getButtonRect() {
        return buttonRect;
    }

    public float getDataRectMargin() {
        return dataRectMargin;
    }
}
