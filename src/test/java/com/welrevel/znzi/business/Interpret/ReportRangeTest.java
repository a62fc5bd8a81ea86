/*
 * Checks the several-day calendar picker. Tapping a start day either fills the result line with a
 * range, or raises a dialog when that week is refused. On confirm, an accepted range hands its
 * first and seventh day to the describe screen, while a refused one hands nothing on. Taps are
 * sent as synthetic touch events at the grid cell computed from the date. They are repeated until
 * the screen reacts, because days only become selectable after the month's report days arrive. The
 * describe screen's static dates field carries the result and is reset to null between the two
 * cases.
 */
package com.welrevel.znzi.business.Interpret;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.welrevel.znzi.R;
import com.welrevel.znzi.base.Content;
import com.welrevel.znzi.business.Interpret.New.view.InterpretDescribeActivity;
import com.welrevel.znzi.widget.calendar.selector.CalendarMoreDaySelectorActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import stub.server.ReportStore;
import stub.server.Store.User;

/** J45 (several days): the first day picked gives a 7-day range with enough reports, or is refused. */
public class ReportRangeTest extends InterpretTestBase {

    /**
     * Taps the day of the calendar's shown month (weeks start on Sunday) until the tap is taken: days
     * are selectable once the month's report days have arrived.
     */
    private static void pick(CalendarMoreDaySelectorActivity screen, LocalDate day, BooleanSupplier taken) throws Exception {
        View calendar = screen.findViewById(R.id.calendarView);
        assertTrue(waitFor(() -> calendar.getWidth() > 0));
        // Each round taps, pauses 100 ms and waits for the condition, for up to 50 rounds; the
        // loop stops as soon as the condition holds, and the assertion after it fails the test if
        // it never did.
        for (int i = 0; i < 50 && !taken.getAsBoolean(); i++) {
            tapDay(calendar, day);
            Thread.sleep(100);
            waitFor(taken);
        }
        assertTrue(taken.getAsBoolean());
    }

    private static void tapDay(View calendar, LocalDate day) {
        // This is the cell index in a Sunday-first grid: getDayOfWeek gives Monday 1 to Sunday 7,
        // so % 7 maps Sunday to 0. For example, a month starting on Wednesday (3) puts its 10th at
        // 3 + 9 = 12, which is row 1, column 5.
        int index = day.withDayOfMonth(1).getDayOfWeek().getValue() % 7 + day.getDayOfMonth() - 1;
        float density = calendar.getResources().getDisplayMetrics().density;
        float x = (index % 7 + 0.5f) * calendar.getWidth() / 7f;
        // Cells are taken as 48 dp tall below a 32 dp header, and y aims at the middle of the
        // computed row.
        float y = 32 * density + (index / 7 + 0.5f) * 48 * density;
        long now = SystemClock.uptimeMillis();
        calendar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // A down and an up at the same point, 50 ms apart, make one tap.
        calendar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        waitFor(() -> true);
    }

    private static CalendarMoreDaySelectorActivity openCalendar(User user, LocalDate shown) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CalendarMoreDaySelectorActivity.class)
                .putExtra(Content.date, shown.format(DateTimeFormatter.BASIC_ISO_DATE)).putExtra("year", shown.getYear())
                .putExtra("month", shown.getMonthValue()).putExtra("day", shown.getDayOfMonth())
                .putExtra(Content.userId, user.userId).putExtra(Content.deviceId, user.deviceId).putExtra(Content.orderType, "7Type");
        return open(intent);
    }

    @Test
    public void aWeekWithReportsIsTakenAndAWeekWithoutIsRefused() throws Exception {
        User user = signIn();
        LocalDate start = LocalDate.now().minusDays(7);
        CalendarMoreDaySelectorActivity calendar = openCalendar(user, start);
        pick(calendar, start, () -> ((TextView) calendar.findViewById(R.id.resultDayTv)).getText().toString().contains("~"));
        String first = start.format(DateTimeFormatter.BASIC_ISO_DATE);
        shot(calendar, "J45_range");
        click(calendar, R.id.sureBtn);
        // The range covers seven days inclusive: the first day and the day six after it.
        assertEquals(Arrays.asList(first, ReportStore.addDays(first, 6)), InterpretDescribeActivity.dates);
        // Cleared so the refused case below can check that nothing was handed on.
        InterpretDescribeActivity.dates = null;

        // A seven-day range starting yesterday reaches past today; this is the case expected to be
        // refused.
        LocalDate late = LocalDate.now().minusDays(1);
        CalendarMoreDaySelectorActivity again = openCalendar(user, late);
        // Counts as taken once the latest dialog is showing and contains the select button.
        pick(again, late, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_select) != null);
        click(again, R.id.sureBtn);
        assertEquals(null, InterpretDescribeActivity.dates);
    }
}
