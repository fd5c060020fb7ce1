/* Stand-in for the app's back end, for tests and the start on this machine; not the real server. */
package au.com.symevel.torvonex.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static au.com.symevel.torvonex.server.StubServer.m;

/**
 * Parcels and packing tickets. Table "package": a forecast parcel (package/add) of a user with packageId (also "id"), mailNo, whId
 * (warehouse 1 上海, 2 广州, 3 成都), carrierId/carrierName, packageContent, content (remark), createTime, worthValue
 * (declared rows), addressId, ticketNo and status: "packing" (waiting at its warehouse to be packed, packageStatue 0),
 * "dealing" (in a packing ticket, 8) or "wait_order" (packed, waiting for its order, 9); received (package/change_receipt) signed for, 3.
 * Table "ticket": id, ticketNo, uid, whId, freightPay (FREIGHT a parcel once packed), materialPay, kfId, packageIds, takeAddressId, ticketRemark, ticketCreateTime, comment and
 * ticketStatus "0" draft, "1".."3" with the warehouse (a test may move it), "4" packing, "5" packed waiting for payment,
 * "6" cancelled.
 */
final class ParcelArea {
    static final List<Map<String, Object>> CARRIERS = List.of(
            m("logisticsId", 1, "logisticsName", "顺丰速运", "icon", ""),
            m("logisticsId", 2, "logisticsName", "中通快递", "icon", ""),
            m("logisticsId", 3, "logisticsName", "圆通速递", "icon", ""));

    static void register(StubServer s) {
        s.api("GET common/war/house/list", r -> {
            State.User u = r.user();
            return r.state.warehouses.stream().map(w -> m("houseId", w.get("id"), "hoseName", w.get("city"),
                    "userName", "Torvonex " + u.uid, "phone", w.get("phone"), "zip", w.get("zip"),
                    "address", w.get("address") + " (" + u.uid + ")", "kfResponse", ChatArea.agentOf(r.state, w.get("id")))).toList();
        });
        s.api("GET common/logistics/list", r -> CARRIERS);
        s.api("GET common/{id}/detail", r -> {
            Map<String, Object> c = carrier(r.str("id"));
            if (c == null) throw new StubServer.Fail(404, "没有该渠道");
            return m("id", c.get("logisticsId"), "name", c.get("logisticsName"), "icon", "", "timeEstimates", "3-5天",
                    "routeCharacteristic", "", "carrierLimit", "", "remind", "", "kfId", null);
        });
        s.api("GET common/{type}/resources", r -> m("image", r.state.image("guide_" + r.str("type") + ".png")));
        // The images of a type (PaySucceedActivity shows the two of type 15): rows of table "resource" {type, key} under cdnUrl.
        for (String key : new String[]{"pay_succeed_1.png", "pay_succeed_2.png"}) s.state().insert("resource", m("type", "15", "key", key));
        s.api("GET common/{type}/resources-list", r -> r.state.table("resource").stream().filter(o -> r.str("type").equals(State.str(o, "type")))
                .map(o -> m("image", r.state.image(State.str(o, "key")))).toList());

        s.api("POST package/add", r -> {
            State.User u = r.user();
            String mailNo = r.need("mailNo");
            for (JsonObject p : r.state.table("package"))
                if (mailNo.equals(State.str(p, "mailNo")) && u.uid.equals(State.str(p, "uid"))) throw new StubServer.Fail(400, "该单号已添加");
            JsonObject p = new JsonObject();
            // One past the highest id so far: a delete leaves gaps, and an id is never given twice.
            int last = r.state.table("package").stream().mapToInt(o -> Integer.parseInt(State.str(o, "packageId"))).max().orElse(1000);
            p.addProperty("packageId", String.valueOf(last + 1));
            p.add("id", p.get("packageId"));
            p.addProperty("uid", u.uid);
            p.addProperty("mailNo", mailNo);
            p.addProperty("whId", r.num("whId", 1));
            Map<String, Object> c = carrier(r.str("carrierId"));
            p.addProperty("carrierId", c == null ? "" : String.valueOf(c.get("logisticsId")));
            p.addProperty("carrierName", c == null ? "" : (String) c.get("logisticsName"));
            p.addProperty("packageContent", r.str("packageContent", ""));
            p.addProperty("content", "");
            p.addProperty("createTime", now());
            p.addProperty("status", "packing");
            r.state.table("package").add(p);
            return null;
        });
        // PackageList rows. Status 10: waiting for an order; 14: waiting to be packed; 15/16 and others: all (16 searches mailNo).
        s.api("GET package/{status}/list", r -> {
            State.User u = r.user();
            String want = switch (r.str("status")) { case "10" -> "wait_order"; case "14" -> "packing"; default -> null; };
            String mailNo = r.str("mailNo");
            List<Object> rows = new ArrayList<>();
            for (JsonObject p : mine(r, p -> want == null || want.equals(State.str(p, "status"))))
                if (mailNo == null || State.str(p, "mailNo").contains(mailNo)) rows.add(listRow(p));
            return StubServer.page(rows, r.num("pageNum", 1), r.num("pageSize", 10));
        });
        // PackingList rows: the user's parcels at warehouse whId waiting to be packed.
        s.api("GET package/{whId}/list-transit", r -> {
            List<Object> rows = new ArrayList<>();
            for (JsonObject p : mine(r, p -> "packing".equals(State.str(p, "status")) && r.str("whId").equals(State.str(p, "whId"))))
                rows.add(packingRow(p));
            return StubServer.page(rows, r.num("pageNum", 1), 10);
        });
        s.api("GET package/{packageId}/detail", r -> {
            JsonObject p = pkg(r, r.str("packageId"));
            Map<String, Object> d = listRow(p);
            d.put("content", State.str(p, "content"));
            d.put("packageStatue", statue(p));
            d.put("packageAddTime", State.str(p, "createTime"));
            d.put("ticketId", State.str(p, "ticketNo"));
            d.put("countryId", 0);
            d.put("countryName", "");
            d.put("requiredWorth", 0);
            d.put("weight", 0);
            d.put("weightImg", "");
            d.put("worthValue", "");
            return d;
        });
        s.api("PUT package/{packageId}/set-worth-value", r -> {
            JsonObject p = pkg(r, r.str("packageId"));
            p.add("worthValue", r.body.getAsJsonArray("setWorthValue"));
            return null;
        });
        s.api("PUT package/set-address", r -> setAddress(r, r.need("addressId"), r.need("packageIds")));

        // Legacy package detail and changes (PkgDetailsActivity, ChooseExpressTypeActivity, DeliveryThedoor, PkgEvaluateActivity).
        s.legacy("package/getitem", r -> {
            JsonObject p = pkg(r, r.need("id"));
            return m("id", State.str(p, "packageId"), "status", String.valueOf(statue(p)), "mail_no", State.str(p, "mailNo"),
                    "carrier_id", State.str(p, "carrierId"), "carrier_name", State.str(p, "carrierName"), "carrier_phone", "",
                    "content", State.str(p, "content"), "time", State.str(p, "createTime"), "send_time", "",
                    "ticket_no", State.str(p, "ticketNo"), "is_international", p.has("packedTime") ? "1" : "0", "is_comment", p.has("comment") ? "1" : "0",
                    "country_id", "", "com_uid", "0", "weight_img", "", "content_img", "", "express_img", "",
                    "can_delivery_home", 1, "is_delivery_home", p.has("deliveryHome") ? p.get("deliveryHome").getAsInt() : 0,
                    "address", address(r, State.str(p, "addressId")), "detail", tracking(r, p),
                    "worth_value", p.has("worthValue") ? p.get("worthValue") : new JsonArray(), "red_pack", TravelArea.offersRedPack(r, State.str(p, "packageId")));
        });
        s.legacy("package/update", r -> {
            JsonObject p = open(r, r.need("id"));
            p.addProperty("mailNo", r.need("mail_no"));
            p.addProperty("content", r.str("content", ""));
            return null;
        });
        s.legacy("package/delete", r -> {
            r.state.table("package").remove(open(r, r.need("id")));
            return null;
        });
        s.legacy("package/setaddress", r -> setAddress(r, r.need("address_id"), r.need("pkgs")));
        // AddressListBody.DataBean: the user's receiving addresses (AddressArea's table "address") for the parcel screens.
        s.legacy("address/getbatchaddress", r -> {
            List<Object> rows = new ArrayList<>();
            for (JsonObject a : mine(r, "address", a -> true)) rows.add(legacyAddress(a));
            if (rows.isEmpty()) throw new StubServer.Fail(0, "没有地址");
            return rows;
        });
        s.legacy("package/change_receipt", r -> {
            pkg(r, r.need("id")).addProperty("received", 1);
            return null;
        });
        s.legacy("package/set_homedelivery", r -> {
            for (String id : r.need("ids").split(",")) pkg(r, id).addProperty("deliveryHome", r.num("status", 0));
            return null;
        });
        s.legacy("package/comment", r -> {
            JsonObject p = pkg(r, r.need("package_id"));
            p.add("comment", JsonParser.parseString(StubServer.GSON.toJson(m("bag_evaluation", r.str("bag_evaluation"),
                    "mail_efficiency", r.str("mail_efficiency"), "overall", r.str("overall"), "content", r.str("content"), "imgs", r.str("imgs")))));
            return null;
        });
        // DeliveryDoorBody rows: the user's parcels not yet packed ("7" at the warehouse when door delivery is chosen).
        s.legacy("package/get_mb_package", r -> {
            List<Object> rows = new ArrayList<>();
            for (JsonObject p : mine(r, p -> "packing".equals(State.str(p, "status"))))
                rows.add(m("id", State.str(p, "packageId"), "mail_no", State.str(p, "mailNo"), "carrier_name", State.str(p, "carrierName"),
                        "content", State.str(p, "packageContent"), "time", State.str(p, "createTime"), "icon", "", "open_pay", "0",
                        "status", p.has("deliveryHome") && p.get("deliveryHome").getAsInt() == 1 ? "7" : "0"));
            return rows;
        });

        // The agents of the user's last ticket at each warehouse.
        s.api("GET ticket/last-kf", r -> {
            Map<String, Object> out = m();
            String[] keys = {"shLastKfInfo", "szLastKfInfo", "cdLastKfInfo"};
            for (JsonObject t : mine(r, "ticket", t -> true)) out.put(keys[t.get("whId").getAsInt() - 1], kf(State.str(t, "kfId"), t.get("whId").getAsInt()));
            return out;
        });
        s.api("POST ticket/add/php-ticket", r -> {
            State.User u = r.user();
            JsonArray ids = r.body.getAsJsonArray("packageIds");
            if (ids == null || ids.isEmpty()) throw new StubServer.Fail(400, "请选择包裹");
            List<JsonObject> pkgs = new ArrayList<>();
            for (JsonElement id : ids) {
                JsonObject p = pkg(r, id.getAsString());
                if (!"packing".equals(State.str(p, "status"))) throw new StubServer.Fail(400, "包裹 " + State.str(p, "mailNo") + " 已在打包中");
                pkgs.add(p);
            }
            String no = "T" + (10000 + r.state.table("ticket").size() + 1);
            JsonObject t = new JsonObject();
            t.addProperty("id", String.valueOf(r.state.table("ticket").size() + 1));
            t.addProperty("ticketNo", no);
            t.addProperty("uid", u.uid);
            t.addProperty("whId", pkgs.get(0).get("whId").getAsInt());
            t.addProperty("kfId", r.str("kfId", ""));
            t.add("packageIds", ids);
            t.addProperty("takeAddressId", r.str("takeAddressId", ""));
            t.addProperty("ticketRemark", r.str("ticketRemark", ""));
            t.addProperty("ticketCreateTime", now());
            t.addProperty("ticketStatus", "0");
            t.addProperty("freightPay", 0.0);
            t.addProperty("materialPay", 0.0);
            r.state.table("ticket").add(t);
            for (JsonObject p : pkgs) { p.addProperty("status", "dealing"); p.addProperty("ticketNo", no); }
            return no;
        });
        s.api("GET ticket/{ticketNo}/detail", r -> {
            JsonObject t = ticket(r, r.str("ticketNo"));
            List<Object> ori = new ArrayList<>(), packed = new ArrayList<>();
            for (JsonElement id : t.getAsJsonArray("packageIds")) {
                JsonObject p = pkg(r, id.getAsString());
                ori.add(m("packageId", State.str(p, "packageId"), "mailNo", State.str(p, "mailNo"), "mailIcon", "",
                        "packageContent", State.str(p, "packageContent"), "arrivePay", 0.0));
                packed.add(packingRow(p));
            }
            String status = State.str(t, "ticketStatus");
            return m("waitOrderNum", r.state.count("package", r.user(), "wait_order"), "oriPackageResponses", ori,
                    "packageResponses", "5".equals(status) ? packed : List.of(),
                    "packKfReposne", kf(State.str(t, "kfId"), t.get("whId").getAsInt()),
                    "ticketCommentResponse", t.has("comment") ? t.get("comment") : null,
                    "ticketResponse", m("ticketNo", State.str(t, "ticketNo"), "ticketStatus", status,
                            "isComment", t.has("comment") ? 1 : 0, "ticketCreateTime", State.str(t, "ticketCreateTime"),
                            "choiceResponse", m("addressId", State.str(t, "takeAddressId"), "country", ""),
                            "attention", List.of(), "pictures", List.of()));
        });
        s.api("GET ticket/list", r -> {
            List<Object> rows = new ArrayList<>();
            // Status 8 (打包中): tickets not cancelled and not yet ordered; 7 (历史转运): cancelled or ordered; others: all not cancelled.
            int want = r.num("status", 0);
            for (JsonObject t : mine(r, "ticket", t -> want == 7 ? "6".equals(State.str(t, "ticketStatus")) || t.has("orderNo")
                    : !"6".equals(State.str(t, "ticketStatus")) && (want != 8 || !t.has("orderNo")))) {
                List<String> ids = new ArrayList<>();
                t.getAsJsonArray("packageIds").forEach(e -> ids.add(e.getAsString()));
                rows.add(m("ticketNo", State.str(t, "ticketNo"), "ticketList", "", "oriPkgIds", ids,
                        "createTime", State.str(t, "ticketCreateTime"), "status", Long.parseLong(State.str(t, "ticketStatus")),
                        "statusStr", STATUS[Integer.parseInt(State.str(t, "ticketStatus"))], "leftTime", 0,
                        "packKfReposne", kf(State.str(t, "kfId"), t.get("whId").getAsInt())));
            }
            return StubServer.page(rows, r.num("pageNum", 1), 10);
        });
        // Cancel: only a draft; its parcels wait to be packed again.
        s.api("PUT ticket/{ticketNo}/cancel", r -> {
            JsonObject t = ticket(r, r.str("ticketNo"));
            if (!"0".equals(State.str(t, "ticketStatus"))) throw new StubServer.Fail(400, "工单已受理，不能取消");
            t.addProperty("ticketStatus", "6");
            for (JsonElement id : t.getAsJsonArray("packageIds")) {
                JsonObject p = pkg(r, id.getAsString());
                p.addProperty("status", "packing");
                p.remove("ticketNo");
            }
            return null;
        });
        // Confirm the warehouse's photos (status 3): packed, its parcels wait for their order.
        s.api("PUT ticket/confirm", r -> {
            JsonObject t = ticket(r, r.need("ticketNo"));
            if (!"3".equals(State.str(t, "ticketStatus"))) throw new StubServer.Fail(400, "工单当前不能确认");
            t.addProperty("ticketStatus", "5");
            for (JsonElement id : t.getAsJsonArray("packageIds")) {
                JsonObject p = pkg(r, id.getAsString());
                p.addProperty("status", "wait_order");
                p.addProperty("freightPay", FREIGHT);
                p.addProperty("materialPay", 0.0);
                p.addProperty("packedTime", now());
            }
            t.addProperty("freightPay", FREIGHT * t.getAsJsonArray("packageIds").size());
            return null;
        });
        s.api("PUT ticket/kf/edit", r -> {
            ticket(r, r.need("ticketNo")).addProperty("kfId", r.need("kfId"));
            return null;
        });
        s.api("POST ticket/{ticketId}/add-comment", r -> {
            JsonObject t = ticket(r, r.str("ticketId"));
            t.add("comment", JsonParser.parseString(StubServer.GSON.toJson(m("talfStar", r.str("talfStar", ""),
                    "efficiencyStar", r.str("efficiencyStar", ""), "overallStar", r.str("totalStars"),
                    "commentContent", r.str("content"), "commentTime", now()))));
            return null;
        });
    }

    /** Freight of one packed parcel. */
    static final double FREIGHT = 15.0;

    static final String[] STATUS = {"草稿", "待确认", "已确认待打包", "已拍照待确认", "打包中", "已打包待支付", "已取消"};

    private static Map<String, Object> carrier(String id) {
        for (Map<String, Object> c : CARRIERS) if (String.valueOf(c.get("logisticsId")).equals(id)) return c;
        return null;
    }

    private static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

    /** A parcel's createTime in seconds, as the parcel lists read it. */
    private static String secs(JsonObject p) {
        return String.valueOf(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(State.str(p, "createTime"), new ParsePosition(0)).getTime() / 1000);
    }

    private static int statue(JsonObject p) {
        if (p.has("received")) return 3; // signed for (package/change_receipt): 待入库, or 已签收 once packed
        return switch (State.str(p, "status")) { case "dealing" -> 8; case "wait_order" -> 9; default -> 0; };
    }

    private static List<JsonObject> mine(StubServer.Req r, Predicate<JsonObject> f) { return mine(r, "package", f); }

    private static List<JsonObject> mine(StubServer.Req r, String table, Predicate<JsonObject> f) {
        State.User u = r.user();
        return r.state.table(table).stream().filter(p -> u.uid.equals(State.str(p, "uid")) && f.test(p)).toList();
    }

    private static JsonObject pkg(StubServer.Req r, String id) {
        for (JsonObject p : mine(r, p -> id.equals(State.str(p, "packageId")))) return p;
        throw new StubServer.Fail(404, "包裹不存在");
    }

    /** A parcel that may still be changed: not yet in a packing ticket. */
    private static JsonObject open(StubServer.Req r, String id) {
        JsonObject p = pkg(r, id);
        if (!"packing".equals(State.str(p, "status"))) throw new StubServer.Fail(400, "包裹已在打包中，不能修改");
        return p;
    }

    private static JsonObject ticket(StubServer.Req r, String no) {
        for (JsonObject t : mine(r, "ticket", t -> no.equals(State.str(t, "ticketNo")))) return t;
        throw new StubServer.Fail(404, "工单不存在");
    }

    private static Object setAddress(StubServer.Req r, String addressId, String ids) {
        for (String id : ids.split(",")) pkg(r, id).addProperty("addressId", addressId);
        return null;
    }

    /** The parcel's receiving address as package/getitem sends it (all null when none is set). */
    private static Map<String, Object> address(StubServer.Req r, String id) {
        for (JsonObject a : mine(r, "address", a -> id != null && id.equals(State.str(a, "id")))) return legacyAddress(a);
        return m();
    }

    private static Map<String, Object> legacyAddress(JsonObject a) {
        return m("id", State.str(a, "id"), "receiver", State.str(a, "receiver"), "phone", State.str(a, "phone"),
                "phonecode", State.str(a, "phoneCode"), "address", State.str(a, "address"), "city", State.str(a, "city"),
                "region", State.str(a, "region"), "zip", State.str(a, "zip"), "country", State.str(a, "countryName"),
                "country_id", State.str(a, "countryId"), "is_default", a.has("isDefault") && a.get("isDefault").getAsBoolean() ? "1" : "0",
                "note", "");
    }

    /** package/getitem's tracking, newest first: its ticket and packing (destination_info), its arrival at the warehouse (original_info). */
    private static Map<String, Object> tracking(StubServer.Req r, JsonObject p) {
        List<Object> out = new ArrayList<>();
        if (p.has("packedTime")) out.add(m("time", State.str(p, "packedTime"), "content", "打包完成，等待下单"));
        if (p.has("ticketNo")) out.add(m("time", State.str(ticket(r, State.str(p, "ticketNo")), "ticketCreateTime"), "content", "已提交打包，工单 " + State.str(p, "ticketNo")));
        String city = r.state.warehouses.get(p.get("whId").getAsInt() - 1).get("city");
        return m("original_info", m("data", List.of(m("time", State.str(p, "createTime"), "content", State.str(p, "carrierName") + " 已送达" + city + "仓"))),
                "destination_info", m("data", out));
    }

    private static Map<String, Object> kf(String kfId, int wh) {
        String id = kfId == null ? "" : kfId.replace("-", "");
        return m("kfId", id, "kfName", "kf" + wh, "nickName", "客服" + wh, "whidId", wh, "isLogin", 1, "signature", "", "avator", "");
    }

    private static Map<String, Object> listRow(JsonObject p) {
        int st = statue(p);
        return m("packageId", State.str(p, "packageId"), "mailNo", State.str(p, "mailNo"), "carrierId", State.str(p, "carrierId"),
                "carrierName", State.str(p, "carrierName"), "carrierIcon", "", "packageContent", State.str(p, "packageContent"),
                "packageStatue", String.valueOf(st), "packageStatueStr", st == 0 ? "待打包" : st == 8 ? "打包中" : "待下单",
                "createTime", secs(p), "isInternational", 0, "packageNum", 1, "isJump", 0, "packageWeight", weight(p),
                "requiredWorthValue", 0, "takesPkgId", 0, "leftTime", 0, "countryId", "", "countryName", "", "volume", "",
                "freightPay", freight(p), "openPay", 0.0, "totalMoney", freight(p),
                "worthValueList", p.has("worthValue") ? p.get("worthValue") : new JsonArray());
    }

    /** A parcel as a PackingList row (the packing lists, a ticket's packed parcels, an order's parcels). */
    static Map<String, Object> packingRow(JsonObject p) {
        return m("packageId", State.str(p, "packageId"), "mailNo", State.str(p, "mailNo"), "carrierId", State.str(p, "carrierId"),
                "carrierName", State.str(p, "carrierName"), "carrierIcon", "", "packageContent", State.str(p, "packageContent"),
                "packageStatue", statue(p), "packageStatueStr", statue(p) == 0 ? "待打包" : "打包中", "ticketNo", State.str(p, "ticketNo"),
                "createTime", secs(p), "pkgCreateTime", State.str(p, "createTime"), "isInternational", 0,
                "packageArrivePayStatus", 0, "leftTime", 0, "localTime", 30 * 86400, "freightPay", freight(p), "weight", "", "volume", "",
                "extraPay", 0.0, "materialPay", p.has("materialPay") ? p.get("materialPay").getAsDouble() : 0.0, "pkgWeight", weight(p));
    }

    /** The weight the warehouse measured ("weight", kg), 0 until then. */
    private static String weight(JsonObject p) { return p.has("weight") ? State.str(p, "weight") : "0"; }

    private static double freight(JsonObject p) { return p.has("freightPay") ? p.get("freightPay").getAsDouble() : 0.0; }
}
