/*
 * Walks a VIP user's daily health report through four breathing chart screens, each opened from
 * the same detail activity with the day-two data. The scatter and snore screens load a web chart
 * whose URL begins with the base address plus the user, device and date query, and whose page
 * holds the expected table header. The power-spectrum screen shows a stored PNG and opens the full
 * web chart on a tap. The spectrum (PPT) screen, with no image stored for it, must end with no
 * dialog showing and its image view not clickable.
 */
package com.welrevel.znzi.business.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.welrevel.znzi.R;
import com.welrevel.znzi.base.BaseUrl;
import com.welrevel.znzi.business.Common.view.ChartWebViewActivity;
import com.welrevel.znzi.business.HealthData.view.DetailBreathPPTActivity;
import com.welrevel.znzi.business.HealthData.view.DetailBreathPSDActivity;
import com.welrevel.znzi.business.HealthData.view.DetailBreathSDActivity;
import com.welrevel.znzi.business.HealthData.view.DetailBreathSnoreSDActivity;
import com.welrevel.znzi.business.reports.New.view.NewDayReportsHealthDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** J30: the breathing scatter, snore correlation, power-spectrum and spectrum (PPT) charts of a VIP's health report. */
public class BreathChartsTest extends ReportsBase {

    @Test
    public void breathCharts() throws Exception {
        // The user is given 30 VIP days before the detail screen opens, so the chart rows lead to
        // the chart screens.
        signIn(3, 2);
        monitor.setVipDays(user.userId, 30);
        // Only the power-spectrum image is stored for day 2; the PPT section at the end runs with
        // no image of its own.
        reports.putImage(user.userId, user.deviceId, day(2), "resp/getRespPSDImg", png(0xFF2222AA), "image/png");
        NewDayReportsHealthDetailActivity detail = healthDetail();
        // Built the same way as the chart URLs, for example "?userId=<id>&deviceId=<id>&date=<day
        // 2>". The checks use startsWith, so any parameters the screen adds after the date still
        // pass.
        String query = "?userId=" + user.userId + "&deviceId=" + user.deviceId + "&date=" + day(2);

        click(detail.findViewById(R.id.rl_breath_rate_sda));
        DetailBreathSDActivity sd = opened(detail, DetailBreathSDActivity.class);
        assertTrue(loaded(sd, R.id.wv).startsWith(BaseUrl.respiration + query));
        // The page served for the loaded URL must hold the breaths-per-minute column header, which
        // shows the scatter data was rendered as a table.
        assertTrue(page(loaded(sd, R.id.wv)).contains("<th>呼吸(次/分)</th>"));

        click(detail.findViewById(R.id.rl_snore_sda));
        DetailBreathSnoreSDActivity snore = opened(detail, DetailBreathSnoreSDActivity.class);
        assertTrue(loaded(snore, R.id.wv).startsWith(BaseUrl.correlation + query));
        assertTrue(page(loaded(snore, R.id.wv)).contains("<th>打鼾(次)</th>"));

        click(detail.findViewById(R.id.rl_breath_rate_psd));
        DetailBreathPSDActivity psd = opened(detail, DetailBreathPSDActivity.class);
        View chart = psd.findViewById(R.id.ivChart);
        // The bitmap arrives asynchronously, so the check waits until the chart's background has
        // become a BitmapDrawable.
        assertTrue(waitFor(() -> chart.getBackground() instanceof BitmapDrawable));
        // The image is set as the view's background and not as its source, so getDrawable stays
        // null.
        assertNull(((ImageView) chart).getDrawable());
        click(chart);
        // The full chart opens with the bare power-spectrum base URL, with no query appended, in
        // the url extra.
        assertEquals(BaseUrl.PSDofRespiratory, started(psd, ChartWebViewActivity.class).getStringExtra("url"));

        click(detail.findViewById(R.id.rl_breath_rate_ppt));
        DetailBreathPPTActivity ppt = opened(detail, DetailBreathPPTActivity.class);
        View none = ppt.findViewById(R.id.ivPPT);
        // Waits until none of the dialogs shown so far is still showing, meaning the screen's
        // loading step has finished before its state is read.
        assertTrue(waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing)));
        assertFalse(none.isClickable());
    }
}
