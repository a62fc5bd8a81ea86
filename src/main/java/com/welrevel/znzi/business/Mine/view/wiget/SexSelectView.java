/*
 * A two-entry sex picker on one wheel, with the localized woman string at index 0 and the man
 * string at index 1. The constructor inflates and fills the wheel, preselects index 1, then
 * attaches a listener. When scrolling ends, that listener reports the selected text through the
 * finish listener, which must already be set.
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

public class SexSelectView extends LinearLayout{
    private WheelView sex;

    public SexSelectView(Context context) {
        this(context, null);
    }

    public SexSelectView(Context context, @Nullable AttributeSet attrs) {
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
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_sex_picker,this);
        sex = view.findViewById(R.id.wv_sex);
    }

    private void initDate(){
        sex.setData(getSexList());
        sex.setDefault(1);
    }

    private void initListener(){
        sex.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                // Reports the label text from getSex rather than the index, so callers receive a
                // localized string while setDefaultSex takes a numeric one.
                onFinishListener.finish(getSex());

            }

            @Override
            public void selecting(int id, String text) {

            }
        });
    }

    /**
     * Expects an index string, "0" for woman or "1" for man. Non-numeric input makes parseInt
     * throw NumberFormatException.
     */
    public void setDefaultSex(String sex){
        this.sex.setDefault(Integer.parseInt(sex));
    }

    private ArrayList<String> getSexList(){
        ArrayList<String> data = new ArrayList<>();
        data.add(getContext().getString(R.string.sex_woman));
        data.add(getContext().getString(R.string.sex_man));
        return data;
    }

    public String getSex() {
        return sex.getSelectedText();
    }

    public interface OnFinishListener{
        void finish(String sex);
    }

    private OnFinishListener onFinishListener;

    public OnFinishListener getOnFinishListener() {
        return onFinishListener;
    }

    public void setOnFinishListener(OnFinishListener onFinishListener) {
        this.onFinishListener = onFinishListener;
    }
}
