/* Stand-in for FastBle 1.x (not served by the registry): only the members this project calls. */
package com.clj.fastble.scan;

import com.clj.fastble.data.ScanResult;

/** onScanning for each device found; onScanComplete with all of them when the time is up. */
public abstract class ListScanCallback {
    private final long timeoutMillis;

    public ListScanCallback(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    public long getTimeoutMillis() {
        return timeoutMillis;
    }

    public abstract void onScanning(ScanResult result);

    public abstract void onScanComplete(ScanResult[] results);
}
