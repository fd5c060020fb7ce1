package au.com.symevel.torvonex.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import au.com.symevel.torvonex.MyApplication;
import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.Screens;
import au.com.symevel.torvonex.abouthbuy.CustomeSignInActivity;
import au.com.symevel.torvonex.contronller.util.OnquickClickListener;
import au.com.symevel.torvonex.loginregister.MainActivity;
import au.com.symevel.torvonex.loginregister.activity.LoginActivity;
import au.com.symevel.torvonex.loginregister.activity.PersonalDataActivity;
import au.com.symevel.torvonex.loginregister.fragment.LoginFragment;
import au.com.symevel.torvonex.loginregister.fragment.RegisFragment;
import au.com.symevel.torvonex.server.BackendRunner;
import au.com.symevel.torvonex.server.State;

import butterknife.internal.DebouncingOnClickListener;

import com.jess.arms.bean.LoginTokenBean;
import com.jess.arms.utils.MmkvUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** J03–J08: log in (WeChat without its app), register, reset the password, daily sign-in, profile and log-out through the account screens. */
@RunWith(BackendRunner.class)
public class AccountTest {
    private static final State STATE = BackendRunner.SERVER.state();

    /** The log-in and register screens leave a cached log-in, and the clicks a double-tap guard, that outlive the test. */
    @After
    public void forgetLogIn() {
        Screens.logOut();
        ReflectionHelpers.setStaticField(OnquickClickListener.class, "lastClickTime", Long.MIN_VALUE / 2);
    }

    /** J03: a wrong password is refused with the stand-in's message; the right one opens the main screen. */
    @Test
    public void logIn() {
        account("0412000001", "abc123");
        LoginActivity login = logInScreen(null);
        fill(login, "0412000001", "wrong1");
        Screens.await(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());
        fill(login, "0412000001", "abc123");
        assertEquals(MainActivity.class.getName(), next(login).getComponent().getClassName());
        assertTrue(STATE.tokens.containsKey(LoginTokenBean.Companion.getInstance().getToken()));
    }

    /** J04: with no WeChat app on the device, the WeChat button says so (the served SDK's own check). */
    @Test
    public void weChatLogInNeedsTheApp() {
        View page = page(logInScreen(null), LoginFragment.class);
        ((CheckBox) page.findViewById(R.id.checkbox)).setChecked(true);
        click(page.findViewById(R.id.iv_weixin));
        assertEquals("没有微信客户端", ShadowToast.getTextOfLatestToast());
    }

    /** J05: graphic captcha, SMS code and password make an account; the first profile leads to the main screen. */
    @Test
    public void register() {
        LoginActivity login = logInScreen("0");
        View page = page(login, RegisFragment.class);
        text(page, R.id.phone_edit, "0412000003");
        ImageView captcha = page.findViewById(R.id.code_text_huoqu_captcha);
        Object placeholder = captcha.getDrawable();
        click(page.findViewById(R.id.get_captcha_code));
        Screens.await(() -> captcha.getDrawable() != placeholder);
        text(page, R.id.auto_edit_captcha, STATE.codes.get("captcha:0412000003"));
        click(page.findViewById(R.id.code_text_huoqu));
        Screens.await(() -> STATE.codes.containsKey("0412000003"));
        text(page, R.id.auto_edit, STATE.codes.get("0412000003"));
        text(page, R.id.pwd_edit, "abc123");
        ((CheckBox) page.findViewById(R.id.i_agree_agreement)).setChecked(true);
        click(page.findViewById(R.id.register_agree_button));
        Screens.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        Activity data = Screens.open(login);
        text(data.getWindow().getDecorView(), R.id.et_name, "Alice");
        click(data.findViewById(R.id.bt_save));
        assertEquals(MainActivity.class.getName(), next(data).getComponent().getClassName());
        State.User u = STATE.find("0412000003");
        assertEquals("Alice", u.userName);
        assertEquals(State.md5("abc123"), u.pwdMd5);
    }

    /** J06: the code sent to the account and a new password; the new password then logs in. */
    @Test
    public void resetPassword() {
        account("0412000004", "abc123");
        LoginActivity login = logInScreen(null);
        click(login.findViewById(R.id.tv_forget_pwd));
        Activity step1 = Screens.open(login);
        text(step1.getWindow().getDecorView(), R.id.et_account, "0412000004");
        click(step1.findViewById(R.id.bt_next));
        Screens.await(() -> shadowOf(step1).peekNextStartedActivity() != null);
        Activity step2 = Screens.open(step1);
        text(step2.getWindow().getDecorView(), R.id.auto_edit, STATE.codes.get("0412000004"));
        text(step2.getWindow().getDecorView(), R.id.et_new_pwd, "xyz789");
        click(step2.findViewById(R.id.bt_save));
        Screens.await(step2::isFinishing);
        fill(login, "0412000004", "xyz789");
        assertEquals(MainActivity.class.getName(), next(login).getComponent().getClassName());
    }

    /** J08: the day's sign-in earns points, shows them in the dialog and the days in a row; the button then stays off. */
    @Test
    public void dailySignIn() {
        State.User u = Screens.logIn("0412000005");
        CustomeSignInActivity sign = Robolectric.buildActivity(CustomeSignInActivity.class).setup().get();
        click(sign.findViewById(R.id.Sign_In));
        Screens.await(() -> sign.getSupportFragmentManager().findFragmentByTag("SignDialogFragment") != null);
        View dialog = sign.getSupportFragmentManager().findFragmentByTag("SignDialogFragment").getView();
        assertEquals("签到成功 +10 积分", ((TextView) dialog.findViewById(R.id.tv_sign_value)).getText().toString());
        assertEquals(10, u.integral);
        TextView days = sign.findViewById(R.id.user_sign_time);
        Screens.await(() -> "已连续签到1天, 再接再厉".equals(days.getText().toString()));
        assertFalse(sign.findViewById(R.id.Sign_In).isClickable());
    }

    /** J07: the profile screen shows the account; the gender picked is saved and shown. */
    @Test
    public void editProfile() {
        State.User u = Screens.logIn("0412000006");
        PersonalDataActivity profile = Robolectric.buildActivity(PersonalDataActivity.class).setup().get();
        TextView name = profile.findViewById(R.id.tv_name), sex = profile.findViewById(R.id.tv_sex);
        Screens.await(() -> "user0412000006".equals(name.getText().toString()));
        click(sex);
        tap("女");
        Screens.await(() -> "女".equals(sex.getText().toString()));
        assertEquals(2, u.gender);
    }

    /** J07: logging out forgets the token and opens the log-in screen. */
    @Test
    public void logOut() {
        Screens.logIn("0412000007");
        PersonalDataActivity profile = Robolectric.buildActivity(PersonalDataActivity.class).setup().get();
        click(profile.findViewById(R.id.loginOutView));
        tap("确定");
        assertEquals("", LoginTokenBean.Companion.getInstance().getToken());
        assertTrue(TextUtils.isEmpty(MmkvUtils.decodeString("token")));
        assertTrue(profile.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * A user's tap, after the pause a user leaves: ButterKnife's and OnquickClickListener's guards against double
     * taps (static, shared by every screen and test) are let through first.
     */
    static void click(View view) {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        ReflectionHelpers.setStaticField(OnquickClickListener.class, "lastClickTime", Long.MIN_VALUE / 2);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view showing exactly this text in a dialog on screen. */
    static void tap(String label) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            View found = d.isShowing() ? find(d.getWindow().getDecorView(), label) : null;
            if (found != null) {
                click(found);
                return;
            }
        }
        throw new AssertionError("no dialog shows " + label);
    }

    static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    static void account(String phone, String password) {
        synchronized (STATE) {
            State.User u = STATE.addUser(State.md5(password));
            u.phone = phone;
            u.userName = "user" + phone;
            u.isFirstProfile = 1;
        }
    }

    /** The log-in screen as reached after the splash, which starts the SDKs (LoginFragment needs Facebook's). */
    static LoginActivity logInScreen(String current) {
        MyApplication.getInstance().onSplashCreate(RuntimeEnvironment.getApplication());
        return Robolectric.buildActivity(LoginActivity.class, new Intent().putExtra("current", current)).setup().get();
    }

    static void fill(LoginActivity login, String account, String password) {
        View page = page(login, LoginFragment.class);
        text(page, R.id.username_edit, account);
        text(page, R.id.pwd_edit, password);
        ((CheckBox) page.findViewById(R.id.checkbox)).setChecked(true);
        click(page.findViewById(R.id.bt_login));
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
