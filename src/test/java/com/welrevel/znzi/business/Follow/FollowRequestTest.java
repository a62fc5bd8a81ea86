/*
 * Walks through the request life from both sides. Amy agrees to Ben's request and rejects Cat's,
 * each checked through the state the store holds: "1" after agreeing, "2" after rejecting. She
 * then deletes Cat's request row and follows Ben back from the followers list. As Ben, the test
 * agrees to Amy's request and then unfollows her through a long-press sheet and a confirm dialog,
 * until no follow from Ben to Amy remains. The Follow objects returned by add are read after each
 * step, so the test relies on the store updating them in place.
 */
package com.welrevel.znzi.business.Follow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.welrevel.znzi.R;
import com.welrevel.znzi.business.Follow.New.View.MyFollowActivity;
import com.welrevel.znzi.business.Follow.New.View.NewSendRequestMsgActivity;
import com.welrevel.znzi.business.Follow.View.wdget.FollowOperateFragment;
import com.welrevel.znzi.business.PlansFollowTestBase;
import com.welrevel.znzi.widget.CommonAlertDialog;

import org.junit.Test;

import stub.server.FollowStore.Follow;
import stub.server.Store.User;

/** J41: accept and reject requests, delete one, follow back; the other account accepts, then unfollows. */
public class FollowRequestTest extends PlansFollowTestBase {

    @Test
    public void acceptsRejectsDeletesFollowsBackAndUnfollows() throws Exception {
        User amy = newUser("Amy");
        User ben = newUser("Ben");
        User cat = newUser("Cat");
        Follow fromBen = follows.add(ben.userId, amy.userId, "0");
        Follow fromCat = follows.add(cat.userId, amy.userId, "0");
        MyFollowActivity screen = myFollows(amy);
        RecyclerView requests = followList(screen, 2);
        // Cat's later request sits at row 0 and Ben's at row 1.
        until(() -> "Ben".equals(textAt(requests, 1, R.id.user_name_tv)));
        click(row(requests, 1).findViewById(R.id.agree_tv));
        until(() -> "1".equals(fromBen.state));
        click(row(requests, 0).findViewById(R.id.reject_tv));
        until(() -> "2".equals(fromCat.state));
        // A rejected row shows its rejected label, and the delete button is used only after that.
        until(() -> row(requests, 0).findViewById(R.id.state_reject_tv).getVisibility() == View.VISIBLE);
        click(row(requests, 0).findViewById(R.id.btnDelete));
        until(() -> rows(requests) == 1 && "Ben".equals(textAt(requests, 0, R.id.user_name_tv)));
        // Deleting hides the request rather than removing the record.
        assertTrue(fromCat.hidden);

        RecyclerView followers = followList(screen, 1);
        // Dragging the list's parent refreshes the followers, which now include Ben after the
        // accept.
        drag((View) followers.getParent(), 1000);
        until(() -> "Ben".equals(textAt(followers, 0, R.id.user_name_tv)));
        click(row(followers, 0).findViewById(R.id.ll_add_follow));
        NewSendRequestMsgActivity back = next(screen);
        click(back, R.id.btnSend);
        until(back::isFinishing);
        Follow toBen = follows.between(amy.userId, ben.userId);
        // Following back sends a new request in state "0"; it is not accepted automatically.
        assertEquals("0", toBen.state);

        MyFollowActivity bens = myFollows(ben);
        RecyclerView benRequests = followList(bens, 2);
        until(() -> "Amy".equals(textAt(benRequests, 0, R.id.user_name_tv)));
        click(row(benRequests, 0).findViewById(R.id.agree_tv));
        until(() -> "1".equals(toBen.state));
        RecyclerView benFollowing = followList(bens, 0);
        until(() -> "Amy".equals(textAt(benFollowing, 0, R.id.user_name_tv)));
        // A long press opens the operation sheet, whose unfollow item then asks for confirmation.
        row(benFollowing, 0).performLongClick();
        click(sheet(bens, FollowOperateFragment.class).getView().findViewById(R.id.cancle_follow));
        until(() -> dialog() instanceof CommonAlertDialog && dialog().isShowing());
        click(dialog().findViewById(R.id.ok));
        until(() -> follows.between(ben.userId, amy.userId) == null);
        // After the unfollow a single row without a name text is left in Ben's following list.
        until(() -> rows(benFollowing) == 1 && textAt(benFollowing, 0, R.id.user_name_tv) == null);
    }
}
