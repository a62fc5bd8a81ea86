/*
 * Drives the VIP purchase screen against the stub server and checks the orders it records. The buy
 * helper clicks a package row, then the action button, then the chosen radio button and btn_pay in
 * the pay dialog. Each test reads the newest entry of the store's payment list, so purchases are
 * checked in the order they were made. Orders are created but not settled, so the VIP day count
 * stays unchanged.
 */
package com.welrevel.znzi.business.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.TextView;

import com.welrevel.znzi.GlobalApp;
import com.welrevel.znzi.R;
import com.welrevel.znzi.base.Content;
import com.welrevel.znzi.business.Interpret.InterpretTestBase;
import com.welrevel.znzi.business.pay.New.NewBuyServiceActivity;
import com.welrevel.znzi.wxapi.AliPayEntryActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stub.server.FollowStore;
import stub.server.InterpretStore.Payment;
import stub.server.Store.User;

/** J76: VIP is bought for oneself (or the Moments share offered), or for a followed person; orders stay unpaid. */
public class BuyVipTest extends InterpretTestBase {

    /**
     * Takes the last element of the store's payment list as the newest order. On an empty list
     * get(-1) throws, so call it only after a new payment has been waited for.
     */
    private static Payment lastPayment() {
        return store.payments().get(store.payments().size() - 1);
    }

    /** Picks the package of row pos and pays with the dialog's radio button pay. */
    private static void buy(NewBuyServiceActivity screen, int pos, int pay) throws Exception {
        // The row has to be bound before its rlService child exists to click. The order matters:
        // the pay dialog is only looked for after btn_action has been pressed.
        click(row(screen.findViewById(R.id.rvServiceSelect), pos).findViewById(R.id.rlService));
        click(screen, R.id.btn_action);
        // Finds the shown dialog by its btn_pay view. The radio button is clicked before btn_pay
        // so that the chosen payment method is used.
        Dialog dialog = dialog(R.id.btn_pay);
        click(dialog.findViewById(pay));
        click(dialog.findViewById(R.id.btn_pay));
    }

    @Test
    public void buysVipForOneselfWithWeChatOrIsOfferedTheMomentsShare() throws Exception {
        User user = signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewBuyServiceActivity.class)
                .putExtra(Content.vipType, "vip1").putExtra(Content.vipStatus, "0").putExtra(Content.vipDays, "0");
        NewBuyServiceActivity screen = open(intent);
        RecyclerView packages = screen.findViewById(R.id.rvServiceSelect);
        // Binding row 3 lays the list out, so all four packages exist before they are counted.
        row(packages, 3);
        assertEquals(4, packages.getAdapter().getItemCount());
        assertTrue(waitFor(() -> ((TextView) screen.findViewById(R.id.tv_user_name)).length() > 0));
        shot(screen, "J76_buy_vip");

        // Counting beforehand lets the wait below notice the new order even when the store already
        // holds payments.
        int before = store.payments().size();
        buy(screen, 1, R.id.rb_wx_pay);
        assertTrue(waitFor(() -> store.payments().size() > before));
        settle();
        Payment order = lastPayment();
        assertEquals("10002", order.packageId);
        assertEquals(user.userId, order.userId);
        // The WeChat order number is kept in GlobalApp; the WeChat result test sets this same
        // value before its result screen opens.
        assertEquals(order.orderNum, GlobalApp.getInstance().getOrderNum());
        assertFalse(order.paid);
        assertEquals(0, monitor.vipDays(user.userId));

        // Row 3, the fourth package, turns the action button into the share hint instead of a
        // purchase.
        click(row(packages, 3).findViewById(R.id.rlService));
        assertEquals(screen.getString(R.string.hint_go_share), ((Button) screen.findViewById(R.id.btn_action)).getText().toString());
        click(screen, R.id.btn_action);
        // Tapping the share button on its own does not set the Moments flag to "1".
        assertNotEquals("1", GlobalApp.getInstance().getShareToMoment());
    }

    @Test
    public void buysForAFollowedPersonOnlyAndTheServicePackageOnlyWithVip() throws Exception {
        // The later sign-in becomes the current user, as the currentUserId check below shows, so
        // other is a person me does not follow yet.
        User other = signIn();
        User me = signIn();
        Intent forOther = new Intent(RuntimeEnvironment.getApplication(), NewBuyServiceActivity.class)
                .putExtra(Content.userId, other.userId).putExtra(Content.deviceId, other.deviceId).putExtra("vipType", "vip1");
        NewBuyServiceActivity screen = open(forOther);
        // Binding row 2 lays the list out; buying for someone else offers three packages instead
        // of four.
        row(screen.findViewById(R.id.rvServiceSelect), 2);
        assertEquals(3, ((RecyclerView) screen.findViewById(R.id.rvServiceSelect)).getAdapter().getItemCount());
        buy(screen, 0, R.id.rb_ali_pay);
        // Without a follow, the purchase is refused with a toast.
        assertTrue(toast("只能为自己或关注的人购买"));

        // Once the follow exists on the server, the same screen can retry without being reopened.
        FollowStore.of(server).add(me.userId, other.userId, "1");
        buy(screen, 0, R.id.rb_ali_pay);
        Intent result = afterAlipay(screen);
        assertEquals(AliPayEntryActivity.class.getName(), result.getComponent().getClassName());
        Payment order = store.payment(result.getStringExtra("orderNum"));
        assertEquals(other.userId, order.userId);
        // The order names the beneficiary as userId and the buyer as currentUserId.
        assertEquals(me.userId, order.currentUserId);
        assertFalse(order.paid);

        // The vip2 package is refused for the current user, who has no VIP membership.
        NewBuyServiceActivity service = open(new Intent(RuntimeEnvironment.getApplication(), NewBuyServiceActivity.class)
                .putExtra("vipType", "vip2"));
        buy(service, 0, R.id.rb_wx_pay);
        assertTrue(toast("请先开通VIP会员"));
    }
}
