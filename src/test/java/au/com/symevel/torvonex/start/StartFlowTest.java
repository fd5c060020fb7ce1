package au.com.symevel.torvonex.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.Screens;
import au.com.symevel.torvonex.contronller.utils.SharedUtils;
import au.com.symevel.torvonex.contronller.widget.supermeview.HbuyDialog;
import au.com.symevel.torvonex.loginregister.MainActivity;
import au.com.symevel.torvonex.loginregister.activity.SplashActivity;
import au.com.symevel.torvonex.loginregister.activity.StartLogoActivity;
import au.com.symevel.torvonex.loginregister.activity.UserGuideActivity;
import au.com.symevel.torvonex.server.BackendRunner;
import au.com.symevel.torvonex.server.State;

import com.jess.arms.utils.MmkvUtils;
import com.netease.nim.uikit.impl.NimUIKitImpl;

import java.time.Duration;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(BackendRunner.class)
public class StartFlowTest {
    /**
     * The splash leaves MMKV's "splash" set (MMKV's stand-in keeps its values for the JVM), and with it every later
     * Application start runs the SDKs, Bugly's crash handler among them, which ends the JVM on any uncaught error.
     */
    @After
    public void leaveTheStoreAsAFreshInstall() {
        Screens.logOut();
    }

    /**
     * Launcher, agreement, splash, guide, then the main screen whose Home tab shows the stand-in's menu. The
     * agreement at the launcher starts what waited for it (the IM module among the delegate's lifecycles); the menu's
     * 我要寄包裹 asks a logged-out user to log in.
     */
    @Test
    public void newUserReachesTheMainScreen() throws Exception {
        Activity main = Screens.startAsNewUser();
        assertTrue(main instanceof MainActivity);
        assertEquals("1", MmkvUtils.decodeString("splash"));
        assertSame(RuntimeEnvironment.getApplication(), NimUIKitImpl.getContext());
        RecyclerView menu = main.findViewById(R.id.rv_menu);
        Screens.await(() -> menu.getChildCount() == 4);
        assertEquals("我要寄包裹", ((TextView) menu.getChildAt(0).findViewById(R.id.titleTextView)).getText().toString());
        Screens.tap(menu.getChildAt(0));
        assertTrue(ShadowDialog.getLatestDialog() instanceof HbuyDialog && ShadowDialog.getLatestDialog().isShowing());
    }

    /** At a later start the splash's skip control (with its word) opens the next screen at once. */
    @Test
    public void theSplashCanBeSkipped() {
        Application app = RuntimeEnvironment.getApplication();
        SharedUtils.putBoolean(app, "isagreeUserAgment", true);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        Activity splash = Screens.open(Robolectric.buildActivity(StartLogoActivity.class).setup().get());
        View skip = splash.findViewById(R.id.ll_countdown);
        assertTrue(skip.getHeight() > 0);
        Screens.tap(skip);
        assertEquals(UserGuideActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    /** Back during the splash's countdown closes it, and the countdown opens nothing after that. */
    @Test
    public void backOnTheSplashStopsItsCountdown() {
        Application app = RuntimeEnvironment.getApplication();
        SharedUtils.putBoolean(app, "isagreeUserAgment", true);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        Intent next = shadowOf(Robolectric.buildActivity(StartLogoActivity.class).setup().get()).getNextStartedActivity();
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, next).setup();
        splash.get().onBackPressed();
        splash.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }

    /** A newer version offers its update in a dialog that shows its text and buttons; 取消 closes it. */
    @Test
    public void aNewerVersionOffersTheUpdate() {
        State state = BackendRunner.SERVER.state();
        state.appVersionCode = 600;
        state.appUpdateLog = "修复了一些问题";
        try {
            Robolectric.buildActivity(MainActivity.class).setup();
            Screens.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.version) != null);
            Dialog update = ShadowDialog.getLatestDialog();
            assertEquals("修复了一些问题", ((TextView) update.findViewById(R.id.description)).getText().toString());
            View cancel = update.findViewById(R.id.versionchecklib_version_dialog_cancel);
            assertTrue(cancel.getWidth() + "x" + cancel.getHeight(), cancel.getHeight() > 0 && cancel.getWidth() > 200);
            assertTrue(update.findViewById(R.id.versionchecklib_version_dialog_commit).getHeight() > 0);
            Screens.tap(cancel);
            assertFalse(update.isShowing());
        } finally {
            state.appVersionCode = 532;
            state.appUpdateLog = "";
        }
    }

    /** Refusing the agreement closes the launcher without storing the flag or opening anything. */
    @Test
    public void refusingTheAgreementClosesTheApp() {
        Activity logo = Robolectric.buildActivity(StartLogoActivity.class).setup().get();
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.cancle_choose));
        assertTrue(logo.isFinishing());
        assertNull(shadowOf(logo).getNextStartedActivity());
        assertEquals(false, SharedUtils.getBoolean(logo, "isagreeUserAgment", false));
    }

    /** Agreed before but the permissions are missing: CompulsoryJurisdictionActivity asks, then the splash follows. */
    @Test
    public void missingPermissionsAreAskedForBeforeTheSplash() {
        Application app = RuntimeEnvironment.getApplication();
        SharedUtils.putBoolean(app, "isagreeUserAgment", true);
        StartLogoActivity logo = Robolectric.buildActivity(StartLogoActivity.class).setup().get();
        Screens.grantPermissions(logo);
        assertEquals(SplashActivity.class.getName(), shadowOf(logo).getNextStartedActivity().getComponent().getClassName());
    }

    /** Each tab shows its page; Messages asks a logged-out user to log in and stays where it was. */
    @Test
    public void eachTabOpensAndMessagesNeedsALogIn() {
        Screens.logOut();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager2 pager = main.findViewById(R.id.fragment_container);
        int[] tabs = {R.id.main_bottom_rb_home, R.id.main_bottom_rb_shop, R.id.main_bottom_rb_ticket, R.id.main_bottom_rb_mine};
        for (int i = tabs.length - 1; i >= 0; i--) {
            Screens.tap(main.findViewById(tabs[i]));
            assertEquals(i, pager.getCurrentItem());
        }
        Screens.tap(main.findViewById(R.id.main_bottom_rb_message));
        assertEquals(0, pager.getCurrentItem());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // Logged in: Messages opens, the unpaid badge counts the orders waiting for payment, and the warehouse
        // agreement (its button enabled once read to the end) is stored on the account.
        State.User u = Screens.logIn("0411000001");
        BackendRunner.SERVER.state().insert("order", Map.of("uid", u.uid, "orderNo", "HB0411", "status", "wait_pay"));
        MainActivity loggedIn = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.tap(loggedIn.findViewById(R.id.main_bottom_rb_message));
        assertEquals(4, ((ViewPager2) loggedIn.findViewById(R.id.fragment_container)).getCurrentItem());
        TextView unpaid = loggedIn.findViewById(R.id.tvDaishenhe);
        Screens.await(() -> "1".equals(unpaid.getText().toString()));
        Dialog agreement = ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.nestdScrollView) != null).findFirst().get();
        ((NestedScrollView) agreement.findViewById(R.id.nestdScrollView)).scrollTo(0, 10_000);
        View agree = agreement.findViewById(R.id.comfirm_choose);
        assertTrue(agree.isEnabled());
        Screens.tap(agree);
        Screens.await(() -> u.warehouseAgreement == 1);
    }
}
