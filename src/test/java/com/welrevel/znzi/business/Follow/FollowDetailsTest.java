/*
 * Sets up a user who follows another under a remark, opens that person from the following list and
 * checks the extras and title of the details screen. It waits until the visit is logged against
 * the followed user. The screen's five pages are selected by their radio buttons and checked by
 * pager index. Finally an overview card opened directly with extras must start the details screen
 * again with the same user and remark.
 */
package com.welrevel.znzi.business.Follow;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.welrevel.znzi.R;
import com.welrevel.znzi.base.Content;
import com.welrevel.znzi.business.Follow.New.View.FollowHomeDetailsActivity;
import com.welrevel.znzi.business.Follow.New.View.FollowOverviewActivity;
import com.welrevel.znzi.business.Follow.New.View.MyFollowActivity;
import com.welrevel.znzi.business.PlansFollowTestBase;
import com.welrevel.znzi.widget.viewpager.NoScrollViewPager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stub.server.FollowStore.Browse;
import stub.server.Store.User;

/** J43: a followed person's live data and reports in five pages; the visit is logged for them. */
public class FollowDetailsTest extends PlansFollowTestBase {

    /**
     * True once any browse record logged for the viewed user names this viewer.
     */
    private static boolean visited(User viewer, User viewed) {
        for (Browse b : follows.browsesOf(viewed.userId)) {
            if (b.viewerId.equals(viewer.userId)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void opensTheFivePagesOfAFollowedPersonAndLogsTheVisit() throws Exception {
        User amy = newUser("Amy");
        User mum = newUser("Mum");
        // The sex and device id set here are what the list must pass on as intent extras.
        mum.sex = "0";
        mum.deviceId = "DEVMUM" + mum.userId;
        // State "1" is an accepted follow, and its remark is the name the list and title show.
        follows.add(amy.userId, mum.userId, "1").remarks = "妈妈";
        MyFollowActivity screen = myFollows(amy);
        RecyclerView following = followList(screen, 0);
        until(() -> "妈妈".equals(textAt(following, 0, R.id.user_name_tv)));
        click(row(following, 0));
        Intent intent = started(screen);
        assertEquals(mum.userId, intent.getStringExtra(Content.userId));
        assertEquals(mum.deviceId, intent.getStringExtra(Content.deviceId));
        assertEquals("0", intent.getStringExtra("sex"));
        FollowHomeDetailsActivity details = open(intent);
        assertEquals(String.format(details.getString(R.string.follow_details_title_format), "妈妈"), text(details, R.id.centerText));
        // The visit is checked with a wait, as it may be logged after the screen opens.
        until(() -> visited(amy, mum));

        NoScrollViewPager pager = details.findViewById(R.id.view_pager);
        assertEquals(5, pager.getAdapter().getCount());
        int[] radios = {R.id.liveRadioButton, R.id.dayRadioButton, R.id.day7RadioButton, R.id.day30RadioButton, R.id.day90RadioButton};
        // Clicking from the last radio back to the first means every click moves the pager,
        // including the final one to page 0, where the pager starts.
        for (int i = radios.length - 1; i >= 0; i--) {
            click(details, radios[i]);
            assertEquals(i, pager.getCurrentItem());
        }
        shot(details, "43_follow_details");

        // The card is opened directly with the followed person's extras, including an age of "62"
        // and a remark.
        FollowOverviewActivity card = open(new Intent(RuntimeEnvironment.getApplication(), FollowOverviewActivity.class)
                .putExtra(Content.userId, mum.userId).putExtra(Content.deviceId, mum.deviceId)
                .putExtra("name", mum.nickName).putExtra("remark", "妈妈").putExtra("sex", "0").putExtra("age", "62"));
        assertEquals("Mum", text(card, R.id.tv_user_name));
        click(card, R.id.btn_follow_details);
        Intent again = started(card);
        // The details button must start the details screen with the user id and remark handed on.
        assertEquals(FollowHomeDetailsActivity.class.getName(), again.getComponent().getClassName());
        assertEquals(mum.userId, again.getStringExtra(Content.userId));
        assertEquals("妈妈", again.getStringExtra("remark"));
    }
}
