/*
 * Notes a state and a remark at one live time point, saves them, reopens the same point to check
 * both are shown, then saves again with the remark cleared. open() waits until all eight states
 * are loaded. Saved values are looked up by the timestamp ReportStore.at makes from TIME_POINT,
 * under the previous day's date.
 */
package com.welrevel.znzi.business.remark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.tsy.sdk.acache.ACache;
import com.welrevel.znzi.AppTestBase;
import com.welrevel.znzi.R;
import com.welrevel.znzi.base.Content;
import com.welrevel.znzi.business.remark.view.LivingNoteActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stub.server.RemarkStore;
import stub.server.ReportStore;
import stub.server.Store;

/** J81: the state noted at a live time point, and shown again when that point is opened later. */
public class LivingNoteTest extends AppTestBase {

    /**
     * The point is read in yyyyMMddHHmmss form. Being after midnight, it is filed under the night
     * of 20240302 in both stores.
     */
    static final String TIME_POINT = "20240303013500";

    LivingNoteActivity open() throws Exception {
        LivingNoteActivity a = open(new Intent(RuntimeEnvironment.getApplication(), LivingNoteActivity.class)
                .putExtra("timePoint", TIME_POINT));
        RecyclerView states = a.findViewById(R.id.rvStateList);
        // The states load asynchronously; eight means the full list is there.
        assertTrue(waitFor(() -> states.getAdapter().getItemCount() == 8));
        return a;
    }

    @Test
    public void notesOneStateWithARemarkAndKeepsItOnTheNextVisit() throws Exception {
        Store.User user = server.store().addUser("live" + System.nanoTime(), null, Store.md5("pw"), "0");
        ACache.get(RuntimeEnvironment.getApplication()).put(Content.userId, user.userId);
        LivingNoteActivity a = open();
        // Picks row 1 then row 4, and only the last one is kept: the stored status is 105 and row
        // 1 shows its normal 102 icon again.
        SleepNoteTest.pick(a.findViewById(R.id.rvStateList), 1, 4);
        ((TextView) a.findViewById(R.id.etInputRemark)).setText("bad dream");
        // Saving finishes the screen once the server has answered, so the finish is polled.
        touch(a.findViewById(R.id.btnOk));
        assertTrue(waitFor(a::isFinishing));
        // t is the key both stores use for this time point.
        long t = ReportStore.at(TIME_POINT);
        assertEquals("105", ReportStore.of(server).liveStatus(user.userId, "20240302").get(t));
        assertEquals("bad dream", RemarkStore.of(server).liveRemarks(user.userId, "20240302").get(t));

        LivingNoteActivity again = open();
        RecyclerView states = again.findViewById(R.id.rvStateList);
        assertEquals("bad dream", ((TextView) again.findViewById(R.id.etInputRemark)).getText().toString());
        assertTrue(SleepNoteTest.shows(states, 4, R.mipmap.icon_status_105_selected));
        assertTrue(SleepNoteTest.shows(states, 1, R.mipmap.icon_status_102_normal));
        assertTrue(states.getChildCount() > 1);
        shot(again, "81_living_note");
        ((TextView) again.findViewById(R.id.etInputRemark)).setText("");
        touch(again.findViewById(R.id.btnOk));
        assertTrue(waitFor(again::isFinishing));
        assertEquals("105", ReportStore.of(server).liveStatus(user.userId, "20240302").get(t));
        assertEquals("", RemarkStore.of(server).liveRemarks(user.userId, "20240302").get(t));
    }
}
