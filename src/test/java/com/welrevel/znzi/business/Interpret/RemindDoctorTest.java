/*
 * Drives the reminder screen for an order that is waiting on its doctor. The first reminder is
 * confirmed in a dialog, which closes the screen and marks the order as reminded in the store. A
 * second attempt on the same order is refused with a toast, and the screen stays open. Both
 * openings use one bundle builder, so both screens see the same order.
 */
package com.welrevel.znzi.business.Interpret;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.welrevel.znzi.R;
import com.welrevel.znzi.base.Content;
import com.welrevel.znzi.business.Interpret.New.view.ReminderActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stub.server.InterpretStore.Apply;

/** J52: the doctor of a paid order still waiting is reminded once. */
public class RemindDoctorTest extends InterpretTestBase {

    /** The bundle the order list builds for a row waiting for the doctor. */
    private static ReminderActivity openReminder(Apply a) throws Exception {
        Bundle bundle = new Bundle();
        bundle.putString(Content.userId, a.userId);
        bundle.putString(Content.doctorId, a.doctorId);
        bundle.putString(Content.date, a.reportDate);
        bundle.putString(Content.doctorName, a.doctorName);
        // The order type is fixed to the day kind, while every other key is filled from the order
        // itself.
        bundle.putString(Content.interpretOrderType, "dayType");
        bundle.putString(Content.orderPrice, a.price);
        bundle.putString(Content.orderNum, a.orderNum);
        bundle.putString(Content.anlyzeApplyId, a.id);
        return open(new Intent(RuntimeEnvironment.getApplication(), ReminderActivity.class)
                .putExtra(Content.bundle, bundle));
    }

    @Test
    public void remindsTheDoctorOnce() throws Exception {
        // Index 1 of the orders built by the order list test is the one used as waiting for its
        // doctor, so this test depends on that position.
        Apply waiting = OrderListsTest.ordersInEveryState(signIn())[1];
        ReminderActivity screen = openReminder(waiting);
        assertTrue(waitFor(() -> ((TextView) screen.findViewById(R.id.tv_doctor_name)).getText().toString().startsWith("王医生")));
        shot(screen, "J52_reminder");
        click(screen, R.id.btn_reminder);
        click(dialog(R.id.ok).findViewById(R.id.ok));
        assertTrue(waitFor(screen::isFinishing));
        assertTrue(waiting.reminded);

        // The same order is opened again after its reminded flag is set, so the second tap is
        // expected to give the already-reminded toast and leave the screen open.
        ReminderActivity again = openReminder(waiting);
        click(again, R.id.btn_reminder);
        assertTrue(toast("已催单，请耐心等待医生解读"));
        assertEquals(false, again.isFinishing());
    }
}
