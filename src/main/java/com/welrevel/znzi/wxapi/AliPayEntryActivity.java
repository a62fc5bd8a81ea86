/*
 * Shows the result of a payment that arrives as intent extras. onCreate reads result, memo,
 * resultStatus and orderNum, then calls onResp, which shows either the success panel or the
 * failure panel with a hint chosen by resultStatus. onResp then posts a message to the handler,
 * and the handler calls queryOrder to send the order number with the user and device ids to the
 * order-query endpoint. payStatusCode becomes 1 only for status "9000", and it decides whether
 * leaving the screen reopens HomeActivity or simply finishes.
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

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.welrevel.znzi.GlobalApp;
import com.welrevel.znzi.R;
import com.welrevel.znzi.base.BaseActivity;
import com.welrevel.znzi.base.BaseUrl;
import com.welrevel.znzi.base.MyGsonResponseHandler;
import com.welrevel.znzi.business.Home.New.HomeActivity;
import com.welrevel.znzi.business.pay.bean.OrderBean;

import java.util.HashMap;

public class AliPayEntryActivity extends BaseActivity {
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
    @BindView(R.id.successTv)
    TextView successTv;
    private IWXAPI api;
    private String result;
    private String memo;
    private String resultStatus;
    private String orderNum;
    /**
     * Stays 0 until onResp sees "9000", then becomes 1. Both the back icon and the hardware back
     * key read it to choose where to go.
     */
    private int payStatusCode = 0;
    /**
     * Every message, whatever it holds, triggers one order query. Returning false lets the plain
     * Handler's own empty handleMessage run after it.
     */
    Handler handler = new Handler(message -> {
        queryOrder();
        return false;
    });

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_result);
        // Must come before the text calls below and before onResp, since all of them write to
        // bound views.
        ButterKnife.bind(this);
        setInit();
        centerText.setText(getResources().getString(R.string.pay_result_text));
        // A missing extra leaves its field null. A null resultStatus fails every equals check in
        // onResp and lands in the generic error branch.
        result = getIntent().getStringExtra("result");
        memo = getIntent().getStringExtra("memo");
        resultStatus = getIntent().getStringExtra("resultStatus");
        orderNum = getIntent().getStringExtra("orderNum");
        // Runs only after all four extras are read, because it uses resultStatus and memo, and the
        // query it triggers uses orderNum.
        onResp();
    }


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Marks the bound toolbar as the title bar for the immersion bar that the base class
        // prepares.
        mImmersionBar.titleBar(toolbar).init();
    }

    @OnClick({R.id.back})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                if (payStatusCode == 1) {
                    Intent intent = new Intent(AliPayEntryActivity.this, HomeActivity.class);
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


    /**
     * Only the exact string "9000" counts as success; it sets payStatusCode to 1 and puts memo in
     * successTv. The six other listed codes and any other value show the failure panel with their
     * own hint. Example: "6001" hides rlySucc, shows rlyFailed with ali_pay_user_cancel_hint, and
     * leaves payStatusCode at 0.
     */
    public void onResp() {
        Message msg = new Message();
        if ("9000".equals(resultStatus)) {
            payStatusCode = 1;
            rlySucc.setVisibility(View.VISIBLE);
            rlyFailed.setVisibility(View.GONE);
            successTv.setText(memo);

        } else {
            if ("8000".equals(resultStatus)) {
                rlySucc.setVisibility(View.GONE);
                rlyFailed.setVisibility(View.VISIBLE);
                tvError.setText(R.string.ali_pay_processing_hint);

            } else if ("4000".equals(resultStatus)) {
                rlySucc.setVisibility(View.GONE);
                rlyFailed.setVisibility(View.VISIBLE);
                tvError.setText(R.string.ali_pay_order_failed_hint);

            } else if ("5000".equals(resultStatus)) {
                rlySucc.setVisibility(View.GONE);
                rlyFailed.setVisibility(View.VISIBLE);
                tvError.setText(R.string.ali_pay_repeated_hint);

            } else if ("6001".equals(resultStatus)) {
                rlySucc.setVisibility(View.GONE);
                rlyFailed.setVisibility(View.VISIBLE);
                tvError.setText(R.string.ali_pay_user_cancel_hint);

            } else if ("6002".equals(resultStatus)) {
                rlySucc.setVisibility(View.GONE);
                rlyFailed.setVisibility(View.VISIBLE);
                tvError.setText(R.string.ali_pay_network_error_hint);

            } else if ("6004".equals(resultStatus)) {
                rlySucc.setVisibility(View.GONE);
                rlyFailed.setVisibility(View.VISIBLE);
                tvError.setText(R.string.ali_pay_unknown_hint);

            } else {
                rlySucc.setVisibility(View.GONE);
                rlyFailed.setVisibility(View.VISIBLE);
                tvError.setText(R.string.ali_pay_other_error_hint);

            }
        }
        // Sent in every branch, so the order is queried after failures as well as after "9000".
        // sendMessage queues the message, so queryOrder runs after onCreate returns, not inside
        // it.
        handler.sendMessage(msg);
    }

    /**
     * Builds GET parameters from orderNum plus the user id and device id held in GlobalApp, and
     * sends them with MyOkHttp.
     */
    private void queryOrder() {
        HashMap<String, String> params = new HashMap<>();
        params.put("orderNum", orderNum);
        params.put("userId", GlobalApp.getInstance().getUserid());
        params.put("deviceId", GlobalApp.getInstance().getDeviceId_2());
        MyOkHttp.get().getJson(BaseUrl.alipayOrderQuery, params, "", new MyGsonResponseHandler<OrderBean>() {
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
                Intent intent = new Intent(AliPayEntryActivity.this, HomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                this.finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
