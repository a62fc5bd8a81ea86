/*
 * Shows the signed-in user's profile page: the profile, the membership and service state of the
 * bound device, and how many interpretation orders of each kind are pending. Each onResume starts
 * two independent requests, one for the profile and one for the order counts. The device request
 * only starts after a profile response has been rendered. Network callbacks store their beans in
 * fields and post a Message to one Handler. The message's what code picks the branch: 1 renders
 * the profile and then calls getDeviceInfo, 0 renders device and membership state, and 3 or 4 set
 * the virtual-data switch. One onClick routes every tap, filters repeated taps, and checks that
 * the loaded beans are present before opening the purchase screen.
 */
package com.welrevel.znzi.business.Home.New;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tsy.sdk.acache.ACache;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myutil.DateUtils;
import com.tsy.sdk.myutil.StringUtils;
import com.tsy.sdk.myutil.ToastUtils;
import com.welrevel.znzi.GlobalApp;
import com.welrevel.znzi.R;
import com.welrevel.znzi.base.BaseFragment;
import com.welrevel.znzi.base.BaseUrl;
import com.welrevel.znzi.base.Content;
import com.welrevel.znzi.base.MyGsonResponseHandler;
import com.welrevel.znzi.base.MyJsonResponseHandler;
import com.welrevel.znzi.business.Behavior.view.HealthManagerActivity;
import com.welrevel.znzi.business.Follow.New.View.MyDoctorActivity;
import com.welrevel.znzi.business.Follow.New.View.MyFollowActivity;
import com.welrevel.znzi.business.Home.View.NewHintsActivity;
import com.welrevel.znzi.business.Home.View.UserInfoActivity;
import com.welrevel.znzi.business.Interpret.New.view.InterpretCheckReportOrdersActivity;
import com.welrevel.znzi.business.Interpret.New.view.InterpretDailyOrdersActivity;
import com.welrevel.znzi.business.Interpret.New.view.InterpretMultiDailyOrdersActivity;
import com.welrevel.znzi.business.Mine.New.AILabActivity;
import com.welrevel.znzi.business.Mine.New.NewDeviceSettingActivity;
import com.welrevel.znzi.business.Mine.New.SystemSettingActivity;
import com.welrevel.znzi.business.loginAndRegister.bean.DeviceInfoBean;
import com.welrevel.znzi.business.loginAndRegister.bean.PersonInfoBean;
import com.welrevel.znzi.business.loginAndRegister.view.LoginActivity;
import com.welrevel.znzi.business.pay.New.NewBuyServiceActivity;
import com.welrevel.znzi.utils.AntiDoubleUtils;
import com.welrevel.znzi.utils.Utils;
import com.welrevel.znzi.view.CircleImageView;
import com.welrevel.znzi.widget.CommonAlertDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class NewMineFragment extends BaseFragment {
    @BindView(R.id.iv_user_icon)
    CircleImageView ivUserIcon;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_sex)
    TextView tvUserSex;
    @BindView(R.id.tv_user_age)
    TextView tvUserAge;
    @BindView(R.id.tv_user_height)
    TextView tvUserHeight;
    @BindView(R.id.tv_user_weight)
    TextView tvUserWeight;
    @BindView(R.id.rl_rely_2)
    RelativeLayout rlRely2;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.rl_rely_1)
    RelativeLayout rlRely1;
    @BindView(R.id.rl_my_question_rely)
    RelativeLayout rlMyQuestionRely;
    @BindView(R.id.rl_my_share_rely)
    RelativeLayout rlMyShareRely;
    @BindView(R.id.rl_my_like_rely)
    RelativeLayout rlMyLikeRely;
    @BindView(R.id.rl_question_rely)
    RelativeLayout rlQuestionRely;
    @BindView(R.id.rl_history_rely)
    RelativeLayout rlHistoryRely;
    @BindView(R.id.rl_device_rely)
    RelativeLayout rlDeviceRely;
    @BindView(R.id.rl_my_follow_rely)
    RelativeLayout rlMyFollowRely;
    @BindView(R.id.rl_my_doctor_rely)
    RelativeLayout rlMyDoctorRely;
    @BindView(R.id.iv_vip_status)
    ImageView ivVipStatus;
    @BindView(R.id.tv_vip_status)
    TextView tvVipStatus;
    @BindView(R.id.btn_pay_vip)
    Button btnPayVip;
    @BindView(R.id.iv_service_status)
    ImageView ivServiceStatus;
    @BindView(R.id.tv_service_status)
    TextView tvServiceStatus;
    @BindView(R.id.btn_pay_service)
    Button btnPayService;
    @BindView(R.id.tv_daily_interpret_count)
    TextView tvDailyInterpretCount;
    @BindView(R.id.ll_daily_interpret_rely)
    LinearLayout llDailyInterpretRely;
    @BindView(R.id.tv_more_interpret_count)
    TextView tvMoreInterpretCount;
    @BindView(R.id.ll_more_interpret_rely)
    LinearLayout llMoreInterpretRely;
    @BindView(R.id.tv_check_report_count)
    TextView tvCheckReportCount;
    @BindView(R.id.ll_check_report_rely)
    LinearLayout llCheckReportRely;
    @BindView(R.id.tv_device_name)
    TextView tvDeviceName;
    @BindView(R.id.rl_ai_rely)
    RelativeLayout rlAiRely;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.switch_virtual_data)
    Switch switchVirtualData;
    @BindView(R.id.btn_show_user_info)
    Button btnShowUserInfo;
    @BindView(R.id.rl_health_plan_rely)
    RelativeLayout rlHealthPlanRely;
    @BindView(R.id.toolbar_user_info)
    LinearLayout toolbar;
    /**
     * Holds the binding made in onCreateView so that onDestroyView can release the bound views.
     */
    private Unbinder unbinder;

    /**
     * Attaches an empty Bundle, so getArguments returns a Bundle with no keys rather than null.
     */
    public static NewMineFragment newInstance() {
        Bundle args = new Bundle();
        NewMineFragment fragment = new NewMineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_mine_new, container, false);
        unbinder = ButterKnife.bind(this, mRootView);
        // aCache is created here because initData reads userId from it and the switch listener and
        // handler write to it.
        aCache = ACache.get(mActivity);
        return mRootView;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Passes the bound toolbar to the immersion bar set up by the base class, so ButterKnife
        // must already have bound the views.
        mImmersionBar.titleBar(toolbar).init();
    }

    /**
     * The three counters start at 0 and are only replaced by a successful getOrdersCount response.
     * A failed request leaves the last values in place.
     */
    private int interpretDailyOrdersCount = 0;
    private int interpretMultiOrdersCount = 0;
    private int interpretCheckOrdersCount = 0;
    /**
     * Set only when a getUserInfo response has code 0, and null before that. onClick checks for
     * null before opening screens that need it.
     */
    private PersonInfoBean personInfoBean;
    /**
     * Set only when a getDeviceInfo response has code 0, and null until then. The purchase buttons
     * refuse to act while it is null.
     */
    private DeviceInfoBean deviceInfoBean;
    private String userId;
    private ACache aCache;

    @Override
    protected void initData() {
        super.initData();
        // userId is read from the cache once per initData call. getUserInfo and getOrdersCount
        // both send this cached value.
        userId = aCache.getAsString(Content.userId);
    }

    @Override
    protected void initView() {
        super.initView();
        // Both status icons start unselected. The device-info branch of the handler selects them
        // only when the membership is active or services remain.
        ivVipStatus.setSelected(false);
        ivServiceStatus.setSelected(false);
        // The switch state is applied through a handler message, which runs after the listener
        // below is attached. The isPressed guard keeps that programmatic setChecked from being
        // treated as a user toggle.
        initSwitchVirtual();
        switchVirtualData.setOnCheckedChangeListener((buttonView, isChecked) -> {
            String status;
            String toastMsg;
            // setChecked from code also fires this listener, so only a change made while the user
            // is pressing the switch is saved and toasted.
            if (!switchVirtualData.isPressed()) {
                return;
            }
            // Checked is stored as "0" and unchecked as "1", which matches initSwitchVirtual
            // treating only "0" as on.
            if (isChecked) {
                status = "0";
                toastMsg = getResources().getString(R.string.status_open_hint);
            } else {
                status = "1";
                toastMsg = getResources().getString(R.string.status_close_hint);
            }
            aCache.put("switchVirtual", status);
            // Each user toggle, in either direction, also writes "0" under
            // isNeedRefreshPersonList.
            aCache.put("isNeedRefreshPersonList", "0");
            ToastUtils.showShort(GlobalApp.getContext(), toastMsg);
        });
    }


    /**
     * Reads the saved switch state from the application-context cache and posts what=3 (on) or
     * what=4 (off). Only the exact value "0" turns it on. A missing value, an empty value or "1"
     * all post 4.
     */
    public void initSwitchVirtual() {
        ACache instance = ACache.get(GlobalApp.getInstance().getApplicationContext());
        Message message = new Message();
        String status = instance.getAsString("switchVirtual");
        if (!StringUtils.isEmpty(status) && status.equals("0")) {
            message.what = 3;
        } else {
            message.what = 4;
        }
        // Posting to the handler instead of calling setChecked directly makes the change go
        // through the getView check in handleMessage.
        handler.sendMessage(message);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both requests run on every resume, so the page is refreshed whenever the user comes back
        // to it. Device info follows on its own once the profile response has been rendered.
        getUserInfo();
        getOrdersCount();
    }

    /**
     * Requests the pending order counts for the cached userId with type "4". Unlike getUserInfo,
     * this method does no network or empty-user check first.
     */
    public void getOrdersCount() {
        HashMap<String, String> map = new HashMap<>();
        map.put(Content.userId, userId);
        map.put(Content.type, "4");
        MyOkHttp.get().getJson(BaseUrl.getOrdersCount, map, "", new MyJsonResponseHandler() {
            @Override
            public void onSuccess(final int statusCode, final JSONObject object) {
                // The fields are read and shown one by one. If a key is missing, getInt throws
                // JSONException and the remaining counters keep their old text. For example, a
                // missing unMoreReportCount updates the daily count, but the multi-day and
                // check-report counts stay as they were.
                mActivity.runOnUiThread(() -> {
                    try {
                        interpretDailyOrdersCount = object.getInt("unReportCount");
                        tvDailyInterpretCount.setText(String.valueOf(interpretDailyOrdersCount));

                        interpretMultiOrdersCount = object.getInt("unMoreReportCount");
                        tvMoreInterpretCount.setText(String.valueOf(interpretMultiOrdersCount));

                        interpretCheckOrdersCount = object.getInt("unExamineReportCount");
                        tvCheckReportCount.setText(String.valueOf(interpretCheckOrdersCount));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                });
            }

            @Override
            public void onFailure(int statusCode, String error) {
                // A failure is only logged, so the counters on screen keep whatever they last
                // showed.
                Log.e("Mine===HTTP", error);
            }
        });
    }

    //获取用户信息
    private void getUserInfo() {
        // Without a network connection, a toast is shown and no request is made, so the previous
        // profile stays on screen.
        if (!Utils.checkNetWork(mActivity)) {
            ToastUtils.showShort(mActivity, R.string.network_error_hint);
            return;
        }
        if (StringUtils.isEmpty(userId)) {
            ToastUtils.showShort(mActivity, R.string.not_find_user_info_hint);
            // An empty cached userId sends the user to the login screen instead of requesting
            // anything.
            startActivity(new Intent(mActivity, LoginActivity.class));
            return;
        }
        // The loading indicator is stopped in both onSuccess and onFailure, so every request that
        // starts it also ends it.
        mActivity.startLoading(getResources().getString(R.string.load_user_info_hint));
        HashMap<String, String> map = new HashMap<>();
        map.put(Content.userId, userId);
        map.put(Content.AppId, Content.APPID);
        MyOkHttp.get().getJson(BaseUrl.getUserInfo, map, "", new MyGsonResponseHandler<PersonInfoBean>() {
            @Override
            public void onSuccess(int statusCode, PersonInfoBean temp) {
                mActivity.stopLoading();
                // Only code 0 replaces personInfoBean and triggers rendering. Any other code shows
                // the server's message and keeps the previous bean.
                if (temp.getCode() == 0) {
                    personInfoBean = temp;
                    Message message = new Message();
                    message.what = 1;
                    handler.sendMessage(message);
                } else {
                    ToastUtils.showShort(mActivity, temp.getMsg());
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                mActivity.stopLoading();
                ToastUtils.showShort(mActivity, error_msg);
            }
        });
    }

    //获取硬件信息
    private void getDeviceInfo() {
        if (!Utils.checkNetWork(mActivity)) {
            ToastUtils.showShort(mActivity, R.string.network_error_hint);
            return;
        }
        // The user id here comes from GlobalApp, not from the cached field used by getUserInfo, so
        // both must be set for the device request to go out.
        String userId = GlobalApp.getInstance().getUserid();
        if (StringUtils.isEmpty(userId)) {
            ToastUtils.showShort(mActivity, R.string.not_find_user_info_hint);
            startActivity(new Intent(mActivity, LoginActivity.class));
            return;
        }
        String deviceId = GlobalApp.getInstance().getDeviceId_2();
        // With no device id, the label falls back to the add-device title and no request is sent.
        // deviceInfoBean keeps its previous value.
        if (deviceId == null || StringUtils.isEmpty(deviceId)) {
            tvDeviceName.setText(R.string.add_devices_title);
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put(Content.userId, userId);
        map.put(Content.AppId, Content.APPID);
        map.put(Content.deviceId, deviceId);
        MyOkHttp.get().getJson(BaseUrl.getDeviceInfo, map, "", new MyGsonResponseHandler<DeviceInfoBean>() {
            @Override
            public void onSuccess(int statusCode, DeviceInfoBean temp) {
                // Only code 0 stores the bean and posts what=0. Any other code just shows the
                // server's message.
                if (temp.getCode() == 0) {
                    deviceInfoBean = temp;
                    Message message = new Message();
                    message.what = 0;
                    handler.sendMessage(message);
                } else {
                    ToastUtils.showShort(mActivity, temp.getMsg());
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                ToastUtils.showShort(mActivity, error_msg);
            }
        });
    }

    /**
     * The handler is created when the fragment object is built, so it runs callbacks on that
     * thread's looper. Returning true marks every message as handled.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @SuppressLint("SetTextI18n")
        @Override
        public boolean handleMessage(Message msg) {
            // Once the view is destroyed the bound views are gone, so late messages are dropped.
            if (getView() == null) {
                return true;
            }
            // Codes: 0 is device info (from getDeviceInfo), 1 is person info (from getUserInfo),
            // and 3 and 4 are switch on and off (from initSwitchVirtual).
            switch (msg.what) {
                case 0://device info
                    if (deviceInfoBean == null || deviceInfoBean.getData() == null) {
                        return true;
                    }
                    // The logo image path is cached only when non-empty, so an empty value leaves
                    // the earlier cached logo in place.
                    if (!StringUtils.isEmpty(deviceInfoBean.getData().getLogoImg())) {
                        aCache.put(Content.thirdLogoImage, deviceInfoBean.getData().getLogoImg());
                    }
                    // Only vipState "1" counts as an active membership. Any other value, including
                    // null, shows the open-membership state.
                    if ("1".equals(deviceInfoBean.getData().getVipState())) {
                        btnPayVip.setText(R.string.renewal_vip_title);
                        ivVipStatus.setSelected(true);
                        // expiry date = today + remaining vip days
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                        try {
                            // Formatting today as yyyy-MM-dd and parsing it back drops the time of
                            // day, so the count starts from midnight. For example, 30 remaining
                            // days gives the date 30 days after today.
                            Date date = sdf.parse(sdf.format(new Date()));
                            // parseInt requires vipDays to be a decimal integer string.
                            String endDate = Utils.getNextDate(date, Integer.parseInt(deviceInfoBean.getData().getVipDays()), true);
                            tvVipStatus.setText(String.format(getResources().getString(R.string.validity_date_format), endDate));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    } else {
                        btnPayVip.setText(R.string.open_vip_title);
                        ivVipStatus.setSelected(false);
                        tvVipStatus.setText(R.string.not_open_vip_title);
                    }
                    // Any vip2Count other than the exact string "0", including null, is treated as
                    // having remaining services. The value is inserted into the remaining-count
                    // format string.
                    if (!"0".equals(deviceInfoBean.getData().getVip2Count())) {
                        ivServiceStatus.setSelected(true);
                        tvServiceStatus.setText(String.format(getResources().getString(R.string.remaining_service_count_format), deviceInfoBean.getData().getVip2Count()));
                    } else {
                        ivServiceStatus.setSelected(false);
                        tvServiceStatus.setText(R.string.not_pay_service_title);
                    }
                    //休眠时间
                    aCache.put(Content.sleepStartTime, DateUtils.ChangeFormatTime(deviceInfoBean.getData().getSummaryStartTime()));
                    // The sleep start and end times, converted by DateUtils.ChangeFormatTime, and
                    // the LED status are written again on every device-info refresh, overwriting
                    // earlier cached values.
                    aCache.put(Content.sleepEndTime, DateUtils.ChangeFormatTime(deviceInfoBean.getData().getSummaryEndTime()));
                    aCache.put(Content.led, deviceInfoBean.getData().getLedStatus());

                    // Label precedence: no bound device id shows the add-device title. A bound
                    // device with an empty wifi name shows the not-set-wifi title. Otherwise the
                    // device id itself is shown.
                    if (StringUtils.isEmpty(personInfoBean.getData().getDeviceId())) {
                        tvDeviceName.setText(R.string.add_devices_title);
                    } else {
                        if (StringUtils.isEmpty(deviceInfoBean.getData().getWifiName())) {
                            tvDeviceName.setText(R.string.not_setting_wifi_title);
                        } else {
                            tvDeviceName.setText(personInfoBean.getData().getDeviceId());
                        }
                    }
                    break;
                case 1://person info
                    // Each profile field overwrites its view only when the value is non-empty. An
                    // empty value leaves the previous text or image in place.
                    if (!StringUtils.isEmpty(personInfoBean.getData().getHeadImg())) {
                        RequestOptions options = new RequestOptions()
                                .placeholder(R.mipmap.icon_defult_head_img)
                                .error(R.mipmap.icon_defult_head_img);
                        // The image URL is imgBaseUrl followed by headImg. The default head icon
                        // is shown both while loading and if loading fails.
                        Glide.with(mActivity).load(BaseUrl.imgBaseUrl + personInfoBean.getData().getHeadImg()).apply(options).into(ivUserIcon);
                    }
                    if (!StringUtils.isEmpty(personInfoBean.getData().getUserName())) {
                        tvUserName.setText(personInfoBean.getData().getUserName());
                    }
                    if (!StringUtils.isEmpty(personInfoBean.getData().getSex())) {
                        // Only "1" is shown as male. Any other non-empty value is shown as female.
                        if (personInfoBean.getData().getSex().equals("1")) {
                            tvUserSex.setText(R.string.sex_man);
                        } else {
                            tvUserSex.setText(R.string.sex_woman);
                        }
                    }
                    String age = getResources().getString(R.string.age);
                    if (!StringUtils.isEmpty(personInfoBean.getData().getAge())) {
                        // Age is followed by the localized age suffix. Height and weight get the
                        // literal cm and kg suffixes.
                        tvUserAge.setText(personInfoBean.getData().getAge() + age);
                    }
                    if (!StringUtils.isEmpty(personInfoBean.getData().getHeight())) {
                        tvUserHeight.setText(personInfoBean.getData().getHeight() + "cm");
                    }
                    if (!StringUtils.isEmpty(personInfoBean.getData().getWeight())) {
                        tvUserWeight.setText(personInfoBean.getData().getWeight() + "kg");
                    }
                    // Without a device id, the device row and its divider are hidden. With one,
                    // they are shown, the id is stored in GlobalApp, and the not-set-wifi title is
                    // shown until device info arrives.
                    if (StringUtils.isEmpty(personInfoBean.getData().getDeviceId())) {
                        rlRely1.setVisibility(View.GONE);
                        line1.setVisibility(View.GONE);
                        tvDeviceName.setText(R.string.add_devices_title);
                    } else {
                        rlRely1.setVisibility(View.VISIBLE);
                        line1.setVisibility(View.VISIBLE);
                        GlobalApp.getInstance().setDeviceId(personInfoBean.getData().getDeviceId());
                        tvDeviceName.setText(R.string.not_setting_wifi_title);
                    }
                    // Starting the device request here means it only runs after a profile response
                    // with code 0 has been rendered.
                    getDeviceInfo();
                    break;
                case 3:// virtual data switch on
                    switchVirtualData.setChecked(true);
                    break;
                case 4:// virtual data switch off
                    switchVirtualData.setChecked(false);
                default:
                    break;
            }
            return true;
        }
    });


    /**
     * rl_contact_rely is handled here even though no field is bound to it. It only needs to exist
     * in the layout.
     */
    @OnClick({R.id.iv_user_icon, R.id.btn_show_user_info, R.id.rl_my_question_rely,
            R.id.rl_my_share_rely,
            R.id.rl_my_like_rely,
            R.id.rl_question_rely,
            R.id.rl_history_rely,
            R.id.rl_device_rely,
            R.id.rl_my_follow_rely,
            R.id.rl_my_doctor_rely,
            R.id.btn_pay_vip,
            R.id.btn_pay_service,
            R.id.ll_daily_interpret_rely,
            R.id.ll_more_interpret_rely,
            R.id.ll_check_report_rely,
            R.id.rl_ai_rely, R.id.iv_setting, R.id.rl_contact_rely, R.id.rl_health_plan_rely})
    public void onClick(View view) {
        // Returns at once when AntiDoubleUtils reports the tap on this view as invalid, so no
        // screen or dialog opens twice.
        if (AntiDoubleUtils.isInvalidClick(view)) {
            return;
        }
        Intent intent = null;
        switch (view.getId()) {
            case R.id.rl_contact_rely:
                // The dialog has no title. Confirming opens the dialer with the support number
                // from resources already filled in. ACTION_DIAL does not place the call by itself.
                CommonAlertDialog commonAlertDialog = new CommonAlertDialog(mActivity);
                commonAlertDialog.setTitleHide();
                commonAlertDialog.setContent(getResources().getString(R.string.call_customer_dialog_content));
                commonAlertDialog.setOk(getResources().getString(R.string.call_customer_btn_call_hint));
                commonAlertDialog.setMakeSureClickListener(new CommonAlertDialog.MakeSureClickListener() {
                    @Override
                    public void SureClick() {
                        Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + GlobalApp.getContext().getString(R.string.phone_num));
                        dialIntent.setData(data);
                        startActivity(dialIntent);
                    }

                    @Override
                    public void CancelClick() {

                    }
                });
                commonAlertDialog.show();
                break;
            case R.id.iv_user_icon:
            case R.id.btn_show_user_info:
                // Opening the user info screen needs a loaded profile. Its data object is passed
                // as a Parcelable under the key "info".
                if (personInfoBean == null || personInfoBean.getData() == null) {
                    ToastUtils.showShort(GlobalApp.getContext(), R.string.not_find_user_info_check_network_hint);
                    return;
                }
                intent = new Intent(mActivity, UserInfoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("info", personInfoBean.getData());
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.rl_my_question_rely:
                // These entries have no screen yet. They only show the coming-soon toast.
                ToastUtils.showShort(GlobalApp.getContext(), R.string.coming_soon_title);
                break;
            case R.id.rl_my_share_rely:
                ToastUtils.showShort(GlobalApp.getContext(), R.string.coming_soon_title);
                break;
            case R.id.rl_my_like_rely:
                ToastUtils.showShort(GlobalApp.getContext(), R.string.coming_soon_title);
                break;
            case R.id.rl_question_rely:
                intent = new Intent(mActivity, NewHintsActivity.class);
                // The hints screen is opened with sourceType "2".
                intent.putExtra("sourceType", "2");
                startActivity(intent);
                break;
            case R.id.rl_history_rely:
                ToastUtils.showShort(GlobalApp.getContext(), R.string.coming_soon_title);
                break;
            case R.id.rl_device_rely:
                startActivity(new Intent(mActivity, NewDeviceSettingActivity.class));
                break;
            case R.id.rl_my_doctor_rely:
                startActivity(new Intent(mActivity, MyDoctorActivity.class));
                break;
            case R.id.rl_my_follow_rely:
                startActivity(new Intent(mActivity, MyFollowActivity.class));
                break;
            case R.id.btn_pay_vip:
                // Buying a membership requires a loaded profile, a bound device id and loaded
                // device info. The screen receives type vip1 and the current membership state and
                // remaining days.
                if (personInfoBean == null || personInfoBean.getData() == null) {
                    ToastUtils.showShort(GlobalApp.getContext(), R.string.not_find_user_info_check_network_hint);
                    return;
                }
                if (StringUtils.isEmpty(personInfoBean.getData().getDeviceId()) || deviceInfoBean == null || deviceInfoBean.getData() == null) {
                    ToastUtils.showShort(GlobalApp.getContext(), R.string.not_bind_devices_title);
                    return;
                }
                intent = new Intent();
                intent.setClass(mActivity, NewBuyServiceActivity.class);
                intent.putExtra(Content.vipType, "vip1");
                intent.putExtra(Content.vipStatus, deviceInfoBean.getData().getVipState());
                intent.putExtra(Content.vipDays, deviceInfoBean.getData().getVipDays());
                startActivity(intent);
                break;
            case R.id.btn_pay_service:
                if (personInfoBean == null || personInfoBean.getData() == null) {
                    ToastUtils.showShort(GlobalApp.getContext(), R.string.not_find_user_info_check_network_hint);
                    return;
                }
                if (StringUtils.isEmpty(personInfoBean.getData().getDeviceId()) || deviceInfoBean == null || deviceInfoBean.getData() == null) {
                    ToastUtils.showShort(GlobalApp.getContext(), R.string.not_bind_devices_title);
                    return;
                }
                // Buying services also requires an active membership (vipState "1"). Otherwise the
                // user is told to buy a membership first.
                if (!"1".equals(deviceInfoBean.getData().getVipState())) {
                    ToastUtils.showShort(mActivity, R.string.buy_vip_hint);
                    return;
                }
                intent = new Intent();
                intent.setClass(mActivity, NewBuyServiceActivity.class);
                intent.putExtra("vipType", "vip2");
                startActivity(intent);
                break;
            case R.id.ll_daily_interpret_rely:
                startActivity(new Intent(mActivity, InterpretDailyOrdersActivity.class));
                break;
            case R.id.ll_more_interpret_rely:
                startActivity(new Intent(mActivity, InterpretMultiDailyOrdersActivity.class));
                break;
            case R.id.ll_check_report_rely:
                startActivity(new Intent(mActivity, InterpretCheckReportOrdersActivity.class));
                break;
            case R.id.rl_ai_rely:
                startActivity(new Intent(mActivity, AILabActivity.class));
                break;
            case R.id.iv_setting:
                startActivity(new Intent(mActivity, SystemSettingActivity.class));
                break;
            case R.id.rl_health_plan_rely:
                intent = new Intent(mActivity, HealthManagerActivity.class);
                // The health plan opens only when userId is not null. An empty string still passes
                // this check.
                if (userId != null) {
                    intent.putExtra(Content.userId, userId);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind, the bound views are released. Handler messages that arrive later are
        // dropped by the getView check.
        unbinder.unbind();
    }

}
