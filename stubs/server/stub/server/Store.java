package stub.server;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * In-memory state of the server replacement: accounts, issued SMS codes and third-party bindings.
 * Passwords are kept as the app sends them: the lowercase MD5 hex of the typed text.
 */
public class Store {

    /** The user's head image path; users without one (or none) get the default head that user/headImg serves. */
    public static String head(User u) {
        return u == null || u.headImg == null || u.headImg.isEmpty() ? "/user/headImg" : u.headImg;
    }

    public static class User {
        public String userId;
        public String loginName;
        public String phone;
        public String password;
        public String nickName;
        /** "0" patient, "1" doctor. */
        public String userType = "0";
        /** "1" until the first-login questionnaire has been saved. */
        public String newRegister = "1";
        public String sex;
        public String age;
        public String birthDay;
        public String height;
        public String weight;
        public String headImg;
        public String email;
        public String familyPhone;
        public String remarks;
        public String acceptMessage = "1";
        public String deviceId;
        public String timeZone;
        public String timeZoneName;
        public String startTime;
        public String endTime;
        public String sleepStartTime;
        public String sleepEndTime;
        public boolean led;
        public String logoImg;
        public String doctorInfoId;
        public String doctorFaceImg;
        public String wxName;
        public String qqName;
        public String wbName;
        /** "1" while the user looks at the demo data of virtualTime. */
        public String virtual = "0";
        public String virtualTime = "";

        /** The data of LoginResultBean. */
        public Map<String, Object> loginData() {
            Map<String, Object> map = new LinkedHashMap<>();
            map.put("startTime", startTime);
            map.put("endTime", endTime);
            map.put("userId", userId);
            map.put("deviceId", deviceId);
            map.put("loginName", loginName);
            map.put("nickName", nickName);
            map.put("phone", phone);
            map.put("sleepStartTime", sleepStartTime);
            map.put("sleepEndTime", sleepEndTime);
            map.put("led", led);
            map.put("logoImg", logoImg);
            map.put("userType", userType);
            map.put("newRegister", newRegister);
            map.put("doctorInfoId", doctorInfoId);
            map.put("doctorFaceImg", doctorFaceImg);
            return map;
        }

        /** The data of PersonInfoBean (the user's own profile). */
        public Map<String, Object> info() {
            Map<String, Object> map = new LinkedHashMap<>();
            map.put("id", userId);
            map.put("userId", userId);
            map.put("deviceId", deviceId == null ? "" : deviceId);
            map.put("userName", nickName);
            map.put("loginName", loginName);
            map.put("mobile", phone);
            map.put("headImg", head(this));
            map.put("sex", sex);
            map.put("age", age);
            map.put("birthDay", birthDay);
            map.put("height", height);
            map.put("weight", weight);
            map.put("remarks", remarks);
            map.put("acceptMessage", acceptMessage);
            map.put("timeZone", timeZone);
            map.put("timeZoneName", timeZoneName);
            map.put("email", email);
            map.put("familyPhone", familyPhone);
            map.put("wxName", wxName);
            map.put("qqName", qqName);
            map.put("wbName", wbName);
            map.put("virtual", virtual);
            map.put("virtualTime", virtualTime);
            return map;
        }
    }

    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, String> thirdBindings = new HashMap<>();
    private final Map<String, String> verifiedPhones = new HashMap<>();
    private final Random random = new Random();
    private int nextUserId = 10001;
    private static final Pattern OPENID = Pattern.compile("\"openid\"\\s*:\\s*\"([^\"]+)\"");

    /** Lowercase MD5 hex, as PasswordUtils.entryptPassword sends a password or SMS code. */
    public static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Creates an account; passwordMd5 is the MD5 hex the app sends (use md5("...") to seed). */
    public synchronized User addUser(String loginName, String phone, String passwordMd5, String userType) {
        User user = new User();
        user.userId = String.valueOf(nextUserId++);
        user.loginName = loginName;
        user.phone = phone;
        user.password = passwordMd5;
        user.nickName = loginName;
        user.userType = userType == null || userType.isEmpty() ? "0" : userType;
        users.put(user.userId, user);
        return user;
    }

    public synchronized User user(String userId) {
        return userId == null ? null : users.get(userId);
    }

    public synchronized User userByPhone(String phone) {
        for (User user : users.values()) {
            if (phone != null && phone.equals(user.phone)) {
                return user;
            }
        }
        return null;
    }

    /** The account the device is bound to, or null. */
    public synchronized User userByDevice(String deviceId) {
        for (User user : users.values()) {
            if (deviceId != null && deviceId.equals(user.deviceId)) {
                return user;
            }
        }
        return null;
    }

    /** The account whose login name or phone is the given name. */
    public synchronized User userByName(String name) {
        for (User user : users.values()) {
            if (name != null && (name.equals(user.loginName) || name.equals(user.phone))) {
                return user;
            }
        }
        return null;
    }

    /** Issues a new 6-digit code for the phone; the SMS gateway is a host, so it goes to the log. */
    public synchronized String issueSmsCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        System.out.println("sms code for " + phone + ": " + code);
        return code;
    }

    public synchronized String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    public synchronized boolean checkSmsCode(String phone, String code) {
        return code != null && code.equals(smsCodes.get(phone));
    }

    /**
     * Who a third-party token belongs to: its openid when the token is the JSON the SDK gave,
     * else the token itself.
     */
    public static String thirdId(String token) {
        Matcher m = OPENID.matcher(token);
        return m.find() ? m.group(1) : token;
    }

    /** Binds a third-party account (type 0 WeChat, 1 QQ, 2 Weibo) to the user. */
    public synchronized void bindThird(String type, String token, User user) {
        String id = thirdId(token);
        thirdBindings.put(type + ":" + id, user.userId);
        if ("0".equals(type)) {
            user.wxName = id;
        } else if ("1".equals(type)) {
            user.qqName = id;
        } else if ("2".equals(type)) {
            user.wbName = id;
        }
    }

    public synchronized User thirdUser(String type, String token) {
        return user(thirdBindings.get(type + ":" + thirdId(token)));
    }

    /** Records that the phone passed its SMS check for this third-party account. */
    public synchronized void phoneVerified(String phone, String type, String token) {
        verifiedPhones.put(phone, type + ":" + thirdId(token));
    }

    public synchronized boolean isPhoneVerified(String phone, String type, String token) {
        return (type + ":" + thirdId(token)).equals(verifiedPhones.get(phone));
    }
}
