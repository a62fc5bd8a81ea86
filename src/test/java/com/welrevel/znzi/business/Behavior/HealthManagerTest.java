/*
 * Opens the health-manager screen for a user who joined plan "1002" a day earlier. It checks that
 * this plan heads the my-plans list and that the recommended list holds four rows. Clicking the
 * joined plan must start the detail with planType 0 and the user-plan id held in the store. The
 * detail opened from that intent shows the plan's title and offers today's action.
 */
package com.welrevel.znzi.business.Behavior;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.welrevel.znzi.R;
import com.welrevel.znzi.base.Content;
import com.welrevel.znzi.business.Behavior.view.HealthManagerActivity;
import com.welrevel.znzi.business.Behavior.view.PlanDetailActivity;
import com.welrevel.znzi.business.PlansFollowTestBase;

import org.junit.Test;

import java.time.LocalDate;

import stub.server.Store.User;

/** J33: Mine → health plan lists my going plans and recommendations; a going plan opens its detail. */
public class HealthManagerTest extends PlansFollowTestBase {

    @Test
    public void listsMyGoingPlansAndRecommendationsAndOpensOne() throws Exception {
        User u = newUser("Manager");
        // Starting yesterday makes the plan a going one when the screen loads, so it shows in the
        // my-plans list.
        plans.join(u.userId, "1002", LocalDate.now().minusDays(1), null);
        HealthManagerActivity manager = healthManager(u);
        RecyclerView mine = manager.findViewById(R.id.recycleViewMyPlans);
        RecyclerView recommended = manager.findViewById(R.id.recycleViewRecommendPlans);
        until(() -> "睡前放松".equals(textAt(mine, 0, R.id.tvPlanTitle)));
        until(() -> "早睡早起".equals(textAt(recommended, 0, R.id.tvPlanTitle)));
        assertEquals(4, rows(recommended));
        shot(manager, "33_health_manager");

        click(row(mine, 0));
        Intent intent = started(manager);
        Bundle extras = intent.getBundleExtra(Content.bundle);
        // A going plan from the my-plans list is sent with planType 0; the all-plans list sends 2
        // for the same screen.
        assertEquals(0, extras.getInt("planType"));
        // userPlanId ties the detail to this user's record and not only to the plan.
        assertEquals(plans.latest(u.userId, "1002").id, extras.getString("userPlanId"));
        // The detail is opened from the captured intent, so it runs with exactly the extras the
        // list sent.
        PlanDetailActivity detail = open(intent);
        until(() -> "睡前放松".equals(text(detail, R.id.tvPlanTitle)));
        assertEquals(detail.getString(R.string.plan_do_today), text(detail, R.id.btnAction));
    }
}
