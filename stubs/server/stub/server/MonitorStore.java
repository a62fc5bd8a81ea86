package stub.server;

import stub.server.Store.User;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * What the devices and the server's analysis would produce: the one record of the 5-minute
 * monitoring samples per user, device and time (the live pages and the report nights read them
 * from here; ReportStore keeps which nights have a report), when each device was last heard from
 * and each user's VIP days; plus push tokens, weather per location, the newest app version and web
 * page texts (follow relations and demo users are FollowStore's). One per server:
 * MonitorStore.of(server). A night of date D (yyyyMMdd) runs from D 12:00 to D+1 12:00 in the
 * user's time zone.
 */
public class MonitorStore {

    public static final long FIVE_MIN = 5 * 60 * 1000L;
    /** A device counts as online, and a record as live, this long after it. */
    public static final long ONLINE_MS = 10 * 60 * 1000L;
    /** A stress index this high counts as high pressure. */
    public static final int HIGH_PRESSURE = 45;

    /** One 5-minute record; time is the end of the 5 minutes (the app's timePoint). */
    public static class Sample {
        public long time;
        public boolean inBed;
        /** Beats / breaths per minute, 0 = none. */
        public int heart;
        public int breath;
        /** Body movements in the 5 minutes. */
        public int move;
        /** 0 awake, 1 light, 2 moderate, 3 deep. */
        public int sleep;
        /** Stress index 0-100 (HIGH_PRESSURE and above is high). */
        public int pressure;
        public int snore;
        public int apnoea;
        public boolean arrhythmia;
        /** What the analysis adds: the longest breathing pause (s), light sleep found to be rapid eye movement sleep, breathing out of rhythm. */
        public int apnoeaMax;
        public boolean rem;
        public boolean breathIrregular;
        /** Optional per-second arrays under the app's field names (heartArray3, bodyArray2, ...). */
        public final Map<String, String> arrays = new HashMap<>();

        /** "0" normal, "1" more, "2" too much movement. */
        public String moveLevel() {
            return move < 5 ? "0" : move < 15 ? "1" : "2";
        }
    }

    public static class Weather {
        public String cid;
        public String location;
        /** Degrees Celsius. */
        public int tmp;
        public String condCode;
        public String condTxt;
        public long time;
    }

    /** The unread count of one message kind for a user. */
    public interface UnreadCount {
        int count(String userId);
    }

    /**
     * The records of one night of a user's device and what the analysis derives from them
     * (durations in minutes, counts of 5-minute records, scores 40-100).
     */
    public static class Night {
        public final String userId, deviceId, date;
        public final List<Sample> samples;
        /** Whether the night's report has been computed (ReportStore sets it). */
        public boolean reported;
        /** First and last in-bed record, extremes of heart and breath. */
        public Sample first, last, heartMax, heartMin, breathMax, breathMin;
        public int heartAvg, breathAvg, heartSlow, heartFast, arrhythmia, breathSlow, breathFast, breathIrregular;
        public int snore, apnoea, apnoeaMax, move, highPressure;
        public int inBedCount, leaveBedCount, leaveBedMinutes, fallAsleep, sleep, rem;
        /** Share of the in-bed records with high pressure, in percent. */
        public int pressureHigh;
        /** Minutes in bed per sleep stage (index = Sample.sleep). */
        public final int[] stageMinutes = new int[4];
        /** When the first record asleep began, -1 when none. */
        public long sleepStart = -1;
        public int heartScore, breathScore, snoreScore, sleepScore, score;

        Night(String userId, String deviceId, String date, List<Sample> samples) {
            this.userId = userId;
            this.deviceId = deviceId;
            this.date = date;
            this.samples = samples;
            int heartSum = 0, heartN = 0, breathSum = 0, breathN = 0, out = 0;
            for (Sample s : samples) {
                if (!s.inBed) {
                    out++;
                    continue;
                }
                if (first != null && out > 0) {
                    leaveBedCount++;
                    leaveBedMinutes += out * 5;
                }
                out = 0;
                if (first == null) {
                    first = s;
                }
                last = s;
                inBedCount++;
                stageMinutes[s.sleep] += 5;
                rem += s.sleep == 1 && s.rem ? 5 : 0;
                if (sleepStart < 0 && s.sleep > 0) {
                    sleepStart = s.time - FIVE_MIN;
                }
                if (sleepStart < 0) {
                    fallAsleep += 5;
                }
                if (s.heart > 0) {
                    heartSum += s.heart;
                    heartN++;
                    heartSlow += s.heart < 50 ? 1 : 0;
                    heartFast += s.heart > 100 ? 1 : 0;
                    heartMax = heartMax == null || s.heart > heartMax.heart ? s : heartMax;
                    heartMin = heartMin == null || s.heart < heartMin.heart ? s : heartMin;
                }
                if (s.breath > 0) {
                    breathSum += s.breath;
                    breathN++;
                    breathSlow += s.breath < 10 ? 1 : 0;
                    breathFast += s.breath > 24 ? 1 : 0;
                    breathMax = breathMax == null || s.breath > breathMax.breath ? s : breathMax;
                    breathMin = breathMin == null || s.breath < breathMin.breath ? s : breathMin;
                }
                arrhythmia += s.arrhythmia ? 1 : 0;
                breathIrregular += s.breathIrregular ? 1 : 0;
                snore += s.snore;
                apnoea += s.apnoea;
                apnoeaMax = Math.max(apnoeaMax, s.apnoeaMax);
                move += s.move;
                highPressure += s.pressure >= HIGH_PRESSURE ? 1 : 0;
            }
            heartAvg = heartN == 0 ? 0 : Math.round((float) heartSum / heartN);
            breathAvg = breathN == 0 ? 0 : Math.round((float) breathSum / breathN);
            sleep = stageMinutes[1] + stageMinutes[2] + stageMinutes[3];
            fallAsleep = sleepStart < 0 ? 0 : fallAsleep;
            pressureHigh = inBedCount == 0 ? 0 : highPressure * 100 / inBedCount;
            int deepPct = sleep == 0 ? 0 : stageMinutes[3] * 100 / sleep;
            heartScore = clamp(100 - 3 * (heartFast + heartSlow) - 4 * arrhythmia - (heartAvg < 50 || heartAvg > 100 ? 15 : 0));
            breathScore = clamp(100 - 2 * apnoea - 3 * breathIrregular - 2 * (breathFast + breathSlow));
            snoreScore = clamp(100 - snore / 5);
            sleepScore = clamp(100 - Math.abs(sleep - 450) / 6 - Math.max(0, 20 - deepPct) - Math.max(0, fallAsleep - 30) / 2 - 3 * leaveBedCount);
            score = (3 * heartScore + 3 * breathScore + 3 * sleepScore + snoreScore + 5) / 10;
        }

        private static int clamp(int v) {
            return Math.max(40, Math.min(100, v));
        }

        public String reportId() {
            return userId + "_" + deviceId + "_" + date;
        }

        /** Breathing pauses per hour in bed. */
        public float apnoeaIndex() {
            return inBedCount == 0 ? 0 : apnoea * 12f / inBedCount;
        }
    }

    private static final Map<ZnziServer, MonitorStore> STORES = new WeakHashMap<>();

    public static synchronized MonitorStore of(ZnziServer server) {
        return STORES.computeIfAbsent(server, MonitorStore::new);
    }

    public final Store users;
    /** The follow relations and demo users (the Follow area's store). */
    public final FollowStore follows;
    /**
     * Unread counts by kind (alarm, attention, report, browse, adviser, notice) for
     * getMessageNotReadNum; "attention" = waiting follow requests; the message areas add theirs.
     */
    public final Map<String, UnreadCount> unreadCounts = new ConcurrentHashMap<>();
    private final Map<String, TreeMap<Long, Sample>> samples = new HashMap<>();
    private final Map<String, Long> seen = new HashMap<>();
    private final Map<String, Integer> vipDays = new HashMap<>();
    private final Map<String, String> pushTokens = new HashMap<>();
    private final Map<String, Weather> weather = new HashMap<>();
    private final Map<String, String> pages = new HashMap<>();
    private Map<String, Object> version;

    public MonitorStore(ZnziServer server) {
        users = server.store();
        follows = FollowStore.of(server);
        unreadCounts.put("attention", follows::pendingRequests);
    }

    // ---- monitoring records ----

    /** Stores a record; one up to now also tells that the device was heard from then. */
    public synchronized Sample addSample(String userId, String deviceId, Sample s) {
        samples.computeIfAbsent(userId + "|" + deviceId, k -> new TreeMap<>()).put(s.time, s);
        if (s.time <= System.currentTimeMillis()) {
            deviceSeen(deviceId, s.time);
        }
        return s;
    }

    public Sample addSample(String userId, String deviceId, long time, boolean inBed, int heart, int breath,
                            int move, int sleep, int pressure, int snore, int apnoea, boolean arrhythmia) {
        Sample s = new Sample();
        s.time = time;
        s.inBed = inBed;
        s.heart = heart;
        s.breath = breath;
        s.move = move;
        s.sleep = sleep;
        s.pressure = pressure;
        s.snore = snore;
        s.apnoea = apnoea;
        s.arrhythmia = arrhythmia;
        return addSample(userId, deviceId, s);
    }

    /** Records that the device was heard from at this time (it is online for ONLINE_MS after). */
    public synchronized void deviceSeen(String deviceId, long time) {
        seen.merge(deviceId, time, Math::max);
    }

    public synchronized boolean isOnline(String deviceId) {
        Long t = seen.get(deviceId);
        return t != null && System.currentTimeMillis() - t < ONLINE_MS;
    }

    public synchronized List<Sample> samples(String userId, String deviceId, long from, long to) {
        TreeMap<Long, Sample> all = samples.get(userId + "|" + deviceId);
        return all == null ? new ArrayList<>() : new ArrayList<>(all.subMap(from, true, to, false).values());
    }

    /** The newest record up to now. */
    public synchronized Sample latest(String userId, String deviceId) {
        TreeMap<Long, Sample> all = samples.get(userId + "|" + deviceId);
        Map.Entry<Long, Sample> e = all == null ? null : all.floorEntry(System.currentTimeMillis());
        return e == null ? null : e.getValue();
    }

    /**
     * The date (yyyyMMdd) of the night a date param names: yyyyMMddHHmmss the night holding that
     * time, yyyyMMdd that night, "" or null the current monitoring night (that of the device's
     * newest record up to now; tonight when it has none).
     */
    public String nightOf(String userId, String deviceId, String param) {
        String digits = param == null ? "" : param.replaceAll("\\D", "");
        if (digits.length() >= 14) {
            try {
                return nightDate(userId, format(userId, "yyyyMMddHHmmss").parse(digits.substring(0, 14)).getTime());
            } catch (ParseException e) {
                throw new IllegalArgumentException("bad date " + param);
            }
        }
        if (digits.length() >= 8) {
            return digits.substring(0, 8);
        }
        Sample s = latest(userId, deviceId);
        return nightDate(userId, s != null ? s.time : System.currentTimeMillis());
    }

    /** The records of the night a date param names (see nightOf). */
    public Night night(String userId, String deviceId, String param) {
        return night(userId, deviceId, nightOf(userId, deviceId, param), Long.MAX_VALUE);
    }

    /** The records of the night of date (yyyyMMdd) up to the time end. */
    public Night night(String userId, String deviceId, String date, long end) {
        long start = nightStart(userId, date);
        long to = start + 24 * 3600 * 1000L;
        return new Night(userId, deviceId, date, samples(userId, deviceId, start, end < to ? end + 1 : to));
    }

    public long nightStart(String userId, String date) {
        try {
            return format(userId, "yyyyMMddHH").parse(date + "12").getTime();
        } catch (ParseException e) {
            throw new IllegalArgumentException("bad date " + date);
        }
    }

    /** The date of the night that contains time t. */
    public String nightDate(String userId, long t) {
        return format(userId, "yyyyMMdd").format(new Date(t - 12 * 3600 * 1000L));
    }

    public TimeZone zone(String userId) {
        User user = users.user(userId);
        return user == null || user.timeZone == null ? TimeZone.getDefault() : TimeZone.getTimeZone(user.timeZone);
    }

    public SimpleDateFormat format(String userId, String pattern) {
        SimpleDateFormat f = new SimpleDateFormat(pattern);
        f.setTimeZone(zone(userId));
        return f;
    }

    /** Whether the time of day of t lies in window "HHmm-HHmm" (or "HH:mm-HH:mm"; may wrap midnight). */
    public boolean inWindow(String userId, long t, String window) {
        String[] w = window.replace(":", "").split("-");
        int now = Integer.parseInt(format(userId, "HHmm").format(new Date(t)));
        int from = Integer.parseInt(w[0]), to = Integer.parseInt(w[1]);
        return from <= to ? now >= from && now < to : now >= from || now < to;
    }

    // ---- VIP days per user (Mine, the live and report pages and the purchase rules read them) ----

    public synchronized void setVipDays(String userId, int days) {
        vipDays.put(userId, days);
    }

    public synchronized int vipDays(String userId) {
        return vipDays.getOrDefault(userId, 0);
    }

    public synchronized void addVipDays(String userId, int days) {
        vipDays.merge(userId, days, Integer::sum);
    }

    // ---- viewing rights, unread counts, push tokens, weather, version, pages ----

    /** Whether viewer may see target's data: self, an accepted follow (FollowStore) or a demo user. */
    public boolean canView(String viewerId, String targetId) {
        return follows.canView(viewerId, targetId) || follows.virtualUsers().contains(targetId);
    }

    public int unread(String userId, String kind) {
        UnreadCount c = unreadCounts.get(kind);
        return c == null ? 0 : c.count(userId);
    }

    public synchronized void setPushToken(String userId, String token) {
        pushTokens.put(userId, token);
    }

    public synchronized String pushToken(String userId) {
        return pushTokens.get(userId);
    }

    /** Stores the current weather of a location key as the app sends it (city id, "lon,lat" or "auto_ip"). */
    public synchronized Weather setWeather(String location, String cid, String cityName, int tmp, String condCode, String condTxt) {
        Weather w = new Weather();
        w.cid = cid;
        w.location = cityName;
        w.tmp = tmp;
        w.condCode = condCode;
        w.condTxt = condTxt;
        w.time = System.currentTimeMillis();
        weather.put(location, w);
        return w;
    }

    public synchronized Weather weather(String location) {
        return weather.get(location);
    }

    public synchronized void setAppVersion(int versionCode, String versionName, String content, String downloadUrl) {
        version = new LinkedHashMap<>();
        version.put("versionCode", versionCode);
        version.put("versionName", versionName);
        version.put("content", content);
        version.put("downloadUrl", downloadUrl);
    }

    public synchronized Map<String, Object> appVersion() {
        return version;
    }

    /** Stores a web page text by name (e.g. "dayReportShow") and language ("" = any). */
    public synchronized void setPage(String name, String language, String html) {
        pages.put(name + "|" + language, html);
    }

    public synchronized String page(String name, String language) {
        String html = pages.get(name + "|" + language);
        return html != null ? html : pages.get(name + "|");
    }

    // ---- demo data ----

    /**
     * Generates nights of records ending with the current one (up to now): in bed about
     * 22:30-06:30 with 90-minute sleep cycles, one short time out of bed in odd nights, and marks
     * the device as heard from now. Binds the device to the user when the user has none.
     */
    public void seedDemo(String userId, String deviceId, int nights) {
        long now = System.currentTimeMillis();
        long today = nightStart(userId, nightDate(userId, now));
        for (int i = nights - 1; i >= 0; i--) {
            long start = today - i * 24 * 3600 * 1000L;
            long bed = start + (630 + (i * 7) % 20) * 60000L;
            long wake = bed + (470 + (i * 13) % 40) * 60000L;
            for (long t = bed - 30 * 60000L; t <= wake + 30 * 60000L && t <= now; t += FIVE_MIN) {
                int m = (int) ((t - bed) / 60000L);
                boolean inBed = t > bed && t <= wake && !(i % 2 == 1 && m >= 270 && m < 285);
                if (!inBed) {
                    addSample(userId, deviceId, t, false, 0, 0, 0, 0, 0, 0, 0, false);
                    continue;
                }
                int phase = m % 90;
                int stage = m < 15 || phase >= 85 ? 0 : phase >= 25 && phase < 50 ? (m < 300 ? 3 : 2) : phase < 60 ? 2 : 1;
                int heart = 66 - 3 * stage + (int) Math.round(4 * Math.sin(m / 37.0)) + i % 3;
                int breath = 16 - stage + (int) Math.round(Math.sin(m / 53.0));
                int move = stage == 0 ? 8 + m % 7 : (3 - stage) * 2 + (phase == 80 ? 10 : 0);
                int pressure = 35 + (int) Math.round(15 * Math.sin(m / 61.0)) + (stage == 0 ? 25 : 0);
                int snore = stage >= 2 ? (m / 5) % 4 : 0;
                addSample(userId, deviceId, t, true, heart, breath, move, stage, pressure, snore,
                        stage == 3 && m % 60 == 35 ? 1 : 0, m % 125 == 0);
            }
        }
        deviceSeen(deviceId, now);
        User user = users.user(userId);
        if (user != null && (user.deviceId == null || user.deviceId.isEmpty())) {
            user.deviceId = deviceId;
        }
    }

    /** Creates a demo ("virtual") account with a device and a week of data (FollowStore.addVirtual). */
    public User seedDemoUser(String name, String deviceId) {
        User user = users.addUser(name, null, null, "0");
        seedDemo(user.userId, deviceId, 8);
        follows.addVirtual(user.userId);
        return user;
    }
}
