package com.welrevel.znzi.widget.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * MyWebView for the zoomable power-spectrum (PSD) charts: while two or more fingers are down, the
 * parents may not take the gesture, so a pinch zooms the chart instead of scrolling the screen.
 */
public class MyPSDWebView extends MyWebView {

    public MyPSDWebView(Context context) {
        super(context);
    }

    public MyPSDWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getPointerCount() > 1) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(ev);
    }
}
