/*
 * Builds orders straight in the stub store and checks the order list screens and Mine's counters
 * against them. ordersInEveryState gives one patient four day applications from one doctor, set to
 * four different states. The daily orders screen spreads them over ViewPager pages, and tab finds
 * the list of a given page. Rows open the pay screen for an unpaid order and the reminder screen
 * for one waiting for the doctor. Mine's fragment is hosted alone to read its counters, and
 * several-day and check report applications are checked on their own list screens.
 */
package com.welrevel.znzi.business.Interpret;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.welrevel.znzi.R;
import com.welrevel.znzi.base.Content;
import com.welrevel.znzi.base.BaseActivity;
import com.welrevel.znzi.business.Home.New.NewMineFragment;
import com.welrevel.znzi.business.Interpret.New.view.InterpretCheckReportOrdersActivity;
import com.welrevel.znzi.business.Interpret.New.view.InterpretDailyOrdersActivity;
import com.welrevel.znzi.business.Interpret.New.view.InterpretMultiDailyOrdersActivity;
import com.welrevel.znzi.business.Interpret.New.view.InterpretWaitPayOrderActivity;
import com.welrevel.znzi.business.Interpret.New.view.ReminderActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stub.server.InterpretStore.Apply;
import stub.server.InterpretStore.Doctor;
import stub.server.ReportStore;
import stub.server.Store.User;

/** J50: Mine's interpretation orders (daily, several days, check reports) by state, and Mine's counters. */
public class OrderListsTest extends InterpretTestBase {

    /** One day application per state: unpaid, waiting for the doctor, answered, rated (newest first). */
    static Apply[] ordersInEveryState(User user) {
        // One doctor taking report types 1 and 2 is set on all four orders.
        Doctor d = doctor("王医生", "1", "2");
        Apply[] orders = new Apply[4];
        for (int i = 0; i < 4; i++) {
            Apply a = store.addApply(user.userId, "1", "3");
            // i - 3 dates the orders from three days before YESTERDAY up to YESTERDAY: i = 0 gives
            // YESTERDAY minus 3, i = 3 gives YESTERDAY, so orders[3] is the newest.
            a.reportDate = ReportStore.addDays(YESTERDAY, i - 3);
            // Each order points at the seeded night of its own date, looked up by user and date.
            a.reportId = reports.report(user.userId, null, a.reportDate).reportId();
            a.deviceId = user.deviceId;
            a.doctorId = d.userId;
            a.doctorName = d.name;
            a.price = "20.00";
            a.versionType = "0";
            orders[i] = a;
        }
        // orders[0] keeps the state it was added with, which the lists treat as unpaid; state 2
        // marks orders[1] as waiting for the doctor.
        orders[1].state = "2";
        store.answer(orders[2].id, answer("generalImpression", "睡眠尚可", "entiretySuggest", "规律作息"));
        store.answer(orders[3].id, answer("generalImpression", "偶有早搏", "entiretySuggest", "复查心电图"));
        // After its answer, state 4 and five stars make orders[3] the rated order, while orders[2]
        // stays answered but unrated.
        orders[3].state = "4";
        orders[3].star = "5";
        return orders;
    }

    /**
     * Shows page tab of the pager and returns its list, taken from the fragment whose type
     * argument equals tab. The search repeats until that fragment exists with a view, and a page
     * never found fails the assertion.
     */
    static RecyclerView tab(FragmentActivity screen, int tab) {
        ((ViewPager) screen.findViewById(R.id.vp_coupon)).setCurrentItem(tab);
        RecyclerView[] list = new RecyclerView[1];
        assertTrue(waitFor(() -> {
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                if (f.getArguments() != null && f.getArguments().getInt("type") == tab && f.getView() != null) {
                    list[0] = f.getView().findViewById(R.id.recyclerView_daily_orders);
                }
            }
            return list[0] != null;
        }));
        return list[0];
    }

    @Test
    public void listsTheOrdersByStateAndOpensPaymentOrReminder() throws Exception {
        User user = signIn();
        Apply[] orders = ordersInEveryState(user);
        InterpretDailyOrdersActivity screen = open(new Intent(RuntimeEnvironment.getApplication(), InterpretDailyOrdersActivity.class));
        RecyclerView all = tab(screen, 0);
        // Waiting for row 3 means all four orders have loaded. Row 0 then shows the suggestion
        // given on orders[3], the newest order.
        row(all, 3);
        assertEquals(4, all.getAdapter().getItemCount());
        assertEquals("复查心电图", ((TextView) row(all, 0).findViewById(R.id.tvContent)).getText().toString());
        shot(screen, "J50_all_orders");

        // Row 3 is the oldest order, orders[0], the unpaid one, so tapping it opens the pay screen
        // with its order number.
        click(row(all, 3).findViewById(R.id.rl_order_main_rely));
        Intent pay = started(screen);
        assertEquals(InterpretWaitPayOrderActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(orders[0].orderNum, pay.getBundleExtra(Content.bundle).getString(Content.orderNum));
        // The pay intent is taken off the started list so that the next call to started reads the
        // intent from the next tap and not this one.
        shadowOf(screen).getNextStartedActivity();
        // Row 2 is orders[1], waiting for the doctor, and tapping it opens the reminder screen.
        click(row(all, 2).findViewById(R.id.rl_order_main_rely));
        assertEquals(ReminderActivity.class.getName(), started(screen).getComponent().getClassName());

        // Page 2 holds only the one unpaid order.
        RecyclerView unpaid = tab(screen, 2);
        row(unpaid, 0);
        assertEquals(1, unpaid.getAdapter().getItemCount());
        RecyclerView toRate = tab(screen, 4);
        // Page 4 holds the one order that is answered but not rated, orders[2], recognised by its
        // suggestion.
        assertTrue(waitFor(() -> row(toRate, 0).findViewById(R.id.tvContent) != null));
        assertEquals(1, toRate.getAdapter().getItemCount());
        assertEquals("规律作息", ((TextView) row(toRate, 0).findViewById(R.id.tvContent)).getText().toString());
    }

    /** Hosts Mine's fragment alone: HomeActivity would also start its home tab, another area's screens. */
    public static class MineHost extends BaseActivity {
    }

    @Test
    public void mineCountsTheAnsweredOrdersOfEachKind() throws Exception {
        ordersInEveryState(signIn());
        // The fragment is committed with commitNow, so its views exist at once and the counters
        // can be polled right away.
        MineHost host = Robolectric.buildActivity(MineHost.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, NewMineFragment.newInstance()).commitNow();
        // Two of the four day orders carry an answer, so the daily counter reads 2; no several-day
        // or check report orders were added, so those counters read 0.
        assertTrue(waitFor(() -> "2".equals(((TextView) host.findViewById(R.id.tv_daily_interpret_count)).getText().toString())));
        assertEquals("0", ((TextView) host.findViewById(R.id.tv_more_interpret_count)).getText().toString());
        assertEquals("0", ((TextView) host.findViewById(R.id.tv_check_report_count)).getText().toString());
    }

    @Test
    public void severalDayAndCheckReportOrdersHaveTheirOwnLists() throws Exception {
        User user = signIn();
        // Type 2 with package 5 is a week order whose report date is the pair YESTERDAY minus 6
        // and YESTERDAY, joined by a comma.
        Apply week = store.addApply(user.userId, "2", "5");
        week.reportDate = ReportStore.addDays(YESTERDAY, -6) + "," + YESTERDAY;
        week.doctorId = doctor("王医生", "3").userId;
        week.state = "2";
        // The check report order has an empty report date and keeps the state it was added with,
        // so its row opens the pay screen with order type 3.
        Apply check = store.addApply(user.userId, "3", "13");
        check.reportDate = "";
        check.doctorId = week.doctorId;
        InterpretMultiDailyOrdersActivity multi = open(new Intent(RuntimeEnvironment.getApplication(), InterpretMultiDailyOrdersActivity.class));
        RecyclerView weeks = tab(multi, 0);
        click(row(weeks, 0).findViewById(R.id.rl_order_main_rely));
        assertEquals(1, weeks.getAdapter().getItemCount());
        Intent remind = started(multi);
        assertEquals(ReminderActivity.class.getName(), remind.getComponent().getClassName());
        // The week order reaches the reminder screen with the order type 7Type in its bundle.
        assertEquals("7Type", remind.getBundleExtra(Content.bundle).getString(Content.interpretOrderType));

        InterpretCheckReportOrdersActivity checks = open(new Intent(RuntimeEnvironment.getApplication(), InterpretCheckReportOrdersActivity.class));
        RecyclerView reports = tab(checks, 0);
        click(row(reports, 0).findViewById(R.id.rl_order_main_rely));
        assertEquals(1, reports.getAdapter().getItemCount());
        Intent pay = started(checks);
        assertEquals(InterpretWaitPayOrderActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("3", pay.getBundleExtra(Content.bundle).getString(Content.interpretOrderType));
    }
}
