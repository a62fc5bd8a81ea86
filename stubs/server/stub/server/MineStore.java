package stub.server;

import stub.server.Store.User;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * State of the Mine area: the devices' own records (Wi-Fi name, firmware, service count), avatars,
 * blood pressure / sugar / oxygen records, order counters, phones that passed the change-phone SMS
 * check and the app's update apk. A device's binding is the user's deviceId (Store); the user's VIP
 * days are MonitorStore's. One per server: MineStore.of(server).
 * Seeding: device(id) fields, addBlood, setApk, seedAvatar, seedDemo.
 */
public class MineStore {

    public static class Device {
        public String deviceId;
        public String wifiName = "";
        public String versionNum = "";
        /** yyyyMMddHHmmss of the last firmware update. */
        public String updateTime = "";
        public int vip2Count;
        public int vip2Days;
    }

    /** One measurement: genre 1 blood sugar, 2 blood pressure, 3 blood oxygen. */
    public static class Blood {
        public String genre;
        public long time;
        public String high;
        public String low;
        public String sugar;
        public String sugarId;
        public String sugarRemark;
        public String oxygen;
    }

    /** The moments of a blood sugar measurement (value, label) and the hour each one starts. */
    public static final String[][] SUGAR_TIMES = {{"1", "凌晨", "0"}, {"2", "空腹", "5"}, {"3", "早餐后", "9"},
            {"4", "午餐前", "11"}, {"5", "午餐后", "13"}, {"6", "晚餐前", "17"}, {"7", "晚餐后", "19"}, {"8", "睡前", "21"}};

    private static final Map<ZnziServer, MineStore> STORES = new WeakHashMap<>();

    public final Store users;
    public final MonitorStore monitor;
    private final Map<String, Device> devices = new HashMap<>();
    private final Map<String, byte[]> avatars = new HashMap<>();
    private final Map<String, List<Blood>> blood = new HashMap<>();
    private final Set<String> phoneChecked = new HashSet<>();
    private byte[] apk;

    public static synchronized MineStore of(ZnziServer server) {
        return STORES.computeIfAbsent(server, MineStore::new);
    }

    public MineStore(ZnziServer server) {
        users = server.store();
        monitor = MonitorStore.of(server);
    }

    public synchronized Device device(String deviceId) {
        return devices.computeIfAbsent(deviceId, id -> {
            Device d = new Device();
            d.deviceId = id;
            return d;
        });
    }

    /** Binds the device to the user, taking it from any other user. */
    public synchronized void bind(User user, String deviceId) {
        User owner = users.userByDevice(deviceId);
        if (owner != null) {
            owner.deviceId = "";
        }
        user.deviceId = deviceId;
        device(deviceId);
    }

    public synchronized void setAvatar(String userId, byte[] image) {
        avatars.put(userId, image);
        User user = users.user(userId);
        if (user != null) {
            user.headImg = "/user/headImg?userId=" + userId + "&v=" + Integer.toHexString(java.util.Arrays.hashCode(image));
        }
    }

    /** Gives a seeded account (a doctor) an avatar: a PNG square in a colour of its id. */
    public synchronized void seedAvatar(String userId) {
        setAvatar(userId, png(userId.hashCode()));
    }

    /** A 48 px PNG square in a colour of the key (the server's pictures of seeded records). */
    public static byte[] png(int key) {
        BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < 48 * 48; i++) {
            image.setRGB(i % 48, i / 48, key & 0xffffff);
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return png.toByteArray();
    }

    /** The user's avatar, or the grey default head of users without one. */
    public synchronized byte[] avatar(String userId) {
        return avatars.getOrDefault(userId, png(0x9e9e9e));
    }

    public synchronized Blood addBlood(String userId, String genre, long time) {
        Blood b = new Blood();
        b.genre = genre;
        b.time = time;
        blood.computeIfAbsent(userId, k -> new ArrayList<>()).add(b);
        return b;
    }

    /** The user's records of the genre since the given time, newest first. */
    public synchronized List<Blood> blood(String userId, String genre, long since) {
        List<Blood> list = new ArrayList<>();
        for (Blood b : blood.getOrDefault(userId, new ArrayList<>())) {
            if (b.genre.equals(genre) && b.time >= since) {
                list.add(b);
            }
        }
        list.sort((a, b) -> Long.compare(b.time, a.time));
        return list;
    }

    /** The moment (1-based index into SUGAR_TIMES) whose hours contain the hour of day. */
    public static int sugarTime(int hour) {
        int i = SUGAR_TIMES.length;
        while (Integer.parseInt(SUGAR_TIMES[i - 1][2]) > hour) {
            i--;
        }
        return i;
    }

    public synchronized void phoneChecked(String userId, boolean checked) {
        if (checked) {
            phoneChecked.add(userId);
        } else {
            phoneChecked.remove(userId);
        }
    }

    public synchronized boolean isPhoneChecked(String userId) {
        return phoneChecked.contains(userId);
    }

    /** The apk of the newest version (MonitorStore.setAppVersion), served at version/download. */
    public synchronized void setApk(byte[] apk) {
        this.apk = apk;
    }

    public synchronized byte[] apk() {
        return apk;
    }

    /**
     * Binds the device to the user with Wi-Fi and firmware set, and adds 30 days of morning and
     * evening blood pressure, sugar and oxygen readings from simple arithmetic.
     */
    public void seedDemo(String userId, String deviceId) {
        User user = users.user(userId);
        bind(user, deviceId);
        Device d = device(deviceId);
        d.wifiName = "Home-WiFi";
        d.versionNum = "1.2.0";
        d.updateTime = monitor.format(userId, "yyyyMMddHHmmss").format(new java.util.Date());
        long day = 24 * 3600 * 1000L;
        long start = monitor.nightStart(userId, monitor.nightDate(userId, System.currentTimeMillis())) - 29 * day;
        for (int i = 0; i < 30; i++) {
            for (int h : new int[]{-5, 7}) {
                long t = start + i * day + h * 3600 * 1000L;
                Blood p = addBlood(userId, "2", t);
                p.high = String.valueOf(118 + (i * 7) % 15 + (h > 0 ? 4 : 0));
                p.low = String.valueOf(76 + (i * 5) % 9);
                Blood s = addBlood(userId, "1", t);
                s.sugar = String.valueOf((50 + (i * 3) % 12 + (h > 0 ? 20 : 0)) / 10.0);
                String[] moment = SUGAR_TIMES[sugarTime(h > 0 ? 19 : 7) - 1];
                s.sugarId = moment[0];
                s.sugarRemark = moment[1];
                addBlood(userId, "3", t).oxygen = String.valueOf(95 + (i + h) % 4);
            }
        }
    }
}
