/*
 * A single-button notice dialog with a title and a message; it closes only through its OK button,
 * since back press and outside taps are disabled. OK closes the dialog and then calls SureClick on
 * the listener, if one is set.
 */
package com.welrevel.znzi.widget;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrevel.znzi.R;

/**
 * 单按钮提示对话框
 */
public class HintDialog extends BaseDialog {

    private TextView txv_dialog_title, txv_content, ok;
    private LinearLayout ll_dialog_title;

    public HintDialog(Context context) {
        super(context);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.widget_dialog_one_btn);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        ll_dialog_title = findViewById(R.id.ll_dialog_title);
        txv_dialog_title = findViewById(R.id.txv_dialog_title);
        ok = findViewById(R.id.ok);
        txv_content = findViewById(R.id.txv_content);

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel first, then notify; with no listener, the click only closes the dialog.
                cancel();
                if (inputClickListener!=null){
                    inputClickListener.SureClick();
                }
            }
        });
    }

    public void setMakeSureClickListener(MakeSureClickListener inputClickListener) {
        this.inputClickListener = inputClickListener;
    }

    /**
     * Plain text here, unlike the HTML titles of CommonAlertDialog and DeviceInputAlertDialog.
     */
    public void setTitle(String title) {//设置标题
        txv_dialog_title.setText(title);
    }

    public void setContent(String content) {//设置短内容
        txv_content.setText(content);
    }

    public void setOk(String okContent) {//确定按钮内容
        ok.setText(okContent);
    }

    /**
     * Hides the whole title row, not only the text.
     */
    public void setTitleHide() {//隐藏标题
        ll_dialog_title.setVisibility(View.GONE);
    }

    private MakeSureClickListener inputClickListener;

    public interface MakeSureClickListener {
        void SureClick();
    }


}
