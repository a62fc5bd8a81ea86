/*
 * Holds the shared data and layout settings for the person-state view: a PersonData model and a
 * Config of measurements. Every Config dimension and the title text are read from app resources
 * through GlobalApp when a Config is created, so the application context must be ready before a
 * State is built, and later resource changes are not picked up. Config also carries mutable view
 * state (size, expanded flag, refresh flag, index, offset) and RectF objects that callers fill in
 * place. getRealHeight adds up the vertical extent of the content from which levels of items have
 * data, while getMinHeight gives the collapsed height.
 */
package com.welrevel.znzi.view.newpersonstate;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import com.welrevel.znzi.GlobalApp;
import com.welrevel.znzi.R;

public class State {
    /**
     * personState and config are created once per State, and their getters hand out these same
     * instances, so every caller shares one model and one Config.
     */
    private PersonData personState = new PersonData();
    private Config config = new Config();

    public PersonData getPersonState() {
        return personState;
    }

    public Config getConfig() {
        return config;
    }

    /**
     * All dimensions are pixel values, since Resources.getDimension converts each dimen for the
     * current screen density; each initializer runs once, when the Config is constructed.
     */
    public static class Config {
        /**
         * Set and read from outside; nothing in State reads isExpend, width, height or
         * isRefreshData.
         */
        private boolean isExpend;
        private int width;
        private int height;

        private float buttonIconLength = GlobalApp.getContext().getResources().getDimension(R.dimen.size15);//按钮图标长度
        private float buttonIconMarginLeft = GlobalApp.getContext().getResources().getDimension(R.dimen.size7);//按钮图标距离按钮字体距离
        private float warnIconMarginBottom = GlobalApp.getContext().getResources().getDimension(R.dimen.size20);//健康助手距离按钮底部距离
        private float buttonMarginBottom = GlobalApp.getContext().getResources().getDimension(R.dimen.size11);//按钮距离View底部距离
        private float hintTextMargin = GlobalApp.getInstance().getResources().getDimension(R.dimen.size1);
        /**
         * Only a getter exists, so callers write the button's position into this one RectF in
         * place.
         */
        private RectF buttonRect = new RectF();
        private int intIndex;
        /**
         * Stored and returned as given; State does no math with it.
         */
        private float dxy;

        private boolean isRefreshData;


        //分线
        private float circleRadius = GlobalApp.getContext().getResources().getDimension(R.dimen.size50);//圆的半径
        /**
         * Used as the gap unit in getRealHeight, where it is added once or more for each tier.
         */
        private float circleMarginY = GlobalApp.getContext().getResources().getDimension(R.dimen.size11);//圆距离人脏器距离
        /**
         * Four horizontal margins named by counts; none is read inside State, so the caller
         * chooses among them.
         */
        private float circleMarginXOfFive = GlobalApp.getContext().getResources().getDimension(R.dimen.size6);
        private float circleMarginXOfFour = GlobalApp.getContext().getResources().getDimension(R.dimen.size17);
        private float circleMarginXOfThree = GlobalApp.getContext().getResources().getDimension(R.dimen.size33);
        private float circleMarginXOfTwo = GlobalApp.getContext().getResources().getDimension(R.dimen.size40);
        private int linkedLineColor = Color.parseColor("#d6d6d6");
        private float linkedLineWidth = GlobalApp.getContext().getResources().getDimension(R.dimen.size2);
        private float lineStrokeLength = GlobalApp.getContext().getResources().getDimension(R.dimen.size2);//虚线的长度
        private float lineDashLength = GlobalApp.getContext().getResources().getDimension(R.dimen.size4);//虚线中间的距离


        //人物
        private float personWidth = GlobalApp.getContext().getResources().getDimension(R.dimen.size81);//人宽度
        private float personHeight = GlobalApp.getContext().getResources().getDimension(R.dimen.size192);//人高度
        /**
         * Base term of both getRealHeight and getMinHeight, so changing it shifts the expanded and
         * collapsed heights alike.
         */
        private float personBgHeight = GlobalApp.getContext().getResources().getDimension(R.dimen.size267);//人背景高度
        private float personMarginTop = GlobalApp.getContext().getResources().getDimension(R.dimen.size40);//人距离顶部距离
        /**
         * Only a getter exists; callers fill this shared rectangle in place, as with buttonRect
         * and titleRect.
         */
        private RectF personBg = new RectF();

        //人脏器图标
        private float LeftPictureMarginLeft = GlobalApp.getContext().getResources().getDimension(R.dimen.size40);//左侧图标距离人左边距离
        private float LeftTopPictureMarginTop = GlobalApp.getContext().getResources().getDimension(R.dimen.size52);//左上角图标距离人顶部距离
        private float LeftBottomPictureMarginTop = GlobalApp.getContext().getResources().getDimension(R.dimen.size131);//左下方图标距离人顶部距离
        private float rightBottomPictureMarginTop = GlobalApp.getContext().getResources().getDimension(R.dimen.size186);//右侧图标距离人顶部距离
        private float rightBottomPictureMarginRight = GlobalApp.getContext().getResources().getDimension(R.dimen.size45);//右下角图标距离人右边距离
        private float rightTopPictureMarginRight = GlobalApp.getContext().getResources().getDimension(R.dimen.size40);//右顶部图标距离人右边距离
        private float rightTopPictureMarginTop = GlobalApp.getContext().getResources().getDimension(R.dimen.size90);//右顶部图标距离人顶部距离
        private float bigPictureWidth = GlobalApp.getContext().getResources().getDimension(R.dimen.size29);//大图标宽度
        private float bigPictureHeight = GlobalApp.getContext().getResources().getDimension(R.dimen.size48);//大图标高度
        private float smallPictureHeight = GlobalApp.getContext().getResources().getDimension(R.dimen.size35);//小图标高度
        private float smallPictureWidth = GlobalApp.getContext().getResources().getDimension(R.dimen.size21);//小图标宽度

        //健康人体评分状态标题
        private float titleWidth = GlobalApp.getContext().getResources().getDimension(R.dimen.size242);
        private float titleHeight = GlobalApp.getContext().getResources().getDimension(R.dimen.size24);
        private float titleMarginTop = GlobalApp.getContext().getResources().getDimension(R.dimen.size10);
        /**
         * The gradient spans only x 0 to 100 px: transparent at both ends and blue at the midpoint
         * (stops 0, 0.5, 1). With CLAMP, anything past x 100 keeps the transparent end colour
         * unless the shader's local matrix is changed.
         */
        private Shader titleShape =
                new LinearGradient
                        (0, 0, 100, 0, new int[]{
                                Color.parseColor("#00C4DCED"),//左侧透明
                                Color.parseColor("#FF44A5E4"),//中间蓝色
                                Color.parseColor("#00C4DCED")}, new float[]{0F, 0.5F, 1F}, Shader.TileMode.CLAMP);
        /**
         * Resolved once at construction, so the string stays in the locale that was active then.
         */
        private String titleTxt = GlobalApp.getContext().getString(R.string.Health_trend_chart);
        private float titleTxtSize = GlobalApp.getContext().getResources().getDimension(R.dimen.size14);
        private int titleTxtColor = Color.parseColor("#FFFFFFFF");
        private RectF titleRect = new RectF();


        //斜线
        private float pathMarginLeftOrRight = GlobalApp.getContext().getResources().getDimension(R.dimen.size10); //斜线距离左边右边距离
        /**
         * Used as a vertical length in getRealHeight: once above the first circle row, once inside
         * the second-level top distance, and once at the bottom.
         */
        private float pathWidth= GlobalApp.getContext().getResources().getDimension(R.dimen.size20); //斜线距离上方或者下方距离

        public float getTitleWidth() {
            return titleWidth;
        }

        public float getTitleHeight() {
            return titleHeight;
        }

        public float getTitleMarginTop() {
            return titleMarginTop;
        }

        public float getPathMarginLeftOrRight() {
            return pathMarginLeftOrRight;
        }

        public float getPathWidth() {
            return pathWidth;
        }

        public Shader getTitleShape() {
            return titleShape;
        }

        public String getTitleTxt() {
            return titleTxt;
        }

        public float getTitleTxtSize() {
            return titleTxtSize;
        }

        public int getTitleTxtColor() {
            return titleTxtColor;
        }

        public RectF getTitleRect() {
            return titleRect;
        }

        public int getIntIndex() {
            return intIndex;
        }

        public void setIntIndex(int intIndex) {
            this.intIndex = intIndex;
        }

        public float getWarnIconMarginBottom() {
            return warnIconMarginBottom;
        }

        public float getCircleMarginXOfFive() {
            return circleMarginXOfFive;
        }

        public float getCircleMarginXOfFour() {
            return circleMarginXOfFour;
        }

        public float getCircleMarginXOfThree() {
            return circleMarginXOfThree;
        }

        public float getCircleMarginXOfTwo() {
            return circleMarginXOfTwo;
        }

        public float getPersonMarginTop() {
            return personMarginTop;
        }

        public float getPersonWidth() {
            return personWidth;
        }

        public float getPersonHeight() {
            return personHeight;
        }

        public float getPersonBgHeight() {
            return personBgHeight;
        }

        public float getBigPictureWidth() {
            return bigPictureWidth;
        }

        public float getBigPictureHeight() {
            return bigPictureHeight;
        }

        public float getSmallPictureHeight() {
            return smallPictureHeight;
        }

        public float getSmallPictureWidth() {
            return smallPictureWidth;
        }

        public float getLeftPictureMarginLeft() {
            return LeftPictureMarginLeft;
        }

        public float getLeftTopPictureMarginTop() {
            return LeftTopPictureMarginTop;
        }

        public float getLeftBottomPictureMarginTop() {
            return LeftBottomPictureMarginTop;
        }

        public float getRightBottomPictureMarginTop() {
            return rightBottomPictureMarginTop;
        }

        public float getRightBottomPictureMarginRight() {
            return rightBottomPictureMarginRight;
        }

        public float getRightTopPictureMarginRight() {
            return rightTopPictureMarginRight;
        }

        public float getRightTopPictureMarginTop() {
            return rightTopPictureMarginTop;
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

        public float getButtonIconLength() {
            return buttonIconLength;
        }

        public float getCircleMarginY() {
            return circleMarginY;
        }

        public RectF getButtonRect() {
            return buttonRect;
        }

        public float getButtonIconMarginLeft() {
            return buttonIconMarginLeft;
        }

        public float getButtonMarginBottom() {
            return buttonMarginBottom;
        }

        public boolean isRefreshData() {
            return isRefreshData;
        }

        public void setRefreshData(boolean refreshData) {
            isRefreshData = refreshData;
        }

        public float getCircleRadius() {
            return circleRadius;
        }

        public float getHintTextMargin() {
            return hintTextMargin;
        }

        public int getWidth() {
            return width;
        }

        public boolean isExpend() {
            return isExpend;
        }

        public void setExpend(boolean expend) {
            isExpend = expend;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public RectF getPersonBg() {
            return personBg;
        }

        public float getDxy() {
            return dxy;
        }

        public void setDxy(float dxy) {
            this.dxy = dxy;
        }

        /**
         * Sums the expanded content height from the background, the circle tiers that have data,
         * the wrapped hint text and the buttons. Say personBgHeight 267, pathWidth 20,
         * circleMarginY 11, circleRadius 50, buttonMarginBottom 11 and buttonIconLength 15, with
         * only first-level items: 267 + (20+11) + (50+11+20+11) + (11+20) = 421, plus the hint
         * height, plus 11 + 30 = 41.
         */
        public float getRealHeight(State state, NewPersonStateView view) {
            // Measures come from the passed State's Config rather than from this, while the button
            // margin further down is read from this Config; both are the same object when called
            // as state.getConfig().getRealHeight(state, view).
            Config config = state.getConfig();
            // h is a float, so each += keeps the fractional part of every step.
            float h = 0;
            h += config.getPersonBgHeight();
            //分线高度
            if (state.getPersonState().getFirstPersonItems().size() != 0) { //一级有数据
                h += config.getPathWidth() + config.getCircleMarginY();
                h += config.getCircleRadius() + config.getCircleMarginY() + config.getPathWidth() + config.getCircleMarginY(); //第二级顶部距离
                // Levels nest: a level adds radius plus margin only if every earlier level also
                // has items, so a non-empty third level under an empty second level adds nothing.
                if (state.getPersonState().getSecondPersonItems().size() != 0) { //二级有数据
                    h += (config.getCircleRadius() + config.getCircleMarginY());
                    //第三级数据
                    if (state.getPersonState().getThreePersonItems().size() != 0){ //三级有数据
                        h += (config.getCircleRadius() + config.getCircleMarginY());
                        if (state.getPersonState().getFourPersonItems().size() != 0){  //四级有数据
                            h += (config.getCircleRadius() + config.getCircleMarginY());
                        }
                    }
                }
            }
            // A second check on the same list adds the margin and path length below the last
            // circle row.
            if (state.getPersonState().getFirstPersonItems().size() != 0) { //计算一级
                h +=(config.getCircleMarginY() + config.getPathWidth());
            }

            //提示高度
            int displayWidth = ((Activity) view.getContext()).getWindowManager().getDefaultDisplay().getWidth();
            // The hint wraps to the full display width less one dimen, so its height depends on
            // screen width and not on the view's own width.
            float realTextWidth = displayWidth - GlobalApp.getContext().getResources().getDimension(R.dimen.size24);
            h += view.mDataDrawer.getHintTextHeight(realTextWidth);
            // Bottom margin plus two button icon lengths, one for each button text line.
            h += (config.buttonMarginBottom + config.getButtonIconLength() * 2);//两个按钮文字
            return h;
        }

        /**
         * Collapsed height: background, button bottom margin and one button icon length, with no
         * circle tiers or hint text; with the sample values above, 267 + 11 + 15 = 293.
         */
        public float getMinHeight(State state) {
            return state.getConfig().getPersonBgHeight() + state.getConfig().getButtonMarginBottom() + state.getConfig().getButtonIconLength();
        }
    }

}
