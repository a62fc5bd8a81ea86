/*
 * Button that reports itself as focused at all times by overriding isFocused; the three
 * constructors only forward to Button.
 */
package com.welrevel.znzi.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

@SuppressLint("AppCompatCustomView")
public class ScrollButton extends Button {
    public ScrollButton(Context context) {
        super(context);

    }

    public ScrollButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Any isFocused check on this view, whether by the framework or by callers, sees true whatever
     * the real focus state.
     */
    @Override
    public boolean isFocused() {

        return true;
    }


}
