/*
 * Runs the Bluetooth/location gate step of a device-binding flow. initView asks for the Bluetooth
 * and location permissions and prompts the user to turn on location. It then closes the host
 * activity if the hardware lacks BLE. Pressing Next checks location first and then Bluetooth. When
 * both are on, it posts ChangePageEvent(1) on the default EventBus. When Bluetooth is off, it
 * shows a dialog whose button calls initBluetooth, which asks the adapter to turn on.
 * checkBluetooth and initBluetooth share the bleManager field, and onClick and initBluetooth share
 * bluetoothSwitchDialog.
 */
package com.welrevel.znzi.business.Mine.view.binddevice;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.clj.fastble.BleManager;
import com.tsy.sdk.myutil.StringUtils;
import com.tsy.sdk.myutil.ToastUtils;
import com.welrevel.znzi.R;
import com.welrevel.znzi.base.BaseFragment;
import com.welrevel.znzi.base.UserDialog;
import com.welrevel.znzi.business.Mine.bean.ChangePageEvent;
import com.welrevel.znzi.utils.AntiDoubleUtils;
import com.welrevel.znzi.widget.CommonAlertDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

public class StepTwoFragment extends BaseFragment implements EasyPermissions.PermissionCallbacks {

    /**
     * Used only for the permission request. The location-settings activity uses the literal 1 as
     * its request code, but the two arrive through different callbacks.
     */
    private static final int REQUEST_BLE = 1;

    @BindView(R.id.btnNext)
    Button btnNext;

    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    public static StepTwoFragment newInstance() {
        StepTwoFragment fragment = new StepTwoFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_step_two, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initView() {
        super.initView();
        // Runs before the BLE feature check, so the permission request and location dialog start
        // even on hardware without BLE, just before the activity finishes.
        needPermissions();
        // 判断是否支持BLE蓝牙
        if (!mActivity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            Toast.makeText(mActivity, R.string.ble_not_supported, Toast.LENGTH_SHORT).show();
            // Closing the host activity ends the whole binding flow, not just this step.
            mActivity.finish();
        }
    }

    @OnClick(R.id.btnNext)
    public void onClick(View view) {
        // This guard sits on top of the debounce that the view binding already applies.
        if (AntiDoubleUtils.isInvalidClick(view)) {
            return;
        }
        // Location is checked before Bluetooth, so with both off the user sees only the location
        // toast and no Bluetooth dialog.
        if (view.getId() == R.id.btnNext) {
            // 先判定是否开启定位了
            if (!isLocationEnabled()) {
                ToastUtils.showShort(mActivity, R.string.open_location_permissions_title_hint);
                return;
            }
            // 再去判断蓝牙是否打开
            if (!checkBluetooth()) {
                // A new dialog is built on each click while Bluetooth is off. It is stored in a
                // field so initBluetooth can dismiss it. The cancel button is hidden, so "go" is
                // the only button left.
                bluetoothSwitchDialog = new UserDialog.Builder(mActivity, R.style.UserDialogStyle)
                        .view(R.layout.layout_bluetooth_dialog)
                        .cancelTouchOut(false)
                        .setDimEnabled(true)
                        .addText(R.id.tv_msg, getResources().getString(R.string.bind_device_open_blu_title_hint))
                        .setBtnVisibility(R.id.btn_cancel, View.GONE)
                        .addBtnText(R.id.btn_go, getResources().getString(R.string.bind_device_open_blu_hint))
                        .addViewOnclick(R.id.btn_go, view1 -> checkBluetoothSwitch())
                        .widthDimenRes(R.dimen.size267)
                        .heightDimenRes(R.dimen.size200)
                        .build();
                bluetoothSwitchDialog.show();
            }else {
                Log.d("two--->", "2");
                // Posted only when location and Bluetooth are both on. The subscriber decides what
                // page index 1 means.
                EventBus.getDefault().post(new ChangePageEvent(1));
                Log.d("two--->", "3");
            }
        }
    }

    private void checkBluetoothSwitch() {
        initBluetooth();
    }

    public void needPermissions() {
        // Permissions are requested only if at least one of the three is missing. The result comes
        // back through onRequestPermissionsResult.
        if (!EasyPermissions.hasPermissions(mActivity, "android.permission.BLUETOOTH_ADMIN",
                "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")) {
            EasyPermissions.requestPermissions(this, getResources().getString(R.string.permissions_blu_hint), REQUEST_BLE,
                    "android.permission.BLUETOOTH_ADMIN", "android.permission.ACCESS_FINE_LOCATION",
                    "android.permission.ACCESS_COARSE_LOCATION");
        }
        //GPS是否打开
        if (!isLocationEnabled()) {
            CommonAlertDialog dialog = new CommonAlertDialog(mActivity);
            dialog.setTitle(R.string.hint_title);
            dialog.setContent(getResources().getString(R.string.bind_device_open_blu_location_hint));
            dialog.setMakeSureClickListener(new CommonAlertDialog.MakeSureClickListener() {
                @Override
                public void SureClick() {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    // Request code 1 here is the one onActivityResult matches.
                    startActivityForResult(intent, 1);
                }

                @Override
                public void CancelClick() {

                }
            });
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    /**
     * Replaced with a new instance on every checkBluetooth call. initBluetooth relies on the one
     * checkBluetooth created just before.
     */
    private BleManager bleManager;

    /**
     * Null until onClick shows the dialog. initBluetooth is reached only from that dialog's
     * button, so the field is set by then.
     */
    private UserDialog bluetoothSwitchDialog;

    // 定位设置页面的返回
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Coming back from settings only re-checks location and shows a toast; it does not show
        // the dialog again.
        if (requestCode == 1 && !isLocationEnabled()) {
            ToastUtils.showShort(mActivity, R.string.open_location_permissions_title_hint);
        }
    }

    /**
     * 描述：定位是否开启
     */
    public boolean isLocationEnabled() {
        // From KitKat on, the single LOCATION_MODE setting is read. Older versions read the list
        // of allowed providers instead.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            int locationMode = 0;
            try {
                locationMode = Settings.Secure.getInt(mActivity.getContentResolver(), Settings.Secure.LOCATION_MODE);
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
                // A missing setting counts as location being off.
                return false;
            }
            // Any mode other than OFF counts as on, for example battery-saving or high-accuracy.
            return locationMode != Settings.Secure.LOCATION_MODE_OFF;
        } else {
            String locationProviders = Settings.Secure.getString(mActivity.getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            // A non-empty provider list counts as on.
            return !StringUtils.isEmpty(locationProviders);
        }
    }

    private boolean checkBluetooth() {
        bleManager = new BleManager(mActivity);
        return bleManager.isBlueEnable();
    }

    private void initBluetooth() {
        // If Bluetooth is already on when the dialog button is pressed, nothing happens here and
        // the dialog stays open.
        if (!checkBluetooth()) {
            // On success the dialog closes and a loading view shows for a fixed 3000 ms. The
            // success toast then follows the delay without reading the adapter state again.
            if (bleManager.enableBluetooth()) {
                bluetoothSwitchDialog.dismiss();
                mActivity.startLoading(getResources().getString(R.string.bind_device_open_blu_loading_title_hint));
                // 关闭对话框, 3秒后提示正常打开成功
                new Handler().postDelayed(() -> {
                    mActivity.stopLoading();
                    ToastUtils.showShort(mActivity, R.string.bind_device_open_blu_success_title_hint);
                }, 3000);
            } else {
                // The dialog stays open on failure, so the user can press the button again.
                ToastUtils.showShort(mActivity, R.string.bind_device_open_blu_failure_title_hint);
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.d("bindDeviceLife--->", "StepTwoDestroy");
        // Clears btnNext and its listener through the binding; calling it a second time would
        // throw.
        unbinder.unbind();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // A single toast for any denial; the permissions are not requested again.
        ToastUtils.showShort(mActivity, R.string.permissions_error_hint);
    }
}
