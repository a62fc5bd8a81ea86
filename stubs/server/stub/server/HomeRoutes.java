package stub.server;

import stub.server.MonitorStore.Night;
import stub.server.MonitorStore.Sample;
import stub.server.MonitorStore.Weather;
import stub.server.Store.User;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import static stub.server.ZnziServer.fail;
import static stub.server.ZnziServer.ok;
import static stub.server.ZnziServer.reply;

/**
 * Home shell and live monitoring (jobs J11-J18), all computed from MonitorStore.of(server):
 * user/updateUmTokens, message/getMessageNotReadNum, version/getNewestVersion, user/userZone,
 * /weather (HeWeather stand-in), summary/getAttentionUserState (live state of the followed users
 * of FollowStore), summary/getSummaryIndex, heart/getHeart, resp/getResp, body/getBody,
 * pressure/getPressure, sleep/getSleep (the live and the day report's detail pages; their
 * getEcharts* charts are ReportRoutes'), the live chart pages views/(resp/respArray1,
 * heart/heartArray3, body/bodyArray1, body/bodyArray2)[Move].jsp and views/dayreport/dayReportJh and
 * dayReportShow.jsp. Data params: userId, deviceId (default: the user's bound device), date (the
 * night as ReportStore.night reads it: yyyyMMdd night, "" = the current monitoring night; a night
 * with a report ends where its report does and answers as history).
 */
public class HomeRoutes implements Routes {

    private static final String S = "/znZIService/";
    private ZnziServer server;
    private Store store;
    private MonitorStore ms;
    private ReportStore rs;

    private class Query {
        String userId;
        String deviceId;
        boolean history;
        Night night;
        Sample live;
        Map<String, Object> data = new LinkedHashMap<>();
        private Map<String, Object> analysis;

        Query(ZnziServer.Params p) {
            userId = p.get("userId");
            User user = store.user(userId);
            deviceId = nz(p.get("deviceId"));
            if (deviceId.isEmpty() && user != null) {
                deviceId = nz(user.deviceId);
            }
            long now = System.currentTimeMillis();
            String date = nz(p.get("date")).replace("-", "");
            night = rs.night(userId, deviceId, date);
            history = !date.isEmpty() && (night.reported || !date.equals(ms.nightDate(userId, now)));
            Sample s = ms.latest(userId, deviceId);
            live = !history && s != null && now - s.time < MonitorStore.ONLINE_MS ? s : null;
            int vip = ms.vipDays(userId);
            data.put("userId", userId);
            data.put("deviceId", deviceId);
            data.put("isHistory", history);
            data.put("checkStartTime", time(night.first));
            data.put("checkEndTime", time(night.last));
            data.put("timePoint", time(night.last));
            data.put("vipState", vip > 0 ? "1" : "0");
            data.put("vipDays", String.valueOf(vip));
            boolean analysis = history || user != null && ms.inWindow(userId, now, window(user.sleepStartTime, user.sleepEndTime, "2100-0900"));
            data.put("isInAnalysisTime", analysis ? "1" : "0");
        }

        String time(Sample s) {
            return s == null ? "" : ms.format(userId, "yyyyMMddHHmmss").format(new Date(s.time));
        }

        Sample current() {
            return live != null ? live : history ? night.last : null;
        }

        void put(String key, Object value) {
            data.put(key, value == null ? "" : String.valueOf(value));
        }

        /** The night's analysis as its day report shows it (ReportRoutes.daily). */
        Map<String, Object> analysis() {
            return analysis != null ? analysis : (analysis = ReportRoutes.daily(server, rs, night));
        }

        /** These fields of the night's analysis; "" while the night has no record. */
        void report(String... keys) {
            for (String key : keys) {
                put(key, night.first == null ? "" : analysis().get(key));
            }
        }

        void putTimed(String key, Sample s) {
            put(key, s == null ? "" : key.startsWith("heart") ? s.heart : s.breath);
            put(key + "Time", time(s));
        }

        void heartExtremes() {
            putTimed("heartMax", night.heartMax);
            putTimed("heartMin", night.heartMin);
        }

        void lists(boolean heart, String... names) {
            List<List<Object>> l = new ArrayList<>();
            for (int i = 0; i < 4; i++) {
                l.add(new ArrayList<>());
                data.put(names[i], l.get(i));
            }
            for (Sample x : night.samples) {
                int v = heart ? x.heart : x.breath;
                if (x.inBed && v > 0) {
                    Map<String, Object> r = row(x);
                    r.put(heart ? "heartVal" : "respVal", String.valueOf(v));
                    l.get("0".equals(heart ? heartLevel(v) : breathLevel(v)) ? 0 : 1).add(r);
                    l.get((heart ? x.arrhythmia : x.breathIrregular) ? 3 : 2).add(r);
                }
            }
        }

        Map<String, Object> row(Sample s) {
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("id", deviceId + "-" + s.time);
            r.put("userId", userId);
            r.put("moduleId", deviceId);
            r.put("timePoint", time(s));
            r.put("stayState", s.inBed ? s.moveLevel() : "");
            r.put("leaveState", s.inBed ? "1" : "0");
            r.put("snoreCount", String.valueOf(s.snore));
            r.putAll(s.arrays);
            return r;
        }
    }

    @Override
    public void register(ZnziServer server) {
        this.server = server;
        store = server.store();
        ms = MonitorStore.of(server);
        rs = ReportStore.of(server);

        server.on(S + "user/updateUmTokens", p -> {
            if (store.user(p.get("userId")) == null) {
                return fail(-1, "用户不存在");
            }
            ms.setPushToken(p.get("userId"), nz(p.get("deviceToken")));
            return ok("更新成功", null);
        });

        server.on(S + "message/getMessageNotReadNum", p -> {
            Map<String, Object> d = new LinkedHashMap<>();
            for (String kind : new String[]{"alarm", "attention", "report", "browse", "adviser", "notice"}) {
                d.put(kind + "Num", String.valueOf(ms.unread(p.get("userId"), kind)));
            }
            return ok("查询成功", d);
        });

        server.on(S + "version/getNewestVersion", p ->
                ms.appVersion() == null ? fail(-1, "暂无版本信息") : ok("查询成功", ms.appVersion()));

        server.on(S + "user/userZone", p -> {
            User user = store.user(p.get("userId"));
            if (user == null) {
                return fail(-1, "用户不存在");
            }
            if ("1".equals(p.get("type"))) {
                user.timeZone = p.get("timeZone");
                user.timeZoneName = p.get("name");
                return ok("修改成功", null);
            }
            Map<String, Object> r = reply(0, "查询成功", null);
            r.put("timeZone", zone(user));
            r.put("name", zoneName(user));
            return r;
        });

        server.on("/weather", p -> {
            Weather w = ms.weather(p.get("location"));
            Map<String, Object> r = new LinkedHashMap<>();
            if (w == null) {
                r.put("status", "unknown location");
                return r;
            }
            Map<String, Object> basic = new LinkedHashMap<>();
            basic.put("cid", w.cid);
            basic.put("location", w.location);
            Map<String, Object> update = new LinkedHashMap<>();
            update.put("loc", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(w.time)));
            Map<String, Object> now = new LinkedHashMap<>();
            now.put("tmp", String.valueOf("i".equals(p.get("unit")) ? Math.round(w.tmp * 1.8 + 32) : w.tmp));
            now.put("cond_code", w.condCode);
            now.put("cond_txt", w.condTxt);
            r.put("status", "ok");
            r.put("basic", basic);
            r.put("update", update);
            r.put("now", now);
            return r;
        });

        server.on(S + "summary/getAttentionUserState", p -> {
            List<Object> list = new ArrayList<>();
            for (FollowStore.Follow f : ms.follows.accepted(nz(p.get("userId")), true)) {
                User u = store.user(f.attentionUserId);
                if (u == null) {
                    continue;
                }
                String dev = nz(u.deviceId);
                Sample s = ms.latest(u.userId, dev);
                boolean live = s != null && System.currentTimeMillis() - s.time < MonitorStore.ONLINE_MS;
                boolean rates = live && s.inBed;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", u.userId);
                m.put("deviceId", dev);
                m.put("name", nz(u.nickName));
                m.put("remarks", nz(f.remarks));
                m.put("headImg", Store.head(u));
                m.put("gender", nz(u.sex));
                m.put("age", nz(u.age));
                m.put("haveDevice", dev.isEmpty() ? "0" : "1");
                m.put("deviceState", dev.isEmpty() ? "" : live ? (s.inBed ? "0" : "1") : ms.isOnline(dev) ? "2" : "3");
                m.put("heartRate", rates && s.heart > 0 ? String.valueOf(s.heart) : "");
                m.put("respRate", rates && s.breath > 0 ? String.valueOf(s.breath) : "");
                list.add(m);
            }
            Map<String, Object> r = reply(0, "查询成功", null);
            r.put("userJSONList", list);
            return r;
        });

        server.on(S + "summary/getSummaryIndex", p -> {
            Query q = new Query(p);
            User user = store.user(q.userId);
            if (user == null || q.deviceId.isEmpty() || !ms.canView(p.get("currentUserId"), q.userId)) {
                Map<String, Object> d = new LinkedHashMap<>();
                for (String key : new String[]{"deviceId", "haveDailyReport", "inSleepTime", "inBedState", "dataTimepoint", "timeZone", "timeZoneName"}) {
                    d.put(key, "");
                }
                d.put("deviceId", q.deviceId);
                return reply(-1, user == null ? "用户不存在" : q.deviceId.isEmpty() ? "未绑定设备" : "无权查看", d);
            }
            long now = System.currentTimeMillis();
            Night n = q.night;
            String lastNight = ms.nightDate(q.userId, now - 24 * 3600 * 1000L);
            boolean report = ms.night(q.userId, q.deviceId, lastNight).first != null;
            q.put("haveDailyReport", report ? "1" : "");
            q.put("dailyReportDate", report ? lastNight : "");
            q.put("inSleepTime", ms.inWindow(q.userId, now, window(user.startTime, user.endTime, "2000-1000")) ? "1" : "0");
            q.put("timeZone", zone(user));
            q.put("timeZoneName", zoneName(user));
            Sample s = q.current();
            Sample last = ms.latest(q.userId, q.deviceId);
            q.put("dataTimepoint", q.time(s != null ? s : last));
            q.put("inBedState", s == null ? "" : s.inBed);
            for (String key : new String[]{"heartRate", "heartRateLevel", "heartRuleLevel", "breatheRate", "breatheRateLevel",
                    "respVal", "snoringNum", "sleepState", "physicalShockState", "pressureLevel", "bodyVal1"}) {
                q.put(key, "");
            }
            q.put("heartRateAvg", n.heartAvg > 0 ? n.heartAvg : "");
            q.put("breatheRateAvg", n.breathAvg > 0 ? n.breathAvg : "");
            q.heartExtremes();
            q.put("leaveBedCount", n.leaveBedCount);
            q.put("leaveBedTime", n.leaveBedMinutes);
            q.put("sleep", n.sleep);
            if (s == null) {
                return reply(ms.isOnline(q.deviceId) ? -2 : -1, ms.isOnline(q.deviceId) ? "设备在线，暂无数据" : "设备离线", q.data);
            }
            if (s.inBed) {
                boolean sleepTime = "1".equals(q.data.get("inSleepTime"));
                q.put("heartRate", s.heart > 0 ? s.heart : "");
                q.put("heartRateLevel", s.heart > 0 ? heartLevel(s.heart) : "");
                q.put("heartRuleLevel", s.arrhythmia ? "1" : "0");
                q.put("breatheRate", s.breath > 0 ? s.breath : "");
                q.put("breatheRateLevel", s.breath > 0 ? breathLevel(s.breath) : "");
                q.put("respVal", s.apnoea > 0 ? "1" : "0");
                q.put("snoringNum", s.snore);
                q.put("sleepState", s.sleep);
                q.put("physicalShockState", s.moveLevel());
                q.put("bodyVal1", s.move);
                q.put("pressureLevel", s.pressure >= MonitorStore.HIGH_PRESSURE ? "1" : "0");
                q.put("heartAbnormal", s.heart > 0 && !"0".equals(heartLevel(s.heart)) || s.arrhythmia ? "1" : "0");
                q.put("breatheAbnormal", s.breath > 0 && !"0".equals(breathLevel(s.breath)) || s.apnoea > 0 ? "1" : "0");
                q.put("bodyAbnormal", "2".equals(s.moveLevel()) ? "1" : "0");
                q.put("pressureAbnormal", s.pressure >= MonitorStore.HIGH_PRESSURE ? "1" : "0");
                q.put("sleepAbnormal", sleepTime && s.sleep == 0 ? "1" : "0");
            }
            return ok("查询成功", q.data);
        });

        server.on(S + "heart/getHeart", p -> {
            Query q = new Query(p);
            Night n = q.night;
            Sample s = q.current();
            q.lists(true, "normalHeartRate", "unNormalHeartRate", "normalHeartRule", "unNormalHeartRule");
            q.put("heartRate", s != null && s.heart > 0 ? s.heart : "");
            q.put("heartRateLevel", s != null && s.heart > 0 ? heartLevel(s.heart) : "");
            q.put("heartRateAvg", n.heartAvg > 0 ? n.heartAvg : "");
            q.heartExtremes();
            q.put("heartSlowCount", n.first == null ? "" : n.heartSlow);
            q.put("heartFastCount", n.first == null ? "" : n.heartFast);
            q.put("heartRuleLevel", n.first == null ? "" : n.arrhythmia > 0 ? "1" : "0");
            q.put("heartRateStatus", n.heartAvg == 0 ? "" : status(heartLevel(n.heartAvg)));
            q.report("heartRuleStatus", "heartRuleStatusColor", "suCardiacSuggest");
            return ok("查询成功", q.data);
        });

        server.on(S + "resp/getResp", p -> {
            Query q = new Query(p);
            Night n = q.night;
            Sample s = q.current();
            q.lists(false, "normalList", "unNormalList", "normalRuleList", "unNormalRuleList");
            q.put("breatheRate", s != null && s.breath > 0 ? s.breath : "");
            q.put("breatheRateLevel", s != null && s.breath > 0 ? breathLevel(s.breath) : "");
            q.put("breatheRateAvg", n.breathAvg > 0 ? n.breathAvg : "");
            q.putTimed("breathMax", n.breathMax);
            q.putTimed("breathMin", n.breathMin);
            q.put("breatheRateStatus", n.breathAvg == 0 ? "" : status(breathLevel(n.breathAvg)));
            q.report("breatheRuleStatus", "breatheRuleStatusColor", "suBreatheSuggest", "snoreScore", "snoreScoreColor", "snoreCountContrast");
            q.put("breatheStabilityLevel", n.first == null ? "" : n.breathIrregular > 0 ? "1" : "0");
            q.put("apnoeaNum", n.first == null ? "" : n.apnoea);
            q.put("apnoeaMaxTime", n.first == null ? "" : n.apnoeaMax);
            q.put("apnoeaIndex", n.first == null ? "" : String.format("%.1f", n.apnoeaIndex()));
            q.put("snoreCount", n.first == null ? "" : n.snore);
            q.put("snoringNum", n.first == null ? "" : n.snore);
            q.put("snoreCountSuggest", n.first == null ? "" : q.analysis().get("suSnoreSuggest"));
            return ok("查询成功", q.data);
        });

        server.on(S + "body/getBody", p -> {
            Query q = new Query(p);
            q.put("inBedState", q.live == null ? "" : q.live.inBed);
            q.put("leaveBedCount", q.night.first == null ? "" : q.night.leaveBedCount);
            q.put("leaveBedTime", q.night.first == null ? "" : q.night.leaveBedMinutes);
            return ok("查询成功", q.data);
        });

        server.on(S + "pressure/getPressure", p -> {
            Query q = new Query(p);
            Night n = q.night;
            q.put("pressureHigh", n.first == null ? "" : n.pressureHigh);
            q.put("pressureHighP", n.first == null ? "" : n.pressureHigh);
            q.report("suPressure");
            return ok("查询成功", q.data);
        });

        server.on(S + "sleep/getSleep", p -> {
            Query q = new Query(p);
            Night n = q.night;
            Sample s = q.current();
            boolean none = n.first == null;
            String[] names = {"sleepMild", "sleepSlight", "sleepModerate", "sleepSevere"};
            for (int i = 0; i < 4; i++) {
                q.put(names[i], none ? "" : n.stageMinutes[i]);
            }
            q.report("sleepTimeOper", "sleepSevereOper", "sleepModerateOper", "sleepSlightOper", "sleepFastOper", "sleepSeverePercentage",
                    "sleepModeratePercentage", "sleepSlightPercentage", "sleepFastPercentage", "deepSleepTimeColour", "inSleepTimeColour",
                    "sleepFastOperColor", "suSleepSuggest");
            q.put("sleep", none ? "" : n.sleep);
            q.put("onBedTime", q.time(n.first));
            q.put("offBedTime", q.time(n.last));
            q.put("inSleepTime", none ? "" : n.fallAsleep);
            q.put("leaveBedCount", none ? "" : n.leaveBedCount);
            q.put("sleepState", s == null || !s.inBed ? "" : s.sleep);
            q.put("leavestate", s == null ? "" : s.inBed ? "1" : "0");
            return ok("查询成功", q.data);
        });

        String[][] pages = {{"resp/respArray1", "respArray1", "呼吸率 (次/分)"}, {"heart/heartArray3", "heartArray3", "心率 (次/分)"},
                {"body/bodyArray2", "bodyArray2", "体动 (次/5分)"}, {"body/bodyArray1", "bodyArray1", "在床 (1 在床, 0 离床)"}};
        for (String[] page : pages) {
            for (String suffix : new String[]{"", "Move"}) {
                if (!page[0].endsWith("bodyArray1") || suffix.isEmpty()) {
                    server.on(S + "views/" + page[0] + suffix + ".jsp", p -> chartPage(new Query(p), page[1], page[2]));
                }
            }
        }

        server.on(S + "views/dayreport/dayReportJh.jsp", p -> {
            String stored = ms.page("dayReportJh", nz(p.get("language")));
            if (stored != null) {
                return stored;
            }
            boolean zh = nz(p.get("language")).startsWith("zh") || nz(p.get("language")).isEmpty();
            String[][] links = {{"dailyReport", "日报告解读", "Daily report interpretation"},
                    {"weekReport", "7天报告解读", "7-day report interpretation"},
                    {"monthReport", "30天报告解读", "30-day report interpretation"},
                    {"seasonReport", "90天报告解读", "90-day report interpretation"},
                    {"materialReport", "检查报告解读", "Medical check report interpretation"}};
            StringBuilder b = new StringBuilder("<ul>");
            for (String[] l : links) {
                b.append("<li><a href=\"javascript:android.").append(l[0]).append("()\">").append(zh ? l[1] : l[2]).append("</a></li>");
            }
            return html(zh ? "健康解惑" : "Interpretation", b.append("</ul>").toString());
        });

        server.on(S + "views/dayreport/dayReportShow.jsp", p -> {
            String stored = ms.page("dayReportShow", nz(p.get("language")));
            return stored != null ? stored : html("健康状况", "<p>暂无内容</p>");
        });
    }

    private String chartPage(Query q, String array, String title) {
        StringBuilder b = new StringBuilder("<p>").append(q.userId).append(" / ").append(q.deviceId).append("</p><table>");
        java.text.SimpleDateFormat hm = ms.format(q.userId, "HH:mm");
        for (Sample x : q.night.samples) {
            String value = x.arrays.get(array);
            if (value == null) {
                int v = array.startsWith("resp") ? x.breath : array.startsWith("heart") ? x.heart
                        : array.equals("bodyArray2") ? x.move : x.inBed ? 1 : 0;
                value = String.valueOf(v);
            }
            b.append("<tr><td>").append(hm.format(new Date(x.time))).append("</td><td>").append(value).append("</td></tr>");
        }
        return html(title, q.night.samples.isEmpty() ? "<p>暂无数据</p>" : b.append("</table>").toString());
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                + title + "</h3>" + body + "</body></html>";
    }

    /** The user's time zone, or the server's as GMT+hh:mm. */
    private static String zone(User user) {
        int offset = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000;
        return user.timeZone != null ? user.timeZone
                : String.format("GMT%s%02d:%02d", offset > 0 ? "+" : "-", Math.abs(offset) / 60, Math.abs(offset) % 60);
    }

    private static String zoneName(User user) {
        return user.timeZoneName != null ? user.timeZoneName : TimeZone.getDefault().getDisplayName();
    }

    private static String level(int value, int low, int high) {
        return value < low ? "1" : value > high ? "2" : "0";
    }

    private static String heartLevel(int bpm) {
        return level(bpm, 50, 100);
    }

    private static String breathLevel(int rpm) {
        return level(rpm, 10, 24);
    }

    private static String status(String level) {
        return "0".equals(level) ? "正常" : "1".equals(level) ? "偏慢" : "偏快";
    }

    private static String window(String start, String end, String def) {
        return start == null || start.isEmpty() || end == null || end.isEmpty() ? def : start + "-" + end;
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }
}
