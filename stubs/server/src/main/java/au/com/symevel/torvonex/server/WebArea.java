/* Stand-in for the app's back end, for tests and the start on this machine; not the real server. */
package au.com.symevel.torvonex.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Web and service pages: cooperation requests (legacy user/meeting, rows in table "meeting") and shared power-bank
 * chargers (legacy charger/check and its rental's order/preview_latest type 3, table "charger": id = the six-character
 * code on the device and in its QR code, password, price, renter = uid of the user who has rented it), and exchange
 * rates (legacy common/exchange_rate, table "parity").
 */
final class WebArea {
    private static final String[] MEETING = {"name", "phone", "email", "own_note", "merchant_name", "city", "industry",
            "joint_model", "profit_model", "content"};

    private static final String[] CURRENCIES = {"AUD", "USD", "NZD", "JPY", "CAD", "THB", "PHP", "MOP", "EUR", "KRW",
            "NOK", "DKK", "SEK", "SGD", "CHF", "HKD", "GBP"};

    static void register(StubServer s) {
        s.legacy("user/meeting", WebArea::meeting);
        s.legacy("charger/check", WebArea::charger);
        s.legacy("order/preview_latest", WebArea::rental);
        s.legacy("order/create_order", r -> !"3".equals(r.str("type")) ? StubServer.NEXT : State.str(OrderArea.legacyOrder(r, "3",
                "充电宝 " + r.need("value"), Double.parseDouble(State.str(charger(r.state, r.need("value")), "price"))), "orderNo"));
        if (s.state().processIntroUrl.isEmpty()) { // the service page's process page, a file of the CDN
            s.state().files.put("process.html", "<html><body><h3>转运流程</h3><p>寄到仓库 → 入库 → 打包 → 支付 → 发货</p></body></html>".getBytes(java.nio.charset.StandardCharsets.UTF_8));
            s.state().processIntroUrl = s.state().cdnUrl + "process.html";
        }
        s.legacy("common/exchange_rate", WebArea::rates);
    }

    /**
     * ParitiesManagerActivity's rates: data.list holds, in ParityAdapter's currency order, each currency's row of
     * table "parity" (code, fbp, mbp, sp, mp), or null where the table has none.
     */
    private static Object rates(StubServer.Req r) {
        List<JsonObject> list = new ArrayList<>();
        for (String code : CURRENCIES) {
            list.add(r.state.table("parity").stream().filter(row -> code.equals(State.str(row, "code"))).findFirst().orElse(null));
        }
        return StubServer.m("list", list);
    }

    /**
     * IntentionToCooperateActivity's statuses: -1 neither phone nor e-mail, -2 a field missing, -4 bad phone,
     * -5 bad e-mail; 1 stored.
     */
    private static Object meeting(StubServer.Req r) {
        String phone = r.str("phone", "").trim(), email = r.str("email", "").trim();
        JsonObject row = new JsonObject();
        for (String key : MEETING) row.addProperty(key, r.str(key, "").trim());
        State.User u = r.userOrNull();
        if (phone.isEmpty() && email.isEmpty()) r.status = -1;
        else if (row.entrySet().stream().anyMatch(e -> e.getValue().getAsString().isEmpty())) r.status = -2;
        else if (!phone.matches("\\+?[0-9]{6,15}")) r.status = -4;
        else if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) r.status = -5;
        else {
            row.addProperty("uid", u == null ? "" : u.uid);
            row.addProperty("status", "new");
            r.state.table("meeting").add(row);
            return null;
        }
        r.msg = "fail";
        return null;
    }

    /**
     * Status 1 with data = the charger's id (then ordered through order/preview_latest type 3); status 2 with
     * data = its password when the user has already rented it; an unknown code fails.
     */
    private static Object charger(StubServer.Req r) {
        State.User u = r.user();
        JsonObject row = charger(r.state, r.need("id"));
        if (u.uid.equals(State.str(row, "renter"))) {
            r.status = 2;
            return State.str(row, "password");
        }
        return State.str(row, "id");
    }

    /**
     * The rental preview of a charger (type 3, value = its id) as ConfirmPaymentNewActivity reads one without a list:
     * its price to pay, the user's balance, the coupons that fit. Other types are the other areas'.
     */
    private static Object rental(StubServer.Req r) {
        if (!"3".equals(r.str("type"))) return StubServer.NEXT;
        return OrderArea.legacyPreview(r, "3", State.str(charger(r.state, r.need("value")), "price"));
    }

    private static JsonObject charger(State st, String id) {
        for (JsonObject row : st.table("charger")) {
            if (id.equals(State.str(row, "id"))) return row;
        }
        throw new StubServer.Fail(0, "设备不存在");
    }
}
