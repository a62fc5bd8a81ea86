/*
 * Runs one step of binding a device. It scans for Bluetooth LE devices with matching names and
 * asks the server about them. It lists the server's answer, connects over GATT, binds the chosen
 * device to the current user, and then writes Wi-Fi credentials to it. Scan results and the device
 * ids derived from their names are kept in two parallel lists, mScanResults and devices, which are
 * always appended together. The BLE library callbacks, HTTP handlers and the progress thread post
 * numbered messages to mHandler, which makes every flow and view change on the main thread. A
 * broadcast that carries the Wi-Fi name and password starts a chunked write, and once every chunk
 * is acknowledged the success screen opens.
 */
package com.welrevel.znzi.business.Mine.view.binddevice;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.clj.fastble.BleManager;
import com.clj.fastble.conn.BleCharacterCallback;
import com.clj.fastble.conn.BleGattCallback;
import com.clj.fastble.data.ScanResult;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.ListScanCallback;
import com.clj.fastble.utils.HexUtil;
import com.tsy.sdk.acache.ACache;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myutil.ToastUtils;
import com.welrevel.znzi.GlobalApp;
import com.welrevel.znzi.R;
import com.welrevel.znzi.base.BaseFragment;
import com.welrevel.znzi.base.BaseUrl;
import com.welrevel.znzi.base.Content;
import com.welrevel.znzi.base.MyGsonResponseHandler;
import com.welrevel.znzi.base.MyJsonResponseHandler;
import com.welrevel.znzi.base.UserDialog;
import com.welrevel.znzi.business.Mine.adapter.DeviceListAdapter;
import com.welrevel.znzi.business.Mine.bean.ChangePageEvent;
import com.welrevel.znzi.business.Mine.bean.DeviceListBean;
import com.welrevel.znzi.utils.AntiDoubleUtils;
import com.welrevel.znzi.widget.CommonAlertDialog;
import com.welrevel.znzi.widget.DeviceInputAlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class StepThirdFragment extends BaseFragment {
    @BindView(R.id.llSearching)
    LinearLayout llSearching;
    @BindView(R.id.rlSearched)
    RelativeLayout rlSearched;
    @BindView(R.id.llNoDevice)
    LinearLayout llNoDevice;
    @BindView(R.id.llDeviceList)
    LinearLayout llDeviceList;
    @BindView(R.id.btnReSearch)
    Button btnReSearch;
    @BindView(R.id.pbSearch)
    ProgressBar pbSearch;
    @BindView(R.id.rvDeviceList)
    RecyclerView rvDeviceList;
    private LinearLayoutManager linearLayoutManager;
    private DeviceListAdapter mAdapter;
    Unbinder unbinder;
    DeviceListBean deviceListBean;
    private BleManager bleManager;
    private static final int START = 0;
    private static final int STOP = 1;
    private UserDialog bluetoothSwitchDialog;
    /**
     * Set to -1 in onDestroyView. The show*View methods check it, so late handler or HTTP
     * callbacks do not touch views that ButterKnife has already unbound.
     */
    private int destoryTag = 0;
    /**
     * Loop condition of the progress thread started by startProgress. STOP clears it, which ends
     * that thread within one 100 ms step.
     */
    private boolean mThreadWorking = false;
    /**
     * Becomes true when a connection succeeds (message 3). It becomes false on a connect error, a
     * disconnect or destruction of the view, and the binding confirmation dialog reads it.
     */
    private boolean isConnect = false;
    /**
     * Device ids derived from advertised names, in the same order as mScanResults. They are joined
     * for the server query, and each incoming raw name is checked against them to skip repeats.
     */
    private ArrayList<String> devices = new ArrayList<>();
    /**
     * Backing list of the adapter, filled from the server response. Adapter positions index into
     * it.
     */
    private ArrayList<DeviceListBean.DeviceCondition> devicesNew = new ArrayList<>();
    private static String ZNsleep = "ZNsleep";
    private static String znZI = "znZI";
    private static String BASESTR = "CS-ORG FFFF";
    private List<ScanResult> mScanResults = new ArrayList<>();
    private MyReceiver myReceiver;
    private String wifiName = "";
    /**
     * Index in mScanResults of the connected device, or -1 before any connection succeeds.
     * MyReceiver writes credentials only when it is not -1.
     */
    private int deviceNum = -1;
    /**
     * Number of chunk writes still awaiting success. txxx sets it and each write success in
     * writetTo decrements it.
     */
    private int pendingChunks = 0;
    /**
     * When non-null, the scan keeps only devices whose last four name characters match this id,
     * and it connects to them automatically. After a successful connection the flow also goes
     * straight to the next page.
     */
    private String bindDeviceId = "";
    /**
     * 在主页面中设备管理选择了需要配网的对象
     */
    public static StepThirdFragment newInstance(String deviceId) {
        StepThirdFragment fragment = new StepThirdFragment();
        fragment.bindDeviceId = deviceId;
        // The id is stored both in the field and in the arguments, so onCreate can restore it when
        // the fragment is recreated from its arguments alone.
        Bundle args = new Bundle();
        args.putString("bindDeviceId", deviceId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Main-thread dispatcher for all background events. STOP (1) means the scan ended, 2 a connect
     * error, 3 a connect success with the mScanResults index in arg1, 4 that every chunk was
     * written, 5 a chunk write failure, 6 a disconnect, and 7 that the server list is ready. Value
     * 0 (START) is handled by handlerProgress instead.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Cancels the scan, stops the progress thread and fills the bar. If anything was
                // found, the server is queried through getBindInfo; otherwise the empty view is
                // shown. pbSearch is checked for null because the views may already be unbound.
                case STOP:
                    bleManager.cancelScan();
                    mThreadWorking = false;
                    if(pbSearch!=null){
                        pbSearch.setProgress(100);
                    }
                    if (mScanResults.size() > 0) {
                        getBindInfo();
                    } else {
                        showNodeviceView();
                    }
                    break;
                case 2:
                    ToastUtils.showShort(mActivity, getString(R.string.connect_false));
                    isConnect = false;
                    break;
                case 3:
                    isConnect = true;
                    deviceNum = msg.arg1;
                    // Derives mDeviceId from the connected device's name. Names containing
                    // ZNsleep, or znZI names of 10 characters or fewer, become BASESTR plus their
                    // last four characters; for example "znZI-AB12" gives "CS-ORG FFFFAB12".
                    // Longer znZI names are used as they are. Both markers are at least four
                    // characters long, so the substring never goes negative. A name with neither
                    // marker leaves mDeviceId unchanged.
                    String deviceName = mScanResults.get(msg.arg1).getDevice().getName();
                    if (deviceName.contains(ZNsleep)) {
                        mDeviceId = BASESTR + deviceName.substring(deviceName.length() - 4);
                    } else if (deviceName.contains(znZI)) {
                        if (deviceName.length() > 10) {
                            mDeviceId = deviceName;
                        } else {
                            mDeviceId = BASESTR + deviceName.substring(deviceName.length() - 4);
                        }
                    }
                    hideDialog();
                    // The derived id is cached under Content.deviceId before the flow continues.
                    ACache.get(mActivity).put(Content.deviceId,mDeviceId);
                    // With a preset bindDeviceId the flow moves to the next page at once.
                    // Otherwise a confirmation dialog leads to an unforced binding request,
                    // because an empty string omits the forcedBundling parameter.
                    if(bindDeviceId!=null){
                        goNext();
                    }else{
                        CommonAlertDialog commonAlertDialog = new CommonAlertDialog(mActivity);
                        commonAlertDialog.setTitleHide();
                        commonAlertDialog.setContent(getResources().getString(R.string.bind_device_is_bind_title_hint));
                        commonAlertDialog.setMakeSureClickListener(new CommonAlertDialog.MakeSureClickListener() {
                            @Override
                            public void SureClick() {
                                commonAlertDialog.dismiss();
                                userDeviceBundling("");
                            }

                            @Override
                            public void CancelClick() {

                            }
                        });
                        commonAlertDialog.show();
                    }


                    break;
                // Posted only when the last pending chunk has been acknowledged. The Wi-Fi name is
                // reported to the server with empty time and LED fields, and then the success
                // screen replaces the host activity.
                case 4:
                    ToastUtils.showShort(mActivity, getString(R.string.send_wifi_success));
                    upDateDeviceInfo("", "", "", "", "", wifiName);
                    startActivity(new Intent(mActivity, BindDeviceSuccessActivity.class));
                    mActivity.finish();
                    break;
                case 5:
                    ToastUtils.showShort(mActivity, getString(R.string.send_wifi_failed));
                    break;
                case 6:
                    ToastUtils.showShort(mActivity, getString(R.string.disConnected));
                    isConnect = false;

                    break;
                // getBindInfo has already appended the server list to devicesNew, so the adapter
                // only needs a refresh.
                case 7:
                    showDeviceListView();
                    mAdapter.notifyDataSetChanged();
                    break;
            }
        }

    };
    LocalBroadcastManager broadcastManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the id passed to newInstance. If the key is absent, the field keeps its
        // empty-string default.
        if (getArguments() != null && getArguments().containsKey("bindDeviceId")) {
            bindDeviceId = getArguments().getString("bindDeviceId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_step_third, container, false);
        // The Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    protected void initData() {
        super.initData();
        // The receiver listens for the "com.HBis" action, and only senders holding the given
        // permission can reach it. It is unregistered in onDestroyView.
        myReceiver = new MyReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.HBis");
        mActivity.registerReceiver(myReceiver, filter, "com.welrevel.znzi.permission.WIFI_SETTING", null);
        // initListView uses rvDeviceList, so this step needs the views to be bound already.
        initListView();
    }

    @Override
    protected void initView() {
        super.initView();
        // bleManager is created here. loadData, OnClick, startScan and onDestroyView all use it.
        bleManager = new BleManager(mActivity);
    }

    @Override
    protected void loadData() {
        super.loadData();
        Log.d("蓝牙是否打开",""+bleManager.isBlueEnable());
        // The scan starts by itself only when Bluetooth is already on. Otherwise the user must
        // press the re-search button.
        if (bleManager.isBlueEnable())
            startScan();
    }

    private void showSearchingView() {
        if (destoryTag != -1) {
            llSearching.setVisibility(View.VISIBLE);
            rlSearched.setVisibility(View.GONE);
        }
    }

    private void showNodeviceView() {
        if (destoryTag != -1) {
            llSearching.setVisibility(View.GONE);
            rlSearched.setVisibility(View.VISIBLE);
            llNoDevice.setVisibility(View.VISIBLE);
            llDeviceList.setVisibility(View.GONE);
        }
    }

    private void showDeviceListView() {
        if (destoryTag != -1) {
            llSearching.setVisibility(View.GONE);
            rlSearched.setVisibility(View.VISIBLE);
            llNoDevice.setVisibility(View.GONE);
            llDeviceList.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.btnReSearch})
    public void OnClick(View v) {
        // AntiDoubleUtils rejects rapid repeated clicks, so a scan is not restarted twice in a
        // row.
        if (AntiDoubleUtils.isInvalidClick(v)) {
            return;
        }
        switch (v.getId()) {
            case R.id.btnReSearch:
                if (!bleManager.isBlueEnable()) {
                    // After a successful enable request a loading indicator is shown, and the scan
                    // starts 3000 ms later on a new Handler. If the request fails, only a failure
                    // toast appears.
                    if( bleManager.enableBluetooth()){
                        mActivity.startLoading(getResources().getString(R.string.bind_device_open_blu_loading_title_hint));
                        new Handler().postDelayed(()->{
                            mActivity.stopLoading();
                            ToastUtils.showShort(mActivity,R.string.bind_device_open_blu_success_title_hint);
                            startScan();
                        },3000);
                    }else{
                        ToastUtils.showShort(mActivity,R.string.bind_device_open_blu_failure_title_hint);
                    }
                }else{
                    startScan();
                }
                break;
        }
    }

    private void startScan() {

        // All three lists are cleared and the adapter is refreshed, so positions from the previous
        // scan cannot index into the new results. mAdapter must already exist from initListView.
        mScanResults.clear();
        devices.clear();
        devicesNew.clear();
        mAdapter.notifyDataSetChanged();
        showSearchingView();
        startProgress();
        // A 10000 ms limit is passed to the scan callback. onScanning runs for each result, and
        // onScanComplete ends the scan by posting STOP.
        bleManager.scanDevice(new ListScanCallback(10000) {
            @Override
            public void onScanning(ScanResult result) {
                Log.d("bindDeviceId",bindDeviceId==null?"null":bindDeviceId);
                BluetoothDevice device = result.getDevice();
                boolean isRegainDevice = false;
                // Unnamed devices are skipped, because every later step works on the name.
                if(device.getName()==null){
                    return;
                }
                //过滤多余的设备，当前使用模式2
                int filterMode = 2;
                switch (filterMode) {
                    case 0:
                        if (device.getName().contains("znZI-19A")) {
                            for (String deviceName : Content.znZISpecialDeviceNameFlag) {
                                if (device.getName().equals(deviceName)) {
                                    isRegainDevice = false;
                                    break;
                                }
                                isRegainDevice = true;
                            }
                        } else if (device.getName().contains("znZI-K")) {
                            isRegainDevice = true;
                        }
                        break;
                    case 1:
                        if (!device.getName().contains("znZI-K")) {
                            isRegainDevice = true;
                        }
                        break;
                    case 2:
                        if (device.getName().contains("znZI-19A")) {
                            for (String deviceName : Content.znZISpecialDeviceNameFlag) {
                                if (device.getName().equals(deviceName)) {
                                    isRegainDevice = true;
                                    break;
                                }
                            }
                        } else {
                            isRegainDevice = true;
                        }
                        break;
                }
                // The raw name is compared with the derived ids, so a repeat is caught only where
                // the stored id equals the name itself.
                if (devices.contains(device.getName()) || isRegainDevice) {
                    return;
                }
                // With a preset id, a result is stored only if getHalfDeviceId of its name equals
                // getHalfDeviceId(bindDeviceId). Each add to devices is paired with an add to
                // mScanResults, which keeps the two lists aligned.
                if(bindDeviceId!=null){
                    if(device.getName().contains(ZNsleep) && getHalfDeviceId(bindDeviceId).equals(getHalfDeviceId(device.getName()))){
                        devices.add(BASESTR + device.getName().substring(device.getName().length() - 4));
                        mScanResults.add(result);
                    }else if (device.getName().contains(znZI)) {
                        if(getHalfDeviceId(bindDeviceId).equals(getHalfDeviceId(device.getName()))){
                            if (device.getName().length() > 10) {
                                devices.add(device.getName());
                                mScanResults.add(result);
                            } else {
                                devices.add(BASESTR + device.getName().substring(device.getName().length() - 4));
                                mScanResults.add(result);
                            }
                        }
                    }
                }else{
                    if (device.getName().contains(ZNsleep)) {
                        devices.add(BASESTR + device.getName().substring(device.getName().length() - 4));
                        mScanResults.add(result);
                    } else if (device.getName().contains(znZI)) {
                        if (device.getName().length() > 10) {
                            devices.add(device.getName());
                            mScanResults.add(result);
                        } else {
                            devices.add(BASESTR + device.getName().substring(device.getName().length() - 4));
                            mScanResults.add(result);

                        }
                    }
                }
                //已绑定设备自动连接配网
                if(bindDeviceId!=null&&result.getDevice().getName()!=null){
                    // A suffix match stops the scan and connects right away. The index passed is
                    // size-1, which is the position of the result that was just added.
                    if(getHalfDeviceId(bindDeviceId).equals(getHalfDeviceId(result.getDevice().getName()))){
                        bleManager.cancelScan();
                        if(mScanResults.size()!=0){
                            connect(result,mScanResults.size()-1);
                        }
                    }
                }
            }
            @Override
            public void onScanComplete(ScanResult[] results) {
                // Only a message is posted here, so the STOP handling runs on the main thread.
                mHandler.sendEmptyMessage(STOP);
            }
        });
    }


    /**
     * finalI is the result's index in mScanResults. It travels through arg1 of message 3, where it
     * selects the name for mDeviceId and becomes deviceNum. Each callback stops the loading
     * indicator.
     */
    private void connect(ScanResult result, final int finalI) {
        bleManager.connectDevice(result, false, new BleGattCallback() {
            @Override
            public void onConnectError(BleException exception) {
                mActivity.stopLoading();
                Log.e("onConnectError", "连接失败");
                mHandler.sendEmptyMessage(2);
            }

            @Override
            public void onConnectSuccess(BluetoothGatt gatt, int status) {
                mActivity.stopLoading();
                Log.e("onConnectSuccess", "连接成功");
                // Case 3 reads only what and arg1 from this message.
                Message message = mHandler.obtainMessage(3, "设备ID：" + mDeviceId);
                message.arg1 = finalI;
                mHandler.sendMessage(message);
            }

            @Override
            public void onDisConnected(BluetoothGatt gatt, int status, BleException exception) {
                mActivity.stopLoading();
                Log.e("onDisConnected", "连接断开");
                mHandler.sendEmptyMessage(6);
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt gatt, int status){
                mActivity.stopLoading();
                super.onServicesDiscovered(gatt,status);
                Log.e("onServicesDiscovered", "发现服务");

            }

            @Override
            public void  onConnecting(BluetoothGatt gatt, int status){
                mActivity.stopLoading();
                super.onConnecting(gatt,status);
                Log.e("onConnecting", "连接中");

            }
        });
    }
    private String mDeviceId;
    /**
     * The host reacts to the event and switches to page 2.
     */
    private void goNext(){
        EventBus.getDefault().post(new ChangePageEvent(2));
    }
    /**
     * Joins the derived ids with commas and drops the trailing comma; for example, ["A","B"] gives
     * "A,B". It is called only when mScanResults is non-empty. devices always grows with
     * mScanResults, so the builder is non-empty and the substring is in range.
     */
    private void getBindInfo() {
        StringBuilder builder = new StringBuilder();
        for (String device : devices) {
            builder.append(device);
            builder.append(",");
        }
        String deviceListstr = builder.toString().substring(0, builder.toString().length() - 1);
        Log.v("deviceListstr", deviceListstr);
        HashMap<String, String> params = new HashMap<>();
        params.put(Content.deviceIdList, deviceListstr);
        params.put(Content.AppId, Content.APPID);
        MyOkHttp.get().getJson(BaseUrl.checkDeviceList, params, "", new MyGsonResponseHandler<DeviceListBean>() {
            @Override
            public void onSuccess(int statusCode, DeviceListBean deviceListBean) {
                // Only code "0" fills devicesNew and posts message 7. Any other code just shows
                // the server's message, so the list view is not shown.
                if (deviceListBean.getCode().equals("0")) {
                    StepThirdFragment.this.deviceListBean = deviceListBean;
                    devicesNew.addAll(deviceListBean.getDeviceConditionList());
                    Message msg = new Message();
                    msg.what = 7;
                    mHandler.sendMessage(msg);
                } else {
                    ToastUtils.showShort(GlobalApp.getContext(), deviceListBean.getMsg());
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                ToastUtils.showShort(GlobalApp.getContext(), error_msg);
                // An HTTP failure switches to the empty view, so the user can search again.
                showNodeviceView();
            }
        });
    }

    /**
     * Reports device settings to setDevice. The device id comes from GlobalApp's getDeviceId_2,
     * not from mDeviceId. The response is only logged, and a failure is ignored.
     */
    public void upDateDeviceInfo(String starttime, String endtime, String deepstarttime, String deependtime, String ledstatus, String wifiName) {

        HashMap<String, String> params = new HashMap<>();
        String userId = GlobalApp.getInstance().getUserid();
        String devId = GlobalApp.getInstance().getDeviceId_2();
        params.put(Content.userId, userId);
        params.put(Content.deviceId, devId);
        params.put(Content.AppId, Content.APPID);
        params.put("startTime", starttime);
        params.put("endTime", endtime);
        params.put("sleepStartTime", deepstarttime);
        params.put("sleepEndTime", deependtime);
        params.put("led", ledstatus);
        params.put("wifiName", wifiName);
        MyOkHttp.get().getJson(BaseUrl.setDevice, params, "", new MyJsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject object) {
                Log.d("连接成功","success");
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {

            }
        });
    }

    /**
     * Binds mDeviceId to the current user, so mDeviceId must be set first, either by message 3 or
     * by showUnbindDilaog. Only the value "1" adds the forcedBundling parameter; any other value
     * omits it.
     */
    private void userDeviceBundling(final String forcedBundling) {
        mActivity.startLoading(getString(R.string.state_loading));
        HashMap<String, String> params = new HashMap<>();
        String userId = GlobalApp.getInstance().getUserid();
        params.put(Content.userId, userId);
        params.put(Content.AppId, Content.APPID);
        if (forcedBundling.equals("1")) {
            params.put("forcedBundling", forcedBundling);
        }
        params.put(Content.deviceId, mDeviceId);
        MyOkHttp.get().getJson(BaseUrl.userDeviceBundling, params, "", new MyJsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject object) {
                mActivity.stopLoading();
                try {
                    // On code 0, confirming the dialog goes to the next page if a device is
                    // connected. If there is no connection and the binding was forced, mDeviceId
                    // becomes bindDeviceId and the connect dialog reopens at position. Cancel
                    // closes the host activity.
                    if (object.getInt("code") == 0) {
                        CommonAlertDialog commonAlertDialog = new CommonAlertDialog(mActivity);
                        commonAlertDialog.setTitleHide();
                        commonAlertDialog.setContent(getResources().getString(R.string.bind_device_is_setting_wifi_title_hint));
                        commonAlertDialog.setMakeSureClickListener(new CommonAlertDialog.MakeSureClickListener() {
                            @Override
                            public void SureClick() {
                                if(isConnect)
                                    goNext();
                                else {
                                    if(forcedBundling.equals("1")){
                                         bindDeviceId = mDeviceId;
                                        showConnectDialog(position);
                                    }else{
                                        ToastUtils.showShort(mActivity,getString(R.string.not_connect));
                                    }

                                }

                            }

                            @Override
                            public void CancelClick() {
                              mActivity.finish();
                            }
                        });
                        commonAlertDialog.show();
                        // The cache flag is written each time binding succeeds, whatever the user
                        // then picks in the dialog.
                        ACache.get(GlobalApp.getContext()).put("isNeedRefreshPersonList", "0");
                    } else {
                        ToastUtils.showShort(mActivity, object.getString("msg"));
                    }
                } catch (JSONException e) {
                    // A malformed response is only printed. The loading indicator was already
                    // stopped above.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                mActivity.stopLoading();
            }
        });
    }

    /**
     * Builds the vertical device list over devicesNew. A click on an entry whose getDeviceId2
     * contains "*" stores the position and asks for the full id. Any other entry goes straight to
     * the connect dialog.
     */
    void initListView() {
        linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvDeviceList.setLayoutManager(linearLayoutManager);
        mAdapter = new DeviceListAdapter(mActivity, devicesNew);
        mAdapter.setDeviceSelectOpra((pos) -> {
            if(devicesNew.get(pos).getDeviceId2().contains("*")){
                position = pos;
                showUnbindDilaog(pos);
            }else{
                showConnectDialog(pos);
            }
        });
        rvDeviceList.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * The input dialog is pre-filled with getDeviceId2 with the asterisks removed. The typed text
     * must equal getDeviceId exactly; a match sets mDeviceId and requests a forced binding, and a
     * mismatch only shows a toast.
     */
    private void showUnbindDilaog(int pos) {
        DeviceInputAlertDialog dialog = new DeviceInputAlertDialog(mActivity);
        dialog.setDeviceidHead(devicesNew.get(pos).getDeviceId2().replace("*", ""));
        dialog.setMakeSureClickListener(new DeviceInputAlertDialog.MakeSureClickListener() {
            @Override
            public void SureClick(String s) {
                if (s.equals(devicesNew.get(pos).getDeviceId())) {
                    mDeviceId = devicesNew.get(pos).getDeviceId();
                    userDeviceBundling("1");
                } else {
                    ToastUtils.showShort(GlobalApp.getContext(), R.string.devices_last_three_number_error_hint);
                }
            }

            @Override
            public void CancelClick() {

            }
        });
        dialog.show();
    }

    /**
     * Set by a list click on an entry needing input. The forced-binding confirmation reads it to
     * reopen the connect dialog for the same entry.
     */
    int position;

    /**
     * Shows the pairing dialog for devicesNew at pos. On confirm, it connects to mScanResults at
     * the same index, so this relies on both lists sharing positions. Cancel just dismisses the
     * dialog.
     */
    private void showConnectDialog(int pos) {
        String format = getResources().getString(R.string.bind_device_item_detail_format);
        bluetoothSwitchDialog = new UserDialog.Builder(mActivity, R.style.UserDialogStyle)
                .view(R.layout.layout_bluetooth_dialog)
                .cancelTouchOut(false)
                .setDimEnabled(true)
                .addText(R.id.tv_msg, String.format(format, devicesNew.get(pos).getDeviceId()))
                .addText(R.id.iv_prompt, getResources().getString(R.string.bind_device_finding_title))
                .addBtnText(R.id.btn_go, getResources().getString(R.string.bind_device_pairing_title))
                .addViewOnclick(R.id.btn_go, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bluetoothSwitchDialog.dismiss();
                        mActivity.startLoading(getResources().getString(R.string.bind_device_loading_pairing_title));
                        connect(mScanResults.get(pos),pos);

                    }
                })
                .addViewOnclick(R.id.btn_cancel, v ->
                        hideDialog()
                )
                .widthDimenRes(R.dimen.size267)
                .heightDimenRes(R.dimen.size230)
                .build();
        bluetoothSwitchDialog.show();
    }

    /**
     * The dialog exists only after showConnectDialog has run, which is why it is checked for null.
     */
    void hideDialog() {
        if (bluetoothSwitchDialog != null) {
            bluetoothSwitchDialog.dismiss();
        }
    }

    /**
     * Created with the fragment, so it delivers on the thread that created it. It applies the
     * Integer in obj as the bar's progress and ignores every other what value.
     */
    Handler handlerProgress = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == START) {
                if(pbSearch!=null)
                pbSearch.setProgress((Integer) msg.obj);

            }
            return false;
        }
    });

    /**
     * 开始滚动进度条
     */
    private void startProgress() {
        // The flag is set before the thread starts, so the loop's first check passes. The thread
        // raises progress from 1 to 999, one step every 100 ms, which takes at most about 99.9
        // seconds. It stops earlier when STOP clears mThreadWorking.
        mThreadWorking = true;
        new Thread(new Runnable() {

            @Override
            public void run() {
                int progress = 0;
                try {
                    while (progress < 999 && mThreadWorking) {
                        progress++;
                        Message msg = new Message();
                        msg.what = START;
                        msg.obj = progress;
                        handlerProgress.sendMessage(msg);
                        Thread.sleep(100);
                    }

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * destoryTag is set first, so later callbacks skip view updates. Then the views are unbound,
     * the GATT connection is closed with isConnect reset, and the receiver is unregistered.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.d("bindDeviceLife--->", "StepThirdDestroy");
        destoryTag = -1;
        unbinder.unbind();
        if (bleManager != null) {
            bleManager.closeBluetoothGatt();
            isConnect = false;
        }
        if (myReceiver != null) {
            mActivity.unregisterReceiver(myReceiver);
        }
    }


    /**
     * Sends snippet in 20-byte chunks and returns the number of bytes handed to writetTo. For 45
     * bytes, count is 2 and last is 5, so pendingChunks is 3; the chunks are bytes 0 to 19, 20 to
     * 39 and 40 to 44, and the result is 45. An empty array sends nothing, returns 0, and never
     * triggers message 4.
     */
    public int txxx(byte[] snippet) {

        int length = snippet.length;

        int size = 20;

        //分割次数

        int count = length / size;


        //剩余字节数

        int last = length % size;


        //记录已传送的字节累计数

        int sum = 0;

        // pendingChunks is set before the first write, so no success callback can count down a
        // stale value.
        pendingChunks = count + (last > 0 ? 1 : 0);

        if (count > 0) {


            for (int i = 0; i < count; i++) {

                // 分割数据下发

                byte[] sendbyte = new byte[20];

                for (int j = 0; j < 20; j++) {

                    // Chunk i copies bytes i*20 through i*20+19 of snippet.
                    sendbyte[j] = snippet[i * 20 + j];

                }

                /**

                 * 每次发送数据间隔时间 20ms

                 */

                //发送数据

                writetTo(sendbyte);


                try {

                    // The 20 ms pause runs on the calling thread after each full chunk, but not
                    // after the final partial chunk.
                    Thread.currentThread().sleep(20);

                } catch (InterruptedException e) {

                    e.printStackTrace();

                }

                sum += 20;

            }

        }

        //完成20个字节分割后，若仍有剩余字节，再次下发

        if (last > 0) {

            byte[] sendbyte = new byte[last];

            for (int j = 0; j < last; j++) {

                // The remainder starts right after the last full chunk, at index count*20.
                sendbyte[j] = snippet[count * 20 + j];

            }


            //发送数据

            writetTo(sendbyte);

            sum += last;

        }

        //返回已发送的总字节数

        return sum;

    }

    /**
     * Writes one chunk to a fixed service and characteristic UUID pair. Each success counts
     * pendingChunks down, and reaching zero posts message 4. Each failed chunk posts message 5
     * separately, and pendingChunks is then never counted down for that chunk.
     */
    private void writetTo(byte[] b) {
        bleManager.writeDevice("0000ffe0-0000-1000-8000-00805f9b34fb",
                "0000ffe1-0000-1000-8000-00805f9b34fb",
                b, new BleCharacterCallback() {
                    @Override
                    public void onSuccess(BluetoothGattCharacteristic characteristic) {

                        Log.e("writeDevice", "succdess");
                        if (--pendingChunks == 0) {
                            mHandler.sendEmptyMessage(4);
                        }

                    }

                    @Override
                    public void onFailure(BleException exception) {
                        Log.e("writeDevice", exception.getDescription() + "\n" + exception.toString());
                        mHandler.sendEmptyMessage(5);

                    }

                    @Override
                    public void onInitiatedResult(boolean result) {
                        if (result) {
                            Log.e("writeDevice", "onInitiatedResult true");
                        }

                    }
                });
    }
    /**
     * Returns the last four characters when the id is longer than four characters, and ""
     * otherwise. For example, "znZI-AB12" gives "AB12", while "AB12" gives "".
     */
    private String getHalfDeviceId(String deviceId){
        return deviceId.length()>4?deviceId.substring(deviceId.length()-4):"";
    }

    /**
     * Builds the command "AT+WSTA=" + name + "," + password + "\n\r"; for example, name "home" and
     * password "pw" give "AT+WSTA=home,pw\n\r". A missing extra appears as "null" through string
     * concatenation. The text is converted to hex and back to bytes with HexUtil, and it is sent
     * only after a connection has set deviceNum. The name is kept in wifiName for message 4.
     */
    class MyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d("MyReceiver", "接收到广播");
            String name = intent.getStringExtra("name");
            wifiName = name;
            String password = intent.getStringExtra("password");
            String ssid = "AT+WSTA=" + name + "," + password + "\n\r";

            String hex = HexUtil.bin2hex(ssid);
            if (deviceNum != -1)
                txxx(HexUtil.hexStringToBytes(hex));


        }
    }

}
