/*
 * Shows the signed-in user's bound device and lets them set its Wi-Fi or unbind it. Each onResume
 * calls getUserInfo, whose success stores presonInfoBean and posts message 1 to handler. Handler
 * case 1 redraws the binding state, writes the device id into GlobalApp and calls getDeviceInfo.
 * That request stores deviceInfoBean and posts message 0, which fills in the Wi-Fi name, version
 * and update time. Unbinding goes through a confirm dialog to userDeviceBundling, which on success
 * clears the stored device id and runs getUserInfo again.
 */
package com.welrevel.znzi.business.Mine.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tsy.sdk.acache.ACache;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myutil.StringUtils;
import com.tsy.sdk.myutil.ToastUtils;
import com.welrevel.znzi.GlobalApp;
import com.welrevel.znzi.R;
import com.welrevel.znzi.base.BaseActivity;
import com.welrevel.znzi.base.BaseUrl;
import com.welrevel.znzi.base.Content;
import com.welrevel.znzi.base.MyGsonResponseHandler;
import com.welrevel.znzi.base.MyJsonResponseHandler;
import com.welrevel.znzi.business.Mine.view.binddevice.BindDeviceActivity;
import com.welrevel.znzi.business.loginAndRegister.bean.DeviceInfoBean;
import com.welrevel.znzi.business.loginAndRegister.bean.PersonInfoBean;
import com.welrevel.znzi.business.loginAndRegister.view.LoginActivity;
import com.welrevel.znzi.utils.AntiDoubleUtils;
import com.welrevel.znzi.utils.Utils;
import com.welrevel.znzi.widget.CommonAlertDialog;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description 设备设置
 */

public class DeviceSettingActivity extends BaseActivity {

    /**
     * View fields are filled by ButterKnife.bind in onCreate and stay null until then.
     */
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.centerText)
    TextView centerText;
    @BindView(R.id.rightText)
    TextView rightText;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvDeviceId)
    TextView tvDeviceId;
    @BindView(R.id.tvWifiName)
    TextView tvWifiName;
    @BindView(R.id.btnSettingWifi)
    Button btnSettingWifi;
    @BindView(R.id.btnUnbind)
    Button btnUnbind;
    @BindView(R.id.rightImg)
    ImageView rightImg;
    @BindView(R.id.tvDeviceVersionUpdateTime)
    TextView tvDeviceVersionUpdateTime;
    @BindView(R.id.tvDeviceVersionNum)
    TextView tvDeviceVersionNum;
    @BindView(R.id.ll_01)
    LinearLayout ll01;
    @BindView(R.id.rrlyDeviceVersionNum)
    RelativeLayout rrlyDeviceVersionNum;
    @BindView(R.id.rryDeviceVersionUpdateTime)
    RelativeLayout rryDeviceVersionUpdateTime;


    /**
     * Last user-info response whose code was 0. It stays null until the first such response and is
     * read by the Wi-Fi button, the unbind request and handler case 1.
     */
    PersonInfoBean presonInfoBean;
    /**
     * Last device-info response whose code was 0, read only by handler case 0.
     */
    DeviceInfoBean deviceInfoBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_setting);
        // Must follow setContentView so the ids resolve, and must precede the centerText call
        // below.
        ButterKnife.bind(this);
        centerText.setText(R.string.device_setting_my_title);
        setInit();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(toolbar).init();
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @OnClick({R.id.back, R.id.btnSettingWifi, R.id.btnUnbind})
    public void onClick(View v) {
        // Repeated taps that AntiDoubleUtils rejects are dropped before any branch runs.
        if (AntiDoubleUtils.isInvalidClick(v)) {
            return;
        }
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btnUnbind:
                // Only SureClick sends the unbind request; CancelClick does nothing, so cancelling
                // leaves the binding untouched.
                CommonAlertDialog dialog = new CommonAlertDialog(DeviceSettingActivity.this);
                dialog.setTitleHide();
                dialog.setContent(getString(R.string.device_setting_remove_bind_hint_title));
                dialog.setMakeSureClickListener(new CommonAlertDialog.MakeSureClickListener() {
                    @Override
                    public void SureClick() {
                        userDeviceBundling();
                    }

                    @Override
                    public void CancelClick() {

                    }
                });
                dialog.show();
                break;
            case R.id.btnSettingWifi:
                Intent it = new Intent(DeviceSettingActivity.this, BindDeviceActivity.class);
                // The deviceId extra is added only when user info has loaded and holds a non-empty
                // id; otherwise BindDeviceActivity starts with no extra.
                if (presonInfoBean != null &&!presonInfoBean.getData().getDeviceId().isEmpty()){
                    it.putExtra("deviceId", presonInfoBean.getData().getDeviceId());
                }
                startActivity(it);
                break;
        }
    }

    private void getUserInfo() {
        HashMap<String, String> params = new HashMap<>();
        // The user id comes from ACache here, while getDeviceInfo and userDeviceBundling read it
        // from GlobalApp.
        String userId = ACache.get(this).getAsString(Content.userId);
        params.put(Content.userId, userId);
        params.put(Content.AppId, Content.APPID);
        MyOkHttp.get().getJson(BaseUrl.getUserInfo, params, "", new MyGsonResponseHandler<PersonInfoBean>() {
            @Override
            public void onSuccess(int statusCode, PersonInfoBean response) {
                // A non-zero code shows the server message and leaves presonInfoBean and the
                // screen unchanged.
                if (response.getCode() == 0) {
                    presonInfoBean = response;
                    Message message = new Message();
                    // what = 1 selects the binding-state branch of handler.
                    message.what = 1;
                    handler.sendMessage(message);
                } else {
                    ToastUtils.showShort(DeviceSettingActivity.this, response.getMsg());
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                ToastUtils.showShort(DeviceSettingActivity.this, error_msg);
            }
        });
    }

    /**
     * Requests details for the device id that GlobalApp returns from getDeviceId_2. With an empty
     * GlobalApp user id it opens LoginActivity and returns without a request. With a null or empty
     * device id it sends nothing, so the screen keeps what handler case 1 drew.
     */
    private void getDeviceInfo() {
        HashMap<String, String> params = new HashMap<>();
        String userId = GlobalApp.getInstance().getUserid();
        if (userId.isEmpty()) {
            Intent it = new Intent(this, LoginActivity.class);
            startActivity(it);
            return;
        }
        String deviceId = GlobalApp.getInstance().getDeviceId_2();
        if (deviceId!=null && !deviceId.isEmpty()){
            params.put(Content.userId, userId);
            params.put(Content.AppId, Content.APPID);
            params.put(Content.deviceId, deviceId);
            MyOkHttp.get().getJson(BaseUrl.getDeviceInfo, params, "", new MyGsonResponseHandler<DeviceInfoBean>() {
                @Override
                public void onSuccess(int statusCode, DeviceInfoBean response) {
                    if (response.getCode() == 0) {
                        deviceInfoBean = response;
                        Message message = new Message();
                        // what = 0 selects the device-info branch of handler.
                        message.what = 0;
                        handler.sendMessage(message);
                    } else {
                        ToastUtils.showShort(DeviceSettingActivity.this, response.getMsg());
                    }
                }

                @Override
                public void onFailure(int statusCode, String error_msg) {
                    ToastUtils.showShort(DeviceSettingActivity.this, error_msg);
                }
            });
        }

    }

    /**
     * Sends the unbind request to BaseUrl.userDeviceUnbundling for the device id held in
     * presonInfoBean. The loading indicator shown here is dismissed in both callbacks.
     */
    private void userDeviceBundling() {
        showLoding();
        HashMap<String, String> params = new HashMap<>();
        String userId = GlobalApp.getInstance().getUserid();
        params.put(Content.userId, userId);
        params.put(Content.AppId, Content.APPID);
        params.put(Content.deviceId, presonInfoBean.getData().getDeviceId());

        MyOkHttp.get().getJson(BaseUrl.userDeviceUnbundling, params, "", new MyJsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject jsonObject) {
                dismissLoding();
                try {
                    // On code 0 it clears GlobalApp's device id, resets the Wi-Fi label and
                    // fetches user info again so handler case 1 redraws the unbound state. It also
                    // writes "0" under isNeedRefreshPersonList in ACache. Any other code shows the
                    // failure hint.
                    if (jsonObject.getInt("code") == 0) {
                        ToastUtils.showShort(DeviceSettingActivity.this, getString(R.string.common_success_hint));
                        GlobalApp.getInstance().setDeviceId("");
                        tvWifiName.setText(R.string.not_setting_wifi_title);
                        getUserInfo();
                        ACache.get(GlobalApp.getContext()).put("isNeedRefreshPersonList", "0");
                    } else {
                        ToastUtils.showShort(DeviceSettingActivity.this, getString(R.string.device_setting_return_failure_hint));
                    }
                } catch (JSONException e) {
                    // A response without an int "code" only prints the trace; loading was already
                    // dismissed above.
                    e.printStackTrace();
                }


            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                // Transport failures hide the loading indicator but show no message.
                dismissLoding();

            }
        });
    }

    /**
     * Network callbacks send messages here rather than touching views themselves. Case 0 applies
     * deviceInfoBean, case 1 applies presonInfoBean, and any other value is ignored. Returning
     * true marks the message handled.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case 0:
                    //刷新设备信息
                    ACache aCache = ACache.get(mContext);
                    // An empty Wi-Fi name shows the not-set placeholder instead of a blank.
                    if (StringUtils.isEmpty(deviceInfoBean.getData().getWifiName())){
                        tvWifiName.setText(R.string.not_setting_wifi_title);
                    }else {
                        tvWifiName.setText(deviceInfoBean.getData().getWifiName());
                    }
                    // The version row appears only when a version exists, prefixed with "V": "1.2"
                    // shows as "V1.2".
                    if (!StringUtils.isEmpty(deviceInfoBean.getData().getVersionNum())) {
                        rrlyDeviceVersionNum.setVisibility(View.VISIBLE);
                        tvDeviceVersionNum.setText("V" + deviceInfoBean.getData().getVersionNum());
                    }else {
                        rrlyDeviceVersionNum.setVisibility(View.GONE);
                    }
                    // The update time goes through Utils.formatFromYYYYMMDDHHMMSS, and its row is
                    // hidden when the value is empty.
                    if (!StringUtils.isEmpty(deviceInfoBean.getData().getUpdateTime())) {
                        rryDeviceVersionUpdateTime.setVisibility(View.VISIBLE);
                        tvDeviceVersionUpdateTime.setText(Utils.formatFromYYYYMMDDHHMMSS(deviceInfoBean.getData().getUpdateTime()));
                    } else {
                        rryDeviceVersionUpdateTime.setVisibility(View.GONE);
                    }
                    // The logo is cached under Content.thirdLogoImage only when non-empty, so an
                    // empty value leaves any earlier cached logo in place.
                    if (!StringUtils.isEmpty(deviceInfoBean.getData().getLogoImg())){
                        aCache.put(Content.thirdLogoImage, deviceInfoBean.getData().getLogoImg());
                    }

                    break;
                case 1:
                    //刷新设备绑定状态
                    if (presonInfoBean.getData().getDeviceId().isEmpty()) {
                        tvDeviceId.setText(R.string.not_bind_devices_title);
                        btnSettingWifi.setText(R.string.bind_devices_title);
                        btnUnbind.setVisibility(View.GONE);
                        tvWifiName.setText(R.string.not_setting_wifi_title);
                        GlobalApp.getInstance().setDeviceId("");
                        rryDeviceVersionUpdateTime.setVisibility(View.GONE);
                        rrlyDeviceVersionNum.setVisibility(View.GONE);


                    } else {
                        // Stores the bound id in GlobalApp before getDeviceInfo runs below.
                        GlobalApp.getInstance().setDeviceId(presonInfoBean.getData().getDeviceId());
                        tvDeviceId.setText(presonInfoBean.getData().getDeviceId());
                        btnSettingWifi.setText(R.string.device_setting_set_device_wifi);
                        btnUnbind.setVisibility(View.VISIBLE);
                    }
                    // Runs in both branches; whether a request is sent depends on the id
                    // getDeviceId_2 returns.
                    getDeviceInfo();
                    break;
                default:
                    break;
            }

            return true;
        }
    });

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on every resume refreshes the screen after returning from BindDeviceActivity.
        getUserInfo();
    }
}
