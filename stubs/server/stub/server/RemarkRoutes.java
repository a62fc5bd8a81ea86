package stub.server;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static stub.server.ZnziServer.fail;
import static stub.server.ZnziServer.ok;

/**
 * Sleep notes (jobs J80-J81), from RemarkStore.of(server):
 * report/getUserMonitor {userId, date [, isIndex]} or {userId, timePoint yyyyMMddHHmmss, imgStatus},
 * report/saveUserMonitor {userId, date, monitorMessage, monitorImgBeforeList, monitorImgAfterList "id,id,"}
 * or {userId, timePoint, imgStatus, monitorMessage, monitorImgList "id"}.
 */
public class RemarkRoutes implements Routes {

    private static final String S = "/znZIService/report/";

    @Override
    public void register(ZnziServer server) {
        RemarkStore store = RemarkStore.of(server);

        server.on(S + "getUserMonitor", p -> {
            String userId = p.get("userId");
            if (server.store().user(userId) == null) {
                return fail(-1, "用户不存在");
            }
            Map<String, Object> d = new LinkedHashMap<>();
            if (p.containsKey("timePoint")) {
                long t = ReportStore.at(p.get("timePoint"));
                String night = RemarkStore.nightOf(t);
                d.put("userMonitorIn", monitor(userId, p.get("timePoint"), store.liveRemarks(userId, night).get(t),
                        RemarkStore.LIVE, Collections.singleton(store.reports.liveStatus(userId, night).get(t))));
                return ok("查询成功", d);
            }
            String date = ReportStore.day(p.get("date"));
            if (date == null) {
                return fail(-1, "日期错误");
            }
            String remark = store.nightRemark(userId, date);
            List<String>[] marks = store.reports.sleepStatus(userId, date);
            d.put("userMonitorBefore", monitor(userId, null, remark, RemarkStore.BEFORE, marks[0]));
            d.put("userMonitorAfter", monitor(userId, null, remark, RemarkStore.AFTER, marks[1]));
            Map<Long, String> codes = store.reports.liveStatus(userId, date);
            Map<Long, String> remarks = store.liveRemarks(userId, date);
            TreeMap<Long, Boolean> times = new TreeMap<>();
            codes.keySet().forEach(t -> times.put(t, true));
            remarks.keySet().forEach(t -> times.put(t, true));
            List<Object> list = new ArrayList<>();
            for (Long t : times.keySet()) {
                list.add(monitor(userId, ReportStore.stamp(t), remarks.get(t), RemarkStore.LIVE, Collections.singleton(codes.get(t))));
            }
            d.put("userMonitorList", list);
            return ok("查询成功", d);
        });

        server.on(S + "saveUserMonitor", p -> {
            String userId = p.get("userId");
            String message = p.getOrDefault("monitorMessage", "");
            if (server.store().user(userId) == null) {
                return fail(-1, "用户不存在");
            }
            if (p.containsKey("timePoint")) {
                String img = p.getOrDefault("monitorImgList", "");
                store.saveLive(userId, ReportStore.at(p.get("timePoint")), message, img.isEmpty() ? null : img);
                return ok("保存成功", null);
            }
            String date = ReportStore.day(p.get("date"));
            if (date == null) {
                return fail(-1, "日期错误");
            }
            store.saveNight(userId, date, message, ids(p.get("monitorImgBeforeList")), ids(p.get("monitorImgAfterList")));
            return ok("保存成功", null);
        });
    }

    private static List<String> ids(String joined) {
        List<String> ids = new ArrayList<>();
        for (String id : (joined == null ? "" : joined).split(",")) {
            if (!id.trim().isEmpty()) {
                ids.add(id.trim());
            }
        }
        return ids;
    }

    /** A UserMonitorBean: every status image of the kind, the picked ones with selected "1". */
    private static Map<String, Object> monitor(String userId, String timePoint, String message, Map<String, String> images, Collection<String> picked) {
        List<Object> list = new ArrayList<>();
        images.forEach((id, desc) -> {
            Map<String, Object> img = new LinkedHashMap<>();
            img.put("imgId", id);
            img.put("imgDesc", desc);
            img.put("selected", picked.contains(id) ? "1" : "0");
            list.add(img);
        });
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userId", userId);
        m.put("timePoint", timePoint);
        m.put("message", message == null ? "" : message);
        m.put("monitorImgList", list);
        return m;
    }
}
