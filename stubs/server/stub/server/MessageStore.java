package stub.server;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Comments on reports (top-level comments and interpretations, each with its thread of replies) and
 * the message box with read state: kind "adviser" (an interpretation of the user's report, type 2),
 * "report" (a comment on the user's report or a reply to the user's comment, type 4), "notice"
 * (system notification, type 9) and "browse" (FollowStore's browse log of who viewed the user,
 * type 3; its read state is kept here). One per server: MessageStore.of(server); it puts its unread
 * counts into MonitorStore.unreadCounts. Seeding: addComment (makes its message too), addNotice, seedDemo.
 */
public class MessageStore {

    public static final String[][] KINDS = {{"2", "adviser"}, {"3", "browse"}, {"4", "report"}, {"9", "notice"}};

    public static class Comment {
        public String id, reportId, createBy, commentText;
        public String replyId = "";
        /** "0" = an interpretation (top level only), "1" = a comment. */
        public String isInterpretFlag = "1";
        /** Of an interpretation: "0" written, "1" still being written. */
        public String interpretFlag = "";
        public Date createDate = new Date();
    }

    public static class Msg {
        public String id, userId, kind, fromId, text;
        public Comment comment;
        public long time = System.currentTimeMillis();
        public boolean read;
    }

    private static final Map<ZnziServer, MessageStore> STORES = new WeakHashMap<>();

    public static synchronized MessageStore of(ZnziServer server) {
        return STORES.computeIfAbsent(server, MessageStore::new);
    }

    public final Store users;
    public final ReportStore reports;
    public final FollowStore follows;
    private final List<Comment> comments = new ArrayList<>();
    private final List<Msg> messages = new ArrayList<>();
    private final Set<String> readBrowses = new HashSet<>();
    private int nextId = 1;

    public MessageStore(ZnziServer server) {
        users = server.store();
        reports = ReportStore.of(server);
        follows = FollowStore.of(server);
        MonitorStore ms = MonitorStore.of(server);
        for (String[] k : KINDS) {
            ms.unreadCounts.put(k[1], userId -> unread(userId, k[1]));
        }
    }

    /** The owner of a report; null when there is no such report. */
    public String owner(String reportId) {
        MonitorStore.Night n = reports.byReportId(reportId);
        return n == null ? null : n.userId;
    }

    /**
     * Stores a comment (an interpretation when interpret and top level) of userId on the report, or a
     * reply to the comment replyId, and sends its message to the report owner / the replied author.
     * Null when the report or the replied comment does not exist.
     */
    public synchronized Comment addComment(String reportId, String userId, String replyId, String text, boolean interpret) {
        Comment parent = replyId == null || replyId.isEmpty() ? null : comment(replyId);
        String owner = owner(reportId);
        if (owner == null || parent == null && replyId != null && !replyId.isEmpty()) {
            return null;
        }
        Comment c = new Comment();
        c.id = String.valueOf(nextId++);
        c.reportId = reportId;
        c.createBy = userId;
        c.commentText = text;
        if (parent != null) {
            c.replyId = parent.id;
        } else if (interpret) {
            c.isInterpretFlag = "0";
            c.interpretFlag = "0";
        }
        comments.add(c);
        String to = parent != null ? parent.createBy : owner;
        if (!to.equals(userId)) {
            addMessage(to, "0".equals(c.isInterpretFlag) ? "adviser" : "report", userId, c, text);
        }
        return c;
    }

    public synchronized Msg addNotice(String userId, String text) {
        return addMessage(userId, "notice", null, null, text);
    }

    private Msg addMessage(String userId, String kind, String fromId, Comment c, String text) {
        Msg m = new Msg();
        m.id = String.valueOf(nextId++);
        m.userId = userId;
        m.kind = kind;
        m.fromId = fromId;
        m.comment = c;
        m.text = text;
        messages.add(m);
        return m;
    }

    public synchronized Comment comment(String id) {
        for (Comment c : comments) {
            if (c.id.equals(id)) {
                return c;
            }
        }
        return null;
    }

    /** The top-level comments (interpret: the interpretations) of a report, oldest first. */
    public synchronized List<Comment> topLevel(String reportId, boolean interpret) {
        List<Comment> list = new ArrayList<>();
        for (Comment c : comments) {
            if (c.reportId.equals(reportId) && c.replyId.isEmpty() && "0".equals(c.isInterpretFlag) == interpret) {
                list.add(c);
            }
        }
        return list;
    }

    /** All replies below a comment, at any depth, oldest first. */
    public synchronized List<Comment> replies(Comment top) {
        List<Comment> list = new ArrayList<>();
        for (Comment c : comments) {
            for (Comment p = comment(c.replyId); p != null; p = comment(p.replyId)) {
                if (p == top) {
                    list.add(c);
                    break;
                }
            }
        }
        return list;
    }

    /** The top-level comment of c's thread. */
    public synchronized Comment root(Comment c) {
        while (!c.replyId.isEmpty()) {
            c = comment(c.replyId);
        }
        return c;
    }

    /** Removes a comment with its replies and their messages. */
    public synchronized void delete(Comment c) {
        List<Comment> gone = replies(c);
        gone.add(c);
        comments.removeAll(gone);
        messages.removeIf(m -> gone.contains(m.comment));
    }

    /** The user's messages of a kind, newest first (browse: from FollowStore's browse log). */
    public synchronized List<Msg> messages(String userId, String kind) {
        List<Msg> list = new ArrayList<>();
        if ("browse".equals(kind)) {
            for (FollowStore.Browse b : follows.browsesOf(userId)) {
                Msg m = new Msg();
                m.id = "b" + b.time + "_" + b.viewerId;
                m.userId = userId;
                m.kind = kind;
                m.fromId = b.viewerId;
                m.time = b.time;
                m.read = readBrowses.contains(userId + "|" + m.id);
                list.add(m);
            }
            return list;
        }
        for (Msg m : messages) {
            if (m.userId.equals(userId) && m.kind.equals(kind)) {
                list.add(0, m);
            }
        }
        return list;
    }

    public synchronized int unread(String userId, String kind) {
        int n = 0;
        for (Msg m : messages(userId, kind)) {
            n += m.read ? 0 : 1;
        }
        return n;
    }

    /**
     * Demo messages: an adviser's interpretation and a friend's comment (answered by the user) on the
     * report of the user's current monitoring night when it has one, the friend's visit and a system notice.
     */
    public synchronized void seedDemo(String userId) {
        Store.User doc = users.addUser("demoDoctor" + userId, null, null, "1");
        doc.nickName = "王医生";
        doc.remarks = "睡眠医学科主治医师";
        Store.User friend = users.addUser("demoFriend" + userId, null, null, "0");
        friend.nickName = "小林";
        MonitorStore.Night n = reports.report(userId, null, "");
        if (n != null) {
            addComment(n.reportId(), doc.userId, "", "深睡比例偏低，建议睡前一小时放下手机，保持规律作息。", true);
            addComment(n.reportId(), userId, addComment(n.reportId(), friend.userId, "", "昨晚睡得不错！", false).id, "谢谢关心", false);
        }
        follows.logBrowse(friend.userId, userId);
        addNotice(userId, "系统将于本周日凌晨2:00-4:00升级维护，期间数据同步可能延迟。");
    }

    /** Marks the user's messages with these ids as read. */
    public synchronized void setRead(String userId, Collection<String> ids) {
        for (Msg m : messages) {
            m.read |= m.userId.equals(userId) && ids.contains(m.id);
        }
        for (String id : ids) {
            if (id.startsWith("b")) {
                readBrowses.add(userId + "|" + id);
            }
        }
    }
}
