/*
 * Checks the plan reminder popup over Home, reached in two ways. In the first test, switching to
 * the behaviour tab shows the popup; accepting it records today's action. The test then opens the
 * message sheet, which marks every message read, and follows the talk button to the service intro.
 * In the second test, a plan push, sent to the login screen with the id of a stored message, shows
 * the same kind of popup, and cancelling it leaves today's action undone. Both joins set a
 * reminder at 00:00 today, so the reminder has already passed when the tests run.
 */
package com.welrevel.znzi.business.Behavior;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.welrevel.znzi.R;
import com.welrevel.znzi.business.Behavior.view.LifeStyleServiceIntroActivity;
import com.welrevel.znzi.business.Home.New.HomeActivity;
import com.welrevel.znzi.business.Home.New.HomeBehaviorFragment;
import com.welrevel.znzi.business.PlansFollowTestBase;
import com.welrevel.znzi.business.loginAndRegister.view.LoginActivity;
import com.welrevel.znzi.widget.PlanDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.Collections;

import stub.server.PlanStore.Message;
import stub.server.PlanStore.UserPlan;
import stub.server.Store.User;

/** J38: a passed reminder pops up over Home (tab switch or "plan" push); the behaviour tab and its messages. */
public class PlanReminderTest extends PlansFollowTestBase {

    /**
     * Joins today with one reminder at "0000", keyed by plan id plus "1", so its time has passed
     * at any point in the day.
     */
    private static UserPlan joinWithMidnightReminder(User u, String planId) {
        return plans.join(u.userId, planId, LocalDate.now(), Collections.singletonMap(planId + "1", "0000"));
    }

    @Test
    public void behaviourTabShowsTheReminderPlansAndMessages() throws Exception {
        User u = newUser("Reminded");
        UserPlan up = joinWithMidnightReminder(u, "1003");
        HomeActivity home = signIn(u);
        HomeBehaviorFragment behaviour = tab(home, R.id.behaviorRadioButton, HomeBehaviorFragment.class);
        // The popup's title names the plan with day 1, because the join date is today.
        until(() -> dialog() instanceof PlanDialog && dialog().isShowing());
        PlanDialog pop = (PlanDialog) dialog();
        assertEquals("告别失眠 第1天", text(pop.getWindow().getDecorView(), R.id.title));
        View root = behaviour.getView();
        RecyclerView going = root.findViewById(R.id.rvProcessPlanList);
        until(() -> "告别失眠".equals(textAt(going, 0, R.id.tvPlanTitle)));
        shot(home, "38_plan_reminder");

        // Accepting with ok is what records today's action, which is checked on the store's
        // record.
        click(pop.findViewById(R.id.ok));
        until(() -> up.actions.contains(LocalDate.now()));

        click(root.findViewById(R.id.rlMessageBox));
        until(() -> dialog() instanceof BottomSheetDialog && dialog().isShowing());
        // The message list is the first child of the design library's bottom-sheet container.
        ViewGroup sheet = dialog().findViewById(android.support.design.R.id.design_bottom_sheet);
        RecyclerView messages = (RecyclerView) sheet.getChildAt(0);
        // Row 0 is the join message and row 1 the reminder message, both produced by the join
        // above.
        until(() -> "已加入计划".equals(textAt(messages, 0, R.id.messageTitle)));
        assertEquals("计划提醒", textAt(messages, 1, R.id.messageTitle));
        // Opening the messages marks them read; the hidden unread notice and the read flag on
        // every stored message both show it.
        until(() -> root.findViewById(R.id.tvNotice).getVisibility() == View.GONE);
        for (Message m : plans.messages(u.userId, LocalDateTime.now())) {
            assertTrue(m.read);
        }

        click(root.findViewById(R.id.btnTalk));
        LifeStyleServiceIntroActivity intro = next(home);
        assertEquals(intro.getString(R.string.life_style_service_title), text(intro, R.id.centerText));
    }

    @Test
    public void aPlanPushShowsItsReminderAndLaterLeavesTheActionOpen() throws Exception {
        User u = newUser("Pushed");
        UserPlan up = joinWithMidnightReminder(u, "1006");
        signIn(u);
        String id = null;
        // Keeps the id of the last message that has a key; that id goes into the push as
        // planUserRecordId.
        for (Message m : plans.messages(u.userId, LocalDateTime.now())) {
            id = m.key != null ? m.id : id;
        }
        // The push payload is JSON in the dataBundle extra; type "plan" plus the record id is what
        // leads to the reminder popup after login goes on to Home.
        Intent push = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                .putExtra("dataBundle", "{\"extra\":{\"type\":\"plan\",\"planUserRecordId\":\"" + id + "\"}}");
        home(open(push));
        until(() -> dialog() instanceof PlanDialog && dialog().isShowing());
        PlanDialog pop = (PlanDialog) dialog();
        assertEquals("正念练习 第1天", text(pop.getWindow().getDecorView(), R.id.title));
        // Cancel only closes the popup: the assertions below check that it is hidden and that no
        // action was recorded for today.
        click(pop.findViewById(R.id.cancel));
        assertFalse(pop.isShowing());
        assertFalse(up.actions.contains(LocalDate.now()));
    }
}
