/*
 * Exercises plan search from the behaviour tab. The first test seeds a hot word, taps it and then
 * types a query, checking the results, the plan id each click starts and the search count in the
 * store. It then reopens search to read and clear the history. The second test types two queries
 * back to back and expects only the last one's results. The search activity is opened from the
 * intent Home started, so the same intent can open it a second time.
 */
package com.welrevel.znzi.business.Behavior;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.welrevel.znzi.R;
import com.welrevel.znzi.base.Content;
import com.welrevel.znzi.business.Behavior.view.PlanSearchActivity;
import com.welrevel.znzi.business.Home.New.HomeActivity;
import com.welrevel.znzi.business.Home.New.HomeBehaviorFragment;
import com.welrevel.znzi.business.PlansFollowTestBase;
import com.welrevel.znzi.view.FlowTextLayout;

import org.junit.Test;

import java.time.LocalDate;

import stub.server.Store.User;

/**
 * J35: plan search from the Plan tab, with the unread message of a joined plan showing, by hot word
 * and by typing; chosen searches stay in the local history.
 */
public class PlanSearchTest extends PlansFollowTestBase {

    @Test
    public void searchesByHotWordAndTypingAndKeepsTheHistory() throws Exception {
        // Five seeded searches make this word the top hot word; the hot-word tap below adds one,
        // giving the count of six checked later.
        for (int i = 0; i < 5; i++) {
            plans.search("饮水");
        }
        User u = newUser("Seeker");
        plans.join(u.userId, "1004", LocalDate.now().minusDays(20), null);
        HomeActivity home = signIn(u);
        View plan = tab(home, R.id.behaviorRadioButton, HomeBehaviorFragment.class).getView();
        // Waits for the unread notice, which the joined plan causes, before leaving the tab, so
        // the search is made from that state.
        until(() -> plan.findViewById(R.id.tvNotice).getVisibility() == View.VISIBLE);
        click(plan.findViewById(R.id.llSearchTarget));
        Intent toSearch = started(home);
        PlanSearchActivity search = open(toSearch);
        RecyclerView hot = search.findViewById(R.id.recycleViewHotSearch);
        until(() -> "饮水".equals(textAt(hot, 0, R.id.tvText)));

        click(row(hot, 0));
        RecyclerView found = search.findViewById(R.id.recycleViewOnSearch);
        until(() -> "健康饮水".equals(textAt(found, 0, R.id.tvTitle)));
        assertEquals(1, rows(found));
        click(row(found, 0));
        // The hot-word result is plan "1010", passed as planId in the bundle.
        assertEquals("1010", started(search).getBundleExtra(Content.bundle).getString("planId"));

        ((EditText) search.findViewById(R.id.etSearch)).setText("睡");
        // Typing alone starts a search; the query matches three plans, with this one in row 0.
        until(() -> rows(found) == 3 && "早睡早起".equals(textAt(found, 0, R.id.tvTitle)));
        shot(search, "35_plan_search");
        click(row(found, 0));
        // The top search stays the hot word at six, one more than seeded.
        assertEquals(6, (int) plans.topSearches(1).get(0).getValue());

        // A new activity from the same intent reads the history kept on the device: the newest
        // query "睡" first, then the hot word.
        PlanSearchActivity again = open(toSearch);
        FlowTextLayout history = again.findViewById(R.id.flHistory);
        assertEquals(2, history.getChildCount());
        assertEquals("睡", ((TextView) history.getChildAt(0)).getText().toString());
        assertEquals("饮水", ((TextView) history.getChildAt(1)).getText().toString());
        click(again, R.id.llClearHistory);
        // Clearing the history empties the layout at once, without a wait.
        assertEquals(0, history.getChildCount());
    }

    @Test
    public void quickTypingShowsOnlyTheLastQuerysPlans() throws Exception {
        User u = newUser("Typer");
        HomeActivity home = signIn(u);
        View plan = tab(home, R.id.behaviorRadioButton, HomeBehaviorFragment.class).getView();
        click(plan.findViewById(R.id.llSearchTarget));
        PlanSearchActivity search = open(started(home));
        RecyclerView found = search.findViewById(R.id.recycleViewOnSearch);
        EditText box = search.findViewById(R.id.etSearch);
        box.setText("睡");
        // The second text replaces the first before either search has finished, so a late reply to
        // the first query could otherwise mix its plans into the list.
        box.setText("早睡早起");
        until(() -> rows(found) > 0);
        // settle lets any pending work run out, so the count of one is checked after every reply
        // has arrived.
        settle();
        assertEquals(1, rows(found));
    }
}
