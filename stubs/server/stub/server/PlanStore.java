package stub.server;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.WeakHashMap;

/**
 * Health plans: a catalogue of 4 categories and 12 plans generated at construction, members' joined
 * plans (reminder times, days whose action was done, sign-ins), plan messages (join notes, and a
 * reminder for each reminder time of a going plan once it has passed today), searched words and
 * activities. Day 1 is a plan's start date; it is complete once its cycle has passed. One per server:
 * PlanStore.of(server). Seeding: addPlan, join(userId, planId, start, times), addMessage, addActivity, seedDemo.
 */
public class PlanStore {

    public static final int GOING = 0, COMPLETED = 1, EXITED = 3;
    public static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    public static class Plan {
        public String id;
        public String category;
        public String name;
        public String simpleDesc;
        public String author;
        public String effectTitle;
        public String effectDes;
        public String tip;
        public int cycle;
        public String[] actions;
        public final List<String[]> times = new ArrayList<>();

        public String description() {
            return "每天完成一个小行动，坚持" + cycle + "天。共" + actions.length + "步：" + String.join("、", actions) + "。";
        }

        public String executeDesc() {
            return "每天" + times.size() + "次提醒";
        }

        public String action(int day) {
            return actions[(day - 1) % actions.length];
        }

        public String actionId(int day) {
            return id + "-" + ((day - 1) % actions.length + 1);
        }
    }

    public static class UserPlan {
        public String id;
        public String userId;
        public String planId;
        public LocalDate start;
        public LocalDate exited;
        public final Map<String, String> times = new LinkedHashMap<>();
        public final Set<LocalDate> signs = new TreeSet<>();
        public final Set<LocalDate> actions = new TreeSet<>();
    }

    public static class Message {
        public String id;
        public String userId;
        public String userPlanId;
        public String key;
        public String title;
        public String ticker;
        public LocalDateTime time;
        public boolean read;
        public boolean shown;
    }

    private static final String[][] CATEGORIES = {
            {"1", "睡眠改善", "改善睡眠", "睡前一小时放下手机", "固定时间上床", "睡前温水泡脚", "午睡不超过30分钟"},
            {"2", "心理调节", "改善情绪", "记录三件开心的事", "冥想十分钟", "给家人打个电话", "做五分钟深呼吸"},
            {"3", "运动健康", "增强体能", "快走三十分钟", "拉伸十五分钟", "爬楼梯十层", "做一组平板支撑"},
            {"4", "饮食管理", "均衡饮食", "喝够八杯水", "晚餐七分饱", "吃一份水果", "吃一餐少油少盐"}};
    private static final String[][] PLANS = {
            {"早睡早起", "规律作息 睡得更香"}, {"睡前放松", "放下烦恼 安然入睡"}, {"告别失眠", "一步步找回好睡眠"},
            {"积极心态", "朝着积极的方向 给生活加油"}, {"减压计划", "给紧张的心松松绑"}, {"正念练习", "专注当下 平静内心"},
            {"每日步行", "迈开腿 身体更轻松"}, {"办公室拉伸", "久坐族的活力时间"}, {"心肺锻炼", "循序渐进 增强心肺"},
            {"健康饮水", "每天八杯水"}, {"控糖饮食", "少糖生活 更有活力"}, {"清淡饮食", "少油少盐 护心护血管"}};
    private static final Map<ZnziServer, PlanStore> STORES = new WeakHashMap<>();

    private final List<Plan> plans = new ArrayList<>();
    private final List<UserPlan> userPlans = new ArrayList<>();
    private final List<Message> messages = new ArrayList<>();
    private final Map<String, Integer> searches = new LinkedHashMap<>();
    private final List<Map<String, Object>> activities = new ArrayList<>();
    private int nextId = 1;

    public PlanStore() {
        for (int i = 0; i < PLANS.length; i++) {
            addPlan(CATEGORIES[i / 3][0], PLANS[i][0], PLANS[i][1]);
        }
    }

    /** Adds a plan to a category ("1".."4"); its cycle, actions and reminder times follow from its number. */
    public synchronized Plan addPlan(String category, String name, String simpleDesc) {
        int i = plans.size();
        String[] c = CATEGORIES[Integer.parseInt(category) - 1];
        Plan p = new Plan();
        p.id = String.valueOf(1001 + i);
        p.category = c[0];
        p.name = name;
        p.simpleDesc = simpleDesc;
        p.author = "来源：" + c[1] + "专业组";
        p.effectTitle = c[2];
        p.cycle = 7 * (1 + i % 3);
        p.effectDes = "坚持" + p.cycle + "天，" + c[2];
        p.tip = "完成今日行动后记得签到";
        p.actions = Arrays.copyOfRange(c, 3, 5 + i % 3);
        p.times.add(new String[]{p.id + "1", "提醒时间", String.format("%02d%02d", 7 + i % 3, i * 5 % 60)});
        if (i % 2 == 1) {
            p.times.add(new String[]{p.id + "2", "晚间提醒", String.format("21%02d", i * 5 % 60)});
        }
        plans.add(p);
        return p;
    }

    public static synchronized PlanStore of(ZnziServer server) {
        return STORES.computeIfAbsent(server, s -> new PlanStore());
    }

    public List<String[]> categories() {
        List<String[]> list = new ArrayList<>();
        for (String[] c : CATEGORIES) {
            list.add(new String[]{c[0], c[1]});
        }
        return list;
    }

    public synchronized Plan plan(String id) {
        for (Plan p : plans) {
            if (p.id.equals(id)) {
                return p;
            }
        }
        return null;
    }

    public synchronized List<Plan> plans(String category) {
        List<Plan> list = new ArrayList<>();
        for (Plan p : plans) {
            if (category == null || category.isEmpty() || category.equals(p.category)) {
                list.add(p);
            }
        }
        return list;
    }

    public synchronized List<Plan> search(String text) {
        searches.merge(text, 1, Integer::sum);
        List<Plan> list = new ArrayList<>();
        for (Plan p : plans) {
            String category = CATEGORIES[Integer.parseInt(p.category) - 1][1];
            if ((p.name + " " + p.simpleDesc + " " + category).contains(text)) {
                list.add(p);
            }
        }
        return list;
    }

    public synchronized List<Map.Entry<String, Integer>> topSearches(int count) {
        List<Map.Entry<String, Integer>> list = new ArrayList<>(searches.entrySet());
        list.sort((a, b) -> b.getValue() - a.getValue());
        return list.subList(0, Math.min(count, list.size()));
    }

    public synchronized UserPlan join(String userId, String planId, LocalDate start, Map<String, String> times) {
        Plan p = plan(planId);
        UserPlan up = new UserPlan();
        up.id = String.valueOf(nextId++);
        up.userId = userId;
        up.planId = planId;
        up.start = start;
        for (String[] t : p.times) {
            up.times.put(t[0], times != null && times.containsKey(t[0]) ? times.get(t[0]) : t[2]);
        }
        userPlans.add(up);
        addMessage(userId, up.id, null, "已加入计划", "你已加入「" + p.name + "」，共" + p.cycle + "天", start.atTime(LocalTime.now()));
        return up;
    }

    public synchronized UserPlan userPlan(String id) {
        for (UserPlan up : userPlans) {
            if (up.id.equals(id)) {
                return up;
            }
        }
        return null;
    }

    public synchronized List<UserPlan> userPlans(String userId, int state, LocalDate today) {
        List<UserPlan> list = new ArrayList<>();
        for (UserPlan up : userPlans) {
            if (up.userId.equals(userId) && state(up, today) == state) {
                list.add(0, up);
            }
        }
        return list;
    }

    public synchronized UserPlan latest(String userId, String planId) {
        UserPlan last = null;
        for (UserPlan up : userPlans) {
            if (up.userId.equals(userId) && up.planId.equals(planId)) {
                last = up;
            }
        }
        return last;
    }

    public synchronized int count(String planId, int state, LocalDate today) {
        int n = 0;
        for (UserPlan up : userPlans) {
            n += up.planId.equals(planId) && state(up, today) == state ? 1 : 0;
        }
        return n;
    }

    public int state(UserPlan up, LocalDate today) {
        if (up.exited != null) {
            return EXITED;
        }
        return today.isBefore(end(up).plusDays(1)) ? GOING : COMPLETED;
    }

    public LocalDate end(UserPlan up) {
        return up.start.plusDays(plan(up.planId).cycle - 1);
    }

    public int day(UserPlan up, LocalDate today) {
        return (int) Math.min(ChronoUnit.DAYS.between(up.start, today) + 1, plan(up.planId).cycle);
    }

    public static String signId(UserPlan up, LocalDate date) {
        return up.id + "-" + date.format(DateTimeFormatter.BASIC_ISO_DATE);
    }

    public synchronized String sign(String userId, String signId, LocalDate today) {
        int dash = signId == null ? -1 : signId.lastIndexOf('-');
        UserPlan up = dash < 0 ? null : userPlan(signId.substring(0, dash));
        if (up == null || !up.userId.equals(userId) || state(up, today) != GOING) {
            return "计划不存在";
        }
        LocalDate date = LocalDate.parse(signId.substring(dash + 1), DateTimeFormatter.BASIC_ISO_DATE);
        if (date.isBefore(up.start) || date.isAfter(today)) {
            return "不在计划时间内";
        }
        return up.signs.add(date) ? null : "已签到";
    }

    private void remind(String userId, LocalDateTime now) {
        for (UserPlan up : userPlans(userId, GOING, now.toLocalDate())) {
            Plan p = plan(up.planId);
            for (String time : up.times.values()) {
                if (!time.matches("\\d{4}")) {
                    continue;
                }
                LocalDateTime at = now.toLocalDate().atTime(Integer.parseInt(time.substring(0, 2)), Integer.parseInt(time.substring(2)));
                String key = up.id + "/" + at;
                boolean made = false;
                for (Message m : messages) {
                    made |= key.equals(m.key);
                }
                if (!at.isAfter(now) && !made) {
                    addMessage(userId, up.id, key, "计划提醒", p.name + "：" + p.action(day(up, at.toLocalDate())), at);
                }
            }
        }
    }

    public synchronized Message addMessage(String userId, String userPlanId, String key, String title, String ticker, LocalDateTime time) {
        Message m = new Message();
        m.id = String.valueOf(nextId++);
        m.userId = userId;
        m.userPlanId = userPlanId;
        m.key = key;
        m.title = title;
        m.ticker = ticker;
        m.time = time;
        messages.add(m);
        return m;
    }

    public synchronized List<Message> messages(String userId, LocalDateTime now) {
        remind(userId, now);
        List<Message> list = new ArrayList<>();
        for (Message m : messages) {
            if (m.userId.equals(userId)) {
                list.add(m);
            }
        }
        list.sort((a, b) -> b.time.compareTo(a.time));
        return list;
    }

    public synchronized Message pendingAction(String userId, String recordId, LocalDateTime now) {
        LocalDate today = now.toLocalDate();
        for (Message m : messages(userId, now)) {
            UserPlan up = userPlan(m.userPlanId);
            boolean due = m.key != null && !m.shown && m.time.toLocalDate().equals(today)
                    && state(up, today) == GOING && !up.actions.contains(today);
            if (recordId != null && !recordId.isEmpty() ? recordId.equals(m.id) && m.key != null : due) {
                m.shown = true;
                return m;
            }
        }
        return null;
    }

    public synchronized void addActivity(String name, String info, String dateRange, int applicantsCount) {
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("name", name);
        a.put("info", info);
        a.put("dateRange", dateRange);
        a.put("applicantsCount", applicantsCount);
        activities.add(a);
    }

    public synchronized List<Map<String, Object>> activities() {
        return new ArrayList<>(activities);
    }

    public synchronized void seedDemo(String userId) {
        LocalDate today = LocalDate.now();
        UserPlan going = join(userId, "1001", today.minusDays(3), null);
        going.signs.addAll(Arrays.asList(today.minusDays(3), today.minusDays(1)));
        going.actions.addAll(Arrays.asList(today.minusDays(3), today.minusDays(2), today.minusDays(1)));
        join(userId, "1008", today, null);
        UserPlan done = join(userId, "1004", today.minusDays(20), null);
        for (int d = 0; d < 7; d++) {
            if (d != 2) {
                done.signs.add(done.start.plusDays(d));
            }
            if (d % 3 != 1) {
                done.actions.add(done.start.plusDays(d));
            }
        }
        search("睡");
        search("饮食");
        addActivity("21天早睡挑战", "和大家一起养成早睡早起的习惯", today + " 至 " + today.plusDays(20), 12);
    }
}
