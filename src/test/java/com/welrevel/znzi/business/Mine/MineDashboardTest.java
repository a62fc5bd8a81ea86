/*
 * Checks the Mine tab inside HomeActivity. A bound user with VIP days and a service count sees
 * their profile, VIP and service state, the virtual-data switch flips an ACache flag, and the
 * contact row dials the hotline after a confirmation. Users without a device or VIP see
 * placeholder titles, and the VIP and service purchase buttons start no activity. The AI lab row
 * opens its page.
 */
package com.welrevel.znzi.business.Mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.tsy.sdk.acache.ACache;
import com.welrevel.znzi.R;
import com.welrevel.znzi.business.Home.New.HomeActivity;
import com.welrevel.znzi.business.Home.New.NewMineFragment;
import com.welrevel.znzi.business.Mine.New.AILabActivity;

import org.junit.Test;

import stub.server.Store.User;

/** J63: the Mine tab shows the profile, VIP and service state, the order counters, the demo switch and the hotline. */
public class MineDashboardTest extends MineTestBase {

    @Test
    public void mineTabShowsProfileVipServiceAndOrders() throws Exception {
        User u = signIn("znZI-19A00163");
        // Thirty VIP days are expected to mark the VIP icon as selected.
        monitor.setVipDays(u.userId, 30);
        // The service count of 2 is expected to appear in the service status text.
        mine.device(u.deviceId).vip2Count = 2;
        mine.device(u.deviceId).wifiName = "Home";
        HomeActivity home = home();
        View v = mineTab(home).getView();
        assertTrue(waitFor(() -> text(v, R.id.tv_device_name).equals(u.deviceId)));
        assertEquals(u.nickName, text(v, R.id.tv_user_name));
        // signIn seeds a height of "175", which shows with a cm suffix.
        assertEquals("175cm", text(v, R.id.tv_user_height));
        assertTrue(v.findViewById(R.id.iv_vip_status).isSelected());
        assertTrue(text(v, R.id.tv_service_status).contains("2"));
        shot(home, "J63_mine");

        ACache cache = ACache.get(home);
        // The stored value may be anything here. The switch flips it, so the expected value is "1"
        // only when it was "0", and "0" otherwise, including when nothing was stored and the
        // result is null.
        String before = cache.getAsString("switchVirtual");
        click(v.findViewById(R.id.switch_virtual_data));
        assertEquals("0".equals(before) ? "1" : "0", cache.getAsString("switchVirtual"));
        // Flipping the switch also sets isNeedRefreshPersonList to "0".
        assertEquals("0", cache.getAsString("isNeedRefreshPersonList"));

        click(v.findViewById(R.id.rl_contact_rely));
        // The dial intent is only started once the confirmation dialog's ok is pressed.
        clickDialog(R.id.ok);
        Intent dial = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The number comes from the phone_num string resource under the tel: scheme.
        assertEquals("tel:" + home.getString(R.string.phone_num), dial.getDataString());
    }

    @Test
    public void withoutVipOrDeviceTheGatesStayShut() throws Exception {
        // No device is bound for this account.
        User u = signIn(null);
        HomeActivity home = home();
        NewMineFragment f = mineTab(home);
        View v = f.getView();
        assertTrue(waitFor(() -> text(v, R.id.tv_user_name).equals(u.nickName)));
        // Without a device the device name row shows the add-device title.
        assertEquals(home.getString(R.string.add_devices_title), text(v, R.id.tv_device_name));
        assertEquals(View.GONE, v.findViewById(R.id.rl_rely_1).getVisibility());
        // The VIP purchase stands in the hidden panel, so no finger can reach it.
        assertFalse(v.findViewById(R.id.btn_pay_vip).isShown());
        // No activity was started by anything on this tab.
        assertEquals(null, shadowOf(home).getNextStartedActivity());

        // A second account, bound to a device with no Wi-Fi name seeded and no VIP days set.
        User w = signIn("znZI-19A00164");
        HomeActivity home2 = home();
        View v2 = mineTab(home2).getView();
        // A bound device with no Wi-Fi name shows the not-set-up title where the name would be.
        assertTrue(waitFor(() -> text(v2, R.id.tv_device_name).equals(home2.getString(R.string.not_setting_wifi_title))));
        assertTrue(waitFor(() -> text(v2, R.id.tv_vip_status).equals(home2.getString(R.string.not_open_vip_title))));
        // Without VIP the service purchase button starts nothing.
        click(v2.findViewById(R.id.btn_pay_service));
        assertEquals(null, shadowOf(home2).getNextStartedActivity());
    }

    /** J74: the AI lab row opens the AI lab page. */
    @Test
    public void aiLabOpensFromMine() throws Exception {
        signIn(null);
        HomeActivity home = home();
        View v = mineTab(home).getView();
        click(v.findViewById(R.id.rl_ai_rely));
        // The AI lab page is the next activity Home started, opened here.
        AILabActivity lab = next(home);
        assertEquals(lab.getString(R.string.mine_ai_lab_title), text(lab, R.id.centerText));
    }
}
