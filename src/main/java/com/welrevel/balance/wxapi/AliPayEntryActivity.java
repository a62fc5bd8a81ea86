/*
 * Shows the outcome of an Alipay payment, taking the status, memo and order number from the
 * launching intent's extras. onCreate binds the views and then calls onResp. onResp picks the
 * success panel or the failure panel with a message that matches the status code, and records
 * success in payStatusCode. It then posts a message, and the handler runs queryOrder to ask the
 * backend about the order. Both the toolbar back button and the hardware back key read
 * payStatusCode to decide whether to return to HomeActivity with the back stack cleared.
 */
package com.welrevel.balance.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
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

    /**
     * Starts at 0 and is set to 1 only when onResp sees status "9000". Both back paths read it to
     * choose between jumping to HomeActivity and simply closing.
     */
    private int payStatusCode = 0;

    private String result;
    private String resultStatus;
    private String memo;
    //微信支付
    private IWXAPI api;
    private String orderNum;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_result);
        // Must run before setInit, setText and onResp, because all of them touch the bound view
        // fields; called earlier, those fields would still be null.
        ButterKnife.bind(this);
        setInit();
        centerText.setText("支付结果");
        this.result = getIntent().getStringExtra("result");
        this.memo = getIntent().getStringExtra("memo");
        // If the extra is missing this is null. TextUtils.equals then matches no code, so a
        // missing status ends in the "其它错误" branch.
        this.resultStatus = getIntent().getStringExtra("resultStatus");
        orderNum = getIntent().getStringExtra("orderNum");
        onResp();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(toolbar).init();
    }
    @OnClick({R.id.back})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                // Only a successful payment routes to HomeActivity with FLAG_ACTIVITY_CLEAR_TOP,
                // which drops the activities stacked above an existing HomeActivity. Any other
                // result just closes this screen.
                if(payStatusCode==1) {
                    Intent mi = new Intent(AliPayEntryActivity.this, HomeActivity.class);
                    mi.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(mi);
                    finish();
                }else
                    finish();
                break;
            default:
                break;
        }
    }
    /**
     * Created during construction on the main thread, so the callback runs on the main looper.
     * Returning false also lets Handler's default handleMessage run.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            queryOrder();
            return false;
        }
    });

    public void onResp() {
        // Carries no what or obj. The callback ignores its contents and uses it only as a trigger
        // for queryOrder.
        Message msg = new Message();
        if ("9000".equals(resultStatus)) {
            payStatusCode = 1;
            rlySucc.setVisibility(View.VISIBLE);
            rlyFailed.setVisibility(View.GONE);
            successTv.setText(memo);
        } else {
            // 判断resultStatus 为非“9000”则代表可能支付失败
            // “8000”代表正在处理中，支付结果未知
            if (TextUtils.equals(resultStatus, "8000")) {
                rlySucc.setVisibility(View.GONE);
                rlyFailed.setVisibility(View.VISIBLE);
                tvError.setText("正在处理中，支付结果未知");
            } else if (TextUtils.equals(resultStatus, "4000")) {
                // "4000"代表订单支付失败
                rlySucc.setVisibility(View.GONE);
                rlyFailed.setVisibility(View.VISIBLE);
                tvError.setText("订单支付失败");
            } else if (TextUtils.equals(resultStatus, "5000")) {
                // "5000"代表重复请求
                rlySucc.setVisibility(View.GONE);
                rlyFailed.setVisibility(View.VISIBLE);
                tvError.setText("重复请求");
            } else if (TextUtils.equals(resultStatus, "6001")) {
                // "6001"代表用户中途取消
                rlySucc.setVisibility(View.GONE);
                rlyFailed.setVisibility(View.VISIBLE);
                tvError.setText("用户中途取消");
            } else if (TextUtils.equals(resultStatus, "6002")) {
                // "6002"代表网络连接出错
                rlySucc.setVisibility(View.GONE);
                rlyFailed.setVisibility(View.VISIBLE);
                tvError.setText("网络连接出错");
            } else if (TextUtils.equals(resultStatus, "6004")) {
                // "6004"代表支付结果未知
                rlySucc.setVisibility(View.GONE);
                rlyFailed.setVisibility(View.VISIBLE);
                tvError.setText("支付结果未知");
            } else {
                rlySucc.setVisibility(View.GONE);
                rlyFailed.setVisibility(View.VISIBLE);
                tvError.setText("其它错误");
            }
        }
        // Posted for every status, not only success. Because it is queued, queryOrder runs after
        // onCreate returns rather than inside it.
        handler.sendMessage(msg);
    }

    private void queryOrder() {
        HashMap<String, String> queryParams = new HashMap<>();
        // Sent as null if the launching intent had no "orderNum" extra.
        queryParams.put("orderNum", orderNum);
        // Identity comes from the GlobalApp singleton, not from the intent.
        queryParams.put("userId", GlobalApp.getInstance().getUserid());
        queryParams.put("deviceId", GlobalApp.getInstance().getDeviceId_2());

        MyOkHttp.get().getJson(BaseUrl.alipayOrderQuery, queryParams, "", new MyGsonResponseHandler<OrderBean>() {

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
            // On success the key opens HomeActivity and finishes before falling through to super.
            // For any other result, super's default back-key handling closes the screen.
            if(payStatusCode==1) {
                Intent mi = new Intent(AliPayEntryActivity.this, HomeActivity.class);
                mi.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(mi);
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

}
