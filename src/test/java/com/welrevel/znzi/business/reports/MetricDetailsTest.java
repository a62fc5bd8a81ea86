/*
 * Opens the day page's heart, breathing, sleep-and-body, and pressure tiles and checks each detail
 * screen against the stored night. The expected values are computed here from the in-bed samples:
 * heart max, min and mean, mean breath rate, apnoea count, deep-sleep time and the high-pressure
 * share. The default time zone is shifted so that it is 09:00 locally and restored afterwards. In
 * that zone the current monitoring night is day 1. Each detail screen is opened through the same
 * helper, which checks the time extra and waits for the chart and for the dialogs to close.
 */
package com.welrevel.znzi.business.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.Chart;
import com.welrevel.znzi.R;
import com.welrevel.znzi.business.Home.New.HomeActivity;
import com.welrevel.znzi.business.reports.New.view.NewDayReportsBreathDetailsActivity;
import com.welrevel.znzi.business.reports.New.view.NewDayReportsHeartDetailsActivity;
import com.welrevel.znzi.business.reports.New.view.NewDayReportsPressureDetailsActivity;
import com.welrevel.znzi.business.reports.New.view.NewDayReportsSleepBodyDetailsActivity;
import com.welrevel.znzi.business.reports.view.New.NewDayReportsFragment;
import com.welrevel.znzi.utils.Utils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.IntSummaryStatistics;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.List;
import java.util.TimeZone;
import java.util.stream.Collectors;

import stub.server.MonitorStore;
import stub.server.MonitorStore.Sample;

/** J23: the day page's tiles open the heart, breathing, sleep and body, and pressure details: the night's values, charts and advice. */
public class MetricDetailsTest extends ReportsBase {

    /**
     * Taps the tile and checks that the started intent carries day 1 as the long value from
     * Utils.formatDateLong. It then opens the screen and waits until the given chart has entries
     * and no dialog is still showing. The simple class name is used as the failure message.
     */
    private Activity detail(HomeActivity home, View page, int tile, Class<? extends Activity> type, int chart) throws Exception {
        click(page.findViewById(tile));
        Intent intent = started(home, type);
        assertEquals(Utils.formatDateLong(day(1)), intent.getLongExtra("time", 0));
        Activity a = open(intent);
        Chart<?> c = a.findViewById(chart);
        assertTrue(type.getSimpleName(), waitFor(() -> c.getData() != null && c.getData().getEntryCount() > 0
                && ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing)));
        return a;
    }

    /**
     * The wait's result is ignored. If the tip text never fills, the empty text is returned and
     * the caller's equality or prefix check fails instead.
     */
    private static String tip(Activity a, int icon, int text) throws InterruptedException {
        click(a.findViewById(icon));
        TextView t = a.findViewById(text);
        waitFor(() -> t.length() > 0);
        return t.getText().toString();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * The details of last night, whose report is made while it is still the current monitoring night
     * (before 12:00): the clock's zone is set so that it is 09:00 now.
     */
    @Test
    public void tilesOpenTheirDetails() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        // Picks a whole-hour GMT offset between -11 and +12 at which the local hour is 9. At 14:00
        // UTC, (9 - 14 + 11) mod 24 = 6, so the offset is -5 and the zone is "GMT-05:00". At 02:00
        // UTC the sum is 18, the offset +7 and the zone "GMT+07:00".
        int offset = Math.floorMod(9 - ZonedDateTime.now(ZoneOffset.UTC).getHour() + 11, 24) - 11;
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", offset)));
        try {
            lastNightsDetails();
        } finally {
            // The previous default is restored even when the check fails, so later tests do not
            // run in the shifted zone.
            TimeZone.setDefault(zone);
        }
    }

    private void lastNightsDetails() throws Exception {
        signIn(2, 1);
        // Confirms that at this moment the monitor counts the time as day 1's night, which the
        // details below depend on.
        assertEquals(day(1), monitor.nightDate(user.userId, System.currentTimeMillis()));
        // Only in-bed samples enter the expected values, as the screens are expected to use only
        // those.
        List<Sample> inBed = reports.night(user.userId, user.deviceId, day(1)).samples.stream().filter(x -> x.inBed).collect(Collectors.toList());
        IntSummaryStatistics heart = inBed.stream().mapToInt(x -> x.heart).summaryStatistics();
        HomeActivity home = home(R.id.dayRadioButton);
        View page = page(home, NewDayReportsFragment.class).getView();
        assertTrue(waitFor(() -> page.findViewById(R.id.rvLivingNote).getVisibility() == View.VISIBLE));

        Activity heartPage = detail(home, page, R.id.heartLlay02, NewDayReportsHeartDetailsActivity.class, R.id.lc_heart);
        assertTrue(waitFor(() -> String.valueOf(heart.getMax()).equals(text(heartPage, R.id.tv_heart_max_value))));
        assertEquals(String.valueOf(heart.getMin()), text(heartPage, R.id.tv_heart_min_value));
        // The mean is rounded with Math.round, for example 61.5 gives "62".
        assertEquals(String.valueOf(Math.round(heart.getAverage())), text(heartPage, R.id.tv_heart_avg_value));
        shot(heartPage, "23_heart_detail");
        assertEquals("平均心率处于正常范围，请保持规律作息。", tip(heartPage, R.id.iv_heart_rate_tips_touch, R.id.tv_heart_rate_inter_content));

        Activity breath = detail(home, page, R.id.breathLlay02, NewDayReportsBreathDetailsActivity.class, R.id.lc_breath);
        int pauses = inBed.stream().mapToInt(x -> x.apnoea).sum();
        assertTrue(waitFor(() -> String.valueOf(Math.round(inBed.stream().mapToInt(x -> x.breath).average().getAsDouble())).equals(text(breath, R.id.tv_breath_avg_value))));
        // A night without pauses shows the hint_none string instead of "0".
        assertEquals(pauses == 0 ? breath.getString(R.string.hint_none) : String.valueOf(pauses), text(breath, R.id.tv_breath_pause_count_value));
        assertEquals("呼吸频率正常。", tip(breath, R.id.iv_breath_avg_tips_touch, R.id.tv_breath_avg_inter_content));

        Activity sleep = detail(home, page, R.id.sleepLlay02, NewDayReportsSleepBodyDetailsActivity.class, R.id.homeSleepChat);
        // Each sample counts as 5 minutes of deep sleep when its sleep value is 3, for example 19
        // samples give 95 minutes, shown as "01h35m".
        long deep = inBed.stream().filter(x -> x.sleep == 3).count() * 5;
        assertTrue(waitFor(() -> String.format("%02dh%02dm", deep / 60, deep % 60).equals(text(sleep, R.id.tv_deep_sleep))));
        shot(sleep, "23_sleep_detail");
        assertTrue(tip(sleep, R.id.iv_sleep_time_tips_touch, R.id.tv_sleep_time_inter_content).startsWith("睡眠"));

        Activity pressure = detail(home, page, R.id.pressureLlay02, NewDayReportsPressureDetailsActivity.class, R.id.detailsPressureChart);
        long high = inBed.stream().filter(x -> x.pressure >= MonitorStore.HIGH_PRESSURE).count();
        // An integer percentage that drops the fraction: 7 high samples out of 96 give 700 / 96 =
        // 7.
        assertTrue(waitFor(() -> String.valueOf(high * 100 / inBed.size()).equals(text(pressure, R.id.tv_high_pressure_ratio))));
        assertTrue(tip(pressure, R.id.iv_pressure_ratio_tips_touch, R.id.tv_pressure_ratio_inter_content).startsWith("夜间"));
    }
}
