/*
 * Selectable gender tile that inflates an avatar and a hint text and shows a male or female
 * variant, chosen once from the isMan attribute during init. setSelected repaints through setUI.
 * setUI shows the highlighted drawable with blue text when selected, and the plain drawable with
 * grey text otherwise.
 */
package com.welrevel.znzi.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welrevel.znzi.R;

public class SexView extends RelativeLayout {
    private CircleImageView circleImageView;
    private TextView tvHint;
    private boolean isMan;

    /**
     * Calls init without attributes, so isMan keeps its default of false.
     */
    public SexView(Context context) {
        super(context);
        init(context, null);
    }

    public SexView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SexView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }


    private void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SexView);
        // Index 0 is the first attribute of the SexView styleable; the field's default of false is
        // the fallback when that attribute is absent or attrs is null.
        isMan = typedArray.getBoolean(0, isMan);
        typedArray.recycle();

        // Attaching to this must come before the findViewById calls and before setUI, because
        // setUI dereferences both views.
        LayoutInflater.from(context).inflate(R.layout.view_sex_select, this, true);
        circleImageView = findViewById(R.id.ivTouxiangOfSex);
        tvHint = findViewById(R.id.tvHint);
        tvHint.setText(getResources().getString(isMan ? R.string.a_man_text : R.string.a_woman_text));

        setUI();
    }

    /**
     * Overridden so that each selection change refreshes the image and the text colour at once.
     */
    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        setUI();
    }

    private void setUI() {
        if (isSelected()) {
            circleImageView.setImageResource(isMan ? R.drawable.nan_1 : R.drawable.nv_1);
            tvHint.setTextColor(Color.parseColor("#1791ff"));
        } else {
            circleImageView.setImageResource(isMan ? R.drawable.nan : R.drawable.nv);
            tvHint.setTextColor(Color.parseColor("#b1b1b1"));
        }
    }
}
