/*
 * Covers a recorded night that has no report yet. The day page shows the generate ring, and
 * pressing it creates the report on the stub server and shows the creating layout. It then starts
 * the note screen for that date with type "1", which must stay open on back while the report
 * remains stored. Each check waits on the asynchronous reply before the next step.
 */
package com.welrevel.znzi.business.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.welrevel.znzi.R;
import com.welrevel.znzi.business.Home.New.HomeActivity;
import com.welrevel.znzi.business.remark.view.ReportNoteTodayActivity;
import com.welrevel.znzi.business.reports.view.New.NewDayReportsFragment;

import org.junit.Test;

/** J20: a recorded night without a report: holding the ring generates it and opens the note screen. */
public class GenerateReportTest extends ReportsBase {

    @Test
    public void holdingTheRingGeneratesTheReport() throws Exception {
        signIn(0, 1);
        // Day-1 data is seeded for this user without a stored report. The report only exists after
        // the ring is pressed.
        reports.seedDemo(user.userId, user.deviceId, day(1), day(1), false);
        HomeActivity home = home(R.id.dayRadioButton);
        NewDayReportsFragment day = page(home, NewDayReportsFragment.class);
        ViewGroup ring = day.getView().findViewById(R.id.reportProgressLay);
        // The ring's children are added once the reply arrives, so waiting for a child means the
        // reply has loaded. The reply must then ask for the generate button.
        assertTrue(waitFor(() -> ring.getChildCount() > 0));
        assertEquals("1", day.dailyReportBean.getData().getShowReportBtn());
        assertEquals(View.VISIBLE, day.getView().findViewById(R.id.createReportLay).getVisibility());

        // Only ACTION_DOWN is sent, with no ACTION_UP, so the press stays held on the ring's first
        // child.
        ring.getChildAt(0).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertTrue(waitFor(() -> reports.report(user.userId, user.deviceId, day(1)) != null
                && day.getView().findViewById(R.id.creatingReportLay).getVisibility() == View.VISIBLE));
        // A one-element array lets the lambda store the intent it finds, because a lambda can only
        // capture locals that are effectively final.
        Intent[] note = new Intent[1];
        assertTrue(waitFor(() -> (note[0] = started(home, ReportNoteTodayActivity.class)) != null));
        assertEquals(day(1), note[0].getStringExtra("date"));
        assertEquals("1", note[0].getStringExtra("type"));
        ReportNoteTodayActivity screen = open(note[0]);
        // Back on the note screen must not finish it, and the generated report is still stored
        // afterwards.
        screen.onBackPressed();
        assertFalse(screen.isFinishing());
        assertNotNull(reports.report(user.userId, user.deviceId, day(1)));
    }
}
