/*
 * Drives the blood-record screens against the stub server's MineStore. Each test seeds records for
 * a newly signed-in user, opens a screen, waits for the latest value to show, then enters a
 * reading and checks both the screen and what the store now holds. Input screens are started for a
 * result: the test captures the request with nextForResult, waits for the input screen to finish,
 * and feeds its result back with returnResult so the list screen reloads. Records are stored under
 * the type "2" with high/low values, "1" with sugar values and "3" with oxygen values.
 */
package com.welrevel.znzi.business.Mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.welrevel.znzi.R;
import com.welrevel.znzi.base.Content;
import com.welrevel.znzi.business.Mine.New.BloodOxygenActivity;
import com.welrevel.znzi.business.Mine.New.BloodSugarActivity;
import com.welrevel.znzi.business.Mine.New.InputBloodPressureActivity;
import com.welrevel.znzi.business.Mine.New.InputBloodSugarActivity;
import com.welrevel.znzi.business.Mine.New.XueYaInfoActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import stub.server.MineStore;
import stub.server.MineStore.Blood;
import stub.server.Store.User;

/** J65 blood pressure and J66 blood sugar and oxygen: recorded on their input screens, listed newest first. */
public class BloodRecordsTest extends MineTestBase {
    /**
     * One day in milliseconds (86,400,000). The L suffix keeps the arithmetic in long, so 40 * DAY
     * = 3,456,000,000 does not wrap as int arithmetic would.
     */
    private static final long DAY = 24 * 3600 * 1000L;

    @Test
    public void bloodPressureIsRecordedAndListedForTheLastMonth() throws Exception {
        User u = signIn(null);
        // Seeded 40 days back, outside the last month; two records exist, yet the list below is
        // expected to hold one row.
        Blood old = mine.addBlood(u.userId, "2", System.currentTimeMillis() - 40 * DAY);
        old.high = "150";
        old.low = "95";
        Blood b = mine.addBlood(u.userId, "2", System.currentTimeMillis() - 2 * DAY);
        b.high = "120";
        b.low = "80";
        XueYaInfoActivity xy = open(new Intent(RuntimeEnvironment.getApplication(), XueYaInfoActivity.class));
        // The latest reading shows as high/low, so the record from two days ago gives 120/80 and
        // the older 150/95 never shows.
        assertTrue(waitFor(() -> text(xy, R.id.tv_xueya_data).equals("120/80")));
        RecyclerView list = xy.findViewById(R.id.rl);
        assertEquals(1, list.getAdapter().getItemCount());

        click(xy.findViewById(R.id.btn_input_xy));
        // One-element array so the helper can hand back the request Intent it pulled from the
        // shadow; returnResult needs that same request later.
        Intent[] req = new Intent[1];
        InputBloodPressureActivity input = nextForResult(xy, req);
        type(input, R.id.etHighPressure, "135");
        type(input, R.id.etLowerPressure, "88");
        click(input.findViewById(R.id.btn_save));
        // Saving finishes the input screen asynchronously, and returnResult asserts the callee is
        // finishing, so this wait must come first.
        assertTrue(waitFor(input::isFinishing));
        returnResult(xy, req[0], input);
        assertTrue(waitFor(() -> text(xy, R.id.tv_xueya_data).equals("135/88")));
        // The new reading joins the one in-range record for two rows, while the 40-day-old record
        // still stays out.
        assertEquals(2, list.getAdapter().getItemCount());
        // The store lists newest first, so the value just typed must be at index 0.
        assertEquals("135", mine.blood(u.userId, "2", 0).get(0).high);
        shot(xy, "J65_blood_pressure");
    }

    @Test
    public void bloodSugarIsRecordedAtTheCurrentMomentAndOxygenTypedIn() throws Exception {
        User u = signIn(null);
        // Seeded a day back with a sugar value, a sugarId and a remark, so the screen has a latest
        // value to show.
        Blood s = mine.addBlood(u.userId, "1", System.currentTimeMillis() - DAY);
        s.sugar = "6.8";
        s.sugarId = "2";
        s.sugarRemark = "空腹";
        // Unlike the pressure screen above, the sugar and oxygen screens are opened with the user
        // id as an extra.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), BloodSugarActivity.class).putExtra(Content.userId, u.userId);
        BloodSugarActivity sugar = open(open);
        assertTrue(waitFor(() -> text(sugar, R.id.tv_latest).equals("6.8")));

        click(sugar.findViewById(R.id.btn_input));
        Intent[] req = new Intent[1];
        InputBloodSugarActivity input = nextForResult(sugar, req);
        // The request carries the latest sugar value under "data", so the input screen starts from
        // 6.8.
        assertEquals("6.8", req[0].getStringExtra("data"));
        // Runs three seconds of virtual main-looper time so anything the input screen posts with a
        // delay has run before its text is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The wait's result is not asserted; the next line checks the same text and reports the
        // actual value if it differs.
        waitFor(() -> text(input, R.id.tv_xt_data).equals("6.8"));
        assertEquals("6.8", text(input, R.id.tv_xt_data));
        click(input.findViewById(R.id.btn_save));
        assertTrue(waitFor(input::isFinishing));
        returnResult(sugar, req[0], input);
        // Two history rows: the seeded record and the one just saved.
        assertTrue(waitFor(() -> ((ListView) sugar.findViewById(R.id.lv_history)).getAdapter().getCount() == 2));
        List<Blood> saved = mine.blood(u.userId, "1", 0);
        // The expected id and remark come from the slot for the current hour. sugarTime's result
        // is one above the SUGAR_TIMES index, hence the minus one, and each row holds the id at 0
        // and the remark at 1, as the asserts below read them.
        String[] now = MineStore.SUGAR_TIMES[MineStore.sugarTime(java.util.Calendar.getInstance().get(java.util.Calendar.HOUR_OF_DAY)) - 1];
        assertEquals("6.8", saved.get(0).sugar);
        assertEquals(now[0], saved.get(0).sugarId);
        assertEquals(now[1], saved.get(0).sugarRemark);
        shot(sugar, "J66_blood_sugar");

        BloodOxygenActivity oxygen = open(new Intent(RuntimeEnvironment.getApplication(), BloodOxygenActivity.class)
                .putExtra(Content.userId, u.userId));
        // This user has no oxygen records yet, so the empty view shows first.
        assertTrue(waitFor(() -> oxygen.findViewById(R.id.tv_empty).getVisibility() == android.view.View.VISIBLE));
        type(oxygen, R.id.et_value, "97");
        // The oxygen screen takes the value inline, with no separate input screen, and the store
        // receives it under type "3".
        click(oxygen.findViewById(R.id.btn_input));
        assertTrue(waitFor(() -> text(oxygen, R.id.tv_latest).equals("97")));
        assertEquals("97", mine.blood(u.userId, "3", 0).get(0).oxygen);
    }
}
