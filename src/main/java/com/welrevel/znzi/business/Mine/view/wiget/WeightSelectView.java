/*
 * A weight picker that reuses the height picker layout, filling its numeric wheel with whole
 * values from 30 to 200 and its unit wheel with a single "kg" entry. Construction inflates, fills
 * and wires the wheels in that order. Ending a scroll on the numeric wheel passes its text to the
 * finish listener, which must already be set. The unit wheel's callbacks do nothing.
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

public class WeightSelectView extends LinearLayout{
    private WheelView mWvData;
    private WheelView mWvUnit;

    public WeightSelectView(Context context) {
        this(context,null);
    }

    public WeightSelectView(Context context, @Nullable AttributeSet attrs) {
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

    public void setDefault(String weight){
       float weightFloat = Float.parseFloat(weight);
        // The cast truncates before the first value is subtracted, so "65.8" becomes 65 and
        // selects index 35, the entry "65".
        mWvData.setDefault((int)weightFloat - 30);
    }

    private void initDate(){
        mWvData.setData(getData());
        // Index 170 is the last of the 171 entries, so the wheel starts on "200".
        mWvData.setDefault(170);

        mWvUnit.setData(getUnit());
        mWvUnit.setDefault(0);
    }

    private void initListener(){
        mWvData.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {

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

    private ArrayList<String> getData(){
        ArrayList<String> data = new ArrayList<>();
        int max = 200;
        int min = 30;
        // The inclusive bounds give 171 entries, "30" through "200", each at index value minus 30.
        for (int i=min;i<=max;i++){
            data.add(String.valueOf(i));
        }

        return data;
    }

    private ArrayList<String> getUnit(){
        ArrayList<String> unit = new ArrayList<>();
        int max = 1;
        for (int i=1;i<=max;i++){
            unit.add("kg");
        }

        return unit;
    }

    public interface OnFinishListener{
        void finish(String weight);
    }

    private OnFinishListener onFinishListener;

    public OnFinishListener getOnFinishListener() {
        return onFinishListener;
    }

    public void setOnFinishListener(OnFinishListener onFinishListener) {
        this.onFinishListener = onFinishListener;
    }
}
