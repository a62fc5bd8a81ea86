package stub.server;

import stub.server.FollowStore.Follow;
import stub.server.Store.User;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static stub.server.ZnziServer.fail;
import static stub.server.ZnziServer.ok;

/**
 * Following other people (jobs J39-J43, and the follow list of the home screen J12/J17; the live state
 * of the followed people, summary/getAttentionUserState, is HomeRoutes').
 * user/getUserByMobileOrLoginName {userId, mobile}, user/addAttention {userId, attentionUserId, remarks, message},
 * user/getAttentionUserList {userId, virtual}, user/getByAttentionList {userId}, user/getWhoAttentionMe {userId},
 * user/updateAttention {userId, id, state | remarks | attentionRemarks},
 * user/deleteAttention {userId, id}, user/delAttentionMessage {userId, attentionId},
 * user/updateAcceptMessageStatus {id, acceptMessage}, message/logBrowse {userId (viewed), currentUserId}.
 */
public class FollowRoutes implements Routes {

    private static final String U = "/znZIService/user/";

    @Override
    public void register(ZnziServer server) {
        Store store = server.store();
        FollowStore follows = FollowStore.of(server);

        server.on(U + "getUserByMobileOrLoginName", p -> {
            User user = store.userByName(p.get("mobile"));
            if (user == null) {
                return fail(-1, "用户不存在");
            }
            if (user.userId.equals(p.get("userId"))) {
                return fail(-1, "不能关注自己");
            }
            return ok("查询成功", person(user, follows.between(p.get("userId"), user.userId), true, null));
        });

        server.on(U + "addAttention", p -> {
            String userId = p.get("userId");
            User target = store.user(p.get("attentionUserId"));
            if (target == null || store.user(userId) == null) {
                return fail(-1, "用户不存在");
            }
            if (target.userId.equals(userId)) {
                return fail(-1, "不能关注自己");
            }
            Follow f = follows.between(userId, target.userId);
            if (f != null && "1".equals(f.state)) {
                return fail(-1, "已关注该用户");
            }
            if (f == null) {
                f = follows.add(userId, target.userId, "0");
            }
            f.state = "0";
            f.hidden = false;
            f.remarks = p.getOrDefault("remarks", "");
            f.message = p.getOrDefault("message", "");
            return ok("请求已发送", person(target, f, true, null));
        });

        server.on(U + "getAttentionUserList", p -> {
            String userId = p.get("userId");
            List<Object> list = relations(store, follows, userId, follows.accepted(userId, true), true);
            if ("virtual".equals(p.get("virtual"))) {
                for (String id : follows.virtualUsers()) {
                    Map<String, Object> data = person(store.user(id), null, true, "0");
                    data.put("virtual", "1");
                    list.add(Collections.singletonMap("data", data));
                }
            }
            return userList(list);
        });

        server.on(U + "getByAttentionList", p -> userList(relations(store, follows, p.get("userId"),
                follows.accepted(p.get("userId"), false), false)));

        server.on(U + "getWhoAttentionMe", p -> userList(relations(store, follows, p.get("userId"),
                follows.requests(p.get("userId")), false)));

        server.on(U + "updateAttention", p -> {
            Follow f = follows.follow(p.get("id"));
            String userId = p.get("userId");
            if (f == null || !userId.equals(f.userId) && !userId.equals(f.attentionUserId)) {
                return fail(-1, "关注关系不存在");
            }
            if (p.containsKey("state") && userId.equals(f.attentionUserId)) {
                f.state = p.get("state");
            }
            if (p.containsKey("remarks") && userId.equals(f.userId)) {
                f.remarks = p.get("remarks");
            }
            if (p.containsKey("attentionRemarks") && userId.equals(f.attentionUserId)) {
                f.attentionRemarks = p.get("attentionRemarks");
            }
            return ok("修改成功", null);
        });

        server.on(U + "deleteAttention", p -> {
            Follow f = follows.follow(p.get("id"));
            if (f == null || !p.get("userId").equals(f.userId) && !p.get("userId").equals(f.attentionUserId)) {
                return fail(-1, "关注关系不存在");
            }
            follows.remove(f);
            return ok("删除成功", null);
        });

        server.on(U + "delAttentionMessage", p -> {
            Follow f = follows.follow(p.get("attentionId"));
            if (f == null || !f.attentionUserId.equals(p.get("userId"))) {
                return fail(-1, "消息不存在");
            }
            if ("0".equals(f.state)) {
                follows.remove(f);
            }
            f.hidden = true;
            return ok("删除成功", null);
        });

        server.on(U + "updateAcceptMessageStatus", p -> {
            Follow f = follows.follow(p.get("id"));
            if (f == null) {
                return fail(-1, "关注关系不存在");
            }
            f.acceptMessage = p.get("acceptMessage");
            return ok("修改成功", null);
        });

        server.on("/znZIService/message/logBrowse", p -> {
            if (store.user(p.get("userId")) == null || store.user(p.get("currentUserId")) == null) {
                return fail(-1, "用户不存在");
            }
            follows.logBrowse(p.get("currentUserId"), p.get("userId"));
            return ok("记录成功", null);
        });
    }

    private static List<Object> relations(Store store, FollowStore follows, String userId, List<Follow> list, boolean outgoing) {
        List<Object> rows = new ArrayList<>();
        for (Follow f : list) {
            String other = outgoing ? f.attentionUserId : f.userId;
            Follow back = outgoing ? follows.between(other, userId) : follows.between(userId, other);
            rows.add(Collections.singletonMap("data", person(store.user(other), f, outgoing, back != null && "1".equals(back.state) ? "1" : "0")));
        }
        return rows;
    }

    private static Map<String, Object> person(User user, Follow f, boolean follower, String attention) {
        Map<String, Object> data = user.info();
        data.put("remarks", f == null ? "" : follower ? f.remarks : f.attentionRemarks);
        if (f != null) {
            data.put("id", f.id);
            data.put("state", f.state);
            data.put("message", f.message);
            data.put("acceptMessage", f.acceptMessage);
        }
        data.put("attention", attention);
        data.put("virtual", "0");
        data.replaceAll((k, v) -> v == null ? "" : v);
        return data;
    }

    private static Map<String, Object> userList(List<Object> list) {
        Map<String, Object> reply = ok("查询成功", null);
        reply.put("userList", list);
        return reply;
    }
}
