/*
 * Lets the user pick a Wi-Fi network for a device and passes its name and password on as an in-app
 * broadcast. loadData fetches the WifiManager and turns Wi-Fi on; it must run before the name row
 * is tapped, because onClick calls wifiManager without a null check. Tapping the name row starts a
 * scan and opens a list dialog with a loading indicator. The scan-results receiver registered in
 * onCreateView then fills that list, strongest signal first. Choosing a 2.4G entry writes its SSID
 * into the name field and shows or hides the password row, which the Next button later reads
 * before calling sendWifiPwd.
 */
package com.welrevel.znzi.business.Mine.view.binddevice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.tsy.sdk.myutil.StringUtils;
import com.tsy.sdk.myutil.ToastUtils;
import com.welrevel.znzi.R;
import com.welrevel.znzi.base.BaseFragment;
import com.welrevel.znzi.utils.AntiDoubleUtils;
import com.welrevel.znzi.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 设置设备WIFI
 */

public class StepFourFragment extends BaseFragment {

    @BindView(R.id.btnNext)
    Button btnNext;
    Unbinder unbinder;
    @BindView(R.id.tv_wifi_name)
    TextView tvWifiName;
    @BindView(R.id.pwd_et)
    EditText etWifiPwd;
    @BindView(R.id.iv_delete_wifi_pwd)
    ImageView ivDeleteWifiPWd;
    @BindView(R.id.iv_show_wifi_pwd)
    ImageView ivShowWifiPwd;
    @BindView(R.id.wifi_pwd_relay)
    RelativeLayout wifiPwdRelay;
    @BindView(R.id.name_relay)
    RelativeLayout nameRelay;
    @BindView(R.id.icon_phone_view)
    ImageView iconPhoneView;
    @BindView(R.id.icon_pwd_view)
    ImageView iconPwdView;
    @BindView(R.id.ll_pwd_1)
    LinearLayout llPwd1;
    @BindView(R.id.icon_pwd_sure_view)
    ImageView iconPwdSureView;
    @BindView(R.id.iv_delete_wifi_pwd_sure)
    ImageView ivDeleteWifiPwdSure;
    @BindView(R.id.iv_show_wifi_pwd_sure)
    ImageView ivShowWifiPwdSure;
    @BindView(R.id.ll_pwd_sure_1)
    LinearLayout llPwdSure1;
    @BindView(R.id.pwd_et_sure)
    EditText pwdEtSure;
    @BindView(R.id.wifi_pwd_sure_relay)
    RelativeLayout wifiPwdSureRelay;
    @BindView(R.id.rlPassTypeLogin)
    RelativeLayout rlPassTypeLogin;
    private boolean showPassword = false;
    private WifiManager wifiManager;
    /**
     * Latest scan list, sorted strongest first by init; positions in the dialog's list index
     * straight into it.
     */
    private ArrayList<ScanResult> mScanResults;
    /**
     * When a network's trimmed capabilities equal this or WIFI_AUTH_ROAM, init hides the password
     * row for it and the adapter draws the unlocked icon.
     */
    public static final String WIFI_AUTH_OPEN = "";
    public static final String WIFI_AUTH_ROAM = "[ESS]";
    /**
     * Rebuilt on every tap of the name row; init dismisses whichever dialog was created last.
     */
    private AlertDialog dialog;
    private ListView mWifis;
    private View listView;
    /**
     * 0 until the name row is first tapped, then 1 for the rest of this fragment's life, since
     * nothing here resets it; while it is 0, scan broadcasts are only logged.
     */
    private int clickWifiListTag = 0;

    /**
     * Always attaches an empty arguments Bundle.
     */
    public static StepFourFragment newInstance() {
        StepFourFragment fragment = new StepFourFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_step_four, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Paired with the unregister in onDestroyView, so each created view has one registration.
        IntentFilter filter = new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        mActivity.registerReceiver(mReceiver,filter);
        return view;
    }

    /**
     * Only asks for Wi-Fi to be enabled when it is currently off; an already-on radio is left
     * alone.
     */
    private void openWifi() {
        if (!wifiManager.isWifiEnabled()) {
            wifiManager.setWifiEnabled(true);
        }
    }

    @Override
    protected void loadData() {
        super.loadData();
        // wifiManager stays null until this runs, and both the name-row click and mReceiver depend
        // on it.
        wifiManager = (WifiManager) mActivity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        openWifi();
    }


    @OnClick({R.id.btnNext, R.id.iv_delete_wifi_pwd,R.id.name_relay, R.id.iv_show_wifi_pwd,R.id.iv_delete_wifi_pwd_sure,R.id.iv_show_wifi_pwd_sure})
    public void onClick(View view) {
        // Taps that AntiDoubleUtils.isInvalidClick rejects are dropped before any case runs.
        if (AntiDoubleUtils.isInvalidClick(view)){
            return;
        }

        switch (view.getId()) {
            case R.id.btnNext:
                // Next needs a non-empty name. When the password row is visible it also needs a
                // non-empty password; when the row is hidden it sends an empty password. Example:
                // name "Home" with the row hidden calls sendWifiPwd("Home", ""), which broadcasts
                // password "password".
                String wifiName = tvWifiName.getText().toString();
                String wifiPwd = etWifiPwd.getText().toString();
                if (!StringUtils.isEmpty(wifiName)) {
                    if (wifiPwdRelay.getVisibility() == View.VISIBLE) {
                        if (!StringUtils.isEmpty(wifiPwd)) {
                            sendWifiPwd(wifiName, wifiPwd);
                        } else {
                            ToastUtils.showShort(mActivity, R.string.bind_device_wifi_is_pwd_title_hint);
                        }
                    } else {
                        sendWifiPwd(wifiName, "");
                    }
                } else {
                    ToastUtils.showShort(mActivity, R.string.bind_device_not_find_wifi_title_hint);
                }
                break;
            case R.id.iv_delete_wifi_pwd:
                deleteText(etWifiPwd);
                break;
            case R.id.name_relay:
                // Must be set before the scan finishes or mReceiver ignores the results. startScan
                // only requests a scan, and init fills the list later from the broadcast.
                clickWifiListTag = 1;
                wifiManager.startScan();
                showWifiListView();
                break;
            case R.id.iv_show_wifi_pwd:
                showHidePasswordClick(etWifiPwd, ivShowWifiPwd);
                break;
            case R.id.iv_delete_wifi_pwd_sure:
                deleteText(pwdEtSure);
                break;
            case R.id.iv_show_wifi_pwd_sure:
                showHidePasswordClick(pwdEtSure, ivShowWifiPwdSure);
                break;
        }
    }

    /**
     * Each call builds a new dialog with an empty ListView and starts the loading indicator. Both
     * wait for init, which runs on the next scan-results broadcast and stops the indicator.
     */
    private void showWifiListView() {
        dialog = new AlertDialog.Builder(mActivity, R.style.UserDialogStyle).create();
        listView = LayoutInflater.from(mActivity).inflate(R.layout.layout_wifi_list, null);
        mWifis = (ListView) listView.findViewById(R.id.lv_wifis);
        dialog.setView(listView);
        dialog.show();
        mActivity.startLoading(getResources().getString(R.string.bind_device_load_scan_wifi_title_hint));
    }
    /**
     * onReceive runs on the main thread for each scan-results broadcast while registered, so init
     * may update the dialog's views directly.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (WifiManager.SCAN_RESULTS_AVAILABLE_ACTION.equals(action)) {
                // Only fill the list once the user has opened the WiFi picker
                if (wifiManager != null && clickWifiListTag == 1) {
                    init();
                } else {
                    Log.d("wifilist--->", "no click");
                }
            }
        }
    };

    /**
     * Reads the latest results, sorts them strongest first, then either fills the dialog's list
     * or, when there are none, closes the dialog and shows a hint. Because clickWifiListTag stays
     * 1, later scans also come through here and replace the adapter.
     */
    private void init() {
        mScanResults = (ArrayList<ScanResult>) wifiManager.getScanResults();
        sortByLevel(mScanResults);
        if(mScanResults!=null && mScanResults.size()!=0) {
            mActivity.stopLoading();
            mWifis.setAdapter(new StepFourFragment.MyAdapter(mActivity, mScanResults));
            // Only entries that Utils.is24GHz accepts can be picked; any other entry shows a toast
            // and leaves the dialog open. For a pickable entry, a trimmed capability equal to
            // WIFI_AUTH_OPEN or WIFI_AUTH_ROAM hides the password row, and any other value shows
            // it.
            mWifis.setOnItemClickListener((adapterView, view, i, l) -> {
                if (Utils.is24GHz(mScanResults.get(i).frequency)) {
                    String capability = mScanResults.get(i).capabilities.trim();
                    if (capability!=null &&(capability.equals(WIFI_AUTH_OPEN) || capability.equals(WIFI_AUTH_ROAM))) {
                        String wifiName = mScanResults.get(i).SSID;
                        dialog.dismiss();
                        showWifiNameToStep(wifiName, false);
                    }else {
                        String wifiName = mScanResults.get(i).SSID;
                        dialog.dismiss();
                        showWifiNameToStep(wifiName, true);
                    }
                }else {
                    ToastUtils.showShort(mActivity,R.string.bind_device_not_5g_wifi_title_hint);
                }
            });
        }else {
            // With no results, loading stops and the dialog closes, so the user is not left on an
            // empty list.
            mActivity.stopLoading();
            dialog.dismiss();
            ToastUtils.showShort(mActivity,R.string.bind_device_check_wifi_location_title_hint);
        }
    }

    /**
     * hasPwd only sets the password row's visibility, and Next reads that visibility to decide
     * whether a password is required.
     */
    private void showWifiNameToStep(String wifiName, boolean hasPwd) {
        tvWifiName.setText(wifiName);
        if (!hasPwd) {
            wifiPwdRelay.setVisibility(View.GONE);
        } else {
            wifiPwdRelay.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Broadcasts action "com.HBis" restricted to this app's package, with extras "name" and
     * "password". An empty password is sent as the literal string "password".
     */
    private void sendWifiPwd(String wifi_name, String wifi_pwd) {
        Log.d("wifi-->result：", "WIFI-NAME：" + wifi_name);
        Intent intent = new Intent();
        intent.setAction("com.HBis");
        intent.setPackage(mActivity.getPackageName());
        intent.putExtra("name", wifi_name);
        if (wifi_pwd.equals("")) {
            intent.putExtra("password", "password");
        } else {
            intent.putExtra("password", wifi_pwd);
        }
        mActivity.sendBroadcast(intent);
    }

    private void deleteText(EditText editText) {
        editText.setText("");
    }

    /**
     * Each click switches the tapped field: a masked one is revealed, a shown one masked.
     */
    public void showHidePasswordClick(EditText editText, ImageView imageView) {
        // Decides from the field's current transformation, so the same method serves both the main
        // field and the confirm field without tracking per-field state.
        if (editText.getTransformationMethod() instanceof PasswordTransformationMethod) {
            imageView.setImageDrawable(getResources().getDrawable(R.mipmap.register_display_icon));
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            showPassword = false;
        } else {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            imageView.setImageDrawable(getResources().getDrawable(R.mipmap.register_hide_icon));
            showPassword = true;
        }
    }

    /**
     * Sorts in place, strongest first, with level in dBm. For levels -40 and -60, compare(-40,
     * -60) returns -60 - (-40) = -20, so -40 stays ahead.
     */
    private void sortByLevel(ArrayList<ScanResult> list) {
        Collections.sort(list, new Comparator<ScanResult>() {
            @Override
            public int compare(ScanResult o1, ScanResult o2) {
                return o2.level - o1.level;
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.d("bindDeviceLife--->","StepFourDestroy");
        // Views are unbound first, then the receiver from onCreateView is unregistered; without
        // the unregister, each recreated view would leave another receiver on the activity.
        unbinder.unbind();
        if (mReceiver != null) {
            mActivity.unregisterReceiver(mReceiver);
        }
    }

    /**
     * Shows each scan result as its SSID, a "2.4G" or "5G" tag and a signal icon chosen from level
     * band and lock state. It holds the same list instance that init stores in mScanResults.
     */
    private class MyAdapter extends BaseAdapter {

        List<ScanResult> scanResults;
        LayoutInflater layoutInflater;
        private static final int WIFI_NO_PASSWORD = 0x1;
        private static final int WIFI_NEED_PASSWORD = 0x0;

        MyAdapter(Context context, List<ScanResult> scanResults) {
            this.layoutInflater = LayoutInflater.from(context);
            this.scanResults = scanResults;
        }

        @Override
        public int getCount() {
            return scanResults.size();
        }

        @Override
        public Object getItem(int i) {
            return scanResults.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            ViewHolder viewHolder;
            // Recycled rows reuse their ViewHolder, so findViewById runs only when a row is first
            // inflated.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = layoutInflater.inflate(R.layout.list_name, null);
                viewHolder.wifiName = (TextView) convertView.findViewById(R.id.text1);
                viewHolder.wifiType = (TextView) convertView.findViewById(R.id.text2);
                viewHolder.wifiLevel = (ImageView) convertView.findViewById(R.id.wifi_level);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.wifiName.setText(scanResults.get(i).SSID);
            int level = scanResults.get(i).level;
            String capability = scanResults.get(i).capabilities.trim();
            // Bands: level -50 or higher uses icon 1, -51 to -70 icon 2, -71 to -199 icon 3, and
            // -200 or lower icon 4. In each band, WIFI_AUTH_OPEN or WIFI_AUTH_ROAM capabilities
            // pick the unlock drawable and anything else the lock one. Example: level -65 with
            // capabilities "[ESS]" gets wifi_unlock_2.
            if (level >= -50) {
                if (capability!=null && (capability.equals(WIFI_AUTH_OPEN) || capability.equals(WIFI_AUTH_ROAM))) {
                    viewHolder.wifiLevel.setImageDrawable(getResources().getDrawable(R.drawable.wifi_unlock_1));
                } else {
                    viewHolder.wifiLevel.setImageDrawable(getResources().getDrawable(R.drawable.wifi_lock_1));
                }
            } else if (level < -50 && level >= -70) {
                if (capability!=null && (capability.equals(WIFI_AUTH_OPEN) || capability.equals(WIFI_AUTH_ROAM))) {
                    viewHolder.wifiLevel.setImageDrawable(getResources().getDrawable(R.drawable.wifi_unlock_2));
                } else {
                    viewHolder.wifiLevel.setImageDrawable(getResources().getDrawable(R.drawable.wifi_lock_2));
                }
            } else if (level < -70 && level > -200) {
                if (capability!=null && (capability.equals(WIFI_AUTH_OPEN) || capability.equals(WIFI_AUTH_ROAM))) {
                    viewHolder.wifiLevel.setImageDrawable(getResources().getDrawable(R.drawable.wifi_unlock_3));
                } else {
                    viewHolder.wifiLevel.setImageDrawable(getResources().getDrawable(R.drawable.wifi_lock_3));
                }
            } else {
                if (capability!=null && (capability.equals(WIFI_AUTH_OPEN) || capability.equals(WIFI_AUTH_ROAM))) {
                    viewHolder.wifiLevel.setImageDrawable(getResources().getDrawable(R.drawable.wifi_unlock_4));
                } else {
                    viewHolder.wifiLevel.setImageDrawable(getResources().getDrawable(R.drawable.wifi_lock_4));
                }
            }
            // Any frequency that Utils.is24GHz rejects is labelled "5G".
            if (Utils.is24GHz(scanResults.get(i).frequency)) {
                viewHolder.wifiType.setText("2.4G");
            } else {
                viewHolder.wifiType.setText("5G");
            }
            return convertView;
        }

        class ViewHolder {
            public TextView wifiName;
            public TextView wifiType;
            public ImageView wifiLevel;
        }
    }
}
