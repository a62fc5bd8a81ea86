/*
 * Shows a download progress bar in a dialog that cannot be closed by back or an outside tap and
 * has no buttons of its own. Callers set a maximum, push progress values as work advances, and
 * close the dialog themselves.
 */
package com.welrevel.znzi.widget;

import android.content.Context;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.welrevel.znzi.R;

public class UpdateProgressDialog extends BaseDialog {

    private LinearLayout llDialogTitle;
    private TextView txvDialogTitle;
    private ProgressBar progressBar;
    private MakeSureClickListener inputClickListener;

    public UpdateProgressDialog(Context context) {
        super(context);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.widget_dialog_update_progress);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        initView();
    }

    public void setMakeSureClickListener(MakeSureClickListener inputClickListener) {
        this.inputClickListener = inputClickListener;
    }

    public interface MakeSureClickListener {
        void SureClick();

        void CancelClick();
    }

    private void initView() {

        llDialogTitle = findViewById(R.id.ll_dialog_title);
        txvDialogTitle = findViewById(R.id.txv_dialog_title);
        progressBar = findViewById(R.id.progressBar);
    }

    /**
     * Call this before setProgress so values are measured against the right total. For example,
     * max 2048 and progress 512 fill a quarter of the bar. Without it, ProgressBar's default
     * maximum is 100.
     */
    public void setMax(int max) {
        progressBar.setMax(max);
    }

    /**
     * ProgressBar clamps the value into the range from 0 to the current maximum.
     */
    public void setProgress(int progress) {
        progressBar.setProgress(progress);
    }
}
