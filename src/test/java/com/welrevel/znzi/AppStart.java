package com.welrevel.znzi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The start command (README): launches the manifest's launcher against the server replacement,
 * follows the screens it opens and saves each as target/screenshots/start_N_NAME.png.
 * Run with: mvn -B test -Dtest=AppStart
 */
public class AppStart extends AppTestBase {

    @Test
    public void start() throws Exception {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity screen = open(launcher);
        System.out.println("started " + screen.getClass().getSimpleName() + ": " + shot(screen, "start_1_splash"));
        shadowOf(screen).getNextStartedActivity();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        screen = next(screen);
        System.out.println("showing " + screen.getClass().getSimpleName() + ": " + shot(screen, "start_2_sign_in"));
    }
}
