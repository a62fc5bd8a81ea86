package com.welrevel.znzi.view.picker;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.welrevel.znzi.R;
import com.welrevel.znzi.business.Mine.view.wiget.WheelView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Weight picker with two wheels: whole kilograms from 30 to 200, labelled with
 * user_info_edit_weight_format (e.g. "70kg"), and grams in steps of 100 labelled "0g" to "900g".
 * The confirmed value is the list of the two selected labels.
 */
public class TizhongPicker extends BasePicker<List> {
    private static final int MIN = 30;
    private static final int MAX = 200;
    private final WheelView mKilo;
    private final WheelView mGram;

    /**
     * weight is the current weight label, e.g. "70.5kg"; its leading number picks the start
     * (70 kg and 500 g), and a label without a number starts at 60 kg.
     */
    public TizhongPicker(Context context, String weight) {
        super(context);
        ArrayList<String> kilos = new ArrayList<>();
        String format = context.getString(R.string.user_info_edit_weight_format);
        for (int i = MIN; i <= MAX; i++) {
            kilos.add(String.format(format, i));
        }
        ArrayList<String> grams = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            grams.add(i * 100 + "g");
        }
        mKilo = new WheelView(context);
        mKilo.setData(kilos);
        mGram = new WheelView(context);
        mGram.setData(grams);

        Matcher matcher = Pattern.compile("\\d+(\\.\\d+)?").matcher(weight);
        // Weight in tenths of a kilogram, i.e. in steps of 100 g.
        long tenths = matcher.find() ? Math.round(Double.parseDouble(matcher.group()) * 10) : 600;
        mKilo.setDefault((int) (tenths / 10) - MIN);
        mGram.setDefault((int) (tenths % 10));
    }

    @Override
    protected View createContentView() {
        LinearLayout layout = new LinearLayout(getContext());
        layout.addView(mKilo, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        layout.addView(mGram, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return layout;
    }

    @Override
    protected List getValue() {
        return Arrays.asList(mKilo.getSelectedText(), mGram.getSelectedText());
    }
}
