/*
 * Drives one account's follow screen through three follow actions against the stub server's follow
 * store: renaming a person it follows, turning push off for that follow, and renaming a follower.
 * Each action starts with a long press on a list row, which opens an operation sheet. For the
 * renames, remark fills and confirms the remarks dialog. Every change is checked twice: on the
 * row's name text, and on the Follow objects that follows.add returned, which are read again after
 * the UI acts.
 */
package com.welrevel.znzi.business.Follow;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.welrevel.znzi.R;
import com.welrevel.znzi.business.Follow.New.View.MyFollowActivity;
import com.welrevel.znzi.business.Follow.View.wdget.FollowMeOperateFragment;
import com.welrevel.znzi.business.Follow.View.wdget.FollowOperateFragment;
import com.welrevel.znzi.business.Follow.View.wdget.RemarksAlertDialog;
import com.welrevel.znzi.business.PlansFollowTestBase;
import com.welrevel.znzi.widget.CommonAlertDialog;

import org.junit.Test;

import stub.server.FollowStore.Follow;
import stub.server.Store.User;

/** J42: a remark name for someone I follow and for a follower, and the push switch of a follow. */
public class RemarkPushTest extends PlansFollowTestBase {

    /**
     * Both renames share this. It types only once the latest dialog is a showing
     * RemarksAlertDialog, so edt_content and ok are looked up in that dialog and not in an earlier
     * one.
     */
    private static void remark(String name) {
        until(() -> dialog() instanceof RemarksAlertDialog && dialog().isShowing());
        ((EditText) dialog().findViewById(R.id.edt_content)).setText(name);
        click(dialog().findViewById(R.id.ok));
    }

    @Test
    public void setsRemarkNamesAndTurnsPushOff() throws Exception {
        User amy = newUser("Amy");
        User dad = newUser("Dad");
        User kid = newUser("Kid");
        // Amy follows Dad and Kid follows Amy. Dad then shows as row 0 of list 0, and Kid as row 0
        // of list 1.
        Follow toDad = follows.add(amy.userId, dad.userId, "1");
        Follow fromKid = follows.add(kid.userId, amy.userId, "1");
        MyFollowActivity screen = myFollows(amy);
        RecyclerView following = followList(screen, 0);
        until(() -> "Dad".equals(textAt(following, 0, R.id.user_name_tv)));

        row(following, 0).performLongClick();
        FollowOperateFragment sheet = sheet(screen, FollowOperateFragment.class);
        assertEquals(screen.getString(R.string.follow_push_off_leave_bed), text(sheet.getView(), R.id.tvPush));
        click(sheet.getView().findViewById(R.id.modify_remarks));
        remark("爸爸");
        until(() -> "爸爸".equals(textAt(following, 0, R.id.user_name_tv)));
        // The name must change on the store's Follow record as well as in the row text.
        assertEquals("爸爸", toDad.remarks);

        row(following, 0).performLongClick();
        // The long press opens a new sheet, so the sheet is looked up again instead of reusing the
        // earlier reference. Confirming push off goes through a CommonAlertDialog.
        click(sheet(screen, FollowOperateFragment.class).getView().findViewById(R.id.cancel_push));
        until(() -> dialog() instanceof CommonAlertDialog && dialog().isShowing());
        click(dialog().findViewById(R.id.ok));
        // Confirming sets the follow's acceptMessage to "0" in the store.
        until(() -> "0".equals(toDad.acceptMessage));

        RecyclerView followers = followList(screen, 1);
        until(() -> "Kid".equals(textAt(followers, 0, R.id.user_name_tv)));
        // On follower rows the long press goes to the inner rlFollowMe view. It opens
        // FollowMeOperateFragment instead of FollowOperateFragment.
        row(followers, 0).findViewById(R.id.rlFollowMe).performLongClick();
        click(sheet(screen, FollowMeOperateFragment.class).getView().findViewById(R.id.modify_remarks));
        remark("小K");
        until(() -> "小K".equals(textAt(followers, 0, R.id.user_name_tv)));
        // A follower's name lands in attentionRemarks, not remarks, on the Follow record.
        assertEquals("小K", fromKid.attentionRemarks);
    }
}
