package stub.server;

import stub.server.MonitorStore.Night;
import stub.server.MonitorStore.Sample;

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
 * Daily reports: which nights of a user's device (yyyyMMdd of the evening the user went to bed) have
 * their report computed and when each ended; the nights' records are MonitorStore's (the one record
 * of the device's samples). Plus the stored chart images, the sleep-status marks (before / during /
 * after sleep) and the interpretation order state per report date. One per server:
 * ReportStore.of(server). Times are in the server's default time zone.
 */
public class ReportStore {

    public static final DateTimeFormatter DAY = DateTimeFormatter.BASIC_ISO_DATE;
    public static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");

    /** A computed report: the device of its night and when the night ended (offBedTime). */
    private static class Report {
        final String deviceId;
        final long end;

        Report(String deviceId, long end) {
            this.deviceId = deviceId;
            this.end = end;
        }
    }

    private static final Map<ZnziServer, ReportStore> STORES = new WeakHashMap<>();

    public static synchronized ReportStore of(ZnziServer server) {
        return STORES.computeIfAbsent(server, ReportStore::new);
    }

    public final Store users;
    public final MonitorStore monitor;
    private final Map<String, TreeMap<String, Report>> reports = new HashMap<>();
    private final Map<String, ZnziServer.Blob> images = new HashMap<>();
    private final Map<String, ZnziServer.Blob> files = new HashMap<>();
    private final Map<String, Object[]> orders = new HashMap<>();
    private final Map<String, List<String>[]> marks = new HashMap<>();
    private final Map<String, TreeMap<Long, String>> liveMarks = new HashMap<>();

    public ReportStore(ZnziServer server) {
        users = server.store();
        monitor = MonitorStore.of(server);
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

    /** Records that the report of the user's night of date (yyyyMMdd) has been computed; the night ends at end. */
    public synchronized Night addReport(String userId, String deviceId, String date, long end) {
        reports.computeIfAbsent(userId, k -> new TreeMap<>()).put(date, new Report(deviceId, end));
        return night(userId, deviceId, date);
    }

    /**
     * The night asked for (MonitorStore.nightOf: a yyyyMMddHHmmss param the night holding that time,
     * a yyyyMMdd one that night, an empty one the current monitoring night), up to its end when it
     * has a report. Without deviceId: the device of the night's report, else the user's device.
     */
    public synchronized Night night(String userId, String deviceId, String param) {
        boolean any = deviceId == null || deviceId.isEmpty();
        Store.User user = users.user(userId);
        String device = !any ? deviceId : user == null || user.deviceId == null ? "" : user.deviceId;
        String date = monitor.nightOf(userId, device, param);
        Report r = reports.getOrDefault(userId, new TreeMap<>()).get(date);
        device = any && r != null ? r.deviceId : device;
        boolean reported = r != null && r.deviceId.equals(device);
        Night n = monitor.night(userId, device, date, reported ? r.end : Long.MAX_VALUE);
        n.reported = reported;
        return n;
    }

    /** The night whose report is asked for (see night); null when it has no report yet. */
    public synchronized Night report(String userId, String deviceId, String param) {
        Night n = night(userId, deviceId, param);
        return n.reported ? n : null;
    }

    /** The newest reported night before this one. */
    public synchronized Night previous(Night n) {
        Map.Entry<String, Report> e = reports.getOrDefault(n.userId, new TreeMap<>()).lowerEntry(n.date);
        return e == null ? null : night(n.userId, e.getValue().deviceId, e.getKey());
    }

    public synchronized Night byReportId(String reportId) {
        for (Map.Entry<String, TreeMap<String, Report>> user : reports.entrySet()) {
            for (Map.Entry<String, Report> e : user.getValue().entrySet()) {
                if ((user.getKey() + "_" + e.getValue().deviceId + "_" + e.getKey()).equals(reportId)) {
                    return night(user.getKey(), e.getValue().deviceId, e.getKey());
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
        for (Map.Entry<String, Report> e : reports.getOrDefault(userId, new TreeMap<>()).subMap(month + "00", month + "99").entrySet()) {
            if (deviceId == null || deviceId.isEmpty() || deviceId.equals(e.getValue().deviceId)) {
                dates.add(e.getKey());
            }
        }
        return dates;
    }

    /** Ends the night at offBedTime (yyyyMMddHHmmss) and computes its report; null when no night was recorded. */
    public synchronized Night calculate(String userId, String deviceId, String date, String offBedTime) {
        Night n = night(userId, deviceId, date == null ? "" : date);
        return n.first == null ? null : addReport(userId, n.deviceId, n.date, Math.max(at(offBedTime), n.first.time));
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
     * Fills the nights from..to (yyyyMMdd) with the device's records (MonitorStore), which follow from
     * simple arithmetic on the day number, and their reports, plus one before / during / after
     * sleep-status mark each.
     */
    public void seedDemo(String userId, String deviceId, String from, String to) {
        seedDemo(userId, deviceId, from, to, true);
    }

    /** As seedDemo, with the reports computed or (reported false) not yet. */
    public void seedDemo(String userId, String deviceId, String from, String to, boolean reported) {
        for (String d = from; d.compareTo(to) <= 0; d = addDays(d, 1)) {
            int k = (int) LocalDate.parse(d, DAY).toEpochDay();
            int count = 84 + k % 5 * 6;
            long start = millis(d, 22, k % 6 * 10);
            for (int j = 0; j < count; j++) {
                Sample s = new Sample();
                s.time = start + (j + 1) * MonitorStore.FIVE_MIN;
                s.inBed = !(k % 2 == 0 && j == count / 2);
                if (s.inBed) {
                    int cycle = j * 5 % 90;
                    s.sleep = j < 2 + k % 4 ? 0 : cycle < 15 ? 1 : cycle < 35 ? 2 : cycle < 60 ? (j < count / 2 ? 3 : 2) : 1;
                    s.rem = s.sleep == 1 && cycle >= 75;
                    s.heart = (j + k) % 37 == 0 ? 104 : 58 + (s.sleep == 3 ? -4 : s.rem ? 6 : 0) + (j * 7 + k * 3) % 9;
                    s.breath = 14 + (j * 5 + k) % 5 + (s.rem ? 2 : 0);
                    s.move = s.sleep == 0 ? 8 : (j * 3 + k) % 4;
                    s.snore = s.sleep >= 2 ? (j + k) % (k % 3 == 0 ? 9 : 4) : 0;
                    s.apnoea = (j * 11 + k) % 41 == 0 ? 1 + k % 2 : 0;
                    s.apnoeaMax = s.apnoea > 0 ? 10 + (j + k) % 12 : 0;
                    s.breathIrregular = s.apnoea > 0;
                    s.arrhythmia = (j * 13 + k) % 53 == 0;
                    s.pressure = 20 + (j * 9 + k * 5) % 35;
                }
                monitor.addSample(userId, deviceId, s);
            }
            if (reported) {
                addReport(userId, deviceId, d, Long.MAX_VALUE);
            }
            addSleepStatus(userId, d, Arrays.asList(String.valueOf(201 + k % 8)), Arrays.asList(String.valueOf(301 + (k + 3) % 5)));
            addLiveStatus(userId, d, millis(d, 23, 30 + k % 20), String.valueOf(101 + k % 8));
        }
    }
}
