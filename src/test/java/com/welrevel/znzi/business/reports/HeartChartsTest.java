/*
 * The first part runs as a non-VIP user: the spectrum row opens a dialog and, after OK, a demo
 * screen with a fixed picture and demo title. After 30 VIP days and a stored power-spectrum image,
 * the scatter screen loads its web page, and the spectrum screen shows its image, which opens the
 * photo viewer. A second spectrum screen is held past its 15 s time-out and falls back to the web
 * page. The power-spectrum screen first loads its page, then, once an image is stored, shows the
 * image and opens the full web chart with the bare base URL.
 */
package com.welrevel.znzi.business.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrevel.znzi.R;
import com.welrevel.znzi.base.BaseUrl;
import com.welrevel.znzi.business.Common.view.ChartWebViewActivity;
import com.welrevel.znzi.business.HealthData.view.DetailHeartPPTActivity;
import com.welrevel.znzi.business.HealthData.view.DetailHeartPSDActivity;
import com.welrevel.znzi.business.HealthData.view.DetailHeartSDActivity;
import com.welrevel.znzi.business.reports.New.view.NewDayReportsHealthDetailActivity;
import com.welrevel.znzi.business.reports.view.PhotoViewActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * J29: the heart-rate scatter, spectrum (PPT) and power-spectrum (PSD) charts behind the health
 * report's VIP gate: chart images when the analysis stored one, else the chart pages; a reply
 * slower than 15 s (the time-out dialog's timer runs in real time) gives way to the page.
 */
public class HeartChartsTest extends ReportsBase {

    @Test
    public void heartCharts() throws Exception {
        signIn(3, 2);
        NewDayReportsHealthDetailActivity free = healthDetail();
        click(free.findViewById(R.id.rl_heart_rate_ppt));
        // Without VIP days the tap starts nothing and shows a dialog. Its OK button opens the demo
        // screen.
        assertNull(started(free, DetailHeartPPTActivity.class));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ok));
        DetailHeartPPTActivity demo = opened(free, DetailHeartPPTActivity.class);
        // The demo screen is told by the SHOW_TYPE_CASE extra which mipmap picture to show.
        assertEquals(R.mipmap.xinbo_gonglv_pinpu, demo.getIntent().getIntExtra("SHOW_TYPE_CASE", 0));
        assertTrue(((TextView) demo.findViewById(R.id.centerText)).getText().toString().endsWith(demo.getString(R.string.hint_case_demo)));

        monitor.setVipDays(user.userId, 30);
        // Only the scatter-series image is stored at this point. The power-spectrum image is added
        // further down, after its page fallback has been checked.
        reports.putImage(user.userId, user.deviceId, day(2), "heart/getEchartsPSDofHeartBeatImg", png(0xFF22AA22), "image/png");
        NewDayReportsHealthDetailActivity detail = healthDetail();
        String query = "?userId=" + user.userId + "&deviceId=" + user.deviceId + "&date=" + day(2);

        click(detail.findViewById(R.id.rl_heart_rate_sda));
        DetailHeartSDActivity sd = opened(detail, DetailHeartSDActivity.class);
        assertTrue(loaded(sd, R.id.wv).startsWith(BaseUrl.heartBeat + query));
        assertTrue(page(loaded(sd, R.id.wv)).contains("<th>心率(次/分)</th>"));

        click(detail.findViewById(R.id.rl_heart_rate_ppt));
        Intent ppt = started(detail, DetailHeartPPTActivity.class);
        DetailHeartPPTActivity image = open(ppt);
        View chart = image.findViewById(R.id.ivPPT);
        // Both the bitmap background and clickability are waited for, because the image becomes
        // tappable only once it has loaded.
        assertTrue(waitFor(() -> chart.getBackground() instanceof BitmapDrawable && chart.isClickable()));
        click(chart);
        String url = started(image, PhotoViewActivity.class).getStringExtra("url");
        // The viewer gets a chartImage URL for this user, checked with contains so that the host
        // and the other parameters may vary.
        assertTrue(url, url.contains("report/chartImage?userId=" + user.userId));

        DetailHeartPPTActivity slow;
        // The same spectrum intent is opened again while the lock on reports is held. The thread
        // then sleeps 15.2 s of real time, just past the 15 s time-out, and idles the main looper
        // so any work the timer posted runs before the lock is released.
        synchronized (reports) {
            slow = open(ppt);
            Thread.sleep(15200);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // After the time-out the image view is hidden, and the web view loads the heartarray4 page
        // with the day-2 query.
        assertEquals(View.GONE, slow.findViewById(R.id.ivPPT).getVisibility());
        assertTrue(loaded(slow, R.id.wv).startsWith(BaseUrl.heartarray4 + query));

        click(detail.findViewById(R.id.rl_heart_rate_psd));
        DetailHeartPSDActivity psd = opened(detail, DetailHeartPSDActivity.class);
        // The page URL is set asynchronously, so it is awaited before startsWith is called on it.
        assertTrue(waitFor(() -> loaded(psd, R.id.wv) != null));
        assertTrue(loaded(psd, R.id.wv).startsWith(BaseUrl.PSDofHeartBeat + query));
        assertTrue(page(loaded(psd, R.id.wv)).contains("<th>周期(分钟)</th><th>功率</th>"));
        // Storing the power-spectrum image now makes a newly opened screen show the image instead
        // of the page.
        reports.putImage(user.userId, user.deviceId, day(2), "heart/getPSDofHeartBeatDailyImg", png(0xFF2222AA), "image/png");
        click(detail.findViewById(R.id.rl_heart_rate_psd));
        DetailHeartPSDActivity shown = opened(detail, DetailHeartPSDActivity.class);
        assertTrue(waitFor(() -> shown.findViewById(R.id.ivChart).getBackground() instanceof BitmapDrawable));
        // As with the breathing chart, the image is set as the background, so the source drawable
        // stays null.
        assertNull(((ImageView) shown.findViewById(R.id.ivChart)).getDrawable());
        shot(shown, "29_heart_psd");
        click(shown.findViewById(R.id.ivChart));
        Intent full = started(shown, ChartWebViewActivity.class);
        assertEquals(BaseUrl.PSDofHeartBeat, full.getStringExtra("url"));
        ChartWebViewActivity web = open(full);
        // The full chart screen receives only the base URL, yet it loads that URL with the day-2
        // query appended.
        assertTrue(loaded(web, R.id.wv).startsWith(BaseUrl.PSDofHeartBeat + query));
    }
}
