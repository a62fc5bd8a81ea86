/*
 * Drives the health report's multi-spectrum entry twice. First, as a user without VIP days, a
 * confirmed dialog leads to the demo chart. Then, once VIP days are granted and a chart image is
 * stored for the night two days ago, the same tap opens the real chart. ReportsBase's helpers sign
 * in, open the detail screen, click after the double-click delay and read started intents. Each
 * screen passes once its zoomable image holds a picture. The chart screen then toggles the ruler,
 * opens its hints and rotates to landscape.
 */
package com.welrevel.znzi.business.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.welrevel.znzi.R;
import com.welrevel.znzi.business.Home.View.HintsActivity;
import com.welrevel.znzi.business.reports.New.view.NewDayReportsHealthDetailActivity;
import com.welrevel.znzi.business.reports.view.MoreChartActivity;
import com.welrevel.znzi.business.reports.view.MoreChartLandActivity;
import com.welrevel.znzi.business.reports.view.PointerLocationView;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import stub.server.ReportRoutes;

/**
 * J28: the multi-spectrum analysis from the health report: the demo for non-VIP users, the night's
 * chart, landscape and ruler. The screen sizes the chart file with BitmapFactory.decodeFile, which
 * the native graphics cannot open on this JDK without opening java.io; the legacy graphics can.
 */
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class MultiSpectrumTest extends ReportsBase {

    /**
     * Moves the main looper one 16 ms frame per round until the image view has a picture,
     * returning what frames gives back.
     */
    private static boolean shown(Activity a) {
        SubsamplingScaleImageView image = a.findViewById(R.id.iv_heartBeat);
        return frames(image::hasImage);
    }

    @Test
    public void multiSpectrum() throws Exception {
        // Seeds reports for the nights three and two days ago, so day(2) is the newest night with
        // data.
        signIn(3, 2);
        // A blue PNG on the sample route gives the demo screen an image to load.
        reports.putFile(ReportRoutes.SAMPLE, png(0xFF2288CC), "image/png");
        NewDayReportsHealthDetailActivity detail = healthDetail();
        click(detail.findViewById(R.id.rlTizhengduopu));
        // Without VIP days a dialog comes first, and its ok button must be pressed before the demo
        // screen starts.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ok));
        Intent demo = started(detail, MoreChartActivity.class);
        // A missing extra reads as 0 and fails, so the intent must carry the demo drawable's id.
        assertEquals(R.mipmap.tizheng_demo, demo.getIntExtra("SHOW_TYPE_CASE", 0));
        MoreChartActivity sample = open(demo);
        // The title keeps its own text and ends with the demo marker.
        assertTrue(((TextView) sample.findViewById(R.id.centerText)).getText().toString().endsWith(sample.getString(R.string.hint_case_demo)));
        assertTrue(shown(sample));

        // Thirty VIP days make the same tap open the night's chart directly, with no dialog.
        monitor.setVipDays(user.userId, 30);
        reports.putImage(user.userId, user.deviceId, day(2), "body/getEchartsPSDofHeartBeatImg", png(0xFFCC2222), "image/png");
        NewDayReportsHealthDetailActivity vip = healthDetail();
        click(vip.findViewById(R.id.rlTizhengduopu));
        MoreChartActivity chart = opened(vip, MoreChartActivity.class);
        // The chart screen must get day(2), the night under which the red image was stored.
        assertEquals(day(2), chart.getIntent().getStringExtra("date"));
        assertTrue(shown(chart));

        Switch ruler = chart.findViewById(R.id.switch_line);
        ViewGroup frame = chart.findViewById(R.id.fl_location);
        // Turning the ruler on must leave a PointerLocationView as the frame's top child, at the
        // last index.
        ruler.setChecked(true);
        assertTrue(frame.getChildAt(frame.getChildCount() - 1) instanceof PointerLocationView);

        click(chart.findViewById(R.id.centerImg));
        // The help icon opens HintsActivity with type "6".
        assertEquals("6", started(chart, HintsActivity.class).getStringExtra("type"));
        click(chart.findViewById(R.id.ivRotaScreen));
        MoreChartLandActivity land = opened(chart, MoreChartLandActivity.class);
        // Landscape gets the same user id so it can load the same chart.
        assertEquals(user.userId, land.getIntent().getStringExtra("userId"));
        assertTrue(shown(land));
    }
}
