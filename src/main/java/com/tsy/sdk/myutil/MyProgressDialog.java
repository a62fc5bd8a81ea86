/*
 * Shows a centred, transparent-background loading dialog with a message line, which closes itself
 * as soon as its window loses focus.
 */
package com.tsy.sdk.myutil;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.widget.TextView;

public class MyProgressDialog extends Dialog {

    public TextView tvMsg;

    /**
     * Uses the MyProgressDialog style and sets cancelability only after the layout has been built.
     */
    public MyProgressDialog(Context context, String text, boolean cancelable) {
        this(context, R.style.MyProgressDialog, text);
        if (cancelable) {
            setCancelable(true);
        } else {
            setCancelable(false);
        }
    }

    /**
     * setContentView must run before findViewById, or the message view would not yet exist.
     */
    public MyProgressDialog(Context context, int theme, String text) {
        super(context, theme);
        setContentView(R.layout.widget_progress_dialog);// 核心布局
        getWindow().getAttributes().gravity = Gravity.CENTER;
        // A colour of 0 has zero alpha, so the window background is fully transparent.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));// 设置背景透明度
        tvMsg = (TextView) findViewById(R.id.id_tv_loadingmsg);// 文字
        if (tvMsg != null) {// 默认文字
            tvMsg.setText(text);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Any loss of focus dismisses the dialog, for example when another window comes to the
        // front.
        if (!hasFocus)
            dismiss();
    }
}
