/*
 * Shows the result of a WeChat SDK pay request. handleIntent in onCreate and onNewIntent delivers
 * the response to onResp, which switches between the success and failure panels and posts a status
 * code to the handler. The handler then sets payStatusCode and queries the order on success, or
 * writes a retry or cancel hint on failure. payStatusCode decides whether the back actions reopen
 * HomeActivity or just finish.
 */
package com.welrevel.znzi.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.welrevel.znzi.GlobalApp;
import com.welrevel.znzi.R;
import com.welrevel.znzi.base.BaseActivity;
import com.welrevel.znzi.base.BaseUrl;
import com.welrevel.znzi.base.MyGsonResponseHandler;
import com.welrevel.znzi.business.Home.New.HomeActivity;
import com.welrevel.znzi.business.pay.bean.OrderBean;

import java.util.HashMap;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.centerText)
    TextView centerText;
    @BindView(R.id.centerImg)
    ImageView centerImg;
    @BindView(R.id.rightText)
    TextView rightText;
    @BindView(R.id.rightImg)
    ImageView rightImg;
    @BindView(R.id.ivCommentSend)
    ImageView ivCommentSend;
    @BindView(R.id.ivCommentEdit)
    ImageView ivCommentEdit;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.img_failed)
    ImageView imgFailed;
    @BindView(R.id.tv_failed)
    TextView tvFailed;
    @BindView(R.id.tvError)
    TextView tvError;
    @BindView(R.id.rly_failed)
    RelativeLayout rlyFailed;
    @BindView(R.id.img_succ)
    ImageView imgSucc;
    @BindView(R.id.tv_succ)
    TextView tvSucc;
    @BindView(R.id.rly_succ)
    RelativeLayout rlySucc;
    private IWXAPI api;
    /**
     * Set to 1 only in the handler's case 0, so it changes after onResp returns, not inside it.
     */
    private int payStatusCode = 0;
    /**
     * Created on the main thread when the activity is built. what 0 means success, 2 means cancel,
     * and 1 means any other error; returning false lets the default handleMessage run too.
     */
    Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    payStatusCode = 1;
                    queryOrder();
                    break;
                case 1:
                    tvError.setText(R.string.pay_back_retry_hint);
                    break;
                case 2:
                    tvError.setText(R.string.pay_user_cancel_hint);
                    break;

                default:
                    break;
            }
            return false;
        }
    });

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_result);
        ButterKnife.bind(this);
        // Stored in a field because onNewIntent reuses it for later intents.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // Comes after ButterKnife.bind because onResp writes to the bound panels.
        api.handleIntent(getIntent(), this);
        setInit();
        centerText.setText(R.string.pay_result_text);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the newest intent, and handing it to the same api lets
        // a second result update this screen.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(toolbar).init();
    }

    @OnClick({R.id.back})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                if (payStatusCode == 1) {
                    Intent intent = new Intent(WXPayEntryActivity.this, HomeActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    this.finish();
                } else {
                    this.finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        //do nothing

    }


    @Override
    public void onResp(BaseResp baseResp) {
        // Only pay responses are handled; any other type leaves the screen unchanged and sends no
        // message.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            Message message = new Message();
            // 0 shows success and sends what 0, and -2 sends what 2; -1 and every other code share
            // the default branch and send what 1. Example: errCode -3 shows the failure panel,
            // then the retry hint once the message is handled.
            switch (baseResp.errCode) {
                case 0:
                    message.what = 0;
                    rlySucc.setVisibility(View.VISIBLE);
                    rlyFailed.setVisibility(View.GONE);
                    break;
                case -1:
                default:
                    rlySucc.setVisibility(View.GONE);
                    rlyFailed.setVisibility(View.VISIBLE);
                    message.what = 1;
                    break;
                case -2:
                    rlySucc.setVisibility(View.GONE);
                    rlyFailed.setVisibility(View.VISIBLE);
                    message.what = 2;
                    break;
            }

            // Queuing the message delays the payStatusCode change, the order query and the hint
            // text until after onResp returns.
            handler.sendMessage(message);
        }
    }

    /**
     * Reads the order number held in GlobalApp rather than one passed in the intent.
     */
    private void queryOrder() {
        HashMap<String, String> params = new HashMap<>();
        params.put("orderNum", GlobalApp.getInstance().getOrderNum());
        MyOkHttp.get().getJson(BaseUrl.weChatOrderQuery, params, "", new MyGsonResponseHandler<OrderBean>() {
            @Override
            public void onSuccess(int statusCode, OrderBean response) {

            }

            @Override
            public void onFailure(int statusCode, String error_msg) {

            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (payStatusCode == 1) {
                Intent intent = new Intent(WXPayEntryActivity.this, HomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                this.finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
