/*
 * Shows the nearby Wi-Fi networks and passes the chosen network's name and password on to another
 * part of the app. onCreate switches Wi-Fi on if it is off, registers mReceiver and starts a scan.
 * Each scan-results broadcast runs init, which reloads mScanResults, sorts it strongest first and
 * puts it in a new MyAdapter. Tapping a row accepts only 2.4 GHz networks: open ones go straight
 * to sendWifiPwd, and others first get a password dialog from showAlert. sendWifiPwd broadcasts
 * inside the app's own package and closes the activity.
 */
package com.welrevel.znzi.business.Mine.view;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tsy.sdk.myutil.ToastUtils;
import com.welrevel.znzi.R;
import com.welrevel.znzi.base.BaseActivity;
import com.welrevel.znzi.utils.AntiDoubleUtils;
import com.welrevel.znzi.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * @description 1、2.4G的wifi 2、加密wifi，
 */
public class WifiListActivity extends BaseActivity {

    /**
     * The two capabilities strings that count as an open network. They are compared with the
     * trimmed capabilities, both in the row click handler and in MyAdapter's icon choice.
     */
    public static final String WIFI_AUTH_OPEN = "";
    public static final String WIFI_AUTH_ROAM = "[ESS]";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private WifiManager wifiManager;
    /**
     * Replaced by each init call. Row click handlers and showAlert look up networks in this field
     * by position, and the adapter holds the same list, so a position always points at the row
     * that was tapped.
     */
    private ArrayList<ScanResult> mScanResults;
    @BindView(R.id.lv_wifis)
    ListView mWifis;
    @BindView(R.id.centerText)
    TextView centerText;
    @BindView(R.id.rightText)
    TextView rightText;
    @BindView(R.id.tv_noData)
    TextView tvNoData;
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;
    @BindView(R.id.activity_wifi_list)
    RelativeLayout activityWifiList;
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.btnFindWifi)
    Button btnSearchWiFi;

    /**
     * True means the password field shows plain text. It is kept on the activity and set back to
     * true each time a password dialog opens.
     */
    boolean isChecked = true;
    private SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Registered in onCreate and unregistered in onDestroy. Each scan-results broadcast rebuilds
     * the list through init, and this is the only path that fills the list.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)) {
                init();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_wifi_list);
        ButterKnife.bind(this);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.srl);
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The WifiManager comes from the application context rather than from the activity.
        wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // Wi-Fi has to be on before the startScan calls below can return anything.
        openWifi();
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.COLOR_969696));
        // Pull-to-refresh only asks for a new scan. The list changes later, when the results
        // broadcast reaches mReceiver.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mSwipeRefreshLayout.setRefreshing(true);
                wifiManager.startScan();
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
        // The receiver is registered before the first startScan at 118, so the broadcast from that
        // scan is caught.
        IntentFilter mFilter = new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        registerReceiver(mReceiver, mFilter);
        wifiManager.startScan();
        centerText.setText(R.string.wifi_list_title);
        // tv_noData stays visible until init sets an adapter with at least one network.
        mWifis.setEmptyView(findViewById(R.id.tv_noData));
    }

    @OnClick(R.id.btnFindWifi)
    void seachWifi(View v) {
        // AntiDoubleUtils ends the handler early for a click it rejects, so rapid taps do not
        // queue several scans.
        if (AntiDoubleUtils.isInvalidClick(v)) return;

        // The spinner stays on until the next results broadcast runs init, which turns it off.
        mSwipeRefreshLayout.setRefreshing(true);
        wifiManager.startScan();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(toolbar).init();
    }

    @SuppressLint("MissingPermission")
    private void init() {
        // The title changes from the one set in onCreate once the first scan results arrive.
        centerText.setText(R.string.wifi_select_title);
        mSwipeRefreshLayout.setRefreshing(false);
        mScanResults = (ArrayList<ScanResult>) wifiManager.getScanResults();
        // Sorts in place by signal level, strongest first. For example, -40 dBm lands ahead of -80
        // dBm.
        sortByLevel(mScanResults);

        // With no results the user only gets a hint, and any adapter from an earlier scan stays in
        // place.
        if (mScanResults == null || mScanResults.size() == 0) {
            ToastUtils.showShort(mContext, getString(R.string.bind_device_check_wifi_location_title_hint));
        } else {
            // Every broadcast builds a new adapter and a new click listener, both working from the
            // freshly loaded list.
            mWifis.setAdapter(new MyAdapter(WifiListActivity.this, mScanResults));
            mWifis.setOnItemClickListener(
                    new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                            // 只支持2.4G的wifi
                            if (Utils.is24GHz(mScanResults.get(position).frequency)) {
                                //获取capabilities字段
                                String capabilities = mScanResults.get(position).capabilities.trim();
                                //判断是否是开放的wifi
                                if (capabilities != null && (capabilities.equals(WIFI_AUTH_OPEN) || capabilities.equals(WIFI_AUTH_ROAM))) {
                                    // Open networks skip the password dialog. WIFI_AUTH_OPEN is
                                    // passed as the password, and sendWifiPwd swaps it for the
                                    // fixed text "password".
                                    sendWifiPwd(mScanResults.get(position), WIFI_AUTH_OPEN);
                                } else {
                                    // Protected networks need a password first. showAlert gets the
                                    // position so it can look the network up again when OK is
                                    // pressed.
                                    showAlert(mScanResults.get(position).SSID, position);
                                }

                            } else {
                                // Any network outside 2.4 GHz is refused with a toast, and nothing
                                // is sent.
                                ToastUtils.showShort(getApplicationContext(), getString(R.string.wifi_5g_not_supported_hint));
                            }
                        }
                    });
        }
    }

    private void showAlertdialog(int position) {
        final View textEntryView = getLayoutInflater().inflate(R.layout.wifi_password_dialog, null);
        final EditText mWifiPasswordEt = (EditText) textEntryView.findViewById(R.id.et_wifi_password);
        final AlertDialog alertDialog = new AlertDialog.Builder(
                WifiListActivity.this).create();
        alertDialog.setTitle(getString(R.string.wifi_pwd_title));
        alertDialog.setView(textEntryView);
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.hint_sure), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 隐藏键盘
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                        getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
                //BR
                Intent intent = new Intent();
                intent.setAction("com.HBis");
                intent.setPackage(getPackageName());
                intent.putExtra("name", mScanResults.get(position).SSID);
                intent.putExtra("password", mWifiPasswordEt.getText().toString().trim());
                sendBroadcast(intent);
                finish();
            }
        });
        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
        Button btnPositive = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        btnPositive.setTextColor(getResources().getColor(R.color.COLOR_969696));

        Button btnNegative = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        btnNegative.setTextColor(getResources().getColor(R.color.COLOR_969696));
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.COLOR_696969)));
    }

    /**
     * 判断当前登录手机的wifi开关是否开启，如果没开启就开启wifi
     */
    private void openWifi() {
        // setWifiEnabled is only called when Wi-Fi is off, so an already enabled radio is left
        // untouched.
        if (!wifiManager.isWifiEnabled()) {
            wifiManager.setWifiEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This matches the registerReceiver call in onCreate.
        unregisterReceiver(mReceiver);
    }

    /**
     * 显示输入wifi密码的对话框
     *
     * @param name wifi名字
     */
    void showAlert(String name, int position) {

        // Builds the password dialog. The dialog opens showing text with the "pwd" icon, and
        // isChecked is set to match.
        AlertDialog.Builder builder = new AlertDialog.Builder(WifiListActivity.this);
        // The dialog is created before the layout is inflated, and its view is attached just
        // before show at 287.
        AlertDialog mAlert = builder.create();

        View layout = LayoutInflater.from(WifiListActivity.this).inflate(R.layout.dialog_login_wifi, null);
        TextView tvWifiName = layout.findViewById(R.id.tvWifiName);
        tvWifiName.setText(name);
        EditText etPass = layout.findViewById(R.id.et_inputPass);
        ImageView icoShowImg = layout.findViewById(R.id.ico_show_pwd);
        Button btnCancel = layout.findViewById(R.id.btnCancel);
        Button btnOk = layout.findViewById(R.id.btnOk);
        // isChecked is shared by every dialog, so it is reset here to match the plain-text state
        // this dialog opens in.
        isChecked = true;
        icoShowImg.setBackgroundResource(R.mipmap.pwd);
        etPass.setTransformationMethod(HideReturnsTransformationMethod
                .getInstance());
        icoShowImg.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Each tap flips the flag. The icon and the transformation method then follow it:
                // true shows the text, false masks it.
                isChecked = !isChecked;
                if (isChecked) {
                    icoShowImg.setBackgroundResource(R.mipmap.pwd);// 显示图案
                    etPass.setTransformationMethod(HideReturnsTransformationMethod
                            .getInstance());
                } else {
                    icoShowImg
                            .setBackgroundResource(R.mipmap.nopwd);// 隐藏图案
                    etPass.setTransformationMethod(PasswordTransformationMethod
                            .getInstance());

                }

            }
        });

        // The keyboard is hidden first. Input that is blank after trimming only triggers a toast,
        // and the dialog stays open. Anything else is trimmed and sent to sendWifiPwd, which also
        // closes the activity.
        btnOk.setOnClickListener(v -> {

            // 隐藏键盘
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                    etPass.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);

            // Only trimmed text is checked and sent, so leading or trailing spaces never reach the
            // broadcast.
            if (etPass.getText().toString().trim().equals("")) {
                ToastUtils.showShort(getApplicationContext(), getString(R.string.please_input_pwd_hint));
            } else {
                sendWifiPwd(mScanResults.get(position), etPass.getText().toString().trim());
            }

        });
        btnCancel.setOnClickListener(v -> {
            // Cancel closes only the dialog. The activity and the list stay as they were.
            mAlert.dismiss();

        });
        mAlert.setView(layout);
        mAlert.show();
    }

    /**
     * Sends the "com.HBis" broadcast, limited to this app's package, with the SSID under "name"
     * and the password under "password", then finishes the activity. The ScanResult parameter
     * hides the field of the same name.
     */
    private void sendWifiPwd(ScanResult mScanResults, String pwd) {
        Intent intent = new Intent();
        intent.setAction("com.HBis");
        intent.setPackage(getPackageName());
        intent.putExtra("name", mScanResults.SSID);
        // An empty password is replaced by the fixed text "password", so the extra is never empty.
        intent.putExtra("password", pwd.equals("") ? "password" : pwd);
        sendBroadcast(intent);
        finish();
    }


    private void sortByLevel(ArrayList<ScanResult> list) {
        Collections.sort(list, new Comparator<ScanResult>() {

            @Override
            public int compare(ScanResult lhs, ScanResult rhs) {
                // The result is negative when lhs has the stronger signal, which puts it first.
                // For lhs -40 and rhs -80 this gives -80 - (-40) = -40.
                return (rhs.level - lhs.level);
            }
        });
    }

    /**
     * The adapter shows one row per ScanResult in the list it is given. It keeps a reference to
     * that list rather than a copy.
     */
    private class MyAdapter extends BaseAdapter {
        private static final int WIFI_NEED_PASSWORD = 0;
        private static final int WIFI_NO_PASSWORD = 1;

        LayoutInflater layoutInflater;
        List<ScanResult> scanResults;

        MyAdapter(Context context, List<ScanResult> wifilist) {
            layoutInflater = LayoutInflater.from(context);
            scanResults = wifilist;
        }

        @Override
        public int getCount() {
            return scanResults.size();
        }

        @Override
        public Object getItem(int position) {
            return scanResults.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * A new row is inflated only when convertView is null. Recycled rows reuse the ViewHolder
         * stored in their tag, and every field is set again so no data from an earlier row is left
         * behind.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = layoutInflater.inflate(R.layout.list_name, null);
                viewHolder.wifiName = convertView.findViewById(R.id.text1);
                viewHolder.wifiType = convertView.findViewById(R.id.text2);
                viewHolder.wifiLevel = convertView.findViewById(R.id.wifi_level);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // Trailing and leading spaces are trimmed from capabilities before the open-network
            // test, the same way the click handler does it.
            viewHolder.wifiName.setText(scanResults.get(position).SSID);

            // 获取周围Wifi的信号级别
            int level = scanResults.get(position).level;
            //判断该Wifi网络是否加密
            String cap = scanResults.get(position).capabilities.trim();
            // Each band picks an icon number and a lock or unlock variant. For example, -65 dBm
            // gives wifi_lock_2 for a protected network and wifi_unlock_2 for an open one.
            if (level >= -50) {
                //满格
                if (cap != null && (cap.equals(WIFI_AUTH_OPEN) || cap.equals(WIFI_AUTH_ROAM))) {
                    viewHolder.wifiLevel.setImageDrawable(getResources().getDrawable(R.drawable.wifi_unlock_1));
                } else {
                    viewHolder.wifiLevel.setImageDrawable(getResources().getDrawable(R.drawable.wifi_lock_1));
                }
            } else if (level < -50 && level >= -70) {
                //3格
                if (cap != null && (cap.equals(WIFI_AUTH_OPEN) || cap.equals(WIFI_AUTH_ROAM))) {
                    viewHolder.wifiLevel.setImageDrawable(getResources().getDrawable(R.drawable.wifi_unlock_2));
                } else {
                    viewHolder.wifiLevel.setImageDrawable(getResources().getDrawable(R.drawable.wifi_lock_2));

                }
            } else if (level < -70 && level > -200) {
                //2格
                if (cap != null && (cap.equals(WIFI_AUTH_OPEN) || cap.equals(WIFI_AUTH_ROAM))) {
                    viewHolder.wifiLevel.setImageDrawable(getResources().getDrawable(R.drawable.wifi_unlock_3));
                } else {
                    viewHolder.wifiLevel.setImageDrawable(getResources().getDrawable(R.drawable.wifi_lock_3));
                }
            } else {
                //1格
                if (cap != null && (cap.equals(WIFI_AUTH_OPEN) || cap.equals(WIFI_AUTH_ROAM))) {
                    viewHolder.wifiLevel.setImageDrawable(getResources().getDrawable(R.drawable.wifi_unlock_4));
                } else {
                    viewHolder.wifiLevel.setImageDrawable(getResources().getDrawable(R.drawable.wifi_lock_4));
                }
            }
            // 显示Wifi的类型
            if (Utils.is24GHz(scanResults.get(position).frequency)) {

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
