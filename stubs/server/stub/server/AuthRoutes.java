package stub.server;

import stub.server.Store.User;

import java.util.Map;

import static stub.server.ZnziServer.fail;
import static stub.server.ZnziServer.ok;
import static stub.server.ZnziServer.reply;

/**
 * Login / register / profile endpoints (jobs J02-J10). Replies are {code, msg, data}.
 * - /znZIService/user/login {loginName (login name or phone), password (MD5 of the password, or of
 *   the last SMS code sent to that phone)} → data of LoginResultBean; -1 "账号不存在",
 *   -1 "用户名或手机号或密码错误" (the texts LoginActivity turns into its dialogs).
 * - /znZIService/sms/getSms {phoneNum, type} sends a code; type 1 (reset) and 3 (login) need a
 *   registered phone, else -1; type 0 (register/bind) and 4 (change phone) always send.
 * - /znZIService/sms/checkPhoneReg {phoneNum, type} -1 when the phone is registered, else sends a code.
 * - /znZIService/user/register {phone, smsCode, password, userType} creates the account (login name = phone).
 * - /znZIService/user/forgetPassWord {phoneNum, smsCode, password} sets a new password.
 * - /znZIService/user/thirdPartLogin {type 0 WeChat/1 QQ/2 Weibo, token} → 0 with login data when
 *   the token's account is bound, else 2 (bind a phone first).
 * - /znZIService/user/thirdPartRegister {type, token, phone, smsCode | password, userType}: with the
 *   SMS code, binds to the phone's account (0 + login data) or, for a new phone, answers 2; then
 *   with the password it creates the account and binds it (0 + login data).
 * - /znZIService/user/userInfo {userId} → data of PersonInfoBean (unset fields "", virtual "0": a real account).
 * - /znZIService/user/userInfoModify {userId, userName, sex, age, birthDay, height, weight, email,
 *   familyPhone} stores the fields sent (age from birthDay when no age is sent) and ends the
 *   new-register state (newRegister "0").
 */
public class AuthRoutes implements Routes {

    @Override
    public void register(ZnziServer server) {
        Store store = server.store();

        server.on("/znZIService/user/login", p -> {
            User user = store.userByName(p.get("loginName"));
            if (user == null) {
                return fail(-1, "账号不存在");
            }
            String password = p.get("password");
            String sms = store.lastSmsCode(user.phone);
            if (password == null || !(password.equals(user.password) || sms != null && password.equals(Store.md5(sms)))) {
                return fail(-1, "用户名或手机号或密码错误");
            }
            return ok("登录成功", user.loginData());
        });

        server.on("/znZIService/sms/getSms", p -> {
            String phone = p.get("phoneNum");
            String type = p.get("type");
            if (("1".equals(type) || "3".equals(type)) && store.userByPhone(phone) == null) {
                return fail(-1, "手机号未注册");
            }
            store.issueSmsCode(phone);
            return ok("发送成功", null);
        });

        server.on("/znZIService/sms/checkPhoneReg", p -> {
            String phone = p.get("phoneNum");
            if (store.userByPhone(phone) != null) {
                return fail(-1, "该手机号已注册");
            }
            store.issueSmsCode(phone);
            return ok("发送成功", null);
        });

        server.on("/znZIService/user/register", p -> {
            String phone = p.get("phone");
            if (store.userByPhone(phone) != null) {
                return fail(-1, "该手机号已注册");
            }
            if (!store.checkSmsCode(phone, p.get("smsCode"))) {
                return fail(-1, "验证码错误");
            }
            User user = store.addUser(phone, phone, p.get("password"), p.get("userType"));
            return ok("注册成功", user.loginData());
        });

        server.on("/znZIService/user/forgetPassWord", p -> {
            String phone = p.get("phoneNum");
            User user = store.userByPhone(phone);
            if (user == null) {
                return fail(-1, "账号不存在");
            }
            if (!store.checkSmsCode(phone, p.get("smsCode"))) {
                return fail(-1, "验证码错误");
            }
            user.password = p.get("password");
            return ok("修改成功", null);
        });

        server.on("/znZIService/user/thirdPartLogin", p -> {
            User user = store.thirdUser(p.get("type"), p.get("token"));
            if (user == null) {
                return reply(2, "请绑定手机号", null);
            }
            return ok("登录成功", user.loginData());
        });

        server.on("/znZIService/user/thirdPartRegister", p -> {
            String phone = p.get("phone");
            String type = p.get("type");
            String token = p.get("token");
            User user = store.userByPhone(phone);
            if (p.containsKey("smsCode")) {
                if (!store.checkSmsCode(phone, p.get("smsCode"))) {
                    return fail(-1, "验证码错误");
                }
                if (user == null) {
                    store.phoneVerified(phone, type, token);
                    return reply(2, "请设置密码", null);
                }
            } else if (!store.isPhoneVerified(phone, type, token)) {
                return fail(-1, "请先验证手机号");
            } else if (user == null) {
                user = store.addUser(phone, phone, p.get("password"), p.get("userType"));
            }
            store.bindThird(type, token, user);
            return ok("绑定成功", user.loginData());
        });

        server.on("/znZIService/user/userInfo", p -> {
            User user = store.user(p.get("userId"));
            if (user == null) {
                return fail(-1, "用户不存在");
            }
            Map<String, Object> data = user.info();
            data.replaceAll((k, v) -> v == null ? "" : v);
            return ok("查询成功", data);
        });

        server.on("/znZIService/user/userInfoModify", p -> {
            User user = store.user(p.get("userId"));
            if (user == null) {
                return fail(-1, "用户不存在");
            }
            user.nickName = p.getOrDefault("userName", user.nickName);
            user.sex = p.getOrDefault("sex", user.sex);
            user.age = p.getOrDefault("age", user.age);
            user.birthDay = p.getOrDefault("birthDay", user.birthDay);
            user.height = p.getOrDefault("height", user.height);
            user.weight = p.getOrDefault("weight", user.weight);
            user.email = p.getOrDefault("email", user.email);
            user.familyPhone = p.getOrDefault("familyPhone", user.familyPhone);
            String birth = p.getOrDefault("birthDay", "").replace("-", "");
            if (!p.containsKey("age") && birth.matches("\\d{8}")) {
                user.age = String.valueOf(java.time.Period.between(java.time.LocalDate.parse(birth,
                        java.time.format.DateTimeFormatter.BASIC_ISO_DATE), java.time.LocalDate.now()).getYears());
            }
            user.newRegister = "0";
            return ok("修改成功", null);
        });
    }
}
