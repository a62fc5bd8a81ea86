/*
 * Opens the older Mine screens directly by Intent and drives them against the stub server. It
 * covers the profile editor with its sub-editors and BMI page, the avatar upload from the album,
 * the older device screen, and the BLE bind followed by Wi-Fi provisioning. Sub-screens started
 * for a result go through nextForResult and returnResult. Screens opened with next are judged by
 * what they write back into the editor's fields. A small ContentProvider answers the media-store
 * query so the album pick can turn a content Uri into a file path.
 */
package com.welrevel.znzi.business.Mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.widget.DatePicker;
import android.widget.ListView;

import com.clj.fastble.BleManager;
import com.welrevel.znzi.R;
import com.welrevel.znzi.business.Common.view.InputActivity;
import com.welrevel.znzi.business.Common.view.InputLoginNameActivity;
import com.welrevel.znzi.business.HealthyKnowledge.view.BMIActivity;
import com.welrevel.znzi.business.Mine.view.BirthdaySelectedActivity;
import com.welrevel.znzi.business.Mine.view.DeviceSettingActivity;
import com.welrevel.znzi.business.Mine.view.MineInfoEditActivity;
import com.welrevel.znzi.business.Mine.view.PicWaySelectFragment;
import com.welrevel.znzi.business.Mine.view.SexSelectedActivity;
import com.welrevel.znzi.business.Mine.view.WifiListActivity;
import com.welrevel.znzi.business.Mine.view.binddevice.BindDeviceActivity;
import com.welrevel.znzi.business.common.PickersAndDialogsTest;
import com.welrevel.znzi.business.loginAndRegister.bean.PersonInfoBean;
import com.welrevel.znzi.utils.bluetool.BluetoothActivity;
import com.welrevel.znzi.widget.webview.MyWebView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import stub.server.Store.User;

/** J64, J67, J68: the older Mine screens that nothing in the first commit starts, opened as their own code would. */
public class MineScreensTest extends MineTestBase {

    /** The system's media store, as far as the album pick asks it: the picked image's file. */
    public static class Media extends ContentProvider {
        /**
         * Static because Robolectric builds the provider itself; the test sets the path before the
         * provider is created and queried.
         */
        static String path;

        public boolean onCreate() { return true; }
        public Cursor query(Uri uri, String[] projection, String s, String[] a, String o) {
            // Every query gets this same single row, whatever the selection or sort. The row holds
            // one value, so it only fits a projection of one column; MatrixCursor rejects a row
            // whose length differs from the column count.
            MatrixCursor c = new MatrixCursor(projection);
            c.addRow(new Object[]{path});
            return c;
        }
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues v) { return null; }
        public int delete(Uri uri, String s, String[] a) { return 0; }
        public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** The profile editor, given the profile under "info" as the app's screens hand it on. */
    private static MineInfoEditActivity editor(User u) throws ClassNotFoundException {
        // The editor reads the profile as a Parcelable under "info" in its extras.
        Bundle info = new Bundle();
        // Round-trips the stub user's info through the server's Gson, wrapped under "data", so it
        // parses into PersonInfoBean as a server response would. The bean's data object is what
        // gets passed on.
        info.putParcelable("info", server.gson().fromJson(server.gson().toJson(
                Collections.singletonMap("data", u.info())), PersonInfoBean.class).getData());
        return open(new Intent(RuntimeEnvironment.getApplication(), MineInfoEditActivity.class).putExtras(info));
    }

    /** J64: the profile editor's text editors, pickers and BMI page, then the save. */
    @Test
    public void profileEditorEditsEveryFieldAndSaves() throws Exception {
        User u = signIn(null);
        MineInfoEditActivity edit = editor(u);
        // signIn seeds 175 cm and 70 kg, so BMI = 70 / 1.75² = 22.857…, shown rounded as 22.9.
        assertEquals("22.9", text(edit, R.id.bmi_et));

        Intent[] req = new Intent[1];
        click(edit.findViewById(R.id.nick_name_relay));
        InputActivity nick = nextForResult(edit, req);
        assertEquals(u.nickName, text(nick, R.id.etInfo));
        // Spaces are typed around the name on purpose; the editor then shows "Neo", so the input
        // is trimmed.
        type(nick, R.id.etInfo, " Neo ");
        click(nick.findViewById(R.id.btnSave));
        returnResult(edit, req[0], nick);
        assertEquals("Neo", text(edit, R.id.user_name_et));
        click(edit.findViewById(R.id.email_relay));
        InputActivity email = nextForResult(edit, req);
        // An invalid address is refused: the screen stays open and returns nothing, so req[0]
        // still holds this request for the valid retry.
        type(email, R.id.etInfo, "not-an-email");
        click(email.findViewById(R.id.btnSave));
        assertFalse(email.isFinishing());
        type(email, R.id.etInfo, "neo@example.com");
        click(email.findViewById(R.id.btnSave));
        returnResult(edit, req[0], email);
        click(edit.findViewById(R.id.login_name_relay));
        InputLoginNameActivity login = nextForResult(edit, req);
        // The user id makes the login name unique. This editor saves to the server itself, so the
        // stub user's loginName has changed before the editor reports back.
        type(login, R.id.etInfo, "neo" + u.userId);
        click(login.findViewById(R.id.btnSave));
        // Finishing waits on the server save, unlike the plain text editors above.
        assertTrue(waitFor(login::isFinishing));
        returnResult(edit, req[0], login);
        assertEquals("neo" + u.userId, u.loginName);
        assertEquals(u.loginName, text(edit, R.id.loginName_et));

        click(edit.findViewById(R.id.sex_relay));
        SexSelectedActivity sex = next(edit);
        // Turns the sex wheel by -1 from the seeded "1"; the field then reads the woman string,
        // and the save below stores "0".
        PickersAndDialogsTest.turn(sex.findViewById(R.id.wv_sex), -1);
        click(sex.findViewById(R.id.tv_confirm));
        assertEquals(edit.getString(R.string.sex_woman), text(edit, R.id.sex_et));
        click(edit.findViewById(R.id.age_relay));
        BirthdaySelectedActivity birthday = next(edit);
        ((DatePicker) birthday.findViewById(R.id.date_picker)).updateDate(1990, 0, 15);
        click(birthday.findViewById(R.id.tv_confirm));
        // Whole years from the chosen birthday to today, so the assertion holds on any run date.
        // On the day before the birthday the result is one less than on the birthday itself.
        String age = String.valueOf(Period.between(LocalDate.of(1990, 1, 15), LocalDate.now()).getYears());
        assertEquals(age, text(edit, R.id.age_et));
        click(edit.findViewById(R.id.bmi_relay));
        BMIActivity bmi = next(edit);
        assertEquals(bmi.getString(R.string.bmi_title), text(bmi, R.id.centerText));
        MyWebView wv = bmi.findViewById(R.id.wv);
        // The BMI page loads HTML into the web view, and that HTML must include the Chinese
        // standard string resource.
        assertTrue(shadowOf(wv.mWebView).getLastLoadDataWithBaseURL().data.contains(bmi.getString(R.string.bmi_cn_standard)));

        // rightText is the save action; it asks for confirmation before sending everything edited
        // above.
        click(edit.findViewById(R.id.rightText));
        clickDialog(R.id.ok);
        assertTrue(waitFor(edit::isFinishing));
        assertEquals("Neo", u.nickName);
        assertEquals("neo@example.com", u.email);
        // The woman choice is stored on the server as "0".
        assertEquals("0", u.sex);
        assertEquals("1990-01-15", u.birthDay);
        // The age sent is the one computed from the birthday, not the seeded "40".
        assertEquals(age, u.age);
    }

    /** J64: a profile without stature or sex opens with no BMI and shows 女. */
    @Test
    public void profileEditorOpensAProfileWithoutStature() throws Exception {
        User u = signIn(null);
        // Height, weight and sex are cleared so the editor opens a profile that has none of them.
        u.height = null;
        u.weight = null;
        u.sex = null;
        MineInfoEditActivity edit = editor(u);
        // Without height and weight no BMI is computed, so the field is empty.
        assertEquals("", text(edit, R.id.bmi_et));
        // A missing sex is shown as the woman string.
        assertEquals(edit.getString(R.string.sex_woman), text(edit, R.id.sex_et));
    }

    /**
     * J64: the avatar chosen from the album through the picture sheet is uploaded. The screen decodes
     * the file with BitmapFactory, which the native graphics cannot open on this JDK; the legacy can.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    public void profileEditorUploadsTheAlbumPicture() throws Exception {
        User u = signIn(null);
        MineInfoEditActivity edit = editor(u);
        click(edit.findViewById(R.id.head_img_relay));
        // Idles so the picture sheet fragment is committed before it is looked up by its simple
        // class name.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment way = (DialogFragment) edit.getSupportFragmentManager().findFragmentByTag(PicWaySelectFragment.class.getSimpleName());
        touch(way.getView().findViewById(R.id.tv_album));
        shadowOf(Looper.getMainLooper()).idle();
        // Picking from the album is started for a result with ACTION_PICK.
        IntentForResult album = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, album.intent.getAction());
        File photo = new File(edit.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A real 8×8 PNG on disk, so the screen's BitmapFactory decode of the file has
            // something to read.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The Uri's authority "media" matches the authority the provider is created under below,
        // so the resolver sends the query to Media.
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // Set before the provider exists, since its query reads this static path.
        Media.path = photo.getPath();
        Robolectric.buildContentProvider(Media.class).create("media");
        // Delivers the pick to the editor as if the gallery had returned it.
        shadowOf(edit).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(picked));
        // The upload is asynchronous; the store holding an avatar for the user shows it arrived.
        assertTrue(waitFor(() -> mine.avatar(u.userId) != null));
    }

    /** J67: the older device screen shows the bound device, sends Wi-Fi setup on to binding, and unbinds. */
    @Test
    public void deviceSettingShowsUnbindsAndOffersBinding() throws Exception {
        User u = signIn("znZI-19A00167");
        mine.device(u.deviceId).wifiName = "Home";
        mine.device(u.deviceId).versionNum = "1.2.0";
        // Same checks as the newer device screen, but with this screen's own view ids and an
        // unbind button separate from the Wi-Fi one.
        DeviceSettingActivity dev = open(new Intent(RuntimeEnvironment.getApplication(), DeviceSettingActivity.class));
        assertTrue(waitFor(() -> text(dev, R.id.tvWifiName).equals("Home")));
        assertEquals(u.deviceId, text(dev, R.id.tvDeviceId));
        assertEquals("V1.2.0", text(dev, R.id.tvDeviceVersionNum));
        click(dev.findViewById(R.id.btnSettingWifi));
        Intent wifi = shadowOf(dev).getNextStartedActivity();
        assertEquals(BindDeviceActivity.class.getName(), wifi.getComponent().getClassName());
        assertEquals(u.deviceId, wifi.getStringExtra("deviceId"));

        click(dev.findViewById(R.id.btnUnbind));
        clickDialog(R.id.ok);
        assertTrue(waitFor(() -> text(dev, R.id.tvDeviceId).equals(dev.getString(R.string.not_bind_devices_title))));
        // After the confirmed unbind, the server's user has an empty device id.
        assertEquals("", u.deviceId);
        // With no device, the Wi-Fi button is relabelled to the bind title and starts binding.
        assertEquals(dev.getString(R.string.bind_devices_title), text(dev, R.id.btnSettingWifi));
        click(dev.findViewById(R.id.btnSettingWifi));
        // Binding from here carries no deviceId, so it is a fresh bind.
        assertFalse(shadowOf(dev).getNextStartedActivity().hasExtra("deviceId"));
    }

    /**
     * Builds a WPA2 scan result; frequency is in MHz and level in dBm, as ScanResult defines those
     * fields.
     */
    private static ScanResult network(String ssid, int frequency, int level) {
        ScanResult r = new ScanResult();
        r.SSID = ssid;
        r.capabilities = "[WPA2-PSK-CCMP][ESS]";
        r.frequency = frequency;
        r.level = level;
        return r;
    }

    /** J68: the older BLE screen finds and binds the device, then its Wi-Fi list sends the network to it. */
    @Test
    public void bluetoothScreenBindsTheDeviceAndWifiListSendsTheNetwork() throws Exception {
        User u = signIn(null);
        Application app = RuntimeEnvironment.getApplication();
        // BLE is declared present and the adapter enabled, so the screen goes on to scan rather
        // than stopping at a check.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // Names the device the list below is expected to show; the property is cleared at the end
        // of the test.
        System.setProperty("ble.name", "znZI-19A00901");
        BluetoothActivity bt = open(new Intent(app, BluetoothActivity.class));
        // Eleven seconds of virtual main-looper time, so the scan and the work it schedules have
        // run before the list is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        ListView devices = bt.findViewById(R.id.lv_bluetooth_devices);
        assertEquals(1, devices.getAdapter().getCount());
        assertEquals("znZI-19A00901", devices.getAdapter().getItem(0));
        touch(devices.getChildAt(0));
        // Touching the device raises a confirmation dialog, and confirming it binds the device to
        // this user on the server.
        assertTrue(waitDialog(R.id.ok));
        clickDialog(R.id.ok);
        assertTrue(waitFor(() -> "znZI-19A00901".equals(u.deviceId)));
        // A second dialog follows the bind and is confirmed before the Wi-Fi list opens.
        assertTrue(waitDialog(R.id.ok));
        clickDialog(R.id.ok);

        // The scan results are set before the Wi-Fi list opens, so it has exactly these two
        // networks.
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setScanResults(
                new ArrayList<>(Arrays.asList(network("Office-5G", 5180, -40), network("Home-2G", 2437, -60))));
        WifiListActivity wifi = next(bt);
        ListView list = wifi.findViewById(R.id.lv_wifis);
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2));
        // The first row does not finish the screen. The second row is the one that opens the
        // password dialog, and its network is later saved as Home-2G.
        touch(list.getChildAt(0));
        assertFalse(wifi.isFinishing());
        touch(list.getChildAt(1));
        assertTrue(waitDialog(R.id.et_inputPass));
        ((android.widget.TextView) dialogWith(R.id.et_inputPass).findViewById(R.id.et_inputPass)).setText("pw12345678");
        // Counts the BLE writes made so far, so only the ones caused by this confirm are joined
        // below.
        int before = BleManager.getWrittenData().size();
        clickDialog(R.id.btnOk);
        // The Wi-Fi list finishes at once, while the server update and the bluetooth screen's
        // finish come later and are waited for.
        assertTrue(wifi.isFinishing());
        assertTrue(waitFor(() -> "Home-2G".equals(mine.device("znZI-19A00901").wifiName)));
        assertTrue(waitFor(bt::isFinishing));
        ByteArrayOutputStream sent = new ByteArrayOutputStream();
        // Joins every chunk written since the count above; the command may be split across several
        // writes, so only the joined bytes are compared.
        for (byte[] chunk : BleManager.getWrittenData().subList(before, BleManager.getWrittenData().size())) {
            sent.write(chunk);
        }
        // One AT command carrying the SSID and password separated by a comma, ending in \n\r.
        assertEquals("AT+WSTA=Home-2G,pw12345678\n\r", sent.toString("UTF-8"));
        System.clearProperty("ble.name");
    }
}
