/*
 * A button that toggles between a folded and an expanded state, swapping its left drawable and its
 * text on each accepted click and reporting the new state to an optional listener. It starts
 * folded, and restoreInitialStatus returns it to folded without notifying the listener.
 */
package com.welrevel.znzi.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.Button;

import com.welrevel.znzi.R;
import com.welrevel.znzi.utils.AntiDoubleUtils;

/**
 * 展开折叠的按钮
 */

@SuppressLint("AppCompatCustomView")
public class ExpandFoldedButton extends Button {
    private static final String TAG = "ExpandFoldedButton";
    private Drawable expandDrawable = null;
    private Drawable foldedDrawable = null;

    private Context context;

    /**
     * Gets the new state only after user clicks.
     */
    private OnChangeListener listener;

    private boolean isExpand = false;

    public ExpandFoldedButton(Context context) {
        this(context, null);
    }

    public ExpandFoldedButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandFoldedButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public void setChangeListener(@NonNull OnChangeListener listener) {
        this.listener = listener;
    }

    private void init(Context context, AttributeSet set) {
        this.context = context;
        TypedArray a = context.obtainStyledAttributes(set, R.styleable.ExpandFoldedButton);
        // These are indexes 0 and 1 of the styleable array; a missing attribute yields null and
        // falls back to the default drawables below.
        expandDrawable = a.getDrawable(0);
        foldedDrawable = a.getDrawable(1);
        a.recycle();
        if (expandDrawable == null) {
            expandDrawable = ContextCompat.getDrawable(context, R.drawable.button_expend);
        }
        if (foldedDrawable == null) {
            foldedDrawable = ContextCompat.getDrawable(context, R.drawable.button_folded);
        }
        // Starts with the folded drawable to match isExpand being false; the text stays as set in
        // the layout until the first toggle.
        setCompoundDrawablesWithIntrinsicBounds(foldedDrawable, null, null, null);
        setCompoundDrawablePadding(context.getResources().getDimensionPixelSize(R.dimen.size5));

        //禁用按钮默认字母大写
        setAllCaps(false);
        setListener();
    }

    private void setListener() {
        setOnClickListener(v -> {
            // Clicks that the helper reports as invalid are dropped before any state change.
            if (AntiDoubleUtils.isInvalidClick(v)) {
                return;
            }
            changeButtonStatus(true);
        });
    }

    /**
     * 改变按钮状态
     */
    private void changeButtonStatus(boolean needListener) {
        // Each call flips the state. The folded state shows the text resource named for expanding,
        // and the expanded state shows the one named for folding. Passing false for needListener
        // changes the look without a callback.
        if (isExpand) {
            isExpand = false;
            setCompoundDrawablesWithIntrinsicBounds(foldedDrawable, null, null, null);
            setText(context.getString(R.string.expand_text));
            if (needListener && listener != null) {
                listener.onChange(false);
            }
        } else {
            isExpand = true;
            setCompoundDrawablesWithIntrinsicBounds(expandDrawable, null, null, null);
            setText(context.getString(R.string.folded_text));
            if (needListener && listener != null) {
                listener.onChange(true);
            }
        }
    }

    public void restoreInitialStatus() {
        // Does nothing when the button is already folded.
        if (isExpand) {
            changeButtonStatus(false);
        }
    }

    public interface OnChangeListener {
        public void onChange(boolean isExpand);
    }
}
