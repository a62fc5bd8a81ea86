/*
 * Tests the wait-for-payment screen as reached from the daily order list. unpaidDayOrder puts an
 * unpaid day order into the store, and fromList builds the intent the list would send with a given
 * end time. While the end time is ahead, the screen shows the order's medication note, its one
 * photo and its price. A WeChat payment then creates a store payment for the order number, which
 * stays unpaid while the order keeps state "1". With an end time already past, the screen finishes
 * at once with result code 10.
 */
package com.welrevel.znzi.business.Interpret;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.welrevel.znzi.GlobalApp;
import com.welrevel.znzi.R;
import com.welrevel.znzi.base.Content;
import com.welrevel.znzi.business.Interpret.New.view.InterpretWaitPayOrderActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stub.server.InterpretStore;
import stub.server.InterpretStore.Apply;
import stub.server.ReportStore;
import stub.server.Store.User;

/** J49: an unpaid order is shown with what was sent and paid again by WeChat; past its window it closes. */
public class ResumeUnpaidOrderTest extends InterpretTestBase {

    static Apply unpaidDayOrder(User user) {
        // The two string arguments go to addApply as given; the fields set afterwards are what the
        // screen is expected to show.
        Apply a = store.addApply(user.userId, "1", "3");
        a.reportDate = YESTERDAY;
        a.doctorId = doctor("王医生", "1").userId;
        a.doctorName = "王医生";
        a.price = "20.00";
        a.packageId = "3001";
        a.medicationSitution = "阿司匹林";
        // A single image, which is why the image list later counts one item.
        a.images.add("photo".getBytes());
        return a;
    }

    /** The bundle InterpretDailyOrdersListFragment builds for an unpaid row. */
    static Intent fromList(Apply a, String endTime) {
        Bundle bundle = new Bundle();
        bundle.putString(Content.userId, a.userId);
        bundle.putString(Content.date, a.reportDate);
        bundle.putString(Content.doctorName, a.doctorName);
        bundle.putString(Content.orderPrice, a.price);
        bundle.putString(Content.interpretOrderType, "dayType");
        bundle.putString(Content.anlyzeApplyId, a.id);
        bundle.putString(Content.orderNum, a.orderNum);
        // The end time decides whether the screen stays open or closes, as the two tests show.
        bundle.putString(Content.endTime, endTime);
        return new Intent(RuntimeEnvironment.getApplication(), InterpretWaitPayOrderActivity.class).putExtra(Content.bundle, bundle);
    }

    @Test
    public void showsTheOrderAndStartsAWeChatPaymentThatStaysUnpaid() throws Exception {
        Apply a = unpaidDayOrder(signIn());
        // The end time is the order's creation time plus the store's payment window, so it lies
        // ahead of now.
        InterpretWaitPayOrderActivity screen = open(fromList(a, ReportStore.stamp(a.created + InterpretStore.PAY_WINDOW)));
        assertTrue(waitFor(() -> "阿司匹林".equals(((TextView) screen.findViewById(R.id.tv_description_01)).getText().toString())));
        assertEquals(1, ((RecyclerView) screen.findViewById(R.id.rl_image)).getAdapter().getItemCount());
        assertEquals("¥20.00", ((TextView) screen.findViewById(R.id.tv_price)).getText().toString());
        shot(screen, "J49_wait_pay");

        click(screen, R.id.rb_wx);
        click(screen, R.id.btn_pay);
        assertTrue(waitFor(() -> store.payment(a.orderNum) != null));
        // settle() runs after the payment request appears in the store and before the order number
        // kept on the app is read.
        settle();
        assertEquals(a.orderNum, GlobalApp.getInstance().getOrderNum());
        assertFalse(store.payment(a.orderNum).paid);
        assertEquals("1", a.state);
    }

    @Test
    public void pastItsPaymentWindowTheOrderCloses() throws Exception {
        Apply a = unpaidDayOrder(signIn());
        // An end time one second in the past makes the screen already be finishing right after it
        // opens.
        InterpretWaitPayOrderActivity screen = open(fromList(a, ReportStore.stamp(System.currentTimeMillis() - 1000)));
        assertTrue(screen.isFinishing());
        assertEquals(10, shadowOf(screen).getResultCode());
    }
}
