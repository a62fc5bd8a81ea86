/*
 * Shows a case page in a web view inside a dialog that has a close button. The constructor
 * inflates the layout and wires up dismissal. setWebViewData must be called afterwards to
 * configure the web view and load the page.
 */
package com.welrevel.znzi.business.Interpret.New.view;

import android.arch.lifecycle.Lifecycle;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.WindowManager;
import android.widget.ImageView;

import com.welrevel.znzi.R;
import com.welrevel.znzi.widget.BaseDialog;
import com.welrevel.znzi.widget.webview.MyWebView;

/**
 * 查看案例
 */

public class InterpretShowCaseDialog extends BaseDialog {

    private MyWebView myWebView;
    private ImageView closeImg;
    private Lifecycle lifecycle;

    public InterpretShowCaseDialog(@NonNull Context context, Lifecycle lifecycle) {
        super(context);
        init(context);
        this.lifecycle = lifecycle;
    }

    public InterpretShowCaseDialog(@NonNull Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        // getWindow can return null, so it is checked first; adjust-pan shifts the window so a
        // focused field stays visible above the keyboard.
        if (getWindow() != null) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
        setContentView(R.layout.widget_dialog_interpret_case);
        // Lets a tap outside the dialog or the back key dismiss it.
        setCanceledOnTouchOutside(true);
        setCancelable(true);

        myWebView = findViewById(R.id.wv_case);
        myWebView.setBackGround(R.color.COLOR_FFFFFF);

        closeImg = findViewById(R.id.closeImg);
        // Closing only dismisses the dialog, so the same instance and its loaded page can be shown
        // again.
        closeImg.setOnClickListener(view -> dismiss());


    }

    public void setWebViewData(String url) {
        // All settings are applied before loadUrl so they take effect on the first load. The page
        // starts at 50 percent scale inside a wide viewport.
        myWebView.setInitialScale(50);
        myWebView.setJavaScriptEnabled(true);
        myWebView.setBuiltInZoomControls(true);
        //设置此属性，可任意比例缩放
        myWebView.setUseWideViewPort(true);
        //隐藏webView缩放按钮
        myWebView.setDisplayZoomControls(false);
        myWebView.setLayoutAlgorithm();
        //是否支持缩放
        myWebView.setSupportZoom(false);
        myWebView.setWebContentsDebuggingEnabled(false);

        // "&balance=2" is appended as a further query parameter, so url must already contain a "?"
        // query; for example "case?id=7" becomes "case?id=7&balance=2".
        myWebView.loadUrl(url + "&balance=2");
    }

}
