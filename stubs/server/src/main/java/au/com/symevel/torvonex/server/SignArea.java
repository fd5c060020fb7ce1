/* Stand-in for the app's back end, for tests and the start on this machine; not the real server. */
package au.com.symevel.torvonex.server;

import au.com.symevel.torvonex.server.StubServer.Fail;
import au.com.symevel.torvonex.server.StubServer.Req;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.Map;
import java.util.Random;

import static au.com.symevel.torvonex.server.StubServer.m;

/** Sign-up and log-in (Retrofit sign/*): codes, phone and e-mail registration, password and third-party log-in. */
final class SignArea {
    private static final Random RANDOM = new Random();

    static void register(StubServer s) {
        // RegisFragment, RegisterPage: the graphic captcha for the account typed (phone or e-mail), a PNG of four digits.
        s.api("GET sign/captcha", r -> {
            String code = String.format("%04d", RANDOM.nextInt(10_000));
            r.state.codes.put("captcha:" + r.need("phone"), code);
            return captchaImage(code);
        });
        // RegisFragment: {phoneCode, phone, captcha}; the answer's result is the code sent.
        s.api("POST sign/sendCodeV2", r -> {
            checkCaptcha(r, r.need("phone"));
            return sendCode(r, r.need("phone"));
        });
        // RegisFragment (e-mail): {account, captcha} -> EmailRegister {code, msg, result, success}; code and result hold the code.
        s.api("POST sign/retrieve/pwd/send-codeV2", r -> {
            checkCaptcha(r, r.need("account"));
            String code = sendCode(r, r.need("account").toLowerCase());
            r.msg = "验证码已发送";
            return m("code", code, "msg", r.msg, "result", code, "success", "true");
        });
        s.api("POST sign/register", SignArea::phoneRegister);
        s.api("POST sign/emailsign", SignArea::emailRegister);
        s.api("POST sign/login", SignArea::login);
        s.api("POST sign/common-login", SignArea::thirdPartyLogin);
        // LogOutAccountDialogFragment: deactivates the logged-in account (named by its user name); it can't log in again,
        // and its tokens end.
        s.api("POST sign/freeze/{account}", r -> {
            State.User u = r.user();
            if (!r.need("account").equals(u.userName)) throw new Fail(400, "账号不存在");
            u.frozen = true;
            r.state.tokens.values().removeIf(u::equals);
            return null;
        });
        // CompleteActivity's pages bind the third-party id (MMKV "openid") to an account: newStr 0 an existing one
        // {account, passwd (MD5)}, newStr 1 a new phone account {account, code, passwd, phonecode}.
        s.api("POST sign/common/commit", r -> {
            State.User u;
            if ("1".equals(r.str("newStr"))) {
                checkCode(r, r.need("account"), r.need("code"));
                u = r.state.addUser(State.md5(r.need("passwd")));
                u.phone = r.need("account");
                u.phoneCode = r.str("phonecode", "");
            } else {
                u = r.state.find(r.need("account"));
                if (u == null || !u.pwdMd5.equalsIgnoreCase(r.need("passwd"))) throw new Fail(400, "账号或密码错误");
            }
            u.wxUnionId = r.str("openid", u.wxUnionId);
            return profile(u, r.state.login(u));
        });
        // FindPwdActivity: {account} -> a code sent to that account (kept under its phone or e-mail as typed).
        s.api("POST sign/findpwdstep1", r -> {
            State.User u = r.state.find(r.need("account"));
            if (u == null) throw new Fail(400, "账号不存在");
            sendCode(r, r.need("account"));
            return m("phone", u.phone, "phoneCode", u.phoneCode, "email", u.email);
        });
        // FindPwdTowActivity: {account, code, password (MD5)} sets the new password.
        s.api("POST sign/findwdstep2", r -> {
            String account = r.need("account");
            if (!r.need("code").equals(r.state.codes.get(account))) throw new Fail(400, "验证码错误");
            r.state.codes.remove(account);
            r.state.find(account).pwdMd5 = r.need("password").toLowerCase();
            return null;
        });
    }

    private static String sendCode(Req r, String account) {
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        r.state.codes.put(account, code);
        return code;
    }

    /** The captcha typed must be the one last drawn for the account; either way that one is used up. */
    private static void checkCaptcha(Req r, String account) {
        if (!r.need("captcha").equals(r.state.codes.remove("captcha:" + account))) throw new Fail(400, "图形验证码错误");
    }

    /** The digits as seven-segment figures (segments a-g as bits; no fonts needed) on a 100x40 PNG. */
    private static byte[] captchaImage(String digits) {
        int[] figures = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};
        int[][] segments = {{2, 0, 12, 3}, {13, 2, 3, 12}, {13, 15, 3, 12}, {2, 26, 12, 3}, {0, 15, 3, 12}, {0, 2, 3, 12}, {2, 13, 12, 3}};
        BufferedImage img = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 100, 40);
        g.setColor(Color.DARK_GRAY);
        for (int i = 0; i < digits.length(); i++) {
            for (int k = 0; k < 7; k++) {
                int[] s = segments[k];
                if ((figures[digits.charAt(i) - '0'] >> k & 1) != 0) g.fillRect(10 + i * 22 + s[0], 6 + s[1], s[2], s[3]);
            }
        }
        return QiniuArea.png(img);
    }

    private static void checkCode(Req r, String account, String code) {
        if (!code.equals(r.state.codes.get(account))) throw new Fail(400, "验证码错误");
        if (r.state.find(account) != null) throw new Fail(400, "该账号已注册");
        r.state.codes.remove(account);
    }

    /** {codeMsg, password (MD5), countryId, phone, phoneCode} -> the new account's token. */
    private static Object phoneRegister(Req r) {
        String phone = r.need("phone");
        checkCode(r, phone, r.need("codeMsg"));
        State.User u = r.state.addUser(r.need("password"));
        u.phone = phone;
        u.phoneCode = r.need("phoneCode");
        u.countryId = r.str("countryId", "");
        return r.state.login(u);
    }

    /** {code, passwd (plain text), email} -> EmailRegisterLogin (the profile with a token). */
    private static Object emailRegister(Req r) {
        String email = r.need("email").toLowerCase();
        checkCode(r, email, r.need("code"));
        State.User u = r.state.addUser(State.md5(r.need("passwd")));
        u.email = email;
        return profile(u, r.state.login(u));
    }

    /** LoginRequest: userName (phone, e-mail, user name or uid; or email / mobile) and password as MD5 hex -> LoginResponse. */
    private static Object login(Req r) {
        String account = r.str("userName", r.str("email", r.str("mobile")));
        State.User u = r.state.find(account);
        if (u == null) throw new Fail(400, "账号不存在");
        if (!u.pwdMd5.equalsIgnoreCase(r.need("password"))) throw new Fail(400, "密码错误");
        if (u.frozen) throw new Fail(400, "账号已冻结");
        return profile(u, r.state.login(u));
    }

    /**
     * {code, headimgurl, nickname, sex, unionid, type}: type 1 WeChat, 2 Facebook. A bound id logs in
     * (isBinding 1); an unbound one answers isBinding 0 with the id as unionId and no token.
     */
    private static Object thirdPartyLogin(Req r) {
        String type = r.need("type"), id = r.need("unionid");
        for (State.User u : r.state.users) {
            if (id.equals("2".equals(type) ? u.fbId : u.wxUnionId) && !u.frozen) return profile(u, r.state.login(u));
        }
        return m("isBinding", 0, "isFirstProfile", 0, "unionId", id, "fbId", "2".equals(type) ? id : "",
                "userName", r.str("nickname", ""), "avator", r.str("headimgurl", ""));
    }

    /** The account as LoginResponse / EmailRegisterLogin read it (one shape serves both). */
    static Map<String, Object> profile(State.User u, String token) {
        return m("userId", String.valueOf(u.id), "uid", u.uid, "uId", u.uid, "userName", u.userName, "userPhone", u.phone,
                "phoneCode", u.phoneCode, "email", u.email, "wxAccount", u.wxUnionId, "unionId", u.wxUnionId, "fbId", u.fbId,
                "googleId", "", "isBinding", 1, "gender", u.gender, "genderStr", u.gender == 1 ? "男" : u.gender == 2 ? "女" : "",
                "isFirstProfile", u.isFirstProfile, "isWarehouseAgreement", u.warehouseAgreement, "token", token,
                "avator", u.avator, "wyImToken", u.imToken, "countryId", u.countryId, "countryName", "", "city", "",
                "cityId", "", "areaId", "", "area", "", "loginTime", String.valueOf(System.currentTimeMillis() / 1000),
                "kfId", "", "isVip", 0, "isVipStr", "", "vipName", "", "birthday", "", "userSignature", "", "isShowCreate", 0);
    }
}
