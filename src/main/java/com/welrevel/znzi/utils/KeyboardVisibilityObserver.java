package com.welrevel.znzi.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import org.greenrobot.eventbus.EventBus;

/**
 * Watches a window's layout and posts a KeyboardVisibleEvent on EventBus each time the soft
 * keyboard appears or disappears. The keyboard counts as shown when it covers more than a quarter
 * of the window height.
 */
public class KeyboardVisibilityObserver implements ViewTreeObserver.OnGlobalLayoutListener {
    private final View mView;
    private final Rect mFrame = new Rect();
    private boolean mVisible;

    /**
     * Starts watching the window that holds view.
     */
    public KeyboardVisibilityObserver(View view) {
        mView = view;
        view.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        mView.getWindowVisibleDisplayFrame(mFrame);
        int windowHeight = mView.getRootView().getHeight();
        boolean visible = windowHeight - mFrame.bottom > windowHeight / 4;
        if (visible != mVisible) {
            mVisible = visible;
            EventBus.getDefault().post(new KeyboardVisibleEvent(visible));
        }
    }

    public static class KeyboardVisibleEvent {
        public final boolean isVisible;

        public KeyboardVisibleEvent(boolean isVisible) {
            this.isVisible = isVisible;
        }
    }
}
