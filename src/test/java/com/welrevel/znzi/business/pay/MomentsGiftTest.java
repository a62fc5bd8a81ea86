/*
 * Simulates WeChat confirming a Moments share and checks that the free VIP days are granted only
 * for the first share. sharedToMoments sets the share flag, opens the WeChat entry activity with a
 * success response, and checks that the activity finishes and resets the flag to "0".
 */
package com.welrevel.znzi.business.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.welrevel.znzi.GlobalApp;
import com.welrevel.znzi.R;
import com.welrevel.znzi.business.Interpret.InterpretTestBase;
import com.welrevel.znzi.wxapi.WXEntryActivity;

import org.junit.Test;

import stub.server.Store.User;

/**
 * J79: WeChat's OK for a share to Moments (OpenBuilder.shareTimeLine marks it with ShareToMoment "1" once
 * WeChat takes it) earns 7 free VIP days, once.
 */
public class MomentsGiftTest extends InterpretTestBase {

    private static void sharedToMoments() throws Exception {
        GlobalApp.getInstance().setShareToMoment("1");
        SendMessageToWX.Resp ok = new SendMessageToWX.Resp();
        // errCode 0 is the SDK's success code.
        ok.errCode = 0;
        WXEntryActivity entry = open(PaymentResultTest.fromWeChat(ok, WXEntryActivity.class));
        assertTrue(entry.isFinishing());
        assertEquals("0", GlobalApp.getInstance().getShareToMoment());
    }

    @Test
    public void aMomentsShareGivesSevenVipDaysOnce() throws Exception {
        User user = signIn();
        sharedToMoments();
        assertTrue(toast(GlobalApp.getContext().getString(R.string.gift_vip_success_hint)));
        assertEquals(7, monitor.vipDays(user.userId));

        // A second confirmed share brings a different toast, and the count stays at 7 instead of
        // rising to 14.
        sharedToMoments();
        assertTrue(toast("已领取过分享赠送的VIP"));
        assertEquals(7, monitor.vipDays(user.userId));
    }
}
