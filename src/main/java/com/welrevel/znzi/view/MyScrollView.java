/*
 * A ScrollView that logs every scroll offset change and tells an optional listener to hide or show
 * a toolbar. A vertical offset jump of more than 10 pixels in one change triggers hide when the
 * offset grows and show when it shrinks; smaller moves trigger nothing. It also forces the maximum
 * over-scroll distances to zero.
 */
package com.welrevel.znzi.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView{
    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private ScrollViewListener scrollViewListener = null;

    /**
     * 接口定义
     */
    public interface ScrollViewListener {
        void showToolBar();

        void hideToolBar();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        Log.i("x", l + "");
        Log.i("y", t + "");
        Log.i("oldx", oldl + "");
        Log.i("oldy", oldt + "");

        if (scrollViewListener != null) {
            //屏幕坐标的y，scrollView一开始到屏幕的y=0，向上滑了后，就是一直增加的
            if (t - oldt > 10){ //向上滑动时，隐藏ToolBar
                scrollViewListener.hideToolBar();
            }
            // Exactly 10 or less does nothing: for example 100→115 hides, 115→108 does nothing,
            // and 115→100 shows.
            if (oldt - t > 10 ){
                scrollViewListener.showToolBar();
            }
        }
    }

    @Override
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        // Both maximum over-scroll distances are replaced by 0, so scrolling stops at the content
        // edges whatever the caller passes.
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, 0, 0, isTouchEvent);
    }

    /**
     * 设置监听
     */
    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }
}
