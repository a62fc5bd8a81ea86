/*
 * Checks that the day, week and range calendar pickers accept only days that have a report. Each
 * test seeds a fresh user whose stub-server reports cover 5 and 6 March 2024, then opens a picker
 * on 6 March 2024. It taps a grid cell whose position is computed from the date. It then checks
 * either the day returned in the result intent or the "no data" toast. The tests depend on the
 * calendar's layout: a weekday header and rows of seven days.
 */
package com.welrevel.znzi.business.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.haibin.calendarview.CalendarView;
import com.tsy.sdk.acache.ACache;
import com.welrevel.znzi.AppTestBase;
import com.welrevel.znzi.R;
import com.welrevel.znzi.base.Content;
import com.welrevel.znzi.widget.calendar.selector.CalendarDaySelectorActivity;
import com.welrevel.znzi.widget.calendar.selector.CalendarMoreDaySelectorActivity;
import com.welrevel.znzi.widget.calendar.selector.CalendarWeekSelectorActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stub.server.ReportStore;
import stub.server.Store;

/** J82: the date pickers mark the days that have a report and let only those be picked. */
public class DatePickerTest extends AppTestBase {

    Store.User user;

    @Before
    public void seed() {
        // The nanoTime suffix gives each seeded user a distinct name, so repeated seeds in one
        // stub server do not collide.
        user = server.store().addUser("cal" + System.nanoTime(), null, Store.md5("pw"), "0");
        user.deviceId = "dev-" + user.userId;
        // Caching the user id is how the app sees a signed-in user; the pickers read reports for
        // that id.
        ACache.get(RuntimeEnvironment.getApplication()).put(Content.userId, user.userId);
        // Only 5 and 6 March get reports, so 7 March is the day every picker must refuse.
        ReportStore.of(server).seedDemo(user.userId, user.deviceId, "20240305", "20240306");
    }

    /**
     * Each picker starts on 6 March 2024 for the seeded user and device, the month the tap
     * coordinates are computed for.
     */
    Intent picker(Class<? extends Activity> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type).putExtra("userId", user.userId)
                .putExtra("deviceId", user.deviceId).putExtra("year", 2024).putExtra("month", 3).putExtra("day", 6);
    }

    /** Taps the day of March 2024 in the calendar's month grid (weekday header, then rows of 7). */
    static void tap(CalendarView cv, int day, boolean mondayFirst) {
        // Gives the grid column of 1 March 2024, a Friday: 4 with Monday first, 5 with Sunday
        // first.
        int first = mondayFirst ? 4 : 5;
        // For example, day 5 with Sunday first gives cell 9, which is column 2 of row 1.
        int cell = first + day - 1;
        float dp = cv.getResources().getDisplayMetrics().density;
        // Taps the cell's centre, assuming a 32dp weekday header and 48dp rows. For cell 9 that is
        // x = width / 7 × 2.5 and y = 32dp + 48dp × 1.5 = 104dp.
        float x = cv.getWidth() / 7f * (cell % 7 + 0.5f), y = 32 * dp + 48 * dp * (cell / 7 + 0.5f);
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart make a single tap.
        cv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        cv.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void dayAndWeekPickersReturnAReportedDay() throws Exception {
        for (Class<? extends Activity> type : new Class[]{CalendarDaySelectorActivity.class, CalendarWeekSelectorActivity.class}) {
            Activity a = open(picker(type));
            CalendarView cv = a.findViewById(R.id.calendarView);
            // The week picker's grid starts its weeks on Monday, so its cells shift by one column.
            boolean week = type == CalendarWeekSelectorActivity.class;
            // The tap is retried until the activity finishes, because an early tap can land before
            // the calendar is laid out or its reports have loaded.
            assertTrue(waitFor(() -> {
                tap(cv, 5, week);
                return a.isFinishing();
            }));
            Intent result = shadowOf(a).getResultIntent();
            assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
            assertEquals(2024, result.getIntExtra("year", 0));
            assertEquals(3, result.getIntExtra("month", 0));
            assertEquals(5, result.getIntExtra("day", 0));
        }
    }

    @Test
    public void rangePickerRefusesDaysWithoutReport() throws Exception {
        Activity a = open(picker(CalendarMoreDaySelectorActivity.class).putExtra(Content.orderType, "7Type"));
        CalendarView cv = a.findViewById(R.id.calendarView);
        shot(a, "82_range_picker");
        // Tapping 6 March until no toast appears waits for the reported days to load. A toast
        // there would mean a day with data was still being refused.
        assertTrue(waitFor(() -> {
            ShadowToast.reset();
            tap(cv, 6, false);
            return ShadowToast.shownToastCount() == 0;
        }));
        // 7 March has no report, so the tap must give the no-data toast and leave the picker open.
        tap(cv, 7, false);
        assertEquals(a.getString(R.string.today_is_null_data_title_hint), ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
    }

    @Test
    public void ninetyDayPickerRefusesDaysWithoutReportBeforeAnySwipe() throws Exception {
        Activity a = open(picker(CalendarMoreDaySelectorActivity.class).putExtra(Content.orderType, "90Type"));
        CalendarView cv = a.findViewById(R.id.calendarView);
        // This waits only for layout, not for a successful tap, so 7 March is tapped on the first
        // month shown with no swipe.
        assertTrue(waitFor(() -> cv.getWidth() > 0));
        ShadowToast.reset();
        tap(cv, 7, false);
        assertEquals(a.getString(R.string.today_is_null_data_title_hint), ShadowToast.getTextOfLatestToast());
    }
}
