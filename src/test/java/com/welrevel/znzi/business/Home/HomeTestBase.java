package com.welrevel.znzi.business.Home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.tsy.sdk.acache.ACache;
import com.welrevel.znzi.AppTestBase;
import com.welrevel.znzi.base.Content;
import com.welrevel.znzi.business.Home.New.HomeActivity;
import com.welrevel.znzi.business.Home.New.NewHomeMainFragment;

import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Scanner;

import stub.server.FollowStore;
import stub.server.MonitorStore;
import stub.server.Store;
import stub.server.Store.User;

/** Home tests: accounts with a device and monitoring records, signed in the way LoginActivity leaves the session. */
abstract class HomeTestBase extends AppTestBase {
    protected static final MonitorStore monitor = MonitorStore.of(server);
    protected static final FollowStore follows = FollowStore.of(server);
    private static int next;

    /** A new account (password "secret1") whose monitoring and analysis windows hold the current time. */
    protected static User user(String name, String deviceId) {
        User u = server.store().addUser(name + (++next), null, Store.md5("secret1"), "0");
        u.nickName = name;
        u.newRegister = "0";
        u.deviceId = deviceId;
        SimpleDateFormat hhmm = new SimpleDateFormat("HHmm");
        long now = System.currentTimeMillis();
        u.startTime = u.sleepStartTime = hhmm.format(new Date(now - 3600000));
        u.endTime = u.sleepEndTime = hhmm.format(new Date(now + 3600000));
        return u;
    }

    /** Half an hour of 5-minute in-bed records up to just now, as the device sends them. */
    protected static void live(User u, int heart, int breath, int pressure) {
        long now = System.currentTimeMillis();
        for (int i = 6; i >= 0; i--) {
            monitor.addSample(u.userId, u.deviceId, now - 10000 - i * MonitorStore.FIVE_MIN, true, heart, breath, 3, 2,
                    pressure, 1, 0, false);
        }
    }

    protected static void signIn(User u) {
        ACache a = ACache.get(RuntimeEnvironment.getApplication());
        a.put(Content.userId, u.userId);
        a.put(Content.deviceId, u.deviceId == null ? "" : u.deviceId);
        a.put(Content.loginName, u.loginName);
        a.put(Content.userType, "0");
    }

    /** Home as sign-in opens it, once its first page has loaded. */
    protected static HomeActivity home() throws Exception {
        HomeActivity home = open(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        waitFor(() -> main(home) != null && main(home).getChildFragmentManager().getFragments().size() > 0);
        return home;
    }

    protected static NewHomeMainFragment main(FragmentActivity a) {
        return find(a.getSupportFragmentManager().getFragments(), NewHomeMainFragment.class);
    }

    @SuppressWarnings("unchecked")
    protected static <T extends Fragment> T find(Iterable<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f)) {
                return (T) f;
            }
        }
        return null;
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The next screen the activity started, skipping others; null when it started none of this type. */
    protected static Intent started(Activity a, Class<?> type) {
        for (Intent i = shadowOf(a).getNextStartedActivity(); i != null; i = shadowOf(a).getNextStartedActivity()) {
            if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) {
                return i;
            }
        }
        return null;
    }

    /** Row i of a list, laid out as the screen would. */
    protected static View row(RecyclerView list, int i) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** A click after the posts before it have run (ButterKnife re-enables clicks in one). */
    protected static void click(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        touch(v);
    }

    /** A finger tap: down, up, then the double-tap time passes. */
    protected static void tap(View v) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    /** The page the server answers at url. */
    protected static String fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream(); Scanner sc = new Scanner(in, "UTF-8")) {
            return sc.useDelimiter("\\A").next();
        }
    }
}
