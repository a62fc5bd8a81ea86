/*
 * Exercises the newer device settings screen for a user bound to a device. The seeded Wi-Fi name
 * and firmware version are shown, and the LED switch sets the user's flag on the stub server. The
 * Wi-Fi row starts binding with the current device id. Unbinding clears the id on the server, in
 * the app globals and on screen, after which the same button starts binding with no device id.
 */
package com.welrevel.znzi.business.Mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Switch;

import com.welrevel.znzi.GlobalApp;
import com.welrevel.znzi.R;
import com.welrevel.znzi.business.Mine.New.NewDeviceSettingActivity;
import com.welrevel.znzi.business.Mine.view.binddevice.BindDeviceActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stub.server.Store.User;

/** J67: the bound device's information, its LED switch, Wi-Fi reconfiguration and unbinding. */
public class DeviceSettingTest extends MineTestBase {

    @Test
    public void deviceInfoLedWifiAndUnbind() throws Exception {
        // Passing a device id makes signIn bind that device to the new account.
        User u = signIn("znZI-19A00167");
        mine.device(u.deviceId).wifiName = "Home";
        mine.device(u.deviceId).versionNum = "1.2.0";
        NewDeviceSettingActivity dev = open(new Intent(RuntimeEnvironment.getApplication(), NewDeviceSettingActivity.class));
        assertTrue(waitFor(() -> text(dev, R.id.tvWifiName).equals("Home")));
        assertEquals(u.deviceId, text(dev, R.id.tvDeviceId));
        // The version shows with a V prefix added to the stored "1.2.0".
        assertEquals("V1.2.0", text(dev, R.id.tvDeviceVersionNum));
        Switch led = dev.findViewById(R.id.switch_device_led);
        assertFalse(led.isChecked());
        click(led);
        // The first toggle reaches the server, which sets the user's led flag.
        assertTrue(waitFor(() -> u.led));
        String id = u.deviceId;
        // The device id on the server-side user is blanked before the second toggle, and the
        // switch still reads checked afterwards. The id is put back before the Wi-Fi and unbind
        // steps, which rely on it.
        u.deviceId = "";
        click(led);
        settle();
        assertTrue(led.isChecked());
        u.deviceId = id;
        shot(dev, "J67_device_setting");

        click(dev.findViewById(R.id.rl_setting_wifi_rely));
        Intent wifi = shadowOf(dev).getNextStartedActivity();
        assertEquals(BindDeviceActivity.class.getName(), wifi.getComponent().getClassName());
        // Reconfiguring Wi-Fi opens the binding screen with the bound device id, so the device is
        // set up again and not newly bound.
        assertEquals(u.deviceId, wifi.getStringExtra("deviceId"));

        click(dev.findViewById(R.id.btn_device_setting));
        // Unbinding asks for confirmation first; nothing changes until ok is pressed.
        clickDialog(R.id.ok);
        assertTrue(waitFor(() -> "".equals(u.deviceId)));
        assertTrue(waitFor(() -> text(dev, R.id.tvDeviceId).equals(dev.getString(R.string.not_bind_devices_title))));
        // The app-wide device id is cleared too, not just the screen and the server.
        assertEquals("", GlobalApp.getInstance().getDeviceId_2());
        // With no device the LED row is hidden.
        assertEquals(android.view.View.GONE, dev.findViewById(R.id.rl_led_rely).getVisibility());
        click(dev.findViewById(R.id.btn_device_setting));
        Intent bind = shadowOf(dev).getNextStartedActivity();
        assertEquals(BindDeviceActivity.class.getName(), bind.getComponent().getClassName());
        // With no device bound, the same button starts binding from scratch, with no deviceId
        // extra.
        assertFalse(bind.hasExtra("deviceId"));
    }
}
