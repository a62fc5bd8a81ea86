package stub.server;

import stub.server.InterpretStore.Apply;
import stub.server.InterpretStore.Pack;
import stub.server.InterpretStore.Payment;
import stub.server.ZnziServer.Refused;

import java.util.Map;

import static stub.server.InterpretRoutes.map;
import static stub.server.ZnziServer.fail;
import static stub.server.ZnziServer.ok;
import static stub.server.ZnziServer.reply;

/**
 * Orders and payments (jobs J48, J49, J53, J76-J79), kept in InterpretStore.of(server); the billing
 * services are not reached, so every order stays unpaid until a test settles it (InterpretStore.pay):
 * order/(alipay|weChat)UnifiedOrder {userId, currentUserId, deviceId, packageId, type 1 VIP | 2 service
 * package or (with reportAnlyzeApplyId) an interpretation | 3 reward (doctorId, money)}, order/(alipay|
 * weChat)UnifiedOrderAgain {userId, orderNum, reportAnlyzeApplyId}, order/alipayOrderQuery and
 * order/weChatOrderQuery {orderNum} (0 paid, 1 not paid), device/sendVIP {userId} (7 VIP days once).
 * VIP days are MonitorStore's. A refused order (OrderBean has no code) is an HTTP 400 whose body is
 * the message, which the pay screens show: e.g. a reward whose amount (money) is no amount.
 */
public class PayRoutes implements Routes {

    private static final String S = "/znZIService/";

    @Override
    public void register(ZnziServer server) {
        InterpretStore store = InterpretStore.of(server);
        MonitorStore monitor = MonitorStore.of(server);
        FollowStore follows = FollowStore.of(server);

        for (String channel : new String[]{"alipay", "weChat"}) {
            server.on(S + "order/" + channel + "UnifiedOrder", p -> {
                String userId = p.get("userId");
                Apply a = store.apply(p.get("reportAnlyzeApplyId"));
                if (a != null && "2".equals(p.get("type"))) {
                    return again(store, channel, a, userId);
                }
                Pack pack = store.pack(p.get("packageId"));
                String buyer = p.getOrDefault("currentUserId", userId);
                String packType = "1".equals(p.get("type")) ? "0" : "2".equals(p.get("type")) ? "2" : "3".equals(p.get("type")) ? "8" : null;
                if (server.store().user(userId) == null || pack == null || !pack.type.equals(packType)) {
                    throw new Refused("商品不存在");
                }
                if (!follows.canView(buyer, userId)) {
                    throw new Refused("只能为自己或关注的人购买");
                }
                if ("2".equals(packType) && monitor.vipDays(userId) == 0) {
                    throw new Refused("请先开通VIP会员");
                }
                if ("8".equals(packType) && store.doctor(p.get("doctorId")) == null) {
                    throw new Refused("医生不存在");
                }
                String money = "0.00".equals(pack.preferentialPrice) ? p.get("money") : pack.preferentialPrice;
                if (money == null || !money.matches("\\d+(\\.\\d{1,2})?") || Double.parseDouble(money) <= 0) {
                    throw new Refused("无法识别支付金额，请重新输入");
                }
                Payment pay = store.addPayment(null, p.get("type"));
                pay.userId = userId;
                pay.currentUserId = buyer;
                pay.deviceId = p.get("deviceId");
                pay.packageId = pack.id;
                pay.doctorId = p.get("doctorId");
                pay.applyId = p.get("reportAnlyzeApplyId");
                pay.money = money;
                return order(pay, channel);
            });

            server.on(S + "order/" + channel + "UnifiedOrderAgain", p -> {
                Apply a = store.apply(p.get("reportAnlyzeApplyId"));
                if (a == null || !a.orderNum.equals(p.get("orderNum"))) {
                    throw new Refused("订单不存在");
                }
                return again(store, channel, a, p.get("userId"));
            });

            server.on(S + "order/" + channel + "OrderQuery", p -> {
                Payment pay = store.payment(p.get("orderNum"));
                if (pay == null) {
                    return fail(-1, "订单不存在");
                }
                return reply(pay.paid ? 0 : 1, pay.paid ? "支付成功" : "订单未支付", map("order", map("orderNum", pay.orderNum)));
            });
        }

        server.on(S + "device/sendVIP", p -> store.gift(p.get("userId")) ? ok("赠送成功", null)
                : fail(-1, "已领取过分享赠送的VIP"));
    }

    /** Pays (again) for an interpretation application while its payment window is open. */
    private static Map<String, Object> again(InterpretStore store, String channel, Apply a, String userId) throws Refused {
        if (!a.userId.equals(userId) || !InterpretStore.payable(a)) {
            throw new Refused("订单已失效");
        }
        Payment pay = store.payment(a.orderNum);
        if (pay == null) {
            pay = store.addPayment(a.orderNum, "2");
            pay.userId = a.userId;
            pay.currentUserId = a.userId;
            pay.deviceId = a.deviceId;
            pay.packageId = a.packageId;
            pay.applyId = a.id;
            pay.doctorId = a.doctorId;
            pay.money = a.price;
        }
        return order(pay, channel);
    }

    /** What the app hands to the payment SDK: Alipay's order string or WeChat's prepay request. */
    private static Map<String, Object> order(Payment pay, String channel) {
        pay.channel = channel;
        String prepay = "wx" + Store.md5(pay.orderNum).substring(0, 24);
        String nonce = Store.md5(pay.orderNum + System.nanoTime()).substring(0, 16);
        String time = String.valueOf(System.currentTimeMillis() / 1000);
        return ok("下单成功", map("order", map("orderNum", pay.orderNum, "weChatPrepayId", prepay),
                "aLiPayStr", "out_trade_no=" + pay.orderNum + "&total_amount=" + pay.money + "&subject=" + pay.packageId,
                "weChatnonceStr", nonce, "timeStamp", time,
                "weChatSign", Store.md5(prepay + nonce + time).toUpperCase()));
    }
}
