/* Stand-in for the app's back end, for tests and the start on this machine; not the real server. */
package au.com.symevel.torvonex.server;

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
        // StoreHouseAddress: the China warehouses with this user's uid as receiver code (RepoFragment, PaotuiActivity, VisaOrderTofillActivity).
        s.legacy("user/getinfo", r -> {
            State.User u = r.user();
            return r.state.warehouses.stream().map(w -> m("id", w.get("id"), "city", w.get("city"),
                    "name", "Torvonex " + u.uid, "address", w.get("address") + " (" + u.uid + ")",
                    "zip", w.get("zip"), "phone", w.get("phone"))).toList();
        });
    }
}
