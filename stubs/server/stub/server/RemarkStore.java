package stub.server;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.WeakHashMap;

/**
 * Sleep notes (jobs J80-J81): the status images the user can pick (ids and descriptions: 201-208
 * before sleep, 301-306 after waking, 101-108 at a live time point), and per user the remark of
 * each night (yyyyMMdd) and of each live time point. Which statuses were picked is kept as the
 * night's sleep-status marks in ReportStore, so the report charts show them. One per server:
 * RemarkStore.of(server).
 */
public class RemarkStore {

    public static final Map<String, String> BEFORE = images("201", "饮酒", "咖啡或浓茶", "剧烈运动", "吃夜宵", "服药", "情绪紧张", "睡前玩手机", "热水澡");
    public static final Map<String, String> AFTER = images("301", "精神饱满", "疲惫", "头痛", "口干", "多梦", "腰酸背痛");
    public static final Map<String, String> LIVE = images("101", "起夜", "难以入睡", "做梦", "被吵醒", "身体不适", "打鼾", "心慌", "其他");

    private static final Map<ZnziServer, RemarkStore> STORES = new WeakHashMap<>();

    public static synchronized RemarkStore of(ZnziServer server) {
        return STORES.computeIfAbsent(server, s -> new RemarkStore(ReportStore.of(s)));
    }

    public final ReportStore reports;
    private final Map<String, String> nightRemarks = new HashMap<>();
    private final Map<String, TreeMap<Long, String>> liveRemarks = new HashMap<>();

    public RemarkStore(ReportStore reports) {
        this.reports = reports;
    }

    private static Map<String, String> images(String first, String... descs) {
        Map<String, String> map = new LinkedHashMap<>();
        for (int i = 0; i < descs.length; i++) {
            map.put(String.valueOf(Integer.parseInt(first) + i), descs[i]);
        }
        return map;
    }

    /** The night a live time point belongs to: the date 12 hours before it. */
    public static String nightOf(long time) {
        return ReportStore.stamp(time - 12 * 3600 * 1000L).substring(0, 8);
    }

    /** Saves the night's note: remark and the picked before / after status ids (replacing earlier ones). */
    public synchronized void saveNight(String userId, String date, String message, List<String> before, List<String> after) {
        nightRemarks.put(userId + "|" + date, message);
        reports.setSleepStatus(userId, date, before, after);
    }

    public synchronized String nightRemark(String userId, String date) {
        return nightRemarks.get(userId + "|" + date);
    }

    /** Saves the note of a live time point: remark and the picked status id (null = none). */
    public synchronized void saveLive(String userId, long time, String message, String imgId) {
        liveRemarks.computeIfAbsent(userId + "|" + nightOf(time), k -> new TreeMap<>()).put(time, message);
        if (imgId != null) {
            reports.addLiveStatus(userId, nightOf(time), time, imgId);
        }
    }

    /** Remarks of the live time points of a night, by time. */
    public synchronized Map<Long, String> liveRemarks(String userId, String date) {
        return new TreeMap<>(liveRemarks.getOrDefault(userId + "|" + date, new TreeMap<>()));
    }

    /** A remark for each night from..to, picked by the day number (the statuses come from ReportStore.seedDemo). */
    public void seedDemo(String userId, String from, String to) {
        List<String> texts = Arrays.asList("", "睡前有点累", "晚上加班", "", "周末休息得好");
        for (String d = from; d.compareTo(to) <= 0; d = ReportStore.addDays(d, 1)) {
            String text = texts.get(Integer.parseInt(d) % texts.size());
            synchronized (this) {
                nightRemarks.put(userId + "|" + d, text);
            }
        }
    }
}
