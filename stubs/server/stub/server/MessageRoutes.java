package stub.server;

import stub.server.MessageStore.Comment;
import stub.server.MessageStore.Msg;
import stub.server.Store.User;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stub.server.ZnziServer.fail;
import static stub.server.ZnziServer.ok;

/**
 * Comments and the message box (jobs J55-J62), from MessageStore.of(server):
 * report/getComments {reportId}, report/getCommentByid {id}, report/addComment {reportId, replyId,
 * commentText, userId, isInterpretFlag}, report/updateComment {id, commentText, userId,
 * interpretFlag}, report/deleteComment {id, userId}, message/getMessageList {userId, type "" = all
 * kinds with counts, 2 adviser, 3 browse, 4 report, 9 notice}, message/setMessageRead {userId, Id =
 * JSON array of message ids}.
 */
public class MessageRoutes implements Routes {

    private static final String S = "/znZIService/";
    private Store users;
    private MessageStore ms;

    @Override
    public void register(ZnziServer server) {
        users = server.store();
        ms = MessageStore.of(server);

        server.on(S + "report/getComments", p -> {
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("interpretList", entities(ms.topLevel(p.get("reportId"), true)));
            d.put("commentEntityList", entities(ms.topLevel(p.get("reportId"), false)));
            return ok("查询成功", d);
        });

        server.on(S + "report/getCommentByid", p -> {
            Comment c = ms.comment(p.get("id"));
            if (c == null) {
                return fail(-1, "评论不存在");
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("commentEntityList", entities(ms.replies(c)));
            return ok("查询成功", d);
        });

        server.on(S + "report/addComment", p -> {
            if (users.user(p.get("userId")) == null || nz(p.get("commentText")).trim().isEmpty()) {
                return fail(-1, "评论不能为空");
            }
            Comment c = ms.addComment(p.get("reportId"), p.get("userId"), nz(p.get("replyId")), p.get("commentText"),
                    "0".equals(p.get("isInterpretFlag")));
            return c == null ? fail(-1, "报告或评论不存在") : ok("发送成功", null);
        });

        server.on(S + "report/updateComment", p -> {
            Comment c = ms.comment(p.get("id"));
            if (c == null || !c.createBy.equals(p.get("userId"))) {
                return fail(-1, c == null ? "评论不存在" : "只能修改自己的评论");
            }
            c.commentText = p.get("commentText");
            c.interpretFlag = nz(p.get("interpretFlag"));
            return ok("修改成功", null);
        });

        server.on(S + "report/deleteComment", p -> {
            Comment c = ms.comment(p.get("id"));
            if (c == null || !c.createBy.equals(p.get("userId"))) {
                return fail(-1, c == null ? "评论不存在" : "只能删除自己的评论");
            }
            ms.delete(c);
            return ok("删除成功", null);
        });

        server.on(S + "message/getMessageList", p -> {
            String userId = p.get("userId");
            if (users.user(userId) == null) {
                return fail(-1, "用户不存在");
            }
            Map<String, Object> d = new LinkedHashMap<>();
            for (String[] k : MessageStore.KINDS) {
                if (nz(p.get("type")).isEmpty() || k[0].equals(p.get("type"))) {
                    List<Object> list = new ArrayList<>();
                    for (Msg m : ms.messages(userId, k[1])) {
                        list.add(message(m, k[0]));
                    }
                    d.put(k[1] + "Num", String.valueOf(ms.unread(userId, k[1])));
                    d.put(k[1] + "List", list);
                }
            }
            return ok("查询成功", d);
        });

        server.on(S + "message/setMessageRead", p -> {
            ms.setRead(p.get("userId"), Arrays.asList(server.gson().fromJson(nz(p.get("Id")), String[].class)));
            return ok("修改成功", null);
        });
    }

    private List<Object> entities(List<Comment> list) {
        List<Object> out = new ArrayList<>();
        for (Comment c : list) {
            Map<String, Object> e = new LinkedHashMap<>();
            User u = users.user(c.createBy);
            Comment to = ms.comment(c.replyId);
            e.put("id", c.id);
            e.put("reportId", c.reportId);
            e.put("commentText", c.commentText);
            e.put("createDate", c.createDate);
            e.put("createBy", c.createBy);
            e.put("userName", u == null ? "" : u.nickName);
            e.put("headImg", Store.head(u));
            e.put("replyId", c.replyId);
            e.put("replyUserName", to == null || users.user(to.createBy) == null ? "" : users.user(to.createBy).nickName);
            e.put("docProfile", u != null && "1".equals(u.userType) ? nz(u.remarks) : "");
            e.put("interpretFlag", c.interpretFlag);
            e.put("isInterpretFlag", c.isInterpretFlag);
            e.put("commentEntityList", c.replyId.isEmpty() ? entities(ms.replies(c)) : new ArrayList<>());
            out.add(e);
        }
        return out;
    }

    private Map<String, Object> message(Msg m, String type) {
        Map<String, Object> r = new LinkedHashMap<>();
        User from = users.user(m.fromId);
        String name = from == null ? "" : from.nickName;
        FollowStore.Follow f = from == null ? null : ms.follows.between(m.userId, m.fromId);
        r.put("id", m.id);
        r.put("messageType", type);
        r.put("readFlag", m.read ? "1" : "0");
        r.put("timePoint", ReportStore.stamp(m.time));
        r.put("attentionUserId", nz(m.fromId));
        r.put("attentionUserName", name);
        r.put("attentionUserRemark", f == null ? "" : f.remarks);
        r.put("headImg", Store.head(from));
        String info = m.text;
        if (m.comment != null) {
            Comment c = m.comment;
            MonitorStore.Night n = ms.reports.byReportId(c.reportId);
            r.put("userId", n == null ? m.userId : n.userId);
            r.put("reportId", c.reportId);
            r.put("reportDate", n == null ? "" : n.date);
            r.put("commentId", c.id);
            r.put("commentReplayId", ms.root(c).id);
            r.put("commentText", c.commentText);
            info = name + (!c.replyId.isEmpty() ? "回复了您：" : "0".equals(c.isInterpretFlag) ? "解读了您的日报：" : "评论了您的日报：") + c.commentText;
        } else if ("browse".equals(m.kind)) {
            info = name + "查看了您的数据";
        }
        r.put("messageInfo", info);
        return r;
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }
}
