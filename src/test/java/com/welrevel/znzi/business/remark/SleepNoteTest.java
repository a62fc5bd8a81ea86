/*
 * Covers the night notes: statuses picked before sleep and on waking, plus a remark. They are
 * saved through the today screen, the history screen and the day report on Home, then read back
 * from the stub stores. The @Before method signs in a fresh user through the cache for each test.
 * row, click, pick and shows are also used by LivingNoteTest; they lay out a RecyclerView row on
 * demand and wait a frame after each click.
 */
package com.welrevel.znzi.business.remark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tsy.sdk.acache.ACache;
import com.welrevel.znzi.AppTestBase;
import com.welrevel.znzi.R;
import com.welrevel.znzi.base.Content;
import com.welrevel.znzi.business.Home.New.HomeActivity;
import com.welrevel.znzi.business.remark.view.ReportNoteHistoryActivity;
import com.welrevel.znzi.business.remark.view.ReportNoteTodayActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import stub.server.RemarkStore;
import stub.server.ReportStore;
import stub.server.Store;

/** J80: the pre- and post-sleep statuses and remark of a night, written and read back. */
public class SleepNoteTest extends AppTestBase {

    /**
     * The night every test here writes to and reads from, in yyyyMMdd form.
     */
    static final String DATE = "20240302";
    Store.User user;

    @Before
    public void signIn() {
        user = server.store().addUser("note" + System.nanoTime(), null, Store.md5("pw"), "0");
        user.deviceId = "dev-" + user.userId;
        ACache.get(RuntimeEnvironment.getApplication()).put(Content.userId, user.userId);
        // The screens read the user and the device from ACache, so both are put there before any
        // activity opens.
        ACache.get(RuntimeEnvironment.getApplication()).put(Content.deviceId, user.deviceId);
    }

    /** The row at pos of the status list, laid out. */
    static View row(RecyclerView rv, int pos) {
        // Scrolls to pos, measures the list at its own width and at least 100 px of height, and
        // lays it out so that the holder for pos is bound. If it still is not bound, the holder
        // lookup returns null and itemView throws.
        rv.scrollToPosition(pos);
        rv.measure(View.MeasureSpec.makeMeasureSpec(rv.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(Math.max(rv.getHeight(), 100), View.MeasureSpec.EXACTLY));
        rv.layout(rv.getLeft(), rv.getTop(), rv.getRight(), rv.getTop() + rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** Clicks, then lets the next frame come (Butter Knife takes no other click before it). */
    public static void click(View v) {
        touch(v);
        // Idling 100 ms lets the frame pass, so the next click is not dropped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Clicks rows in the given order; a row clicked twice is deselected again.
     */
    static void pick(RecyclerView rv, int... positions) {
        for (int pos : positions) {
            click(row(rv, pos).findViewById(R.id.llStatusSel));
        }
    }

    static boolean shows(RecyclerView rv, int pos, int icon) {
        ImageView iv = row(rv, pos).findViewById(R.id.ivStatus);
        // Drawables are new objects each time, so they are compared by constant state, meaning the
        // same resource.
        return iv.getDrawable().getConstantState().equals(rv.getContext().getDrawable(icon).getConstantState());
    }

    ReportNoteTodayActivity today() throws Exception {
        ReportNoteTodayActivity a = open(new Intent(RuntimeEnvironment.getApplication(), ReportNoteTodayActivity.class)
                .putExtra("type", "1").putExtra("date", DATE));
        RecyclerView before = a.findViewById(R.id.rvBeforeSleepStatus);
        assertTrue(waitFor(() -> before.getAdapter().getItemCount() == 8));
        return a;
    }

    @Test
    public void notesTheNightAfterItsReportAndShowsTheNoteOnTheNextVisit() throws Exception {
        ReportNoteTodayActivity a = today();
        // With the close icon hidden and back ignored, the screen can only be left by saving.
        assertEquals(View.GONE, a.findViewById(R.id.closeImg).getVisibility());
        a.onBackPressed();
        assertFalse(a.isFinishing());
        // Before-sleep rows 1, 4, 6, 6: the second tap on row 6 deselects it, leaving rows 1 and
        // 4, saved as 202 and 205, and row 6 later shows the 207 normal icon. The wake row 2 is
        // saved as 303.
        pick(a.findViewById(R.id.rvBeforeSleepStatus), 1, 4, 6, 6);
        pick(a.findViewById(R.id.rvWeakStatus), 2);
        ((TextView) a.findViewById(R.id.etRemarks)).setText("late coffee");
        click(a.findViewById(R.id.btnOk));
        assertTrue(waitFor(a::isFinishing));
        List<String>[] marks = ReportStore.of(server).sleepStatus(user.userId, DATE);
        assertEquals(Arrays.asList("202", "205"), marks[0]);
        assertEquals(Arrays.asList("303"), marks[1]);
        assertEquals("late coffee", RemarkStore.of(server).nightRemark(user.userId, DATE));

        ReportNoteTodayActivity again = today();
        assertEquals("late coffee", ((TextView) again.findViewById(R.id.etRemarks)).getText().toString());
        assertTrue(shows(again.findViewById(R.id.rvBeforeSleepStatus), 1, R.mipmap.icon_status_202_selected));
        assertTrue(shows(again.findViewById(R.id.rvBeforeSleepStatus), 6, R.mipmap.icon_status_207_normal));
        assertTrue(shows(again.findViewById(R.id.rvWeakStatus), 2, R.mipmap.icon_status_303_selected));
        // More than one bound child shows the list really laid out its rows.
        assertTrue(again.<RecyclerView>findViewById(R.id.rvBeforeSleepStatus).getChildCount() > 1);
        shot(again, "80_note_today");
    }

    @Test
    public void historyListsTheLiveNotesAndEditsTheStatuses() throws Exception {
        // Seeds the night with before-sleep 201 and 208, wake 301 and remark "tired", plus one
        // live note at 01:30 with status 104.
        RemarkStore.of(server).saveNight(user.userId, DATE, "tired", Arrays.asList("201", "208"), Arrays.asList("301"));
        RemarkStore.of(server).saveLive(user.userId, ReportStore.at("20240303013000"), "woke up", "104");
        ReportNoteHistoryActivity a = open(new Intent(RuntimeEnvironment.getApplication(), ReportNoteHistoryActivity.class)
                .putExtra("date", DATE).putExtra("type", "0").putExtra("userId", user.userId));
        RecyclerView live = a.findViewById(R.id.rvLivingNote);
        assertTrue(waitFor(() -> live.getAdapter().getItemCount() == 1));
        assertEquals(View.GONE, a.findViewById(R.id.tvNoteHint).getVisibility());
        View note = row(live, 0);
        // The live note's 20240303013000 stamp is shown as month-day and hour:minute, giving
        // "03-03 01:30".
        assertEquals("03-03 01:30", ((TextView) note.findViewById(R.id.timeTv)).getText().toString());
        assertEquals(a.getString(R.string.remark_prefix_format, "woke up"), ((TextView) note.findViewById(R.id.contentTv)).getText().toString());
        assertEquals("被吵醒", ((TextView) note.findViewById(R.id.tvStatus)).getText().toString());
        assertEquals("tired", ((TextView) a.findViewById(R.id.etRemark)).getText().toString());
        // Row 7 holds 208, which is already selected, so the tap removes it, and row 2 adds 203,
        // leaving 201 and 203.
        pick(a.findViewById(R.id.rvBeforeSleepStatus), 7, 2);
        click(a.findViewById(R.id.btnSave));
        // Save finishes the screen at once; the server write is then polled.
        assertTrue(a.isFinishing());
        assertTrue(waitFor(() -> Arrays.asList("201", "203").equals(ReportStore.of(server).sleepStatus(user.userId, DATE)[0])));
    }

    @Test
    public void dayReportEditorSavesTheStatusesOfTheShownNight() throws Exception {
        // Yesterday in yyyyMMdd form, taken from the first eight characters of the current stamp,
        // so the demo night is the one the day report shows.
        String night = ReportStore.addDays(ReportStore.stamp(System.currentTimeMillis()).substring(0, 8), -1);
        ReportStore.of(server).seedDemo(user.userId, user.deviceId, night, night);
        HomeActivity home = open(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        assertTrue(waitFor(() -> home.findViewById(R.id.editAndSave) != null));
        click(home.findViewById(R.id.dayRadioButton));
        // Before editing, the list holds a single item; the edit tap below expands it to all
        // eight.
        assertTrue(waitFor(() -> ((RecyclerView) home.findViewById(R.id.rvBeforeSleepStatus)).getAdapter() != null
                && ((RecyclerView) home.findViewById(R.id.rvBeforeSleepStatus)).getAdapter().getItemCount() == 1));
        TextView edit = home.findViewById(R.id.editAndSave);
        click(edit);
        assertTrue(waitFor(() -> ((RecyclerView) home.findViewById(R.id.rvBeforeSleepStatus)).getAdapter().getItemCount() == 8));
        settle();
        pick(home.findViewById(R.id.rvWeakStatus), 5);
        ((TextView) home.findViewById(R.id.tvRemark)).setText("slept well");
        Thread.sleep(500);
        // A second tap on the same view saves the edit.
        click(edit);
        assertTrue(waitFor(() -> "slept well".equals(RemarkStore.of(server).nightRemark(user.userId, night))));
        // After this one wake pick, the saved wake list holds two entries.
        assertEquals(2, ReportStore.of(server).sleepStatus(user.userId, night)[1].size());
    }
}
