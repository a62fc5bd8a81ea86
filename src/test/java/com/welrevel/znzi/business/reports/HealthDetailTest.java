/*
 * Opens the full daily health report from the day page's interpret button and checks that its
 * state view and the heart, breathing and sleep charts fill. It then opens the heart-beat tip and
 * uses the two ask-a-doctor buttons. The first button starts the interpret screen with the day
 * order type and the report id of the detail screen. After the order status is set on the stub
 * server, the second button only shows that status as a toast.
 */
package com.welrevel.znzi.business.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.Chart;
import com.welrevel.znzi.R;
import com.welrevel.znzi.base.Content;
import com.welrevel.znzi.business.Home.New.HomeActivity;
import com.welrevel.znzi.business.Interpret.New.view.InterpretSelectTypeActivity;
import com.welrevel.znzi.business.reports.New.view.NewDayReportsHealthDetailActivity;
import com.welrevel.znzi.business.reports.view.New.NewDayReportsFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** J22: the full daily health report from the day page: state, charts, suggestions and asking a doctor. */
public class HealthDetailTest extends ReportsBase {

    /**
     * True once the chart has data with at least one entry. Before its data is set, getData is
     * null, which the first check covers.
     */
    private static boolean drawn(View root, int chart) {
        Chart<?> c = root.findViewById(chart);
        return c.getData() != null && c.getData().getEntryCount() > 0;
    }

    @Test
    public void healthReportWithSuggestionsAndDoctor() throws Exception {
        signIn(2, 1);
        HomeActivity home = home(R.id.dayRadioButton);
        NewDayReportsFragment day = page(home, NewDayReportsFragment.class);
        // A reply with code 0 must have loaded before the button is pressed.
        assertTrue(waitFor(() -> day.dailyReportBean != null && day.dailyReportBean.getCode() == 0));
        click(day.getView().findViewById(R.id.jieduBtn));
        Intent intent = started(home, NewDayReportsHealthDetailActivity.class);
        // The detail screen is opened for day 1, passed as the dateStr extra.
        assertEquals(day(1), intent.getStringExtra("dateStr"));
        NewDayReportsHealthDetailActivity detail = open(intent);
        View root = detail.getWindow().getDecorView();
        // The state view and all three charts load asynchronously, so they are waited for
        // together.
        assertTrue(waitFor(() -> root.findViewById(R.id.personStateView1).getVisibility() == View.VISIBLE
                && drawn(root, R.id.detailsHeartChart) && drawn(root, R.id.detailsBreathChart) && drawn(root, R.id.homeSleepChat)));

        click(root.findViewById(R.id.iv_heart_beat_tips_touch));
        assertTrue(waitFor(() -> root.findViewById(R.id.ll_heart_beat_inter).getVisibility() == View.VISIBLE));
        String tip = ((TextView) root.findViewById(R.id.tv_heart_beat_inter_content)).getText().toString();
        // The tip text is passed as the failure message, so a wrong tip shows its actual content.
        assertTrue(tip, tip.startsWith("夜间心率"));

        click(root.findViewById(R.id.askDoctorLay01));
        Intent[] ask = new Intent[1];
        assertTrue(waitFor(() -> (ask[0] = started(detail, InterpretSelectTypeActivity.class)) != null));
        assertEquals("dayType", ask[0].getStringExtra(Content.orderType));
        // The report id of the detail screen is passed on unchanged to the interpret screen.
        assertEquals(detail.getIntent().getStringExtra("reportId"), ask[0].getStringExtra(Content.reportId));
        // With this day's order set to status 1 and its message, the second ask button is expected
        // to show that message as a toast.
        reports.setOrderStatus(user.userId, day(1), 1, "报告解读中");
        click(root.findViewById(R.id.askDoctorLay02));
        assertTrue(waitFor(() -> "报告解读中".equals(ShadowToast.getTextOfLatestToast())));
    }
}
