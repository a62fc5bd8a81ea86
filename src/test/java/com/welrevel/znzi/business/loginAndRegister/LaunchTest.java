/*
 * Starts the app the way the launcher does and checks the two starts made by the splash screen. It
 * first requests a battery-optimization exemption at once, then hands over to LoginActivity after
 * a delay. launch resolves the package's launch intent, asserts that it targets LoadActivity,
 * optionally adds a dataBundle extra, and sets up the activity. The tests move the main looper's
 * clock forward by hand to bracket the hand-over, and check that the extra is forwarded only when
 * it was given.
 */
package com.welrevel.znzi.business.loginAndRegister;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.welrevel.znzi.AppTestBase;
import com.welrevel.znzi.business.loginAndRegister.view.LoadActivity;
import com.welrevel.znzi.business.loginAndRegister.view.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** J01: the launcher's splash asks for the battery exemption, then hands over to sign-in. */
public class LaunchTest extends AppTestBase {

    private LoadActivity launch(String dataBundle) {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Confirms the launch intent still names LoadActivity, so the tests exercise the real
        // entry point.
        assertEquals(LoadActivity.class.getName(), intent.getComponent().getClassName());
        if (dataBundle != null) {
            intent.putExtra("dataBundle", dataBundle);
        }
        return Robolectric.buildActivity(LoadActivity.class, intent).setup().get();
    }

    @Test
    public void splashRequestsExemptionAndHandsOverToSignInWithTheDataBundle() throws Exception {
        LoadActivity load = launch("{\"type\":\"3\"}");
        // The exemption request is the first start and is consumed here, so later reads see only
        // the hand-over.
        Intent exemption = shadowOf(load).getNextStartedActivity();
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, exemption.getAction());
        assertEquals("package:com.welrevel.znzi", exemption.getDataString());
        shot(load, "01_splash");

        // At 1800 ms nothing has started yet; another 100 ms (1900 in all) must bring the
        // hand-over, which pins the delay between the two.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1800));
        assertNull(shadowOf(load).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // peek leaves the intent queued so next(load) can open it below.
        Intent handOver = shadowOf(load).peekNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), handOver.getComponent().getClassName());
        assertEquals("{\"type\":\"3\"}", handOver.getStringExtra("dataBundle"));
        // The splash finishes itself when it hands over.
        assertTrue(load.isFinishing());

        LoginActivity login = next(load);
        shot(login, "02_sign_in");
    }

    @Test
    public void handsOverWithoutExtraWhenNoneCame() {
        LoadActivity load = launch(null);
        // Discards the exemption request so the next read is the hand-over.
        shadowOf(load).getNextStartedActivity();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        Intent handOver = shadowOf(load).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), handOver.getComponent().getClassName());
        assertTrue(!handOver.hasExtra("dataBundle"));
    }
}
