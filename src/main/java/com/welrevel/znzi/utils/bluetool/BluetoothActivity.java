/*
 * Scans for Bluetooth LE devices whose advertised names contain "ZNsleep" or "znZI", lists them
 * under display ids, and connects to one on tap or automatically when re-binding to a known id.
 * Scan, connection and write callbacks post numbered messages to mHandler, which updates the views
 * and moves the flow on: it stores the connected id in ACache, then either opens WifiListActivity
 * or asks the user to bind through userDeviceBundling. A "com.HBis" broadcast carries a Wi-Fi name
 * and password; MyReceiver turns them into a text command and txxx writes it in 20-byte chunks.
 * When every chunk write succeeds, upDateDeviceInfo reports the Wi-Fi name and closes the screen.
 * devices and mScanResults are parallel lists, and deviceNum, isConnect and pendingWrites carry
 * state between callbacks.
 */
package com.welrevel.znzi.utils.bluetool;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.welrevel.znzi.base.BaseActivity;
import com.welrevel.znzi.base.BaseUrl;
import com.welrevel.znzi.base.Content;
import com.welrevel.znzi.base.MyJsonResponseHandler;
import com.welrevel.znzi.business.Mine.view.WifiListActivity;
import com.welrevel.znzi.widget.CommonAlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

public class BluetoothActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.centerText)
    TextView centerText;
    @BindView(R.id.rightText)
    TextView rightText;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.btn_search)
    Button mSearch;
    @BindView(R.id.lv_bluetooth_devices)
    ListView mlv;
    /**
     * Display names backing the list adapter. Every add here is paired with an add to
     * mScanResults, so a list position also indexes the matching scan result.
     */
    private ArrayList<String> devices = new ArrayList<>();
    private ArrayAdapter<String> stringArrayAdapter;

    /**
     * Set true by handler case 3 and false by cases 2 and 6 and by onDestroy. The bind-success
     * dialog checks it before opening the Wi-Fi list.
     */
    private boolean isConnect = false;

    private List<ScanResult> mScanResults = new ArrayList<>();
    private String mDeviceId;
    /**
     * Stays -1 until a connection succeeds (handler case 3). MyReceiver sends the Wi-Fi command
     * only when it is not -1.
     */
    private int deviceNum = -1;
    private com.clj.fastble.BleManager bleManager;

    /**
     * Prefix for display ids built from the last four characters of an advertised name. For
     * example, "ZNsleep1A2B" becomes "CS-ORG FFFF1A2B".
     */
    private static String BASESTR = "CS-ORG FFFF";
    private static String ZNsleep = "ZNsleep";
    private static String znZI = "znZI";
    @BindView(R.id.tvData)
    TextView tvData;
    @BindView(R.id.refresh_progressbar)
    ProgressBar refreshProgressbar;
    @BindView(R.id.activity_bluetooth)
    RelativeLayout activityBluetooth;
    private SharedPreferences userInfo;
    private ProgressDialog progressDialog;
    private String wifiName = "";
    private MyReceiver myReceiver;
    private ProgressDialog progressDialog1;
    private AlertDialog dialog;
    /**
     * Read from the "deviceId" intent extra. Null means a first-time bind. Otherwise scanning
     * keeps only devices whose last four characters match this id.
     */
    private String bindDeviceId = "";
    /**
     * Chunk writes still awaiting success. txxx sets it before the first write; writetTo
     * decrements it on each success and posts message 4 when it reaches zero.
     */
    private final AtomicInteger pendingWrites = new AtomicInteger(0);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bluetooth);
        ButterKnife.bind(this);
        setInit();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(toolbar).init();
    }

    @Override
    protected void initData() {
        rightText.setText(R.string.search_);
        // Permissions are requested and the LE feature is checked before any Bluetooth setup.
        // Without the feature the activity finishes and returns, so no manager, receiver or scan
        // exists; onDestroy null-checks for this case.
        needPermissions();

        if (!getPackageManager().hasSystemFeature(
                PackageManager.FEATURE_BLUETOOTH_LE)) {
            Toast.makeText(this, R.string.ble_not_supported, Toast.LENGTH_SHORT)
                    .show();
            finish();
            return;
        }

        initBluetooth();

        userInfo = getSharedPreferences("userInfo", 0);
        // The list must be replaced before showDevices, because the adapter wraps this exact
        // instance; startScan later clears and refills it in place.
        devices = new ArrayList<>();
        showDevices();

        bindDeviceId = getIntent().getStringExtra("deviceId");

        myReceiver = new MyReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.HBis");
        // Only senders holding this permission can deliver the Wi-Fi name and password broadcast.
        registerReceiver(myReceiver, intentFilter, "com.welrevel.znzi.permission.WIFI_SETTING", null);

        initListener();
        // Runs last because startScan needs bleManager from initBluetooth and the adapter from
        // showDevices.
        startScan();
    }

    private void initListener() {

        rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startScan();
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes mScanResults directly, which works because the adapter
                // shows the parallel devices list.
                connect(mScanResults.get(position), position);
            }
        });

    }

    /**
     * Dismisses any visible dialog first, so the dialog field always points at the one on screen.
     * Handler cases 2, 3 and 6 dismiss it through that field. The window is drawn at alpha 0.56.
     */
    public void showDialog(final Context context, final String message) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = new AlertDialog.Builder(context).create();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_show_findwifi, null);
        TextView tvText = (TextView) view.findViewById(R.id.tvText);
        tvText.setText(message);
        dialog.setView(view);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.alpha = 0.56F;
        dialog.getWindow().setAttributes(lp);
        dialog.show();
    }

    @Override
    protected void initView() {
        centerText.setText(R.string.bluetooth_search_device_title);
    }

    /**
     * 开始扫描
     */
    private void startScan() {
        // Both parallel lists are cleared together, and the adapter is notified, before a new scan
        // fills them.
        mScanResults.clear();
        devices.clear();
        stringArrayAdapter.notifyDataSetChanged();
        tvData.setText(R.string.search_ing);
        mlv.setVisibility(View.GONE);
        tvData.setVisibility(View.VISIBLE);

        bleManager.scanDevice(new ListScanCallback(10000) {
            @Override
            public void onScanning(ScanResult result) {
                refreshProgressbar.setVisibility(View.VISIBLE);
                rightText.setVisibility(View.GONE);

                BluetoothDevice device = result.getDevice();

                // Devices without an advertised name are skipped, and so are names already present
                // in devices.
                if (device.getName() == null) {
                    return;
                }

                if (devices.contains(device.getName())) {
                    return;
                }

                // Re-bind mode: a device is kept only if its last four characters equal those of
                // bindDeviceId.
                if (bindDeviceId != null) {
                    //重新绑定设备
                    if (device.getName().contains(ZNsleep)
                            && getHalfDeviceId(bindDeviceId).equals(getHalfDeviceId(device.getName()))) {
                        //ZNsleep
                        devices.add(BASESTR + device.getName().substring(device.getName().length() - 4));
                        mScanResults.add(result);
                    } else if (device.getName().contains(znZI)) {
                        //ZnZi
                        if (getHalfDeviceId(bindDeviceId).equals(getHalfDeviceId(device.getName()))) {

                            // znZI names longer than 10 characters are shown unchanged; shorter
                            // ones become BASESTR plus their last four characters. For example,
                            // "znZI1234" (8 characters) is shown as "CS-ORG FFFF1234".
                            if (device.getName().length() > 10) {
                                devices.add(device.getName());
                                mScanResults.add(result);
                            } else {
                                devices.add(BASESTR + device.getName().substring(device.getName().length() - 4));
                                mScanResults.add(result);
                            }

                        }
                    }
                } else {
                    //第一次绑定设备
                    if (device.getName().contains(ZNsleep)) {
                        // First-bind mode: every name containing either marker is listed, using
                        // the same display rule as above.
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

                tvData.setVisibility(View.GONE);
                mlv.setVisibility(View.VISIBLE);
                stringArrayAdapter.notifyDataSetChanged();

                // When re-binding, the first matching result stops the scan and connects straight
                // away. The index size()-1 is the entry just added above, and the size check
                // prevents passing -1.
                if (bindDeviceId != null) {
                    if (result.getDevice().getName() != null) {
                        if (getHalfDeviceId(bindDeviceId).equals(getHalfDeviceId(result.getDevice().getName()))) {
                            bleManager.cancelScan();//取消扫描
                            if (mScanResults.size() != 0) {
                                connect(result, mScanResults.size() - 1);
                            }
                        }
                    }
                }
            }

            @Override
            public void onScanComplete(ScanResult[] results) {
                // Completion goes through the handler (case 1), which resets the progress bar and
                // shows either the list or the no-data text.
                mHandler.sendEmptyMessage(1);
            }
        });

    }

    /**
     * 连接设备
     */
    private void connect(ScanResult result, final int finalI) {

        // finalI travels in the success message's arg1, so handler case 3 can find the scan result
        // and record deviceNum.
        showDialog(this, getString(R.string.bluetooth_connecting));

        bleManager.connectDevice(result, false, new BleGattCallback() {
            @Override
            public void onConnectError(BleException exception) {
                Log.e("onConnectError", "连接失败");
                // The GATT callbacks only post messages. mHandler was created with the activity on
                // the main thread, so the view work in handleMessage runs there.
                mHandler.sendEmptyMessage(2);
            }

            @Override
            public void onConnectSuccess(BluetoothGatt gatt, int status) {
                Log.e("onConnectSuccess", "连接成功");

                Message message = mHandler.obtainMessage(3, "设备ID：" + mDeviceId);
                message.arg1 = finalI;
                mHandler.sendMessage(message);
            }

            @Override
            public void onDisConnected(BluetoothGatt gatt, int status, BleException exception) {
                Log.e("onDisConnected", "连接断开");
                mHandler.sendEmptyMessage(6);
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt gatt, int status) {
                super.onServicesDiscovered(gatt, status);
                Log.e("onServicesDiscovered", "发现服务");
            }

            @Override
            public void onConnecting(BluetoothGatt gatt, int status) {
                super.onConnecting(gatt, status);
                Log.e("onConnecting", "连接中");
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Closes the GATT connection. The receiver is unregistered only if initData got far enough
        // to register it.
        if (bleManager != null) {
            bleManager.closeBluetoothGatt();
            isConnect = false;
        }

        if (myReceiver != null) {
            unregisterReceiver(myReceiver);
        }
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Stops any running scan when the screen is no longer visible.
        if (bleManager != null) {
            bleManager.cancelScan();
        }
    }

    /**
     * Message codes: 1 is scan finished, 2 is connect error, 3 is connected (arg1 = list index), 4
     * is all Wi-Fi chunks written, 5 is a chunk write failed, and 6 is disconnected.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 1:
                    refreshProgressbar.setVisibility(View.GONE);
                    rightText.setVisibility(View.VISIBLE);
                    // Also cancels here, so the scanning state is reset even when the scan ended
                    // by time-out.
                    bleManager.cancelScan();

                    if (mScanResults.size() > 0) {
                        mlv.setVisibility(View.VISIBLE);
                        tvData.setVisibility(View.GONE);
                    } else {
                        mlv.setVisibility(View.GONE);
                        tvData.setVisibility(View.VISIBLE);
                        tvData.setText(R.string.no_data);
                    }
                    break;
                case 2:
                    ToastUtils.showShort(BluetoothActivity.this, getString(R.string.connect_false));
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    isConnect = false;
                    break;
                case 3:
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }

                    isConnect = true;
                    deviceNum = msg.arg1;

                    //存储deviceID
                    String strs = mScanResults.get(msg.arg1).getDevice().getName();
                    // mDeviceId is derived with the same rules used for the display names, so it
                    // equals the entry shown in the list.
                    if (strs.contains(ZNsleep)) {
                        mDeviceId = BASESTR + strs.substring(strs.length() - 4);
                    } else if (strs.contains(znZI)) {
                        if (strs.length() > 10) {
                            mDeviceId = strs;
                        } else {
                            mDeviceId = BASESTR + strs.substring(strs.length() - 4);
                        }
                    }

                    // Cached under Content.deviceId; userDeviceUnbundling reads it back from here.
                    ACache.get(BluetoothActivity.this).put(Content.deviceId, mDeviceId);

                    // A re-bind opens the Wi-Fi list directly. A first bind asks the user first,
                    // then calls userDeviceBundling on confirm.
                    if (bindDeviceId != null) {
                        Intent intent = new Intent(BluetoothActivity.this, WifiListActivity.class);
                        startActivity(intent);
                    } else {
                        CommonAlertDialog commonAlertDialog = new CommonAlertDialog(BluetoothActivity.this);
                        commonAlertDialog.setTitleHide();
                        commonAlertDialog.setContent(getString(R.string.bluetooth_bind_device_question));
                        commonAlertDialog.setMakeSureClickListener(new CommonAlertDialog.MakeSureClickListener() {
                            @Override
                            public void SureClick() {
                                userDeviceBundling();
                            }

                            @Override
                            public void CancelClick() {

                            }
                        });
                        commonAlertDialog.show();
                    }
                    break;
                case 4:
                    ToastUtils.showShort(BluetoothActivity.this, getString(R.string.send_wifi_success));

                    // Only wifiName is filled; the time and LED fields are sent as empty strings.
                    upDateDeviceInfo("", "", "", "", "", wifiName);
                    break;
                case 5:
                    ToastUtils.showShort(BluetoothActivity.this, getString(R.string.send_wifi_failed));
                    break;
                case 6:
                    ToastUtils.showShort(BluetoothActivity.this, getString(R.string.disConnected));
                    isConnect = false;
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    private void initBluetooth() {
        bleManager = new com.clj.fastble.BleManager(this);
        // If Bluetooth is off, enabling it is requested before any scan starts.
        if (!bleManager.isBlueEnable()) {
            bleManager.enableBluetooth();
        }
    }

    private void showDevices() {
        // The adapter holds the devices list itself, so clearing or adding to it and then calling
        // notifyDataSetChanged refreshes the view.
        stringArrayAdapter = new ArrayAdapter<>(this, R.layout.listview_item_finddevice, devices);
        mlv.setDivider(new ColorDrawable(getResources().getColor(R.color.listview_divider)));
        mlv.setDividerHeight(1);
        mlv.setAdapter(stringArrayAdapter);
    }

    /**
     * Splits bytes into 20-byte chunks and writes each through writetTo, returning the total
     * number of bytes handed over. For example, 45 bytes gives sendCount 2 and recycle 5, so
     * pendingWrites becomes 3; bytes 0–19 and 20–39 go out with a 20 ms sleep after each, then
     * bytes 40–44, and it returns 45. For an empty array, nothing is written and 0 is returned.
     */
    public int txxx(byte[] bytes) {
        int writeCount = 0;
        int sendLength = 20;
        byte[] chunk = null;

        int byteLength = bytes.length;
        int sendCount = (int) (byteLength / sendLength);
        int recycle = (int) (byteLength % sendLength);
        // Set before the first write so an early success callback cannot bring the count to zero
        // before all chunks are queued.
        pendingWrites.set(sendCount + (recycle > 0 ? 1 : 0));
        if (sendCount > 0) {
            for (int i = 0; i < sendCount; i++) {
                chunk = new byte[sendLength];
                for (int j = 0; j < sendLength; j++) {
                    chunk[j] = bytes[i * sendLength + j];
                }
                writetTo(chunk);
                try {
                    Thread.currentThread();
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                writeCount += chunk.length;
            }
        }

        // The remainder chunk is sent last, with no sleep after it.
        if (recycle > 0) {
            chunk = new byte[recycle];
            for (int i = 0; i < recycle; i++) {
                chunk[i] = bytes[sendCount * sendLength + i];
            }
            writetTo(chunk);
            writeCount += chunk.length;
        }
        return writeCount;
    }

    /**
     * Writes one chunk to a fixed service and characteristic UUID pair. Only successes decrement
     * pendingWrites, so after any failure (message 5) the count cannot reach zero and message 4 is
     * not posted until txxx resets it.
     */
    private void writetTo(byte[] chunk) {
        bleManager.writeDevice("0000ffe0-0000-1000-8000-00805f9b34fb", "0000ffe1-0000-1000-8000-00805f9b34fb", chunk, new BleCharacterCallback() {
            @Override
            public void onSuccess(BluetoothGattCharacteristic characteristic) {
                Log.e("writeDevice", "succdess");
                if (pendingWrites.decrementAndGet() == 0) {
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
     * On Android M and later, each missing location permission is requested on its own, with
     * request code 1. Earlier versions request nothing here.
     */
    public void needPermissions() {
        String[] permissions = {
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION};
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (int i = 0; i < permissions.length; i++) {
                if (ContextCompat.checkSelfPermission(this, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{permissions[i]}, 1);
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Empty results are ignored. For code 1, the activity closes if the first result is a
        // denial; any other code also closes it.
        if (grantResults == null || grantResults.length == 0) {
            return;
        }
        switch (requestCode) {
            case 1:
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    finish();
                }
                break;
            default:
                finish();
                break;
        }
    }

    /**
     * Sends the given settings to BaseUrl.setDevice. The id comes from GlobalApp.getDeviceId_2,
     * not from mDeviceId. Any successful response closes the activity; a failure shows the error
     * message.
     */
    public void upDateDeviceInfo(String startTime, String endTime, String sleepStartTime, String sleepEndTime, String ledTime, String wifiName) {
        HashMap<String, String> params = new HashMap<>();
        String userId = GlobalApp.getInstance().getUserid();
        String deviceId = GlobalApp.getInstance().getDeviceId_2();
        params.put(Content.userId, userId);
        params.put(Content.deviceId, deviceId);
        params.put(Content.AppId, Content.APPID);
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        params.put("sleepStartTime", sleepStartTime);
        params.put("sleepEndTime", sleepEndTime);
        params.put("led", ledTime);
        params.put("wifiName", wifiName);

        MyOkHttp.get().getJson(BaseUrl.setDevice, params, "", new MyJsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {

                finish();

            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                ToastUtils.showShort(BluetoothActivity.this, error_msg);
            }
        });
    }

    /**
     * Binds mDeviceId to the current user. The loading view is dismissed in both callbacks. A
     * "code" of 0 offers Wi-Fi setup, any other code shows the server's "msg", and a JSON parse
     * error is only printed.
     */
    private void userDeviceBundling() {

        showLoding();
        HashMap<String, String> params = new HashMap<>();
        String userId = GlobalApp.getInstance().getUserid();

        params.put(Content.userId, userId);
        params.put(Content.AppId, Content.APPID);
        params.put(Content.deviceId, mDeviceId);

        MyOkHttp.get().getJson(BaseUrl.userDeviceBundling, params, "", new MyJsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                dismissLoding();
                try {
                    if (response.getInt("code") == 0) {

                        CommonAlertDialog commonAlertDialog = new CommonAlertDialog(BluetoothActivity.this);
                        commonAlertDialog.setTitleHide();
                        commonAlertDialog.setContent(getString(R.string.bluetooth_set_wifi_question));
                        commonAlertDialog.setMakeSureClickListener(new CommonAlertDialog.MakeSureClickListener() {
                            @Override
                            public void SureClick() {
                                // The connection may have dropped while the request was running,
                                // so isConnect is checked again before opening the Wi-Fi list.
                                if (isConnect) {
                                    Intent intent = new Intent(BluetoothActivity.this, WifiListActivity.class);
                                    startActivity(intent);
                                } else {
                                    ToastUtils.showShort(BluetoothActivity.this, getString(R.string.not_connect));
                                }
                            }

                            @Override
                            public void CancelClick() {
                                finish();
                            }
                        });
                        commonAlertDialog.show();
                    } else {
                        ToastUtils.showShort(getApplication(), response.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                dismissLoding();
            }
        });
    }

    /**
     * Sends the cached device id from ACache with the user and app ids to
     * BaseUrl.userDeviceBundling, and ignores the response either way.
     */
    private void userDeviceUnbundling() {

        HashMap<String, String> params = new HashMap<>();
        String userId = GlobalApp.getInstance().getUserid();
        String deviceId = ACache.get(this).getAsString(Content.deviceId);
        params.put(Content.userId, userId);
        params.put(Content.AppId, Content.APPID);
        params.put(Content.deviceId, deviceId);

        MyOkHttp.get().getJson(BaseUrl.userDeviceBundling, params, "", new MyJsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {

            }

            @Override
            public void onFailure(int statusCode, String error_msg) {

            }
        });
    }

    /**
     * Receives the Wi-Fi credentials and keeps the name in wifiName for the later upDateDeviceInfo
     * call. For example, name "home" and password "pw" build "AT+WSTA=home,pw\n\r", which is 17
     * characters. After the round trip through HexUtil that becomes 17 bytes, so txxx sends one
     * chunk.
     */
    class MyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            String name = intent.getStringExtra("name");
            wifiName = name;

            String password = intent.getStringExtra("password");
            String hex = HexUtil.bin2hex("AT+WSTA=" + name + "," + password + "\n\r");
            if (deviceNum != -1) {
                txxx(HexUtil.hexStringToBytes(hex));
            }
        }
    }

    /**
     * Returns the last four characters of deviceId, or "" when it has four or fewer. For example,
     * "CS-ORG FFFF1A2B" gives "1A2B".
     */
    private String getHalfDeviceId(String deviceId) {
        String half = "";
        if (deviceId.length() > 4) {
            half = deviceId.substring(deviceId.length() - 4);
        }
        return half;
    }
}
