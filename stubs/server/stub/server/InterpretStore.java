package stub.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Interpretation by doctors and the payments of the app. One per server: InterpretStore.of(server).
 * Packages by type (0 VIP, 2 service, 3/5/6/7 day/week/month/season interpretation, 8 reward, 13 check
 * report; share = the VIP offered for a Moments share); doctors (their profile, hours, report types they
 * take (codes of Utils.getReportType, shown as the services 11001 day, 11002 several days, 11003 check
 * report) and who follows whom); applications (an interpretation order: the answers to the form, uploaded
 * images, questions, its state "1" unpaid, "2" waiting for the doctor, "3" answered, "4" rated, "0"
 * closed (a day report's interpretation state in ReportStore follows), a reminder, the doctor's answer and
 * the rating); payments (one per orderNum, unpaid until a
 * test calls pay); the prepaid interpretation counts of a user and the Moments gifts given.
 * Seeding: addDoctor, addApply, answer, pay, setCount, seedDemo; the package catalogue is built in.
 */
public class InterpretStore {

    /** How long an unpaid application may still be paid. */
    public static final long PAY_WINDOW = 30 * 60 * 1000L;

    public static class Pack {
        public String id, name, remark, versionType, days, originalPrice, preferentialPrice;
        public transient String type;
        public transient int count;
    }

    public static class Doctor {
        public String userId, name, headImg, position, organization, recommend, anlyzePrice;
        public String responseSpeed = "-";
        public String startTime = "0000";
        public String endTime = "0000";
        public boolean recommended = true;
        public final Set<String> reportTypes = new LinkedHashSet<>();
        public final Set<String> followers = new LinkedHashSet<>();
        public final Set<String> following = new LinkedHashSet<>();
    }

    public static class Apply {
        public String id, orderNum, userId, deviceId, doctorId, doctorName, doctorPrice, packageId, versionType;
        /** 1 day report, 2 several days, 3 check report. */
        public String kind;
        /** Package type: 3 day, 5 week, 6 month, 7 season, 13 check report. */
        public String packageType;
        public String reportDate, reportId, medicationSitution, hospitalDiagnosis, selfHealthDesc, price;
        public final List<String> questions = new ArrayList<>();
        public final List<byte[]> images = new ArrayList<>();
        public String state = "1";
        public long created = System.currentTimeMillis();
        public boolean reminded;
        public Map<String, Object> answer;
        public long answered;
        public String star, comment;
    }

    public static class Payment {
        public String orderNum, userId, currentUserId, deviceId, packageId, applyId, doctorId, money, channel;
        /** 1 VIP, 2 service package or interpretation, 3 reward. */
        public String type;
        public boolean paid;
    }

    private static final Map<ZnziServer, InterpretStore> STORES = new WeakHashMap<>();

    private final Map<String, List<Pack>> packs = new LinkedHashMap<>();
    private final Map<String, Doctor> doctors = new LinkedHashMap<>();
    private final Map<String, Apply> applies = new LinkedHashMap<>();
    private final Map<String, Payment> payments = new LinkedHashMap<>();
    private final Map<String, Integer> counts = new HashMap<>();
    private final Set<String> gifted = new LinkedHashSet<>();
    private final ReportStore reports;
    private final ZnziServer server;
    private int nextId = 1;

    public static synchronized InterpretStore of(ZnziServer server) {
        return STORES.computeIfAbsent(server, InterpretStore::new);
    }

    /** VIP days bought are MonitorStore's, and a day report shows the state of its interpretation. */
    public InterpretStore(ZnziServer server) {
        this.server = server;
        this.reports = ReportStore.of(server);
        pack("0", "10001", "VIP会员1个月", "", "30", "30.00", "19.90", 0);
        pack("0", "10002", "VIP会员3个月", "", "90", "90.00", "49.90", 0);
        pack("0", "10003", "VIP会员12个月", "", "365", "360.00", "168.00", 0);
        pack("share", "30001", "7天VIP", "分享到朋友圈免费获得", "7", "0.00", "0.00", 0);
        pack("2", "20001", "解读服务包", "含10次日报告解读", "365", "300.00", "199.00", 10);
        pack("2", "20002", "解读服务包", "含30次日报告解读", "365", "900.00", "499.00", 30);
        String[] kinds = {"3", "日报告", "20", "5", "周报告", "99", "6", "月报告", "299", "7", "季报告", "699"};
        for (int i = 0; i < kinds.length; i += 3) {
            int price = Integer.parseInt(kinds[i + 2]);
            pack(kinds[i], kinds[i] + "001", kinds[i + 1] + "简洁版", "医生简要解读", "", price + 10 + ".00", price + ".00", 0).versionType = "0";
            pack(kinds[i], kinds[i] + "002", kinds[i + 1] + "精华版", "医生详细解读", "", 3 * price + 10 + ".00", 3 * price + ".00", 0).versionType = "1";
        }
        String[] rewards = {"5.00", "10.00", "20.00", "0.00"};
        for (int i = 0; i < rewards.length; i++) {
            pack("8", "800" + (i + 1), i == 3 ? "自定义金额" : "感谢红包", "", "", rewards[i], rewards[i], 0);
        }
        pack("13", "13001", "检查报告解读", "", "", "50.00", "30.00", 0);
    }

    private Pack pack(String type, String id, String name, String remark, String days, String originalPrice, String price, int count) {
        Pack p = new Pack();
        p.type = type;
        p.id = id;
        p.name = name;
        p.remark = remark;
        p.days = days;
        p.originalPrice = originalPrice;
        p.preferentialPrice = price;
        p.count = count;
        packs.computeIfAbsent(type, k -> new ArrayList<>()).add(p);
        return p;
    }

    public synchronized List<Pack> packs(String type) {
        return packs.getOrDefault(type, new ArrayList<>());
    }

    public synchronized Pack pack(String id) {
        for (List<Pack> list : packs.values()) {
            for (Pack p : list) {
                if (p.id.equals(id)) {
                    return p;
                }
            }
        }
        return null;
    }

    /** A doctor (an account of userType "1", which gets its avatar) taking the given report types (codes 1-9). */
    public synchronized Doctor addDoctor(String userId, String name, String position, String organization, String price, String... reportTypes) {
        Doctor d = new Doctor();
        d.userId = userId;
        MineStore.of(server).seedAvatar(userId);
        Store.User user = server.store().user(userId);
        d.headImg = user == null ? null : user.headImg;
        d.name = name;
        d.position = position;
        d.organization = organization;
        d.anlyzePrice = price;
        d.reportTypes.addAll(Arrays.asList(reportTypes));
        doctors.put(userId, d);
        return d;
    }

    public synchronized Doctor doctor(String userId) {
        return userId == null ? null : doctors.get(userId);
    }

    public synchronized List<Doctor> doctors() {
        return new ArrayList<>(doctors.values());
    }

    /** The doctor as the doctor lists show one; attentionFlag 1 none, 2 one way, 3 both ways. */
    public synchronized Map<String, Object> card(Doctor d, String userId) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", d.userId);
        m.put("name", d.name);
        m.put("headImg", d.headImg);
        m.put("position", d.position);
        m.put("organization", d.organization);
        m.put("responseSpeed", d.responseSpeed);
        m.put("userMarkScore", score(d));
        int[] n = served(d.userId);
        m.put("inquiryCount", String.valueOf(n[0]));
        m.put("anlyzeReportCount", String.valueOf(n[1]));
        m.put("recommend", d.recommend);
        m.put("anlyzePrice", d.anlyzePrice);
        m.put("startTime", d.startTime);
        m.put("endTime", d.endTime);
        Set<String> services = new LinkedHashSet<>();
        for (String t : d.reportTypes) {
            services.add(t.compareTo("3") < 0 ? "11001" : t.equals("9") ? "11003" : "11002");
        }
        m.put("jurisdictionList", new ArrayList<>(services));
        int both = (d.followers.contains(userId) ? 1 : 0) + (d.following.contains(userId) ? 1 : 0);
        m.put("attentionFlag", String.valueOf(both + 1));
        return m;
    }

    /** The average of the doctor's ratings, one decimal; "-" before the first one. */
    public synchronized String score(Doctor d) {
        double sum = 0;
        int n = 0;
        for (Apply a : applies.values()) {
            if (d.userId.equals(a.doctorId) && a.star != null) {
                sum += Double.parseDouble(a.star);
                n++;
            }
        }
        return n == 0 ? "-" : String.format("%.1f", sum / n);
    }

    /** Applications the doctor got that were paid: {all, report interpretations}. */
    public synchronized int[] served(String doctorId) {
        int[] n = new int[2];
        for (Apply a : applies.values()) {
            if (doctorId.equals(a.doctorId) && !"1".equals(a.state) && !"0".equals(a.state)) {
                n[0]++;
                n[1] += "3".equals(a.kind) ? 0 : 1;
            }
        }
        return n;
    }

    /** Whether the doctor takes the report type. */
    public synchronized boolean takes(Doctor d, String reportType) {
        return d != null && d.reportTypes.contains(reportType);
    }

    public synchronized Apply addApply(String userId, String kind, String packageType) {
        Apply a = new Apply();
        a.id = String.valueOf(nextId++);
        a.orderNum = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", nextId);
        a.userId = userId;
        a.kind = kind;
        a.packageType = packageType;
        applies.put(a.id, a);
        return a;
    }

    public synchronized Apply apply(String id) {
        return id == null ? null : applies.get(id);
    }

    public synchronized Apply applyByOrder(String orderNum) {
        for (Apply a : applies.values()) {
            if (a.orderNum.equals(orderNum)) {
                return a;
            }
        }
        return null;
    }

    /** The user's open applications of a kind (null = all), newest first; unpaid ones past the window close. */
    public synchronized List<Apply> applies(String userId, String kind) {
        List<Apply> list = new ArrayList<>();
        for (Apply a : applies.values()) {
            a.state = "1".equals(a.state) && !payable(a) ? "0" : a.state;
            if (a.userId.equals(userId) && (kind == null || kind.equals(a.kind)) && !"0".equals(a.state)) {
                list.add(0, a);
            }
        }
        return list;
    }

    /** The answered applications of all users. */
    public synchronized List<Apply> answered() {
        List<Apply> list = new ArrayList<>();
        for (Apply a : applies.values()) {
            if (a.answer != null) {
                list.add(a);
            }
        }
        return list;
    }

    /** Whether an unpaid application can still be paid. */
    public static boolean payable(Apply a) {
        return "1".equals(a.state) && System.currentTimeMillis() < a.created + PAY_WINDOW;
    }

    /** The doctor's answer (stands in for the doctors' side): fields of the detail screens; state "3". */
    public synchronized void answer(String applyId, Map<String, Object> answer) {
        Apply a = applies.get(applyId);
        a.answer = answer;
        a.answered = System.currentTimeMillis();
        setState(a, "3");
    }

    /** Moves the application on; a day report's interpretation state follows (ReportStore.orderStatus). */
    public synchronized void setState(Apply a, String state) {
        a.state = state;
        if ("1".equals(a.kind) && "234".contains(state)) {
            reports.setOrderStatus(a.userId, a.reportDate, "2".equals(state) ? 1 : 0, "2".equals(state) ? "报告解读中" : "报告已解读");
        }
    }

    public synchronized Payment addPayment(String orderNum, String type) {
        Payment p = new Payment();
        p.orderNum = orderNum == null ? "P" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", nextId++) : orderNum;
        p.type = type;
        payments.put(p.orderNum, p);
        return p;
    }

    public synchronized Payment payment(String orderNum) {
        return orderNum == null ? null : payments.get(orderNum);
    }

    public synchronized List<Payment> payments() {
        return new ArrayList<>(payments.values());
    }

    /**
     * Settles a payment (the billing services' side, for tests): its application waits for the doctor,
     * a service package adds its interpretation count, VIP adds its days.
     */
    public synchronized void pay(String orderNum) {
        Payment p = payments.get(orderNum);
        p.paid = true;
        Apply a = applies.get(p.applyId);
        if (a != null && "2".equals(p.type)) {
            setState(a, "2");
        }
        Pack pack = pack(p.packageId);
        if (pack != null && "2".equals(pack.type)) {
            setCount(p.userId, count(p.userId) + pack.count);
        }
        if (pack != null && "0".equals(pack.type)) {
            MonitorStore.of(server).addVipDays(p.userId, Integer.parseInt(pack.days));
        }
    }

    /** Spends one prepaid interpretation on the application; false when none is left. */
    public synchronized boolean payByCount(Apply a) {
        if (count(a.userId) <= 0 || !"1".equals(a.state)) {
            return false;
        }
        setCount(a.userId, count(a.userId) - 1);
        setState(a, "2");
        return true;
    }

    public synchronized int count(String userId) {
        return counts.getOrDefault(userId, 0);
    }

    public synchronized void setCount(String userId, int count) {
        counts.put(userId, count);
    }

    /** The Moments gift: 7 VIP days, once per user. */
    public synchronized boolean gift(String userId) {
        if (userId == null || !gifted.add(userId)) {
            return false;
        }
        MonitorStore.of(server).addVipDays(userId, 7);
        return true;
    }

    /** Two doctors and the user's day interpretations of the last four nights, one in each state. */
    public void seedDemo(Store users, String userId) {
        Doctor[] ds = new Doctor[2];
        for (int i = 0; i < 2; i++) {
            Store.User u = users.addUser("doctor" + userId + i, null, Store.md5("123456"), "1");
            ds[i] = addDoctor(u.userId, i == 0 ? "王明" : "李华", i == 0 ? "主任医师" : "副主任医师", "市第一医院",
                    i == 0 ? "80.00" : "60.00", "1", "2", "3", "4", "5", "6", "7", "8", "9");
        }
        String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
        for (int i = 0; i < 4; i++) {
            Apply a = addApply(userId, "1", "3");
            a.reportDate = ReportStore.addDays(today, i - 4);
            MonitorStore.Night n = reports.report(userId, null, a.reportDate);
            a.reportId = n == null ? null : n.reportId();
            a.deviceId = users.user(userId).deviceId;
            a.doctorId = ds[i % 2].userId;
            a.doctorName = ds[i % 2].name;
            a.packageId = "3001";
            a.versionType = "0";
            a.price = "20.00";
            a.selfHealthDesc = "夜间易醒";
            if (i > 0) {
                setState(a, "2");
            }
            if (i > 1) {
                answer(a.id, new HashMap<>(Collections.singletonMap("generalImpression", "整体睡眠尚可，注意规律作息")));
            }
            if (i > 2) {
                a.star = "5";
                setState(a, "4");
            }
        }
    }
}
