/*
 * A height picker built from two wheels inflated from one layout: a numeric wheel of centimetre
 * values from 130 to 300, and a single-entry unit wheel holding a localized unit label. The
 * constructor fills both wheels and attaches their listeners before any public setter can run.
 * When the user stops scrolling the numeric wheel, its selected text goes straight to the
 * registered finish listener. The unit wheel's callbacks do nothing.
 */
package com.welrevel.znzi.business.Mine.view.wiget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.welrevel.znzi.R;

import java.util.ArrayList;

public class HightSelectView extends LinearLayout{
    private WheelView mWvData;
    private WheelView mWvUnit;

    public HightSelectView(Context context) {
        this(context,null);
    }

    public HightSelectView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
        initDate();
        initListener();

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

    }

    private void initView(){
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_hight_picker,this);
        mWvData = view.findViewById(R.id.wv_data);
        mWvUnit = view.findViewById(R.id.wv_unit);
    }

    private void initDate(){
        mWvData.setData(getData());
        // The wheel is positioned by index, so subtracting the first value 130 gives index 40,
        // which selects "170".
        mWvData.setDefault(170 - 130);

        mWvUnit.setData(getUnit());
        mWvUnit.setDefault(0);
    }

    private void initListener(){
        mWvData.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {

                // There is no null check here, so a finish listener must be set before the user
                // can scroll this wheel.
                onFinishListener.finish(text);
            }

            @Override
            public void selecting(int id, String text) {

            }
        });

        mWvUnit.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {


            }

            @Override
            public void selecting(int id, String text) {

            }
        });
    }

    /**
     * Expects an integer string: "182" selects index 52. A decimal or non-numeric string makes
     * parseInt throw NumberFormatException.
     */
    public void setDefault(String hight){
        Integer integer = Integer.parseInt(hight);
        mWvData.setDefault(integer - 130);
    }

    private ArrayList<String> getData(){
        ArrayList<String> data = new ArrayList<>();
        int max = 300;
        int min = 130;
        // The inclusive bounds give 171 entries, "130" through "300", each at index value minus
        // 130.
        for (int i=min;i<=max;i++){
            data.add(String.valueOf(i));
        }

        return data;
    }

    private ArrayList<String> getUnit(){
        ArrayList<String> unit = new ArrayList<>();
        int max = 1;
        for (int i=1;i<=max;i++){
            unit.add(getContext().getString(R.string.cm_text_unit));
        }

        return unit;
    }

    public interface OnFinishListener{
        void finish(String hight);
    }

    private OnFinishListener onFinishListener;

    public OnFinishListener getOnFinishListener() {
        return onFinishListener;
    }

    public void setOnFinishListener(OnFinishListener onFinishListener) {
        this.onFinishListener = onFinishListener;
    }
}
