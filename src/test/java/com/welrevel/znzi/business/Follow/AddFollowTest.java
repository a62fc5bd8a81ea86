/*
 * Drives the add-follow flow from my follows: searching an unknown phone and the user's own phone
 * each give a refusal toast. Searching another user's phone lists that user, and the add button
 * opens the request screen with a message prefilled from the sender's name. Sending it finishes
 * the screen, shows a success toast and leaves a follow record from the sender to the target in
 * state "0" carrying the entered remark and message.
 */
package com.welrevel.znzi.business.Follow;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.welrevel.znzi.R;
import com.welrevel.znzi.business.Follow.New.View.MyFollowActivity;
import com.welrevel.znzi.business.Follow.View.AddFollowActivity;
import com.welrevel.znzi.business.Follow.View.SendRequestMsgActivity;
import com.welrevel.znzi.business.PlansFollowTestBase;

import org.junit.Test;

import stub.server.FollowStore.Follow;
import stub.server.Store.User;

/** J39: find a user by phone from my follows and send a follow request; unknown users and myself are refused. */
public class AddFollowTest extends PlansFollowTestBase {

    @Test
    public void findsAUserAndSendsAFollowRequest() throws Exception {
        User amy = newUser("Amy");
        User bob = newUser("Bob");
        MyFollowActivity screen = myFollows(amy);
        click(screen, R.id.iv_add_follow);
        AddFollowActivity add = next(screen);
        EditText phone = add.findViewById(R.id.etPhone);
        // The toast for this phone number is waited for, since the result comes back from a search
        // request.
        phone.setText("13699999999");
        click(add, R.id.btnSearch);
        until(() -> "用户不存在".equals(toast()));
        phone.setText(amy.phone);
        click(add, R.id.btnSearch);
        // The own-phone refusal is asserted straight away, without a wait.
        assertEquals(add.getString(R.string.add_follow_not_me_hint), toast());

        phone.setText(bob.phone);
        click(add, R.id.btnSearch);
        RecyclerView found = add.findViewById(R.id.rvSearchList);
        until(() -> "Bob".equals(textAt(found, 0, R.id.tvName)));
        shot(add, "39_add_follow");
        click(row(found, 0).findViewById(R.id.ivAddFollow));
        SendRequestMsgActivity send = next(add);
        // The prefilled message is the format string filled with the sender's name, Amy.
        assertEquals(String.format(send.getString(R.string.add_follow_validation_input_format), "Amy"), text(send, R.id.etMsg));
        ((EditText) send.findViewById(R.id.etRemarks)).setText("同事");
        click(send, R.id.btnSend);
        // Sending finishes the screen, and the toast is checked only after that.
        until(send::isFinishing);
        assertEquals(send.getString(R.string.request_send_success_title), toast());
        Follow f = follows.between(amy.userId, bob.userId);
        // "0" is the state of a request not yet answered; FollowRequestTest shows agreeing turns
        // it into "1".
        assertEquals("0", f.state);
        assertEquals("同事", f.remarks);
        assertEquals(text(send, R.id.etMsg), f.message);
    }
}
