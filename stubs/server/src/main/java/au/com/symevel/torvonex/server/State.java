/* Stand-in for the app's back end, for tests and the start on this machine; not the real server. */
package au.com.symevel.torvonex.server;

import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Everything the stand-in knows, in memory: accounts, tokens, sent codes, settings, and the rows of
 * later areas (packages, orders, coupons, circle posts, ...) in named tables. Tests may read and change it
 * through {@link StubServer#state()}; requests are served one at a time while holding this object's lock.
 */
public final class State {
    public static final class User {
        public int id;
        public String uid, pwdMd5, imToken;
        public String userName = "", phone = "", phoneCode = "", countryId = "", country = "", email = "", avator = "";
        /** Third-party ids bound to this account (sign/common-login type 1 WeChat, type 2 Facebook). */
        public String wxUnionId = "", fbId = "";
        /** Settings (setting/get): WeChat notices on or off, do-not-disturb hours "HH:mm", packing preferences. */
        public String sendWx = "1", disturbStart = "", disturbEnd = "", packing = "";
        /** Profile fields of user/save: area_id, city_id (ids of {@link #regions}), birthday, signature. */
        public final Map<String, String> profile = new HashMap<>();
        public int gender, isFirstProfile, warehouseAgreement, exp, integral;
        public double balance;
        public boolean frozen;
    }

    public final List<User> users = new ArrayList<>();
    public final Map<String, User> tokens = new HashMap<>();
    /** Verification codes last sent, by account (phone number or lower-case e-mail). */
    public final Map<String, String> codes = new HashMap<>();
    /** Rows of the later areas by table name; rows of a user carry "uid". */
    public final Map<String, List<JsonObject>> tables = new HashMap<>();

    // Settings the start-up answers are made from.
    public int appVersionCode = 532;
    public String appVersionName = "5.3.2", appDownloadUrl = "", appUpdateLog = "";
    public boolean appForceUpdate;
    public String kfWechatAccount = "torvonex_kf";
    /** The bucket of common/imageToken; its CDN cdnUrl is the stand-in's own /cdn/ (set by StubServer.start). */
    public String qiniuAk = "stub-ak", qiniuSk = "stub-sk", qiniuBucket = "stub-bucket", cdnUrl = "http://127.0.0.1/cdn/";
    /** The files of the bucket by key, served at cdnUrl + key: uploads (QiniuArea) and the images drawn for the stand-in's answers. */
    public final Map<String, byte[]> files = new HashMap<>();
    public String shareTitle = "Torvonex", shareDesc = "邀请好友注册，一起享受转运优惠", shareUrl = "", processIntroUrl = "", taobaoJsUrl = "";
    /** The invite page the app shares (common/config share_app; the app fills in {uid} and {phonecode}). */
    public String inviteUrl = "http://127.0.0.1/invite?uid={uid}&phonecode={phonecode}";
    /** Splash image (shown between the two times, seconds) and the home pop-up (shown when popupAlways and between its times). */
    public String splashImg = "", splashUrl = "", popupImg = "";
    public long splashStart, splashEnd, popupStart, popupEnd;
    public boolean popupAlways;
    /** The picture (a key of files or a URL) of common/ticket/commodity/config, the mall offer on the packing details page. */
    public String ticketMallImg = "";
    /** The China warehouses of user/getinfo (id "1" Shanghai, "2" Guangzhou, "3" Chengdu, as RepoFragment reads them). */
    public final List<Map<String, String>> warehouses = List.of(
            Map.of("id", "1", "city", "上海", "address", "上海市浦东新区示例路1号", "zip", "200000", "phone", "021-00000001"),
            Map.of("id", "2", "city", "广州", "address", "广东省广州市白云区示例路2号", "zip", "510000", "phone", "020-00000002"),
            Map.of("id", "3", "city", "成都", "address", "四川省成都市武侯区示例路3号", "zip", "610000", "phone", "028-00000003"));

    /** Region names by id, as the app's region picker (res/raw/level_three.json) lists them; user/save sends these ids. */
    public final Map<String, String> regions = new HashMap<>(Map.of("2", "澳大利亚", "21", "新南威尔士州", "211", "悉尼",
            "22", "维多利亚州", "221", "墨尔本", "3", "新西兰", "1", "中国", "11", "上海"));

    /** HomeFragment's menu (common/home/page-level, type 1): each entry's name and the link it opens. */
    {
        String[][] menu = {{"我要寄包裹", "funcpage://woyaojibaoguo"}, {"我的仓库", "funcpage://mywarehouse"},
                {"运费查询", "funcpage://freightlist"}, {"新手指南", "funcpage://noviceguide"}};
        for (String[] e : menu) {
            JsonObject o = new JsonObject();
            o.addProperty("type", "1");
            o.addProperty("name", e[0]);
            o.addProperty("adImg", e[1]);
            table("home_menu").add(o);
        }
    }

    /** The URL of the image under this name at cdnUrl: a solid PNG of its own colour, drawn the first time it is named. */
    public String image(String name) {
        files.computeIfAbsent(name, n -> QiniuArea.png(n.hashCode()));
        return cdnUrl + name;
    }

    /** A key of the bucket as its URL; a URL stays as it is. */
    public String url(String keyOrUrl) { return keyOrUrl.isEmpty() || keyOrUrl.contains("://") ? keyOrUrl : cdnUrl + keyOrUrl; }

    public List<JsonObject> table(String name) { return tables.computeIfAbsent(name, k -> new ArrayList<>()); }

    /** Adds a row given as a map, and reads a row's field as text: tests can't pass Gson objects (the Robolectric sandbox has its own Gson). */
    public void insert(String table, Map<String, ?> row) { table(table).add(StubServer.GSON.toJsonTree(row).getAsJsonObject()); }

    public String field(String table, int index, String key) { return str(table(table).get(index), key); }

    /** Rows of a table that belong to u and have the given "status". */
    public int count(String table, User u, String status) {
        return (int) table(table).stream()
                .filter(r -> u.uid.equals(str(r, "uid")) && status.equals(str(r, "status"))).count();
    }

    public User addUser(String pwdMd5) {
        User u = new User();
        u.id = users.size() + 1;
        u.uid = String.valueOf(100000 + u.id);
        u.pwdMd5 = pwdMd5.toLowerCase();
        u.imToken = UUID.randomUUID().toString().replace("-", "");
        users.add(u);
        return u;
    }

    /** The account a log-in name means: phone (with or without its country code), e-mail, user name or uid. */
    public User find(String account) {
        if (account == null || account.isEmpty()) return null;
        for (User u : users) {
            if (account.equals(u.phone) || account.equals(u.phoneCode + u.phone) || account.equalsIgnoreCase(u.email)
                    || account.equals(u.userName) || account.equals(u.uid)) return u;
        }
        return null;
    }

    /** A fresh token for u. */
    public String login(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u);
        return token;
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    public static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
