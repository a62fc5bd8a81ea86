package stub.server;

import stub.server.InterpretStore.Apply;
import stub.server.InterpretStore.Doctor;
import stub.server.InterpretStore.Pack;
import stub.server.MonitorStore.Night;
import stub.server.Store.User;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.OptionalDouble;

import static stub.server.ZnziServer.fail;
import static stub.server.ZnziServer.ok;

/**
 * Interpretation of reports by doctors (jobs J44-J54), from InterpretStore.of(server) and the reports of
 * ReportStore: order/getOrderPackageList {type}, views/dayreport/explainCases.jsp {type}, order/
 * getApplyOrderReoprt {userId, date} (a day application whose payment was started and not finished),
 * order/updateOrderStatusUnpaid {userId, applyId}, order/
 * getLastEffectReportApply {userId}, report/getSimpleDailyReport {userId, date}, order/getMultiDailyDate
 * {userId, date, dateType, packageType}, user/getAnlyzeDoctorList {userId, myDoctorCount}, user/
 * getRecommendDoctorList {page, num}, user/getAnlyzeDoctorLikeList {name}, doctor/examineDoctorUnscrambleState
 * {doctorId, reportType}, order/save(Report|MultiReport|Inspect)AnlyzeApply (form + files imgs), body/
 * extReportAnalyzePic {userId, date}, order/sysUnifiedOrder {userId, reportAnlyzeApplyId}, order/
 * getUnpaidListImgsByUserId {userId, anlyzeApplyId}, report/getReportSumList {userId, type, interpretOrderType,
 * page, pageNum}, report/getOrdersCount {userId, type}, unscramble/getUnscramble {userId, dailyId, date},
 * multiUnscramble/getUnscrambleSole {applyId}, unscramble/getMoreReportUnscramble {id}, inspectAnalyze/
 * getInspectInfo {applyId}, (unscramble|multiUnscramble|inspectAnalyze)/addComment {id | applyId,
 * evaluateStarLevel, evaluateComment, evaluateUserId}, doctor/getDoctorSimpleByUserId {userId},
 * order/chackOrderReminder and order/updateUrgeOrderStatus {applyId}, user/(getMyDoctorList|getAttentionDoctor|
 * getDoctorAttention) {userId}, upload/interpret/{applyId}_{n}.jpg (an uploaded image).
 */
public class InterpretRoutes implements Routes {

    private static final String S = "/znZIService/";
    /** The list tab codes of getReportSumList: 1 all, 2 waiting, 3 unpaid, 4 answered, 5 to rate. */
    private static final String[][] LIST_STATES = {{"1", "2", "3", "4"}, {"2"}, {"1"}, {"3", "4"}, {"3"}};

    @Override
    public void register(ZnziServer server) {
        Store users = server.store();
        InterpretStore store = InterpretStore.of(server);
        ReportStore reports = ReportStore.of(server);

        server.on(S + "order/getOrderPackageList", p -> {
            String type = p.get("type");
            if (type == null || store.packs(type).isEmpty()) {
                return fail(-1, "无此类服务");
            }
            return ok("查询成功", map("orderPackageList", store.packs(type), "sharePackageList",
                    "0".equals(type) ? store.packs("share") : null));
        });

        server.on(S + "views/dayreport/explainCases.jsp", p -> {
            StringBuilder html = new StringBuilder("<html><body><h3>解读案例 " + p.get("type") + "</h3>");
            for (Apply a : store.answered()) {
                if (a.kind.equals("material".equals(p.get("type")) ? "3" : "daily".equals(p.get("type")) ? "1" : "2")) {
                    html.append("<p>").append(a.doctorName).append(": ").append(a.answer.get("generalImpression")).append("</p>");
                }
            }
            return html.append("</body></html>").toString();
        });

        server.on(S + "order/getApplyOrderReoprt", p -> {
            for (Apply a : store.applies(p.get("userId"), "1")) {
                if (a.reportDate.equals(p.get("date")) && InterpretStore.payable(a) && store.payment(a.orderNum) != null) {
                    Map<String, Object> r = ok("查询成功", map("id", a.id, "orderNumber", a.orderNum, "userId", a.userId,
                            "reportDate", a.reportDate, "doctorName", a.doctorName, "doctorPrice", a.price,
                            "validTime", ReportStore.stamp(a.created + InterpretStore.PAY_WINDOW)));
                    r.put("waitStatus", "0");
                    return r;
                }
            }
            Map<String, Object> r = ok("无待支付订单", null);
            r.put("waitStatus", "1");
            return r;
        });

        server.on(S + "order/updateOrderStatusUnpaid", p -> {
            Apply a = store.apply(p.get("applyId"));
            if (a == null || !a.userId.equals(p.get("userId")) || !"1".equals(a.state)) {
                return fail(-1, "订单不存在或已支付");
            }
            store.setState(a, "0");
            return ok("订单已取消", null);
        });

        server.on(S + "order/getLastEffectReportApply", p -> {
            for (Apply a : store.applies(p.get("userId"), null)) {
                if (!"3".equals(a.kind)) {
                    Map<String, Object> r = ok("查询成功", null);
                    r.putAll(map("selfHealthDesc", a.selfHealthDesc, "medicationSitution", a.medicationSitution,
                            "hospitalDiagnosis", a.hospitalDiagnosis));
                    return r;
                }
            }
            return fail(-1, "暂无历史记录");
        });

        server.on(S + "report/getSimpleDailyReport", p -> {
            Night n = reports.report(p.get("userId"), null, p.get("date"));
            if (n == null) {
                return fail(-1, "该日暂无报告");
            }
            String paid = "1", done = "1";
            for (Apply a : store.applies(n.userId, "1")) {
                if (a.reportDate.equals(n.date) && !"1".equals(a.state)) {
                    paid = "0";
                    done = "2".equals(a.state) ? done : "0";
                }
            }
            Map<String, Object> r = ReportRoutes.daily(server, reports, n);
            return ok("查询成功", map("deviceId", n.deviceId, "reportId", n.reportId(), "reportDate", n.date,
                    "reportScore", n.score, "heartScore", n.heartScore, "heartScoreColor", ReportRoutes.six(n.heartScore), "heartRateAvg", n.heartAvg,
                    "heartRegularityResult", r.get("heartRegularityResult"), "respScore", n.breathScore, "respScorColor", ReportRoutes.six(n.breathScore),
                    "respRateAvg", n.breathAvg, "respStabilityResult", r.get("respStabilityResult"), "sleepScore", n.sleepScore,
                    "sleepScoreColour", ReportRoutes.six(n.sleepScore), "sleepTime", n.sleep, "snoreScore", n.snoreScore, "snoreCount", n.snore,
                    "snoreScoreColor", r.get("snoreScoreColor"), "interpretPayFlag", paid, "interpretFlag", done));
        });

        server.on(S + "order/getMultiDailyDate", p -> {
            int days = "5".equals(p.get("packageType")) ? 7 : "6".equals(p.get("packageType")) ? 30 : 90;
            String start = "1".equals(p.get("dateType")) ? ReportStore.addDays(p.get("date"), 1 - days) : p.get("date");
            String end = ReportStore.addDays(start, days - 1);
            int found = 0;
            for (Night n : reports.reports(p.get("userId"), null, end, days)) {
                found += n == null ? 0 : 1;
            }
            Map<String, Object> r = found * 2 >= days ? ok("查询成功", null) : fail(-1, "所选时间段内报告不足一半");
            r.putAll(map("dateStart", start, "dateEnd", end, "listDate", found * 2 >= days ? Arrays.asList(start, end) : null));
            return r;
        });

        server.on(S + "user/getAnlyzeDoctorList", p -> {
            String userId = p.get("userId");
            List<Object> mine = new ArrayList<>(), recommended = new ArrayList<>();
            for (Doctor d : store.doctors()) {
                if (mine.size() < Integer.parseInt(p.getOrDefault("myDoctorCount", "3")) && isMine(store, d, userId)) {
                    mine.add(store.card(d, userId));
                }
                if (d.recommended) {
                    recommended.add(store.card(d, userId));
                }
            }
            return ok("查询成功", map("myDoctorList", mine, "recommendDoctorList", recommended));
        });

        server.on(S + "user/getRecommendDoctorList", p -> {
            List<Object> all = new ArrayList<>();
            for (Doctor d : store.doctors()) {
                if (d.recommended) {
                    all.add(store.card(d, p.get("userId")));
                }
            }
            int num = Integer.parseInt(p.getOrDefault("num", "10"));
            int from = Math.min(all.size(), (Integer.parseInt(p.getOrDefault("page", "1")) - 1) * num);
            Map<String, Object> r = ok("查询成功", null);
            r.putAll(map("doctorCount", all.size(), "recommendDoctorList", all.subList(from, Math.min(all.size(), from + num))));
            return r;
        });

        server.on(S + "user/getAnlyzeDoctorLikeList", p -> {
            List<Object> found = new ArrayList<>();
            for (Doctor d : store.doctors()) {
                if (d.name.contains(p.getOrDefault("name", ""))) {
                    found.add(store.card(d, p.get("userId")));
                }
            }
            Map<String, Object> r = ok("查询成功", null);
            r.put("doctorList", found);
            return r;
        });

        server.on(S + "doctor/examineDoctorUnscrambleState", p -> {
            Doctor d = store.doctor(p.get("doctorId"));
            return d == null ? fail(-1, "医生不存在") : store.takes(d, p.get("reportType")) ? ok("可以选择", null)
                    : fail(-1, "该医生暂不提供此项解读服务");
        });

        for (String kind : new String[]{"Report", "MultiReport", "Inspect"}) {
            server.on(S + "order/save" + kind + "AnlyzeApply", p -> {
                User user = users.user(p.get("userId"));
                Doctor d = store.doctor(p.get("doctorId"));
                Pack pack = store.pack(p.get("packageId"));
                if (user == null || d == null || pack == null) {
                    return fail(-1, "申请信息不完整");
                }
                Apply a = store.addApply(user.userId, kind.equals("Report") ? "1" : kind.equals("Inspect") ? "3" : "2", pack.type);
                a.deviceId = user.deviceId;
                a.doctorId = d.userId;
                a.doctorName = p.get("doctorName");
                a.doctorPrice = p.get("doctorPrice");
                a.packageId = pack.id;
                a.versionType = pack.versionType;
                a.price = pack.preferentialPrice;
                a.reportDate = p.getOrDefault("reportDate", "");
                a.medicationSitution = p.get("medicationSitution");
                a.hospitalDiagnosis = p.get("hospitalDiagnosis");
                a.selfHealthDesc = p.get("selfHealthDesc");
                if (p.get("questions") != null && !p.get("questions").isEmpty()) {
                    a.questions.addAll(Arrays.asList(p.get("questions").split("#split#")));
                }
                for (byte[] img : p.files.getOrDefault("imgs", new ArrayList<>())) {
                    a.images.add(img);
                    server.on(S + image(a, a.images.size() - 1), q -> new ZnziServer.Blob("image/jpeg", img));
                }
                Night n = "1".equals(a.kind) ? reports.report(user.userId, null, a.reportDate) : null;
                a.reportId = n == null ? null : n.reportId();
                Map<String, Object> r = ok("申请已保存", null);
                r.putAll(map("anlyzeApplyId", a.id, "reportId", a.reportId, "anlyzeCount", String.valueOf(store.count(user.userId)),
                        "payPrice", a.price));
                return r;
            });
        }

        server.on(S + "body/extReportAnalyzePic", p ->
                reports.report(p.get("userId"), null, p.get("date")) == null ? fail(-1, "该日暂无报告") : ok("已生成", null));

        server.on(S + "order/sysUnifiedOrder", p -> {
            Apply a = store.apply(p.get("reportAnlyzeApplyId"));
            return a != null && a.userId.equals(p.get("userId")) && store.payByCount(a) ? ok("支付成功", null) : fail(-1, "剩余次数不足");
        });

        server.on(S + "order/getUnpaidListImgsByUserId", p -> {
            Apply a = store.apply(p.get("anlyzeApplyId"));
            if (a == null || !a.userId.equals(p.get("userId"))) {
                return fail(-1, "订单不存在");
            }
            return ok("查询成功", map("selfHealthDesc", a.selfHealthDesc, "medicationSitution", a.medicationSitution,
                    "hospitalDiagnosis", a.hospitalDiagnosis, "listIssue", a.questions, "listImgs", images(a)));
        });

        server.on(S + "report/getReportSumList", p -> {
            List<Object> rows = new ArrayList<>();
            for (Apply a : list(store, p)) {
                Doctor d = store.doctor(a.doctorId);
                rows.add(map("id", a.id, "userId", a.userId, "deviceId", a.deviceId, "reportId", a.reportId,
                        "orderNumber", a.orderNum, "doctorId", a.doctorId, "doctorName", a.doctorName, "doctorPrice", a.price,
                        "headimg", d.headImg, "reportDate", a.reportDate, "multiReportDate", a.reportDate,
                        "createDate", ReportStore.stamp(a.created), "validTime", ReportStore.stamp(a.created + InterpretStore.PAY_WINDOW),
                        "versionType", a.versionType, "packageType", a.packageType, "reportStatus", a.state,
                        "issue", String.join(" ", a.questions), "entiretySuggest", a.answer == null ? null : a.answer.get("entiretySuggest"),
                        "evaluateStarLevel", a.star));
            }
            int size = Integer.parseInt(p.getOrDefault("pageNum", "10"));
            int from = Math.min(rows.size(), (Integer.parseInt(p.getOrDefault("page", "1")) - 1) * size);
            Map<String, Object> r = ok("查询成功", rows.subList(from, Math.min(rows.size(), from + size)));
            r.put("count", rows.size());
            return r;
        });

        server.on(S + "report/getOrdersCount", p -> {
            Map<String, Object> r = ok("查询成功", null);
            String[] keys = {"unReportCount", "unMoreReportCount", "unExamineReportCount"};
            for (int k = 0; k < 3; k++) {
                p.put("interpretOrderType", String.valueOf(k + 1));
                r.put(keys[k], list(store, p).size());
            }
            return r;
        });

        server.on(S + "unscramble/getUnscramble", p -> {
            for (Apply a : store.applies(p.get("userId"), "1")) {
                if ((a.reportId != null && a.reportId.equals(p.get("dailyId")) || a.reportDate.equals(p.get("date"))) && a.answer != null) {
                    Map<String, Object> data = detail(users, store, a);
                    data.putAll(map("dailyId", a.reportId, "dailyTime", a.reportDate));
                    Night n = reports.report(a.userId, null, a.reportDate);
                    if (n != null && n.heartMax != null && n.breathMax != null) {
                        Map<String, Object> r = ReportRoutes.daily(server, reports, n);
                        double bmi = ReportRoutes.bmi(users.user(a.userId));
                        data.putAll(map("dailyTimeFrame", hhmm(n.first.time) + "-" + hhmm(n.last.time), "dailyBmi", bmi == 0 ? "" : String.format("%.1f", bmi),
                                "heartAvg", n.heartAvg, "heartHighest", n.heartMax.heart, "heartLowest", n.heartMin.heart,
                                "heartRuleCount", n.arrhythmia == 0 ? "正常" : n.arrhythmia + "次", "breathFrequency", n.breathAvg,
                                "breathFrequencyMax", n.breathMax.breath, "breathFrequencyMin", n.breathMin.breath,
                                "breathRhythmAnomaly", n.breathIrregular == 0 ? "正常" : n.breathIrregular + "次", "breathPauseTime", n.apnoeaMax,
                                "breathEahi", String.format("%.1f", n.apnoeaIndex()), "breathSnoreCount", n.snore, "snoreScoreColor", r.get("snoreScoreColor"),
                                "sleepTimeOper", n.sleep, "sleepSevereOper", r.get("sleepSevereOper"), "sleepModerateOper", r.get("sleepModerateOper"),
                                "sleepSlightOper", r.get("sleepSlightOper"), "sleepBedTime", ReportStore.stamp(n.first.time),
                                "inSleepTimePoint", n.sleepStart < 0 ? "" : ReportStore.stamp(n.sleepStart), "sleepGetUpTime", ReportStore.stamp(n.last.time),
                                "sleepBedCount", n.leaveBedCount, "pressure", n.pressureHigh));
                    }
                    return ok("查询成功", data);
                }
            }
            return fail(-1, "解读结果暂未生成");
        });

        server.on(S + "multiUnscramble/getUnscrambleSole", p -> {
            Apply a = store.apply(p.get("applyId"));
            if (a == null || a.answer == null) {
                return fail(-1, "解读结果暂未生成");
            }
            Map<String, Object> data = detail(users, store, a);
            List<Night> nights = nights(reports, a);
            List<Object> week = new ArrayList<>();
            for (int i = 0; i < nights.size(); i++) {
                Night n = nights.get(i);
                Map<String, Object> day = map("dailyDate", ReportStore.addDays(last(a), i - nights.size() + 1));
                if (n != null) {
                    Map<String, Object> r = ReportRoutes.daily(server, reports, n);
                    for (String key : new String[]{"reportScore", "heartScore", "heartRateAvg", "heartRateAvgSign", "heartRuleCount",
                            "respScore", "respRateAvgSign", "snoreScoreColor", "snoreCount", "sleepScore", "sleepTime"}) {
                        day.put(key, String.valueOf(r.get(key)));
                    }
                    List<String>[] marks = reports.sleepStatus(a.userId, n.date);
                    day.putAll(map("heartSumCount", n.heartFast + n.heartSlow, "respRateAvg", n.breathAvg, "respSumCount", n.breathFast + n.breathSlow,
                            "respRuleCount", n.breathIrregular, "breathEahi", String.format("%.1f", n.apnoeaIndex()), "pressure", n.pressureHigh,
                            "userMonitorBefore", marks(RemarkStore.BEFORE, marks[0]), "userMonitorAfter", marks(RemarkStore.AFTER, marks[1]),
                            "userMonitorString", RemarkStore.of(server).nightRemark(a.userId, n.date)));
                }
                week.add(day);
            }
            data.putAll(map("multiReportDate", a.reportDate, "imgList", images(a), "weekList", week));
            return ok("查询成功", data);
        });

        server.on(S + "unscramble/getMoreReportUnscramble", p -> {
            Apply a = store.apply(p.get("id"));
            if (a == null || a.answer == null) {
                return fail(-1, "解读结果暂未生成");
            }
            Map<String, Object> more = detail(users, store, a);
            more.put("dailyTimeFrame", a.reportDate);
            List<Night> nights = nights(reports, a);
            Map<String, Object> sums = new LinkedHashMap<>();
            String[][] keys = {{"sumScore", "score"}, {"sumHeartScore", "heartScore"}, {"sumHeartRateAvg", "heartAvg"},
                    {"sumHesrtaBnormal", "heartAbnormal"}, {"sumHesrtRule", "arrhythmia"}, {"sumBreaScore", "breathScore"},
                    {"sumBreaFrequencyAvg", "breathAvg"}, {"sumBreaBnormalCount", "breathAbnormal"}, {"sumBreaRhythmCount", "breathIrregular"},
                    {"sumSnoreCount", "snore"}, {"sumSleepScore", "sleepScore"}, {"sumSleepDate", "sleep"}, {"sumSpiritPressure", "pressureHigh"}};
            for (String[] k : keys) {
                int avg = ReportRoutes.avg(nights, k[1]);
                sums.put(k[0], avg < 0 ? "" : String.valueOf(avg));
            }
            OptionalDouble eahi = nights.stream().filter(n -> n != null).mapToDouble(Night::apnoeaIndex).average();
            sums.put("sumBreaEahi", eahi.isPresent() ? String.format("%.1f", eahi.getAsDouble()) : "");
            Map<String, Object> r = ok("查询成功", sums);
            r.putAll(map("moreReoprt", more, "imgList", images(a)));
            return r;
        });

        server.on(S + "inspectAnalyze/getInspectInfo", p -> {
            Apply a = store.apply(p.get("applyId"));
            if (a == null || a.answer == null) {
                return fail(-1, "解读结果暂未生成");
            }
            Map<String, Object> data = detail(users, store, a);
            List<Object> imgs = new ArrayList<>(), problems = new ArrayList<>();
            for (String path : images(a)) {
                imgs.add(map("problemFile", path));
            }
            for (String q : a.questions) {
                problems.add(map("problemDesc", q));
            }
            data.putAll(map("inspectTime", ReportStore.stamp(a.created), "imgList", imgs, "problemList", problems));
            return ok("查询成功", data);
        });

        for (String path : new String[]{"unscramble", "multiUnscramble", "inspectAnalyze"}) {
            server.on(S + path + "/addComment", p -> {
                Apply a = store.apply(p.getOrDefault("id", p.get("applyId")));
                if (a == null || !a.userId.equals(p.get("evaluateUserId")) || !"3".equals(a.state)) {
                    return fail(-1, "该订单不能评价");
                }
                a.star = p.get("evaluateStarLevel");
                a.comment = p.get("evaluateComment");
                store.setState(a, "4");
                return ok("评价成功", null);
            });
        }

        server.on(S + "doctor/getDoctorSimpleByUserId", p -> {
            Doctor d = store.doctor(p.get("userId"));
            return d == null ? fail(-1, "医生不存在") : ok("查询成功", map("headimg", d.headImg, "realname", d.name,
                    "position", d.position, "organization", d.organization, "responseSpeed", d.responseSpeed,
                    "userMarkScore", store.score(d), "inspectCount", String.valueOf(store.served(d.userId)[0]), "recommend", d.recommend));
        });

        server.on(S + "order/chackOrderReminder", p -> remind(store.apply(p.get("applyId")), false));
        server.on(S + "order/updateUrgeOrderStatus", p -> remind(store.apply(p.get("applyId")), true));

        String[] lists = {"getMyDoctorList", "getAttentionDoctor", "getDoctorAttention"};
        for (int i = 0; i < 3; i++) {
            int tab = i;
            server.on(S + "user/" + lists[i], p -> {
                String userId = p.get("userId");
                List<Object> found = new ArrayList<>();
                for (Doctor d : store.doctors()) {
                    if (tab == 0 ? isMine(store, d, userId) : (tab == 1 ? d.followers : d.following).contains(userId)) {
                        found.add(store.card(d, userId));
                    }
                }
                return ok("查询成功", found);
            });
        }
    }

    /** A doctor the user had an application with or follows or is followed by. */
    private static boolean isMine(InterpretStore store, Doctor d, String userId) {
        for (Apply a : store.applies(userId, null)) {
            if (d.userId.equals(a.doctorId)) {
                return true;
            }
        }
        return d.followers.contains(userId) || d.following.contains(userId);
    }

    /** The user's applications of the list's kind (interpretOrderType) whose state fits its tab (type). */
    private static List<Apply> list(InterpretStore store, ZnziServer.Params p) {
        List<String> states = Arrays.asList(LIST_STATES[Integer.parseInt(p.getOrDefault("type", "1")) - 1]);
        List<Apply> found = new ArrayList<>();
        for (Apply a : store.applies(p.get("userId"), p.get("interpretOrderType"))) {
            if (states.contains(a.state)) {
                found.add(a);
            }
        }
        return found;
    }

    /** The fields all detail screens share: the order, the patient, the doctor's answer and the rating. */
    private static Map<String, Object> detail(Store users, InterpretStore store, Apply a) {
        User u = users.user(a.userId);
        Doctor d = store.doctor(a.doctorId);
        Map<String, Object> m = map("id", a.id, "userId", a.userId, "deviceId", a.deviceId, "orderNum", a.orderNum,
                "reportAnlyzeApplyId", a.id, "versionType", a.versionType, "headimg", Store.head(u), "userName", u.nickName,
                "sex", u.sex, "age", u.age, "height", u.height, "weight", u.weight, "selfHealthDesc", a.selfHealthDesc,
                "medicationSitution", a.medicationSitution, "hospitalDiagnosis", a.hospitalDiagnosis,
                "unscrambleId", d.userId, "unscrambleName", d.name, "unscrambleTime", ReportStore.stamp(a.answered),
                "organization", d.organization, "position", d.position, "anlyzePrice", a.price,
                "evaluateStatus", a.star == null ? "1" : "0", "evaluateStarLevel", a.star, "evaluateComment", a.comment);
        m.putAll(a.answer);
        return m;
    }

    private static String last(Apply a) {
        String[] dates = a.reportDate.split(",");
        return ReportStore.day(dates[dates.length - 1]);
    }

    /** The nights of a week, month or season application (reportDate "first,...,last"), one a day, null where a day has no report. */
    private static List<Night> nights(ReportStore reports, Apply a) {
        String first = ReportStore.day(a.reportDate.split(",")[0]);
        int days = (int) ChronoUnit.DAYS.between(LocalDate.parse(first, ReportStore.DAY), LocalDate.parse(last(a), ReportStore.DAY)) + 1;
        return reports.reports(a.userId, a.deviceId, last(a), days);
    }

    /** A UserMonitorBean of the marks the user picked for a night. */
    private static Map<String, Object> marks(Map<String, String> images, List<String> picked) {
        List<Object> list = new ArrayList<>();
        for (String id : picked) {
            list.add(map("imgId", id, "imgDesc", images.get(id)));
        }
        return map("monitorImgList", list);
    }

    private static String hhmm(long time) {
        String t = ReportStore.stamp(time);
        return t.substring(8, 10) + ":" + t.substring(10, 12);
    }

    private static String image(Apply a, int i) {
        return "upload/interpret/" + a.id + "_" + i + ".jpg";
    }

    /** The image paths (relative to BaseUrl.imgBaseUrl) of the application's uploads. */
    private static List<String> images(Apply a) {
        List<String> paths = new ArrayList<>();
        for (int i = 0; i < a.images.size(); i++) {
            paths.add("/" + image(a, i));
        }
        return paths;
    }

    /** A reminder may be sent once, while a paid order waits for the doctor. */
    private static Map<String, Object> remind(Apply a, boolean send) {
        if (a == null || !"2".equals(a.state)) {
            return fail(-1, "该订单无需催单");
        }
        if (a.reminded) {
            return fail(-1, "已催单，请耐心等待医生解读");
        }
        a.reminded = send;
        return ok(send ? "催单成功" : "可以催单", null);
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1] instanceof Integer ? String.valueOf(kv[i + 1]) : kv[i + 1]);
        }
        return m;
    }
}
