/*
 * Builds four users' follow records around Amy and checks her three follow lists. In the following
 * list, Ben (one-way, remark shown) is at row 0 and Cat (mutual) at row 1. The followers list
 * holds only Cat, with no add-follow button. The requests list holds Dan's pending request and
 * message with an agree button.
 */
package com.welrevel.znzi.business.Follow;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.welrevel.znzi.R;
import com.welrevel.znzi.business.Follow.New.View.MyFollowActivity;
import com.welrevel.znzi.business.PlansFollowTestBase;

import org.junit.Test;

import stub.server.Store.User;

/** J40: whom I follow (one-way or mutual), who follows me, and who asks to follow me. */
public class FollowListsTest extends PlansFollowTestBase {

    @Test
    public void listsFollowingFollowersAndRequests() throws Exception {
        User amy = newUser("Amy");
        User ben = newUser("Ben");
        User cat = newUser("Cat");
        User dan = newUser("Dan");
        // Amy follows Ben alone, with a remark; Amy and Cat follow each other; Dan only asks,
        // state "0", with a message.
        follows.add(amy.userId, ben.userId, "1").remarks = "老同学";
        follows.add(amy.userId, cat.userId, "1");
        follows.add(cat.userId, amy.userId, "1");
        follows.add(dan.userId, amy.userId, "0").message = "我是Dan";
        MyFollowActivity screen = myFollows(amy);

        RecyclerView following = followList(screen, 0);
        until(() -> "Cat".equals(textAt(following, 1, R.id.user_name_tv)));
        View benRow = row(following, 0);
        // A remark replaces the nickname in the name field.
        assertEquals("老同学", text(benRow, R.id.user_name_tv));
        assertEquals(View.VISIBLE, benRow.findViewById(R.id.ll_follow_type_single).getVisibility());
        assertEquals(View.VISIBLE, row(following, 1).findViewById(R.id.ll_follow_type_double).getVisibility());
        shot(screen, "40_following");

        RecyclerView followers = followList(screen, 1);
        until(() -> "Cat".equals(textAt(followers, 0, R.id.user_name_tv)));
        // Only Cat counts as a follower, since Dan's request is still pending.
        assertEquals(1, rows(followers));
        // The add-follow button is hidden because Amy already follows Cat.
        assertEquals(View.GONE, row(followers, 0).findViewById(R.id.ll_add_follow).getVisibility());

        RecyclerView requests = followList(screen, 2);
        until(() -> "我是Dan".equals(textAt(requests, 0, R.id.tv_message)));
        assertEquals("Dan", textAt(requests, 0, R.id.user_name_tv));
        assertEquals(View.VISIBLE, row(requests, 0).findViewById(R.id.agree_tv).getVisibility());
    }
}
