package stub.server;

import stub.server.PlanStore.Message;
import stub.server.PlanStore.Plan;
import stub.server.PlanStore.UserPlan;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stub.server.PlanStore.COMPLETED;
import static stub.server.PlanStore.EXITED;
import static stub.server.PlanStore.GOING;
import static stub.server.ZnziServer.fail;
import static stub.server.ZnziServer.ok;

/**
 * Health plans (jobs J33-J38); paths under plan/ unless noted.
 * getOnGoingPlans {userId}, behaviorMain {userId}, getPlanCategoryList, getPlanMainCategory {userId, code, page, num},
 * getTopSearchList {count}, getHuntPlanList {userId, action, page, num}, getAccomplishPlan {userId},
 * planDetails {userId, planId, userPlanId}, getRecommendParticularsPlan {userId, planId},
 * joinPlan {userId, planId, userTimeList}, userAction {userId, userPlanId, actionId}, exitPlan {userId, userPlanId},
 * userPlanSign {userId, userPlanSignId}, planAction {userId, planUserRecordId}, message/getMessagePlanList {userId},
 * message/setPlanMessageRead {userId}, message/getNotReadPlanNum {userId}, planImg {planId} (the plan's picture).
 */
public class PlanRoutes implements Routes {

    private static final String P = "/znZIService/plan/";
    private static final String M = "/znZIService/message/";
    private Store store;
    private FollowStore follows;
    private PlanStore plans;

    @Override
    public void register(ZnziServer server) {
        store = server.store();
        follows = FollowStore.of(server);
        plans = PlanStore.of(server);

        on(server, P + "getOnGoingPlans", p -> home(p.get("userId")));

        on(server, P + "behaviorMain", p -> {
            Map<String, Object> reply = home(p.get("userId"));
            reply.put("latestActivity", plans.activities());
            return reply;
        });

        on(server, P + "planImg", p -> plans.plan(p.get("planId")) == null ? fail(-1, "计划不存在")
                : new ZnziServer.Blob("image/png", MineStore.png(p.get("planId").hashCode())));

        on(server, P + "getPlanCategoryList", p -> {
            List<Object> list = new ArrayList<>();
            for (String[] c : plans.categories()) {
                list.add(map("code", c[0], "name", c[1]));
            }
            return map("code", "0", "msg", "success", "planCategory", list);
        });

        on(server, P + "getPlanMainCategory", p -> page(plans.plans(p.get("code")), p, "0"));

        on(server, P + "getTopSearchList", p -> {
            List<Object> list = new ArrayList<>();
            for (Map.Entry<String, Integer> e : plans.topSearches(toInt(p.get("count"), 10))) {
                list.add(map("actionText", e.getKey(), "huntCount", e.getValue()));
            }
            return ok("success", list);
        });

        on(server, P + "getHuntPlanList", p -> page(plans.search(p.getOrDefault("action", "")), p, 0));

        on(server, P + "getAccomplishPlan", p -> {
            List<Object> list = new ArrayList<>();
            for (UserPlan up : plans.userPlans(p.get("userId"), COMPLETED, today())) {
                Map<String, Object> item = item(plans.plan(up.planId), up.userId);
                item.putAll(map("planMainId", up.planId, "userMainId", up.id, "planEndTime", plans.end(up).toString()));
                list.add(item);
            }
            return map("code", "0", "msg", "success", "accomplishPlan", list);
        });

        on(server, P + "planDetails", p -> {
            String userId = p.get("userId");
            String userPlanId = p.get("userPlanId");
            UserPlan up = userPlanId == null || userPlanId.isEmpty() ? plans.latest(userId, p.get("planId")) : plans.userPlan(userPlanId);
            up = up != null && up.userId.equals(userId) ? up : null;
            Plan plan = plans.plan(up != null ? up.planId : p.get("planId"));
            if (plan == null) {
                return map("code", -1, "message", "计划不存在");
            }
            return map("code", 0, "message", "success", "plan", detail(plan, up));
        });

        on(server, P + "getRecommendParticularsPlan", p -> {
            Plan plan = plans.plan(p.get("planId"));
            List<Object> list = recommend(p.get("userId"), plans.plans(plan == null ? null : plan.category), p.get("planId"), 10);
            return map("code", "0", "msg", "success", "count", list.size(), "data", list);
        });

        on(server, P + "joinPlan", p -> {
            String userId = p.get("userId");
            Plan plan = plans.plan(p.get("planId"));
            if (plan == null || store.user(userId) == null) {
                return fail(-1, "计划不存在");
            }
            UserPlan last = plans.latest(userId, plan.id);
            if (last != null && plans.state(last, today()) == GOING) {
                return fail(-1, "已加入该计划");
            }
            Map<String, String> times = new HashMap<>();
            if (p.get("userTimeList") != null) {
                for (Map<?, ?> t : server.gson().fromJson(p.get("userTimeList"), Map[].class)) {
                    times.put(String.valueOf(t.get("configId")), String.valueOf(t.get("signTime")));
                }
            }
            plans.join(userId, plan.id, today(), times);
            return ok("加入成功", null);
        });

        on(server, P + "userAction", p -> {
            UserPlan up = going(p);
            if (up == null) {
                return fail(-1, "计划不存在或已结束");
            }
            if (!plans.plan(up.planId).actionId(plans.day(up, today())).equals(p.get("actionId"))) {
                return fail(-1, "不是今天的行动");
            }
            return up.actions.add(today()) ? ok("已完成", null) : fail(-1, "今日行动已完成");
        });

        on(server, P + "exitPlan", p -> {
            UserPlan up = going(p);
            if (up == null) {
                return fail(-1, "计划不存在或已结束");
            }
            up.exited = today();
            return ok("已退出", null);
        });

        on(server, P + "userPlanSign", p -> {
            String why = plans.sign(p.get("userId"), p.get("userPlanSignId"), today());
            return why == null ? ok("签到成功", null) : fail(-1, why);
        });

        on(server, P + "planAction", p -> {
            Message m = plans.pendingAction(p.get("userId"), p.get("planUserRecordId"), LocalDateTime.now());
            if (m == null) {
                return fail(-1, "暂无计划提醒");
            }
            UserPlan up = plans.userPlan(m.userPlanId);
            Plan plan = plans.plan(up.planId);
            int day = plans.day(up, m.time.toLocalDate());
            String done = P + "userAction?userId=" + up.userId + "&userPlanId=" + up.id + "&actionId=" + plan.actionId(day);
            return ok("success", map("actionTitle", plan.name + " 第" + day + "天", "actionDesc", "今日行动：" + plan.action(day),
                    "actionSuggest", plan.tip, "closeUrl", "", "button", Arrays.asList(
                            map("buttonName", "稍后再说", "buttonUrl", ""), map("buttonName", "完成行动", "buttonUrl", done))));
        });

        on(server, M + "getMessagePlanList", p -> {
            List<Object> list = new ArrayList<>();
            for (Message m : plans.messages(p.get("userId"), LocalDateTime.now())) {
                list.add(map("planUserRecordId", m.id, "messageType", "5", "messageTicker", m.ticker, "messageTitle", m.title,
                        "timePoint", m.time.format(PlanStore.TIME), "readFlag", m.read ? "1" : "0"));
            }
            return ok("success", map("planList", list));
        });

        on(server, M + "setPlanMessageRead", p -> {
            for (Message m : plans.messages(p.get("userId"), LocalDateTime.now())) {
                m.read = true;
            }
            return ok("success", null);
        });

        on(server, M + "getNotReadPlanNum", p -> {
            int count = 0;
            for (Message m : plans.messages(p.get("userId"), LocalDateTime.now())) {
                count += m.read ? 0 : 1;
            }
            Map<String, Object> reply = ok("success", null);
            reply.put("count", count);
            return reply;
        });
    }

    private void on(ZnziServer server, String path, ZnziServer.Endpoint endpoint) {
        server.on(path, p -> {
            synchronized (plans) {
                return endpoint.handle(p);
            }
        });
    }

    /** The plan's picture (plan/planImg), as a path under the image base. */
    private static String img(Plan p) {
        return "/plan/planImg?planId=" + p.id;
    }

    private static LocalDate today() {
        return LocalDate.now();
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            map.put((String) kv[i], kv[i + 1]);
        }
        return map;
    }

    private static int toInt(String text, int fallback) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private Map<String, Object> home(String userId) {
        List<Object> list = new ArrayList<>();
        for (UserPlan up : plans.userPlans(userId, GOING, today())) {
            Plan p = plans.plan(up.planId);
            list.add(map("accomplishCount", up.actions.size(), "conductDay", plans.day(up, today()),
                    "goingNum", plans.count(p.id, GOING, today()), "occurType", "1", "planCycle", p.cycle,
                    "planExecuteDesc", p.executeDesc(), "planMainId", p.id, "planName", p.name,
                    "planUserCreateTime", up.start.format(DateTimeFormatter.ofPattern("MM-dd")), "simpleDesc", p.simpleDesc,
                    "userMainId", up.id, "iconUrl", img(p)));
        }
        return map("code", 0, "msg", "success", "onGoingPlans", list, "recommendedPlan", recommend(userId, plans.plans(null), null, 4));
    }

    private Map<String, Object> page(List<Plan> all, ZnziServer.Params p, Object code) {
        int num = toInt(p.get("num"), 10);
        int from = Math.min(Math.max(0, (toInt(p.get("page"), 1) - 1) * num), all.size());
        List<Object> data = new ArrayList<>();
        for (Plan plan : all.subList(from, Math.min(from + num, all.size()))) {
            data.add(item(plan, p.get("userId")));
        }
        return map("code", code, "msg", "success", "count", all.size(), "data", data);
    }

    private List<Object> recommend(String userId, List<Plan> from, String exclude, int max) {
        List<Object> list = new ArrayList<>();
        for (Plan p : from) {
            UserPlan up = plans.latest(userId, p.id);
            if (list.size() < max && !p.id.equals(exclude) && (up == null || plans.state(up, today()) != GOING)) {
                list.add(item(p, userId));
            }
        }
        return list;
    }

    private Map<String, Object> item(Plan p, String userId) {
        String friend = null;
        for (String id : userId == null ? new ArrayList<String>() : follows.followedBy(userId)) {
            UserPlan up = plans.latest(id, p.id);
            if (friend == null && up != null && plans.state(up, today()) == GOING) {
                friend = store.user(id).nickName;
            }
        }
        return map("id", p.id, "planName", p.name, "simpleDesc", p.simpleDesc, "planDesc", p.description(),
                "planCycle", p.cycle, "planExecuteDesc", p.executeDesc(), "planCategory", p.category, "author", p.author,
                "completeNum", plans.count(p.id, COMPLETED, today()), "goingNum", plans.count(p.id, GOING, today()),
                "friendName", friend, "evaluationTitle", p.effectTitle, "evaluationDesc", p.effectDes,
                "shareTitle", p.name, "shareContent", p.simpleDesc, "tipType", "1", "tipContent", p.tip, "sortNum", p.id,
                "iconUrl", img(p), "coverImgUrl", img(p), "imgUrl", img(p));
    }

    private Map<String, Object> detail(Plan p, UserPlan up) {
        LocalDate today = today();
        int state = up == null ? EXITED : plans.state(up, today);
        int done = plans.count(p.id, COMPLETED, today);
        List<Object> times = new ArrayList<>();
        for (String[] t : p.times) {
            times.add(map("configId", t[0], "desc", t[1], "time", state == EXITED ? t[2] : up.times.get(t[0])));
        }
        Map<String, Object> plan = map("planId", p.id, "planName", p.name, "simpleDesc", p.simpleDesc, "imgUrl", img(p),
                "description", p.description(), "author", p.author, "planSource", "1", "planCycle", p.cycle,
                "step", p.actions.length, "effectShow", "1", "effectTitle", p.effectTitle, "effectDes", p.effectDes,
                "tipType", "1", "tipContent", p.tip, "shareTitle", p.name, "shareContent", "我正在参加「" + p.name + "」：" + p.simpleDesc,
                "completePersonCount", done, "currentEffectDes", done == 0 ? "还没有用户完成该计划" : "已帮助" + done + "位用户" + p.effectTitle,
                "planType", state == GOING ? "0" : state == COMPLETED ? "1" : "2", "userTimeList", times);
        if (state == EXITED) {
            return plan;
        }
        List<Object> missed = new ArrayList<>();
        plan.put("userPlanId", up.id);
        plan.put("completeStateShow", "1");
        if (state == GOING) {
            int day = plans.day(up, today);
            for (LocalDate d = up.start; d.isBefore(today); d = d.plusDays(1)) {
                if (!up.signs.contains(d)) {
                    missed.add(map("userPlanSignId", PlanStore.signId(up, d), "date", d.toString()));
                }
            }
            plan.putAll(map("signNow", up.signs.contains(today) ? "1" : "0", "userPlanSignId", PlanStore.signId(up, today),
                    "signCount", up.signs.size(), "unSignList", missed, "planGoingDate", day,
                    "actionNow", up.actions.contains(today) ? "0" : "1", "actionId", p.actionId(day)));
        } else {
            for (LocalDate d = up.start; !d.isAfter(plans.end(up)); d = d.plusDays(1)) {
                if (!up.actions.contains(d)) {
                    missed.add(map("planRecordId", PlanStore.signId(up, d), "date", d.toString()));
                }
            }
            plan.putAll(map("progress", up.actions.size(), "unCompleteList", missed, "lastCompleteShow", "1",
                    "lastCompleteTitle", p.effectTitle, "lastCompleteDes", p.effectDes, "lastCompleteTime", plans.end(up).toString()));
        }
        return plan;
    }

    private UserPlan going(ZnziServer.Params p) {
        UserPlan up = plans.userPlan(p.get("userPlanId"));
        return up != null && up.userId.equals(p.get("userId")) && plans.state(up, today()) == GOING ? up : null;
    }
}
