/*
 * Covers the life of a plan on its detail screen. The first test joins a recommended plan after
 * moving its first reminder from 07 to 09 on a wheel picker, then signs in for today, does today's
 * action and exits, checking the store record after each step. The second test joins a plan two
 * days back and makes up the older missed day. openFrom waits for the named plan in a list's first
 * row, opens it and waits for the detail's title, so both tests start from a loaded detail.
 */
package com.welrevel.znzi.business.Behavior;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.welrevel.znzi.R;
import com.welrevel.znzi.business.Behavior.view.HealthManagerActivity;
import com.welrevel.znzi.business.Behavior.view.PlanDetailActivity;
import com.welrevel.znzi.business.Mine.view.wiget.WheelView;
import com.welrevel.znzi.business.PlansFollowTestBase;

import org.junit.Test;

import java.time.Duration;
import java.time.LocalDate;

import stub.server.PlanStore.UserPlan;
import stub.server.Store.User;

/** J37: a plan's detail: join with a chosen reminder time, sign in, do today's action, exit; make-up signs. */
public class PlanDetailTest extends PlansFollowTestBase {

    /**
     * Waits for the given name in row 0 before clicking, so the click lands on that plan and not
     * on a row that is still loading; it returns only after the detail shows the same title.
     */
    private static PlanDetailActivity openFrom(RecyclerView list, HealthManagerActivity manager, String name) throws Exception {
        until(() -> name.equals(textAt(list, 0, R.id.tvPlanTitle)));
        click(row(list, 0));
        PlanDetailActivity detail = next(manager);
        until(() -> name.equals(text(detail, R.id.tvPlanTitle)));
        return detail;
    }

    @Test
    public void joinsWithAChosenReminderTimeSignsActsAndExits() throws Exception {
        User u = newUser("Joiner");
        HealthManagerActivity manager = healthManager(u);
        PlanDetailActivity detail = openFrom(manager.findViewById(R.id.recycleViewRecommendPlans), manager, "早睡早起");
        assertEquals(detail.getString(R.string.plan_join), text(detail, R.id.btnAction));
        // Row 0 of the time selector is the plan's first reminder time, which starts at hour 07.
        View time = row(detail.findViewById(R.id.rvTimeSelect), 0);
        assertEquals("07", text(time, R.id.tvHour));

        click(time);
        View picker = dialog().getWindow().getDecorView();
        // The hour wheel is reached by position: the first child of the first child of llContent
        // in the picker dialog.
        WheelView hours = (WheelView) ((ViewGroup) ((ViewGroup) picker.findViewById(R.id.llContent)).getChildAt(0)).getChildAt(0);
        // Two rows of 36 dp, converted to pixels with the screen density, so the wheel moves two
        // steps and 07 becomes 09.
        drag(hours, -2 * 36 * hours.getResources().getDisplayMetrics().density);
        // Idling the main looper for 300 ms lets the fling run; the two computeScroll calls below
        // settle the wheel on its new item before OK reads it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        hours.computeScroll();
        hours.computeScroll();
        click(picker.findViewById(R.id.tvOK));
        assertEquals("09", text(time, R.id.tvHour));
        shot(detail, "37_plan_detail_join");

        click(detail, R.id.btnAction);
        until(() -> detail.getString(R.string.plan_do_today).equals(text(detail, R.id.btnAction)));
        UserPlan up = plans.latest(u.userId, "1001");
        // The key is the plan id followed by "1" ("1001" gives "10011"), the same form
        // PlanReminderTest uses, and the chosen hour is stored as "0900".
        assertEquals("0900", up.times.get("10011"));

        until(() -> detail.getString(R.string.plan_sign_now).equals(text(detail, R.id.btnPunch)));
        click(detail, R.id.btnPunch);
        until(() -> detail.getString(R.string.plan_signed).equals(text(detail, R.id.btnPunch)));
        // The same UserPlan object is read after each step, so the test relies on the store
        // updating it in place.
        assertTrue(up.signs.contains(LocalDate.now()));

        // After signing in, a second press on the action button records today's action and hides
        // the button.
        click(detail, R.id.btnAction);
        until(() -> detail.findViewById(R.id.btnAction).getVisibility() == View.GONE);
        assertTrue(up.actions.contains(LocalDate.now()));

        click(detail, R.id.ivMoreMenu);
        click(dialog().findViewById(R.id.tvPlanExit));
        // Exiting returns the button to join, and the record's exit date is set to today.
        until(() -> detail.getString(R.string.plan_join).equals(text(detail, R.id.btnAction)));
        assertEquals(LocalDate.now(), up.exited);
    }

    @Test
    public void signsMissedDaysLater() throws Exception {
        User u = newUser("Late");
        // Starting two days back yields two missed days; row 0 shows the count of 2 and is the day
        // two days ago, so its make-up sign lands on now minus 2.
        UserPlan up = plans.join(u.userId, "1007", LocalDate.now().minusDays(2), null);
        HealthManagerActivity manager = healthManager(u);
        PlanDetailActivity detail = openFrom(manager.findViewById(R.id.recycleViewMyPlans), manager, "每日步行");
        RecyclerView missed = detail.findViewById(R.id.rvUnPunchList);
        until(() -> rows(missed) == 2);
        assertEquals(detail.getString(R.string.plan_days_unsigned_format, 2), text(row(missed, 0), R.id.tvDasOfUnPunch));
        click(row(missed, 0).findViewById(R.id.btnMakeUp));
        // A made-up day leaves the missed list, which drops from two rows to one.
        until(() -> rows(missed) == 1);
        assertTrue(up.signs.contains(LocalDate.now().minusDays(2)));
    }
}
