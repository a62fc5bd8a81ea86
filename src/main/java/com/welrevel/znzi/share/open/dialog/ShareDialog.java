package com.welrevel.znzi.share.open.dialog;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.tsy.sdk.myutil.ToastUtils;
import com.welrevel.znzi.GlobalApp;
import com.welrevel.znzi.R;
import com.welrevel.znzi.share.open.bean.Share;
import com.welrevel.znzi.share.open.factory.OpenBuilder;
import com.welrevel.znzi.widget.BaseDialog;

/**
 * 分享弹窗：shares a link to WeChat friends or Moments through OpenBuilder, and optionally offers
 * "buy expert interpretation". Built with the chained setters, then with(), then show(). While
 * WeChat opens a progress dialog shows; the caller hides it with hideProgressDialog on return.
 */
public class ShareDialog extends BaseDialog implements View.OnClickListener {

    private static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";

    private Activity activity;
    private boolean isShowExpert;
    private String title;
    private String content;
    private String reportId;
    private String deviceId;
    private String imageUrl;
    private String url;
    private String isVip;
    private Share share;
    private ProgressDialog progressDialog;
    private ShareItemClickListener itemClickListener;

    public ShareDialog(Activity activity, boolean isShowExpert) {
        super(activity, R.style.PayDialogStyle);
        this.activity = activity;
        this.isShowExpert = isShowExpert;
    }

    public ShareDialog title(String title) {
        this.title = title;
        return this;
    }

    public ShareDialog content(String content) {
        this.content = content;
        return this;
    }

    /**
     * The report and device the shared link belongs to.
     */
    public ShareDialog reportId(String reportId) {
        this.reportId = reportId;
        return this;
    }

    public ShareDialog diviceID(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    public ShareDialog imageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    public ShareDialog url(String url) {
        this.url = url;
        return this;
    }

    /**
     * A query fragment such as "&isVIP=1" appended to the link; "" or null adds nothing.
     */
    public ShareDialog isVip(String isVip) {
        this.isVip = isVip;
        return this;
    }

    /**
     * Builds the share content from the values set so far.
     */
    public ShareDialog with() {
        share = new Share();
        share.setAppName(activity.getString(R.string.app_name));
        share.setTitle(title);
        share.setContent(content);
        share.setImageUrl(imageUrl);
        share.setUrl(isVip == null ? url : url + isVip);
        share.setBitmapResID(R.mipmap.ic_launcher);
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share);
        findViewById(R.id.tv_share_wechat).setOnClickListener(this);
        findViewById(R.id.tv_share_moments).setOnClickListener(this);
        findViewById(R.id.tv_share_cancel).setOnClickListener(this);
        View buyExpert = findViewById(R.id.tv_buy_expert);
        buyExpert.setVisibility(isShowExpert ? View.VISIBLE : View.GONE);
        buyExpert.setOnClickListener(this);
    }

    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
        getWindow().setGravity(Gravity.BOTTOM);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_share_wechat:
                showProgressDialog();
                OpenBuilder.with(activity).useWechat(WECHAT_APP_ID).shareSession(share, shareCallback);
                break;
            case R.id.tv_share_moments:
                showProgressDialog();
                OpenBuilder.with(activity).useWechat(WECHAT_APP_ID).shareTimeLine(share, shareCallback);
                break;
            case R.id.tv_buy_expert:
                if (itemClickListener != null) {
                    itemClickListener.onBuyExpert();
                }
                break;
            case R.id.tv_share_cancel:
                dismiss();
                break;
            default:
                break;
        }
    }

    private OpenBuilder.Callback shareCallback = new OpenBuilder.Callback() {
        @Override
        public void onSuccess() {
        }

        @Override
        public void onFailed() {
            hideProgressDialog();
            ToastUtils.showShort(GlobalApp.getContext(), R.string.share_wechat_unavailable);
        }

        @Override
        public void onShareSuss(int flag) {
            if (itemClickListener != null) {
                itemClickListener.onShareTweet();
            }
        }
    };

    private void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = DialogHelper.getProgressDialog(activity, activity.getString(R.string.state_loading));
        }
        progressDialog.show();
    }

    public void hideProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public void setItemClickListener(ShareItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * onShareTweet: a share was handed to WeChat; onBuyExpert: the expert button was tapped.
     */
    public interface ShareItemClickListener {
        void onShareTweet();

        void onBuyExpert();
    }
}
