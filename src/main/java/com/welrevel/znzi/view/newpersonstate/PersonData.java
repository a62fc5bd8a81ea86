/*
 * Holds the model for the person-state panel: four top pictures, one central silhouette and four
 * lists of labelled item nodes. Each element is created up front, and getters return the live
 * objects, so callers fill them in place through their setters. PictureDrawer.computeRectF later
 * writes screen rectangles into the same objects, and PictureDrawer.onDraw reads them back.
 * Setters derive extra fields: PersonItemData derives level, parents, text size and background
 * from id, info and a state code; PictureTopData derives a drawable from type and degree;
 * PersonStateData derives a fill percent, shader and text color.
 */
package com.welrevel.znzi.view.newpersonstate;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import com.welrevel.znzi.GlobalApp;
import com.welrevel.znzi.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Person的数据
 */
public class PersonData {

    /**
     * Fixed at four entries, each already constructed so callers never see null.
     * PictureDrawer.computeRectF places index 0 left top, 1 right top, 2 left bottom and 3 right
     * bottom, and only index 3 uses the small picture size.
     */
    private PictureTopData[] fourTopData = new PictureTopData[]{new PictureTopData(), new PictureTopData()
            , new PictureTopData(), new PictureTopData()};
    private PersonStateData centerPersonData = new PersonStateData();
    /**
     * The four lists start empty; their getters hand out these same lists, so callers add items
     * directly.
     */
    private List<PersonItemData> firstPersonItems = new ArrayList<>();
    private List<PersonItemData> secondPersonItems = new ArrayList<>();
    private List<PersonItemData> threePersonItems = new ArrayList<>();
    private List<PersonItemData> fourPersonItems = new ArrayList<>();

    public PictureTopData[] getFourTopData() {
        return fourTopData;
    }

    public PersonStateData getCenterPersonData() {
        return centerPersonData;
    }

    public List<PersonItemData> getFirstPersonItems() {
        return firstPersonItems;
    }

    public List<PersonItemData> getSecondPersonItems() {
        return secondPersonItems;
    }

    public List<PersonItemData> getThreePersonItems() {
        return threePersonItems;
    }

    public List<PersonItemData> getFourPersonItems() {
        return fourPersonItems;
    }


    /**
     * One labelled node in a leveled tree. Its level and parents come from setId, its font size
     * from setInfo, and its background and text color from setBackground.
     */
    public static class PersonItemData {
        private int bgResId;
        private String id;
        private String info;
        private int level;
        /**
         * Stays null for ids "1" to "4" and for any id the switch does not know.
         */
        private String[] parentId;
        private int textColor;
        private float textSize;
        private RectF rectF = new RectF();

        public float getTextSize() {
            return textSize;
        }

        public int getBgResId() {
            return bgResId;
        }

        public int getTextColor() {
            return textColor;
        }

        public String getInfo() {
            return info;
        }

        /**
         * Throws NullPointerException on null because length() is called before any check.
         */
        public void setInfo(String info) {
            this.info = info;
            //短文字用大号字体
            if (info.length() <= 4) {
                textSize = GlobalApp.getContext().getResources().getDimension(R.dimen.size14);
            } else {
                textSize = GlobalApp.getContext().getResources().getDimension(R.dimen.size12);
            }
        }

        public String getId() {
            return id;
        }

        /**
         * 根据id确定所在层级和上一层的父节点
         */
        public void setId(String id) {
            this.id = id;
            // A string switch throws NullPointerException on a null id. Example: "10" gives level
            // 3 with parents {"5", "6"}, and "5" gives level 2 with parents {"1", "2"}, so a node
            // can hang from more than one parent.
            switch (id) {
                case "1":
                case "2":
                case "3":
                case "4":
                    setLevel(1);
                    break;
                case "5":
                    setLevel(2);
                    parentId = new String[]{"1", "2"};
                    break;
                case "6":
                    setLevel(2);
                    parentId = new String[]{"3"};
                    break;
                case "7":
                    setLevel(2);
                    parentId = new String[]{"4"};
                    break;
                case "8":
                    setLevel(3);
                    parentId = new String[]{"5"};
                    break;
                case "9":
                    setLevel(3);
                    parentId = new String[]{"5"};
                    break;
                case "10":
                    setLevel(3);
                    parentId = new String[]{"5", "6"};
                    break;
                case "11":
                    setLevel(3);
                    parentId = new String[]{"7"};
                    break;
                case "12":
                    setLevel(4);
                    parentId = new String[]{"8"};
                    break;
                case "13":
                    setLevel(3);
                    parentId = new String[]{"6"};
                    break;
                case "14":
                case "15":
                case "16":
                    setLevel(4);
                    parentId = new String[]{"11"};
                    break;
                // Unknown ids leave level and parentId as they were before this call.
                default:
                    break;
            }
        }

        public int getLevel() {
            return level;
        }

        private void setLevel(int level) {
            this.level = level;
        }

        public RectF getRectF() {
            return rectF;
        }

        /**
         * Returns the internal array itself, not a copy.
         */
        public String[] getParentId() {
            return parentId;
        }

        /**
         * Only "0", "1" and "2" set anything. Until one of them is given, bgResId and textColor
         * stay 0, and other values keep the previous pair. A null argument throws
         * NullPointerException.
         */
        public void setBackground(String s) {
            switch (s) {
                case "0":
                    bgResId = R.drawable.error_red;
                    textColor = Color.parseColor("#c10404");
                    break;
                case "1":
                    bgResId = R.drawable.warn_red;
                    textColor = Color.parseColor("#e12b4f");
                    break;
                case "2":
                    bgResId = R.drawable.warn_yellow;
                    textColor = Color.parseColor("#cb4c03");
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * One of the four top pictures: a description, a degree, the drawable chosen by setSrc, and
     * the rectangle it is drawn into.
     */
    public static class PictureTopData {

        static final int TYPE_HEART = 1;
        static final int TYPE_SLEEP = 2;
        static final int TYPE_BREATH = 3;
        static final int TYPE_BMI = 4;

        static final int LEVEL_LOWER = 0;
        static final int LEVEL_MIDDLE = 1;
        static final int LEVEL_HIGH = 2;
        private String dec;
        private int degree;
        private int resID;
        /**
         * Filled by PictureDrawer.computeRectF and used as the bounds of TopPictureDrawable.
         */
        private RectF rectF = new RectF();

        public String getDec() {
            return dec;
        }

        public void setDec(String dec) {
            this.dec = dec;
        }

        public int getDegree() {
            return degree;
        }

        /**
         * Picks the drawable from the pair (type, degree). Example: TYPE_SLEEP (2) with LEVEL_HIGH
         * (2) gives sleep_high. The degree is stored even when no case matches, and then resID
         * keeps its previous value, which is 0 before the first match.
         */
        public void setSrc(int type,int degree) {
            this.degree = degree;
            switch (type){
                case TYPE_BMI:
                    switch (degree){
                        case LEVEL_LOWER:
                            this.resID = R.drawable.bmi_lower;
                            break;
                        case LEVEL_MIDDLE:
                            this.resID = R.drawable.bmi_middle;
                            break;
                        case LEVEL_HIGH:
                            this.resID = R.drawable.bmi_high;
                            break;
                    }
                    break;
                case TYPE_BREATH:
                    switch (degree){
                        case LEVEL_LOWER:
                            this.resID = R.drawable.brenth_lower;
                            break;
                        case LEVEL_MIDDLE:
                            this.resID = R.drawable.brenth_middle;
                            break;
                        case LEVEL_HIGH:
                            this.resID = R.drawable.breath_high;
                            break;
                    }
                    break;
                case TYPE_SLEEP:
                    switch (degree){
                        case LEVEL_LOWER:
                            this.resID = R.drawable.sleep_lower;
                            break;
                        case LEVEL_MIDDLE:
                            this.resID = R.drawable.sleep_middle;
                            break;
                        case LEVEL_HIGH:
                            this.resID = R.drawable.sleep_high;
                            break;
                    }
                    break;
                case TYPE_HEART:
                    switch (degree){
                        case LEVEL_LOWER:
                            this.resID = R.drawable.heart_lower;
                            break;
                        case LEVEL_MIDDLE:
                            this.resID = R.drawable.heart_middlen;
                            break;
                        case LEVEL_HIGH:
                            this.resID = R.drawable.heart_high;
                            break;
                    }
                    break;
            }
        }


        public RectF getRectF() {
            return rectF;
        }

        public int getResID() {
            return resID;
        }
    }

    /**
     * 人体状态信息
     */
    public static class PersonStateData {
        /**
         * PictureDrawer keeps only the alpha channel of this drawable, as a mask for the
         * silhouette.
         */
        private int resID = R.drawable.person;
        /**
         * PictureDrawer reads it on a 0 to 100 scale; 100 means the whole height is colored.
         */
        private float percent;              //从下往上着色的百分比.
        private String msg;
        /**
         * Color of the hint text under the silhouette, fixed by setPercentAndBgColor.
         */
        private int dscColor;
        /**
         * Stays null until a state from 0 to 4 is set; PictureDrawer then skips the colored lower
         * part.
         */
        private Shader bgColor;
        /**
         * Fills the uncolored upper part of the silhouette.
         */
        private int defaultColor = Color.parseColor("#fcddd3");


        private RectF rectF = new RectF();


        public int getResID() {
            return resID;
        }

        public float getPercent() {
            return percent;
        }


        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public int getDscColor() {
            return dscColor;
        }

        public RectF getRectF() {
            return rectF;
        }

        public int getDefaultColor() {
            return defaultColor;
        }

        /**
         * Each gradient runs from y 0 to y 100 in its own space with CLAMP, and PictureDrawer
         * scales y by rect height / 100 so it spans the silhouette. These are static, shared
         * instances, so setLocalMatrix on one changes it for every holder.
         */
        public static final Shader shaper_0 = new LinearGradient(0, 0, 0, 100, Color.parseColor("#ffbeb2"), Color.parseColor("#e53d2d"), Shader.TileMode.CLAMP);   //红色表示
        public static final Shader shaper_2 = new LinearGradient(0, 0, 0, 100, Color.parseColor("#e0f0ac"), Color.parseColor("#b2c065"), Shader.TileMode.CLAMP);   //绿色表示
        public static final Shader shaper_1 = new LinearGradient(0, 0, 0, 100, Color.parseColor("#ffe0c4"), Color.parseColor("#f7ae6a"), Shader.TileMode.CLAMP);   //黄色表示
        public static final Shader shaper_4 = new LinearGradient(0, 0, 0, 100, Color.parseColor("#b8ff83"), Color.parseColor("#76f11a"), Shader.TileMode.CLAMP);
        public static final Shader shaper_3 = new LinearGradient(0, 0, 0, 100, Color.parseColor("#82ed31"), Color.parseColor("#1be678"), Shader.TileMode.CLAMP);

        /**
         * @param percent 从下往上着色的百分比.
         * @param state   0到4,对应 shaper_0 到 shaper_4
         */
        public void setPercentAndBgColor(String percent, int state) {
            // Any parse failure, including a null string, gives 0. Example: "62.5" becomes 62.5f
            // and "abc" becomes 0.
            try {
                this.percent = Float.parseFloat(percent);
            } catch (Exception e) {
                this.percent = 0;
            }
            // A state outside 0 to 4 leaves bgColor and dscColor as they were.
            switch (state) {
                case 0:
                    bgColor = shaper_0;
                    dscColor = Color.parseColor("#d22f1c");
                    break;
                case 1:
                    bgColor = shaper_1;
                    dscColor = Color.parseColor("#dd851a");
                    break;
                case 2:
                    bgColor = shaper_2;
                    dscColor = Color.parseColor("#92a767");
                    break;
                case 3:
                    bgColor = shaper_3;
                    dscColor = Color.parseColor("#67c925");
                    break;
                case 4:
                    dscColor = Color.parseColor("#62b416");
                    bgColor = shaper_4;
                    break;

            }
        }

        public Shader getBgColor() {
            return bgColor;
        }
    }


}
