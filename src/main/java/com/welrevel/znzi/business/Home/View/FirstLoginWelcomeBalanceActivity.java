/*
 * Welcome screen with panels to bind or buy a device, or to go to the home screen. Binding opens
 * BindDeviceActivity, and Cancel opens HomeActivity. Buying sends a WeChat request to launch a
 * mini program at a goods-detail page. Every click first passes the AntiDoubleUtils check.
 */
package com.welrevel.znzi.business.Home.View;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.welrevel.znzi.R;
import com.welrevel.znzi.base.BaseActivity;
import com.welrevel.znzi.business.Home.New.HomeActivity;
import com.welrevel.znzi.business.Mine.view.binddevice.BindDeviceActivity;
import com.welrevel.znzi.utils.AntiDoubleUtils;

/**
 * @desc 欢迎页面
 *        此布局代表有购买设备和绑定设备的面板
 */

public class FirstLoginWelcomeBalanceActivity  extends BaseActivity {
    @BindView(R.id.btn_bind_device)
    Button btnBindDevice;
    @BindView(R.id.btn_buy_device)
    Button btnBuyDevice;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    private Unbinder unbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_login_balance_welcome);
        unbinder = ButterKnife.bind(this);
        setInit();
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @OnClick({R.id.btn_bind_device, R.id.btn_buy_device, R.id.btn_cancel})
    public void OnClick(View view){
        // Clicks that AntiDoubleUtils flags as repeats return before any screen or request is
        // started.
        if (AntiDoubleUtils.isInvalidClick(view)){
            return;
        }
        switch (view.getId()){
            //绑定设备
            case R.id.btn_bind_device:
                startActivity(new Intent(this, BindDeviceActivity.class));
                break;
            //购买设备
            case R.id.btn_buy_device:
                // The API object is built on each click from the activity context and the WeChat
                // app id string. sendReq hands the launch request to the WeChat client.
                IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
                // The page path carries the goods id as a query parameter. If the path is left
                // empty, the mini program opens its home page.
                req.path = "pages/goodsdetail/goodsdetail?id=19105";      //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                api.sendReq(req);
                break;
            //取消按钮
            case R.id.btn_cancel:
                //取消至首页
                startActivity(new Intent(this,HomeActivity.class));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the three bound buttons. The binding throws if unbind is called again.
        unbinder.unbind();
    }
}
