/* Stand-in for FastBle 1.x (not served by the registry): only the members this project calls. */
package com.clj.fastble.conn;

import android.bluetooth.BluetoothGatt;

import com.clj.fastble.exception.BleException;

public abstract class BleGattCallback {

    public abstract void onConnectError(BleException exception);

    public abstract void onConnectSuccess(BluetoothGatt gatt, int status);

    public abstract void onDisConnected(BluetoothGatt gatt, int status, BleException exception);

    public void onConnecting(BluetoothGatt gatt, int status) {
    }

    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
    }
}
