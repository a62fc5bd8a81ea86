/*
 * Shows an app-update prompt with confirm, cancel and an underlined ignore-version link. The
 * dialog cannot be cancelled by back or an outside tap. Every view is found in the constructor, so
 * the text and visibility setters work as soon as the object exists. Each click closes the dialog
 * and then calls one method of the listener. The listener therefore has to be set before the
 * dialog is shown.
 */
package com.welrevel.znzi.widget;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrevel.znzi.R;

public class UpdateAlertDialog extends BaseDialog {

    private LinearLayout ll_dialog_title;

    private TextView txv_dialog_title, txv_content, ignoreTitle;
    private TextView ok;
    private TextView cancel;
    private MakeSureClickListener inputClickListener;

    public UpdateAlertDialog(Context context) {
        super(context);
        setContentView(R.layout.widget_dialog_update);
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        ll_dialog_title = findViewById(R.id.ll_dialog_title);
        txv_dialog_title = findViewById(R.id.txv_dialog_title);
        ok = findViewById(R.id.ok);
        cancel = findViewById(R.id.cancel);
        txv_content = findViewById(R.id.txv_content);
        ignoreTitle = findViewById(R.id.ignoreTitle);

        //下划线
        ignoreTitle.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
                // Closing happens before the callback, so the callback can open another dialog or
                // screen without this one on top.
                inputClickListener.SureClick();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
                inputClickListener.CancelClick();
            }
        });
        ignoreTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
                inputClickListener.IngnoreVer();
            }
        });
    }

    public void setMakeSureClickListener(MakeSureClickListener inputClickListener) {
        this.inputClickListener = inputClickListener;
    }

    public interface MakeSureClickListener {
        void SureClick();

        void CancelClick();

        void IngnoreVer();
    }

    /**
     * Sets the title text view directly and leaves the title row's visibility as it is.
     */
    public void setTitle(String title) {
        txv_dialog_title.setText(title);
    }

    public void setContent(String content) {
        txv_content.setText(content);
    }

    public void setCancel(String title) {
        cancel.setText(title);
    }

    public void setOk(String title) {
        ok.setText(title);
    }

    /**
     * Hides the whole title row, including the title text, not just the text.
     */
    public void setTitleHide() {
        ll_dialog_title.setVisibility(View.GONE);
    }

    /**
     * Removes the ignore-version link for cases where skipping the update is not offered.
     */
    public void setIngnoreVerHide() {
        ignoreTitle.setVisibility(View.GONE);
    }

}
