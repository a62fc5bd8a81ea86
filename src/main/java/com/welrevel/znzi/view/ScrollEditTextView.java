/*
 * EditText that, while its content can scroll vertically, stops its parent from intercepting
 * touches, so a drag scrolls the text instead of an enclosing scroll container. The parent regains
 * interception when the finger lifts.
 */
package com.welrevel.znzi.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * 增加可以滚动的EditTextView，用来解决和ScrollView的冲突
 */

@SuppressLint("AppCompatCustomView")
public class ScrollEditTextView extends EditText {


    public ScrollEditTextView(Context context) {
        super(context);
    }

    public ScrollEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollEditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When the content fits and has no scroll range in either direction, nothing is requested
        // and the parent keeps its normal interception.
        if (canScrollVertically(1) || canScrollVertically(-1)) {
            // 控件可以垂直滑动,请求父级View不要拦截事件
            getParent().requestDisallowInterceptTouchEvent(true);
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // 手指抬起后,允许父级View拦截事件
                getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        return super.onTouchEvent(event);
    }
}
