/* Stand-in for the app's back end, for tests and the start on this machine; not the real server. */
package au.com.symevel.torvonex.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static au.com.symevel.torvonex.server.StubServer.m;

/**
 * Orders, payment, coupons and the balance log.
 * Tables: "order" (orderNo, uid, orderType, status wait_pay|checking|paid|cancelled, ticketIds, content, totalAmount,
 * couponId, couponAmount, packagerFreeAmount, kfFreeAmount, useBalance, realAmount, orderPayType, createTime in seconds,
 * voucher = key of the offline payment's picture),
 * "coupon" (uid, id, couponId, title, type "1" = discount in tenths else money off, value, condition = least total,
 * content, expire, orderType, status valid|used), "coupon_code" (code, couponId, title, type, value, condition, content,
 * expire, redeemed = uids), "balance_log" (uid, from, type, typeStr, inOut, money, time), "bank_account" (the offline
 * accounts: moneyName, bankId, money = rate to the yuan, accountNo, bankName, accountBab, countryId).
 * An order is made from "ticket" rows (id, ticketNo, uid, freightPay, materialPay, packageIds; or named by the id of one of
 * their packed "package" rows) and their "package" rows (id, ...), or from a mall cart that puts its own row into "order".
 */
final class OrderArea {
    private static final int[] STATUS = {1, 3, 4, 5};
    private static final String[] NAMES = {"wait_pay", "checking", "paid", "cancelled"};

    static void register(StubServer s) {
        s.state().table("bank_account").add(row("moneyName", "AUD", "bankId", "1", "money", "0.21", "accountNo", "062000 1234 5678",
                "bankName", "Commonwealth Bank", "accountBab", "062-000", "countryId", "13"));
        s.api("POST order/preview-order", r -> r.num("orderType", 1) == 4 ? MallArea.preview(r)
                : detail(r, preview(r, r.user(), ids(r, "unifiedIds"), r.num("orderType", 1))));
        s.api("POST order/add-transfer", r -> add(r, r.num("type", 1)));
        s.api("POST order/add-arrive", r -> add(r, 5));
        s.api("GET order/{orderNo}/detail", r -> detail(r, order(r, r.user())));
        s.api("PUT order/{ticketNo}/cancel", r -> {
            State.User u = r.user();
            JsonObject o = order(r.state, u, r.need("ticketNo"));
            if (!"wait_pay".equals(str(o, "status"))) throw new StubServer.Fail(400, "订单不能取消");
            o.addProperty("status", "cancelled");
            for (JsonObject c : r.state.table("coupon"))
                if (u.uid.equals(str(c, "uid")) && str(c, "usedBy").equals(str(o, "orderNo"))) c.addProperty("status", "valid");
            for (JsonObject t : r.state.table("ticket")) if (str(t, "orderNo").equals(str(o, "orderNo"))) t.remove("orderNo");
            double used = o.get("useBalance").getAsDouble();
            if (used > 0) log(r.state, u, str(o, "orderNo"), "+", used);
            return null;
        });
        s.api("GET order/list", r -> {
            State.User u = r.user();
            int want = r.num("orderStatus", 0);
            List<Object> list = new ArrayList<>();
            List<JsonObject> all = r.state.table("order");
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject o = all.get(i);
                int st = status(o);
                if (u.uid.equals(str(o, "uid")) && (want == 0 || (want == 7) == (st == 1)))
                    list.add(m("orderNo", str(o, "orderNo"), "orderType", str(o, "orderType"), "orderStatus", st,
                            "content", str(o, "content"), "totalAmount", str(o, "totalAmount"), "createTime", o.has("createTime") ? time(o.get("createTime").getAsLong()) : ""));
            }
            return StubServer.page(list, r.num("pageNum", 1), 10);
        });
        s.api("POST payment/pay", OrderArea::pay);
        s.legacy("order/getitem", OrderArea::legacyItem);
        for (String channel : new String[]{"wechat", "ali", "handwork"}) s.legacy("pay/" + channel, r -> legacyPay(r, channel));
        s.legacy("pay/adyen", r -> {
            JsonObject o = order(r.state, r.user(), r.need("no"));
            if (status(o) != 1) throw new StubServer.Fail(0, "订单已支付");
            r.msg = m("paymentSession", "stub-session-" + str(o, "orderNo") + "-" + r.str("currency", ""));
            return null;
        });
        s.legacy("order/share", r -> {
            JsonObject o = order(r.state, r.user(), r.need("no"));
            return m("title", r.state.shareTitle, "desc", str(o, "content"), "url", r.state.shareUrl, "img", r.state.image("share.png"));
        });
        s.api("GET user/coupons/list", r -> {
            State.User u = r.user();
            return usable(r.state, u, r.num("type", 6) == 4 ? r.str("orderType", "") : null, dbl(r.str("realMoney")) / 100);
        });
        s.legacy("coupon/exchange_coupon", r -> {
            State.User u = r.user();
            String code = r.need("code");
            for (JsonObject c : r.state.table("coupon_code")) {
                if (!code.equals(str(c, "code"))) continue;
                JsonArray redeemed = c.getAsJsonArray("redeemed");
                for (JsonElement e : redeemed) if (e.getAsString().equals(u.uid)) throw new StubServer.Fail(0, "该兑换码已兑换过");
                redeemed.add(u.uid);
                JsonObject coupon = c.deepCopy();
                coupon.remove("code");
                coupon.remove("redeemed");
                coupon.addProperty("uid", u.uid);
                coupon.addProperty("id", String.valueOf(r.state.table("coupon").size() + 1));
                coupon.addProperty("status", "valid");
                coupon.addProperty("isUsed", "0");
                coupon.addProperty("isExpire", "0");
                coupon.addProperty("createTime", time(System.currentTimeMillis() / 1000));
                r.state.table("coupon").add(coupon);
                return null;
            }
            throw new StubServer.Fail(0, "兑换码无效");
        });
        s.legacy("coupondeduction/coupon_list", r -> {
            State.User u = r.user();
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : r.state.table("freight_coupon")) if (u.uid.equals(str(c, "uid")) && r.str("type", "1").equals(str(c, "type"))) list.add(c);
            return m("current_page", 1, "last_page", 1, "data", list);
        });
        s.api("GET user/balance-log/list", r -> {
            State.User u = r.user();
            List<JsonObject> list = new ArrayList<>();
            List<JsonObject> all = r.state.table("balance_log");
            for (int i = all.size() - 1; i >= 0; i--) if (u.uid.equals(str(all.get(i), "uid"))) list.add(all.get(i));
            return StubServer.page(list, r.num("pageNum", 1), r.num("pageSize", 20));
        });
        // The mall picture the packing details page offers (MallDialogFragment), none while State.ticketMallImg is empty.
        s.api("GET common/ticket/commodity/config", r -> m("key", "ticket_commodity", "value", r.state.url(r.state.ticketMallImg), "note", ""));
    }

    /** The user's valid coupons (neither used nor expired); for an orderType (null = any use) only those that fit it and the total. */
    private static List<JsonObject> usable(State st, State.User u, String orderType, double total) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : st.table("coupon"))
            if (u.uid.equals(str(c, "uid")) && "valid".equals(str(c, "status")) && (orderType == null
                    || (Double.parseDouble(str(c, "condition")) <= total && (str(c, "orderType").isEmpty() || str(c, "orderType").equals(orderType))))) {
                JsonObject row = c.deepCopy();
                row.addProperty("isUsed", "0");
                row.addProperty("isExpire", "0");
                list.add(row);
            }
        return list;
    }

    /** Legacy order/preview_latest of one priced thing (charger 3, air ticket 6, visa 8): its price, the balance, the coupons that fit. */
    static Map<String, Object> legacyPreview(StubServer.Req r, String type, String money) {
        State.User u = r.user();
        return m("type", type, "money", money, "real_money", money, "preferential_money", "0.00", "user_balance", u.balance,
                "available_coupon", usable(r.state, u, type, Double.parseDouble(money)).size());
    }

    /** Legacy order/create_order of one priced thing: coupon (couponId, "0" none), balance "1" and tips (fee_pay, kf_fee_pay) as sent. */
    static JsonObject legacyOrder(StubServer.Req r, String type, String content, double money) {
        State.User u = r.user();
        JsonObject o = row("uid", u.uid, "orderNo", "HB" + (100000 + r.state.table("order").size() + 1), "orderType", type,
                "createTime", System.currentTimeMillis() / 1000, "orderPayType", 0, "couponId", 0, "content", content);
        o.addProperty("packagerFreeAmount", dbl(r.str("fee_pay")));
        o.addProperty("kfFreeAmount", dbl(r.str("kf_fee_pay")));
        String coupon = r.str("coupon", "0");
        settle(r, u, o, money + dbl(r.str("fee_pay")) + dbl(r.str("kf_fee_pay")), coupon, false, "1".equals(r.str("balance")));
        r.state.table("order").add(o);
        return o;
    }

    /** Legacy order/getitem (PayPlatformActivity, an order's push or clipboard link): the amounts to pay, how long the order stays open, its status. */
    private static Object legacyItem(StubServer.Req r) {
        JsonObject o = order(r.state, r.user(), r.need("no"));
        return m("no", str(o, "orderNo"), "status", status(o), "type", str(o, "orderType"), "payment", o.get("orderPayType"), "time", o.get("createTime"),
                "expire_duration", 1800, "money", str(o, "totalAmount"), "coupon", str(o, "couponAmount"), "real_money", str(o, "realAmount"));
    }

    /**
     * Legacy pay/wechat, pay/ali, pay/handwork: what the WeChat SDK (msg {noncestr, prepayid, sign, timestamp}) or Alipay
     * (msg = the order string) needs, or status 1 for the offline accounts; the order stays unpaid. A paid or closed order: -2 / -3.
     */
    private static Object legacyPay(StubServer.Req r, String channel) {
        JsonObject o = order(r.state, r.user(), r.need("no"));
        int st = status(o);
        if (st != 1) {
            r.status = st == 5 ? -3 : -2;
            return null;
        }
        String no = str(o, "orderNo"), nonce = State.md5(no).substring(0, 16), ts = String.valueOf(System.currentTimeMillis() / 1000);
        if (channel.equals("wechat")) r.msg = m("noncestr", nonce, "prepayid", "wx" + no, "timestamp", ts, "sign", State.md5(no + nonce + ts).toUpperCase());
        if (channel.equals("ali")) r.msg = "app_id=stub&biz_content={\"out_trade_no\":\"" + no + "\",\"total_amount\":\"" + str(o, "realAmount")
                + "\"}&method=alipay.trade.app.pay&sign=" + State.md5(no + str(o, "realAmount"));
        return null;
    }

    /**
     * payment/pay: orderPayType 2 WeChat and 1 Alipay answer what their SDKs need (the order stays unpaid until their
     * service says otherwise, which it can't here); 3 offline and 4 Taobao answer the offline accounts, and with a
     * "voucher" (the uploaded picture's key) keep it on the order and mark the order as waiting for review; 7 pays with points (100 a yuan) when the user has enough.
     */
    private static Object pay(StubServer.Req r) {
        State.User u = r.user();
        JsonObject o = order(r.state, u, r.need("orderNo"));
        if (status(o) != 1) throw new StubServer.Fail(400, "订单已支付或已取消");
        String type = r.need("orderPayType"), no = str(o, "orderNo");
        o.addProperty("orderPayType", Integer.parseInt(type));
        switch (type) {
            case "2":
                String nonce = State.md5(no + u.uid).substring(0, 16), ts = String.valueOf(System.currentTimeMillis() / 1000);
                return m("appId", "YOUR_WECHAT_APP_ID", "partnerId", "YOUR_WECHAT_PARTNER_ID", "packageStr", "Sign=WXPay",
                        "noncestr", nonce, "timestamp", ts, "prepayId", "wx" + no, "sign", State.md5(no + nonce + ts).toUpperCase());
            case "1":
                return "app_id=stub&biz_content={\"out_trade_no\":\"" + no + "\",\"total_amount\":\"" + str(o, "realAmount")
                        + "\"}&method=alipay.trade.app.pay&sign=" + State.md5(no + str(o, "realAmount"));
            case "3":
            case "4":
                if (r.str("voucher") != null) {
                    o.addProperty("status", "checking");
                    o.addProperty("voucher", r.str("voucher"));
                }
                List<Map<String, Object>> list = new ArrayList<>();
                for (JsonObject a : r.state.table("bank_account"))
                    list.add(m("moneyName", str(a, "moneyName"), "bankId", str(a, "bankId"), "accountNo", str(a, "accountNo"),
                            "bankName", str(a, "bankName"), "accountBab", str(a, "accountBab"), "countryId", str(a, "countryId"),
                            "money", String.format("%.2f", o.get("realAmount").getAsDouble() * Double.parseDouble(str(a, "money")))));
                return list;
            case "7":
                int points = (int) Math.round(o.get("realAmount").getAsDouble() * 100);
                if (u.integral < points) throw new StubServer.Fail(400, "积分不足");
                u.integral -= points;
                o.addProperty("status", "paid");
                return null;
            default:
                throw new StubServer.Fail(400, "不支持的支付方式");
        }
    }

    /** order/add-transfer and order/add-arrive: the previewed order, less its coupon, plus tips, paid by balance as far as it goes. */
    private static Object add(StubServer.Req r, int orderType) {
        State.User u = r.user();
        JsonObject o = preview(r, u, ids(r, "packageIds"), orderType);
        double total = o.get("totalAmount").getAsDouble() + dbl(r.str("packagerFreePay")) + dbl(r.str("kfFreePay"));
        o.addProperty("packagerFreeAmount", dbl(r.str("packagerFreePay")));
        o.addProperty("kfFreeAmount", dbl(r.str("kfFreePay")));
        boolean paid = settle(r, u, o, total, r.str("couponId"), false, "1".equals(r.str("isBalance")));
        r.state.table("order").add(o);
        for (JsonObject t : r.state.table("ticket")) if (o.getAsJsonArray("ticketIds").contains(t.get("id"))) t.addProperty("orderNo", str(o, "orderNo"));
        return m("orderNo", str(o, "orderNo"), "isPay", paid, "pay", paid);
    }

    /**
     * Takes the user's coupon couponId (none when empty or "0") off the order's total, then points (100 a yuan) and the balance
     * as far as they go; fills the row's amounts and status. True when nothing is left to pay.
     */
    static boolean settle(StubServer.Req r, State.User u, JsonObject o, double total, String couponId, boolean points, boolean balance) {
        double off = 0;
        if (couponId != null && !couponId.isEmpty() && !"0".equals(couponId)) {
            JsonObject c = null;
            for (JsonObject row : r.state.table("coupon"))
                if (c == null && u.uid.equals(str(row, "uid")) && couponId.equals(str(row, "couponId")) && "valid".equals(str(row, "status"))) c = row;
            if (c == null || Double.parseDouble(str(c, "condition")) > total) throw new StubServer.Fail(400, "优惠券不可用");
            off = "1".equals(str(c, "type")) ? total - total * Double.parseDouble(str(c, "value")) / 10 : Math.min(total, Double.parseDouble(str(c, "value")));
            off = Math.round(off * 100) / 100.0;
            c.addProperty("status", "used");
            c.addProperty("isUsed", "1");
            c.addProperty("usedBy", str(o, "orderNo"));
            o.addProperty("couponId", Long.parseLong(couponId));
        }
        double due = Math.round((total - off) * 100) / 100.0;
        double byPoints = points ? Math.min(u.integral / 100.0, due) : 0;
        u.integral -= (int) Math.round(byPoints * 100);
        due = Math.round((due - byPoints) * 100) / 100.0;
        double used = balance ? Math.min(u.balance, due) : 0;
        if (used > 0) log(r.state, u, str(o, "orderNo"), "-", used);
        o.addProperty("totalAmount", total);
        o.addProperty("couponAmount", off);
        o.addProperty("totalDiscountAmount", off);
        o.addProperty("integralAmount", byPoints);
        o.addProperty("useBalance", used);
        o.addProperty("realAmount", Math.round((due - used) * 100) / 100.0);
        o.addProperty("status", due - used <= 0 ? "paid" : "wait_pay");
        return due - used <= 0;
    }

    /** An order row (not stored) from the user's tickets: freight and material of each. */
    private static JsonObject preview(StubServer.Req r, State.User u, List<String> ticketIds, int orderType) {
        JsonObject o = row("uid", u.uid, "orderNo", "HB" + (100000 + r.state.table("order").size() + 1), "orderType", orderType,
                "status", "wait_pay", "createTime", System.currentTimeMillis() / 1000, "orderPayType", 0, "couponId", 0,
                "couponAmount", 0, "useBalance", 0, "packagerFreeAmount", 0, "kfFreeAmount", 0);
        JsonArray tickets = new JsonArray();
        double total = 0;
        StringBuilder content = new StringBuilder();
        for (String id : ticketIds) {
            JsonObject t = null;
            for (JsonObject row : r.state.table("ticket")) if (id.equals(str(row, "id")) && u.uid.equals(str(row, "uid"))) t = row;
            // A packed parcel's id (the pending packages' pkgids) stands for its ticket.
            for (JsonObject p : r.state.table("package"))
                if (t == null && id.equals(str(p, "packageId")) && u.uid.equals(str(p, "uid")) && "wait_order".equals(str(p, "status")))
                    for (JsonObject row : r.state.table("ticket")) if (str(p, "ticketNo").equals(str(row, "ticketNo"))) t = row;
            if (t == null) throw new StubServer.Fail(400, "打包单不存在");
            if (tickets.contains(t.get("id"))) continue;
            if (!str(t, "orderNo").isEmpty()) throw new StubServer.Fail(400, "打包单已下单");
            tickets.add(t.get("id"));
            total += dbl(str(t, "freightPay")) + dbl(str(t, "materialPay"));
            content.append(content.length() == 0 ? "" : ",").append(str(t, "ticketNo"));
        }
        o.add("ticketIds", tickets);
        o.addProperty("content", "打包单 " + content);
        o.addProperty("totalAmount", Math.round(total * 100) / 100.0);
        o.addProperty("realAmount", Math.round(total * 100) / 100.0);
        return o;
    }

    /** ConfirmPaymentNewResponse of an order row. */
    private static Object detail(StubServer.Req r, JsonObject o) {
        State.User u = r.user();
        List<Object> pkgs = new ArrayList<>();
        for (JsonElement id : o.has("ticketIds") ? o.getAsJsonArray("ticketIds") : new JsonArray())
            for (JsonObject t : r.state.table("ticket")) {
                if (!t.get("id").equals(id)) continue;
                List<Object> infos = new ArrayList<>();
                for (JsonObject p : r.state.table("package"))
                    if (t.has("packageIds") && t.getAsJsonArray("packageIds").contains(p.get("id"))) infos.add(ParcelArea.packingRow(p));
                pkgs.add(m("ticketNo", str(t, "ticketNo"), "packageInfos", infos, "pkgNum", infos.size()));
            }
        int st = status(o);
        JsonObject info = o.deepCopy();
        info.addProperty("status", st);
        info.addProperty("orderContent", str(o, "content"));
        info.addProperty("expireDuration", st == 1 ? Math.max(0, o.get("createTime").getAsLong() + 1800 - System.currentTimeMillis() / 1000) : 0);
        return m("userBalance", u.balance, "availableCouponNum", r.state.count("coupon", u, "valid"), "availableIntegral", u.integral,
                "integral", u.integral, "deliveryPkgArrivePay", 0, "keFuListResponses", List.of(), "packagerInfos", List.of(),
                "orderCommodityResponses", List.of(), "orderInfo", info, "pkgResponse", pkgs);
    }

    private static JsonObject order(StubServer.Req r, State.User u) { return order(r.state, u, r.need("orderNo")); }

    private static JsonObject order(State st, State.User u, String no) {
        for (JsonObject o : st.table("order")) if (no.equals(str(o, "orderNo")) && u.uid.equals(str(o, "uid"))) return o;
        throw new StubServer.Fail(400, "订单不存在");
    }

    private static void log(State st, State.User u, String orderNo, String inOut, double money) {
        u.balance = Math.round((u.balance + ("+".equals(inOut) ? money : -money)) * 100) / 100.0;
        st.table("balance_log").add(row("uid", u.uid, "from", orderNo, "type", 0, "typeStr", "系统订单", "inOut", inOut,
                "money", money, "time", time(System.currentTimeMillis() / 1000)));
    }

    private static int status(JsonObject o) {
        for (int i = 0; i < NAMES.length; i++) if (NAMES[i].equals(str(o, "status"))) return STATUS[i];
        return 6;
    }

    private static List<String> ids(StubServer.Req r, String key) {
        List<String> out = new ArrayList<>();
        JsonElement e = r.body.get(key);
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) out.add(x.getAsString());
        else for (String x : r.need(key).split(",")) out.add(x.trim());
        return out;
    }

    private static double dbl(String s) { return s == null || s.isEmpty() ? 0 : Double.parseDouble(s); }

    private static String str(JsonObject o, String k) { String v = State.str(o, k); return v == null ? "" : v; }

    private static String time(long seconds) { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(seconds * 1000)); }

    private static JsonObject row(Object... kv) { return StubServer.GSON.toJsonTree(m(kv)).getAsJsonObject(); }
}
