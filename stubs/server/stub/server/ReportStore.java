package stub.server;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.WeakHashMap;

/**
 * Daily report data: per user, device and night (yyyyMMdd of the evening the user went to bed) the
 * 5-minute records the device and the analysis produced and whether its report has been computed;
 * plus the stored chart images, the sleep-status marks (before / during / after sleep), the VIP
 * state shown on reports ("0" until setVip) and the interpretation order state per report date.
 * One per server: ReportStore.of(server). Times are in the server's default time zone.
 */
public class ReportStore {

    public static final long FIVE_MIN = 5 * 60 * 1000L;
    public static final DateTimeFormatter DAY = DateTimeFormatter.BASIC_ISO_DATE;
    public static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");

    /** One 5-minute record. */
    public static class Slot {
        /** Beats / breaths per minute, body movements, snores, breathing pauses and the longest pause (s). */
        public int heart, resp, body, snore, apnea, apneaMax;
        /** Stress index 0-100 (45 and above counts as high). */
        public int pressure;
        /** 0 deep, -1 moderate, -2 slight, 1 rapid eye movement, -3 awake. */
        public int stage;
        public boolean leave, heartIrregular, respIrregular;
    }

    public static class Night {
        public String userId, deviceId, date;
        /** When the first slot begins (going to bed). */
        public long start;
        public final List<Slot> slots = new ArrayList<>();
        public boolean reported;

        /** End of slot i: the app's timePoint. */
        public long time(int i) {
            return start + (i + 1) * FIVE_MIN;
        }

        public String reportId() {
            return userId + "_" + deviceId + "_" + date;
        }

        public Stats stats() {
            return new Stats(this);
        }
    }

    /** What the analysis derives from a night; durations in minutes. */
    public static class Stats {
        public int sleep, deep, moderate, slight, rem, inBed, fallAsleep, leaveCount;
        public int heartAvg, heartMax, heartMin = 999, heartFast, heartSlow, heartIrregular;
        public int respAvg, respFast, respSlow, respIrregular;
        public int apnea, apneaMax, snore, body, pressureHigh;
        public long sleepStart = -1;
        public int heartScore, respScore, snoreScore, sleepScore, score;

        Stats(Night n) {
            int count = 0, heartSum = 0, respSum = 0, high = 0;
            boolean out = false;
            for (int i = 0; i < n.slots.size(); i++) {
                Slot s = n.slots.get(i);
                if (s.leave) {
                    leaveCount += out ? 0 : 1;
                    out = true;
                    continue;
                }
                out = false;
                inBed += 5;
                if (s.stage != -3) {
                    sleep += 5;
                    sleepStart = sleepStart < 0 ? n.start + i * FIVE_MIN : sleepStart;
                }
                deep += s.stage == 0 ? 5 : 0;
                moderate += s.stage == -1 ? 5 : 0;
                slight += s.stage == -2 ? 5 : 0;
                rem += s.stage == 1 ? 5 : 0;
                count++;
                heartSum += s.heart;
                respSum += s.resp;
                heartMax = Math.max(heartMax, s.heart);
                heartMin = Math.min(heartMin, s.heart);
                heartFast += s.heart > 100 ? 1 : 0;
                heartSlow += s.heart < 50 ? 1 : 0;
                respFast += s.resp > 24 ? 1 : 0;
                respSlow += s.resp < 10 ? 1 : 0;
                heartIrregular += s.heartIrregular ? 1 : 0;
                respIrregular += s.respIrregular ? 1 : 0;
                apnea += s.apnea;
                apneaMax = Math.max(apneaMax, s.apneaMax);
                snore += s.snore;
                body += s.body;
                high += s.pressure >= 45 ? 1 : 0;
            }
            heartAvg = count == 0 ? 0 : heartSum / count;
            respAvg = count == 0 ? 0 : respSum / count;
            heartMin = count == 0 ? 0 : heartMin;
            pressureHigh = count == 0 ? 0 : high * 100 / count;
            fallAsleep = sleepStart < 0 ? 0 : (int) ((sleepStart - n.start) / 60000);
            int deepPct = sleep == 0 ? 0 : deep * 100 / sleep;
            heartScore = clamp(100 - 3 * (heartFast + heartSlow) - 4 * heartIrregular - (heartAvg < 50 || heartAvg > 100 ? 15 : 0));
            respScore = clamp(100 - 2 * apnea - 3 * respIrregular - 2 * (respFast + respSlow));
            snoreScore = clamp(100 - snore / 5);
            sleepScore = clamp(100 - Math.abs(sleep - 450) / 6 - Math.max(0, 20 - deepPct) - Math.max(0, fallAsleep - 30) / 2 - 3 * leaveCount);
            score = (3 * heartScore + 3 * respScore + 3 * sleepScore + snoreScore + 5) / 10;
        }

        private static int clamp(int v) {
            return Math.max(40, Math.min(100, v));
        }
    }

    private static final Map<ZnziServer, ReportStore> STORES = new WeakHashMap<>();

    public static synchronized ReportStore of(ZnziServer server) {
        return STORES.computeIfAbsent(server, s -> new ReportStore(s.store()));
    }

    public final Store users;
    private final Map<String, TreeMap<String, Night>> nights = new HashMap<>();
    private final Map<String, String[]> vip = new HashMap<>();
    private final Map<String, ZnziServer.Blob> images = new HashMap<>();
    private final Map<String, ZnziServer.Blob> files = new HashMap<>();
    private final Map<String, Object[]> orders = new HashMap<>();
    private final Map<String, List<String>[]> marks = new HashMap<>();
    private final Map<String, TreeMap<Long, String>> liveMarks = new HashMap<>();

    public ReportStore(Store users) {
        this.users = users;
    }

    public static long millis(String date, int hour, int minute) {
        return LocalDate.parse(date, DAY).atTime(hour, minute).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    public static String stamp(long millis) {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneId.systemDefault()).format(STAMP);
    }

    /** Millis of a yyyyMMddHHmmss time. */
    public static long at(String stamp) {
        return LocalDateTime.parse(stamp, STAMP).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    public static String addDays(String date, int days) {
        return LocalDate.parse(date, DAY).plusDays(days).format(DAY);
    }

    /** yyyyMMdd of a date param (its first 8 digits), or null when it holds none. */
    public static String day(String param) {
        String digits = param == null ? "" : param.replaceAll("\\D", "");
        return digits.length() < 8 ? null : digits.substring(0, 8);
    }

    /** Stores a night the device recorded; reported = its report has been computed. */
    public synchronized Night addNight(String userId, String deviceId, String date, long start, List<Slot> slots, boolean reported) {
        Night n = new Night();
        n.userId = userId;
        n.deviceId = deviceId;
        n.date = date;
        n.start = start;
        n.slots.addAll(slots);
        n.reported = reported;
        nights.computeIfAbsent(userId, k -> new TreeMap<>()).put(date, n);
        return n;
    }

    /**
     * The night asked for: a yyyyMMddHHmmss param finds the night holding that time, a yyyyMMdd one
     * the night of that date, an empty one the newest night. deviceId, when given, must match.
     */
    public synchronized Night night(String userId, String deviceId, String param) {
        TreeMap<String, Night> all = nights.get(userId);
        if (all == null) {
            return null;
        }
        String digits = param == null ? "" : param.replaceAll("\\D", "");
        Night n = null;
        if (digits.length() >= 14) {
            long t = at(digits.substring(0, 14));
            for (Night x : all.values()) {
                n = x.start < t && t <= x.time(x.slots.size() - 1) ? x : n;
            }
        } else {
            n = digits.length() >= 8 ? all.get(digits.substring(0, 8)) : all.isEmpty() ? null : all.lastEntry().getValue();
        }
        return n == null || deviceId != null && !deviceId.isEmpty() && !deviceId.equals(n.deviceId) ? null : n;
    }

    /** The night whose report is asked for (see night); null when it has no report yet. */
    public synchronized Night report(String userId, String deviceId, String param) {
        Night n = night(userId, deviceId, param);
        return n != null && n.reported ? n : null;
    }

    /** The newest reported night before this one. */
    public synchronized Night previous(Night n) {
        for (Map.Entry<String, Night> e = nights.get(n.userId).lowerEntry(n.date); e != null; e = nights.get(n.userId).lowerEntry(e.getKey())) {
            if (e.getValue().reported) {
                return e.getValue();
            }
        }
        return null;
    }

    public synchronized Night byReportId(String reportId) {
        for (TreeMap<String, Night> all : nights.values()) {
            for (Night n : all.values()) {
                if (n.reported && n.reportId().equals(reportId)) {
                    return n;
                }
            }
        }
        return null;
    }

    /** The reports of the days ending with last, one entry per day (null = no report). */
    public synchronized List<Night> reports(String userId, String deviceId, String last, int days) {
        List<Night> list = new ArrayList<>();
        for (int i = days - 1; i >= 0; i--) {
            list.add(report(userId, deviceId, addDays(last, -i)));
        }
        return list;
    }

    /** Dates (yyyyMMdd) with a report in the month yyyyMM. */
    public synchronized List<String> reportDates(String userId, String deviceId, String month) {
        List<String> dates = new ArrayList<>();
        for (Night n : nights.getOrDefault(userId, new TreeMap<>()).subMap(month + "00", month + "99").values()) {
            if (n.reported && (deviceId == null || deviceId.isEmpty() || deviceId.equals(n.deviceId))) {
                dates.add(n.date);
            }
        }
        return dates;
    }

    /** Ends the night at offBedTime (yyyyMMddHHmmss) and computes its report; null when no night was recorded. */
    public synchronized Night calculate(String userId, String deviceId, String date, String offBedTime) {
        Night n = night(userId, deviceId, date == null ? "" : date);
        if (n == null || n.slots.isEmpty()) {
            return null;
        }
        long off = at(offBedTime);
        while (n.slots.size() > 1 && n.time(n.slots.size() - 1) > off) {
            n.slots.remove(n.slots.size() - 1);
        }
        n.reported = true;
        return n;
    }

    /** VIP state ("0" = none) and remaining days shown on the user's reports. */
    public synchronized void setVip(String userId, String state, String days) {
        vip.put(userId, new String[]{state, days});
    }

    public synchronized String[] vip(String userId) {
        return vip.getOrDefault(userId, new String[]{"0", "0"});
    }

    /** A chart image the server's renderer drew; kind = the endpoint path after /znZIService/. */
    public synchronized void putImage(String userId, String deviceId, String date, String kind, byte[] bytes, String contentType) {
        images.put(userId + "|" + deviceId + "|" + date + "|" + kind, new ZnziServer.Blob(contentType, bytes));
    }

    /** A file the server hands out as it is (path after /znZIService/, e.g. ReportRoutes.SAMPLE). */
    public synchronized void putFile(String path, byte[] bytes, String contentType) {
        files.put(path, new ZnziServer.Blob(contentType, bytes));
    }

    public synchronized ZnziServer.Blob file(String path) {
        return files.get(path);
    }

    public synchronized ZnziServer.Blob image(String userId, String deviceId, String date, String kind) {
        return images.get(userId + "|" + deviceId + "|" + date + "|" + kind);
    }

    /** The interpretation order state of the report of that date: code (0 done, 1 in progress) and message. */
    public synchronized void setOrderStatus(String userId, String date, int code, String msg) {
        orders.put(userId + "|" + date, new Object[]{code, msg});
    }

    public synchronized Object[] orderStatus(String userId, String date) {
        return orders.get(userId + "|" + date);
    }

    /** Sleep-status marks the user noted for a night: codes 201-208 before sleep, 301-306 after waking. */
    @SuppressWarnings("unchecked")
    public synchronized void addSleepStatus(String userId, String date, List<String> before, List<String> after) {
        List<String>[] m = marks.computeIfAbsent(userId + "|" + date, k -> new List[]{new ArrayList<>(), new ArrayList<>()});
        m[0].addAll(before);
        m[1].addAll(after);
    }

    /** Replaces the sleep-status marks of a night. */
    public synchronized void setSleepStatus(String userId, String date, List<String> before, List<String> after) {
        marks.remove(userId + "|" + date);
        addSleepStatus(userId, date, before, after);
    }

    /** A mark (codes 101-108) noted during the night at the given time. */
    public synchronized void addLiveStatus(String userId, String date, long time, String imgId) {
        liveMarks.computeIfAbsent(userId + "|" + date, k -> new TreeMap<>()).put(time, imgId);
    }

    /** {before, after} codes of a night. */
    @SuppressWarnings("unchecked")
    public synchronized List<String>[] sleepStatus(String userId, String date) {
        return marks.getOrDefault(userId + "|" + date, new List[]{new ArrayList<>(), new ArrayList<>()});
    }

    public synchronized Map<Long, String> liveStatus(String userId, String date) {
        return new TreeMap<>(liveMarks.getOrDefault(userId + "|" + date, new TreeMap<>()));
    }

    /**
     * Fills the nights from..to (yyyyMMdd) with reported nights whose records follow from simple
     * arithmetic on the day number, plus one before / during / after sleep-status mark each.
     */
    public void seedDemo(String userId, String deviceId, String from, String to) {
        for (String d = from; d.compareTo(to) <= 0; d = addDays(d, 1)) {
            int k = (int) LocalDate.parse(d, DAY).toEpochDay();
            int count = 84 + k % 5 * 6;
            List<Slot> slots = new ArrayList<>();
            for (int j = 0; j < count; j++) {
                Slot s = new Slot();
                int cycle = j * 5 % 90;
                s.stage = j < 2 + k % 4 ? -3 : cycle < 15 ? -2 : cycle < 35 ? -1 : cycle < 60 ? (j < count / 2 ? 0 : -1) : cycle < 75 ? -2 : 1;
                s.leave = k % 2 == 0 && j == count / 2;
                s.heart = (j + k) % 37 == 0 ? 104 : 58 + (s.stage == 0 ? -4 : s.stage == 1 ? 6 : 0) + (j * 7 + k * 3) % 9;
                s.resp = 14 + (j * 5 + k) % 5 + (s.stage == 1 ? 2 : 0);
                s.body = s.stage == -3 ? 8 : (j * 3 + k) % 4;
                s.snore = s.stage == 0 || s.stage == -1 ? (j + k) % (k % 3 == 0 ? 9 : 4) : 0;
                s.apnea = (j * 11 + k) % 41 == 0 ? 1 + k % 2 : 0;
                s.apneaMax = s.apnea > 0 ? 10 + (j + k) % 12 : 0;
                s.respIrregular = s.apnea > 0;
                s.heartIrregular = (j * 13 + k) % 53 == 0;
                s.pressure = 20 + (j * 9 + k * 5) % 35;
                slots.add(s);
            }
            addNight(userId, deviceId, d, millis(d, 22, k % 6 * 10), slots, true);
            addSleepStatus(userId, d, Arrays.asList(String.valueOf(201 + k % 8)), Arrays.asList(String.valueOf(301 + (k + 3) % 5)));
            addLiveStatus(userId, d, millis(d, 23, 30 + k % 20), String.valueOf(101 + k % 8));
        }
    }
}
