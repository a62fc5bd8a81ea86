package com.welrevel.znzi.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Keeps the lower part of a screen reachable while the soft keyboard is up, for windows that do
 * not resize by themselves (translucent status bar, full screen): the activity's root view is
 * shrunk to the part of the window the keyboard leaves visible, so a ScrollView inside it can
 * scroll to the focused field. Keyboard changes are also posted as
 * KeyboardVisibilityObserver.KeyboardVisibleEvent.
 */
public class SoftBoardScrollViewUtils {
    private final View mChild;
    private final FrameLayout mContent;
    private final Rect mFrame = new Rect();
    private final int[] mLocation = new int[2];
    private int mLastHeight;

    /**
     * Call after setContentView.
     */
    public static void assistActivity(Activity activity) {
        new SoftBoardScrollViewUtils(activity);
    }

    private SoftBoardScrollViewUtils(Activity activity) {
        mContent = activity.findViewById(android.R.id.content);
        mChild = mContent.getChildAt(0);
        mContent.getViewTreeObserver().addOnGlobalLayoutListener(this::resizeChild);
        new KeyboardVisibilityObserver(mContent);
    }

    private void resizeChild() {
        mContent.getWindowVisibleDisplayFrame(mFrame);
        mContent.getLocationOnScreen(mLocation);
        // Visible height below the top of the content view.
        int height = mFrame.bottom - mLocation[1];
        if (height != mLastHeight && height > 0) {
            mLastHeight = height;
            ViewGroup.LayoutParams params = mChild.getLayoutParams();
            params.height = height;
            mChild.requestLayout();
        }
    }
}
