package com.welrevel.znzi.view.picker;

import android.content.Context;
import android.view.View;

import com.welrevel.znzi.R;
import com.welrevel.znzi.business.Mine.view.wiget.WheelView;

import java.util.ArrayList;

/**
 * Height picker from 130 to 300 cm. Items and the confirmed value are labels made with
 * user_info_edit_height_format, e.g. "175cm".
 */
public class ShengaoPicker extends BasePicker<String> {
    private static final int MIN = 130;
    private static final int MAX = 300;
    private final WheelView mWheel;

    /**
     * height is the current height in whole centimetres, e.g. "175"; anything else starts at 170.
     */
    public ShengaoPicker(Context context, String height) {
        super(context);
        ArrayList<String> data = new ArrayList<>();
        String format = context.getString(R.string.user_info_edit_height_format);
        for (int i = MIN; i <= MAX; i++) {
            data.add(String.format(format, i));
        }
        mWheel = new WheelView(context);
        mWheel.setData(data);
        mWheel.setDefault(height.matches("\\d+") ? Integer.parseInt(height) - MIN : 170 - MIN);
    }

    @Override
    protected View createContentView() {
        return mWheel;
    }

    @Override
    protected String getValue() {
        return mWheel.getSelectedText();
    }
}
