/* Stand-in for the app's back end, for tests and the start on this machine; not the real server. */
package au.com.symevel.torvonex.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static au.com.symevel.torvonex.server.StubServer.m;

/**
 * The mall (Retrofit commodity/*, order/preview-order for the cart, order/add-mall), help-buy and proxy-payment
 * requests (legacy helpbuy/*), writing to the community circle (legacy circle/*, table "circle" that CircleArea
 * lists) and user share posts (legacy show/*, showhandle/*).
 * Tables: "mall_category" {categoryId, parentId, categoryName}; "goods" (ShopBean fields, skuInfo with stock);
 * "order" (a mall order as OrderArea keeps orders: orderType 4, status wait_pay, totalAmount, goods); "helpbuy" {no, type 1
 * help-buy / 2 proxy payment, status wait/wait_commit/wait_pay/wait_buy/bought/cancelled, goods}; "share" {id,
 * title, content, img, status "1" published / "-1" draft, likers, comments}.
 */
final class MallArea {
    private static final int PER_PAGE = 10;
    /** helpbuy statuses in the order of the app's numeric codes "1".."6". */
    private static final List<String> HB_STATUS = List.of("wait", "wait_commit", "wait_pay", "wait_buy", "bought", "cancelled");

    static void register(StubServer s) {
        seed(s.state());
        s.api("GET commodity/category/{id}", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : r.state.table("mall_category"))
                if (r.str("id").equals(State.str(c, "parentId"))) out.add(c);
            return out;
        });
        s.api("GET commodity/list", r -> {
            long cat = r.num("categoryId", 0), sub = r.num("categoryPId", 0);
            String title = r.str("title", ""), category = r.str("category", "");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject g : r.state.table("goods"))
                if ((cat == 0 || cat == g.get("categoryId").getAsLong()) && (sub == 0 || sub == g.get("categoryPId").getAsLong())
                        && g.get("title").getAsString().contains(title) && (category.isEmpty() || category.equals(State.str(g, "category"))))
                    out.add(g);
            return StubServer.page(out, r.num("pageNum", 1), r.num("pageSize", PER_PAGE));
        });
        s.api("GET commodity/{goodsId}/detail", r -> goods(r.state, r.num("goodsId", 0)));
        s.api("GET commodity/mall/default-address", r -> { r.user(); return warehouse(r.state.warehouses.get(0)); });
        s.api("GET commodity/mall/list-address", r -> {
            r.user();
            List<Object> houses = new ArrayList<>();
            for (Map<String, String> w : r.state.warehouses) houses.add(warehouse(w));
            List<JsonObject> own = new ArrayList<>();
            for (JsonObject a : mine(r.state.table("address"), r.user())) {
                JsonObject o = a.deepCopy();
                o.addProperty("isChina", 0);
                own.add(o);
            }
            return m("warHouseListResponseList", houses, "takeAddressListResponses", own);
        });
        s.api("POST order/add-mall", r -> {
            State.User u = r.user();
            JsonArray goods = r.body.getAsJsonArray("goodsInfos");
            double total = 0;
            for (JsonElement e : goods) {
                JsonObject sku = sku(r.state, State.str(e.getAsJsonObject(), "skuId"))[1];
                int num = Integer.parseInt(State.str(e.getAsJsonObject(), "buyNum"));
                if (num > sku.get("stock").getAsInt()) throw new StubServer.Fail(400, "库存不足");
                total += sku.get("salePrice").getAsDouble() * num;
            }
            String no = "HB" + (100000 + r.state.table("order").size() + 1);
            JsonObject order = StubServer.GSON.toJsonTree(m("orderNo", no, "uid", u.uid, "orderType", 4, "content", "商城订单", "couponId", 0,
                    "orderPayType", 0, "createTime", System.currentTimeMillis() / 1000, "addressId", r.str("addressId", ""))).getAsJsonObject();
            boolean paid = OrderArea.settle(r, u, order, total, r.str("couponId"), "1".equals(r.str("isAvailableIntegral")), "1".equals(r.str("isBalance")));
            for (JsonElement e : goods) {
                JsonObject sku = sku(r.state, State.str(e.getAsJsonObject(), "skuId"))[1];
                sku.addProperty("stock", sku.get("stock").getAsInt() - Integer.parseInt(State.str(e.getAsJsonObject(), "buyNum")));
            }
            order.add("goods", goods);
            r.state.table("order").add(order);
            return m("orderNo", no, "isPay", paid, "pay", paid);
        });
        s.api("GET advert/list", r -> r.state.table("advert").stream().filter(a -> r.str("type", "1").equals(State.str(a, "type"))).toList());
        s.api("POST advert/{advertId}/record/add", r -> {
            JsonObject a = r.state.table("advert").stream().filter(x -> r.need("advertId").equals(State.str(x, "advertId"))).findFirst()
                    .orElseThrow(() -> new StubServer.Fail(400, "广告不存在"));
            a.addProperty("clicks", a.get("clicks").getAsInt() + 1);
            return null;
        });

        s.legacy("helpbuy/add", r -> {
            State.User u = r.user();
            JsonArray goods = r.body.getAsJsonArray("goods");
            if (goods == null || goods.size() == 0) throw new StubServer.Fail(0, "没有代购商品");
            JsonObject hb = row(u, "wait");
            hb.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())); // the lists and details show it as sent
            hb.addProperty("no", "H" + System.currentTimeMillis() + r.state.table("helpbuy").size());
            hb.addProperty("type", r.str("type", "1"));
            hb.addProperty("whid", r.str("whid", ""));
            hb.addProperty("note", r.str("note", ""));
            for (int i = 0; i < goods.size(); i++) {
                JsonObject g = goods.get(i).getAsJsonObject();
                if (amount(g, "num") < 1) throw new StubServer.Fail(0, "商品数量有误");
                if ("2".equals(r.str("type")) && amount(g, "price") <= 0) throw new StubServer.Fail(0, "代付金额有误");
                g.addProperty("id", String.valueOf(i + 1));
                g.addProperty("money", State.str(g, "price") == null ? "0" : State.str(g, "price"));
                g.addProperty("freight", "0");
            }
            hb.add("goods", goods);
            r.state.table("helpbuy").add(hb);
            return State.str(hb, "no");
        });
        s.legacy("helpbuy/getmyidents", r -> {
            State.User u = r.user();
            String type = r.str("type", "0"), status = r.str("status", "0");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject hb : mine(r.state.table("helpbuy"), u)) {
                JsonObject o = helpbuy(hb);
                if (("0".equals(type) || type.equals(State.str(o, "type"))) && ("0".equals(status) || "7".equals(status) || status.equals(State.str(o, "status"))))
                    out.add(o);
            }
            return legacyPage(r, out);
        });
        s.legacy("helpbuy/getitem", r -> {
            State.User u = r.user();
            for (JsonObject hb : mine(r.state.table("helpbuy"), u))
                if (r.need("no").equals(State.str(hb, "no"))) return helpbuy(hb);
            throw new StubServer.Fail(0, "订单不存在");
        });

        // DaigouConfirmPaymentNewActivity (type 2, value = the help-buy no): {list: {no: {goods}}, extra_money, user_balance, available_coupon}.
        s.legacy("order/preview_latest", r -> {
            if (!"2".equals(r.str("type"))) return StubServer.NEXT;
            State.User u = r.user();
            JsonObject hb = helpbuyToPay(r.state, u, r.need("value"));
            return m("list", m(State.str(hb, "no"), m("goods", hb.get("goods"))), "time", State.str(hb, "time"),
                    "extra_money", extra(hb), "user_balance", u.balance, "available_coupon", r.state.count("coupon", u, "valid"),
                    "real_money", helpbuyTotal(hb));
        });
        // value = the help-buy nos (each sent twice), coupon, balance "1": a payment order of orderType 2; data = its orderNo.
        s.legacy("order/create_order", r -> {
            if (!"2".equals(r.str("type"))) return StubServer.NEXT;
            State.User u = r.user();
            List<JsonObject> rows = new ArrayList<>();
            double total = 0;
            for (String no : new LinkedHashSet<>(List.of(r.need("value").split(",")))) {
                JsonObject hb = helpbuyToPay(r.state, u, no);
                rows.add(hb);
                total += helpbuyTotal(hb);
            }
            String no = "HB" + (100000 + r.state.table("order").size() + 1);
            JsonObject order = StubServer.GSON.toJsonTree(m("orderNo", no, "uid", u.uid, "orderType", 2, "content", "代购 " + r.need("value"),
                    "couponId", 0, "orderPayType", 0, "createTime", System.currentTimeMillis() / 1000)).getAsJsonObject();
            boolean paid = OrderArea.settle(r, u, order, Math.round(total * 100) / 100.0, r.str("coupon"), false, "1".equals(r.str("balance")));
            r.state.table("order").add(order);
            for (JsonObject hb : rows) {
                hb.addProperty("status", paid ? "wait_buy" : "wait_pay");
                hb.addProperty("order_id", no);
            }
            return no;
        });

        s.legacy("circle/addcircle", r -> {
            State.User u = r.user();
            JsonArray imgs = r.body.has("imgs") ? r.body.getAsJsonArray("imgs") : new JsonArray();
            if (r.str("content", "").isEmpty() && imgs.size() == 0) throw new StubServer.Fail(0, "内容或图片不能为空");
            JsonObject post = row(u, "1");
            post.addProperty("id", String.valueOf(nextId(r.state.table("circle"))));
            Map<String, Object> profile = UserArea.profile(r.state, u);
            post.addProperty("username", u.userName);
            post.addProperty("avator", u.avator);
            post.addProperty("title", (String) profile.get("username"));
            post.addProperty("country_en", (String) profile.get("country"));
            post.addProperty("content", r.str("content"));
            post.add("img_arr", imgs);
            post.add("reply", new JsonArray());
            post.add("fabulous_info", new JsonArray());
            post.add("likers", new JsonArray());
            post.add("exp", StubServer.GSON.toJsonTree(m("name", profile.get("vip_name"))));
            post.addProperty("official", "0");
            r.state.table("circle").add(post);
            return State.str(post, "id");
        });
        s.legacy("circle/addcomment", r -> {
            State.User u = r.user();
            JsonObject post = byId(r.state.table("circle"), r.need("pid"));
            String id = post.get("id").getAsString() + "-" + (post.getAsJsonArray("reply").size() + 1);
            post.getAsJsonArray("reply").add(StubServer.GSON.toJsonTree(m("id", id, "uid", u.uid, "content", r.need("content"),
                    "notename", u.userName, "parent_id", r.str("parent_id", "0"))));
            return id;
        });
        s.legacy("circle/deletecomment", r -> {
            State.User u = r.user();
            for (JsonObject post : r.state.table("circle"))
                if (post.has("reply")) removeIf(post.getAsJsonArray("reply"), c -> r.need("id").equals(State.str(c, "id")) && u.uid.equals(State.str(c, "uid")));
            return "";
        });
        s.legacy("circle/deletecircle", r -> {
            State.User u = r.user();
            r.state.table("circle").remove(own(byId(r.state.table("circle"), r.need("id")), u));
            return "";
        });
        s.legacy("circle/fabulous", r -> {
            State.User u = r.user();
            JsonObject post = byId(r.state.table("circle"), r.need("id"));
            like(post, u, true);
            post.getAsJsonArray("fabulous_info").add(StubServer.GSON.toJsonTree(m("uid", u.uid, "username", u.userName)));
            return "";
        });
        s.legacy("circle/cancel", r -> {
            State.User u = r.user();
            JsonObject post = byId(r.state.table("circle"), r.need("id"));
            like(post, u, false);
            removeIf(post.getAsJsonArray("fabulous_info"), f -> u.uid.equals(State.str(f, "uid")));
            return "";
        });

        s.legacy("showhandle/show_create", r -> saveShare(r, "1"));
        s.legacy("showhandle/draft_box_create", r -> saveShare(r, "-1"));
        s.legacy("showhandle/show_delete", r -> {
            State.User u = r.user();
            r.state.table("share").remove(own(byId(r.state.table("share"), r.need("id")), u));
            return "";
        });
        s.legacy("showhandle/get_my_share_list", r -> {
            State.User u = r.user();
            List<Object> out = new ArrayList<>();
            for (JsonObject sh : mine(r.state.table("share"), u))
                if (r.str("type", "1").equals(State.str(sh, "status")))
                    out.add(m("id", sh.get("id").getAsInt(), "title", State.str(sh, "title"), "img", sh.get("img"), "a_time", sh.get("a_time"),
                            "note", "", "like_num", String.valueOf(sh.getAsJsonArray("likers").size()),
                            "comment_num", String.valueOf(sh.getAsJsonArray("comments").size())));
            return legacyPage(r, out);
        });
        // SendingParcelActivity's share list: everyone's published posts, newest first.
        s.legacy("show/show_list", r -> {
            List<Object> out = new ArrayList<>();
            for (JsonObject sh : r.state.table("share"))
                if ("1".equals(State.str(sh, "status")))
                    out.add(0, m("id", sh.get("id").getAsInt(), "title", State.str(sh, "title"), "img", sh.get("img"), "read_num", sh.get("read_num"), "u_time", sh.get("u_time")));
            return legacyPage(r, out);
        });
        s.legacy("show/show_detail", r -> {
            State.User u = r.userOrNull();
            JsonObject sh = byId(r.state.table("share"), r.need("id"));
            sh.addProperty("read_num", sh.get("read_num").getAsLong() + 1);
            boolean liked = u != null && sh.getAsJsonArray("likers").contains(new JsonPrimitive(u.uid));
            return m("uid", State.str(sh, "uid"), "username", State.str(sh, "username"), "avator", State.str(sh, "avator"),
                    "title", State.str(sh, "title"), "content", State.str(sh, "content"), "img", sh.get("img"), "u_time", sh.get("u_time"),
                    "day_num", 1 + (System.currentTimeMillis() / 1000 - sh.get("a_time").getAsLong()) / 86400,
                    "read_num", sh.get("read_num"), "like_num", sh.getAsJsonArray("likers").size(), "like_status", liked ? 0 : 1,
                    "comment_num", sh.getAsJsonArray("comments").size());
        });
        s.legacy("show/show_comment_list", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement c : byId(r.state.table("share"), r.need("id")).getAsJsonArray("comments")) out.add(c.getAsJsonObject());
            return legacyPage(r, out);
        });
        s.legacy("showhandle/show_comment_create", r -> {
            State.User u = r.user();
            JsonArray comments = byId(r.state.table("share"), r.need("id")).getAsJsonArray("comments");
            String id = r.str("id") + "-" + (comments.size() + 1);
            comments.add(StubServer.GSON.toJsonTree(m("id", id, "uid", u.uid, "username", u.userName, "avator", u.avator,
                    "content", r.need("content"), "a_time", System.currentTimeMillis() / 1000, "is_shield", 0, "is_withdraw", 0)));
            return id;
        });
        s.legacy("showhandle/show_comment_withdraw", r -> {
            State.User u = r.user();
            for (JsonObject sh : r.state.table("share"))
                for (JsonElement c : sh.getAsJsonArray("comments"))
                    if (r.need("id").equals(State.str(c.getAsJsonObject(), "id")) && u.uid.equals(State.str(c.getAsJsonObject(), "uid"))) {
                        c.getAsJsonObject().addProperty("is_withdraw", 1);
                        return "";
                    }
            throw new StubServer.Fail(0, "评论不存在");
        });
        s.legacy("showhandle/show_like_add", r -> { like(byId(r.state.table("share"), r.need("id")), r.user(), true); return ""; });
        s.legacy("showhandle/show_like_cancel", r -> { like(byId(r.state.table("share"), r.need("id")), r.user(), false); return ""; });
    }

    /** order/preview-order of a mall cart (orderType 4; OrderArea hands it over): cart lines {buyNum, skuId} priced from the SKUs. */
    static Object preview(StubServer.Req r) {
        State.User u = r.user();
        List<Object> lines = new ArrayList<>();
        double total = 0;
        for (JsonElement e : r.body.getAsJsonArray("goods")) {
            JsonObject item = e.getAsJsonObject();
            JsonObject[] gs = sku(r.state, State.str(item, "skuId"));
            int num = Integer.parseInt(State.str(item, "buyNum"));
            total += gs[1].get("salePrice").getAsDouble() * num;
            lines.add(m("buyNum", num, "skuId", State.str(item, "skuId"), "goodId", State.str(gs[0], "goodsId"),
                    "goodsName", State.str(gs[0], "title"), "goodsImge", gs[0].getAsJsonObject("mainImgList").get("path").getAsString(),
                    "goodsPrice", State.str(gs[1], "salePrice"), "goodsSpec", State.str(gs[1], "specName")));
        }
        return m("userBalance", u.balance, "integral", u.integral, "availableCouponNum", 0, "orderCommodityResponses", lines,
                "orderInfo", m("totalAmount", total, "realAmount", total, "orderType", 4, "createTime", System.currentTimeMillis(), "expireDuration", 0));
    }

    /** A small catalogue: two top categories with sub-categories, and goods with one spec and its SKUs. */
    private static void seed(State st) {
        Object[][] cats = {{1, 0, "食品"}, {2, 0, "日用"}, {11, 1, "零食"}, {12, 1, "饮料"}, {21, 2, "清洁"}};
        for (Object[] c : cats)
            st.table("mall_category").add(StubServer.GSON.toJsonTree(m("categoryId", c[0], "parentId", c[1], "categoryName", c[2],
                    "name", c[2], "adImg", "", "iconImg", "")).getAsJsonObject());
        // The Shop tab's menu entry that ShopMainFragment opens as a link: the help-buy page.
        st.insert("mall_category", m("categoryId", 3, "parentId", 0, "categoryName", "代购", "name", "代购", "adImg", "purchasing://agency", "iconImg", ""));
        st.insert("advert", m("advertId", "1", "topicName", "坚果礼盒", "type", 2, "propTargetId", 102, "showUrl", st.image("advert1.png"), "jumpUrl", "", "clicks", 0));
        Object[][] goods = {{101, 1, 11, "牛肉干", 25.0}, {102, 1, 11, "坚果礼盒", 88.0}, {103, 1, 12, "乌龙茶", 6.5}, {201, 2, 21, "洗衣液", 32.0}};
        for (Object[] g : goods) {
            int id = (int) g[0];
            double price = (double) g[4];
            String img = "{\"path\":\"" + st.image("goods" + id + ".png") + "\",\"width\":\"400\",\"height\":\"400\"}";
            List<Object> skus = new ArrayList<>(), values = new ArrayList<>();
            String[] specs = {"小份", "大份"};
            for (int i = 0; i < specs.length; i++) {
                String valueId = id + "0" + i;
                values.add(m("specValue", specs[i], "specValueId", valueId));
                skus.add(m("skuId", id * 10 + i, "goodsId", id, "specValueId", List.of(valueId), "specName", specs[i], "salePrice", price * (i + 1),
                        "price", price * (i + 1), "oriPrice", price * (i + 1) + 5, "stock", 20, "sales", 0, "num", 0, "integral", "0"));
            }
            st.table("goods").add(StubServer.GSON.toJsonTree(m("goodsId", id, "categoryId", g[1], "categoryPId", g[2], "category", 2,
                    "title", g[3], "desc", "<p>" + g[3] + "</p>", "price", price, "salePrice", price, "oriPrice", price + 5, "sales", "0",
                    "integral", "0", "resdueStock", 40, "totalStock", 40, "imgs", "[" + img + "]", "mainImgs", img,
                    "mainImgList", JsonParser.parseString(img), "imgList", List.of(), "paramsBean", List.of(m("k", "产地", "v", "中国"))
                    , "goodsSpecInfo", List.of(m("specId", 1, "specName", "规格", "note", "", "goodsSpecValueInfos", values)),
                    "skuInfo", skus, "createUserInfo", m("kfId", "1", "nickName", "商城客服", "kfAvator", "", "isLogin", "1", "signature", ""))).getAsJsonObject());
        }
    }

    private static JsonObject goods(State st, long id) {
        for (JsonObject g : st.table("goods")) if (g.get("goodsId").getAsLong() == id) return g;
        throw new StubServer.Fail(400, "商品不存在");
    }

    /** {goods, sku} of a skuId. */
    private static JsonObject[] sku(State st, String skuId) {
        for (JsonObject g : st.table("goods"))
            for (JsonElement s : g.getAsJsonArray("skuInfo"))
                if (skuId.equals(State.str(s.getAsJsonObject(), "skuId"))) return new JsonObject[]{g, s.getAsJsonObject()};
        throw new StubServer.Fail(400, "商品不存在");
    }

    /** A China warehouse as the mall's AddressListResponse. */
    private static Map<String, Object> warehouse(Map<String, String> w) {
        return m("id", w.get("id"), "houseId", w.get("id"), "hoseName", w.get("city") + "仓", "address", w.get("address"),
                "phone", w.get("phone"), "zip", w.get("zip"), "isChina", 1, "isDefault", "1".equals(w.get("id")));
    }

    private static JsonObject row(State.User u, String status) {
        JsonObject o = new JsonObject();
        o.addProperty("uid", u.uid);
        o.addProperty("status", status);
        o.addProperty("time", String.valueOf(System.currentTimeMillis() / 1000));
        return o;
    }

    /** The user's help-buy row of that no, priced and waiting for the user to confirm it (wait_commit). */
    private static JsonObject helpbuyToPay(State st, State.User u, String no) {
        for (JsonObject hb : mine(st.table("helpbuy"), u))
            if (no.equals(State.str(hb, "no"))) {
                if (!"wait_commit".equals(State.str(hb, "status"))) throw new StubServer.Fail(0, "订单状态异常");
                return hb;
            }
        throw new StubServer.Fail(0, "订单不存在");
    }

    private static double amount(JsonObject g, String key) {
        try {
            return Double.parseDouble(State.str(g, key));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static String extra(JsonObject hb) { return State.str(hb, "extra_money") == null ? "0" : State.str(hb, "extra_money"); }

    /** What the confirm screen shows: goods (money × num + freight), the 8% service fee on them, and the extra charge. */
    private static double helpbuyTotal(JsonObject hb) {
        double goods = 0;
        for (JsonElement e : hb.getAsJsonArray("goods")) {
            JsonObject g = e.getAsJsonObject();
            goods += Double.parseDouble(State.str(g, "money")) * Double.parseDouble(State.str(g, "num")) + Double.parseDouble(State.str(g, "freight"));
        }
        return Math.round((goods * 1.08 + Double.parseDouble(extra(hb))) * 100) / 100.0;
    }

    /** A helpbuy row as the app reads it: numeric status "1".."6", order_id of its payment order. */
    private static JsonObject helpbuy(JsonObject hb) {
        JsonObject o = hb.deepCopy();
        o.addProperty("status", String.valueOf(HB_STATUS.indexOf(State.str(hb, "status")) + 1));
        o.addProperty("order_id", State.str(hb, "order_id") == null ? "" : State.str(hb, "order_id"));
        return o;
    }

    /** The user's rows, newest first. */
    private static List<JsonObject> mine(List<JsonObject> table, State.User u) {
        List<JsonObject> out = new ArrayList<>();
        for (int i = table.size() - 1; i >= 0; i--) if (u.uid.equals(State.str(table.get(i), "uid"))) out.add(table.get(i));
        return out;
    }

    /** Legacy page {data, current_page, last_page, per_page, total, referer_time} for the "p" parameter. */
    private static Object legacyPage(StubServer.Req r, List<?> all) {
        int page = Math.max(1, r.num("p", 1)), from = Math.min(all.size(), (page - 1) * PER_PAGE);
        return m("data", all.subList(from, Math.min(all.size(), from + PER_PAGE)), "current_page", page,
                "last_page", Math.max(1, (all.size() + PER_PAGE - 1) / PER_PAGE), "per_page", PER_PAGE, "total", all.size(),
                "referer_time", String.valueOf(System.currentTimeMillis() / 1000));
    }

    private static int nextId(List<JsonObject> table) {
        int max = 0;
        for (JsonObject o : table) max = Math.max(max, o.get("id").getAsInt());
        return max + 1;
    }

    private static JsonObject byId(List<JsonObject> table, String id) {
        for (JsonObject o : table) if (id.equals(State.str(o, "id"))) return o;
        throw new StubServer.Fail(0, "内容不存在");
    }

    private static JsonObject own(JsonObject o, State.User u) {
        if (!u.uid.equals(State.str(o, "uid"))) throw new StubServer.Fail(0, "无权操作");
        return o;
    }

    private static void removeIf(JsonArray array, Predicate<JsonObject> test) {
        for (Iterator<JsonElement> it = array.iterator(); it.hasNext(); ) if (test.test(it.next().getAsJsonObject())) it.remove();
    }

    private static void like(JsonObject o, State.User u, boolean on) {
        JsonArray likers = o.getAsJsonArray("likers");
        likers.remove(new JsonPrimitive(u.uid));
        if (on) likers.add(u.uid);
    }

    /** Creates a share post, or rewrites the user's post "id"; "1" publishes it (the stand-in has no review), "-1" keeps it as a draft. */
    private static Object saveShare(StubServer.Req r, String status) {
        State.User u = r.user();
        List<JsonObject> table = r.state.table("share");
        String id = r.str("id");
        JsonObject sh = id == null || id.isEmpty() || "-1".equals(id) ? null : own(byId(table, id), u);
        long now = System.currentTimeMillis() / 1000;
        if (sh == null) {
            sh = row(u, status);
            sh.addProperty("id", nextId(table));
            sh.addProperty("a_time", now);
            sh.addProperty("read_num", 0);
            sh.add("likers", new JsonArray());
            sh.add("comments", new JsonArray());
            table.add(sh);
        }
        sh.addProperty("status", status);
        sh.addProperty("username", u.userName);
        sh.addProperty("avator", u.avator);
        sh.addProperty("title", r.str("title", ""));
        sh.addProperty("content", r.str("content", ""));
        sh.add("img", r.body.has("img") ? r.body.get("img") : new JsonArray());
        sh.addProperty("u_time", now);
        return sh.get("id").getAsInt();
    }
}
