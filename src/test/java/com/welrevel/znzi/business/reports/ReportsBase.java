package com.welrevel.znzi.business.reports;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tsy.sdk.acache.ACache;
import com.welrevel.znzi.AppTestBase;
import com.welrevel.znzi.R;
import com.welrevel.znzi.base.Content;
import com.welrevel.znzi.business.Home.New.HomeActivity;
import com.welrevel.znzi.business.Home.New.NewHomeMainFragment;
import com.welrevel.znzi.business.reports.New.view.NewDayReportsHealthDetailActivity;
import com.welrevel.znzi.business.reports.view.New.NewDayReportsFragment;
import com.welrevel.znzi.widget.webview.MyWebView;

import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import stub.server.MonitorStore;
import stub.server.ReportStore;
import stub.server.Store;

/** Signs a seeded user in the way LoginActivity caches a session, opens Home and its report pages. */
public abstract class ReportsBase extends AppTestBase {
    protected final ReportStore reports = ReportStore.of(server);
    protected final MonitorStore monitor = MonitorStore.of(server);
    protected Store.User user;

    protected static String day(int daysAgo) {
        return LocalDate.now().minusDays(daysAgo).format(DateTimeFormatter.BASIC_ISO_DATE);
    }

    /** A user with a device whose records of the nights from `from` to `to` days ago have their reports (none when from < to). */
    protected Store.User newUser(int from, int to) {
        Store.User u = server.store().addUser("rep" + System.nanoTime(), null, Store.md5("secret1"), "0");
        u.deviceId = "DEV" + u.userId;
        if (from >= to) {
            reports.seedDemo(u.userId, u.deviceId, day(from), day(to));
        }
        return u;
    }

    protected Store.User signIn(int from, int to) {
        user = newUser(from, to);
        ACache cache = ACache.get(RuntimeEnvironment.getApplication());
        cache.put(Content.userId, user.userId);
        cache.put(Content.deviceId, user.deviceId);
        cache.put(Content.userType, "0");
        return user;
    }

    /** Home with the pager page behind the radio button `radio` shown. */
    protected HomeActivity home(int radio) throws Exception {
        HomeActivity home = open(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        waitFor(() -> main(home) != null && main(home).getView() != null && page(home, Fragment.class) != null);
        click(main(home).getView().findViewById(radio));
        return home;
    }

    protected static NewHomeMainFragment main(FragmentActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewHomeMainFragment) {
                return (NewHomeMainFragment) f;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    protected static <T extends Fragment> T page(FragmentActivity a, Class<T> type) {
        for (Fragment f : main(a).getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (T) f;
            }
        }
        return null;
    }

    /** waitFor, with the main looper's clock moving a frame each round (for layouts and delayed posts). */
    protected static boolean frames(BooleanSupplier done) {
        return waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            return done.getAsBoolean();
        });
    }

    /** The day page's full health report (J22's way in), loaded. */
    protected NewDayReportsHealthDetailActivity healthDetail() throws Exception {
        HomeActivity home = home(R.id.dayRadioButton);
        NewDayReportsFragment day = page(home, NewDayReportsFragment.class);
        waitFor(() -> day.dailyReportBean != null && day.dailyReportBean.getCode() == 0);
        click(day.getView().findViewById(R.id.jieduBtn));
        NewDayReportsHealthDetailActivity detail = opened(home, NewDayReportsHealthDetailActivity.class);
        waitFor(() -> detail.findViewById(R.id.personStateView1).getVisibility() == View.VISIBLE);
        return detail;
    }

    /** The page at url, as the app's web views get it. */
    protected static String page(String url) throws IOException {
        try (InputStream in = new URL(url).openStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return s.next();
        }
    }

    /** The URL the web view of a chart screen (MyWebView `id`) loaded last. */
    protected static String loaded(Activity a, int id) {
        return shadowOf(((MyWebView) a.findViewById(id)).mWebView).getLastLoadedUrl();
    }

    /** PNG bytes of a small picture, as the server's chart renderer would store. */
    protected static byte[] png(int color) {
        Bitmap b = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** Lays the view out on its own (the generated page layouts leave lists inside the Home pager no room). */
    protected static <V extends View> V lay(V v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, 720, v.getMeasuredHeight());
        return v;
    }

    /** The last visible text view showing exactly this text. */
    protected static View find(View v, String text) {
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        for (int i = v instanceof ViewGroup ? ((ViewGroup) v).getChildCount() - 1 : -1; i >= 0; i--) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Picks the person of this name in Home's list of people. */
    protected static void pick(HomeActivity home, String name) throws InterruptedException {
        click(main(home).getView().findViewById(R.id.person_llay));
        RecyclerView list = lay(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.follow_list));
        for (int i = 0; i < list.getChildCount(); i++) {
            if (find(list.getChildAt(i), name) != null) {
                click(list.getChildAt(i));
            }
        }
    }

    /** A click after the app's 500 ms double-click guard and butterknife's (lifted on the main looper). */
    protected static void click(View v) throws InterruptedException {
        Thread.sleep(510);
        shadowOf(Looper.getMainLooper()).idle();
        touch(v);
    }

    /** The newest intent `from` (or the app) started for an activity of class `type`. */
    protected static Intent started(Activity from, Class<?> type) {
        Intent found = null;
        for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null || (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            found = i.getComponent() != null && i.getComponent().getClassName().equals(type.getName()) ? i : found;
        }
        return found;
    }

    /** The activity of class `type` that `from` started, opened. */
    protected static <T extends Activity> T opened(Activity from, Class<T> type) throws Exception {
        return open(started(from, type));
    }
}
