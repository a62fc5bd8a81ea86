/*
 * Subclasses supply the widgets through createContentView and the result through getValue.
 * onCreate builds a white vertical root, puts the two-button bar above the content and installs it
 * as the sheet's content. getValue is read only at the moment confirm is tapped, so it must report
 * the widgets' current selection.
 */
package com.welrevel.znzi.view.picker;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrevel.znzi.R;

/**
 * Bottom sheet with a cancel / confirm bar above the content a subclass supplies. Confirm hands
 * getValue() to the listener and closes the sheet; cancel only closes it.
 */
public abstract class BasePicker<T> extends BottomSheetDialog {

    public interface OnConfirmListener<T> {
        void onConfirm(T value);
    }

    /**
     * Optional; if no listener is set, confirm still closes the sheet.
     */
    private OnConfirmListener<T> mListener;

    public BasePicker(Context context) {
        super(context);
    }

    public void setOnConfirmListener(OnConfirmListener<T> listener) {
        mListener = listener;
    }

    /** Called once, when the sheet is first shown. */
    protected abstract View createContentView();

    /** The value confirmed by the user. */
    protected abstract T getValue();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        // 15 dp converted to pixels for the current display density, used on all four sides of
        // both buttons.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, context.getResources().getDisplayMetrics());
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);

        LinearLayout bar = new LinearLayout(context);
        TextView cancel = new TextView(context);
        cancel.setText(R.string.hint_cancel);
        cancel.setPadding(padding, padding, padding, padding);
        cancel.setOnClickListener(v -> dismiss());
        TextView ok = new TextView(context);
        ok.setText(R.string.hint_sure);
        ok.setTextColor(ContextCompat.getColor(context, R.color.colorMain));
        ok.setGravity(Gravity.END);
        ok.setPadding(padding, padding, padding, padding);
        ok.setOnClickListener(v -> {
            if (mListener != null) {
                // The value is read before dismiss, while the content widgets still hold the
                // user's selection.
                mListener.onConfirm(getValue());
            }
            dismiss();
        });
        // Zero width with equal weights splits the bar into two halves; the END gravity set on ok
        // pushes its text to the right edge.
        bar.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(ok, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(bar);
        root.addView(createContentView());
        setContentView(root);
    }
}
