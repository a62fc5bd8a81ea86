/*
 * Opens the VIP member centre for a user given 30 VIP days and checks that it shows the nickname
 * loaded from the server and the date the membership ends.
 */
package com.welrevel.znzi.business.pay;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.welrevel.znzi.R;
import com.welrevel.znzi.base.Content;
import com.welrevel.znzi.business.Interpret.InterpretTestBase;
import com.welrevel.znzi.business.pay.New.VipServiceActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;

import stub.server.Store.User;

/** J77: a VIP's member centre shows the member and how long the membership lasts. */
public class VipCentreTest extends InterpretTestBase {

    @Test
    public void showsTheMemberAndTheValidity() throws Exception {
        User user = signIn();
        // The days are set on the server and then read back into the vipDays extra, so the screen
        // and the server agree.
        monitor.setVipDays(user.userId, 30);
        VipServiceActivity screen = open(new Intent(RuntimeEnvironment.getApplication(), VipServiceActivity.class)
                .putExtra(Content.userId, user.userId).putExtra("vipDays", String.valueOf(monitor.vipDays(user.userId))));
        // The nickname arrives after a server call, so it is polled.
        assertTrue(waitFor(() -> user.nickName.equals(((TextView) screen.findViewById(R.id.tv_user_name)).getText().toString())));
        String validity = ((TextView) screen.findViewById(R.id.tv_vip_days)).getText().toString();
        // The validity text must contain today plus 30 days in LocalDate's yyyy-MM-dd form.
        assertTrue(validity, validity.contains(LocalDate.now().plusDays(30).toString()));
        shot(screen, "J77_vip_centre");
    }
}
