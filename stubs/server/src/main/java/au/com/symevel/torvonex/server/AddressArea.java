/* Stand-in for the app's back end, for tests and the start on this machine; not the real server. */
package au.com.symevel.torvonex.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static au.com.symevel.torvonex.server.StubServer.m;

/**
 * Receiving addresses (table "address", one default per user), the country/region list, invite records
 * (table "invite", uid = the inviter), feedback (table "feedback") and system messages (table "message").
 */
final class AddressArea {
    /** Countries (parent null) and their regions: id, parent, name, enName, phoneCode. */
    static final List<String[]> REGIONS = List.of(
            new String[]{"1", null, "澳大利亚", "Australia", "+61"}, new String[]{"2", null, "新西兰", "New Zealand", "+64"},
            new String[]{"3", null, "日本", "Japan", "+81"},
            new String[]{"11", "1", "新南威尔士州", "New South Wales", "+61"}, new String[]{"12", "1", "维多利亚州", "Victoria", "+61"},
            new String[]{"21", "2", "奥克兰", "Auckland", "+64"}, new String[]{"31", "3", "东京都", "Tokyo", "+81"});

    static void register(StubServer s) {
        // CountrtListBody.DataBean: the countries without an id, else the regions of that id.
        s.api("GET common/country/child", r -> {
            String parent = r.str("id");
            List<Object> out = new ArrayList<>();
            for (String[] c : REGIONS) {
                if (parent == null ? c[1] == null : parent.equals(c[1])) {
                    out.add(m("id", c[0], "name", c[2], "enName", c[3], "phoneCode", c[4], "sortLetters", c[3].substring(0, 1)));
                }
            }
            return out;
        });
        // AddressListResponse rows of the user (of one country when countryId is given), the default first.
        s.api("GET user/take/address/list", r -> {
            String uid = r.user().uid, country = r.str("countryId", "");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : r.state.table("address")) {
                if (uid.equals(State.str(a, "uid")) && (country.isEmpty() || country.equals(State.str(a, "countryId")))) {
                    out.add(a.get("isDefault").getAsBoolean() ? 0 : out.size(), a);
                }
            }
            return out;
        });
        s.api("POST user/take/address/add", r -> {
            JsonObject a = new JsonObject();
            String id = String.valueOf(r.state.table("address").size() + 1);
            a.addProperty("uid", r.user().uid);
            a.addProperty("id", id);
            a.addProperty("addressId", id);
            fill(r, a);
            r.state.table("address").add(a);
            return null;
        });
        s.api("PUT user/take/address/{id}/edit", r -> {
            fill(r, address(r));
            return null;
        });
        s.api("GET user/take/address/{addressId}/detail", r -> address(r));
        s.api("PUT user/take/address/{id}/default", r -> {
            makeDefault(r, address(r));
            return null;
        });
        s.api("DELETE user/take/address/{id}/delete", r -> {
            JsonObject a = address(r);
            r.state.table("address").remove(a);
            return null;
        });
        // InvitationDataBean pages of the users this user invited, newest first.
        s.api("GET invite/record/list", r -> {
            String uid = r.user().uid;
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject row : r.state.table("invite")) if (uid.equals(State.str(row, "uid"))) mine.add(0, row);
            return StubServer.page(mine, r.num("pageNum", 1), r.num("pageSize", 10));
        });
        // MyInvitationRecordBean (InviteDetailActivity): the rewards of the user's invites, table "invite_reward" (uid, money, order_no, reward).
        s.legacy("invite/invite_reward_list", r -> {
            String uid = r.user().uid;
            return m("data", r.state.table("invite_reward").stream().filter(row -> uid.equals(State.str(row, "uid"))).toList(),
                    "current_page", 1, "last_page", 1);
        });
        // FeekBackActivity (content, contact, type, img) and ChatFeedBackActivity (comUid, image: a complaint about an agent).
        s.api("POST common/feedback/add", r -> {
            JsonObject row = r.body.deepCopy();
            row.addProperty("uid", r.user().uid);
            if (State.str(row, "content") == null || State.str(row, "content").isEmpty()) throw new StubServer.Fail(400, "请填写您要反馈的内容");
            row.addProperty("time", System.currentTimeMillis() / 1000);
            r.state.table("feedback").add(row);
            return null;
        });
    }

    /** The user's address of the path id; another user's or a missing one fails. */
    private static JsonObject address(StubServer.Req r) {
        String uid = r.user().uid, id = r.str("id", r.str("addressId"));
        for (JsonObject a : r.state.table("address")) {
            if (id.equals(State.str(a, "id")) && uid.equals(State.str(a, "uid"))) return a;
        }
        throw new StubServer.Fail(400, "地址不存在");
    }

    /** Takes the form of AddressEditActivity; the receiver, phone and address are needed; a user's first address is the default. */
    private static void fill(StubServer.Req r, JsonObject a) {
        String receiver = r.need("receiver");
        a.addProperty("receiver", receiver);
        a.addProperty("userName", receiver);
        a.addProperty("phone", r.need("phone"));
        a.addProperty("address", r.need("address"));
        for (String k : new String[]{"phoneCode", "city", "region", "zip", "countryId"}) a.addProperty(k, r.str(k, ""));
        for (String[] c : REGIONS) {
            if (c[0].equals(r.str("countryId"))) {
                a.addProperty("countryName", c[2]);
                a.addProperty("countryEnName", c[3]);
                a.addProperty("country", c[3]);
            }
        }
        boolean first = r.state.table("address").stream().noneMatch(o -> o != a && State.str(o, "uid").equals(State.str(a, "uid")));
        a.addProperty("isDefault", a.has("isDefault") && a.get("isDefault").getAsBoolean());
        if ("true".equals(r.str("isDefault")) || first) makeDefault(r, a);
    }

    private static void makeDefault(StubServer.Req r, JsonObject a) {
        for (JsonObject o : r.state.table("address")) {
            if (State.str(a, "uid").equals(State.str(o, "uid"))) o.addProperty("isDefault", false);
        }
        a.addProperty("isDefault", true);
    }
}
