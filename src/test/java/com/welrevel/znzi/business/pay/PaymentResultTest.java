/*
 * Checks the Alipay and WeChat payment result screens. Each screen is opened with a result, shows
 * a success or a failure panel, and its back button leads to Home only for a paid order. vipOrder
 * seeds orders straight into the stub store, and fromWeChat builds the intent the WeChat SDK
 * delivers, which the Moments test also uses. The last test swaps in its own order query route and
 * restores the pay routes in finally.
 */
package com.welrevel.znzi.business.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.welrevel.znzi.GlobalApp;
import com.welrevel.znzi.R;
import com.welrevel.znzi.business.Home.New.HomeActivity;
import com.welrevel.znzi.business.Interpret.InterpretTestBase;
import com.welrevel.znzi.wxapi.AliPayEntryActivity;
import com.welrevel.znzi.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stub.server.InterpretStore.Payment;
import stub.server.Store.User;

/** J78: the payment result screens query the order; only a paid one leads back to Home. */
public class PaymentResultTest extends InterpretTestBase {

    /** A VIP order of the user; paid = settled by the billing service (seeded here). */
    static Payment vipOrder(User user, boolean paid) {
        // The store creates the order bare; userId and package 10001 are filled in afterwards on
        // the same record.
        Payment p = store.addPayment(null, "1");
        p.userId = user.userId;
        p.packageId = "10001";
        if (paid) {
            // Settling through the store, rather than setting a flag, applies its side effects,
            // such as the 30 VIP days checked in the Alipay test.
            store.pay(p.orderNum);
        }
        return p;
    }

    /** The intent WeChat sends back to the app's entry activity with its answer, as its SDK channel builds it. */
    public static Intent fromWeChat(BaseResp resp, Class<? extends Activity> entry) {
        Bundle bundle = new Bundle();
        // toBundle writes errCode and the other response fields under the SDK's keys, where the
        // entry activity's handler reads them back.
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = entry.getName();
        args.content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        args.bundle = bundle;
        // send starts an activity instead of returning an intent, so the intent is taken back from
        // the shadow application; that call returns null if nothing was started.
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void alipayResultQueriesTheOrderAndOnlyAPaidOneGoesHome() throws Exception {
        User user = signIn();
        Payment unpaid = vipOrder(user, false);
        AliPayEntryActivity cancelled = open(new Intent(RuntimeEnvironment.getApplication(), AliPayEntryActivity.class)
                .putExtra("resultStatus", "6001").putExtra("memo", "").putExtra("orderNum", unpaid.orderNum));
        assertEquals(View.VISIBLE, cancelled.findViewById(R.id.rly_failed).getVisibility());
        assertEquals(cancelled.getString(R.string.ali_pay_user_cancel_hint), ((TextView) cancelled.findViewById(R.id.tvError)).getText().toString());
        shot(cancelled, "J78_alipay_cancelled");
        click(cancelled, R.id.back);
        assertTrue(cancelled.isFinishing());
        // Back on a failed result only finishes the screen and starts nothing.
        assertNull(shadowOf(cancelled).getNextStartedActivity());

        Payment paid = vipOrder(user, true);
        // Settling the order has granted 30 VIP days before the success screen opens.
        assertEquals(30, monitor.vipDays(user.userId));
        AliPayEntryActivity success = open(new Intent(RuntimeEnvironment.getApplication(), AliPayEntryActivity.class)
                .putExtra("resultStatus", "9000").putExtra("memo", "支付成功").putExtra("orderNum", paid.orderNum));
        assertEquals(View.VISIBLE, success.findViewById(R.id.rly_succ).getVisibility());
        click(success, R.id.back);
        assertEquals(HomeActivity.class.getName(), started(success).getComponent().getClassName());
    }

    @Test
    public void weChatResultQueriesTheOrderAndOnlyAPaidOneGoesHome() throws Exception {
        User user = signIn();
        PayResp cancel = new PayResp();
        // -2 is the SDK's user-cancel code.
        cancel.errCode = -2;
        WXPayEntryActivity cancelled = open(fromWeChat(cancel, WXPayEntryActivity.class));
        // The hint appears only after an asynchronous step, so it is polled rather than read at
        // once.
        assertTrue(waitFor(() -> cancelled.getString(R.string.pay_user_cancel_hint).equals(((TextView) cancelled.findViewById(R.id.tvError)).getText().toString())));
        click(cancelled, R.id.back);
        assertNull(shadowOf(cancelled).getNextStartedActivity());

        // This response carries no order number, so the order the screen queries comes from
        // GlobalApp; a paid order here makes the query report success.
        GlobalApp.getInstance().setOrderNum(vipOrder(user, true).orderNum);
        PayResp ok = new PayResp();
        ok.errCode = 0;
        WXPayEntryActivity success = open(fromWeChat(ok, WXPayEntryActivity.class));
        assertEquals(View.VISIBLE, success.findViewById(R.id.rly_succ).getVisibility());
        shot(success, "J78_wechat_paid");
        click(success, R.id.back);
        assertEquals(HomeActivity.class.getName(), started(success).getComponent().getClassName());
    }

    @Test
    public void weChatSendFailureIsNotTakenAsPaid() throws Exception {
        signIn();
        PayResp failed = new PayResp();
        failed.errCode = BaseResp.ErrCode.ERR_SENT_FAILED;
        WXPayEntryActivity screen = open(fromWeChat(failed, WXPayEntryActivity.class));
        // A send failure shows the retry hint on the failure panel, and back starts nothing.
        assertTrue(waitFor(() -> screen.getString(R.string.pay_back_retry_hint).equals(((TextView) screen.findViewById(R.id.tvError)).getText().toString())));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rly_failed).getVisibility());
        click(screen, R.id.back);
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void alipayOrderQuerySendsTheUserAndDeviceOfTheSignedInUser() throws Exception {
        User user = signIn();
        java.util.Map<String, String> seen = new java.util.concurrent.ConcurrentHashMap<>();
        // Replaces the query route with one that records the request parameters and always answers
        // code 1, so the test sees what the screen sent whatever state the order is in.
        server.on("/znZIService/order/alipayOrderQuery", p -> { seen.putAll(p); return stub.server.ZnziServer.reply(1, "订单未支付", null); });
        try {
            open(new Intent(RuntimeEnvironment.getApplication(), AliPayEntryActivity.class)
                    .putExtra("resultStatus", "9000").putExtra("memo", "").putExtra("orderNum", vipOrder(user, true).orderNum));
            assertTrue(waitFor(() -> seen.containsKey("userId")));
            assertEquals(user.userId, seen.get("userId"));
            assertEquals(user.deviceId, seen.get("deviceId"));
        } finally {
            // Registering the pay routes again restores the normal query handler even when an
            // assertion above fails.
            new stub.server.PayRoutes().register(server);
        }
    }
}
