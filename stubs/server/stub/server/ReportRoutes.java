package stub.server;

import stub.server.MonitorStore.Night;
import stub.server.MonitorStore.Sample;
import stub.server.Store.User;

import java.net.URLEncoder;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.ToIntFunction;

import static stub.server.ZnziServer.fail;
import static stub.server.ZnziServer.ok;
import static stub.server.ZnziServer.reply;

/**
 * Reports and charts (jobs J19-J32), all computed from the nights of ReportStore.of(server) (whose
 * records are MonitorStore's). Data params: userId, deviceId, date (yyyyMMdd night, "" = the current
 * monitoring night, yyyyMMddHHmmss = the night holding that time): report/getDailyReport (its
 * shareUrlNew is views/dayreport/dayReportShare.jsp {reportId}), report/calculateReport
 * {reportDate, offBedTime}, report/healthReportState
 * {reportId}, report/getSevenReport and report/getVirtualMultiReport {type week|month|day90},
 * report/getReportRecord, report/pieData, report/getDailyReportStatusOfMonth {month yyyyMM},
 * report/getSolr5MinutesAllList, order/getOrderStatusByDailyId, suggest/get(Cardiac|Breathe|Sleep|
 * Pressure) {type, un* values}, heart/getEchartsHeart, resp/getEchartsResp, sleep/getEchartsSleep2,
 * sleep/getEchartsSleepVal, body/getEchartsBody, body/getEchartsBodyDataAnalysis, the stored chart
 * images of IMAGES (their chartUrl, report/chartImage {userId, deviceId, date, kind}, sends the
 * bytes), the stored file SAMPLE, and the chart pages views/heart/(heartBeat|heartarray4|
 * PSDofHeartBeat).jsp, views/resp/(respiration|correlation|resparray7|PSDofRespiratory).jsp and
 * views/body/(DatasAnalysis|DatasAnalysisWeb|heartRestBodyMove).jsp.
 */
public class ReportRoutes implements Routes {

    private static final String S = "/znZIService/";
    /** The multi-spectrum sample image the demo screens load (a stored file, ReportStore.putFile). */
    public static final String SAMPLE = "imgFile/bae6c2cbc0fd440b97d2168edf34d62d.png";
    public static final String[] IMAGES = {"heart/getEchartsPSDofHeartBeatImg", "heart/getPSDofHeartBeatDailyImg",
            "resp/getRespPSDImg", "resp/getEchartsPSDofRespiratoryImg", "body/getEchartsPSDofHeartBeatImg"};

    @Override
    public void register(ZnziServer server) {
        ReportStore store = ReportStore.of(server);

        server.on(S + "report/getDailyReport", p -> {
            Night n = store.night(p.get("userId"), p.get("deviceId"), p.get("date"));
            if (!n.reported) {
                return reply(-1, "暂无报告", map("showReportBtn", n.first != null ? "1" : "0", "summaryDate", n.date));
            }
            return ok("查询成功", daily(server, store, n));
        });

        server.on(S + "views/dayreport/dayReportShare.jsp", p -> {
            Night n = store.byReportId(p.get("reportId"));
            List<Object[]> rows = new ArrayList<>();
            if (n != null) {
                Map<String, Object> d = daily(server, store, n);
                for (String[] row : new String[][]{{"健康评分", "reportScore"}, {"睡眠(分钟)", "sleepTime"}, {"平均心率(次/分)", "heartRateAvg"},
                        {"平均呼吸(次/分)", "breatheAvg"}, {"打鼾(次)", "snoreCount"}, {"夜间压力", "pressureScoreDesc"}, {"小结", "reportDesc"}}) {
                    rows.add(new Object[]{row[0], d.get(row[1])});
                }
            }
            return html(n == null ? "日报告" : "日报告 " + n.date, "项目,结果", rows);
        });

        server.on(S + "report/calculateReport", p -> {
            Night n = store.calculate(p.get("userId"), p.get("deviceId"), p.get("reportDate"), p.get("offBedTime"));
            if (n == null) {
                return fail(-1, "暂无监测数据，无法生成报告");
            }
            Map<String, Object> r = ok("报告已生成", null);
            r.put("report", map("summaryDate", n.date, "reportId", n.reportId()));
            return r;
        });

        server.on(S + "report/healthReportState", p -> {
            Night n = store.byReportId(p.get("reportId"));
            return n == null ? fail(-1, "报告不存在") : personState(store, n);
        });

        server.on(S + "order/getOrderStatusByDailyId", p -> {
            Night n = store.report(p.get("userId"), null, p.get("date"));
            Object[] order = n == null ? null : store.orderStatus(n.userId, n.date);
            return n == null ? fail(1, "该日暂无报告") : order == null ? reply(2, "可申请报告解读", null) : reply((Integer) order[0], (String) order[1], null);
        });

        server.on(S + "report/getSevenReport", p -> multi(store, p));
        server.on(S + "report/getVirtualMultiReport", p -> multi(store, p));

        server.on(S + "report/getReportRecord", p -> {
            String last = lastDay(p.get("date"));
            List<Object> live = new ArrayList<>(), before = new ArrayList<>(), after = new ArrayList<>();
            for (int i = days(p.get("type")) - 1; i >= 0; i--) {
                String d = ReportStore.addDays(last, -i);
                List<Object> points = new ArrayList<>();
                store.liveStatus(p.get("userId"), d).forEach((time, img) -> points.add(map("imgId", img, "timePoint", String.valueOf(time))));
                live.add(map("date", d, "list", points));
                List<String>[] marks = store.sleepStatus(p.get("userId"), d);
                before.add(map("reportDate", d, "imgs", marks[0]));
                after.add(map("reportDate", d, "imgs", marks[1]));
            }
            return ok("查询成功", map("userMonitorList", live, "userMonitorAfterList", after, "userMonitorBeforeList", before));
        });

        server.on(S + "report/pieData", p -> {
            String last = lastDay(p.get("date"));
            int days = days(p.get("type"));
            Map<String, Integer> before = new TreeMap<>(), progress = new TreeMap<>(), wake = new TreeMap<>();
            for (int i = 0; i < days; i++) {
                String d = ReportStore.addDays(last, -i);
                List<String>[] marks = store.sleepStatus(p.get("userId"), d);
                marks[0].forEach(c -> before.merge(c, 1, Integer::sum));
                marks[1].forEach(c -> wake.merge(c, 1, Integer::sum));
                store.liveStatus(p.get("userId"), d).values().forEach(c -> progress.merge(c, 1, Integer::sum));
            }
            Map<String, Object> r = ok("查询成功", null);
            r.put(days == 30 ? "month" : "data90", map("objectbefor", before, "objectcourse", progress, "objectafter", wake));
            return r;
        });

        server.on(S + "report/getDailyReportStatusOfMonth", p -> {
            List<Object> list = new ArrayList<>();
            String month = p.getOrDefault("month", "").replaceAll("\\D", "");
            for (String d : store.reportDates(p.get("userId"), p.get("deviceId"), month.substring(0, Math.min(6, month.length())))) {
                list.add(map("summaryDate", d, "summaryFlag", "0"));
            }
            return list.isEmpty() ? fail(1, "本月无报告") : ok("查询成功", map("reportDateListDetails", list, "reportAnalyzeListDetails", list));
        });

        server.on(S + "report/getSolr5MinutesAllList", p -> {
            Night n = store.night(p.get("userId"), p.get("deviceId"), p.get("date"));
            User u = store.users.user(p.get("userId"));
            Map<String, Object> d = map("timeZone", u == null || u.timeZone == null ? "" : u.timeZone);
            for (String name : new String[]{"normalHeartList", "unNormalHeartRateList", "unNormalHeartRuleList", "normalRespList", "unNormalRespRateList", "unNormalRespRuleList"}) {
                d.put(name, new ArrayList<>());
            }
            for (Sample s : n.samples) {
                if (!s.inBed) {
                    continue;
                }
                Map<String, Object> item = map("timePoint", ReportStore.stamp(s.time), "heartRate", s.heart, "respRate", s.breath,
                        "bodyDegree", s.moveLevel(), "snoreCount", s.snore);
                add(d, s.heart > 100 || s.heart > 0 && s.heart < 50 ? "unNormalHeartRateList" : s.arrhythmia ? "unNormalHeartRuleList" : "normalHeartList", item);
                add(d, s.breath > 24 || s.breath > 0 && s.breath < 10 ? "unNormalRespRateList" : s.breathIrregular ? "unNormalRespRuleList" : "normalRespList", item);
            }
            return ok("查询成功", d);
        });

        for (String kind : new String[]{"Cardiac", "Breathe", "Sleep", "Pressure"}) {
            server.on(S + "suggest/get" + kind, p -> ok("查询成功", map("suggest", suggest(kind, p.get("type"), p))));
        }

        series(server, store, "heart/getEchartsHeart", "heart5MinutesList", (m, s) -> {
            m.put("heartVal1", !s.inBed ? "-" : String.valueOf(s.pressure));
            m.put("heartVal2", !s.inBed ? "-" : String.valueOf(s.heart));
        });
        series(server, store, "resp/getEchartsResp", "resp5MinutesList", (m, s) -> {
            m.put("respVal1", !s.inBed ? "-" : String.valueOf(s.breath));
            m.put("snoreVal3", !s.inBed ? "-" : String.valueOf(s.snore));
        });
        series(server, store, "sleep/getEchartsSleep2", "summary5MinutesList", (m, s) -> { });
        series(server, store, "sleep/getEchartsSleepVal", "sleepBody5MinutesList", (m, s) -> m.put("sleepvVal", String.valueOf(stage(s))));
        series(server, store, "body/getEchartsBody", "sleepBody5MinutesList", (m, s) -> m.put("bodyVal1", !s.inBed ? "-" : String.valueOf(s.move)));
        series(server, store, "body/getEchartsBodyDataAnalysis", "sleepBody5MinutesList", (m, s) -> {
            StringBuilder seconds = new StringBuilder();
            for (int j = 0; j < 300; j++) {
                seconds.append(j == 0 ? "" : ",").append(!s.inBed ? "-" : j * s.move % 300 < s.move ? "1" : "0");
            }
            m.put("bodyVal1", !s.inBed ? "-" : String.valueOf(s.move));
            m.put("bodyArray2", seconds.toString());
        });

        for (String kind : IMAGES) {
            server.on(S + kind, p -> {
                Night n = store.night(p.get("userId"), p.get("deviceId"), p.get("date"));
                return store.image(n.userId, n.deviceId, n.date, kind) == null ? reply(-1, "暂无图片", new LinkedHashMap<>())
                        : ok("查询成功", map("chartUrl", server.address() + S + "report/chartImage?userId=" + URLEncoder.encode(n.userId, "UTF-8")
                        + "&deviceId=" + URLEncoder.encode(n.deviceId, "UTF-8") + "&date=" + n.date + "&kind=" + kind));
            });
        }
        server.on(S + "report/chartImage", p -> {
            ZnziServer.Blob image = store.image(p.get("userId"), p.get("deviceId"), p.get("date"), p.get("kind"));
            return image == null ? fail(-1, "暂无图片") : image;
        });

        server.on(S + SAMPLE, p -> store.file(SAMPLE) == null ? fail(-1, "文件不存在") : store.file(SAMPLE));

        page(server, store, "heart/heartBeat", "心率散点", "心率(次/分)", s -> new Object[]{s.heart});
        page(server, store, "heart/heartarray4", "心率变化", "心率(次/分),心律不齐", s -> new Object[]{s.heart, s.arrhythmia ? "是" : "否"});
        page(server, store, "resp/respiration", "呼吸率", "呼吸(次/分)", s -> new Object[]{s.breath});
        page(server, store, "resp/correlation", "呼吸与打鼾", "呼吸(次/分),打鼾(次)", s -> new Object[]{s.breath, s.snore});
        page(server, store, "resp/resparray7", "呼吸变化", "呼吸(次/分),呼吸暂停(次),最长暂停(秒)", s -> new Object[]{s.breath, s.apnoea, s.apnoeaMax});
        String[] stages = {"清醒", "浅睡", "中睡", "深睡", "快速眼动"};
        for (String name : new String[]{"body/DatasAnalysis", "body/DatasAnalysisWeb", "body/heartRestBodyMove"}) {
            page(server, store, name, name.endsWith("Move") ? "心率、呼吸与体动" : "体征多谱", "心率(次/分),呼吸(次/分),体动(次),睡眠分期",
                    s -> new Object[]{s.heart, s.breath, s.move, stages[s.rem ? 4 : s.sleep]});
        }
        psdPage(server, store, "heart/PSDofHeartBeat", "心率功率谱", s -> s.heart);
        psdPage(server, store, "resp/PSDofRespiratory", "呼吸功率谱", s -> s.breath);
    }

    /** The app's sleep stage code of a record: 0 deep, -1 moderate, -2 light, 1 rapid eye movement, -3 awake or out of bed. */
    static int stage(Sample s) {
        return !s.inBed || s.sleep == 0 ? -3 : s.rem ? 1 : s.sleep - 3;
    }

    /** One 5-minute chart list of a night: timePoint and leaveState ("1" out of bed) plus what fill adds. */
    private static void series(ZnziServer server, ReportStore store, String path, String key, BiConsumer<Map<String, Object>, Sample> fill) {
        server.on(S + path, p -> {
            Night n = store.night(p.get("userId"), p.get("deviceId"), p.get("date"));
            List<Object> list = new ArrayList<>();
            for (Sample s : n.samples) {
                Map<String, Object> m = map("timePoint", ReportStore.stamp(s.time), "leaveState", s.inBed ? "0" : "1");
                fill.accept(m, s);
                list.add(m);
            }
            Map<String, Object> r = ok("查询成功", null);
            r.put(key, list);
            return r;
        });
    }

    /** A chart page listing the night's in-bed records (within 30 minutes of the time a yyyyMMddHHmmss date names). */
    private static void page(ZnziServer server, ReportStore store, String path, String title, String heads, Function<Sample, Object[]> row) {
        server.on(S + "views/" + path + ".jsp", p -> {
            Night n = store.night(p.get("userId"), p.get("deviceId"), p.get("date"));
            String date = p.getOrDefault("date", "").replaceAll("\\D", "");
            List<Object[]> rows = new ArrayList<>();
            for (Sample s : n.samples) {
                String time = ReportStore.stamp(s.time);
                if (s.inBed && (date.length() < 14 || Math.abs(s.time - ReportStore.at(date.substring(0, 14))) <= 30 * 60000)) {
                    Object[] values = row.apply(s);
                    Object[] r = new Object[values.length + 1];
                    r[0] = time.substring(8, 10) + ":" + time.substring(10, 12);
                    System.arraycopy(values, 0, r, 1, values.length);
                    rows.add(r);
                }
            }
            return html(title, "时间," + heads, rows);
        });
    }

    /** Power spectrum of one in-bed series (mean removed), one row per period in minutes. */
    private static void psdPage(ZnziServer server, ReportStore store, String path, String title, ToIntFunction<Sample> value) {
        server.on(S + "views/" + path + ".jsp", p -> {
            Night n = store.night(p.get("userId"), p.get("deviceId"), p.get("date"));
            List<Integer> x = new ArrayList<>();
            for (Sample s : n.samples) {
                if (s.inBed) {
                    x.add(value.applyAsInt(s));
                }
            }
            double mean = x.stream().mapToInt(Integer::intValue).average().orElse(0);
            List<Object[]> rows = new ArrayList<>();
            for (int k = 1; k <= x.size() / 2; k++) {
                double re = 0, im = 0;
                for (int t = 0; t < x.size(); t++) {
                    re += (x.get(t) - mean) * Math.cos(2 * Math.PI * k * t / x.size());
                    im += (x.get(t) - mean) * Math.sin(2 * Math.PI * k * t / x.size());
                }
                rows.add(new Object[]{x.size() * 5 / k, String.format("%.2f", (re * re + im * im) / x.size())});
            }
            return html(title, "周期(分钟),功率", rows);
        });
    }

    private static String html(String title, String heads, List<Object[]> rows) {
        StringBuilder b = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>").append(title)
                .append("</title></head><body><h3>").append(title).append("</h3>");
        if (rows.isEmpty()) {
            return b.append("<p>暂无数据</p></body></html>").toString();
        }
        b.append("<table border=\"1\"><tr><th>").append(heads.replace(",", "</th><th>")).append("</th></tr>");
        for (Object[] r : rows) {
            b.append("<tr>");
            for (Object o : r) {
                b.append("<td>").append(o).append("</td>");
            }
            b.append("</tr>");
        }
        return b.append("</table></body></html>").toString();
    }

    /**
     * The data of DailyReportBean, computed from the night's records (any night: the live and detail
     * routes take their bean's fields from it).
     */
    static Map<String, Object> daily(ZnziServer server, ReportStore store, Night s) {
        Night q = store.previous(s);
        Map<String, String> in = inputs(s);
        String vip = store.monitor.vipDays(s.userId) > 0 ? "1" : "0";
        Map<String, Object> d = map("reportId", s.reportId(), "summaryDate", s.date, "deviceId", s.deviceId, "showReportBtn", "0",
                "vipState", vip, "vipDays", String.valueOf(store.monitor.vipDays(s.userId)), "isVIP", vip,
                "shareUrlNew", server.address() + S + "views/dayreport/dayReportShare.jsp?reportId=" + s.reportId());
        d.putAll(interpretation(store, MessageStore.of(server), s));
        score(d, "report", s.score, q == null ? null : q.score);
        d.put("reportScoreDesc", word(s.score));
        if (q != null) {
            d.put("reportScoreDiff", s.score - q.score);
            d.put("reportDiffDesc", diff("健康评分", s.score - q.score, "分"));
        }
        score(d, "heart", s.heartScore, q == null ? null : q.heartScore);
        score(d, "resp", s.breathScore, q == null ? null : q.breathScore);
        score(d, "sleep", s.sleepScore, q == null ? null : q.sleepScore);
        d.put("snoreScore", s.snoreScore);
        d.put("snoreCountContrast", q == null ? "" : contrast(q.snore, s.snore));
        d.put("snoreCount", s.snore);
        d.put("snoreScoreColor", s.snore == 0 ? "4" : s.snore <= 20 ? "3" : s.snore <= 60 ? "2" : s.snore <= 120 ? "1" : "0");
        d.put("snoreDegree", s.snore == 0 ? "无" : s.snore <= 60 ? "轻度" : s.snore <= 120 ? "中度" : "重度");
        int heartMax = s.heartMax == null ? 0 : s.heartMax.heart, heartMin = s.heartMin == null ? 0 : s.heartMin.heart;
        d.putAll(map("heartRateAvg", s.heartAvg, "heartRateAvgSign", two(s.heartAvg >= 50 && s.heartAvg <= 100),
                "heartMax", heartMax, "heartRateMaxSign", two(heartMax <= 100), "heartMin", heartMin, "heartRateMinSign", two(heartMin >= 50),
                "heartFastCount", s.heartFast, "heartSlowCount", s.heartSlow, "heartRuleCount", s.arrhythmia,
                "heartRuleStatus", s.arrhythmia == 0 ? "规律" : "不规律", "heartRuleStatusColor", two(s.arrhythmia == 0),
                "heartRegularityResult", two(s.arrhythmia == 0)));
        d.putAll(map("breatheAvg", s.breathAvg, "respRateAvgSign", two(s.breathAvg >= 10 && s.breathAvg <= 24),
                "breatheRuleStatus", s.breathIrregular == 0 ? "平稳" : "不平稳", "breatheRuleStatusColor", two(s.breathIrregular == 0),
                "respStabilityResult", two(s.breathIrregular == 0), "apneaNum", s.apnoea, "apneaMaxDuration", s.apnoeaMax));
        int sleep = Math.max(1, s.sleep), deep = s.stageMinutes[3], moderate = s.stageMinutes[2], slight = s.stageMinutes[1] - s.rem;
        d.putAll(map("sleepTime", s.sleep, "sleepTimeOper", s.sleep, "inSleepTime", s.fallAsleep, "inSleepTimeColour", two(s.fallAsleep <= 30),
                "sleepSevereOper", deep, "sleepModerateOper", moderate, "sleepSlightOper", slight, "sleepFastOper", s.rem,
                "sleepSeverePercentage", deep * 100 / sleep, "sleepModeratePercentage", moderate * 100 / sleep,
                "sleepSlightPercentage", slight * 100 / sleep, "sleepFastPercentage", s.rem * 100 / sleep,
                "deepSleepTimeColour", two(deep * 100 / sleep >= 15), "sleepFastOperColor", two(s.rem * 100 / sleep >= 15 && s.rem * 100 / sleep <= 30),
                "leaveBedCount", s.leaveBedCount));
        d.putAll(map("pressureHigh", s.pressureHigh,
                "pressureScoreColor", s.pressureHigh >= 45 ? "0" : s.pressureHigh >= 30 ? "1" : s.pressureHigh >= 15 ? "2" : "3",
                "pressureScoreDesc", s.pressureHigh >= 45 ? "高" : s.pressureHigh >= 30 ? "较高" : s.pressureHigh >= 15 ? "中等" : "低"));
        d.putAll(map("suCardiacSuggest", suggest("Cardiac", "1", in) + suggest("Cardiac", "2", in) + suggest("Cardiac", "3", in),
                "suBreatheSuggest", suggest("Breathe", "1", in) + suggest("Breathe", "2", in) + suggest("Breathe", "3", in),
                "suSnoreSuggest", suggest("Breathe", "5", in), "suPressure", suggest("Pressure", "1", in),
                "suSleepSuggest", suggest("Sleep", "1", in) + suggest("Sleep", "2", in) + suggest("Sleep", "3", in) + suggest("Sleep", "4", in)));
        List<Object> errors = new ArrayList<>();
        error(errors, "心率过快", s.heartFast, "次", suggest("Cardiac", "2", in));
        error(errors, "心率过慢", s.heartSlow, "次", suggest("Cardiac", "2", in));
        error(errors, "心律不齐", s.arrhythmia, "次", suggest("Cardiac", "3", in));
        error(errors, "呼吸暂停", s.apnoea, "次", suggest("Breathe", "3", in));
        error(errors, "呼吸不平稳", s.breathIrregular, "次", suggest("Breathe", "2", in));
        d.put("abnormalReportInfo", errors.isEmpty() ? null : errors);
        d.put("reportDesc", String.format("本次睡眠%d小时%d分钟，%s", s.sleep / 60, s.sleep % 60,
                errors.isEmpty() ? "未发现异常。" : "发现" + errors.size() + "项异常，请查看异常统计。"));
        return d;
    }

    /**
     * A day report's interpretation entry: interpretPayFlag "0" when the report has a paid
     * interpretation order or comments ("1" hides the entry), interpretFlag "1" while the
     * interpretation is being made, isNewReport "0" when the entry opens the order's answer, "1" when
     * it opens the comments.
     */
    private static Map<String, Object> interpretation(ReportStore store, MessageStore messages, Night n) {
        Object[] order = store.orderStatus(n.userId, n.date);
        if (order != null) {
            return map("interpretPayFlag", "0", "interpretFlag", (Integer) order[0] == 1 ? "1" : "0", "isNewReport", "0");
        }
        List<MessageStore.Comment> advice = messages.topLevel(n.reportId(), true);
        boolean any = !advice.isEmpty() || !messages.topLevel(n.reportId(), false).isEmpty();
        boolean writing = advice.stream().anyMatch(c -> "1".equals(c.interpretFlag));
        return map("interpretPayFlag", any ? "0" : "1", "interpretFlag", writing ? "1" : "0", "isNewReport", "1");
    }

    /** The values the app sends to the suggest endpoints, for a night. */
    private static Map<String, String> inputs(Night s) {
        Map<String, String> in = new LinkedHashMap<>();
        Object[] kv = {"unCardiacAverage", s.heartAvg, "unCardiacHeartSlow", s.heartSlow, "unCardiacHeartOverspeed", s.heartFast,
                "unCardiacHeartRate", two(s.arrhythmia == 0), "unBreatheFrequency", s.breathAvg, "unBreatheRhythm", two(s.breathIrregular == 0),
                "unBreatheSuspend", s.apnoea, "unBreatheSnore", s.snoreScore, "unSleepDuration", s.sleep, "unSleepDeepSleep", s.stageMinutes[3],
                "unSleepFallAsleep", s.fallAsleep, "unSleepLeaveBed", s.leaveBedCount, "unLightSleep", s.stageMinutes[2],
                "unShallowSleep", s.stageMinutes[1] - s.rem, "unEyeMovement", s.rem, "unPressure", s.pressureHigh};
        for (int i = 0; i < kv.length; i += 2) {
            in.put((String) kv[i], String.valueOf(kv[i + 1]));
        }
        return in;
    }

    /** The advice for one value of a report, as the suggest endpoints compute it; "" when a value is missing. */
    private static String suggest(String kind, String type, Map<String, String> v) {
        int a = num(v, "unCardiacAverage"), f = num(v, "unBreatheFrequency"), sleep = num(v, "unSleepDuration");
        switch (kind + type) {
            case "Cardiac1":
                return a < 0 ? "" : a < 50 ? "平均心率偏慢，建议关注心脏功能，必要时就医检查。" : a > 100 ? "平均心率偏快，注意休息，睡前避免饮用咖啡、浓茶。" : "平均心率处于正常范围，请保持规律作息。";
            case "Cardiac2":
                int slow = num(v, "unCardiacHeartSlow"), fast = num(v, "unCardiacHeartOverspeed");
                return slow < 0 && fast < 0 ? "" : slow <= 0 && fast <= 0 ? "夜间未出现心率过快或过慢。"
                        : String.format("夜间心率过快%d次、过慢%d次，建议持续监测，多次出现请咨询医生。", Math.max(0, fast), Math.max(0, slow));
            case "Cardiac3":
                return "1".equals(v.get("unCardiacHeartRate")) ? "夜间监测到心律不齐，建议做心电图检查。" : "心律规则。";
            case "Breathe1":
                return f < 0 ? "" : f < 10 ? "呼吸频率偏慢，请留意睡眠时的呼吸状况。" : f > 24 ? "呼吸频率偏快，注意保持卧室通风。" : "呼吸频率正常。";
            case "Breathe2":
                return "1".equals(v.get("unBreatheRhythm")) ? "夜间呼吸节律不平稳，建议侧卧睡眠。" : "呼吸节律平稳。";
            case "Breathe3":
                int pause = num(v, "unBreatheSuspend");
                return pause < 0 ? "" : pause == 0 ? "未监测到呼吸暂停。" : String.format("夜间呼吸暂停%d次，建议侧卧睡眠，必要时做睡眠呼吸监测。", pause);
            case "Breathe5":
                int snore = num(v, "unBreatheSnore");
                return snore < 0 ? "" : snore >= 90 ? "几乎没有打鼾。" : snore >= 70 ? "有轻度打鼾，建议侧卧、睡前避免饮酒。" : "打鼾较重，建议咨询医生排查睡眠呼吸问题。";
            case "Sleep1":
                return sleep < 0 ? "" : sleep < 360 ? "睡眠时长不足6小时，建议早些上床。" : sleep > 600 ? "睡眠时间偏长，建议保持规律作息。" : "睡眠时长适宜。";
            case "Sleep2":
                int in = num(v, "unSleepFallAsleep");
                return in < 0 ? "" : in > 30 ? "入睡时间较长，睡前避免使用手机，保持卧室安静。" : "入睡较快。";
            case "Sleep3":
                return share(v, "unSleepDeepSleep", sleep) < 0 ? "" : share(v, "unSleepDeepSleep", sleep) < 15 ? "深睡比例偏低，白天适量运动有助于深睡。" : "深睡比例正常。";
            case "Sleep4":
                int leave = num(v, "unSleepLeaveBed");
                return leave < 0 ? "" : leave > 2 ? String.format("夜间离床%d次，睡前少饮水。", leave) : "夜间离床次数正常。";
            case "Sleep6":
                int light = share(v, "unLightSleep", sleep) + share(v, "unShallowSleep", sleep);
                return light < 0 ? "" : light > 65 ? "浅睡比例偏高，建议睡前放松、减少干扰。" : "浅睡比例正常。";
            case "Sleep7":
                int rem = share(v, "unEyeMovement", sleep);
                return rem < 0 ? "" : rem < 15 || rem > 30 ? String.format("快速眼动睡眠占%d%%，不在15%%-30%%的正常范围。", rem) : "快速眼动睡眠比例正常。";
            case "Pressure1":
                int high = num(v, "unPressure");
                return high < 0 ? "" : high >= 45 ? "夜间精神压力较大，建议睡前放松。" : high >= 15 ? "夜间压力中等，注意劳逸结合。" : "夜间压力较低，状态良好。";
            default:
                return "";
        }
    }

    private static int num(Map<String, String> v, String key) {
        return num(v.get(key));
    }

    private static int num(String value) {
        try {
            return (int) Double.parseDouble(value);
        } catch (RuntimeException e) {
            return -1;
        }
    }

    /** The value's share of the sleep minutes in percent, -1 when unknown. */
    private static int share(Map<String, String> v, String key, int sleep) {
        return num(v, key) < 0 || sleep <= 0 ? -1 : num(v, key) * 100 / sleep;
    }

    private static void error(List<Object> errors, String desc, int count, String unit, String explan) {
        if (count > 0) {
            errors.add(map("desc", desc, "count", count, "unit", unit, "explan", explan));
        }
    }

    /** PersonStateBean (its fields are top-level). */
    private static Map<String, Object> personState(ReportStore store, Night s) {
        double bmi = bmi(store.users.user(s.userId));
        Map<String, Object> r = reply(0, "查询成功", null);
        r.put("reportData", map("percent", String.valueOf(s.score), "colorDegree", s.score >= 95 ? 4 : s.score >= 86 ? 3 : s.score >= 80 ? 2 : s.score >= 70 ? 1 : 0,
                "desc", word(s.score)));
        r.put("heartData", state(s.heartAvg, 50, 100, "心率偏慢", "心率正常", "心率偏快"));
        r.put("breatheData", state(s.breathAvg, 10, 24, "呼吸偏慢", "呼吸正常", "呼吸偏快"));
        r.put("sleepData", state(s.sleep, 360, 600, "睡眠不足", "睡眠充足", "睡眠过长"));
        r.put("bmiData", bmi == 0 ? map("colorDegree", 1, "desc", "BMI未知") : state((int) (bmi * 10), 185, 239, "偏瘦", "正常", "偏胖"));
        List<Object> items = new ArrayList<>();
        int[] counts = {s.heartFast + s.heartSlow, s.arrhythmia, s.apnoea, s.snore > 60 ? s.snore : 0};
        String[] names = {"心率异常", "心律不齐", "呼吸暂停", "打鼾"};
        for (int i = 0; i < 4; i++) {
            items.add(map("id", String.valueOf(i + 1), "display", counts[i] > 0 ? "1" : "0", "colorDegree", counts[i] > 10 ? "0" : counts[i] > 3 ? "1" : "2", "desc", names[i]));
        }
        r.put("items", items);
        return r;
    }

    /** The user's body mass index, 0 when height or weight is unknown. */
    static double bmi(User u) {
        double h = u == null ? 0 : num(u.height) / 100.0, w = u == null ? 0 : num(u.weight);
        return h > 0 && w > 0 ? w / h / h : 0;
    }

    private static Map<String, Object> state(int value, int low, int high, String lower, String normal, String higher) {
        return value < low ? map("colorDegree", 0, "desc", lower) : value > high ? map("colorDegree", 2, "desc", higher) : map("colorDegree", 1, "desc", normal);
    }

    /** MoreDayReportBean: the days ending with date compared with the period before. */
    private static Object multi(ReportStore store, ZnziServer.Params p) {
        String userId = p.get("userId"), deviceId = p.get("deviceId"), last = lastDay(p.get("date"));
        int days = days(p.get("type"));
        List<Night> cur = store.reports(userId, deviceId, last, days), old = store.reports(userId, deviceId, ReportStore.addDays(last, -days), days);
        if (cur.stream().allMatch(x -> x == null)) {
            return fail(1, "暂无报告");
        }
        User u = store.users.user(userId);
        String zone = u == null || u.timeZone == null ? "" : u.timeZone;
        Map<String, Object> d = new LinkedHashMap<>();
        String[][] lists = {{"sumList", "score"}, {"heartAvgList", "heartScore"}, {"heartAvgReatList", "heartAvg"}, {"heartList", "heartAbnormal"},
                {"arrhythmiaList", "arrhythmia"}, {"breatAvgList", "breathScore"}, {"breatAvgFList", "breathAvg"}, {"breatList", "breathAbnormal"},
                {"breatRhythmList", "breathIrregular"}, {"snoreList", "snore"}, {"sleepList", "sleepScore"}, {"sleepTimeList", "sleep"},
                {"sleepInList", "fallAsleep"}, {"pressureList", "pressureHigh"}, {"sleepDateList", "sleepStart"}};
        for (String[] list : lists) {
            List<Object> entries = new ArrayList<>();
            for (int i = 0; i < days; i++) {
                Night s = cur.get(i);
                Object val = s == null ? "-" : list[1].equals("sleepStart") ? String.valueOf(s.sleepStart - i * 86400000L) : String.valueOf(value(s, list[1]));
                entries.add(map("time", ReportStore.addDays(last, i - days + 1), "val", val, "timeZone", zone,
                        "reportId", s == null ? "" : s.reportId(), "snoreColor", s == null ? "0" : String.valueOf(s.snoreScore)));
            }
            d.put(list[0], entries);
        }
        int score = avg(cur, "score"), heart = avg(cur, "heartScore"), resp = avg(cur, "breathScore"), sleepScore = avg(cur, "sleepScore");
        int oldScore = avg(old, "score"), scoreDiff = oldScore < 0 ? 0 : score - oldScore;
        int sleep = avg(cur, "sleep"), oldSleep = avg(old, "sleep"), fall = avg(cur, "fallAsleep"), oldFall = avg(old, "fallAsleep");
        int pressure = avg(cur, "pressureHigh"), oldPressure = avg(old, "pressureHigh"), snore = avg(cur, "snore"), snoreScore = avg(cur, "snoreScore");
        int heartAbnormal = sum(cur, "heartAbnormal"), irregular = sum(cur, "arrhythmia"), respAbnormal = sum(cur, "breathAbnormal");
        int respIrregular = sum(cur, "breathIrregular"), apnea = sum(cur, "apnoea"), reports = (int) cur.stream().filter(x -> x != null).count();
        String verbal = oldScore < 0 ? "上期无报告" : diff("平均健康评分", scoreDiff, "分");
        d.putAll(map("sumAvgScore", score, "sumAvgScoreColour", six(score), "sumAvgVerbalPlus", signed(scoreDiff), "sumAvgVerbalColour", two(scoreDiff >= 0),
                "sumAvgVerbal", verbal, "sumJudgeSeven", verbal, "sumJudgeSevenColour", two(scoreDiff >= 0),
                "sumVerbal", String.format("本期%d天中有%d天报告，平均健康评分%d分，整体%s。", days, reports, score, word(score))));
        d.putAll(map("heartAvgScore", heart, "heartAvgScoreColour", six(heart), "heartRateAvg", avg(cur, "heartAvg"),
                "heartRateAvgColour", two(avg(cur, "heartAvg") >= 50 && avg(cur, "heartAvg") <= 100),
                "heartRuleCount", irregular, "heartRuleColour", two(irregular == 0), "hesrtRuleCount", irregular,
                "heartLastAvgScore", Math.max(0, avg(old, "heartScore")), "heartLastAvgColour", two(heart >= avg(old, "heartScore")),
                "heartAvgSevenScore", Math.max(0, avg(old, "heartScore")), "heartAvgSevenScoreColour", six(avg(old, "heartScore")),
                "heartRuleSevenCount", sum(old, "arrhythmia"), "heartRuleSevenColour", two(irregular <= sum(old, "arrhythmia")),
                "hesrtRuleSevenCount", sum(old, "arrhythmia"), "heartCount", heartAbnormal, "heartCountColour", two(heartAbnormal == 0),
                "heartSevenCount", sum(old, "heartAbnormal"), "heartSevenCountColour", two(sum(old, "heartAbnormal") == 0),
                "heartRateAbnormalCount", heartAbnormal, "heartRuleAbnormalCount", irregular,
                "heartDescribe", String.format("本期平均心率%d次/分，心率过快或过慢%d次，心律不齐%d次。", avg(cur, "heartAvg"), heartAbnormal, irregular)));
        d.putAll(map("breatAvgScore", resp, "breatAvgScoreColour", six(resp), "breatheAvgCount", avg(cur, "breathAvg"),
                "breatheAvgColour", two(avg(cur, "breathAvg") >= 10 && avg(cur, "breathAvg") <= 24),
                "breatCount", respAbnormal, "breatCountColour", respAbnormal == 0 ? "0" : respAbnormal <= 5 ? "1" : "2",
                "breatheCount", respIrregular, "breatheColour", two(respIrregular == 0),
                "breatSevenScore", Math.max(0, avg(old, "breathScore")), "breatSevenColour", two(resp >= avg(old, "breathScore")),
                "breatAvgSevenScore", Math.max(0, avg(old, "breathScore")), "breatAvgSevenScoreColour", six(avg(old, "breathScore")),
                "breatSevenCount", sum(old, "breathAbnormal"), "breatSevenCountColour", two(sum(old, "breathAbnormal") == 0),
                "breatPauseCount", apnea, "breatPauseColour", two(apnea == 0), "breatheSevenCount", sum(old, "apnoea"),
                "breatheSevenColour", two(apnea <= sum(old, "apnoea")),
                "breatDescribe", String.format("本期平均呼吸%d次/分，呼吸暂停%d次，呼吸不平稳%d次。", avg(cur, "breathAvg"), apnea, respIrregular)));
        d.putAll(map("snoreCount", snore, "snoreCountColour", six(snoreScore), "snoreDegree", snore == 0 ? "无" : snore <= 60 ? "轻度" : snore <= 120 ? "中度" : "重度",
                "snoreDegreeColour", six(snoreScore), "snoreDayCount", count(cur, "snore", 60),
                "snoreDescribe", String.format("本期平均每晚打鼾%d次。", snore)));
        d.putAll(map("sleepAvgScore", sleepScore, "sleepAvgScoreColour", six(sleepScore), "sleepAvgDateH", sleep / 60, "sleepAvgDateM", sleep % 60,
                "sleepAvgDate", sleep / 60 + "h" + sleep % 60 + "m", "sleepAvgDateColour", sleep < 420 ? "1" : sleep > 540 ? "2" : "0",
                "sleepAvgDateVerbalPlus", signed(oldSleep < 0 ? 0 : sleep - oldSleep), "sleepAvgDateVerbalColour", two(oldSleep < 0 || sleep >= oldSleep),
                "sleepAvgDateVerbal", oldSleep < 0 ? "上期无报告" : diff("平均睡眠时长", sleep - oldSleep, "分钟"),
                "sleepDateIn", fall, "sleepDateInColour", two(fall <= 30), "sleepTimeIn", signed(oldFall < 0 ? 0 : fall - oldFall),
                "sleepTimeInColour", two(oldFall < 0 || fall <= oldFall),
                "sleepSevenScore", Math.max(0, avg(old, "sleepScore")), "sleepSevenColour", two(sleepScore >= avg(old, "sleepScore")),
                "sleepAvgSevenScore", Math.max(0, avg(old, "sleepScore")), "sleepAvgSevenScoreColour", six(avg(old, "sleepScore")),
                "sleepDayCount", reports - count(cur, "sleep", 359), "sleepAypniaDayCount", count(cur, "apnoea", 0)));
        int onset = (int) Math.round(cur.stream().filter(x -> x != null && x.sleepStart > 0).mapToInt(x -> {
            String t = ReportStore.stamp(x.sleepStart);
            int minute = Integer.parseInt(t.substring(8, 10)) * 60 + Integer.parseInt(t.substring(10, 12));
            return minute < 720 ? minute + 1440 : minute;
        }).average().orElse(-1));
        String sleepText = String.format("本期平均睡眠%d小时%d分钟，平均入睡用时%d分钟。", sleep / 60, sleep % 60, fall);
        d.putAll(map("sleepDescribe", sleepText, "sleepDateVerbal", sleepText, "sleepTimeDescribe", sleep < 420 ? "睡眠时长偏短。" : sleep > 540 ? "睡眠时长偏长。" : "睡眠时长适宜。",
                "inSleepDateDescribe", onset < 0 ? "" : String.format("本期平均入睡时间%02d:%02d。", onset / 60 % 24, onset % 60), "inSleepTimeDescribe", fall > 30 ? "入睡用时偏长。" : "入睡用时正常。"));
        d.putAll(map("pressureScoreColor", pressure >= 45 ? "0" : pressure >= 30 ? "1" : pressure >= 15 ? "2" : "3",
                "pressureScoreDesc", pressure >= 45 ? "高" : pressure >= 30 ? "较高" : pressure >= 15 ? "中等" : "低",
                "comparisonPressure", signed(oldPressure < 0 ? 0 : pressure - oldPressure), "comparisonPressureColour", two(oldPressure < 0 || pressure <= oldPressure),
                "pressureDescribe", String.format("本期夜间高压力时段平均占%d%%。", pressure)));
        return ok("查询成功", d);
    }

    private static int value(Night s, String name) {
        switch (name) {
            case "heartAbnormal":
                return s.heartFast + s.heartSlow;
            case "breathAbnormal":
                return s.breathFast + s.breathSlow;
            default:
                try {
                    return Night.class.getField(name).getInt(s);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalArgumentException(name);
                }
        }
    }

    /** Average over the days with a report, -1 when there is none. */
    static int avg(List<Night> list, String name) {
        return (int) Math.round(list.stream().filter(x -> x != null).mapToInt(x -> value(x, name)).average().orElse(-1));
    }

    private static int sum(List<Night> list, String name) {
        return list.stream().filter(x -> x != null).mapToInt(x -> value(x, name)).sum();
    }

    /** Days whose value is above the limit. */
    private static int count(List<Night> list, String name, int limit) {
        return (int) list.stream().filter(x -> x != null && value(x, name) > limit).count();
    }

    /** xScore, xScoreColor ("3" best - "0"), xScoreDesc and xScoreContrast ("1" up, "2" down). */
    private static void score(Map<String, Object> d, String name, int score, Integer previous) {
        d.put(name + "Score", score);
        d.put(name + "ScoreColor", score >= 90 ? "3" : score >= 80 ? "2" : score >= 70 ? "1" : "0");
        d.put(name + "ScoreDesc", word(score));
        d.put(name + "ScoreContrast", previous == null ? "" : contrast(score, previous));
    }

    private static String word(int score) {
        return score >= 90 ? "优" : score >= 80 ? "良" : score >= 70 ? "中" : "差";
    }

    private static String contrast(int value, int previous) {
        return value > previous ? "1" : value < previous ? "2" : "0";
    }

    private static String diff(String what, int diff, String unit) {
        return diff > 0 ? what + "比上次提高" + diff + unit : diff < 0 ? what + "比上次降低" + -diff + unit : what + "与上次持平";
    }

    private static String signed(int value) {
        return value > 0 ? "+" + value : String.valueOf(value);
    }

    /** "0" good, "1" not. */
    private static String two(boolean good) {
        return good ? "0" : "1";
    }

    /** Six-level colour of a score: "0" best - "4"; "5" (grey) when there is none. */
    static String six(int score) {
        return score < 0 ? "5" : score >= 95 ? "0" : score >= 86 ? "1" : score >= 80 ? "2" : score >= 70 ? "3" : "4";
    }

    private static int days(String type) {
        return "week".equals(type) ? 7 : "month".equals(type) ? 30 : 90;
    }

    /** The last day of a period: the date param, or yesterday. */
    private static String lastDay(String date) {
        String day = ReportStore.day(date);
        return day != null ? day : LocalDate.now().minusDays(1).format(ReportStore.DAY);
    }

    @SuppressWarnings("unchecked")
    private static void add(Map<String, Object> d, String list, Object item) {
        ((List<Object>) d.get(list)).add(item);
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }
}
