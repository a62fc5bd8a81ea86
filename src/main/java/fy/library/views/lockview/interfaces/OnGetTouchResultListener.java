/*
 * Receives the selected point positions and returns a boolean result.
 */
package fy.library.views.lockview.interfaces;

import java.util.List;

public interface OnGetTouchResultListener {
    boolean onGetTouchListener(List<Integer> pointSet);
}
