/*
 * Holds one labelled node of a four-level tree: its text, an id that sets its level and parent ids
 * from a built-in table, a color choice, and a RectF that renderers fill in and read. setId is
 * what wires the tree, so it must run before level or parent ids are read. BackgroundColor maps
 * each choice to a shared gradient shader, a border color and a shadow color used when the node's
 * rounded rectangle is painted.
 */
package com.welrevel.znzi.view.personstate.data;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import com.welrevel.znzi.GlobalApp;
import com.welrevel.znzi.R;

public class PersonData {

    private String info;
    private int level;
    private String id;
    private BackgroundColor backgroundColor;
    /**
     * Owned by this node and changed in place: DataRender.computeOneLineRect sets it and
     * ActiveLineRender reads it, so getRectF returns the live instance.
     */
    private RectF rectF = new RectF();
    /**
     * Read from the app context when the object is built, so that context must exist before any
     * PersonData is created; DataRender adds it on both sides of the text.
     */
    private float padding = GlobalApp.getContext().getResources().getDimension(R.dimen.size6);
    /**
     * Stays null for ids 1 to 4 and for ids outside the table; ActiveLineRender draws no parent
     * links for null or empty.
     */
    private String[] parentId;

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getId() {
        return id;
    }

    /**
     * Level and parent ids are set only here, from a fixed table: ids 1 to 4 are level-1 roots,
     * and id "10" becomes level 3 with parents "5" and "6", so it gets two links. An id outside
     * the table leaves level and parentId unchanged, and a null id throws NullPointerException
     * from the string switch.
     */
    public void setId(String id) {
        this.id = id;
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
                setLevel(4);
                parentId = new String[]{"11"};
                break;
            case "15":
                setLevel(4);
                parentId = new String[]{"11"};
                break;
            case "16":
                setLevel(4);
                parentId = new String[]{"11"};
                break;
        }
    }

    public BackgroundColor getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(BackgroundColor backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public RectF getRectF() {
        return rectF;
    }

    public float getPadding() {
        return padding;
    }

    public String[] getParentId() {
        return parentId;
    }

    /**
     * Built over a 0..100 square and shared by every node with the same color, so DataRender
     * resets the local matrix before each draw to stretch the gradient over that node's rectangle.
     */
    private static Shader shaderError_red = new LinearGradient(0, 0, 100, 100, Color.parseColor("#ff8282"), Color.parseColor("#fa5050"), Shader.TileMode.REPEAT);
    private static Shader shaderWarn_red = new LinearGradient(0, 0, 100, 100, Color.parseColor("#ff8fa6"), Color.parseColor("#ff6e8c"), Shader.TileMode.REPEAT);
    private static Shader shaderWarn_yellow = new LinearGradient(0, 0, 100, 100, Color.parseColor("#ffb78d"), Color.parseColor("#fb9459"), Shader.TileMode.REPEAT);

    public enum BackgroundColor {
        ErrorRed,
        WarnRed,
        WarnYellow;

        public Shader color() {
            switch (this) {
                case ErrorRed:
                    return shaderError_red;
                case WarnRed:
                    return shaderWarn_red;
                case WarnYellow:
                    return shaderWarn_yellow;
            }
            return null;
        }

        public int borColor() {
            switch (this) {
                case ErrorRed:
                    return Color.parseColor("#fc5858");
                case WarnRed:
                    return Color.parseColor("#ff6e8c");
                case WarnYellow:
                    return Color.parseColor("#fb975d");
            }
            return -1;
        }

        public int shadowColor() {
            switch (this) {
                case ErrorRed:
                    return Color.parseColor("#ff5f69");
                case WarnRed:
                    return Color.parseColor("#ff5f69");
                case WarnYellow:
                    return Color.parseColor("#fe7a2e");
            }
            return -1;
        }

    }
}
