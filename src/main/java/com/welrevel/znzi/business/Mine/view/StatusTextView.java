package com.welrevel.znzi.business.Mine.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * Text label used for the date rows of the week order lists. It behaves as a plain TextView; the
 * layout gives it its look.
 */
public class StatusTextView extends AppCompatTextView {

    public StatusTextView(Context context) {
        super(context);
    }

    public StatusTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StatusTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
