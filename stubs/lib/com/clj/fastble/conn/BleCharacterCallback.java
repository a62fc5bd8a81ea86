/* Stand-in for FastBle 1.x (not served by the registry): only the members this project calls. */
package com.clj.fastble.conn;

import android.bluetooth.BluetoothGattCharacteristic;

import com.clj.fastble.exception.BleException;

public abstract class BleCharacterCallback {

    public abstract void onSuccess(BluetoothGattCharacteristic characteristic);

    public abstract void onFailure(BleException exception);

    public abstract void onInitiatedResult(boolean result);
}
