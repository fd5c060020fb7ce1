/* Stand-in for the app's back end, for tests and the start on this machine; not the real server. */
package au.com.symevel.torvonex.server;

import static au.com.symevel.torvonex.server.StubServer.m;

/** Start-up settings: upload token, app version, support account (Retrofit common/*) and the legacy common/config. */
final class CommonArea {
    static void register(StubServer s) {
        // QiNiuResponse, read by SplashActivity and MainActivity (no log-in needed).
        s.api("GET common/imageToken", r -> m("ak", r.state.qiniuAk, "sk", r.state.qiniuSk, "bucket", r.state.qiniuBucket, "url", r.state.cdnUrl));
        // CommonVersion (?type=1): MainActivity offers an update when v is above the installed version code.
        s.api("GET common/version", r -> m("v", r.state.appVersionCode, "versionName", r.state.appVersionName,
                "downLoad", r.state.appDownloadUrl, "log", r.state.appUpdateLog, "isForce", r.state.appForceUpdate));
        // Version: MainActivity prompts when versionCode is above the installed one and url is not empty.
        s.api("GET common/update/version/{appType}/{type}", r -> m("id", "1", "appType", r.str("appType"), "appTypeValue", "Android",
                "type", r.str("type"), "typeValue", "", "version", r.state.appVersionName, "versionCode", r.state.appVersionCode,
                "url", r.state.appDownloadUrl, "content", r.state.appUpdateLog, "createTime", ""));
        // HomePageLevel list of HomeFragment's menu: the rows of table "home_menu" of that type (State seeds type 1).
        s.api("GET common/home/page-level", r -> r.state.table("home_menu").stream()
                .filter(row -> r.str("type", "1").equals(State.str(row, "type"))).toList());
        // ConfigInfo, read by NewMainFragment.
        s.api("GET common/start/config", r -> m("kfWechatAccount", r.state.kfWechatAccount));
        // SplashBody.DataBean, read by MainActivity.checkUpdate (splash, pop-up, JS, footer version, share texts).
        s.legacy("common/config", r -> {
            State st = r.state;
            return m("splash", m("img", st.splashImg, "url", st.splashUrl, "startime", st.splashStart, "endtime", st.splashEnd),
                    "alert_always", st.popupAlways ? "1" : "0",
                    "open_page", m("img", st.popupImg, "stime", String.valueOf(st.popupStart), "etime", String.valueOf(st.popupEnd), "buttons", st.table("popup_button")),
                    "js", m("url", st.taobaoJsUrl), "footer_nav", m("version", st.appVersionName),
                    "process_introduction_url", st.processIntroUrl, "img_url", st.cdnUrl,
                    "share_app", m("title", st.shareTitle, "desc", st.shareDesc, "img", st.image("share.png"), "url", st.inviteUrl));
        });
    }
}
