/*
 * Dialog that shows a chart page in a web view; a type code picks the page, and user, device and
 * date go into the query. It extends BaseDialog, inflates the same warning chart layout, blocks
 * back-press and outside-touch cancel, and closes through the close image. setData only stores
 * values, and setWx builds the address and loads it, so setData must come first.
 */
package com.welrevel.znzi.widget;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrevel.znzi.R;
import com.welrevel.znzi.base.BaseUrl;
import com.welrevel.znzi.widget.webview.MyWebView;

/**
 * 通过webview 显示图表的dialog
 */
public class ChartAlertDialog extends BaseDialog {

    public interface MakeSureClickListener {
        public void SureClick();
        public void CancelClick();
    }
    private MyWebView myWebView;
    private String userId;
    private String deviceId;
    private String time;
    private TextView txv_dialog_title;
    private ImageView closeImg;
    private String type;
    public ChartAlertDialog(Context context) {
        super(context);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.widget_dialog_warnning_chart);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        myWebView = (MyWebView) findViewById(R.id.chart);
        txv_dialog_title = (TextView) findViewById(R.id.title);
        myWebView.setBackGround(R.color.COLOR_98E5E0);
        closeImg= (ImageView) findViewById(R.id.closeImg);
        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
    }

    public void setTitle(String title) {
        txv_dialog_title.setText(title);
    }
    public void setData(String name,String user_id,String device_id,String type){
        this.time=name;
        this.userId=user_id;
        this.deviceId=device_id;
        this.type=type;
    }

    public void  setWx(){
        setWebViewData(userId,deviceId, time);
    }


    private void setWebViewData(String userId,String deviceId,String date) {
        myWebView.setJavaScriptEnabled(true);
        myWebView.setBuiltInZoomControls(true);
        myWebView.setUseWideViewPort(true);
        myWebView.setDisplayZoomControls(false);
        myWebView.setLayoutAlgorithm();
        myWebView.setSupportZoom(true);
        // Turns off debugging of the web contents before the page loads.
        myWebView.setWebContentsDebuggingEnabled(false);
        // Codes "0", "1" and "3" map to the Move variants of the chart pages, and "2" maps to
        // bodyArray1JSP. Any other code leaves the base empty, so only the query string is loaded.
        String str="";
        if(type.equals("0")){
            str= BaseUrl.heartArray3MoveJSP;
        }else if(type.equals("1")){
            str= BaseUrl.respArray1MoveJSP;
        }else if("2".equals(type)){
            str = BaseUrl.bodyArray1JSP;
        }else if("3".equals(type)){
            str = BaseUrl.bodyArray2MoveJSP;
        }
        // The date value comes from the time field, and setWx passes the same field as date. For
        // setData("d", "u", "v", "3"), the address is bodyArray2MoveJSP followed by
        // "?userId=u&deviceId=v&date=d".
        myWebView.loadUrl(str + "?userId=" + userId + "&deviceId=" + deviceId + "&date=" + time);
    }
}
