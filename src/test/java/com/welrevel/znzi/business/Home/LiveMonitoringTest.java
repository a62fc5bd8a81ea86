/*
 * Covers Home's live monitoring in four parts: switching whose data the header shows, the live
 * panel for users in different device states, the detail pages opened from each live card, and the
 * grid overview of followed people. Data comes from the static monitor and follow stores. live
 * seeds seven in-bed samples five minutes apart, while addSample and deviceSeen build the other
 * states, and signIn rewrites the cached session before each Home opens. Expected values are
 * computed from the seeded samples and compared with screen text, chart entry counts and the URLs
 * loaded into chart WebViews. livePage and liveView reach the NewHomeLiveFragment nested inside
 * the main fragment.
 */
package com.welrevel.znzi.business.Home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RadioButton;

import com.github.mikephil.charting.charts.LineChart;
import com.welrevel.znzi.R;
import com.welrevel.znzi.base.BaseUrl;
import com.welrevel.znzi.base.Content;
import com.welrevel.znzi.business.Follow.New.View.FollowHomeDetailsActivity;
import com.welrevel.znzi.business.Follow.New.View.RevieModelActivity;
import com.welrevel.znzi.business.HealthData.view.DetailBreathPSDActivity;
import com.welrevel.znzi.business.Home.New.HomeActivity;
import com.welrevel.znzi.business.Home.New.NewHomeLiveFragment;
import com.welrevel.znzi.business.Home.View.HintsActivity;
import com.welrevel.znzi.business.Mine.New.NewDeviceSettingActivity;
import com.welrevel.znzi.business.pay.New.NewBuyServiceActivity;
import com.welrevel.znzi.business.reports.New.view.NewLiveReportsHeartDetailsActivity;
import com.welrevel.znzi.business.reports.New.view.NewLiveSleepStatusActivity;
import com.welrevel.znzi.widget.ChartAlertDialog;
import com.welrevel.znzi.widget.webview.MyWebView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import stub.server.MonitorStore;
import stub.server.ReportStore;
import stub.server.Store.User;

/** J12, J13, J14, J17: whose data Home shows, live monitoring, its detail pages and the overview of followed people. */
public class LiveMonitoringTest extends HomeTestBase {

    /**
     * The live page is a child of NewHomeMainFragment, so it is searched for in that fragment's
     * child manager, not in the activity's.
     */
    private static NewHomeLiveFragment livePage(HomeActivity home) {
        return find(main(home).getChildFragmentManager().getFragments(), NewHomeLiveFragment.class);
    }

    /**
     * Returns the panel only after the heart figure shows the expected text. The assertion fails
     * the test if it never does, so callers read the other fields from loaded data.
     */
    private static View liveView(HomeActivity home, String heart) {
        View v = livePage(home).getView();
        assertTrue(waitFor(() -> heart.equals(text(v, R.id.heart_num_tv))));
        return v;
    }

    /** Picks a person in the header's list (row 0 = the signed-in user). */
    private static void choose(HomeActivity home, int i) throws InterruptedException {
        // Pauses half a second, then opens the header list. The list is the application's latest
        // popup window, and row i of its follow_list is touched.
        Thread.sleep(500);
        click(main(home).getView().findViewById(R.id.person_llay));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        touch(row(popup.getContentView().findViewById(R.id.follow_list), i));
    }

    @Test
    public void j12_headerListSwitchesBetweenSelfFollowedAndDemoUsers() throws Exception {
        User ann = user("Ann", "znZI-C1");
        // Ann and Bob get different heart rates, 62 and 75, so the heart figure shows whose data
        // is on screen.
        live(ann, 62, 15, 40);
        User bob = user("Bob", "znZI-C2");
        live(bob, 75, 18, 40);
        // Bob's remark Dad is what the header shows after he is chosen.
        follows.add(ann.userId, bob.userId, "1").remarks = "Dad";
        monitor.seedDemoUser("Demo", "znZI-DEMO-C");
        signIn(ann);
        HomeActivity home = home();
        View header = main(home).getView();
        liveView(home, "62");
        assertEquals("Ann", text(header, R.id.header_name));

        choose(home, 1);
        assertEquals("Dad", text(header, R.id.header_name));
        liveView(home, "75");
        // Viewing Bob records a browse of him in the follow store, with Ann as the viewer.
        assertTrue(waitFor(() -> !follows.browsesOf(bob.userId).isEmpty()));
        assertEquals(ann.userId, follows.browsesOf(bob.userId).get(0).viewerId);

        choose(home, 0);
        assertEquals("Ann", text(header, R.id.header_name));
        liveView(home, "62");

        RecyclerView list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.follow_list);
        // The demo row is found by scanning up from the last row until one reads Demo. demo > 1
        // checks that it comes after self (row 0) and Bob (row 1).
        int demo = list.getAdapter().getItemCount() - 1;
        while (!"Demo".equals(text(row(list, demo), R.id.user_name_tv))) {
            demo--;
        }
        assertTrue(demo > 1);
        choose(home, demo);
        assertEquals("Demo", text(header, R.id.header_name));
        // For the demo user, only the visibility of the live data layout is checked.
        assertTrue(waitFor(() -> livePage(home).getView().findViewById(R.id.liveDataLay).getVisibility() == View.VISIBLE));
    }

    @Test
    public void j13_livePageShowsRecordsChartsAndEachDeviceState() throws Exception {
        User ann = user("Ann", "znZI-D1");
        live(ann, 62, 15, 40);
        signIn(ann);
        HomeActivity home = home();
        View v = liveView(home, "62");
        assertEquals("15", text(v, R.id.breath_num_tv));
        // With fresh samples, the hint line reads now_data_hint.
        assertEquals(home.getString(R.string.now_data_hint), text(v, R.id.tv_01));
        // The update time, without a zone's name while the user's zone is the phone's.
        assertTrue(text(v, R.id.data_update_time_tv).matches("\\d\\d:\\d\\d"));
        MyWebView chart = v.findViewById(R.id.home_heart_chat);
        String url = shadowOf(chart.mWebView).getLastLoadedUrl();
        // The small chart's URL carries userId, the device id and an empty date. The page served
        // there lists 62 in a table cell.
        assertEquals(BaseUrl.heartArray3JSP + "?userId=" + ann.userId + "&deviceId=znZI-D1&date=", url);
        assertTrue(fetch(url).contains("<td>62</td>"));
        shot(home, "13_live");

        // tap lets 400 ms pass after the up event, so the ChartAlertDialog is already the latest
        // dialog when it is read.
        tap(chart);
        ChartAlertDialog dialog = (ChartAlertDialog) ShadowDialog.getLatestDialog();
        MyWebView big = dialog.findViewById(R.id.chart);
        // The enlarged chart loads heartArray3MoveJSP with the same parameters.
        assertEquals(BaseUrl.heartArray3MoveJSP + "?userId=" + ann.userId + "&deviceId=znZI-D1&date=",
                shadowOf(big.mWebView).getLastLoadedUrl());

        User bob = user("Bob", "znZI-D2");
        // Bob's device was seen just now but has no samples. Carl has one sample from 24 hours
        // ago. They are expected to show the online and offline hints in that order, each with
        // null_text as the heart value.
        monitor.deviceSeen(bob.deviceId, System.currentTimeMillis());
        User carl = user("Carl", "znZI-D3");
        long lastNight = System.currentTimeMillis() - 24 * 3600000L;
        monitor.addSample(carl.userId, carl.deviceId, lastNight, true, 60, 14, 2, 2, 40, 0, 0, false);
        int[] hints = {R.string.online_line_hint, R.string.offline_line_hint};
        User[] users = {bob, carl};
        HomeActivity[] homes = new HomeActivity[2];
        // Each Home opens after signIn rewrites the session, so homes[i] shows users[i].
        for (int i = 0; i < 2; i++) {
            signIn(users[i]);
            HomeActivity h = homes[i] = home();
            String hint = h.getString(hints[i]);
            assertTrue(waitFor(() -> hint.equals(text(livePage(h).getView(), R.id.tv_01))));
            assertEquals(home.getString(R.string.null_text), text(livePage(h).getView(), R.id.heart_num_tv));
        }
        // For Carl, whose only sample is a day old, the header settles on the day tab.
        RadioButton day = main(homes[1]).getView().findViewById(R.id.dayRadioButton);
        assertTrue(waitFor(day::isChecked));

        // Dan has no device. The panel shows the no-device layout and hides live data. Its bind
        // button opens device settings, and its buy button opens the BaseUrl.weikang link.
        signIn(user("Dan", null));
        HomeActivity h = home();
        View panel = livePage(h).getView();
        assertTrue(waitFor(() -> panel.findViewById(R.id.noDeviceImgRlay).getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, panel.findViewById(R.id.liveDataLay).getVisibility());
        click(panel.findViewById(R.id.tvBindDev));
        assertNotNull(started(h, NewDeviceSettingActivity.class));
        click(panel.findViewById(R.id.btnBuyDevice));
        assertEquals(BaseUrl.weikang, shadowOf(h).getNextStartedActivity().getDataString());
    }

    @Test
    public void j14_detailPagesShowTheCurrentNightAndKeepVipLinksGated() throws Exception {
        User ann = user("Ann", "znZI-E1");
        // Index 6 is the oldest sample, 30 minutes before the newest. The newest, index 0, is 10
        // seconds before now.
        int[] hearts = {62, 59, 70, 64, 58, 66, 60}, breaths = {15, 15, 13, 17, 15, 16, 14}, pressures = {70, 45, 80, 30, 50, 70, 40};
        // tonight is the start of Ann's current night. Only samples at or after it are collected,
        // so the expected figures match the detail pages even when the night began less than half
        // an hour ago.
        long now = System.currentTimeMillis(), tonight = monitor.nightStart(ann.userId, monitor.nightDate(ann.userId, now));
        List<Integer> heart = new ArrayList<>(), breath = new ArrayList<>();
        int high = 0;
        for (int i = 6; i >= 0; i--) {
            long t = now - 10000 - i * MonitorStore.FIVE_MIN;
            monitor.addSample(ann.userId, ann.deviceId, t, true, hearts[i], breaths[i], 3, 2, pressures[i], 1, 0, false);
            if (t >= tonight) {
                heart.add(hearts[i]);
                breath.add(breaths[i]);
                // high counts the collected samples whose pressure is at least HIGH_PRESSURE.
                high += pressures[i] >= MonitorStore.HIGH_PRESSURE ? 1 : 0;
            }
        }
        // Demo report data is seeded for the date one day before Ann's current night date.
        String lastNight = ReportStore.addDays(monitor.nightDate(ann.userId, now), -1);
        ReportStore.of(server).seedDemo(ann.userId, ann.deviceId, lastNight, lastNight);
        signIn(ann);
        HomeActivity home = home();
        View v = liveView(home, "62");

        touch(v.findViewById(R.id.heartLlay02));
        Intent intent = started(home, NewLiveReportsHeartDetailsActivity.class);
        assertEquals(ann.deviceId, intent.getStringExtra(Content.deviceId));
        Activity heartPage = open(intent);
        View page = heartPage.getWindow().getDecorView();
        // Max, min and rounded average come from the collected hearts. If all seven count, 62, 59,
        // 70, 64, 58, 66 and 60 give 70, 58 and 439 / 7 = 62.7, shown as 63.
        assertTrue(waitFor(() -> String.valueOf(Collections.max(heart)).equals(text(page, R.id.tv_heart_max_value))));
        assertEquals(String.valueOf(Collections.min(heart)), text(page, R.id.tv_heart_min_value));
        assertEquals(String.valueOf(Math.round(heart.stream().mapToInt(x -> x).average().getAsDouble())), text(page, R.id.tv_heart_avg_value));
        LineChart chart = heartPage.findViewById(R.id.lc_heart);
        // The heart chart has one entry per collected sample.
        assertTrue(waitFor(() -> chart.getData() != null && chart.getData().getEntryCount() == heart.size()));
        shot(heartPage, "14_heart");
        touch(heartPage.findViewById(R.id.rl_heart_rate_psd));
        // Without VIP days, the PSD row starts no PSD page and shows a dialog instead. Confirming
        // that dialog starts NewBuyServiceActivity with vipType "vip1".
        assertNull(started(heartPage, com.welrevel.znzi.business.HealthData.view.DetailHeartPSDActivity.class));
        touch(ShadowDialog.getLatestDialog().findViewById(R.id.ok));
        Intent buy = started(heartPage, NewBuyServiceActivity.class);
        assertEquals("vip1", buy.getStringExtra("vipType"));

        // After 30 VIP days are set, the breath page's PSD row opens DetailBreathPSDActivity
        // directly.
        monitor.setVipDays(ann.userId, 30);
        click(v.findViewById(R.id.breathLlay02));
        Activity breathPage = next(home);
        // With all seven breaths counted, the average is 105 / 7 = 15.
        String breathAvg = String.valueOf(Math.round(breath.stream().mapToInt(x -> x).average().getAsDouble()));
        assertTrue(waitFor(() -> breathAvg.equals(text(breathPage.getWindow().getDecorView(), R.id.tv_breath_avg_value))));
        click(breathPage.findViewById(R.id.rl_breath_rate_psd));
        assertNotNull(started(breathPage, DetailBreathPSDActivity.class));

        click(v.findViewById(R.id.bodyLlay02));
        Activity body = next(home);
        // Every sample was added with the same true flag that live uses for in-bed records, and
        // the body page shows the bed_in location.
        assertTrue(waitFor(() -> body.getString(R.string.bed_in).equals(text(body.getWindow().getDecorView(), R.id.tv_location))));

        click(v.findViewById(R.id.pressureLlay02));
        Activity pressure = next(home);
        // The ratio is an integer percent, truncated. For example, 3 high samples out of 7 give
        // 300 / 7 = 42.
        String ratio = String.valueOf(high * 100 / heart.size());
        assertTrue(waitFor(() -> ratio.equals(text(pressure.getWindow().getDecorView(), R.id.tv_high_pressure_ratio))));

        // The sleep status page is opened directly with userId and deviceId extras instead of from
        // a live card.
        Intent sleepIntent = new Intent(home, NewLiveSleepStatusActivity.class);
        sleepIntent.putExtra(Content.userId, ann.userId);
        sleepIntent.putExtra(Content.deviceId, ann.deviceId);
        Activity sleep = open(sleepIntent);
        // The on-bed time is the oldest collected sample: now minus 10 seconds minus (n - 1)
        // five-minute steps, formatted HH:mm. With all seven collected, that is 30 minutes further
        // back than the newest.
        String onBed = new SimpleDateFormat("HH:mm").format(new Date(now - 10000 - (heart.size() - 1) * MonitorStore.FIVE_MIN));
        assertTrue(waitFor(() -> onBed.equals(text(sleep.getWindow().getDecorView(), R.id.onBedTimeTv))));
        click(sleep.findViewById(R.id.rightImg));
        // The right image opens HintsActivity with type "2".
        assertEquals("2", started(sleep, HintsActivity.class).getStringExtra("type"));
    }

    @Test
    public void j17_overviewGridShowsFollowedPeopleAndOpensTheirPage() throws Exception {
        User ann = user("Ann", "znZI-F1");
        User bob = user("Bob", "znZI-F2");
        live(bob, 70, 16, 40);
        // Bob has live data and the remark Dad. Carl has no device and no samples. The grid
        // expects exactly two rows: Dad first with heart 70, and Carl with the null-data layout.
        follows.add(ann.userId, bob.userId, "1").remarks = "Dad";
        User carl = user("Carl", null);
        follows.add(ann.userId, carl.userId, "1");
        signIn(ann);
        HomeActivity home = home();
        touch(main(home).getView().findViewById(R.id.reviewModelImg));
        RevieModelActivity grid = next(home);
        RecyclerView list = grid.findViewById(R.id.follow_list);
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 2));
        View first = row(list, 0);
        assertEquals("Dad", text(first, R.id.user_name_tv));
        // Only the leading digits are checked, so any text after 70 is accepted.
        assertTrue(text(first, R.id.tv_heart_value).startsWith("70"));
        assertEquals("Carl", text(row(list, 1), R.id.user_name_tv));
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.ll_null_data_rely).getVisibility());
        shot(grid, "17_overview");

        click(first.findViewById(R.id.itemLay));
        // The tile's intent carries Bob's id and the remark, and touching it records a browse of
        // Bob.
        Intent intent = started(grid, FollowHomeDetailsActivity.class);
        assertEquals(bob.userId, intent.getStringExtra(Content.userId));
        assertEquals("Dad", intent.getStringExtra("remark"));
        assertTrue(waitFor(() -> !follows.browsesOf(bob.userId).isEmpty()));
        FollowHomeDetailsActivity details = open(intent);
        // The details screen hosts its own NewHomeLiveFragment in its own fragment manager, with
        // the live tab checked.
        NewHomeLiveFragment page = find(details.getSupportFragmentManager().getFragments(), NewHomeLiveFragment.class);
        assertTrue(waitFor(() -> "70".equals(text(page.getView(), R.id.heart_num_tv))));
        assertTrue(((RadioButton) details.findViewById(R.id.liveRadioButton)).isChecked());
    }
}
