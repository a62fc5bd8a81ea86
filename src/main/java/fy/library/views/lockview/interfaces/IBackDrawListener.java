/*
 * Contract for computing lock point positions from a width and height.
 */
package fy.library.views.lockview.interfaces;

import fy.library.views.lockview.Point;

import java.util.List;

public interface IBackDrawListener {
    List<Point> onCalCuratePointArea(int width, int height);
}
