package stub.server;

import stub.server.MineStore.Blood;
import stub.server.MineStore.Device;
import stub.server.Store.User;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stub.server.ZnziServer.fail;
import static stub.server.ZnziServer.ok;

/**
 * Mine, profile, blood records, settings and devices (jobs J63-J73, J75), from MineStore.of(server):
 * device/getDevice, device/setDevice, device/checkDeviceList,
 * device/userDeviceBundling (forcedBundling=1 takes a device bound to another user),
 * device/userDeviceUnbundling, user/uploadHeadImg (file img) and user/headImg (the stored image, or the default head),
 * user/getBloodByUserIdDetails, user/getBloodByUserId (genre 1 sugar, 2 pressure, 3 oxygen; last 30
 * days), user/addBloodDetails, user/changePassWord, user/changeLoginName, user/updataPhoneByUserId
 * (type check: SMS code of the old phone; type update: code of the new phone), version/download (apk).
 */
public class MineRoutes implements Routes {

    private static final String S = "/znZIService/";
    private static final long DAY = 24 * 3600 * 1000L;

    private static Map<String, Object> code(String code, String msg) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("code", code);
        r.put("msg", msg);
        return r;
    }

    private static String nz(String s, String def) {
        return s == null || s.isEmpty() ? def : s;
    }

    @Override
    public void register(ZnziServer server) {
        Store store = server.store();
        MineStore mine = MineStore.of(server);
        MonitorStore ms = mine.monitor;

        server.on(S + "device/getDevice", p -> {
            User user = store.user(p.get("userId"));
            String id = p.get("deviceId");
            if (user == null || id == null || !id.equals(user.deviceId)) {
                return fail(-1, "未绑定该设备");
            }
            Device d = mine.device(id);
            int vip = ms.vipDays(user.userId);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("moduleId", id);
            data.put("versionNum", d.versionNum);
            data.put("updateTime", d.updateTime);
            data.put("wifiName", d.wifiName);
            data.put("ledStatus", user.led ? "0" : "1");
            data.put("startTime", nz(user.startTime, ""));
            data.put("endTime", nz(user.endTime, ""));
            data.put("summaryStartTime", nz(user.sleepStartTime, "2100"));
            data.put("summaryEndTime", nz(user.sleepEndTime, "0900"));
            data.put("vipState", vip > 0 ? "1" : "0");
            data.put("vipDays", String.valueOf(vip));
            data.put("vip2State", d.vip2Count > 0 ? "1" : "0");
            data.put("vip2Count", String.valueOf(d.vip2Count));
            data.put("vip2Days", String.valueOf(d.vip2Days));
            data.put("logoImg", nz(user.logoImg, ""));
            return ok("查询成功", data);
        });

        server.on(S + "device/setDevice", p -> {
            User user = store.user(p.get("userId"));
            String id = p.get("deviceId");
            if (user == null || id == null || !id.equals(user.deviceId)) {
                return fail(-1, "未绑定该设备");
            }
            user.startTime = nz(p.get("startTime"), user.startTime);
            user.endTime = nz(p.get("endTime"), user.endTime);
            user.sleepStartTime = nz(p.get("sleepStartTime"), user.sleepStartTime);
            user.sleepEndTime = nz(p.get("sleepEndTime"), user.sleepEndTime);
            if (!nz(p.get("led"), "").isEmpty()) {
                user.led = "0".equals(p.get("led"));
            }
            Device d = mine.device(id);
            d.wifiName = nz(p.get("wifiName"), d.wifiName);
            return ok("设置成功", null);
        });

        server.on(S + "device/checkDeviceList", p -> {
            List<Object> list = new ArrayList<>();
            for (String id : nz(p.get("deviceIdList"), "").split(",")) {
                if (id.isEmpty()) {
                    continue;
                }
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("deviceId", id);
                d.put("deviceId2", store.userByDevice(id) == null || id.length() < 3 ? id : id.substring(0, id.length() - 3) + "***");
                list.add(d);
            }
            Map<String, Object> r = code("0", "查询成功");
            r.put("deviceConditionList", list);
            return r;
        });

        server.on(S + "device/userDeviceBundling", p -> {
            User user = store.user(p.get("userId"));
            String id = p.get("deviceId");
            if (user == null || nz(id, "").isEmpty()) {
                return fail(-1, "参数错误");
            }
            User owner = store.userByDevice(id);
            if (owner != null && owner != user && !"1".equals(p.get("forcedBundling"))) {
                return fail(-1, "该设备已被其他用户绑定");
            }
            mine.bind(user, id);
            return ok("绑定成功", null);
        });

        server.on(S + "device/userDeviceUnbundling", p -> {
            User user = store.user(p.get("userId"));
            if (user == null || !nz(p.get("deviceId"), "").equals(user.deviceId)) {
                return fail(-1, "未绑定该设备");
            }
            user.deviceId = "";
            return ok("解绑成功", null);
        });

        server.on(S + "user/uploadHeadImg", p -> {
            List<byte[]> files = p.files.get("img");
            if (store.user(p.get("userId")) == null || files == null || files.isEmpty()) {
                return fail(-1, "上传失败");
            }
            mine.setAvatar(p.get("userId"), files.get(0));
            return ok("上传成功", store.user(p.get("userId")).headImg);
        });

        server.on(S + "user/headImg", p -> {
            byte[] image = mine.avatar(nz(p.get("userId"), ""));
            return new ZnziServer.Blob(image[0] == (byte) 0x89 ? "image/png" : "image/jpeg", image);
        });

        server.on(S + "version/download", p -> mine.apk() == null ? fail(-1, "无安装包")
                : new ZnziServer.Blob("application/vnd.android.package-archive", mine.apk()));

        server.on(S + "user/getBloodByUserIdDetails", p -> {
            String userId = p.get("userId");
            Map<String, Object> data = new LinkedHashMap<>();
            List<Blood> pressure = mine.blood(userId, "2", 0);
            data.put("bloodPressureHigh", pressure.isEmpty() ? "" : pressure.get(0).high);
            data.put("bloodPressureLow", pressure.isEmpty() ? "" : pressure.get(0).low);
            List<Blood> sugar = mine.blood(userId, "1", 0);
            data.put("bloodSugar", sugar.isEmpty() ? "" : sugar.get(0).sugar);
            List<Blood> oxygen = mine.blood(userId, "3", 0);
            data.put("bloodOxygen", oxygen.isEmpty() ? "" : oxygen.get(0).oxygen);
            Map<String, Object> r = code("0", "查询成功");
            r.put("data", data);
            return r;
        });

        server.on(S + "user/getBloodByUserId", p -> {
            String userId = p.get("userId");
            String genre = nz(p.get("genre"), "2");
            List<Object> data = new ArrayList<>();
            for (Blood b : mine.blood(userId, genre, System.currentTimeMillis() - 30 * DAY)) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("createTime", ms.format(userId, "yyyyMMddHHmmss").format(new Date(b.time)));
                if ("2".equals(genre)) {
                    m.put("bloodPressureHigh", b.high);
                    m.put("bloodPressureLow", b.low);
                } else if ("1".equals(genre)) {
                    m.put("bloodSugar", b.sugar);
                    m.put("bloodSugarId", b.sugarId);
                    m.put("bloodSugarRemark", b.sugarRemark);
                } else {
                    m.put("bloodOxygen", b.oxygen);
                }
                data.add(m);
            }
            Map<String, Object> r = code("0", "查询成功");
            r.put("data", data);
            if ("1".equals(genre)) {
                List<Object> times = new ArrayList<>();
                for (String[] t : MineStore.SUGAR_TIMES) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("value", t[0]);
                    m.put("label", t[1]);
                    times.add(m);
                }
                r.put("bloodList", times);
                Calendar now = Calendar.getInstance(ms.zone(userId));
                r.put("bloodPresent", String.valueOf(MineStore.sugarTime(now.get(Calendar.HOUR_OF_DAY))));
            }
            return r;
        });

        server.on(S + "user/addBloodDetails", p -> {
            String userId = p.get("userId");
            String genre = nz(p.get("genre"), "");
            String[] need = "1".equals(genre) ? new String[]{"bloodSugar", "bloodSugarId"} : "2".equals(genre)
                    ? new String[]{"bloodPressureHigh", "bloodPressureLow"} : new String[]{"bloodOxygen"};
            if (store.user(userId) == null || !genre.matches("[123]")) {
                return code("-1", "参数错误");
            }
            for (String key : need) {
                if (!nz(p.get(key), "").matches("\\d+(\\.\\d+)?")) {
                    return code("-1", "数值错误");
                }
            }
            Blood b = mine.addBlood(userId, genre, System.currentTimeMillis());
            b.high = p.get("bloodPressureHigh");
            b.low = p.get("bloodPressureLow");
            b.sugar = p.get("bloodSugar");
            b.sugarId = p.get("bloodSugarId");
            b.sugarRemark = p.get("bloodSugarRemark");
            b.oxygen = p.get("bloodOxygen");
            return code("0", "保存成功");
        });

        server.on(S + "user/changePassWord", p -> {
            User user = store.user(p.get("userId"));
            if (user == null) {
                return fail(-1, "用户不存在");
            }
            if (!nz(p.get("oldPassword"), "").equals(user.password)) {
                return fail(-1, "原密码错误");
            }
            user.password = p.get("password");
            return ok("修改成功", null);
        });

        server.on(S + "user/changeLoginName", p -> {
            User user = store.user(p.get("userId"));
            String name = nz(p.get("loginName"), "");
            User other = store.userByName(name);
            if (user == null || name.isEmpty()) {
                return fail(-1, "登录名不能为空");
            }
            if (other != null && other != user) {
                return fail(-1, "该登录名已被使用");
            }
            user.loginName = name;
            return ok("修改成功", null);
        });

        server.on(S + "user/updataPhoneByUserId", p -> {
            User user = store.user(p.get("userId"));
            String phone = p.get("phone");
            if (user == null) {
                return fail(-1, "用户不存在");
            }
            if ("check".equals(p.get("type"))) {
                boolean checked = phone != null && phone.equals(user.phone) && store.checkSmsCode(phone, p.get("sms"));
                mine.phoneChecked(user.userId, checked);
                return checked ? ok("验证成功", null) : fail(-1, "验证码错误");
            }
            if (!mine.isPhoneChecked(user.userId)) {
                return fail(-1, "请先验证原手机号");
            }
            if (store.userByPhone(phone) != null) {
                return fail(-1, "该手机号已注册");
            }
            if (!store.checkSmsCode(phone, p.get("sms"))) {
                return fail(-1, "验证码错误");
            }
            user.phone = phone;
            mine.phoneChecked(user.userId, false);
            return ok("修改成功", null);
        });
    }
}
