/*
 * Checks two help lists. The multi-chart screen is opened directly with the user, device and day 2
 * in its extras, and its header image opens the indicator help, which has a known title and more
 * than three rows, one of them a known name. On Home's Mine tab, the question row opens the FAQ
 * screen with source type "2", which lists one row per FAQ title with the last row's divider
 * hidden.
 */
package com.welrevel.znzi.business.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.welrevel.znzi.R;
import com.welrevel.znzi.base.Content;
import com.welrevel.znzi.business.Home.New.HomeActivity;
import com.welrevel.znzi.business.Home.New.NewMineFragment;
import com.welrevel.znzi.business.Home.View.HintsActivity;
import com.welrevel.znzi.business.Home.View.NewHintsActivity;
import com.welrevel.znzi.business.reports.view.MoreChartActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** J32: the multi-spectrum chart's indicator help and the common questions of the Mine tab. */
public class IndicatorHelpTest extends ReportsBase {

    @Test
    public void indicatorHelp() throws Exception {
        signIn(3, 2);
        // The screen is opened without going through Home, so every value it needs comes from
        // these three extras.
        MoreChartActivity chart = open(new Intent(RuntimeEnvironment.getApplication(), MoreChartActivity.class)
                .putExtra(Content.userId, user.userId).putExtra(Content.deviceId, user.deviceId).putExtra("date", day(2)));
        click(chart.findViewById(R.id.centerImg));
        HintsActivity hints = opened(chart, HintsActivity.class);
        assertEquals(hints.getString(R.string.hints_title_6), ((TextView) hints.findViewById(R.id.centerText)).getText().toString());
        // The list is read only after lay, and the test then expects the known row to be found in
        // it.
        RecyclerView list = lay(hints.findViewById(R.id.recyclerView));
        assertTrue(list.getAdapter().getItemCount() > 3);
        // A row carrying the hints_6_2_name text must be among the laid-out rows.
        assertTrue(find(list, hints.getString(R.string.hints_6_2_name)) != null);

        HomeActivity home = open(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        click(home.findViewById(R.id.mineRadioButton));
        NewMineFragment[] mine = new NewMineFragment[1];
        assertTrue(waitFor(() -> {
            // The Mine fragment may appear in any position among the fragments, and its view may
            // come later. Each pass keeps a fragment that already has a view, or else the earlier
            // value, so the wait ends once one with a view is found.
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                mine[0] = f instanceof NewMineFragment && f.getView() != null ? (NewMineFragment) f : mine[0];
            }
            return mine[0] != null;
        }));
        click(mine[0].getView().findViewById(R.id.rl_question_rely));
        NewHintsActivity faq = opened(home, NewHintsActivity.class);
        assertEquals("2", faq.getIntent().getStringExtra("sourceType"));
        String[] titles = faq.getResources().getStringArray(R.array.new_hints_faq_titles);
        RecyclerView questions = lay(faq.findViewById(R.id.recyclerView));
        // Every FAQ row must be a child of the laid-out list, so the list has one row per title
        // and all of them fit without recycling.
        assertEquals(titles.length, questions.getAdapter().getItemCount());
        assertEquals(titles.length, questions.getChildCount());
        assertTrue(find(questions.getChildAt(0), titles[0]) != null);
        // The last row's divider is INVISIBLE rather than GONE, so the row keeps its height.
        assertEquals(View.INVISIBLE, questions.getChildAt(titles.length - 1).findViewById(R.id.view_line).getVisibility());
    }
}
