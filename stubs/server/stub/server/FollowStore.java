package stub.server;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Follow relations (id, follower userId, followed attentionUserId, state "0" waiting / "1" accepted /
 * "2" rejected, both sides' remark names, the follower's push switch acceptMessage), the browse log and
 * demo ("virtual") users; the live states of the follow grid come from MonitorStore's records.
 * One per server: FollowStore.of(server). followedBy(u) = the users u follows (accepted); canView(viewer, u);
 * pendingRequests(u) = waiting requests to u; browsesOf(u) = who viewed u. Seeding: add(follower, followed,
 * state), addVirtual, seedDemo.
 */
public class FollowStore {

    public static class Follow {
        public String id;
        public String userId;
        public String attentionUserId;
        public String state = "0";
        public String remarks = "";
        public String attentionRemarks = "";
        public String message = "";
        public String acceptMessage = "1";
        public boolean hidden;
    }

    public static class Browse {
        public String viewerId;
        public String userId;
        public long time = System.currentTimeMillis();
    }

    private static final Map<ZnziServer, FollowStore> STORES = new WeakHashMap<>();

    private final List<Follow> follows = new ArrayList<>();
    private final List<Browse> browses = new ArrayList<>();
    private final Set<String> virtualUsers = new LinkedHashSet<>();
    private int nextId = 1;

    public static synchronized FollowStore of(ZnziServer server) {
        return STORES.computeIfAbsent(server, s -> new FollowStore());
    }

    public synchronized Follow add(String userId, String attentionUserId, String state) {
        Follow f = new Follow();
        f.id = String.valueOf(nextId++);
        f.userId = userId;
        f.attentionUserId = attentionUserId;
        f.state = state;
        follows.add(f);
        return f;
    }

    public synchronized Follow follow(String id) {
        for (Follow f : follows) {
            if (f.id.equals(id)) {
                return f;
            }
        }
        return null;
    }

    public synchronized Follow between(String userId, String attentionUserId) {
        for (Follow f : follows) {
            if (f.userId.equals(userId) && f.attentionUserId.equals(attentionUserId)) {
                return f;
            }
        }
        return null;
    }

    public synchronized void remove(Follow f) {
        follows.remove(f);
    }

    public synchronized List<Follow> accepted(String userId, boolean outgoing) {
        List<Follow> list = new ArrayList<>();
        for (Follow f : follows) {
            if ("1".equals(f.state) && userId.equals(outgoing ? f.userId : f.attentionUserId)) {
                list.add(f);
            }
        }
        return list;
    }

    public synchronized List<Follow> requests(String userId) {
        List<Follow> list = new ArrayList<>();
        for (Follow f : follows) {
            if (userId.equals(f.attentionUserId) && !f.hidden) {
                list.add(0, f);
            }
        }
        return list;
    }

    public synchronized int pendingRequests(String userId) {
        int n = 0;
        for (Follow f : requests(userId)) {
            n += "0".equals(f.state) ? 1 : 0;
        }
        return n;
    }

    public synchronized List<String> followedBy(String userId) {
        List<String> ids = new ArrayList<>();
        for (Follow f : accepted(userId, true)) {
            ids.add(f.attentionUserId);
        }
        return ids;
    }

    public synchronized boolean canView(String viewerId, String userId) {
        return viewerId != null && (viewerId.equals(userId) || followedBy(viewerId).contains(userId));
    }

    public synchronized void logBrowse(String viewerId, String userId) {
        Browse b = new Browse();
        b.viewerId = viewerId;
        b.userId = userId;
        browses.add(b);
    }

    public synchronized List<Browse> browsesOf(String userId) {
        List<Browse> list = new ArrayList<>();
        for (Browse b : browses) {
            if (b.userId.equals(userId)) {
                list.add(0, b);
            }
        }
        return list;
    }

    public synchronized void addVirtual(String userId) {
        virtualUsers.add(userId);
    }

    public synchronized List<String> virtualUsers() {
        return new ArrayList<>(virtualUsers);
    }

    /** Two followed people (one in bed with a live record, one just out of bed) and one waiting request. */
    public void seedDemo(MonitorStore monitor, String userId) {
        Store store = monitor.users;
        String[][] people = {{"妈妈", "0", "62", "1", "68", "16"}, {"爸爸", "1", "65", "0", "0", "0"}, {"小王", "1", "30", null, null, null}};
        for (int i = 0; i < people.length; i++) {
            String[] p = people[i];
            Store.User u = store.addUser("demo" + userId + "x" + i, "139" + String.format("%08d", Integer.parseInt(userId) * 10 + i), null, "0");
            u.nickName = p[0];
            u.sex = p[1];
            u.age = p[2];
            if (p[3] == null) {
                add(u.userId, userId, "0").message = "我是" + p[0];
                continue;
            }
            u.deviceId = "DEMO" + u.userId;
            add(userId, u.userId, "1").remarks = p[0];
            add(u.userId, userId, "1");
            monitor.addSample(u.userId, u.deviceId, System.currentTimeMillis() - 60000, "1".equals(p[3]), Integer.parseInt(p[4]),
                    Integer.parseInt(p[5]), 2, 1, 30, 0, 0, false);
            logBrowse(u.userId, userId);
        }
    }
}
