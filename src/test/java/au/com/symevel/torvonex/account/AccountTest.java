package au.com.symevel.torvonex.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.Screens;
import au.com.symevel.torvonex.abouthbuy.CustomeSignInActivity;
import au.com.symevel.torvonex.loginregister.MainActivity;
import au.com.symevel.torvonex.loginregister.activity.LoginActivity;
import au.com.symevel.torvonex.loginregister.activity.PersonalDataActivity;
import au.com.symevel.torvonex.loginregister.fragment.RegisFragment;
import au.com.symevel.torvonex.server.BackendRunner;
import au.com.symevel.torvonex.server.State;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(BackendRunner.class)
public class AccountTest {
    private static final State STATE = BackendRunner.SERVER.state();

    /** J03: the account's phone and password log in and open the main screen with a token the stand-in knows. */
    @Test
    public void logIn() {
        account("0412000001", "abc123");
        Intent next = logIn("0412000001", "abc123");
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(STATE.tokens.containsKey(com.jess.arms.bean.LoginTokenBean.Companion.getInstance().getToken()));
    }

    @Test
    public void wrongPasswordIsRefused() {
        account("0412000002", "abc123");
        LoginActivity login = logInScreen(null);
        fill(login, "0412000002", "wrong1");
        Screens.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(login).getNextStartedActivity());
    }

    /** J05: phone, SMS code and password make an account; the first profile (CompleteDataActivity) leads to the main screen. */
    @Test
    public void register() {
        LoginActivity login = logInScreen("0");
        View page = page(login, RegisFragment.class);
        text(page, R.id.phone_edit, "0412000003");
        text(page, R.id.auto_edit_captcha, "1234");
        page.findViewById(R.id.code_text_huoqu).performClick();
        Screens.await(() -> STATE.codes.containsKey("0412000003"));
        text(page, R.id.auto_edit, STATE.codes.get("0412000003"));
        text(page, R.id.pwd_edit, "abc123");
        ((CheckBox) page.findViewById(R.id.i_agree_agreement)).setChecked(true);
        page.findViewById(R.id.register_agree_button).performClick();
        Activity data = started(login);
        text(data.getWindow().getDecorView(), R.id.et_name, "Alice");
        data.findViewById(R.id.bt_save).performClick();
        assertEquals(MainActivity.class.getName(), started(data).getClass().getName());
        State.User u = STATE.find("0412000003");
        assertEquals("Alice", u.userName);
        assertEquals(1, u.isFirstProfile);
    }

    /** J06: the code sent to the account and a new password; the new password then logs in. */
    @Test
    public void resetPassword() {
        account("0412000004", "abc123");
        LoginActivity login = logInScreen(null);
        login.findViewById(R.id.tv_forget_pwd).performClick();
        Activity step1 = Screens.open(login);
        text(step1.getWindow().getDecorView(), R.id.et_account, "0412000004");
        step1.findViewById(R.id.bt_next).performClick();
        Activity step2 = started(step1);
        text(step2.getWindow().getDecorView(), R.id.auto_edit, STATE.codes.get("0412000004"));
        text(step2.getWindow().getDecorView(), R.id.et_new_pwd, "xyz789");
        step2.findViewById(R.id.bt_save).performClick();
        Screens.await(step2::isFinishing);
        assertEquals(MainActivity.class.getName(), logIn("0412000004", "xyz789").getComponent().getClassName());
    }

    /** J08: one sign-in a day earns points and shows the dialog; a second one the same day is refused. */
    @Test
    public void dailySignIn() {
        State.User u = Screens.logIn("0412000005");
        CustomeSignInActivity sign = Robolectric.buildActivity(CustomeSignInActivity.class).setup().get();
        sign.findViewById(R.id.Sign_In).performClick();
        Screens.await(() -> sign.getSupportFragmentManager().findFragmentByTag("SignDialogFragment") != null);
        assertEquals(10, u.integral);
        Screens.await(() -> "已连续签到1天, 再接再厉".equals(((TextView) sign.findViewById(R.id.user_sign_time)).getText().toString()));
        sign.findViewById(R.id.Sign_In).performClick();
        Screens.await(() -> "今日已签到".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(10, u.integral);
    }

    /** J07: the gender picked on the profile screen is saved and shown. */
    @Test
    public void editProfile() {
        State.User u = Screens.logIn("0412000006");
        PersonalDataActivity profile = Robolectric.buildActivity(PersonalDataActivity.class).setup().get();
        profile.findViewById(R.id.tv_sex).performClick();
        tap(ShadowDialog.getLatestDialog(), "女");
        Screens.await(() -> "女".equals(((TextView) profile.findViewById(R.id.tv_sex)).getText().toString()));
        assertEquals(2, u.gender);
    }

    /** J07: logging out forgets the token and opens the log-in screen. */
    @Test
    public void logOut() {
        Screens.logIn("0412000007");
        PersonalDataActivity profile = Robolectric.buildActivity(PersonalDataActivity.class).setup().get();
        profile.findViewById(R.id.loginOutView).performClick();
        tap(ShadowDialog.getLatestDialog(), "确定");
        assertEquals("", com.jess.arms.bean.LoginTokenBean.Companion.getInstance().getToken());
        assertEquals(LoginActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
    }

    static void tap(Dialog dialog, String label) {
        ArrayList<View> found = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    static void account(String phone, String password) {
        synchronized (STATE) {
            State.User u = STATE.addUser(State.md5(password));
            u.phone = phone;
            u.userName = "user" + phone;
            u.isFirstProfile = 1;
        }
    }

    static LoginActivity logInScreen(String current) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, new Intent().putExtra("current", current)).setup().get();
        ShadowLooper.idleMainLooper();
        return login;
    }

    static void fill(LoginActivity login, String account, String password) {
        text(login.getWindow().getDecorView(), R.id.username_edit, account);
        text(login.getWindow().getDecorView(), R.id.pwd_edit, password);
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        login.findViewById(R.id.bt_login).performClick();
    }

    /** Logs in through LoginActivity and returns the screen it opened. */
    static Intent logIn(String account, String password) {
        LoginActivity login = logInScreen(null);
        fill(login, account, password);
        Screens.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        return shadowOf(login).getNextStartedActivity();
    }

    static Activity started(Activity from) {
        Screens.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        return Screens.open(from);
    }

    static View page(FragmentActivity activity, Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f.getView();
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    static void text(View root, int id, String value) {
        ((TextView) root.findViewById(id)).setText(value);
    }
}
