package au.com.symevel.torvonex.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.Screens;
import au.com.symevel.torvonex.abouthbuy.CustomeSignInActivity;
import au.com.symevel.torvonex.contronller.util.OnquickClickListener;
import au.com.symevel.torvonex.loginregister.LoginPage;
import au.com.symevel.torvonex.loginregister.MainActivity;
import au.com.symevel.torvonex.loginregister.activity.CompleteActivity;
import au.com.symevel.torvonex.loginregister.activity.LoginActivity;
import au.com.symevel.torvonex.loginregister.activity.PersonalDataActivity;
import au.com.symevel.torvonex.loginregister.fragment.LoginFragment;
import au.com.symevel.torvonex.loginregister.fragment.RegisFragment;
import au.com.symevel.torvonex.server.BackendRunner;
import au.com.symevel.torvonex.server.State;
import au.com.symevel.torvonex.wxapi.WXEntryActivity;

import com.facebook.FacebookActivity;
import com.jess.arms.bean.LoginTokenBean;
import com.jess.arms.utils.MmkvUtils;
import com.netease.nimlib.MemoryService;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Log in (WeChat with and without its app, Facebook), register, reset the password, daily sign-in, profile and log-out through the account screens. */
@RunWith(BackendRunner.class)
public class AccountTest {
    private static final State STATE = BackendRunner.SERVER.state();

    /** The log-in and register screens leave a cached log-in, and the clicks a double-tap guard, that outlive the test. */
    @After
    public void forgetLogIn() {
        Screens.logOut();
        ReflectionHelpers.setStaticField(OnquickClickListener.class, "lastClickTime", Long.MIN_VALUE / 2);
    }

    /** A wrong password is refused with the stand-in's message; the right one opens the main screen. */
    @Test
    public void logIn() throws Exception {
        account("0412000001", "abc123");
        LoginActivity login = logInScreen();
        fill(login, "0412000001", "wrong1");
        Screens.await(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());
        fill(login, "0412000001", "abc123");
        assertEquals(MainActivity.class.getName(), next(login).getComponent().getClassName());
        assertTrue(STATE.tokens.containsKey(LoginTokenBean.Companion.getInstance().getToken()));
    }

    /**
     * With no WeChat app on the device, the WeChat button says so (the served SDK's own check); the Facebook button
     * opens the Facebook SDK's log-in screen.
     */
    @Test
    public void weChatLogInNeedsTheApp() throws Exception {
        LoginActivity login = logInScreen();
        View page = page(login, LoginFragment.class);
        ((CheckBox) page.findViewById(R.id.checkbox)).setChecked(true);
        Screens.tap(page.findViewById(R.id.iv_weixin));
        assertEquals("没有微信客户端", ShadowToast.getTextOfLatestToast());
        Screens.tap(page.findViewById(R.id.iv_face));
        assertEquals(FacebookActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * WeChat (installed, with its signature) answers the log-in with a code the stand-in has bound to no account;
     * the completion screen binds it to an existing account, whose WeChat id it then is; the main screen follows, its
     * Me tab shows the account's name and ID, and its IM account is logged in.
     */
    @Test
    public void weChatLogInBindsAnAccount() throws Exception {
        account("0412000008", "abc123");
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature((String) ReflectionHelpers.getStaticField(
                Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm"), "WX_APP_SIGNATURE"))};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        LoginActivity login = logInScreen();
        View page = page(login, LoginFragment.class);
        ((CheckBox) page.findViewById(R.id.checkbox)).setChecked(true);
        Screens.tap(page.findViewById(R.id.iv_weixin));
        assertEquals("com.tencent.mm", shadowOf(login).getNextStartedActivity().getComponent().getPackageName());
        // WeChat's answer, as WeChat sends it back to the app's WXEntryActivity.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wx-0412000008";
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        MMessageActV2.Args answer = new MMessageActV2.Args();
        answer.targetPkgName = login.getPackageName();
        answer.targetClassName = WXEntryActivity.class.getName();
        answer.token = "com.tencent.mm.openapi.token";
        answer.bundle = new Bundle();
        resp.toBundle(answer.bundle);
        answer.bundle.putString("wx_token_key", answer.token);
        MMessageActV2.send(login, answer);
        Screens.open(login);
        Screens.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        CompleteActivity complete = Screens.open(login);
        View bind = page(complete, LoginPage.class);
        text(bind, R.id.username, "0412000008");
        text(bind, R.id.user_pwd, "abc123");
        Screens.tap(bind.findViewById(R.id.login));
        Screens.await(complete::isFinishing);
        State.User u = STATE.find("0412000008");
        assertEquals("wx-0412000008", u.wxUnionId);
        MainActivity main = Screens.open(complete);
        Screens.tap(main.findViewById(R.id.main_bottom_rb_mine));
        assertEquals("user0412000008", ((TextView) main.findViewById(R.id.tv_user_name)).getText().toString());
        assertEquals("ID:" + u.uid, ((TextView) main.findViewById(R.id.tv_user_id)).getText().toString());
        assertEquals(u.uid, MemoryService.INSTANCE.getAccount());
    }

    /** Graphic captcha, SMS code and password make an account; the first profile leads to the main screen. */
    @Test
    public void register() throws Exception {
        LoginActivity login = logInScreen();
        Screens.tap(login.findViewById(R.id.tv_to_register));
        Screens.slid(login);
        View page = page(login, RegisFragment.class);
        text(page, R.id.phone_edit, "0412000003");
        ImageView captcha = page.findViewById(R.id.code_text_huoqu_captcha);
        Object placeholder = captcha.getDrawable();
        Screens.tap(page.findViewById(R.id.get_captcha_code));
        Screens.await(() -> captcha.getDrawable() != placeholder);
        text(page, R.id.auto_edit_captcha, STATE.codes.get("captcha:0412000003"));
        Screens.tap(page.findViewById(R.id.code_text_huoqu));
        Screens.await(() -> STATE.codes.containsKey("0412000003"));
        text(page, R.id.auto_edit, STATE.codes.get("0412000003"));
        text(page, R.id.pwd_edit, "abc123");
        ((CheckBox) page.findViewById(R.id.i_agree_agreement)).setChecked(true);
        Screens.tap(page.findViewById(R.id.register_agree_button));
        Screens.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        Activity data = Screens.open(login);
        text(data.getWindow().getDecorView(), R.id.et_name, "Alice");
        Screens.tap(data.findViewById(R.id.bt_save));
        assertEquals(MainActivity.class.getName(), next(data).getComponent().getClassName());
        State.User u = STATE.find("0412000003");
        assertEquals("Alice", u.userName);
        assertEquals(State.md5("abc123"), u.pwdMd5);
    }

    /** The code sent to the account and a new password; the new password then logs in. */
    @Test
    public void resetPassword() throws Exception {
        account("0412000004", "abc123");
        LoginActivity login = logInScreen();
        Screens.tap(login.findViewById(R.id.tv_forget_pwd));
        Activity step1 = Screens.open(login);
        text(step1.getWindow().getDecorView(), R.id.et_account, "0412000004");
        Screens.tap(step1.findViewById(R.id.bt_next));
        Screens.await(() -> shadowOf(step1).peekNextStartedActivity() != null);
        Activity step2 = Screens.open(step1);
        text(step2.getWindow().getDecorView(), R.id.auto_edit, STATE.codes.get("0412000004"));
        text(step2.getWindow().getDecorView(), R.id.et_new_pwd, "xyz789");
        Screens.tap(step2.findViewById(R.id.bt_save));
        Screens.await(step2::isFinishing);
        fill(login, "0412000004", "xyz789");
        assertEquals(MainActivity.class.getName(), next(login).getComponent().getClassName());
    }

    /**
     * The Me tab's 每日签到: the day's sign-in earns points, shows them in the dialog and the days in a row; the button
     * then stays off. The member centre's rules icon shows the points rules.
     */
    @Test
    public void dailySignIn() {
        State.User u = Screens.logIn("0412000005");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.tap(meMenuRow(main, "每日签到"));
        CustomeSignInActivity sign = Screens.open(main);
        Screens.tap(sign.findViewById(R.id.Sign_In));
        Screens.await(() -> sign.getSupportFragmentManager().findFragmentByTag("SignDialogFragment") != null);
        View dialog = sign.getSupportFragmentManager().findFragmentByTag("SignDialogFragment").getView();
        assertEquals("签到成功 +10 积分", ((TextView) dialog.findViewById(R.id.tv_sign_value)).getText().toString());
        assertEquals(10, u.integral);
        TextView days = sign.findViewById(R.id.user_sign_time);
        Screens.await(() -> "已连续签到1天, 再接再厉".equals(days.getText().toString()));
        assertFalse(sign.findViewById(R.id.Sign_In).isClickable());

        Screens.tap(meMenuRow(main, "会员中心"));
        Activity member = Screens.open(main);
        Screens.tap(member.findViewById(R.id.iv_integral_rules));
        TextView rules = Screens.open(member).findViewById(R.id.tv_rules);
        assertTrue(rules.getText().toString().contains("每日签到可得10积分"));
        assertTrue(rules.getHeight() > 0);
    }

    /** The Me tab's menu row with this title, the list scrolled to it as a user scrolls. */
    static View meMenuRow(MainActivity main, String title) {
        Screens.tap(main.findViewById(R.id.main_bottom_rb_mine));
        RecyclerView list = main.findViewById(R.id.menuRecyclerView);
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            list.scrollToPosition(p);
            shadowOf(Looper.getMainLooper()).idle();
            View found = Screens.withText(list, title);
            if (found != null) return list.findContainingItemView(found);
        }
        throw new AssertionError("no menu row " + title);
    }

    /** The profile screen shows the account; the gender and the region picked are saved and shown. */
    @Test
    public void editProfile() {
        State.User u = Screens.logIn("0412000006");
        PersonalDataActivity profile = profileScreen();
        TextView name = profile.findViewById(R.id.tv_name), sex = profile.findViewById(R.id.tv_sex);
        Screens.await(() -> "user0412000006".equals(name.getText().toString()));
        Screens.tap(sex);
        Screens.tap(inDialog("女"));
        Screens.await(() -> "女".equals(sex.getText().toString()));
        assertEquals(2, u.gender);

        // The region picker, country, state and city: each level's row hands the choice back to the one before.
        Screens.tap(profile.findViewById(R.id.tv_nation));
        Activity country = Screens.open(profile), state = pickRow(country, 0), city = pickRow(state, 0);
        pickRow(city, 0);
        back(state, city);
        back(country, state);
        back(profile, country);
        TextView region = profile.findViewById(R.id.tv_nation);
        Screens.await(() -> "澳大利亚 新南威尔士州 悉尼".equals(region.getText().toString()));
        assertEquals("211", u.profile.get("city_id"));
    }

    /** The packing preferences chosen are stored, and shown checked when the screen is opened again. */
    @Test
    public void packingPreferencesAreKept() {
        State.User u = Screens.logIn("0412000009");
        PersonalDataActivity profile = profileScreen();
        Screens.tap(profile.findViewById(R.id.layout_transfer));
        Activity settings = Screens.open(profile);
        View row = settings.findViewById(R.id.PackagingPreferences);
        assertTrue(row.getHeight() > 0);
        Screens.tap(row);
        Activity prefs = Screens.open(settings);
        ViewGroup boxes = prefs.findViewById(R.id.ll_preferences);
        Screens.tap(boxes.getChildAt(0));
        Screens.tap(boxes.getChildAt(2));
        Screens.tap(prefs.findViewById(R.id.bt_save));
        Screens.await(prefs::isFinishing);
        assertEquals("0,2", u.packing);
        Screens.tap(row);
        ViewGroup shown = Screens.open(settings).findViewById(R.id.ll_preferences);
        Screens.await(() -> ((CheckBox) shown.getChildAt(2)).isChecked());
        assertTrue(((CheckBox) shown.getChildAt(0)).isChecked());
        assertFalse(((CheckBox) shown.getChildAt(1)).isChecked());
    }

    /**
     * The security centre shows its rows below the level picture; deactivating from the profile freezes the
     * account and ends its log-in (its token no longer answers) and opens the log-in screen.
     */
    @Test
    public void deactivateAccount() {
        State.User u = Screens.logIn("0412000010");
        String token = LoginTokenBean.Companion.getInstance().getToken();
        PersonalDataActivity profile = profileScreen();
        TextView name = profile.findViewById(R.id.tv_name);
        Screens.await(() -> "user0412000010".equals(name.getText().toString()));
        Screens.tap(profile.findViewById(R.id.tv_security_center));
        Activity security = Screens.open(profile);
        ((View) security.findViewById(R.id.wave).getParent().getParent()).scrollTo(0, 10_000);
        shadowOf(Looper.getMainLooper()).idle();
        for (int row : new int[]{R.id.modify_pwd_layout, R.id.bt_logout}) {
            assertTrue(security.findViewById(row).getHeight() > 0 && security.findViewById(row).getGlobalVisibleRect(new Rect()));
        }
        View deactivate = profile.findViewById(R.id.rl_log_out_account);
        assertTrue(deactivate.getHeight() > 0);
        Screens.tap(deactivate);
        Screens.tap(((DialogFragment) profile.getSupportFragmentManager().getFragments().get(0)).getDialog().findViewById(R.id.bt_log_out));
        Screens.await(() -> LoginTokenBean.Companion.getInstance().getToken().isEmpty());
        assertTrue(u.frozen);
        assertFalse(STATE.tokens.containsKey(token));
        assertEquals(LoginActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
    }

    /** Deactivating still ends the log-in and opens the log-in screen when the dialog was closed before the answer. */
    @Test
    public void deactivationAnsweredAfterItsDialogClosed() {
        Screens.logIn("0412000011");
        PersonalDataActivity profile = profileScreen();
        Screens.tap(profile.findViewById(R.id.rl_log_out_account));
        DialogFragment ask = (DialogFragment) profile.getSupportFragmentManager().getFragments().get(0);
        synchronized (STATE) { // the stand-in answers once the user has closed the dialog
            Screens.tap(ask.getDialog().findViewById(R.id.bt_log_out));
            ask.getDialog().onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
        }
        Screens.await(() -> LoginTokenBean.Companion.getInstance().getToken().isEmpty());
        assertEquals(LoginActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
    }

    /** Logging out forgets the token and opens the log-in screen. */
    @Test
    public void logOut() {
        Screens.logIn("0412000007");
        PersonalDataActivity profile = profileScreen();
        Screens.tap(profile.findViewById(R.id.loginOutView));
        Screens.tap(inDialog("确定"));
        assertEquals("", LoginTokenBean.Companion.getInstance().getToken());
        assertTrue(TextUtils.isEmpty(MmkvUtils.decodeString("token")));
        assertTrue(profile.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
    }

    /** The view showing exactly this text in a dialog on screen, the newest dialog first. */
    static View inDialog(String label) {
        List<Dialog> shown = new ArrayList<>(ShadowDialog.getShownDialogs());
        Collections.reverse(shown); // the newest first: the main screen's own dialogs stay behind
        for (Dialog d : shown) {
            View found = d.isShowing() ? Screens.withText(d.getWindow().getDecorView(), label) : null;
            if (found != null) return found;
        }
        throw new AssertionError("no dialog shows " + label);
    }

    static void account(String phone, String password) {
        synchronized (STATE) {
            State.User u = STATE.addUser(State.md5(password));
            u.phone = phone;
            u.userName = "user" + phone;
            u.isFirstProfile = 1;
        }
    }

    /** The log-in screen as a new user reaches it: from the launcher's agreement (which starts the SDKs) to the guide's 登录. */
    static LoginActivity logInScreen() throws ClassNotFoundException {
        Activity guide = Screens.guide();
        Screens.tap(guide.findViewById(R.id.goto_login));
        return Screens.open(guide);
    }

    /** The profile screen as the Me tab's settings button opens it. */
    static PersonalDataActivity profileScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.tap(main.findViewById(R.id.main_bottom_rb_mine));
        Screens.await(() -> main.findViewById(R.id.settingImage) != null);
        Screens.tap(main.findViewById(R.id.settingImage));
        return Screens.open(main);
    }

    /** Taps a row of the region picker's list and returns the next level it opened, if any. */
    static Activity pickRow(Activity picker, int row) {
        RecyclerView list = picker.findViewById(R.id.recyc_view);
        Screens.await(() -> list.getChildCount() > row);
        View pick = list.getChildAt(row).findViewById(R.id.selete_address);
        assertTrue(pick.getHeight() > 0);
        Screens.tap(pick);
        return shadowOf(picker).peekNextStartedActivity() == null ? null : Screens.open(picker);
    }

    /** Hands the result of {@code child} (finished) back to {@code parent}, as the system does. */
    static void back(Activity parent, Activity child) {
        assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void fill(LoginActivity login, String account, String password) {
        View page = page(login, LoginFragment.class);
        text(page, R.id.username_edit, account);
        text(page, R.id.pwd_edit, password);
        ((CheckBox) page.findViewById(R.id.checkbox)).setChecked(true);
        Screens.tap(page.findViewById(R.id.bt_login));
    }

    /** The screen {@code from} opened, once the stand-in's answer arrived. */
    static Intent next(Activity from) {
        Screens.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    static View page(FragmentActivity activity, Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f.getView();
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    static void text(View root, int id, String value) {
        ((TextView) root.findViewById(id)).setText(value);
    }
}
