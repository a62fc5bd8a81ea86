/*
 * Dialog that loads one combined chart page in a web view, queried with user, device, date and
 * time zone, with no type selection. The constructor inflates the three-chart layout, blocks
 * back-press and outside-touch cancel, and wires the close image to cancel(). setData stores the
 * four values and setWx loads the page from them, so setData must be called first.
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

/**
 * 总体，心率、体动，三指标图像
 */
public class ChartAlertThreeDialog extends BaseDialog {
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
    private String timeZone;
    public ChartAlertThreeDialog(Context context) {
        super(context);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.widget_dialog_warnning_three_chart);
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
    /**
     * The first argument becomes the date query value; the time zone string is appended as given.
     */
    public void setData(String name,String user_id,String device_id,String timeZone){
        this.time=name;
        this.userId=user_id;
        this.deviceId=device_id;
        this.timeZone=timeZone;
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
        // Debugging of the web contents follows the app's debuggable flag, so it is on only when
        // that flag is set.
        myWebView.setWebContentsDebuggingEnabled((getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        // For setData("d", "u", "v", "tz"), the address is heartRestBodyMove followed by
        // "?userId=u&deviceId=v&date=d&timeZone=tz".
        myWebView.loadUrl(BaseUrl.heartRestBodyMove + "?userId=" + userId + "&deviceId=" + deviceId + "&date=" + time+"&timeZone="+timeZone);
    }
}
