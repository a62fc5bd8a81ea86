/*
 * Walks from the day report on Home to the heart details and checks the VIP gate on the
 * abnormal-segment list. Without VIP days, the entry opens a dialog and no list; after 30 days are
 * granted, the list opens and its title count matches the in-bed samples with a heart rate above
 * 100 or below 50. It then checks one row's chart popup URL and the page it loads, and that the
 * ruler switch adds and removes a PointerLocationView.
 */
package com.welrevel.znzi.business.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import com.welrevel.znzi.R;
import com.welrevel.znzi.base.BaseUrl;
import com.welrevel.znzi.business.Home.New.HomeActivity;
import com.welrevel.znzi.business.Home.New.NewAbnormalHeartListActivity;
import com.welrevel.znzi.business.reports.New.view.NewDayReportsHeartDetailsActivity;
import com.welrevel.znzi.business.reports.view.New.NewDayReportsFragment;
import com.welrevel.znzi.business.reports.view.PointerLocationView;
import com.welrevel.znzi.widget.ChartAlertThreeDialog;
import com.welrevel.znzi.widget.webview.MyWebView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** J24: the abnormal five-minute heart segments behind the VIP gate of the heart details, with their chart and ruler. */
public class AbnormalSegmentsTest extends ReportsBase {

    /**
     * Sends a down and an up 50 ms apart at (5, 5), read as a tap and not a long press, then idles
     * 400 ms so the click handler and its dialog run.
     */
    static void tap(View v) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    @Test
    public void abnormalHeartSegments() throws Exception {
        signIn(3, 2);
        HomeActivity home = home(R.id.dayRadioButton);
        View day = page(home, NewDayReportsFragment.class).getView();
        // The live-note list becoming visible shows the day page has loaded its data before the
        // heart area is clicked.
        assertTrue(waitFor(() -> day.findViewById(R.id.rvLivingNote).getVisibility() == View.VISIBLE));
        click(day.findViewById(R.id.heartLlay02));
        Activity heart = opened(home, NewDayReportsHeartDetailsActivity.class);
        assertTrue(waitFor(() -> ((TextView) heart.findViewById(R.id.tv_heart_avg_value)).length() > 0));
        click(heart.findViewById(R.id.ll_show_big_data_result));
        // Without VIP, the entry shows a dialog with ok hidden and starts no list.
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.ok).getVisibility());
        assertNull(started(heart, NewAbnormalHeartListActivity.class));

        // Granting the days on the server and opening the details again makes the VIP icon
        // selected.
        monitor.setVipDays(user.userId, 30);
        click(day.findViewById(R.id.heartLlay02));
        Activity vip = opened(home, NewDayReportsHeartDetailsActivity.class);
        assertTrue(waitFor(() -> vip.findViewById(R.id.iv_vip_status).isSelected()));
        click(vip.findViewById(R.id.ll_show_big_data_result));
        NewAbnormalHeartListActivity list = opened(vip, NewAbnormalHeartListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        assertTrue(frames(() -> rows.getAdapter() != null && rows.getChildCount() > 1));
        shot(list, "24_abnormal_heart");
        // Counts the in-bed samples of the night of day(2) whose rate is above 100 or below 50;
        // the first row's title must end with this count.
        long fast = reports.night(user.userId, user.deviceId, day(2)).samples.stream().filter(s -> s.inBed && (s.heart > 100 || s.heart < 50)).count();
        assertTrue(fast > 0);
        assertTrue(((TextView) rows.getChildAt(0).findViewById(R.id.tvHintTittle)).getText().toString().endsWith(" " + list.getString(R.string.abnormal_count_format, fast)));

        View row = rows.getChildAt(1);
        // Touching the row expands it, showing its web chart.
        touch(row.findViewById(R.id.item_relay));
        assertEquals(View.VISIBLE, row.findViewById(R.id.llWebView).getVisibility());
        tap(row.findViewById(R.id.chart));
        ChartAlertThreeDialog dialog = (ChartAlertThreeDialog) ShadowDialog.getLatestDialog();
        String url = shadowOf(((MyWebView) dialog.findViewById(R.id.chart)).mWebView).getLastLoadedUrl();
        String time = ((TextView) row.findViewById(R.id.oTimeTv)).getText().toString();
        // The popup loads the heart URL for this user, with the row's time as the date parameter.
        assertTrue(url, url.startsWith(BaseUrl.heartRestBodyMove + "?userId=" + user.userId) && url.contains("&date=" + time));
        String rate = ((TextView) row.findViewById(R.id.tvContent)).getText().toString();
        // Characters 8 to 12 of the time are read as hour and minute, so a time of 202403020135
        // would give 01:35; the page's table must list that time next to the row's rate.
        assertTrue(page(url).contains("<td>" + time.substring(8, 10) + ":" + time.substring(10, 12) + "</td><td>" + rate + "</td>"));

        Switch ruler = list.findViewById(R.id.switch_line);
        ViewGroup frame = list.findViewById(R.id.fl_location);
        // Turning the ruler on puts a PointerLocationView on top of the frame, and turning it off
        // takes it away again.
        ruler.setChecked(true);
        assertTrue(frame.getChildAt(frame.getChildCount() - 1) instanceof PointerLocationView);
        ruler.setChecked(false);
        assertTrue(!(frame.getChildAt(frame.getChildCount() - 1) instanceof PointerLocationView));
    }
}
