/*
 * Follows a tip from an answered order's detail screen to the tip screen. Confirming without
 * tapping an amount gives a 5.00 pay dialog. Paying it by WeChat leaves a new unpaid payment of
 * type "3" to the order's doctor. Row 3 then opens the custom amount dialog twice. "8" reaches the
 * pay dialog but is refused at payment with a toast and no new payment, while "8.5" is shown as
 * typed.
 */
package com.welrevel.znzi.business.Interpret;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.welrevel.znzi.R;
import com.welrevel.znzi.business.Interpret.New.view.InterpretDailyOrderDetailActivity;
import com.welrevel.znzi.business.Interpret.New.view.RewardConsultantActivity;

import org.junit.Test;

import stub.server.InterpretStore.Apply;
import stub.server.InterpretStore.Payment;

/** J53: the doctor of an answered order gets a tip through WeChat Pay, which stays unpaid; a custom amount the app sends unreadable is refused. */
public class TipDoctorTest extends InterpretTestBase {

    @Test
    public void tipsTheDoctorOfAnAnsweredOrder() throws Exception {
        // Index 2 of the orders built by the order list test is the one used as answered.
        Apply answered = OrderListsTest.ordersInEveryState(signIn())[2];
        InterpretDailyOrderDetailActivity detail = open(ReadAndRateTest.detailOf(answered));
        assertTrue(waitFor(() -> ((TextView) detail.findViewById(R.id.tv_doctor_name)).length() > 0));
        click(detail, R.id.btn_reward);
        RewardConsultantActivity screen = next(detail);
        RecyclerView amounts = screen.findViewById(R.id.rv_reward_list);
        // Only fetched here; tapping row 3 later opens the custom amount dialog.
        row(amounts, 3);
        assertTrue(waitFor(() -> ((TextView) screen.findViewById(R.id.tv_doctor_name)).getText().toString().startsWith("王医生")));
        shot(screen, "J53_tip");

        click(screen, R.id.btn_sure_reward);
        Dialog pay = dialog(R.id.btn_pay);
        // With no amount tapped, the pay dialog shows 5.00.
        assertEquals("5.00", ((TextView) pay.findViewById(R.id.tv_pay_money)).getText().toString());
        click(pay.findViewById(R.id.rb_wx_pay));
        // The count before paying lets the new payment be found as the last one in the list.
        int before = store.payments().size();
        click(pay.findViewById(R.id.btn_pay));
        assertTrue(waitFor(() -> store.payments().size() > before));
        settle();
        // The last payment in the store is the tip just made.
        Payment tip = store.payments().get(store.payments().size() - 1);
        assertEquals("3", tip.type);
        assertEquals(answered.doctorId, tip.doctorId);
        assertEquals("5.00", tip.money);
        assertFalse(tip.paid);

        click(row(amounts, 3));
        Dialog custom = dialog(R.id.et_custom_price);
        ((EditText) custom.findViewById(R.id.et_custom_price)).setText("8");
        click(custom.findViewById(R.id.btn_sure));
        Dialog customPay = dialog(R.id.btn_pay);
        click(customPay.findViewById(R.id.rb_wx_pay));
        int tips = store.payments().size();
        click(customPay.findViewById(R.id.btn_pay));
        assertTrue(toast("无法识别支付金额，请重新输入"));
        // No payment was added for the refused amount.
        assertEquals(tips, store.payments().size());

        // An amount with cents goes on to payment too.
        click(row(amounts, 3));
        Dialog cents = dialog(R.id.et_custom_price);
        ((EditText) cents.findViewById(R.id.et_custom_price)).setText("8.5");
        click(cents.findViewById(R.id.btn_sure));
        // The custom amount is shown as typed, not padded to two decimals like the fixed 5.00.
        assertEquals("8.5", ((TextView) dialog(R.id.btn_pay).findViewById(R.id.tv_pay_money)).getText().toString());
    }
}
