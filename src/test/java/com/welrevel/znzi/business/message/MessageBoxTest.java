/*
 * Checks the message box and its four kinds of message against the test server's stores. seed
 * creates a signed-in user with one report, an advice comment on it and a plain comment from a
 * third user. box opens NewMessageBoxActivity and waits until the advice count is either filled in
 * or hidden, which marks the counts as loaded. Each test then opens one list, checks its first
 * row, and waits for the server to record that kind as read. Where the box is reopened, the test
 * also checks that the count has gone. Unread counts are read per kind under "browse", "adviser",
 * "notice" and "report".
 */
package com.welrevel.znzi.business.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.welrevel.znzi.business.comment.CommentTest.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.welrevel.znzi.R;
import com.welrevel.znzi.base.Content;
import com.welrevel.znzi.AppTestBase;
import com.welrevel.znzi.business.comment.view.CommentListActivity;
import com.welrevel.znzi.business.message.New.view.NewMessageBoxActivity;
import com.welrevel.znzi.business.message.view.AdviseActivity;
import com.welrevel.znzi.business.message.view.CommentMsgActivity;
import com.welrevel.znzi.business.message.view.NotifyMsgActivity;
import com.welrevel.znzi.business.message.view.VisitorActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stub.server.FollowStore;
import stub.server.MonitorStore;
import stub.server.Store.User;

/** J58-J62: the message box, its counts and each kind of message, marked read when shown. */
public class MessageBoxTest extends AppTestBase {

    /**
     * One MonitorStore view over the shared server, used for the unread counts.
     */
    private static final MonitorStore monitor = MonitorStore.of(server);

    /** Ann, signed in, with a report that Dr Li interpreted and Bob commented on. */
    private User ann, doc, bob;
    private String reportId;

    /**
     * Each test calls this first; the two addComment calls differ only in their last flag, and the
     * box expects one in the advice count and one in the comment count.
     */
    private void seed() {
        ann = user("Ann", "0");
        doc = user("Dr Li", "1");
        bob = user("Bob", "0");
        reportId = report(ann);
        messages.addComment(reportId, doc.userId, "", "深睡偏少，建议早睡", true);
        messages.addComment(reportId, bob.userId, "", "睡得不错", false);
        signIn(ann);
    }

    /** The message box as Home's bell opens it, once its counts arrived. */
    private NewMessageBoxActivity box() throws Exception {
        NewMessageBoxActivity box = open(new Intent(RuntimeEnvironment.getApplication(), NewMessageBoxActivity.class));
        TextView count = box.findViewById(R.id.tvAdviceNum);
        // A hidden count, or any text in it, shows that the counts request has been answered.
        assertTrue(waitFor(() -> count.getVisibility() == View.GONE || count.length() > 0));
        return box;
    }

    private static String shown(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void j58_boxShowsTheUnreadCountsAndOpensEachKind() throws Exception {
        seed();
        // The browse by the commenter gives one visitor and the notice one notification, so every
        // count reads "1".
        FollowStore.of(server).logBrowse(bob.userId, ann.userId);
        messages.addNotice(ann.userId, "系统将于今晚升级");
        NewMessageBoxActivity box = box();
        assertEquals("1", shown(box, R.id.tvNotifyNum));
        assertEquals("1", shown(box, R.id.tvAdviceNum));
        assertEquals("Dr Li解读了您的日报：深睡偏少，建议早睡", shown(box, R.id.tv_expert_preview));
        assertEquals("1", shown(box, R.id.tvVisitNum));
        assertEquals("1", shown(box, R.id.tvCommentNum));
        assertEquals("Bob评论了您的日报：睡得不错", shown(box, R.id.tv_comment_preview));
        assertEquals("系统将于今晚升级", shown(box, R.id.tv_notify_preview));
        // Opening the box alone leaves the browse entry unread; the visitor list is what marks it
        // read.
        assertEquals(1, monitor.unread(ann.userId, "browse"));
        shot(box, "58_message_box");

        // The comment row only shows a coming-soon toast, while the other three rows each start
        // their list screen, checked in order.
        click(box.findViewById(R.id.rlComment));
        assertEquals(box.getString(R.string.coming_soon_title), ShadowToast.getTextOfLatestToast());
        int[] rows = {R.id.rlExpert, R.id.rlVisit, R.id.rlNotify};
        Class<?>[] screens = {AdviseActivity.class, VisitorActivity.class, NotifyMsgActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(box.findViewById(rows[i]));
            // getNextStartedActivity consumes each start, so each pass sees only the one its own
            // click caused.
            assertEquals(screens[i].getName(), shadowOf(box).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void j59_adviceIsReadAndLeadsToTheReportComments() throws Exception {
        seed();
        NewMessageBoxActivity box = box();
        click(box.findViewById(R.id.rlExpert));
        AdviseActivity advise = next(box);
        View row = row(advise, R.id.rvAdvise, 1, 0);
        assertEquals(advise.getString(R.string.advisor_name_format, "Dr Li"), text(row, R.id.tvName));
        // The report date shows as month-day followed by the report suffix string.
        assertEquals("03-01" + advise.getString(R.string.advise_report_suffix), text(row, R.id.tvReportDate));
        assertEquals("深睡偏少，建议早睡", text(row, R.id.tvAdvise));
        // Showing the advice list marks adviser messages read on the server; it is polled because
        // that request is asynchronous.
        assertTrue(waitFor(() -> messages.unread(ann.userId, "adviser") == 0));
        shot(advise, "59_advise");

        touch(row.findViewById(R.id.rlAdvice));
        CommentListActivity comments = next(advise);
        assertEquals(reportId, comments.getIntent().getStringExtra(Content.reportId));
        // The thread opened from the advice row shows the advice text in its first row.
        assertEquals("深睡偏少，建议早睡", text(row(comments, R.id.rv_comment_list, 2, 0), R.id.tvAdvise));
        NewMessageBoxActivity again = box();
        // After reading, the advice count is hidden while the comment count still reads "1", so
        // reading one kind leaves the others untouched.
        assertTrue(waitFor(() -> again.findViewById(R.id.tvAdviceNum).getVisibility() == View.GONE));
        assertEquals("1", shown(again, R.id.tvCommentNum));
    }

    @Test
    public void j60_visitorsComeFromTheBrowseLogAndAreMarkedRead() throws Exception {
        seed();
        FollowStore.of(server).logBrowse(bob.userId, ann.userId);
        NewMessageBoxActivity box = box();
        click(box.findViewById(R.id.rlVisit));
        VisitorActivity visitors = next(box);
        assertEquals("Bob", text(row(visitors, R.id.rvVisitor, 1, 0), R.id.tvVisitorName));
        // Opening the visitor list marks the existing browse entries read.
        assertTrue(waitFor(() -> monitor.unread(ann.userId, "browse") == 0));
        shot(visitors, "60_visitors");
        // A browse logged afterwards is unread again, so marking read covers only entries that
        // already existed.
        FollowStore.of(server).logBrowse(doc.userId, ann.userId);
        assertEquals(1, monitor.unread(ann.userId, "browse"));
    }

    @Test
    public void j61_systemNotificationsAreReadAndTheCountFalls() throws Exception {
        seed();
        messages.addNotice(ann.userId, "系统将于今晚升级");
        NewMessageBoxActivity box = box();
        click(box.findViewById(R.id.rlNotify));
        NotifyMsgActivity notify = next(box);
        assertEquals("系统将于今晚升级", text(row(notify, R.id.rvNotify, 1, 0), R.id.tvContent));
        assertTrue(waitFor(() -> monitor.unread(ann.userId, "notice") == 0));
        shot(notify, "61_notify");
        NewMessageBoxActivity again = box();
        // The reopened box hides the notify count once the notice has been read.
        assertTrue(waitFor(() -> again.findViewById(R.id.tvNotifyNum).getVisibility() == View.GONE));
    }

    @Test
    public void j62_commentNotificationsShowTheRemarkAndOpenTheThread() throws Exception {
        seed();
        // Following the commenter with a remark makes the comment list show the remark in place of
        // the account name.
        FollowStore.of(server).add(ann.userId, bob.userId, "1").remarks = "老同学";
        CommentMsgActivity msgs = open(new Intent(RuntimeEnvironment.getApplication(), CommentMsgActivity.class));
        View row = row(msgs, R.id.rvCommnet, 1, 0);
        assertEquals("老同学", text(row, R.id.tvName));
        assertEquals("睡得不错", text(row, R.id.tvAdvise));
        // Showing comment messages marks only the "report" kind read; the adviser message stays
        // unread at 1.
        assertTrue(waitFor(() -> monitor.unread(ann.userId, "report") == 0));
        assertEquals(1, monitor.unread(ann.userId, "adviser"));
        shot(msgs, "62_comment_msgs");

        touch(row);
        // The thread is started through the application rather than the activity, so the
        // application's shadow is read.
        Intent thread = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CommentListActivity.class.getName(), thread.getComponent().getClassName());
        assertEquals(reportId, thread.getStringExtra(Content.reportId));
        // replyId must be the id of the first entry from topLevel(reportId, false), the same flag
        // the plain comment was added with.
        assertEquals(messages.topLevel(reportId, false).get(0).id, thread.getStringExtra(Content.replyId));
        assertEquals(ann.userId, thread.getStringExtra(Content.userId));
    }
}
