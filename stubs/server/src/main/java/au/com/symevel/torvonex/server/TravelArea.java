/* Stand-in for the app's back end, for tests and the start on this machine; not the real server. */
package au.com.symevel.torvonex.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static au.com.symevel.torvonex.server.StubServer.m;

/**
 * Visa centre, air tickets, rent house, bargains ("cut package"), red packets and shipping news.
 * Tables: "visa" (id, country, type, price, icon, s_icon, recommend "1"), "air_ticket" (one-way rows in the
 * Retrofit field names plus startCountryId/endCountryId), "house" (what ListingReleaseActivity sends, plus uid,
 * likers and viewers), "house_config" (kind furniture/house_type/rent_type/region, id, name), "cut_package" (uid, pkg_id,
 * money, img, cut_money, status 0 in review / 1 refused / 2 cutting / 3 done / 4 failed), "redpack" (one row: the packet a package gives)
 * and "redpack_grab" (uid, pkg_id), "ship_dynamic" (DynamicConfig rows). The catalogue rows are put in at start.
 */
final class TravelArea {
    private static final int PER_PAGE = 10;
    /** The list (PinXiXiActivity's tab: 1 applied, 2 cutting, 3 ended) of each bargain status 0 in review … 4 failed. */
    private static final String[] BARGAIN_BUCKET = {"1", "1", "2", "3", "3"};

    static void register(StubServer s) {
        seed(s.state());
        s.legacy("visa/get_list", TravelArea::visaList);
        s.legacy("order/preview_latest", r -> switch (r.str("type", "")) {
            case "8" -> OrderArea.legacyPreview(r, "8", str(row(r, "visa", r.need("value")), "price"));
            case "6" -> {
                List<Object> goods = new ArrayList<>();
                double total = 0;
                for (JsonElement e : r.body.getAsJsonArray("air_tickets")) {
                    JsonObject t = row(r, "air_ticket", State.str(e.getAsJsonObject(), "air_ticket_id")), p = e.getAsJsonObject();
                    total += price(t);
                    goods.add(m("start_city", str(t, "startCityName"), "last_city", str(t, "endCityName"), "start_time", str(t, "startTime"),
                            "arrive_time", str(t, "endTime"), "start_drome", str(t, "startDromeName"), "arrive_drome", str(t, "endDromeName"),
                            "spend_time", str(t, "spendTime"), "add_day", str(t, "addDay"), "company", str(t, "airCompanyName"),
                            "company_icon", str(t, "companyIcon"), "airline_code", str(t, "airlineCode"), "air_class", str(t, "airClass"),
                            "name", str(p, "name"), "passport", str(p, "passport"), "passport_img", str(p, "passport_img"), "phone", str(p, "phone"),
                            "air_ticket_id", str(t, "id"), "price", price(t), "original_price", str(t, "originalPrice")));
                }
                Map<String, Object> preview = OrderArea.legacyPreview(r, "6", String.valueOf(total));
                preview.put("list", m("air_ticket", m("goods", goods)));
                yield preview;
            }
            default -> StubServer.NEXT;
        });
        s.legacy("order/create_order", r -> switch (r.str("type", "")) {
            case "8" -> {
                JsonObject visa = row(r, "visa", r.need("value"));
                yield str(OrderArea.legacyOrder(r, "8", str(visa, "country") + str(visa, "type"), price(visa)), "orderNo");
            }
            case "6" -> {
                JsonObject p = r.body.getAsJsonArray("air_tickets").get(0).getAsJsonObject(), t = row(r, "air_ticket", str(p, "air_ticket_id"));
                JsonObject order = OrderArea.legacyOrder(r, "6", str(t, "startCityName") + "-" + str(t, "endCityName") + " " + str(p, "name"), price(t));
                order.add("air_tickets", r.body.get("air_tickets"));
                yield str(order, "orderNo");
            }
            default -> StubServer.NEXT;
        });
        s.api("GET air-ticket/one-way/list", r -> {
            List<JsonObject> found = tickets(r, r.str("startCountryId", ""), r.str("endCountryId", ""), r.str("startTime", ""));
            Map<String, Object> page = StubServer.page(found, Math.max(1, r.num("pageNum", 1)), r.num("pageSize", 10));
            page.put("headImages", "");
            return page;
        });
        s.api("GET air-ticket/one-way/{id}/detail", r -> row(r, "air_ticket", r.need("id")));
        s.legacy("airticketlatest/get_oneway_ticket_list", r -> {
            List<Object> rows = new ArrayList<>();
            for (JsonObject t : tickets(r, r.str("start_country", ""), r.str("end_country", ""), r.str("start_time", ""))) rows.add(legacyLeg(t));
            return pageOf(rows, r.num("p", 1));
        });
        s.api("GET air-ticket/back-forth/list", r -> {
            List<JsonObject> trips = new ArrayList<>();
            for (JsonObject[] trip : trips(r, r.str("startCountryId", ""), r.str("endCountryId", ""), r.str("startTime", ""), r.str("endTime", ""))) {
                trips.add(StubServer.GSON.toJsonTree(m("isHotel", 0, "backForthListResponse", trip(trip))).getAsJsonObject());
            }
            Map<String, Object> page = StubServer.page(trips, Math.max(1, r.num("pageNum", 1)), r.num("pageSize", 10));
            page.put("headImages", List.of());
            return page;
        });
        s.api("GET air-ticket/back-forth/{id}/detail", r -> {
            String[] ids = r.need("id").split("-");
            return trip(new JsonObject[]{row(r, "air_ticket", ids[0]), row(r, "air_ticket", ids.length > 1 ? ids[1] : "")});
        });
        s.legacy("airticketlatest/get_return_ticket_list", r -> {
            List<Object> rows = new ArrayList<>();
            for (JsonObject[] t : trips(r, r.str("start_country", ""), r.str("end_country", ""), r.str("start_time", ""), r.str("end_time", ""))) {
                Map<String, Object> trip = trip(t);
                rows.add(m("id", trip.get("id"), "company_icon", str(t[0], "companyIcon"), "price", trip.get("price"),
                        "original_price", trip.get("originalPrice"), "go_list", legacyLeg(t[0]), "back_list", legacyLeg(t[1])));
            }
            return pageOf(rows, r.num("p", 1));
        });

        s.legacy("house/config_list", r -> {
            Map<String, List<Object>> lists = new LinkedHashMap<>();
            for (String kind : new String[]{"furniture", "house_type", "rent_type"}) lists.put(kind + "_list", new ArrayList<>());
            for (JsonObject c : r.state.table("house_config")) {
                if (lists.containsKey(str(c, "kind") + "_list")) lists.get(str(c, "kind") + "_list").add(m("id", c.get("id"), "name", str(c, "name")));
            }
            return lists;
        });
        s.legacy("house/create_house", r -> {
            JsonObject house = add(r, "house", r.user());
            fill(house, r);
            return str(house, "id");
        });
        s.legacy("house/edit_house", r -> {
            fill(own(r), r);
            return "";
        });
        s.legacy("house/delete_house", r -> {
            r.state.table("house").remove(own(r));
            return "";
        });
        s.legacy("house/house_list", TravelArea::houseList);
        s.legacy("house/house_item", r -> {
            State.User u = r.userOrNull();
            JsonObject house = row(r, "house", r.need("id"));
            if (u != null) mark(r, "viewers", true);
            JsonObject out = show(r, house);
            out.addProperty("is_intersting", u != null && arr(house, "likers").contains(new JsonPrimitive(u.uid)) ? "1" : "0");
            State.User owner = r.state.find(str(house, "uid"));
            out.addProperty("avator", owner == null ? "" : owner.avator);
            JsonArray imgs = arr(house, "imgs");
            out.add("share", StubServer.GSON.toJsonTree(m("title", str(house, "title"), "desc", str(house, "describle"),
                    "img", imgs.isEmpty() ? "" : r.state.url(imgs.get(0).getAsString()), "url", r.state.shareUrl)));
            return out;
        });
        s.legacy("house/interest_house", r -> mark(r, "likers", true));
        s.legacy("house/cancel_interest", r -> mark(r, "likers", false));
        s.legacy("house/delete_foot", r -> mark(r, "viewers", false));
        s.legacy("house/home", r -> {
            State.User u = r.user();
            return m("interest_num", String.valueOf(houses(r, h -> arr(h, "likers").contains(new JsonPrimitive(u.uid))).size()),
                    "house_num", String.valueOf(houses(r, h -> u.uid.equals(str(h, "uid"))).size()));
        });

        s.legacy("package/add_cut_package", r -> {
            JsonObject cut = add(r, "cut_package", r.user());
            cut.addProperty("pkg_id", r.need("pkg_id"));
            cut.addProperty("money", r.need("money"));
            cut.addProperty("img", r.need("img"));
            cut.addProperty("cut_money", "0");
            cut.addProperty("status", "0");
            cut.addProperty("time", String.valueOf(System.currentTimeMillis() / 1000));
            return str(cut, "id");
        });
        s.legacy("package/edit_cut_package", r -> {
            JsonObject cut = row(r, "cut_package", r.need("id"));
            if (!r.user().uid.equals(str(cut, "uid"))) throw new StubServer.Fail(400, "不是你的砍价");
            cut.addProperty("money", r.need("money"));
            cut.addProperty("img", r.need("img"));
            cut.addProperty("status", "0");
            return "";
        });
        s.legacy("package/cut_package_list", r -> {
            State.User u = r.user();
            String bucket = r.str("status", "1");
            List<Object> rows = new ArrayList<>();
            for (JsonObject cut : r.state.table("cut_package")) {
                if (!u.uid.equals(str(cut, "uid")) || !bucket.equals(BARGAIN_BUCKET[Integer.parseInt(str(cut, "status"))])) continue;
                JsonObject out = cut.deepCopy();
                JsonObject pkg = find(r, "package", str(cut, "pkg_id"));
                String[][] keys = {{"carrier_id", "carrierId"}, {"carrier_name", "carrierName"}, {"mail_no", "mailNo"}};
                for (String[] k : keys) out.addProperty(k[0], pkg == null ? "" : str(pkg, k[1]));
                rows.add(out);
            }
            return m("data", rows);
        });
        s.legacy("package/grab_package_redpack", r -> {
            State.User u = r.user();
            String pkg = r.need("pkg_id");
            if (!offersRedPack(r, pkg)) throw new StubServer.Fail(400, "红包已领取");
            JsonObject grab = add(r, "redpack_grab", u);
            grab.addProperty("pkg_id", pkg);
            JsonObject packet = r.state.table("redpack").get(0);
            u.balance += Double.parseDouble(str(packet, "money"));
            return packet;
        });
        s.api("GET common/list/ship-dynamic", r -> r.state.table("ship_dynamic"));
    }

    /** A package's detail offers its red packet (package/getitem red_pack) until the user has grabbed it. */
    static boolean offersRedPack(StubServer.Req r, String pkgId) {
        State.User u = r.user();
        return !r.state.table("redpack").isEmpty() && r.state.table("redpack_grab").stream()
                .noneMatch(g -> u.uid.equals(str(g, "uid")) && pkgId.equals(str(g, "pkg_id")));
    }

    private static Object visaList(StubServer.Req r) {
        List<JsonObject> australia = new ArrayList<>(), newZealand = new ArrayList<>(), recommend = new ArrayList<>();
        Map<String, Object> countries = new LinkedHashMap<>();
        for (JsonObject v : r.state.table("visa")) {
            String country = str(v, "country");
            countries.putIfAbsent(country, m("name", country, "icon", str(v, "icon"), "background", str(v, "s_icon")));
            if (country.contains("澳大利亚")) australia.add(v);
            if (country.contains("新西兰")) newZealand.add(v);
            if ("1".equals(str(v, "recommend"))) recommend.add(v);
        }
        return m("country", countries.values(), "australia", australia, "new_zealand", newZealand, "recommend", recommend);
    }

    /** One-way tickets between the countries on the day ("yyyy-MM-dd"); an empty filter takes all. */
    private static List<JsonObject> tickets(StubServer.Req r, String from, String to, String day) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject t : r.state.table("air_ticket")) {
            String date = str(t, "year") + "-" + str(t, "month") + "-" + str(t, "day");
            if ((from.isEmpty() || from.equals(str(t, "startCountryId"))) && (to.isEmpty() || to.equals(str(t, "endCountryId")))
                    && (day.isEmpty() || day.equals(date))) found.add(t);
        }
        return found;
    }

    /** A flight there and one back (the countries swapped, on the return day): round trips are made of one-way rows. */
    private static List<JsonObject[]> trips(StubServer.Req r, String from, String to, String goDay, String backDay) {
        List<JsonObject[]> trips = new ArrayList<>();
        for (JsonObject go : tickets(r, from, to, goDay)) {
            for (JsonObject back : tickets(r, str(go, "endCountryId"), str(go, "startCountryId"), backDay)) trips.add(new JsonObject[]{go, back});
        }
        return trips;
    }

    private static Map<String, Object> trip(JsonObject[] t) {
        return m("id", str(t[0], "id") + "-" + str(t[1], "id"), "companyIcon", str(t[0], "companyIcon"),
                "airCompanyName", str(t[0], "airCompanyName"), "validNumber", str(t[0], "validNumber"),
                "price", String.valueOf(Double.parseDouble(str(t[0], "price")) + Double.parseDouble(str(t[1], "price"))),
                "originalPrice", String.valueOf(Double.parseDouble(str(t[0], "originalPrice")) + Double.parseDouble(str(t[1], "originalPrice"))),
                "goListResponse", t[0], "backListResponse", t[1], "passportNumber", "", "passportImg", "", "passportName", "", "phone", "");
    }

    /** A one-way row in the legacy search's field names. */
    private static Map<String, Object> legacyLeg(JsonObject t) {
        return m("id", str(t, "id"), "add_day", str(t, "addDay"), "air_company_name", str(t, "airCompanyName"),
                "air_type", str(t, "airType"), "company_icon", str(t, "companyIcon"),
                "start_drome_name", str(t, "startDromeName"), "end_drome_name", str(t, "endDromeName"),
                "start_time", str(t, "startTime"), "end_time", str(t, "endTime"), "spend_time", str(t, "spendTime"),
                "price", str(t, "price"), "original_price", str(t, "originalPrice"));
    }

    /**
     * house/house_list?p=: type 1 = the user's own, 2 = liked by the user, 3 = viewed by the user (latest first),
     * none = all, filtered by search_value on title and address. Rows carry the fields of every list's bean.
     */
    private static Object houseList(StubServer.Req r) {
        String type = r.str("type", ""), search = r.str("search_value", "");
        State.User u = type.isEmpty() ? r.userOrNull() : r.user();
        JsonPrimitive me = u == null ? null : new JsonPrimitive(u.uid);
        List<JsonObject> found = houses(r, h -> switch (type) {
            case "1" -> u.uid.equals(str(h, "uid"));
            case "2" -> arr(h, "likers").contains(me);
            case "3" -> arr(h, "viewers").contains(me);
            default -> str(h, "title").contains(search) || str(h, "address").contains(search);
        });
        List<Object> rows = new ArrayList<>();
        for (int i = found.size() - 1; i >= 0; i--) rows.add(show(r, found.get(i)));
        return pageOf(rows, r.num("p", 1));
    }

    private static List<JsonObject> houses(StubServer.Req r, Predicate<JsonObject> keep) {
        return r.state.table("house").stream().filter(keep).toList();
    }

    /** A house as the app reads it: the row less likers/viewers, with the names of its type, rent type and furniture. */
    private static JsonObject show(StubServer.Req r, JsonObject house) {
        JsonObject out = house.deepCopy();
        out.remove("likers");
        out.remove("viewers");
        out.addProperty("house_type_name", config(r, "house_type", str(house, "house_type")));
        out.addProperty("rent_type_name", config(r, "rent_type", str(house, "rent_type")));
        String[] view = (str(house, "house_view") + "--").split("-", -1);
        out.addProperty("house_view", view[0] + "室" + view[1] + "厅" + view[2] + "卫");
        out.addProperty("house_view_db", str(house, "house_view"));
        for (String level : new String[]{"city", "area", "country"}) out.addProperty(level + "_name", config(r, "region", str(house, level + "_id")));
        JsonArray furniture = new JsonArray();
        for (JsonElement id : arr(house, "house_config_id")) {
            furniture.add(StubServer.GSON.toJsonTree(m("name", config(r, "furniture", id.getAsString()), "img", "")));
        }
        out.add("house_furniture", furniture);
        return out;
    }

    private static String config(StubServer.Req r, String kind, String id) {
        for (JsonObject c : r.state.table("house_config")) {
            if (kind.equals(str(c, "kind")) && id.equals(str(c, "id"))) return str(c, "name");
        }
        return "";
    }

    /** Copies the fields ListingReleaseActivity sends into the row. */
    private static void fill(JsonObject house, StubServer.Req r) {
        for (Map.Entry<String, JsonElement> e : r.body.entrySet()) {
            if (!e.getKey().equals("id") && !e.getKey().equals("token")) house.add(e.getKey(), e.getValue());
        }
    }

    private static JsonObject own(StubServer.Req r) {
        JsonObject house = row(r, "house", r.need("id"));
        if (!r.user().uid.equals(str(house, "uid"))) throw new StubServer.Fail(400, "不是你发布的房源");
        return house;
    }

    /** Adds or takes the user's uid in a house's likers/viewers. */
    private static Object mark(StubServer.Req r, String list, boolean on) {
        JsonPrimitive me = new JsonPrimitive(r.user().uid);
        JsonArray uids = arr(row(r, "house", r.need("id")), list);
        uids.remove(me);
        if (on) uids.add(me);
        return "";
    }

    private static double price(JsonObject row) {
        return Double.parseDouble(str(row, "price"));
    }

    private static String str(JsonObject row, String key) {
        String v = State.str(row, key);
        return v == null ? "" : v;
    }

    private static JsonArray arr(JsonObject row, String key) {
        if (!row.has(key) || !row.get(key).isJsonArray()) row.add(key, new JsonArray());
        return row.getAsJsonArray(key);
    }

    /** The legacy paged answer {data, current_page, last_page, per_page, total}. */
    private static Object pageOf(List<Object> rows, int page) {
        page = Math.max(1, page);
        int from = Math.min(rows.size(), (page - 1) * PER_PAGE);
        return m("data", rows.subList(from, Math.min(rows.size(), from + PER_PAGE)), "current_page", page,
                "last_page", Math.max(1, (rows.size() + PER_PAGE - 1) / PER_PAGE), "per_page", PER_PAGE, "total", rows.size());
    }

    private static JsonObject find(StubServer.Req r, String table, String id) {
        for (JsonObject row : r.state.table(table)) if (id.equals(str(row, "id"))) return row;
        return null;
    }

    private static JsonObject row(StubServer.Req r, String table, String id) {
        JsonObject row = find(r, table, id);
        if (row == null) throw new StubServer.Fail(404, "数据不存在");
        return row;
    }

    /** A new row of the user with the next id of the table. */
    private static JsonObject add(StubServer.Req r, String table, State.User u) {
        List<JsonObject> rows = r.state.table(table);
        int id = 1;
        for (JsonObject row : rows) if (str(row, "id").matches("\\d+")) id = Math.max(id, Integer.parseInt(str(row, "id")) + 1);
        JsonObject row = new JsonObject();
        row.addProperty("id", String.valueOf(id));
        row.addProperty("uid", u.uid);
        rows.add(row);
        return row;
    }

    private static void seed(State st) {
        String[][] visas = {{"澳大利亚", "旅游签证", "899", "1"}, {"澳大利亚", "商务签证", "1299", "0"}, {"澳大利亚", "探亲签证", "999", "0"},
                {"新西兰", "旅游签证", "799", "1"}, {"新西兰", "商务签证", "1199", "0"}, {"新西兰", "探亲签证", "899", "0"}};
        for (int i = 0; i < visas.length; i++) {
            st.table("visa").add(StubServer.GSON.toJsonTree(m("id", String.valueOf(i + 1), "country", visas[i][0], "type", visas[i][1],
                    "price", visas[i][2], "icon", "", "s_icon", "", "recommend", visas[i][3])).getAsJsonObject());
        }
        // Country ids as the app's picker gives them (R.array.nation_codes: 澳大利亚 2, 新西兰 3).
        String[][] tickets = {{"2", "3", "悉尼", "奥克兰", "悉尼金斯福德·史密斯机场", "奥克兰机场", "08:30", "13:35", "新西兰航空", "NZ104", "1580", "2080"},
                {"3", "2", "奥克兰", "悉尼", "奥克兰机场", "悉尼金斯福德·史密斯机场", "15:00", "16:45", "澳洲航空", "QF144", "1620", "2100"}};
        java.time.LocalDate day = java.time.LocalDate.now().plusDays(1);
        for (int i = 0; i < tickets.length; i++) {
            String[] t = tickets[i];
            st.table("air_ticket").add(StubServer.GSON.toJsonTree(m("id", String.valueOf(i + 1), "startCountryId", t[0], "endCountryId", t[1],
                    "startCityName", t[2], "endCityName", t[3], "startDromeName", t[4], "endDromeName", t[5], "startTime", t[6], "endTime", t[7],
                    "airCompanyName", t[8], "airlineCode", t[9], "price", t[10], "originalPrice", t[11], "companyIcon", "", "spendTime", "3h5m",
                    "airType", "A320", "airClass", "经济舱", "addDay", "0", "year", String.valueOf(day.getYear()),
                    "month", String.format("%02d", day.getMonthValue()), "day", String.format("%02d", day.getDayOfMonth()),
                    "passportImg", "", "passportName", "", "passportNumber", "", "phone", "", "validNumber", "9")).getAsJsonObject());
        }
        String[][] configs = {{"furniture", "1", "空调"}, {"furniture", "2", "洗衣机"}, {"furniture", "3", "冰箱"}, {"furniture", "4", "WiFi"},
                {"house_type", "1", "公寓"}, {"house_type", "2", "别墅"}, {"rent_type", "1", "整租"}, {"rent_type", "2", "合租"}};
        for (String[] c : configs) {
            st.table("house_config").add(StubServer.GSON.toJsonTree(m("kind", c[0], "id", Integer.parseInt(c[1]), "name", c[2])).getAsJsonObject());
        }
        // The regions of the app's picker (res/raw/level_three.json), named in the listings.
        st.regions.forEach((id, name) -> st.table("house_config").add(StubServer.GSON.toJsonTree(m("kind", "region", "id", Integer.parseInt(id), "name", name)).getAsJsonObject()));
        st.table("redpack").add(StubServer.GSON.toJsonTree(m("title", "包裹红包", "content", "恭喜获得包裹红包", "money", "5",
                "icon", "", "url", "")).getAsJsonObject());
        // The home pop-up's buttons (common/config open_page): links to the travel screens.
        String[][] links = {{"签证", "visa://index"}, {"机票", "airticket://index"}, {"租房", "tenement://index"}, {"华人圈", "circle://index"}};
        Map<String, Object> style = m("bg", "#E9555B", "bordercolor", "#E9555B", "borderwidth", "1");
        for (String[] l : links)
            st.insert("popup_button", m("event", "apppage", "text", l[0], "shopId", "", "data", m("apppage", l[1]), "style", style, "touchstyle", style));
        st.table("ship_dynamic").add(StubServer.GSON.toJsonTree(m("page", "1", "title", "航运动态", "dynamicTime", "2026-12-01",
                "dynamicTitle", "海运船期更新", "dynamicInfo", "本周海运船期正常")).getAsJsonObject());
    }
}
