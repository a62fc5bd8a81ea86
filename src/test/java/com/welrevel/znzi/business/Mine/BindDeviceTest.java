/*
 * Runs the device binding flow twice against one device name. The first signed-in user scans over
 * BLE, binds the device, and picks one of two Wi-Fi networks. The name and password go out as BLE
 * writes of at most 20 bytes each, which together form one AT command; the flow then reaches the
 * success screen and home. A second user scanning afterwards sees the name with its last three
 * characters masked. That user types them into the id dialog and takes over the binding, leaving
 * the first user with an empty device id. openBind turns on BLE support, Bluetooth and
 * high-accuracy location before opening the screen.
 */
package com.welrevel.znzi.business.Mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.clj.fastble.BleManager;
import com.welrevel.znzi.R;
import com.welrevel.znzi.business.Home.New.HomeActivity;
import com.welrevel.znzi.business.Mine.view.binddevice.BindDeviceActivity;
import com.welrevel.znzi.business.Mine.view.binddevice.BindDeviceSuccessActivity;
import com.welrevel.znzi.business.Mine.view.binddevice.StepFourFragment;
import com.welrevel.znzi.business.Mine.view.binddevice.StepThirdFragment;
import com.welrevel.znzi.business.Mine.view.binddevice.StepTwoFragment;
import com.welrevel.znzi.widget.DeviceInputAlertDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stub.server.Store.User;

/** J68: a device found over BLE is bound and given Wi-Fi; one bound to someone else needs its id typed. */
public class BindDeviceTest extends MineTestBase {
    /**
     * The name the scan is expected to list; the second user sees it with its last three
     * characters replaced by asterisks.
     */
    private static final String DEVICE = "znZI-19A00001";

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T page(BindDeviceActivity bind, Class<T> type) {
        // Returns the first fragment of the requested class; if none is found, an AssertionError
        // naming the class is raised.
        for (Fragment f : bind.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (T) f;
            }
        }
        throw new AssertionError(type.getSimpleName());
    }

    /** Opens the binding steps, passes step two and scans; returns the found devices' list. */
    private static RecyclerView scan(BindDeviceActivity bind) {
        click(page(bind, StepTwoFragment.class).getView().findViewById(R.id.btnNext));
        // Moves the main looper on by 11 seconds so that timed work of the scan, started by the
        // next button, has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        RecyclerView list = page(bind, StepThirdFragment.class).getView().findViewById(R.id.rvDeviceList);
        // Exactly one device is expected; the wait's own result is ignored, and the assertion
        // after it checks the count.
        waitFor(() -> list.getChildCount() == 1);
        assertEquals(1, list.getChildCount());
        return list;
    }

    private static BindDeviceActivity openBind() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
        return open(new Intent(app, BindDeviceActivity.class));
    }

    private static ScanResult network(String ssid, String capabilities, int frequency, int level) {
        ScanResult r = new ScanResult();
        r.SSID = ssid;
        r.capabilities = capabilities;
        r.frequency = frequency;
        r.level = level;
        return r;
    }

    @Test
    public void deviceIsBoundAndGetsWifiThenAnotherUserForcesTheBinding() throws Exception {
        User u = signIn(null);
        BindDeviceActivity bind = openBind();
        RecyclerView list = scan(bind);
        assertEquals(DEVICE, text(list.getChildAt(0), R.id.tv_device_name));
        click(list.getChildAt(0));
        // Two dialogs, btn_go and then ok, are confirmed before the device id reaches the user.
        clickDialog(R.id.btn_go);
        assertTrue(waitDialog(R.id.ok));
        clickDialog(R.id.ok);
        assertTrue(waitFor(() -> DEVICE.equals(u.deviceId)));
        // A further ok dialog follows the binding and is dismissed before the Wi-Fi step.
        assertTrue(waitDialog(R.id.ok));
        clickDialog(R.id.ok);

        Application app = RuntimeEnvironment.getApplication();
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        List<ScanResult> networks = new ArrayList<>();
        networks.add(network("Office-5G", "[WPA2-PSK-CCMP][ESS]", 5180, -40));
        networks.add(network("Home-2G", "[WPA2-PSK-CCMP][ESS]", 2437, -50));
        // Two networks, one at 5180 MHz and one at 2437 MHz; the second in the list is the one
        // picked below.
        shadowOf(wifi).setScanResults(networks);
        View four = page(bind, StepFourFragment.class).getView();
        assertTrue(waitFor(() -> four.isShown()));
        click(four.findViewById(R.id.name_relay));
        assertTrue(waitDialog(R.id.lv_wifis));
        ListView wifis = dialogWith(R.id.lv_wifis).findViewById(R.id.lv_wifis);
        assertTrue(waitFor(() -> wifis.getAdapter() != null && wifis.getAdapter().getCount() == 2));
        // Child 1 is the second network, so its name fills the Wi-Fi field.
        touch(wifis.getChildAt(1));
        assertEquals("Home-2G", text(four, R.id.tv_wifi_name));
        ((android.widget.TextView) four.findViewById(R.id.pwd_et)).setText("pw12345678");
        // Only writes made after this point are joined below.
        int before = BleManager.getWrittenData().size();
        click(four.findViewById(R.id.btnNext));
        assertTrue(waitFor(() -> "Home-2G".equals(mine.device(DEVICE).wifiName)));
        List<byte[]> writes = BleManager.getWrittenData();
        ByteArrayOutputStream sent = new ByteArrayOutputStream();
        for (byte[] chunk : writes.subList(before, writes.size())) {
            // Each write is at most 20 bytes, and the command is 28 bytes, so it needs at least
            // two writes, which must join in order into the full text.
            assertTrue(chunk.length <= 20);
            sent.write(chunk);
        }
        assertEquals("AT+WSTA=Home-2G,pw12345678\n\r", sent.toString("UTF-8"));
        BindDeviceSuccessActivity done = next(bind);
        // The binding screen starts nothing further and is finishing once the success screen is
        // shown.
        assertNull(shadowOf(bind).getNextStartedActivity());
        assertTrue(bind.isFinishing());
        click(done.findViewById(R.id.btn_go));
        assertEquals(HomeActivity.class.getName(), shadowOf(done).getNextStartedActivity().getComponent().getClassName());

        User other = signIn(null);
        BindDeviceActivity bind2 = openBind();
        RecyclerView list2 = scan(bind2);
        // Because the device is bound to the first user, it appears to the second with its last
        // three characters shown as ***.
        assertEquals(DEVICE.substring(0, DEVICE.length() - 3) + "***", text(list2.getChildAt(0), R.id.tv_device_name));
        click(list2.getChildAt(0));
        assertTrue(dialogWith(R.id.deviceid_end) instanceof DeviceInputAlertDialog);
        ((android.widget.TextView) dialogWith(R.id.deviceid_end).findViewById(R.id.deviceid_end)).setText("001");
        clickDialog(R.id.ok);
        assertTrue(waitFor(() -> DEVICE.equals(other.deviceId)));
        // Forcing the binding leaves the first user's device id as an empty string.
        assertEquals("", u.deviceId);
    }
}
