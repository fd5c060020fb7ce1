/* Stand-in for the app's back end, for tests and the start on this machine; not the real server. */
package au.com.symevel.torvonex.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static au.com.symevel.torvonex.server.StubServer.m;

/**
 * Customer service. Tables: "kefu" (agents: kfId, kfName, nickName, avatars, signature, status 1 online / 2 busy,
 * whId, roleId, kfType 1 上海 / 2 广州 / 5 成都), "kf_group" (the Messages tab's groups: id, title, icon, sort,
 * type = the kfType they list), "kf_menu" (the chat's common menu, same fields), "kf_tag" (rating tags: id,
 * content, stars 1..5), "kf_reply" (a user's rating of an agent: uid, kfId, countStart, content, tagIds) and
 * "message" (system messages: uid, title, content, type). The warehouses' agents and the groups are there from
 * the start; tests may add rows.
 */
final class ChatArea {
    private static final String[] CITY = {"", "上海", "广州", "", "", "成都"};

    static void register(StubServer s) {
        State st = s.state();
        for (int type : new int[]{1, 2, 5}) {
            int wh = type == 5 ? 3 : type;
            st.table("kefu").add(row("kfId", String.valueOf(900 + wh), "kfName", CITY[type] + "客服", "nickName", "客服" + wh,
                    "avatars", "", "signature", CITY[type] + "仓为您服务", "status", 1, "whId", wh, "roleId", 1, "kfType", type));
            st.table("kf_group").add(row("id", type, "title", CITY[type] + "仓客服", "icon", "", "sort", wh, "type", type));
        }
        st.table("kf_menu").add(row("id", 1, "title", "包裹查询", "icon", "", "sort", 1, "type", 1));
        st.table("kf_menu").add(row("id", 2, "title", "运费咨询", "icon", "", "sort", 2, "type", 2));
        String[] tags = {"态度差", "回复慢", "解答不清", "回复及时", "耐心细致", "专业"};
        for (int i = 0; i < tags.length; i++) {
            st.table("kf_tag").add(row("id", i + 1, "content", tags[i], "stars", i < 3 ? 1 : 4));
        }

        s.api("GET Common/kf_menu", r -> sorted(r.state.table("kf_menu")));
        s.api("GET user/kefu/menu-nav", r -> sorted(r.state.table("kf_group")));
        // KeFuListResponse rows of one kfType (all without it); kfReply is the average of the agent's ratings.
        s.api("GET user/kefu/list", r -> {
            int type = r.num("kfType", 0);
            List<Object> out = new ArrayList<>();
            for (JsonObject kf : r.state.table("kefu")) if (type == 0 || type == kf.get("kfType").getAsInt()) out.add(listed(r.state, kf));
            return out;
        });
        s.api("GET message/getmessage", r -> messages(r));
        s.legacy("message/getmessage", r -> messages(r));
        // The user's rating of an agent: countStart 1..5 (no stars refused), content, tagIds; one per agent.
        s.api("POST user/kefu/{kfId}/add-reply", r -> {
            State.User u = r.user();
            String kfId = r.str("kfId");
            agent(r.state, kfId);
            int stars = r.num("countStart", 0);
            if (stars < 1 || stars > 5) throw new StubServer.Fail(400, "请选择评分");
            if (reply(r.state, u, kfId) != null) throw new StubServer.Fail(400, "您已评价过该客服");
            JsonObject row = row("uid", u.uid, "kfId", kfId, "countStart", stars, "content", r.str("content", ""));
            row.add("tagIds", r.body.has("tagIds") ? r.body.get("tagIds") : new JsonArray());
            r.state.table("kf_reply").add(row);
            return null;
        });
        // KFEvaluationBean.data: status "0" (not rated yet) with all_tag {stars_1..stars_5: [{id, content}]}, or "1" with
        // count_start, content and tag [{content}] of the user's rating. com_uid is the agent's IM account ("-" + kfId).
        s.legacy("user/get_reply_info", r -> {
            State.User u = r.user();
            String kfId = r.need("com_uid").replace("-", "");
            agent(r.state, kfId);
            JsonObject reply = reply(r.state, u, kfId);
            if (reply == null) {
                Map<String, Object> all = m();
                for (int n = 1; n <= 5; n++) all.put("stars_" + n, tags(r.state, n, null));
                return m("status", "0", "all_tag", all);
            }
            return m("status", "1", "count_start", reply.get("countStart").getAsInt(), "content", State.str(reply, "content"),
                    "tag", tags(r.state, 0, reply.get("tagIds")));
        });
    }

    /** SystemMessageBody rows {title, content, type}: the user's and those for everyone (no uid), newest first. */
    private static List<Object> messages(StubServer.Req r) {
        State.User u = r.user();
        List<Object> out = new ArrayList<>();
        for (JsonObject msg : r.state.table("message")) {
            String uid = State.str(msg, "uid");
            if (uid == null || uid.equals(u.uid)) {
                out.add(0, m("title", State.str(msg, "title"), "content", State.str(msg, "content"), "type", State.str(msg, "type")));
            }
        }
        return out;
    }

    private static JsonObject row(Object... kv) {
        return StubServer.GSON.toJsonTree(m(kv)).getAsJsonObject();
    }

    private static List<JsonObject> sorted(List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>(rows);
        out.sort(Comparator.comparingInt(o -> o.get("sort").getAsInt()));
        return out;
    }

    /** An agent as a KeFuListResponse row. */
    private static JsonObject listed(State st, JsonObject kf) {
        JsonObject o = kf.deepCopy();
        int status = kf.get("status").getAsInt();
        o.addProperty("kfAvator", State.str(kf, "avatars"));
        o.addProperty("isLogin", status == 0 ? "0" : "1");
        o.addProperty("isLoginStr", status == 0 ? "离线" : "在线");
        o.addProperty("statusValue", status == 1 ? "在线" : status == 2 ? "忙碌" : "离线");
        o.addProperty("kfReply", rating(st, State.str(kf, "kfId")));
        return o;
    }

    /** The first agent of warehouse whId (common/war/house/list's kfResponse), or null. */
    static JsonObject agentOf(State st, String whId) {
        for (JsonObject kf : st.table("kefu")) if (whId.equals(State.str(kf, "whId"))) return listed(st, kf);
        return null;
    }

    private static JsonObject agent(State st, String kfId) {
        for (JsonObject kf : st.table("kefu")) {
            if (kf.get("kfId").getAsString().equals(kfId)) return kf;
        }
        throw new StubServer.Fail(404, "客服不存在");
    }

    private static JsonObject reply(State st, State.User u, String kfId) {
        for (JsonObject reply : st.table("kf_reply")) {
            if (u.uid.equals(State.str(reply, "uid")) && kfId.equals(State.str(reply, "kfId"))) return reply;
        }
        return null;
    }

    /** The average of the agent's ratings with one decimal ("4.5"), "" while unrated. */
    private static String rating(State st, String kfId) {
        int sum = 0, n = 0;
        for (JsonObject reply : st.table("kf_reply")) {
            if (kfId.equals(State.str(reply, "kfId"))) { sum += reply.get("countStart").getAsInt(); n++; }
        }
        return n == 0 ? "" : String.valueOf(Math.round(sum * 10.0 / n) / 10.0);
    }

    /** Tags {id, content} for a star count (stars 1-2 get the low tags, 3-5 the high ones), or those whose id is in ids. */
    private static List<Object> tags(State st, int stars, JsonElement ids) {
        List<Object> out = new ArrayList<>();
        for (JsonObject tag : st.table("kf_tag")) {
            int id = tag.get("id").getAsInt();
            boolean pick = ids != null ? ids.getAsJsonArray().contains(new JsonPrimitive(String.valueOf(id)))
                    : (stars <= 2) == (tag.get("stars").getAsInt() <= 2);
            if (pick) out.add(m("id", id, "content", State.str(tag, "content")));
        }
        return out;
    }
}
