/*
 * Builds a square grid of lock points with onelineNumber points per side, spaced evenly from zero
 * across the width, and numbers them row by row.
 */
package fy.library.views.lockview.drawer;

import fy.library.views.lockview.Point;
import fy.library.views.lockview.interfaces.IBackDrawListener;

import java.util.ArrayList;
import java.util.List;

public class SimpleBackDrawer implements IBackDrawListener {

    private int onelineNumber;

    public SimpleBackDrawer(int onelineNumber) {
        this.onelineNumber = onelineNumber;
    }


    @Override
    public List<Point> onCalCuratePointArea(int width, int height) {
        List<Point> list = new ArrayList<>();
        // Integer division runs before the float conversion, and height is unused, so rows and
        // columns share one spacing: width 300 with 3 per line gives centres 0, 150 and 300,
        // numbered 0 to 8.
        float iX = width / (onelineNumber - 1);
        int oY = 0;
        for (int i = 0; i < onelineNumber; i++) {
            int oX = 0;
            for (int j = 0; j < onelineNumber; j++) {
                Point point = new Point();
                point.setCenterX(oX);
                point.setCenterY(oY);
                point.setPosition(i * onelineNumber + j);
                oX = (int) (oX + iX);
                list.add(point);
            }
            oY = (int) (oY + iX);
        }
        return list;
    }
}
