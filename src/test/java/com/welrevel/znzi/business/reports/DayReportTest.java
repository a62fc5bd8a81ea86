/*
 * Checks the daily report on Home: loading yesterday's report, stepping across days with the
 * arrows, picking a day in the calendar, switching to a followed demo user, and leaving that demo
 * view. The shown helper reads the date of the last successful reply and is polled after every
 * step, since each step fetches a new report. Picking a day needs a raw tap on a computed calendar
 * cell, followed by handing the picker's result back to Home. The demo section depends on the
 * virtual follow set up at the start.
 */
package com.welrevel.znzi.business.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.haibin.calendarview.CalendarView;
import com.tsy.sdk.acache.ACache;
import com.welrevel.znzi.R;
import com.welrevel.znzi.business.Home.New.HomeActivity;
import com.welrevel.znzi.business.reports.view.New.NewDayReportsFragment;
import com.welrevel.znzi.widget.calendar.selector.CalendarDaySelectorActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

import stub.server.FollowStore;
import stub.server.Store;

/** J19: the daily report on Home: step days, pick a day, a demo user and ending the trial. */
public class DayReportTest extends ReportsBase {

    /**
     * Null until a reply with code 0 has loaded, so every wait on this value fails on error
     * replies and succeeds only once the wanted date has loaded.
     */
    private static String shown(NewDayReportsFragment day) {
        return day.dailyReportBean == null || day.dailyReportBean.getCode() != 0 ? null : day.dailyReportBean.getData().getSummaryDate();
    }

    /**
     * A down event at time 0 and an up event at 10 ms on the same point, dispatched straight to
     * the view so that its own touch handling sees one tap at (x, y).
     */
    private static void tap(View v, float x, float y) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void stepPickAndDemoUser() throws Exception {
        signIn(6, 1).remarks = "";
        Store.User demo = newUser(3, 2);
        // Registering the second user as a virtual follow lets pick(home, demo.nickName) switch
        // the day page to that user later.
        FollowStore.of(server).addVirtual(demo.userId);
        HomeActivity home = home(R.id.dayRadioButton);
        NewDayReportsFragment day = page(home, NewDayReportsFragment.class);
        View v = day.getView();
        assertTrue(waitFor(() -> day(1).equals(shown(day))));
        // The abnormal list of the reply must be non-empty, and the RecyclerView must show exactly
        // as many rows as it has.
        int errors = day.dailyReportBean.getData().getAbnormalReportInfo().size();
        assertTrue(errors > 0);
        assertEquals(errors, ((RecyclerView) v.findViewById(R.id.rvUnNormalList)).getAdapter().getItemCount());
        // The heart score view may add text after the number, so only its start is compared with
        // the reply's score.
        assertTrue(((TextView) v.findViewById(R.id.heartScore)).getText().toString().startsWith(day.dailyReportBean.getData().getHeartScore()));
        shot(home, "19_day_report");

        // Left steps one day back, from day 1 to day 2; right then returns to day 1.
        click(v.findViewById(R.id.rlDateLeft));
        assertTrue(waitFor(() -> day(2).equals(shown(day))));
        click(v.findViewById(R.id.rlDateRight));
        assertTrue(waitFor(() -> day(1).equals(shown(day))));
        // A further step right from day 1 leaves the shown date at day 1. This is checked at once
        // rather than waited for, because nothing is expected to change.
        click(v.findViewById(R.id.rlDateRight));
        assertEquals(day(1), shown(day));

        click(v.findViewById(R.id.tvDate));
        Intent pick = started(home, CalendarDaySelectorActivity.class);
        CalendarDaySelectorActivity cal = open(pick);
        CalendarView view = cal.findViewById(R.id.calendarView);
        // The target is four days before today. The later assertion expects day(4) after the pick.
        Calendar target = Calendar.getInstance();
        target.add(Calendar.DAY_OF_MONTH, -4);
        // Calendar.MONTH is zero-based, so one is added to give the picker its month number.
        view.scrollToCalendar(target.get(Calendar.YEAR), target.get(Calendar.MONTH) + 1, target.get(Calendar.DAY_OF_MONTH));
        // The condition is never true and the result is ignored. The call serves only as a pause
        // while the calendar scrolls and lays out.
        waitFor(() -> false);
        // The grid index of the target day, with Sunday in column 0. The second term is the
        // weekday column of the 1st of the month. Example: the 15th on a Tuesday (DAY_OF_WEEK 3)
        // gives (3 - 1 + 7) % 7 = 2, so cell = 14 + 2 = 16, which is row 2, column 2.
        int cell = target.get(Calendar.DAY_OF_MONTH) - 1 + (target.get(Calendar.DAY_OF_WEEK) - target.get(Calendar.DAY_OF_MONTH) % 7 + 7) % 7;
        float density = cal.getResources().getDisplayMetrics().density;
        // Taps the centre of the cell, taking the grid as seven equal columns and 48 dp rows below
        // a 32 dp strip. Row 2, column 2 gives x = width/7 × 2.5 and y = 32 dp + 48 dp × 2.5 = 152
        // dp.
        tap(view, view.getWidth() / 7f * (cell % 7 + 0.5f), 32 * density + 48 * density * (cell / 7 + 0.5f));
        assertTrue(cal.isFinishing());
        // The picker's result intent is handed to Home by hand through the shadow, so that Home
        // reacts to the chosen day.
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, shadowOf(cal).getResultIntent());
        assertTrue(waitFor(() -> day(4).equals(shown(day))));

        pick(home, demo.nickName);
        // A report id begins with the user id before the first "_", so this checks that the day-2
        // report now belongs to the demo user.
        assertTrue(waitFor(() -> day(2).equals(shown(day)) && demo.userId.equals(day.dailyReportBean.getData().getReportId().split("_")[0])));
        assertEquals(View.VISIBLE, v.findViewById(R.id.tv_close_virtual_data).getVisibility());
        // In the demo view the close button is shown and the back arrow is hidden.
        assertEquals(View.GONE, v.findViewById(R.id.rlDateLeft).getVisibility());

        click(v.findViewById(R.id.tv_close_virtual_data));
        // Closing the demo view stores "1" under the switchVirtual cache key. The page then
        // reloads the signed-in user's own report and hides the close button.
        assertEquals("1", ACache.get(RuntimeEnvironment.getApplication()).getAsString("switchVirtual"));
        assertTrue(waitFor(() -> shown(day) != null && day.dailyReportBean.getData().getReportId().startsWith(user.userId + "_")
                && v.findViewById(R.id.tv_close_virtual_data).getVisibility() == View.GONE));
    }
}
