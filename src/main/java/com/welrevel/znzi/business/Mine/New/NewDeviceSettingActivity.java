/*
 * Device settings screen that shows whether the user has a bound device, the device's Wi-Fi name,
 * firmware version and update time, and an LED on/off switch. Each onResume runs a fixed chain:
 * getUserInfo stores the profile and posts message 1; the handler then sets the bound or unbound
 * UI, writes the profile's device id into GlobalApp and calls getDeviceInfo; that stores the
 * device info and posts message 0, which fills in the device fields. The activity fields
 * personInfoBean, deviceInfoBean, isBindDevice, isSettingWifi and oldLedStatus carry state between
 * these steps and the click handlers. A successful unbind calls getUserInfo again, so the whole
 * chain runs once more.
 */
package com.welrevel.znzi.business.Mine.New;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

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
import com.welrevel.znzi.business.Home.View.NewHintsActivity;
import com.welrevel.znzi.business.Mine.view.binddevice.BindDeviceActivity;
import com.welrevel.znzi.business.loginAndRegister.bean.DeviceInfoBean;
import com.welrevel.znzi.business.loginAndRegister.bean.PersonInfoBean;
import com.welrevel.znzi.utils.AntiDoubleUtils;
import com.welrevel.znzi.utils.Utils;
import com.welrevel.znzi.utils.dateSwitchUtils.DateSwitchType;
import com.welrevel.znzi.utils.dateSwitchUtils.DateSwitchUtils;
import com.welrevel.znzi.widget.CommonAlertDialog;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description:
 * 设备设置页面
 */
public class NewDeviceSettingActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.centerText)
    TextView centerText;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvWifiName)
    TextView tvWifiName;
    @BindView(R.id.iv_arrow_right)
    ImageView ivArrowRight;
    @BindView(R.id.tvDeviceId)
    TextView tvDeviceId;
    @BindView(R.id.rl_led_rely)
    RelativeLayout rlLedRely;
    @BindView(R.id.switch_device_led)
    Switch switchDeviceLed;
    @BindView(R.id.tvDeviceVersionNum)
    TextView tvDeviceVersionNum;
    @BindView(R.id.tvDeviceVersionUpdateTime)
    TextView tvDeviceVersionUpdateTime;
    @BindView(R.id.rl_setting_wifi_rely)
    RelativeLayout rlSettingWifiRely;
    @BindView(R.id.rrlyDeviceVersionNum)
    RelativeLayout rrlyDeviceVersionNum;
    @BindView(R.id.rryDeviceVersionUpdateTime)
    RelativeLayout rryDeviceVersionUpdateTime;
    @BindView(R.id.rl_question_rely)
    RelativeLayout rlQuestionRely;
    @BindView(R.id.btn_device_setting)
    Button btnDeviceSetting;

    /**
     * Holds the bindings created in onCreate; onDestroy releases them.
     */
    private Unbinder unbinder;
    /**
     * Last device info response whose code was 0. Handler case 0 reads it, and the bind button
     * checks it before offering to unbind.
     */
    private DeviceInfoBean deviceInfoBean;
    /**
     * Stays null until the first profile response with code 0. The bind button and the Wi-Fi row
     * do nothing but show a toast until it is set.
     */
    private PersonInfoBean personInfoBean;
    /**
     * Handler case 1 sets this from whether the profile's device id is empty. It decides whether
     * the bind button opens the unbind dialog or BindDeviceActivity.
     */
    private boolean isBindDevice = false;
    /**
     * Set true when device info arrives and false when no device is bound. The Wi-Fi row click is
     * ignored while it is false.
     */
    private boolean isSettingWifi = false;
    /**
     * LED value last confirmed by the server: "0" means on and "1" means off. A failed LED change
     * resets the switch to this value.
     */
    private String oldLedStatus;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_device_setting);
        unbinder = ButterKnife.bind(this);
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
        centerText.setText(R.string.device_setting_my_title);
    }

    @Override
    protected void initView() {
        super.initView();
        // The Wi-Fi row stays disabled until handler case 0 has device info to show.
        rlSettingWifiRely.setClickable(false);

        switchDeviceLed.setOnCheckedChangeListener((CompoundButton buttonView, final boolean isChecked) -> {
            // Only a real tap sends a request. changeErrorRestore calls setChecked from code,
            // which also fires this listener but with isPressed false. Without this check, every
            // revert or initial display would send another LED request.
            if (!switchDeviceLed.isPressed()) {
                return;
            } else {
                changeDeviceLedStatus(isChecked);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The data is reloaded on every resume, so the screen shows a new binding made after
        // returning from BindDeviceActivity.
        getUserInfo();
    }

    /**
     * 查询用户信息
     */
    private void getUserInfo() {
        String loadingHint = getResources().getString(R.string.load_user_info_hint);
        // Every exit path must stop this loading indicator: the offline return, onSuccess and
        // onFailure.
        startLoading(loadingHint);
        boolean isNetWork = Utils.checkNetWork(mContext);
        if (!isNetWork) {
            stopLoading();
            ToastUtils.showShort(GlobalApp.getContext(), R.string.network_error_hint);
            return;
        }

        // This request reads the user id from ACache, while the other requests read it from
        // GlobalApp.getUserid().
        ACache aCache = ACache.get(this);
        String userid = aCache.getAsString(Content.userId);
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put(Content.userId, userid);
        hashMap.put(Content.AppId, Content.APPID);
        MyOkHttp.get().getJson(BaseUrl.getUserInfo, hashMap, "", new MyGsonResponseHandler<PersonInfoBean>() {
            @Override
            public void onSuccess(int statusCode, PersonInfoBean personInfoBean) {
                stopLoading();
                // Code 0 means success. The profile is stored before the message is posted,
                // because the handler reads it from the field and not from the message.
                if (personInfoBean.getCode() == 0) {
                    NewDeviceSettingActivity.this.personInfoBean = personInfoBean;
                    // View updates go through the handler instead of being made directly in this
                    // callback. Message 1 starts the bound/unbound branch.
                    Message message = new Message();
                    message.what = 1;
                    handler.sendMessage(message);
                } else {
                    ToastUtils.showShort(GlobalApp.getContext(), personInfoBean.getMsg());
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                stopLoading();
                ToastUtils.showShort(GlobalApp.getContext(), error_msg);
            }
        });
    }

    /**
     * 查询设备信息getDeviceInfo
     */
    private void getDeviceInfo() {
        // Unlike getUserInfo, this request shows no loading indicator.
        boolean isNetWork = Utils.checkNetWork(mContext);
        if (!isNetWork) {
            ToastUtils.showShort(GlobalApp.getContext(), R.string.network_error_hint);
            return;
        }

        final String userid = GlobalApp.getInstance().getUserid();
        final String deviceId = GlobalApp.getInstance().getDeviceId_2();
        // With no device id, no request is sent. The device fields then keep whatever handler case
        // 1 set.
        if (deviceId == null || deviceId.isEmpty()) {
            return;
        }

        HashMap<String, String> mapParames = new HashMap<>();
        mapParames.put(Content.userId, userid);
        mapParames.put(Content.AppId, Content.APPID);
        mapParames.put(Content.deviceId, deviceId);
        MyOkHttp.get().getJson(BaseUrl.getDeviceInfo, mapParames, "", new MyGsonResponseHandler<DeviceInfoBean>() {
            @Override
            public void onSuccess(int statusCode, DeviceInfoBean deviceInfoBean) {
                if (deviceInfoBean.getCode() == 0) {
                    // The field is set before message 0 is posted, for the same reason as in
                    // getUserInfo.
                    NewDeviceSettingActivity.this.deviceInfoBean = deviceInfoBean;
                    Message message = new Message();
                    message.what = 0;
                    handler.sendMessage(message);
                } else {
                    ToastUtils.showShort(GlobalApp.getContext(), deviceInfoBean.getMsg());
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                ToastUtils.showShort(GlobalApp.getContext(), error_msg);
            }
        });
    }

    /**
     * Message 1 means the profile has arrived and message 0 means the device info has arrived.
     * Case 1 triggers the request that produces case 0. Once the activity is finishing, both cases
     * are skipped, so views are not touched while it closes.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        @SuppressLint("SetTextI18n")
        public boolean handleMessage(Message msg) {
            if (isFinishing()) {
                Log.d("DeviceSetting", "Activity is Finish!");
            } else {
                switch (msg.what) {
                    case 0:
                        ACache instance = ACache.get(mContext);
                        // The LED row is shown only when the server reports a status. Otherwise it
                        // keeps its earlier visibility.
                        if (!StringUtils.isEmpty(deviceInfoBean.getData().getLedStatus())) {
                            showLedSetting(deviceInfoBean.getData().getLedStatus());
                        }

                        // Both branches set isSettingWifi, show the arrow and enable the row. They
                        // differ only in the text: a "not set" message, or the Wi-Fi name.
                        if (StringUtils.isEmpty(deviceInfoBean.getData().getWifiName())) {
                            isSettingWifi = true;
                            ivArrowRight.setVisibility(View.VISIBLE);
                            rlSettingWifiRely.setClickable(true);
                            tvWifiName.setText(R.string.not_setting_wifi_title);
                        } else {
                            isSettingWifi = true;
                            ivArrowRight.setVisibility(View.VISIBLE);
                            rlSettingWifiRely.setClickable(true);
                            tvWifiName.setText(deviceInfoBean.getData().getWifiName());
                        }

                        if (!StringUtils.isEmpty(deviceInfoBean.getData().getVersionNum())) {
                            rrlyDeviceVersionNum.setVisibility(View.VISIBLE);
                            // A version value of "1.2" is shown as "V1.2". An empty value hides
                            // the whole row.
                            tvDeviceVersionNum.setText("V" + deviceInfoBean.getData().getVersionNum());
                        } else {
                            rrlyDeviceVersionNum.setVisibility(View.GONE);
                        }

                        if (!StringUtils.isEmpty(deviceInfoBean.getData().getUpdateTime())) {
                            rryDeviceVersionUpdateTime.setVisibility(View.VISIBLE);
                            // The raw update time is formatted by DateSwitchUtils using TIME_LONG.
                            tvDeviceVersionUpdateTime.setText(
                                    DateSwitchUtils.getDetailDateTime(mContext,
                                            deviceInfoBean.getData().getUpdateTime(),
                                            DateSwitchType.TIME_LONG)
                            );
                        } else {
                            rryDeviceVersionUpdateTime.setVisibility(View.GONE);
                        }

                        if (!StringUtils.isEmpty(deviceInfoBean.getData().getLogoImg())) {
                            // The logo is cached in ACache under Content.thirdLogoImage. An empty
                            // logo leaves any earlier cached value in place.
                            instance.put(Content.thirdLogoImage, deviceInfoBean.getData().getLogoImg());
                        }
                        break;

                    case 1:
                        // If the profile or its data is missing, nothing changes and getDeviceInfo
                        // is not called.
                        if ((personInfoBean != null) && (personInfoBean.getData() != null)) {
                            // An empty device id means no device is bound. This branch hides the
                            // LED and version rows, disables the Wi-Fi row, clears the id in
                            // GlobalApp and changes the button to "bind".
                            if (personInfoBean.getData().getDeviceId().isEmpty()) {
                                isBindDevice = false;
                                isSettingWifi = false;
                                rlLedRely.setVisibility(View.GONE);
                                ivArrowRight.setVisibility(View.GONE);
                                rlSettingWifiRely.setClickable(false);
                                tvDeviceId.setText(R.string.not_bind_devices_title);
                                btnDeviceSetting.setText(R.string.bind_devices_title);
                                tvWifiName.setText(R.string.not_bind_devices_title);
                                GlobalApp.getInstance().setDeviceId("");

                                rryDeviceVersionUpdateTime.setVisibility(View.GONE);
                                rrlyDeviceVersionNum.setVisibility(View.GONE);
                            } else {
                                isBindDevice = true;
                                // The device id is stored in GlobalApp before the getDeviceInfo
                                // call below.
                                GlobalApp.getInstance().setDeviceId(personInfoBean.getData().getDeviceId());
                                tvDeviceId.setText(personInfoBean.getData().getDeviceId());
                                btnDeviceSetting.setText(R.string.remove_bind_devices_title);
                            }

                            // This runs in both branches. getDeviceInfo itself returns without a
                            // request when getDeviceId_2 gives no id.
                            getDeviceInfo();
                        }
                        break;
                }
            }

            return true;
        }
    });

    /**
     * 点击灯信息设置
     */
    private void changeDeviceLedStatus(boolean isChecked) {
        boolean isNetWork = Utils.checkNetWork(mContext);
        if (!isNetWork) {
            // When offline, the switch the user just flipped is turned back to the last confirmed
            // state.
            changeErrorRestore(oldLedStatus);
            ToastUtils.showShort(GlobalApp.getContext(), R.string.network_error_hint);
            return;
        }

        showLoding();
        HashMap<String, String> mapParames = new HashMap<>();
        final String userid = GlobalApp.getInstance().getUserid();
        final String deviceId = GlobalApp.getInstance().getDeviceId_2();
        mapParames.put(Content.userId, userid);
        mapParames.put(Content.deviceId, deviceId);
        mapParames.put(Content.AppId, Content.APPID);
        // The value is inverted against the switch: checked sends "0" (on) and unchecked sends "1"
        // (off). This matches the encoding used by showLedSetting.
        mapParames.put("led", isChecked ? "0" : "1");
        MyOkHttp.get().getJson(BaseUrl.setDevice, mapParames, "", new MyJsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                dismissLoding();
                // optInt defaults to -1, so a response without a code counts as a failure and the
                // switch is reverted.
                if (response.optInt("code", -1) != 0) {
                    changeErrorRestore(oldLedStatus);
                    ToastUtils.showShort(GlobalApp.getContext(), R.string.edit_failure_hint);
                    return;
                }
                // oldLedStatus moves forward only on success, so a later failure reverts to this
                // value.
                oldLedStatus = isChecked ? "0" : "1";
                String content = isChecked ? getResources().getString(R.string.status_open_hint) :
                        getResources().getString(R.string.status_close_hint);
                ToastUtils.showShort(GlobalApp.getContext(),
                        getResources().getString(R.string.device_setting_edit_status_success_hint) + content);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                dismissLoding();
                changeErrorRestore(oldLedStatus);
                ToastUtils.showShort(GlobalApp.getContext(), R.string.edit_failure_hint);
            }
        });
    }

    /**
     * 操作失败还原按钮的状态
     */
    private void changeErrorRestore(String oldLedStatus) {
        // Any value other than "0", including null, leaves the switch unchecked. No request is
        // sent, because the listener's isPressed check fails for a call made from code.
        if ("0".equals(oldLedStatus)) {
            switchDeviceLed.setChecked(true);
        } else {
            switchDeviceLed.setChecked(false);
        }
    }

    /**
     * 显示灯光设置按钮
     *
     * @param status 0--开灯   1--关灯
     */
    private void showLedSetting(String status) {
        // The server value becomes the baseline for reverts and is applied to the switch.
        rlLedRely.setVisibility(View.VISIBLE);
        oldLedStatus = status;
        changeErrorRestore(status);
    }

    @OnClick({R.id.back, R.id.rl_setting_wifi_rely, R.id.btn_device_setting, R.id.rl_question_rely})
    public void onClick(View view) {
        // Clicks that AntiDoubleUtils.isInvalidClick rejects are dropped before any action.
        if (AntiDoubleUtils.isInvalidClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_device_setting:
                // Both actions depend on the profile, so nothing happens until it has loaded.
                if (personInfoBean == null || personInfoBean.getData() == null) {
                    ToastUtils.showShort(GlobalApp.getContext(), R.string.not_find_user_info_check_network_hint);
                    return;
                }

                if (isBindDevice) {
                    // Unbinding also needs device info. The request itself uses only the profile's
                    // device id.
                    if (deviceInfoBean == null || deviceInfoBean.getData() == null) {
                        ToastUtils.showShort(GlobalApp.getContext(), R.string.not_find_device_info_check_network_hint);
                        return;
                    }
                    showUnbindDeviceDialog();
                } else {
                    Intent intent = new Intent(NewDeviceSettingActivity.this, BindDeviceActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.rl_question_rely:
                Intent intent = new Intent(mContext, NewHintsActivity.class);
                // NewHintsActivity receives sourceType "2".
                intent.putExtra("sourceType", "2");
                startActivity(intent);
                break;
            case R.id.rl_setting_wifi_rely:
                if (personInfoBean == null || personInfoBean.getData() == null) {
                    ToastUtils.showShort(GlobalApp.getContext(), R.string.not_find_user_info_check_network_hint);
                    return;
                }

                // Until device info has arrived, or while no device is bound, the tap is ignored.
                // The profile's device id is passed to BindDeviceActivity as the "deviceId" extra.
                if (isSettingWifi) {
                    Intent intent1 = new Intent(NewDeviceSettingActivity.this, BindDeviceActivity.class);
                    intent1.putExtra("deviceId", personInfoBean.getData().getDeviceId());
                    startActivity(intent1);
                }
                break;
        }
    }

    /**
     * 移除绑定
     */
    private void showUnbindDeviceDialog() {
        CommonAlertDialog dialog = new CommonAlertDialog(this);
        dialog.setTitleHide();
        dialog.setContent(getResources().getString(R.string.device_setting_remove_bind_hint_title));
        // Only the confirm button sends the unbind request; cancel does nothing.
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
    }

    /**
     * 解绑设备
     */
    private void userDeviceBundling() {
        showLoding();
        final String userid = GlobalApp.getInstance().getUserid();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put(Content.userId, userid);
        hashMap.put(Content.AppId, Content.APPID);
        // The device id comes from the profile. onClick has already checked that personInfoBean is
        // set before this dialog could open.
        hashMap.put(Content.deviceId, personInfoBean.getData().getDeviceId());

        MyOkHttp.get().getJson(BaseUrl.userDeviceUnbundling, hashMap, "", new MyJsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                dismissLoding();
                try {
                    // getInt throws if "code" is missing. The catch only prints the stack trace,
                    // so the user sees no message.
                    int code = response.getInt("code");
                    if (code == 0) {
                        rlLedRely.setVisibility(View.GONE);
                        ToastUtils.showShort(GlobalApp.getContext(), R.string.device_setting_remove_bind_success_hint);
                        GlobalApp.getInstance().setDeviceId("");
                        // After a successful unbind, reloading the profile sends handler case 1
                        // down its unbound branch, which resets the rest of the screen.
                        getUserInfo();
                    } else {
                        ToastUtils.showShort(GlobalApp.getContext(), R.string.device_setting_remove_bind_failure_hint);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                // On a network failure the loading indicator is dismissed with no toast.
                dismissLoding();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this, the view fields are null. A handler message or network callback that arrives
        // later would find no views.
        unbinder.unbind();
    }

}
