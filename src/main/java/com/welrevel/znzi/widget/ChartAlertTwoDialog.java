/*
 * Shows a chart page in an embedded web view inside a dialog that only its close icon can dismiss.
 * Callers pass the record time, user, device and chart type through setData and then call setWx.
 * setWx configures the web view and loads one of four chart pages chosen by type, with the ids and
 * time added as query parameters.
 */
package com.welrevel.znzi.widget;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrevel.znzi.R;
import com.welrevel.znzi.base.BaseUrl;
import com.welrevel.znzi.widget.webview.MyWebView;

public class ChartAlertTwoDialog extends BaseDialog {

    private MyWebView myWebView;
    private ImageView closeImg;
    private TextView txv_dialog_title;

    private String type;
    private String time;
    private String userId;
    private String deviceId;

    public ChartAlertTwoDialog(Context context) {
        super(context);
        // Pan the window instead of resizing it when the keyboard opens; with the two cancel flags
        // below, back press and outside taps do nothing, so closeImg is the only way to close the
        // dialog.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.widget_dialog_warnning_two_chart);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        myWebView = findViewById(R.id.chart);
        txv_dialog_title = findViewById(R.id.title);
        myWebView.setBackGround(R.color.COLOR_98E5E0);
        closeImg = findViewById(R.id.closeImg);

        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancel();
            }
        });

    }
    public void setTitle(String title){
        txv_dialog_title.setText(title);
    }

    public  void setData(String time,String userId,String deviceId,String type){
        this.time=time;
        this.userId=userId;
        this.deviceId=deviceId;
        this.type=type;
    }

    /**
     * Needs setData to have been called first, because it reads the fields that setData stores,
     * and type decides which page loads.
     */
    public void setWx(){
        setWebViewData(userId,deviceId,time);
    }

    private void setWebViewData(String userId,String deviceId,String time) {
        myWebView.setJavaScriptEnabled(true);
        myWebView.setBuiltInZoomControls(true);
        myWebView.setUseWideViewPort(true);
        myWebView.setDisplayZoomControls(false);
        myWebView.setLayoutAlgorithm();
        myWebView.setSupportZoom(true);
        // Remote debugging of the page is switched on only when the app is built debuggable.
        myWebView.setWebContentsDebuggingEnabled((getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        String url="";

        // Each type value from 0 to 3 picks one BaseUrl page; the first two branches call equals
        // on type itself, so type must be non-null here.
        if (type.equals("0")){
            url=BaseUrl.heartArray3MoveJSP;
        }else if (type.equals("1")){
            url=BaseUrl.respArray1MoveJSP;
        }else if ("2".equals(type)){
            url=BaseUrl.bodyArray1JSP;
        }else if ("3".equals(type)){
            url=BaseUrl.bodyArray2MoveJSP;
        }

        // For userId 7, deviceId D1 and time T, the request is the page URL followed by
        // ?userId=7&deviceId=D1&date=T, with the values joined exactly as given.
        myWebView.loadUrl(url+"?userId="+userId+"&deviceId="+deviceId+"&date="+time);
    }

    public interface MakeSureClickListener{
        void SureClick();
        void CancelClick();
    }
}
