/*
 * Callbacks for drawing the lock: refreshing the points and path, drawing one line segment,
 * showing success or failure, and resetting.
 */
package fy.library.views.lockview.interfaces;

import android.graphics.Canvas;
import android.graphics.Path;

import fy.library.views.lockview.Point;

import java.util.List;

public interface IOnChangeDrawer {
    void onRefreshView(Canvas canvas, List<Point> points, Path mPath);

    void onDrawLine(Canvas canvas, int x, int y, float ix, float iy);

    void onIdentifySuccess(Canvas canvas, Path mPath);

    void onIdentifyFail(Canvas canvas, Path mPath);

    void onClear();
}
