/* Stand-in for the app's back end, for tests and the start on this machine; not the real server. */
package au.com.symevel.torvonex.server;

import au.com.symevel.torvonex.server.StubServer.Fail;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static au.com.symevel.torvonex.server.StubServer.m;

/** The logged-in user's counters, settings and warehouse addresses (Retrofit user/*, legacy user/*). */
final class UserArea {
    static void register(StubServer s) {
        // HomeCenter, read by MainActivity (waitPayNum badge) and NewMainFragment.
        s.api("GET user/home-center", r -> {
            State st = r.state;
            State.User u = r.user();
            return m("packingNum", st.count("package", u, "packing"), "dealingNum", st.count("package", u, "dealing"),
                    "waitOrderNum", st.count("package", u, "wait_order"), "waitPayNum", st.count("order", u, "wait_pay"),
                    "validCouponNum", st.count("coupon", u, "valid"), "hpWaitNum", st.count("helpbuy", u, "wait"),
                    "hpWaitCommitNum", st.count("helpbuy", u, "wait_commit"), "hpWaitBuyNum", st.count("helpbuy", u, "wait_buy"),
                    "availableIntegral", u.integral, "userExp", u.exp, "userBalance", u.balance);
        });
        // MainActivity's AddPkgDialog: the user accepts the warehouse agreement (isWarehouseAgreement in the log-in answer).
        s.api("PUT user/setting/warehouse-agreement", r -> {
            r.user().warehouseAgreement = 1;
            return null;
        });
        // CompleteDataActivity: the first profile {userName, gender}; later log-ins answer isFirstProfile 1.
        s.api("POST user/information/complete", r -> {
            State.User u = r.user();
            u.userName = r.need("userName");
            u.gender = r.num("gender", 0);
            u.isFirstProfile = 1;
            return null;
        });
        // UserInfoBody.DataBean (PersonalDataActivity, MenberCenterActivity); user/save changes the fields sent and answers the same
        // (a country, area or city id sent is answered by its region name).
        s.legacy("user/get_profile", r -> profile(r.state, r.user()));
        s.legacy("user/save", r -> {
            State.User u = r.user();
            if (r.str("gender") != null) u.gender = r.num("gender", 0);
            if (r.str("avator") != null) u.avator = r.state.url(r.str("avator"));
            if (r.str("country_id") != null) {
                u.countryId = r.str("country_id");
                u.country = r.state.regions.getOrDefault(u.countryId, u.country);
            }
            if (r.str("country") != null) u.country = r.str("country");
            for (String k : new String[]{"area_id", "city_id", "birthday", "signature"}) {
                if (r.str(k) != null) u.profile.put(k, r.str(k));
            }
            return profile(r.state, u);
        });
        // PreSettingActivity: WeChat notices (only with a bound WeChat) and the do-not-disturb hours ("yyyy-MM-dd HH:mm:ss" read as HH:mm).
        s.legacy("setting/get", r -> {
            State.User u = r.user();
            return m("send_wx", u.sendWx, "packing", u.packing, "exists_openid", !u.wxUnionId.isEmpty(), "disturb_time", u.disturbStart.isEmpty() ? null
                    : m("start_time", "2000-01-01 " + u.disturbStart + ":00", "end_time", "2000-01-01 " + u.disturbEnd + ":00"));
        });
        // PreSettingActivity {send_wx}, FreetimeActivity {start_time, end_time}, PreferencesSetActivity {packing}.
        s.legacy("setting/submit", r -> {
            State.User u = r.user();
            u.sendWx = r.str("send_wx", u.sendWx);
            u.disturbStart = r.str("start_time", u.disturbStart);
            u.disturbEnd = r.str("end_time", u.disturbEnd);
            u.packing = r.str("packing", u.packing);
            return null;
        });
        // CustomeSignInActivity: one sign-in a day, 10 points (+5 from the third day in a row); result = the points earned.
        s.api("PUT user/sign", r -> {
            State.User u = r.user();
            if (signedOn(r.state, u, LocalDate.now())) throw new Fail(400, "今日已签到");
            int days = continueDays(r.state, u, LocalDate.now().minusDays(1)) + 1, exp = days >= 3 ? 15 : 10;
            JsonObject row = new JsonObject();
            row.addProperty("uid", u.uid);
            row.addProperty("date", LocalDate.now().toString());
            row.addProperty("time", System.currentTimeMillis() / 1000);
            row.addProperty("exp", exp);
            r.state.table("sign").add(row);
            u.integral += exp;
            u.exp += exp;
            return String.valueOf(exp);
        });
        // SignInBody.DataBean: today's state, this week's days (continue_list) and today's / the longest-running signers.
        s.legacy("user/sign_list", r -> {
            State st = r.state;
            State.User u = r.user();
            LocalDate today = LocalDate.now(), monday = today.minusDays(today.getDayOfWeek().getValue() - 1);
            List<Object> week = new ArrayList<>(), dayList = new ArrayList<>(), continueList = new ArrayList<>();
            for (int i = 0; i < 7; i++) {
                LocalDate d = monday.plusDays(i);
                week.add(m("date_time", String.valueOf(d.atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond()),
                        "is_disable", signedOn(st, u, d) ? "1" : "0"));
            }
            for (JsonObject row : st.table("sign")) {
                if (!today.toString().equals(State.str(row, "date"))) continue;
                State.User who = st.users.stream().filter(x -> x.uid.equals(State.str(row, "uid"))).findFirst().get();
                dayList.add(m("username", who.userName, "last_sign_time", State.str(row, "time"), "exp", m("exp", State.str(row, "exp"))));
                continueList.add(m("username", who.userName, "continue_day", String.valueOf(continueDays(st, who, today)),
                        "exp", m("exp", String.valueOf(who.exp))));
            }
            int days = continueDays(st, u, signedOn(st, u, today) ? today : today.minusDays(1));
            return m("is_signin", signedOn(st, u, today) ? "1" : "0", "user_continue_day", String.valueOf(days),
                    "continue_list", week, "day_order_list", dayList, "continue_order_list", continueList);
        });
        // MeBean.DataBean, read by ParcelsToHbuyPkgActivity (packing).
        s.legacy("user/homecenter", r -> {
            State st = r.state;
            State.User u = r.user();
            return m("packing", st.count("package", u, "packing"), "dealing", st.count("package", u, "dealing"),
                    "wait_order", st.count("package", u, "wait_order"), "wait_pay", st.count("order", u, "wait_pay"),
                    "valid_coupon", st.count("coupon", u, "valid"), "helpbuy_wait_count", String.valueOf(st.count("helpbuy", u, "wait")),
                    "helpbuy_wait_commit", String.valueOf(st.count("helpbuy", u, "wait_commit")),
                    "helpbuy_wait_buy", String.valueOf(st.count("helpbuy", u, "wait_buy")),
                    "user_balance", String.valueOf(u.balance), "exp", String.valueOf(u.exp));
        });
        // StoreHouseAddress: the China warehouses with this user's uid as receiver code (RepoFragment, PaotuiActivity, VisaOrderTofillActivity;
        // user/get_transfer_address: PushMessageReceiver, on a push asking for it). user/getinfo carries the account beside
        // them as "user", in LoginResponse's shape (AppUtils.getUseInfo, after a third-party account is bound).
        for (String path : new String[]{"user/getinfo", "user/get_transfer_address"}) s.legacy(path, r -> {
            State.User u = r.user();
            if (path.equals("user/getinfo")) r.more.put("user", SignArea.profile(u, r.token()));
            return r.state.warehouses.stream().map(w -> m("id", w.get("id"), "city", w.get("city"),
                    "name", "Torvonex " + u.uid, "address", w.get("address") + " (" + u.uid + ")",
                    "zip", w.get("zip"), "phone", w.get("phone"))).toList();
        });
    }

    static Map<String, Object> profile(State st, State.User u) {
        return m("username", u.userName, "avator", u.avator, "gender", String.valueOf(u.gender), "phone", u.phone, "email", u.email,
                "country", u.country, "area_name", st.regions.getOrDefault(u.profile.getOrDefault("area_id", ""), ""),
                "city_name", st.regions.getOrDefault(u.profile.getOrDefault("city_id", ""), ""),
                "birthday", u.profile.getOrDefault("birthday", ""), "signature", u.profile.getOrDefault("signature", ""),
                "unionid", u.wxUnionId, "exp", String.valueOf(u.exp), "isvip", "0", "vip_name", "");
    }

    private static boolean signedOn(State st, State.User u, LocalDate d) {
        return st.table("sign").stream().anyMatch(r -> u.uid.equals(State.str(r, "uid")) && d.toString().equals(State.str(r, "date")));
    }

    /** Days in a row signed, ending with day d. */
    private static int continueDays(State st, State.User u, LocalDate d) {
        int n = 0;
        while (signedOn(st, u, d.minusDays(n))) n++;
        return n;
    }
}
