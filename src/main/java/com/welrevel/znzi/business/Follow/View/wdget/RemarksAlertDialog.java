/*
 * Shows a modal dialog with an optional title row and an editable text field, and reports the
 * result to a MakeSureClickListener. The constructor inflates widget_dialog_remarks and wires both
 * buttons. Each button hides the keyboard, cancels the dialog and then calls the listener, and the
 * ok button passes the field's current text. The setters only change displayed text or hide the
 * title row.
 */
package com.welrevel.znzi.business.Follow.View.wdget;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrevel.znzi.R;
import com.welrevel.znzi.utils.Utils;
import com.welrevel.znzi.widget.BaseDialog;

/**
 * 操作弹出框
 */
public class RemarksAlertDialog extends BaseDialog {

    private LinearLayout ll_dialog_title;
    private TextView txv_dialog_title;
    private MakeSureClickListener inputClickListener;
    private TextView ok, cancel;
    private EditText edt_content;

    public void setMakeSureClickListener(MakeSureClickListener inputClickListener) {
        this.inputClickListener = inputClickListener;
    }

    public RemarksAlertDialog(Context context) {
        super(context);
        setContentView(R.layout.widget_dialog_remarks);
        // Outside touches and the back key do not close the dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // SOFT_INPUT_ADJUST_NOTHING keeps the window from resizing or panning when the keyboard
        // opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        ll_dialog_title = (LinearLayout) findViewById(R.id.ll_dialog_title);
        txv_dialog_title = (TextView) findViewById(R.id.txv_dialog_title);
        ok = (TextView) findViewById(R.id.ok);
        cancel = (TextView) findViewById(R.id.cancel);
        edt_content = (EditText) findViewById(R.id.edt_content);

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.hideDialogSoftInput(edt_content);
                // Qualified so it calls the dialog's cancel() method; the field named cancel is a
                // TextView, not this method.
                RemarksAlertDialog.this.cancel();
                // The text is read after cancel(). A listener must have been set before either
                // button is tapped, since it is called without a null check.
                inputClickListener.SureClick(edt_content.getText().toString());
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.hideDialogSoftInput(edt_content);
                RemarksAlertDialog.this.cancel();
                inputClickListener.CancelClick();
            }
        });
    }

    public void setTitle(String title) {
        txv_dialog_title.setText(title);
    }

    public void setContent(String content) {
        edt_content.setText(content);
    }

    public void setCancel(String cancel) {
        // this. is needed because the parameter hides the TextView field of the same name.
        this.cancel.setText(cancel);
    }

    public void setOk(String ok) {
        this.ok.setText(ok);
    }

    public void setTitleHide() {
        // GONE removes the whole title row from the layout, not just its text.
        ll_dialog_title.setVisibility(View.GONE);
    }

    public interface MakeSureClickListener {
        public void CancelClick();
        public void SureClick(String content);
    }
}
