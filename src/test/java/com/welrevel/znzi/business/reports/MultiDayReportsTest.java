/*
 * Opens Home's 7-, 30- and 90-day reports, waits until each period chart has exactly the expected
 * number of positive entries, and checks secondary charts and that a day cell opens that day's
 * health report with a matching report id. The week test also covers a day without data, asking a
 * doctor, and switching to a followed demo user. Two further tests start a refresh and remove the
 * report fragment before the reply, ending with settle. Those two pass only if nothing throws
 * along the way.
 */
package com.welrevel.znzi.business.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.welrevel.znzi.R;
import com.welrevel.znzi.base.Content;
import com.welrevel.znzi.business.Home.New.HomeActivity;
import com.welrevel.znzi.business.Interpret.New.view.InterpretSelectTypeActivity;
import com.welrevel.znzi.business.reports.New.view.NewDayReportsHealthDetailActivity;
import com.welrevel.znzi.business.reports.view.New.NewMonthReportsFragment;
import com.welrevel.znzi.business.reports.view.New.NewSeasonReportsFragment;
import com.welrevel.znzi.business.reports.view.New.NewWeekReportsFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stub.server.FollowStore;
import stub.server.Store;

/** J25-J27: the 7-, 30- and 90-day reports of Home: charts of the period, its days opening the day's health report. */
public class MultiDayReportsTest extends ReportsBase {

    /**
     * Returns 0 while the chart has no data, so it can be polled before the reply arrives.
     */
    private static int entries(View root, int chart) {
        Chart<?> c = root.findViewById(chart);
        return c.getData() == null ? 0 : c.getData().getEntryCount();
    }

    /** Entries above zero (days with a report). */
    private static int scored(View root, int chart) {
        Chart<?> c = root.findViewById(chart);
        int n = 0;
        // Entries are counted across every data set, so a day in a chart with both bars and a line
        // is counted twice. Twenty days therefore give the 2 × 20 expected by the month test.
        for (IDataSet<?> set : c.getData().getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                n += set.getEntryForIndex(i).getY() > 0 ? 1 : 0;
            }
        }
        return n;
    }

    /**
     * The activity is returned through the one-element array, because the method's return value is
     * already the fragment's root view.
     */
    private <T extends Fragment> View period(HomeActivity[] home, int radio, Class<T> type, int chart, int count) throws Exception {
        home[0] = home(radio);
        T page = page(home[0], type);
        View root = page.getView();
        // The wait ends only when the chart has entries and exactly count of them are positive.
        assertTrue(type.getSimpleName(), frames(() -> entries(root, chart) > 0 && scored(root, chart) == count));
        return root;
    }

    private void opensDay(HomeActivity home, View cell, int daysAgo) throws Exception {
        click(cell);
        Intent intent = started(home, NewDayReportsHealthDetailActivity.class);
        assertEquals(day(daysAgo), intent.getStringExtra("dateStr"));
        assertTrue(intent.getStringExtra("reportId").endsWith("_" + day(daysAgo)));
        // The report id must be the userId, deviceId and date of the intent joined by "_".
        assertEquals(intent.getStringExtra("userId") + "_" + intent.getStringExtra("deviceId") + "_" + day(daysAgo), intent.getStringExtra("reportId"));
        assertTrue(intent.getBooleanExtra("isShowTitleDate", false));
    }

    @Test
    public void weekReport() throws Exception {
        signIn(6, 2);
        Store.User demo = newUser(4, 3);
        FollowStore.of(server).addVirtual(demo.userId);
        HomeActivity[] home = new HomeActivity[1];
        View root = period(home, R.id.day7RadioButton, NewWeekReportsFragment.class, R.id.healthBarChart, 5);
        assertTrue(frames(() -> entries(root, R.id.scatterChartSleepBeforeStatus) > 0));
        shot(home[0], "25_week_report");
        RecyclerView days = root.findViewById(R.id.rvDateStatusList);
        // The week list has seven cells, oldest first. Cell 1 opens day 6 and cell 3 opens day 4,
        // so cell i stands for day 7 - i.
        assertEquals(7, days.getAdapter().getItemCount());
        assertEquals(7, lay(days).getChildCount());
        click(days.getChildAt(0));
        // Cell 0 has no data, so the tap starts nothing and shows the no-data toast.
        assertEquals(null, started(home[0], NewDayReportsHealthDetailActivity.class));
        assertEquals(home[0].getString(R.string.this_day_null_data_title_hint), ShadowToast.getTextOfLatestToast());
        opensDay(home[0], days.getChildAt(1), 6);
        click(root.findViewById(R.id.askDoctorLay));
        assertEquals("7Type", started(home[0], InterpretSelectTypeActivity.class).getStringExtra(Content.orderType));

        pick(home[0], demo.nickName);
        // For the demo user, card_week_10 is hidden and only two days score.
        assertTrue(frames(() -> root.findViewById(R.id.card_week_10).getVisibility() == View.GONE && scored(root, R.id.healthBarChart) == 2));
        opensDay(home[0], lay(days).getChildAt(3), 4);
    }

    @Test
    public void monthReport() throws Exception {
        signIn(20, 1);
        HomeActivity[] home = new HomeActivity[1];
        View root = period(home, R.id.day30RadioButton, NewMonthReportsFragment.class, R.id.combinedChart, 2 * 20); // bars and line
        assertTrue(frames(() -> entries(root, R.id.pcSleepStatus) > 0 && entries(root, R.id.pcWakeStatus) > 0));
        // The day cell is found by the text of day(3) from index 6 on, among the laid-out calendar
        // children.
        View cell = find(lay(root.findViewById(R.id.calendarLayout)), day(3).substring(6));
        assertNotNull(cell);
        opensDay(home[0], cell, 3);
    }

    @Test
    public void seasonReport() throws Exception {
        signIn(80, 1);
        HomeActivity[] home = new HomeActivity[1];
        View root = period(home, R.id.day90RadioButton, NewSeasonReportsFragment.class, R.id.SleepTimeBarChart, 80);
        assertTrue(frames(() -> entries(root, R.id.pcSleepProcessStatus) > 0));
        View cell = find(lay(root.findViewById(R.id.calendarLayout)), day(5).substring(6));
        opensDay(home[0], cell, 5);
    }

    @Test
    public void weekReplyAfterTheScreenClosedIsDropped() throws Exception {
        signIn(6, 2);
        HomeActivity[] home = new HomeActivity[1];
        View root = period(home, R.id.day7RadioButton, NewWeekReportsFragment.class, R.id.healthBarChart, 5);
        com.scwang.smartrefresh.layout.SmartRefreshLayout refresh = root.findViewById(R.id.refreshLayout);
        // The refresh layout is enabled first, and autoRefresh must return true to show that a
        // refresh really started.
        refresh.setEnableRefresh(true);
        assertTrue(refresh.autoRefresh());
        // The fragment returned by main is removed at once with commitNow while the refresh is
        // still pending. settle then lets the late reply run against the closed screen.
        home[0].getSupportFragmentManager().beginTransaction().remove(main(home[0])).commitNow();
        settle();
    }

    @Test
    public void seasonReplyAfterTheScreenClosedIsDropped() throws Exception {
        signIn(80, 1);
        HomeActivity[] home = new HomeActivity[1];
        View root = period(home, R.id.day90RadioButton, NewSeasonReportsFragment.class, R.id.SleepTimeBarChart, 80);
        // Here autoRefresh is called without enabling refresh first, and must still return true.
        assertTrue(((com.scwang.smartrefresh.layout.SmartRefreshLayout) root.findViewById(R.id.refreshLayout)).autoRefresh());
        home[0].getSupportFragmentManager().beginTransaction().remove(main(home[0])).commitNow();
        settle();
    }
}
