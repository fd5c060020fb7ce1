/* Stand-in for the app's back end, for tests and the start on this machine; not the real server. */
package au.com.symevel.torvonex.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

import static au.com.symevel.torvonex.server.StubServer.m;

/**
 * Community circle posts (legacy circle/*), kept in table "circle". A row holds what CommunityAdapter reads
 * (id, uid, username, avator, title, content, time in seconds, img_arr, reply, fabulous_info, country_en,
 * exp {name}), plus cat (category), official ("1" = official news) and likers (uids who liked it).
 */
final class CircleArea {
    private static final int PER_PAGE = 10;

    static void register(StubServer s) {
        StubServer.Handler member = r -> list(r, r.user());
        StubServer.Handler guest = r -> list(r, r.userOrNull());
        s.legacy("circle/lists", member);
        s.legacy("circle/lists/{cat}", member);
        s.legacy("common.circle/lists", guest);
        s.legacy("common.circle/lists/{cat}", guest);
    }

    /**
     * HbuyWondefuiBody.data: {data: [posts, newest first], current_page, last_page, per_page, total}; msg is the
     * answer's time, which the app sends back as "time". Filters: p (page), uid (one author), status "1"
     * (official only), cat (path).
     */
    private static Object list(StubServer.Req r, State.User viewer) {
        String uid = r.str("uid", ""), cat = r.str("cat", "");
        boolean official = "1".equals(r.str("status"));
        List<JsonObject> all = r.state.table("circle"), posts = new ArrayList<>();
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject row = all.get(i);
            if (!uid.isEmpty() && !uid.equals(State.str(row, "uid")) || !cat.isEmpty() && !cat.equals(State.str(row, "cat"))
                    || official && !"1".equals(State.str(row, "official"))) continue;
            JsonObject post = row.deepCopy();
            JsonArray likers = row.has("likers") ? row.getAsJsonArray("likers") : new JsonArray();
            post.remove("likers");
            post.addProperty("likes", String.valueOf(likers.size()));
            post.addProperty("is_fabulous", viewer != null && likers.contains(new JsonPrimitive(viewer.uid)) ? "1" : "0");
            posts.add(post);
        }
        int page = Math.max(1, r.num("p", 1)), from = Math.min(posts.size(), (page - 1) * PER_PAGE);
        r.msg = String.valueOf(System.currentTimeMillis() / 1000);
        return m("data", posts.subList(from, Math.min(posts.size(), from + PER_PAGE)), "current_page", page,
                "last_page", Math.max(1, (posts.size() + PER_PAGE - 1) / PER_PAGE), "per_page", PER_PAGE, "total", posts.size());
    }
}
