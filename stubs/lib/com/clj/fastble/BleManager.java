/* Stand-in for FastBle 1.x (not served by the registry): only the members this project calls. */
package com.clj.fastble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.clj.fastble.conn.BleCharacterCallback;
import com.clj.fastble.conn.BleGattCallback;
import com.clj.fastble.data.ScanResult;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.ListScanCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * Plays one monitoring device instead of talking to a radio: a scan finds it, a connect
 * succeeds, and every write is kept for getWrittenData(). Callbacks run on the main looper.
 * The device name is the system property ble.name (default znZI-19A00001).
 */
public class BleManager {
    public static final String DEVICE_MAC = "A4:C1:38:00:00:01";
    private static final List<byte[]> sWrites = Collections.synchronizedList(new ArrayList<byte[]>());
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Object mScanToken = new Object();
    private boolean mConnected;

    public BleManager(Context context) {
    }

    /** Every byte array written to a characteristic so far, oldest first. */
    public static List<byte[]> getWrittenData() {
        synchronized (sWrites) {
            return new ArrayList<>(sWrites);
        }
    }

    public boolean isBlueEnable() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    public boolean enableBluetooth() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.enable();
    }

    public boolean scanDevice(final ListScanCallback callback) {
        cancelScan();
        final ScanResult result = new ScanResult(device());
        long now = SystemClock.uptimeMillis();
        mHandler.postAtTime(new Runnable() {
            @Override
            public void run() {
                callback.onScanning(result);
            }
        }, mScanToken, now + 500);
        mHandler.postAtTime(new Runnable() {
            @Override
            public void run() {
                callback.onScanComplete(new ScanResult[]{result});
            }
        }, mScanToken, now + callback.getTimeoutMillis());
        return true;
    }

    /** Stops a running scan; onScanComplete is not called. */
    public void cancelScan() {
        mHandler.removeCallbacksAndMessages(mScanToken);
    }

    /** There is no real GATT connection, so the callbacks get a null BluetoothGatt. */
    public void connectDevice(ScanResult result, boolean autoConnect, final BleGattCallback callback) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onConnecting(null, 0);
                mConnected = true;
                callback.onConnectSuccess(null, 0);
                callback.onServicesDiscovered(null, 0);
            }
        });
    }

    public void closeBluetoothGatt() {
        mConnected = false;
    }

    public boolean writeDevice(String uuidService, String uuidWrite, byte[] data,
                               final BleCharacterCallback callback) {
        if (!mConnected) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onFailure(new BleException("not connected"));
                }
            });
            return false;
        }
        sWrites.add(data.clone());
        final BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(
                UUID.fromString(uuidWrite), BluetoothGattCharacteristic.PROPERTY_WRITE,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
        characteristic.setValue(data);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onInitiatedResult(true);
                callback.onSuccess(characteristic);
            }
        });
        return true;
    }

    private static BluetoothDevice device() {
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(DEVICE_MAC);
        // The platform only knows names of devices it has really seen. Under Robolectric the
        // name is set on the device's shadow; elsewhere getName() stays null.
        try {
            Object shadow = Class.forName("org.robolectric.shadow.api.Shadow")
                    .getMethod("extract", Object.class).invoke(null, device);
            shadow.getClass().getMethod("setName", String.class)
                    .invoke(shadow, System.getProperty("ble.name", "znZI-19A00001"));
        } catch (Exception ignored) {
        }
        return device;
    }
}
