/*
 * Tests the package choice opened from a day report. openFromReport passes the user, device, date,
 * report id and the day order type. Choosing the second package after viewing its cases starts the
 * describe screen with that package's id, version type and price. When an unpaid order for the day
 * already has a payment, the action button first shows a dialog. Continuing starts the
 * wait-for-payment screen for that order number. Starting again sets the pending order's state to
 * "0" and goes on to the describe screen.
 */
package com.welrevel.znzi.business.Interpret;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.welrevel.znzi.R;
import com.welrevel.znzi.base.Content;
import com.welrevel.znzi.business.Interpret.New.view.InterpretDescribeActivity;
import com.welrevel.znzi.business.Interpret.New.view.InterpretSelectTypeActivity;
import com.welrevel.znzi.business.Interpret.New.view.InterpretWaitPayOrderActivity;
import com.welrevel.znzi.widget.webview.MyWebView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stub.server.InterpretStore.Apply;
import stub.server.Store.User;

/** J44: a report page's ask-a-doctor opens the package choice and its cases; a pending unpaid order comes first. */
public class SelectPackageTest extends InterpretTestBase {

    private InterpretSelectTypeActivity openFromReport(User user) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InterpretSelectTypeActivity.class);
        intent.putExtra(Content.userId, user.userId);
        intent.putExtra(Content.deviceId, user.deviceId);
        intent.putExtra(Content.date, YESTERDAY);
        // The report id is the one the report store holds for this user's report of yesterday.
        intent.putExtra(Content.reportId, reports.report(user.userId, null, YESTERDAY).reportId());
        intent.putExtra(Content.orderType, "dayType");
        return open(intent);
    }

    @Test
    public void choosesTheDetailedDayPackageAndDescribesNext() throws Exception {
        User user = signIn();
        InterpretSelectTypeActivity screen = openFromReport(user);
        RecyclerView packages = screen.findViewById(R.id.rvServiceSelect);
        // Row 1 is expected to hold the detailed day package, whose id, version and price are
        // checked below.
        assertEquals("日报告精华版", ((TextView) row(packages, 1).findViewById(R.id.tvServiceType)).getText().toString());
        shot(screen, "J44_packages");
        click(screen, R.id.btn_show_case_01);
        MyWebView cases = dialog(R.id.wv_case).findViewById(R.id.wv_case);
        // The case dialog's web view loads the cases page with type=daily; only that part of the
        // URL is checked.
        assertTrue(shadowOf(cases.mWebView).getLastLoadedUrl().contains("explainCases.jsp?type=daily&language="));
        dialog(R.id.wv_case).dismiss();
        click(row(packages, 1).findViewById(R.id.rlService));
        click(screen, R.id.btn_action);

        Intent next = started(screen);
        assertEquals(InterpretDescribeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3002", next.getStringExtra(Content.packageId));
        assertEquals("1", next.getStringExtra(Content.versionType));
        assertEquals("60.00", next.getStringExtra(Content.orderPrice));
    }

    @Test
    public void aPendingOrderOfTheDayIsContinuedOrClosed() throws Exception {
        User user = signIn();
        Apply pending = store.addApply(user.userId, "1", "3");
        pending.reportDate = YESTERDAY;
        pending.doctorId = doctor("王医生", "1").userId;
        pending.doctorName = "王医生";
        pending.price = "20.00";
        // A payment of type "2" is linked to the order's id, and the action button then offers
        // continue or start again.
        store.addPayment(pending.orderNum, "2").applyId = pending.id;
        InterpretSelectTypeActivity screen = openFromReport(user);
        // Row 0 is fetched before the action button is tapped.
        row(screen.findViewById(R.id.rvServiceSelect), 0);

        click(screen, R.id.btn_action);
        click(dialog(R.id.btnContinue).findViewById(R.id.btnContinue));
        Intent resume = started(screen);
        assertEquals(InterpretWaitPayOrderActivity.class.getName(), resume.getComponent().getClassName());
        assertEquals(pending.orderNum, resume.getBundleExtra(Content.bundle).getString(Content.orderNum));

        // Takes the start recorded by continuing, so that started() below sees the one made by
        // starting again.
        shadowOf(screen).getNextStartedActivity();
        click(screen, R.id.btn_action);
        click(dialog(R.id.btnAgain).findViewById(R.id.btnAgain));
        // Starting again moves the pending order's state in the store to "0".
        assertTrue(waitFor(() -> "0".equals(pending.state)));
        assertEquals(InterpretDescribeActivity.class.getName(), started(screen).getComponent().getClassName());
    }
}
