/*
 * Checks that tapping the body chart icon on the health report detail screen opens a bar chart
 * dialog showing the night's position changes. The test reads the same five-minute body data
 * straight from the stub server. It counts every "1" entry and requires the dialog's bar heights
 * to add up to exactly that count. Finally it closes the dialog with its close icon.
 */
package com.welrevel.znzi.business.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.welrevel.znzi.R;
import com.welrevel.znzi.base.BaseUrl;
import com.welrevel.znzi.business.reports.New.view.NewDayReportsHealthDetailActivity;
import com.welrevel.znzi.business.reports.ReportsBase;
import com.welrevel.znzi.widget.BarChartAlertDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** J83: the chart dialogs of the report detail screens, opened by the taps that open them. */
public class DialogsFromScreensTest extends ReportsBase {

    @Test
    public void positionTimelineOfTheHealthReportShowsTheNightsMovesFromTheServer() throws Exception {
        signIn(2, 1);
        NewDayReportsHealthDetailActivity detail = healthDetail();
        click(detail.findViewById(R.id.iv_bodyChart));
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof BarChartAlertDialog));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(detail.getString(R.string.body_chart_name_position_change_time_line),
                ((TextView) dialog.findViewById(R.id.title)).getText().toString());

        int moves = 0;
        // Queries the same endpoint, user, device and date that the detail screen charts, so the
        // expected count comes from identical data.
        for (JsonElement slot : new JsonParser().parse(page(BaseUrl.getEchartsBodyDataAnalysis + "?userId=" + user.userId
                + "&deviceId=" + user.deviceId + "&date=" + day(1))).getAsJsonObject().getAsJsonArray("sleepBody5MinutesList")) {
            // Each five-minute slot holds a comma-separated string in bodyArray2; only entries
            // equal to "1" count as a move.
            for (String second : slot.getAsJsonObject().get("bodyArray2").getAsString().split(",")) {
                moves += "1".equals(second) ? 1 : 0;
            }
        }
        // Requiring at least one move stops the test from passing on zero bars matching zero
        // moves.
        assertTrue(moves > 0);
        float shown = 0;
        // Adds the y value of every entry in every data set, so the total is independent of how
        // the chart splits the moves into sets.
        for (IDataSet<?> set : ((BarChart) dialog.findViewById(R.id.chart1)).getData().getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                shown += set.getEntryForIndex(i).getY();
            }
        }
        // A delta of 0 demands exact equality between the counted moves and the drawn total.
        assertEquals(moves, shown, 0);
        touch(dialog.findViewById(R.id.closeImg));
        assertFalse(dialog.isShowing());
    }
}
