/*
 * Bottom sheet with a cancel and an exit option; both close the sheet, and exit also notifies an
 * optional listener.
 */
package com.welrevel.znzi.business.Behavior.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.view.View;
import android.widget.TextView;

import com.welrevel.znzi.R;

/**
 * 描述：底部弹出的切换计划弹框
 */
public class PlanSwitchDialog extends BottomSheetDialog {

    private TextView tvCancel;
    private TextView tvExit;

    private OnChooseItemListener onChooseItemListener;

    public PlanSwitchDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The views are looked up right after the layout is set, so the two ids must exist in it
        // or the listener setup fails.
        setContentView(R.layout.dialog_plan_switch);
        tvCancel = findViewById(R.id.cancel);
        tvExit = findViewById(R.id.tvPlanExit);

        tvCancel.setOnClickListener((View v) -> {
            dismiss();
        });

        tvExit.setOnClickListener((View v) -> {
            // The sheet is dismissed before the callback runs, so the listener acts after the
            // sheet has closed.
            dismiss();
            if(onChooseItemListener != null){
                onChooseItemListener.onExitPlan();
            }
        });
        super.onCreate(savedInstanceState);
    }
    /**
     * Read at click time, so it may be set before or after the sheet is shown; with none set, exit
     * only closes the sheet.
     */
    public void setOnChooseItemListener(OnChooseItemListener onChooseItemListener){
        this.onChooseItemListener = onChooseItemListener;
    }
    public interface OnChooseItemListener{
        void onExitPlan();
    }
}
