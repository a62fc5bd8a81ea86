package com.welrevel.znzi.business.Mine;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.tsy.sdk.acache.ACache;
import com.welrevel.znzi.AppTestBase;
import com.welrevel.znzi.R;
import com.welrevel.znzi.base.Content;
import com.welrevel.znzi.business.Home.New.HomeActivity;
import com.welrevel.znzi.business.Home.New.NewMineFragment;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


import stub.server.MineStore;
import stub.server.MonitorStore;
import stub.server.Store;
import stub.server.Store.User;

/** Mine-area tests: a signed-in user with a profile, and the way to the Mine tab. */
public abstract class MineTestBase extends AppTestBase {
    protected static final MineStore mine = MineStore.of(server);
    protected static final MonitorStore monitor = MonitorStore.of(server);
    private static int next = 1000;

    /** A new account with a profile, signed in as LoginActivity leaves the session in ACache. */
    protected static User signIn(String deviceId) {
        int n = next++;
        User u = server.store().addUser("mine" + n, "1380000" + n, Store.md5("secret1"), "0");
        u.nickName = "Tester" + n;
        u.sex = "1";
        u.age = "40";
        u.birthDay = "1985-03-09";
        u.height = "175";
        u.weight = "70";
        u.newRegister = "0";
        if (deviceId != null) {
            mine.bind(u, deviceId);
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.SYSTEM_ALERT_WINDOW,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA, Manifest.permission.BLUETOOTH_ADMIN,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ACache a = ACache.get(RuntimeEnvironment.getApplication());
        a.put(Content.userId, u.userId);
        a.put(Content.deviceId, u.deviceId);
        a.put(Content.loginName, u.loginName);
        a.put(Content.nickName, u.nickName);
        a.put(Content.phone, u.phone);
        return u;
    }

    /** Home opened after sign-in, switched to the Mine tab once the profile has loaded. */
    protected static NewMineFragment mineTab(HomeActivity home) {
        click(home.findViewById(R.id.mineRadioButton));
        NewMineFragment[] mine = new NewMineFragment[1];
        assertTrue(waitFor(() -> {
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                if (f instanceof NewMineFragment && f.getView() != null) {
                    mine[0] = (NewMineFragment) f;
                }
            }
            return mine[0] != null;
        }));
        return mine[0];
    }

    protected static HomeActivity home() throws ClassNotFoundException {
        return open(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
    }

    protected static String text(View root, int id) {
        return ((android.widget.TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** The newest showing dialog that has the view, or null. */
    protected static Dialog dialogWith(int id) {
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) {
                return shown.get(i);
            }
        }
        return null;
    }

    /** Clicks the view of the newest showing dialog that has it (e.g. R.id.ok of a CommonAlertDialog). */
    protected static void clickDialog(int id) {
        click(dialogWith(id).findViewById(id));
    }

    /** Waits until a dialog with the view is showing. */
    protected static boolean waitDialog(int id) {
        return waitFor(() -> dialogWith(id) != null);
    }

    /** The activity the caller started for a result, opened; its request is kept in req[0]. */
    protected static <T extends Activity> T nextForResult(Activity from, Intent[] req) throws ClassNotFoundException {
        req[0] = shadowOf(from).getNextStartedActivityForResult().intent;
        return open(req[0]);
    }

    /** Hands the callee's result back to the caller, as the framework does when the callee finishes. */
    protected static void returnResult(Activity caller, Intent request, Activity callee) {
        assertTrue(callee.isFinishing());
        shadowOf(caller).receiveResult(request, shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
    }

    protected static void type(Activity a, int id, String text) {
        ((android.widget.TextView) a.findViewById(id)).setText(text);
    }

    private static final java.util.Map<Integer, Long> clicked = new java.util.HashMap<>();

    /**
     * Clicks after running what is posted (butterknife re-enables clicks that way); a second click on
     * the same view id waits 0.51 s after the last was handled, as AntiDoubleUtils drops it sooner.
     */
    protected static void click(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        long wait = clicked.getOrDefault(v.getId(), 0L) + 510 - System.currentTimeMillis();
        if (wait > 0) {
            try {
                Thread.sleep(wait);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        touch(v);
        // Counted from when the tap was handled, as AntiDoubleUtils counts it.
        clicked.put(v.getId(), System.currentTimeMillis());
    }
}
