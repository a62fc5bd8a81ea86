/*
 * Opens the day pay screen with a bundle that payScreen builds from an unpaid application, then
 * checks the ways out of it. With a prepaid count of two, confirming pays the order, lowers the
 * count to one and returns home with CLEAR_TOP set. Without a count, Alipay is started, and the
 * app's answer screen comes back while the order stays unpaid. A WeChat Pay attempt afterwards
 * shows a dialog whose continue button resumes the same order on the waiting-for-payment screen.
 */
package com.welrevel.znzi.business.Interpret;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.welrevel.znzi.R;
import com.welrevel.znzi.base.Content;
import com.welrevel.znzi.business.Home.New.HomeActivity;
import com.welrevel.znzi.business.Interpret.New.view.InterpretDailyPayOrderActivity;
import com.welrevel.znzi.business.Interpret.New.view.InterpretWaitPayOrderActivity;
import com.welrevel.znzi.wxapi.AliPayEntryActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stub.server.InterpretStore.Apply;
import stub.server.Store.User;

/** J48: a saved application is paid with a prepaid count, or by Alipay / WeChat Pay, which stay unpaid. */
public class PayInterpretationTest extends InterpretTestBase {

    /** The bundle InterpretSelectDoctorActivity hands on after the upload of a day application. */
    private static InterpretDailyPayOrderActivity payScreen(User user, Apply a) throws Exception {
        Bundle bundle = new Bundle();
        bundle.putString(Content.userId, user.userId);
        bundle.putString(Content.deviceId, user.deviceId);
        bundle.putString(Content.date, a.reportDate);
        bundle.putString("doctorName", a.doctorName);
        bundle.putString("price", "80.00");
        bundle.putString("MedicationSitution", a.medicationSitution);
        // The remaining prepaid count is read from the store when the bundle is built, so setCount
        // must come before payScreen.
        bundle.putString("anlyzeCount", String.valueOf(store.count(user.userId)));
        bundle.putString("reportId", a.reportId);
        bundle.putString(Content.anlyzeApplyId, a.id);
        bundle.putString(Content.packageId, a.packageId);
        bundle.putString(Content.orderPrice, a.price);
        bundle.putString(Content.versionType, "0");
        bundle.putString(Content.saveType, "0");
        bundle.putString(Content.orderType, "dayType");
        // The bundle travels under the key bundle, as the screen's intent extra.
        return open(new Intent(RuntimeEnvironment.getApplication(), InterpretDailyPayOrderActivity.class).putExtra("bundle", bundle));
    }

    @Test
    public void aPrepaidCountPaysAndLeadsHome() throws Exception {
        User user = signIn();
        store.setCount(user.userId, 2);
        Apply a = ResumeUnpaidOrderTest.unpaidDayOrder(user);
        InterpretDailyPayOrderActivity screen = payScreen(user, a);
        // With a count of two seeded, the count label is expected to be visible.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_count).getVisibility());
        shot(screen, "J48_count");
        click(screen, R.id.btn_sure);
        // waitFor polls the store's own application object until the payment moves it to state 2,
        // waiting for the doctor.
        assertTrue(waitFor(() -> "2".equals(a.state)));
        // Paying by count takes one from the seeded two.
        assertEquals(1, store.count(user.userId));
        Intent home = started(screen);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // Masking the flags checks only that CLEAR_TOP is set, whatever other flags the home
        // intent carries.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    @Test
    public void alipayThenWeChatStartPaymentsTheSecondResumingTheFirst() throws Exception {
        User user = signIn();
        Apply a = ResumeUnpaidOrderTest.unpaidDayOrder(user);
        InterpretDailyPayOrderActivity screen = payScreen(user, a);
        assertEquals("¥20.00", ((TextView) screen.findViewById(R.id.tv_price)).getText().toString());
        shot(screen, "J48_pay");
        click(screen, R.id.btn_pay);
        // afterAlipay steps the main looper for up to 30 s until the screen starts something, and
        // returns null if nothing starts; a null result fails on the next line.
        Intent result = afterAlipay(screen);
        assertEquals(AliPayEntryActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(a.orderNum, result.getStringExtra("orderNum"));
        // The stub payment for this order number stays unpaid and the application keeps state 1,
        // so the order can still be paid.
        assertFalse(store.payment(a.orderNum).paid);
        assertEquals("1", a.state);

        // The Alipay answer intent is taken off the started list so that started then reads the
        // intent from the WeChat path.
        shadowOf(screen).getNextStartedActivity();
        click(screen, R.id.rb_wx);
        click(screen, R.id.btn_pay);
        // dialog waits until the latest showing dialog holds the continue button, and that button
        // is tapped.
        click(dialog(R.id.btnContinue).findViewById(R.id.btnContinue));
        Intent resume = started(screen);
        assertEquals(InterpretWaitPayOrderActivity.class.getName(), resume.getComponent().getClassName());
        assertEquals(a.orderNum, resume.getBundleExtra(Content.bundle).getString(Content.orderNum));
    }
}
