/*
 * Checks the update flow against the stub server. Home offers a newer version in a dialog that
 * lets the user ignore it, and settings then flags the update, downloads the package and starts
 * its installer. Once the server reports the installed version, the check says the app is the
 * newest. The served version is set inside the test and reset after it.
 */
package com.welrevel.znzi.business.Mine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import com.tsy.sdk.acache.ACache;
import com.welrevel.znzi.R;
import com.welrevel.znzi.base.BaseUrl;
import com.welrevel.znzi.base.Content;
import com.welrevel.znzi.business.Mine.New.SystemSettingActivity;
import com.welrevel.znzi.widget.UpdateAlertDialog;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

/** J75: Home checks for a newer version silently (it can be ignored); settings download and install it. */
public class UpdateTest extends MineTestBase {

    /**
     * Resets the served version to 0 so that tests running after this one do not meet an update
     * dialog.
     */
    @After
    public void noNewerVersion() {
        monitor.setAppVersion(0, "0", "", "");
    }

    @Test
    public void newerVersionIsOfferedIgnoredAndInstalledFromSettings() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Serving the installed versionCode plus one is what makes the app treat the offered
        // version as newer.
        int installed = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode;
        byte[] apk = "PK-apk-bytes".getBytes("UTF-8");
        mine.setApk(apk);
        monitor.setAppVersion(installed + 1, "9.9.9", "Faster sync", BaseUrl.BaseURL + "/znZIService/version/download");
        signIn(null);

        home();
        assertTrue(waitDialog(R.id.ignoreTitle));
        assertEquals("Faster sync", ((android.widget.TextView) dialogWith(R.id.ignoreTitle).findViewById(R.id.txv_content)).getText().toString());
        // Ignoring stores the offered version name and marks that an update exists, which is why
        // settings still shows the update point.
        clickDialog(R.id.ignoreTitle);
        assertEquals("9.9.9", ACache.get(app).getAsString("ignoreVersion"));
        assertEquals("1", ACache.get(app).getAsString(Content.hasUpdate));

        SystemSettingActivity set = open(new Intent(app, SystemSettingActivity.class));
        assertEquals(View.VISIBLE, set.findViewById(R.id.iv_update_point).getVisibility());
        click(set.findViewById(R.id.rl_check_update_rely));
        assertTrue(waitFor(() -> dialogWith(R.id.ignoreTitle) instanceof UpdateAlertDialog));
        // The dialog opened from settings keeps its ignore option hidden, unlike the one Home
        // showed.
        assertEquals(View.GONE, dialogWith(R.id.ignoreTitle).findViewById(R.id.ignoreTitle).getVisibility());
        clickDialog(R.id.ok);
        assertTrue(waitFor(() -> shadowOf(set).peekNextStartedActivity() != null));
        Intent install = shadowOf(set).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The installer intent is expected only after the package has been written to update.apk
        // in the app's external downloads folder with the served bytes.
        File file = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "update.apk");
        assertArrayEquals(apk, Files.readAllBytes(file.toPath()));

        // Serving the installed versionCode makes the next check report the app as newest and
        // reset the update mark to 0.
        monitor.setAppVersion(installed, "1.0", "", "");
        click(set.findViewById(R.id.rl_check_update_rely));
        assertTrue(waitFor(() -> set.getString(R.string.update_is_newest_hint).equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())));
        assertEquals("0", ACache.get(app).getAsString(Content.hasUpdate));
    }
}
