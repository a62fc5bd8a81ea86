/*
 * Joins a user to plan "1004" with a start twenty days back, then opens the completed-plans screen
 * from the Home behaviour tab and expects that plan in the first row. Tapping the row's join
 * button opens the plan detail offering a rejoin. Confirming it turns the button into today's
 * action and leaves the newest user-plan for "1004" in the GOING state for today.
 */
package com.welrevel.znzi.business.Behavior;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.welrevel.znzi.R;
import com.welrevel.znzi.business.Behavior.view.CompletedPlanActivity;
import com.welrevel.znzi.business.Behavior.view.PlanDetailActivity;
import com.welrevel.znzi.business.Home.New.HomeActivity;
import com.welrevel.znzi.business.Home.New.HomeBehaviorFragment;
import com.welrevel.znzi.business.PlansFollowTestBase;

import org.junit.Test;

import java.time.LocalDate;

import stub.server.PlanStore;
import stub.server.Store.User;

/** J36: the behaviour tab's completed plans; a completed plan can be joined again. */
public class CompletedPlanTest extends PlansFollowTestBase {

    @Test
    public void listsCompletedPlansAndJoinsOneAgain() throws Exception {
        User u = newUser("Finisher");
        // The start date twenty days back is what puts this plan in the completed list; the last
        // argument, the reminder-time map, is left null.
        plans.join(u.userId, "1004", LocalDate.now().minusDays(20), null);
        HomeActivity home = signIn(u);
        HomeBehaviorFragment behaviour = tab(home, R.id.behaviorRadioButton, HomeBehaviorFragment.class);
        click(behaviour.getView().findViewById(R.id.tvFinishPlanTitle));
        CompletedPlanActivity done = next(home);
        RecyclerView list = done.findViewById(R.id.rvCompletedPlanList);
        until(() -> "积极心态".equals(textAt(list, 0, R.id.tvPlanTitle)));
        shot(done, "36_completed_plans");

        click(row(list, 0).findViewById(R.id.btnJoin));
        PlanDetailActivity detail = next(done);
        // The detail's action button must read as rejoin, not join, because the user already has a
        // record for this plan.
        until(() -> detail.getString(R.string.plan_rejoin).equals(text(detail, R.id.btnAction)));
        row(detail.findViewById(R.id.rvTimeSelect), 1);
        click(detail, R.id.btnAction);
        until(() -> detail.getString(R.string.plan_do_today).equals(text(detail, R.id.btnAction)));
        // plans.latest is expected to return the record made by the rejoin, which is the one that
        // must now be going.
        assertEquals(PlanStore.GOING, plans.state(plans.latest(u.userId, "1004"), LocalDate.now()));
    }
}
