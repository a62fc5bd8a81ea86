/*
 * Shows an upload progress dialog with a title, a bar and a percentage label, and it cannot be
 * cancelled by back or an outside tap. The caller passes progress as a percentage, and the label
 * switches to a finishing hint when it reaches 100. setTitle can change the heading while the
 * upload runs.
 */
package com.welrevel.znzi.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.welrevel.znzi.R;

public class UploadProgressBarDialog extends BaseDialog {

    /**
     * Keeps the latest title, set from the constructor or setTitle.
     */
    private String title;
    private TextView txvDialogTitle;
    private ProgressBar progressBar;
    private TextView tvProgressNum;

    public UploadProgressBarDialog(Context context, String title) {
        super(context);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.layout_upload_progress_dialog);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        this.title = title;
        initView();
    }

    private void initView() {
        txvDialogTitle = findViewById(R.id.txv_dialog_title);
        progressBar = findViewById(R.id.progressBar);
        tvProgressNum = findViewById(R.id.tv_progress_num);

        // The title is first written here. A later setTitle updates both the field and the text on
        // screen.
        txvDialogTitle.setText(title);
    }

    /**
     * The label prints the raw progress value as a percentage, so a maximum other than 100 makes
     * the bar and the label disagree.
     */
    public void setMax(int max) {
        progressBar.setMax(max);
    }

    public void setTitle(String title) {
        this.title = title;
        txvDialogTitle.setText(title);
    }

    @SuppressLint("SetTextI18n")
    public void setProgress(int progress) {
        progressBar.setProgress(progress);
        // For example, progress 40 shows "40%".
        tvProgressNum.setText(progress + "%");
        // The hint appears only at exactly 100, replacing the percentage that was just written.
        // Any other value, including one above 100, keeps the number.
        if (progress == 100) {
            tvProgressNum.setText(R.string.finishing_hint);
        }
    }
}
