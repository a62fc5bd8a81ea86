/*
 * Adds nine plans to category "4", opens the all-plans screen from the health manager and selects
 * that category's tab. It then checks that the category's list loads a first page of ten rows, and
 * that a load-more drag at the bottom brings all twelve. The list fragment is found by its type
 * argument rather than by position, because several list fragments can sit in the fragment manager
 * at once. Finally it clicks the last row and checks the started intent against the plan store, by
 * plan id and by plan type.
 */
package com.welrevel.znzi.business.Behavior;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welrevel.znzi.R;
import com.welrevel.znzi.base.Content;
import com.welrevel.znzi.business.Behavior.view.AllPlanActivity;
import com.welrevel.znzi.business.Behavior.view.AllPlanListFragment;
import com.welrevel.znzi.business.Behavior.view.HealthManagerActivity;
import com.welrevel.znzi.business.PlansFollowTestBase;

import org.junit.Test;

/** J34: all plans by category, one tab each; a category of 12 plans comes in pages of 10. */
public class AllPlansTest extends PlansFollowTestBase {

    @Test
    public void showsOneTabPerCategoryAndPagesThroughOne() throws Exception {
        // With these nine the category reaches twelve rows, so three already exist in the store;
        // that is why row 0 is a title not added here, and why paging needs a second load.
        for (int i = 1; i <= 9; i++) {
            plans.addPlan("4", "饮食计划" + i, "第" + i + "个饮食计划");
        }
        HealthManagerActivity manager = healthManager(newUser("Browser"));
        click(manager, R.id.llMorePlans);
        AllPlanActivity all = next(manager);
        TabLayout tabs = all.findViewById(R.id.tl_coupon);
        // Tab index 3 is the fourth tab, so all four categories must be present before it can be
        // read or selected.
        until(() -> tabs.getTabCount() == 4);
        assertEquals("饮食管理", tabs.getTabAt(3).getText().toString());
        tabs.getTabAt(3).select();
        // A one-element array lets the lambda hand back the found view, because locals captured by
        // a lambda must be effectively final.
        View[] page = new View[1];
        until(() -> {
            for (Fragment f : all.getSupportFragmentManager().getFragments()) {
                // A fragment whose view is not created yet is skipped, and the check is retried
                // until the one for category "4" is ready.
                if (f instanceof AllPlanListFragment && f.getView() != null && "4".equals(f.getArguments().getString(Content.type))) {
                    page[0] = f.getView();
                }
            }
            return page[0] != null;
        });
        RecyclerView list = page[0].findViewById(R.id.rvPlanList);
        // The first page is ten rows, so two of the twelve are still unloaded here.
        until(() -> rows(list) == 10 && "健康饮水".equals(textAt(list, 0, R.id.tvPlanTitle)));
        shot(all, "34_all_plans");

        SmartRefreshLayout refresh = page[0].findViewById(R.id.refreshLayout);
        // Scrolling to row 9 and waiting until the list cannot scroll further down puts it at its
        // end, so the following drag on the refresh layout reaches load-more.
        list.scrollToPosition(9);
        until(() -> !list.canScrollVertically(1));
        drag(refresh, -1000);
        until(() -> rows(list) == 12);
        // Twelve rows need only two pages of ten, and once the second page comes back load-more is
        // expected to be switched off.
        assertFalse(refresh.isEnableLoadMore());
        // Row 11 is the last row and is expected to be the ninth added plan; this list passes
        // planType 2 in the bundle.
        click(row(list, 11));
        Bundle extras = started(all).getBundleExtra(Content.bundle);
        assertEquals("饮食计划9", plans.plan(extras.getString("planId")).name);
        assertEquals(2, extras.getInt("planType"));
    }
}
