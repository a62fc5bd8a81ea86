/*
 * Tests a report's comment and interpretation screens against the stub server's message store: the
 * comment list and its reply detail, posting and replying, refusing blank text, and an adviser
 * writing and then editing the interpretation. Each test creates users and a report, writes the
 * session straight into the cache instead of going through login, and opens the screen by intent
 * with the report id and owner. It then compares both the rows shown and what the store holds. The
 * static helpers wait for lists to fill and work around butterknife's click debouncer, so taps can
 * follow one another at test speed.
 */
package com.welrevel.znzi.business.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tsy.sdk.acache.ACache;
import com.welrevel.znzi.AppTestBase;
import com.welrevel.znzi.R;
import com.welrevel.znzi.base.Content;
import com.welrevel.znzi.business.Interpret.view.InterpretListActivity;
import com.welrevel.znzi.business.Interpret.view.InterpretReplyActivity;
import com.welrevel.znzi.business.comment.view.CommentDetailActivity;
import com.welrevel.znzi.business.comment.view.CommentListActivity;
import com.welrevel.znzi.business.comment.view.CommentReplyActivity;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import stub.server.MessageStore;
import stub.server.ReportStore;
import stub.server.Store.User;

/** J55-J57: the comments and interpretations of a report, read, posted, replied to and deleted. */
public class CommentTest extends AppTestBase {

    public static final MessageStore messages = MessageStore.of(server);

    /**
     * System.nanoTime is appended to the login name so each call adds a distinct account, and
     * phone and password are left null. The tests pass userType 0 for report owners and commenters
     * and 1 for the adviser.
     */
    public static User user(String name, String userType) {
        User u = server.store().addUser(name + System.nanoTime(), null, null, userType);
        u.nickName = name;
        return u;
    }

    /** A reported night of the user: its reportId. */
    public static String report(User u) {
        // Adds a report for the user, with its second argument built from D and the user id, and
        // returns only the report id, which the screens take as an extra.
        return ReportStore.of(server).addReport(u.userId, "D" + u.userId, "20240301", Long.MAX_VALUE).reportId();
    }

    /** The signed-in session as LoginActivity caches it. */
    public static void signIn(User u) {
        // No login screen runs; each call overwrites both values, so the last signIn decides whom
        // the screens act as.
        ACache cache = ACache.get(RuntimeEnvironment.getApplication());
        cache.put(Content.userId, u.userId);
        cache.put(Content.userType, u.userType);
    }

    /** Row pos of the list, once the list holds count rows. */
    public static View row(Activity a, int list, int count, int pos) {
        RecyclerView rv = a.findViewById(list);
        // Both conditions are needed: a matching count alone does not mean row pos is laid out
        // yet, and a laid-out row alone may still belong to an earlier list state such as the
        // one-row placeholder.
        assertTrue(waitFor(() -> rv.getAdapter().getItemCount() == count && rv.findViewHolderForAdapterPosition(pos) != null));
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    /**
     * Taps a view bound by butterknife as a user does, after its debouncer re-enabled taps (which it
     * does on the next frame; a test taps faster than that).
     */
    public static void click(View v) throws ReflectiveOperationException {
        // The debouncer keeps its flag in a static field, so the reflective write uses a null
        // target and re-enables taps for every butterknife-bound view at once.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        touch(v);
    }

    /** The text of a view of the row; "" while the row is the empty placeholder. */
    public static String text(View v, int id) {
        TextView t = v.findViewById(id);
        return t == null ? "" : t.getText().toString();
    }

    private static Intent commentList(String reportId, User owner) {
        return new Intent(RuntimeEnvironment.getApplication(), CommentListActivity.class)
                .putExtra(Content.reportId, reportId).putExtra(Content.userId, owner.userId);
    }

    /** Types the text into the reply screen, sends it and hands its result back to the caller. */
    private static void send(Activity from, String text) throws Exception {
        // The request intent is peeked before next consumes it, because receiveResult must be
        // given that same intent to deliver the reply screen's result back to the caller.
        Intent started = shadowOf(from).peekNextStartedActivityForResult().intent;
        Activity reply = next(from);
        ((EditText) reply.findViewById(R.id.etCommentReply)).setText(text);
        click(reply.findViewById(R.id.ivCommentSend));
        assertTrue(waitFor(reply::isFinishing));
        shadowOf(from).receiveResult(started, Activity.RESULT_OK, new Intent());
    }

    @Test
    public void j55_readsTheCommentsOfAReportAndDeletesOwnReplyInTheDetail() throws Exception {
        User ann = user("Ann", "0"), doc = user("Dr Li", "1"), bob = user("Bob", "0");
        String reportId = report(ann);
        // The advice is added with the last flag true, and the owner's reply points at the other
        // user's comment by id. The list therefore shows two top-level rows and counts one reply
        // under the second.
        messages.addComment(reportId, doc.userId, "", "深睡偏少，建议早睡", true);
        MessageStore.Comment bobs = messages.addComment(reportId, bob.userId, "", "睡得不错", false);
        messages.addComment(reportId, ann.userId, bobs.id, "谢谢", false);
        signIn(ann);

        CommentListActivity list = open(commentList(reportId, ann));
        View advice = row(list, R.id.rv_comment_list, 2, 0);
        assertEquals("深睡偏少，建议早睡", text(advice, R.id.tvAdvise));
        assertEquals("Dr Li", text(advice, R.id.tvName));
        View comment = row(list, R.id.rv_comment_list, 2, 1);
        assertEquals("睡得不错", text(comment, R.id.tv_comment));
        assertEquals(list.getString(R.string.comment_total_reply_format, 1), text(comment, R.id.tv_comment_detail));
        assertEquals(View.VISIBLE, comment.findViewById(R.id.iv_comment_reply).getVisibility());
        shot(list, "55_comment_list");

        // In the detail, row 1 is the owner's own reply, which has a delete icon; confirming the
        // dialog must drop the title's count to 0 and empty the store's replies.
        click(comment.findViewById(R.id.tv_comment_detail));
        CommentDetailActivity detail = next(list);
        assertEquals(detail.getString(R.string.comment_reply_count_format, 1), ((TextView) detail.findViewById(R.id.centerText)).getText().toString());
        View mine = row(detail, R.id.rvCommnetDetail, 2, 1);
        assertEquals("谢谢", text(mine, R.id.tv_comment));
        click(mine.findViewById(R.id.iv_comment_delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ok));
        assertTrue(waitFor(() -> detail.getString(R.string.comment_reply_count_format, 0).equals(((TextView) detail.findViewById(R.id.centerText)).getText().toString())));
        assertEquals(0, messages.replies(bobs).size());
        shot(detail, "55_comment_detail");
    }

    @Test
    public void j56_postsACommentAndRepliesToAnother() throws Exception {
        User ann = user("Ann", "0"), bob = user("Bob", "0");
        String reportId = report(ann);
        messages.addComment(reportId, bob.userId, "", "睡得不错", false);
        signIn(ann);

        CommentListActivity list = open(commentList(reportId, ann));
        assertTrue(waitFor(() -> "睡得不错".equals(text(row(list, R.id.rv_comment_list, 1, 0), R.id.tv_comment))));
        click(row(list, R.id.rv_comment_list, 1, 0).findViewById(R.id.iv_comment_reply));
        // The reply is sent with a line break, and the checks below expect both the store and the
        // commenter's report message to hold it with the break turned into a space.
        send(list, "谢谢\n鼓励");
        click(list.findViewById(R.id.ivCommentEdit));
        send(list, "今晚早睡");

        // After both sends, the owner's new comment sits in row 1 with its delete icon shown, and
        // row 0, the one replied to, counts one reply.
        View mine = row(list, R.id.rv_comment_list, 2, 1);
        assertEquals("今晚早睡", text(mine, R.id.tv_comment));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.iv_comment_delete).getVisibility());
        assertEquals(list.getString(R.string.comment_total_reply_format, 1), text(row(list, R.id.rv_comment_list, 2, 0), R.id.tv_comment_detail));
        assertEquals("谢谢 鼓励", messages.replies(messages.topLevel(reportId, false).get(0)).get(0).commentText);
        assertEquals("谢谢 鼓励", messages.messages(bob.userId, "report").get(0).text);
    }

    @Test
    public void j56_refusesAnEmptyComment() throws Exception {
        User ann = user("Ann", "0");
        String reportId = report(ann);
        signIn(ann);
        CommentListActivity list = open(commentList(reportId, ann));
        click(list.findViewById(R.id.ivCommentEdit));
        CommentReplyActivity reply = next(list);
        ((EditText) reply.findViewById(R.id.etCommentReply)).setText("  \n ");
        click(reply.findViewById(R.id.ivCommentSend));
        assertEquals(list.getString(R.string.comment_empty_hint), ShadowToast.getTextOfLatestToast());
        assertTrue(!reply.isFinishing());
        assertTrue(messages.topLevel(reportId, false).isEmpty());
    }

    @Test
    public void j57_adviserWritesThenEditsTheInterpretation() throws Exception {
        User ann = user("Ann", "0"), doc = user("Dr Li", "1");
        String reportId = report(ann);
        signIn(doc);
        InterpretListActivity list = open(new Intent(RuntimeEnvironment.getApplication(), InterpretListActivity.class)
                .putExtra(Content.reportId, reportId).putExtra(Content.userId, ann.userId).putExtra(Content.template, "结论："));
        // Waits for the single row the list shows before any interpretation exists.
        row(list, R.id.rv_comment_list, 1, 0);
        click(list.findViewById(R.id.ivCommentEdit));
        // Peeked before next takes it, so the result can be delivered to the list under the same
        // request intent.
        Intent started = shadowOf(list).peekNextStartedActivityForResult().intent;
        InterpretReplyActivity reply = next(list);
        // The template extra given to the list pre-fills the reply text.
        assertEquals("结论：", ((EditText) reply.findViewById(R.id.etCommentReply)).getText().toString());
        ((EditText) reply.findViewById(R.id.etCommentReply)).setText("结论：睡眠充足");
        click(reply.findViewById(R.id.ivCommentSend));
        assertTrue(waitFor(reply::isFinishing));
        shadowOf(list).receiveResult(started, Activity.RESULT_OK, new Intent());

        assertTrue(waitFor(() -> "结论：睡眠充足".equals(text(row(list, R.id.rv_comment_list, 1, 0), R.id.tv_comment))));
        View mine = row(list, R.id.rv_comment_list, 1, 0);
        assertEquals(View.VISIBLE, mine.findViewById(R.id.iv_comment_update).getVisibility());
        // Posting must leave exactly one unread adviser message for the report owner.
        assertEquals(1, messages.unread(ann.userId, "adviser"));

        // Now that an interpretation exists, a second tap on the edit button opens the edit title
        // with the saved text. Saving replaces that text while the creator stays the adviser.
        click(list.findViewById(R.id.ivCommentEdit));
        InterpretReplyActivity edit = next(list);
        assertEquals(edit.getString(R.string.interpret_edit_title), ((TextView) edit.findViewById(R.id.centerText)).getText().toString());
        assertEquals("结论：睡眠充足", ((EditText) edit.findViewById(R.id.etCommentReply)).getText().toString());
        ((EditText) edit.findViewById(R.id.etCommentReply)).setText("结论：睡眠充足，深睡偏少");
        click(edit.findViewById(R.id.ivCommentSend));
        assertTrue(waitFor(edit::isFinishing));
        MessageStore.Comment saved = messages.topLevel(reportId, true).get(0);
        assertEquals("结论：睡眠充足，深睡偏少", saved.commentText);
        assertEquals(doc.userId, saved.createBy);
        shot(list, "57_interpret_list");
    }
}
