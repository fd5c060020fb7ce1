/*
 * Drives the app's start screens under Robolectric as a user would, building each next activity
 * from the intent the previous one started. guide runs the launcher, its agreement dialog, the
 * permission screen and the splash, and startAsNewUser goes one step further. tap, open, slid and
 * await advance the main looper between steps, since posted work and answers from background
 * threads only take effect when it runs. logIn and logOut set the stored session in MMKV and the
 * app's cached log-in bean directly.
 */
package au.com.symevel.torvonex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import au.com.symevel.torvonex.contronller.util.OnquickClickListener;
import au.com.symevel.torvonex.loginregister.activity.CompulsoryJurisdictionActivity;
import au.com.symevel.torvonex.contronller.utils.SharedUtils;
import au.com.symevel.torvonex.server.BackendRunner;
import au.com.symevel.torvonex.server.State;

import com.jess.arms.bean.LoginTokenBean;
import com.luck.picture.lib.tools.DoubleUtils;
import com.jess.arms.utils.MmkvUtils;

import butterknife.internal.DebouncingOnClickListener;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** Test helpers: open the screen an activity started, and wait for the stand-in's answers to reach the main thread. */
public final class Screens {
    /** The launcher activity the manifest names. */
    public static final String LAUNCHER = "au.com.symevel.torvonex.loginregister.activity.StartLogoActivity";

    private Screens() {}

    /** The start as a new user meets it: accept the agreement, wait out the splash, leave the guide by "register". */
    public static Activity startAsNewUser() throws ClassNotFoundException {
        Activity guide = guide();
        // The guide's goto_regis button starts the next screen, which open then builds and shows.
        tap(guide.findViewById(R.id.goto_regis));
        return open(guide);
    }

    /**
     * The first-run guide, as a new user reaches it from the launcher: the agreement accepted, the permissions granted,
     * the splash waited out.
     */
    @SuppressWarnings("unchecked")
    public static Activity guide() throws ClassNotFoundException {
        // Starts from a cleared session, so no log-in stored by an earlier test is seen by the
        // launcher.
        logOut();
        // The launcher class is loaded by the name in LAUNCHER, not through a class literal.
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(LAUNCHER);
        Activity logo = Robolectric.buildActivity(launcher).setup().get();
        // setup has shown the agreement dialog; tapping its comfirm_choose button accepts it.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.comfirm_choose));
        grantPermissions(logo);
        Activity splash = open(logo);
        // Five seconds of looper time let the splash's delayed work run before its started screen
        // is opened.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        return open(splash);
    }

    /**
     * The permission screen that the launcher opened: its button asks, the user grants both permissions, and the
     * launcher gets the answer and waits its 1.5 s before the splash.
     */
    public static void grantPermissions(Activity logo) {
        // The launcher's started intent is kept, since it is handed back with the result at the
        // end.
        Intent asked = shadowOf(logo).getNextStartedActivity();
        CompulsoryJurisdictionActivity ask = Robolectric.buildActivity(CompulsoryJurisdictionActivity.class, asked).setup().get();
        tap(ask.findViewById(R.id.compulsoryjure_submit));
        // The first requested permission must be storage, so a change in what the button asks for
        // fails here rather than further on.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(ask).getLastRequestedPermission().requestedPermissions[0]);
        // getNextStartedActivity also removes that intent from the started list, so it is never
        // taken later as a screen to open.
        shadowOf(ask).getNextStartedActivity(); // the system's permission dialog, answered here
        shadowOf(logo.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        // Both grant results are 0, which is PackageManager.PERMISSION_GRANTED, matching the two
        // permissions granted to the application just above.
        ask.onRequestPermissionsResult(1, new String[0], new int[]{0, 0});
        // Delivers the permission screen's result code and data to the launcher, as if that screen
        // had finished, matched to the original intent.
        shadowOf(logo).receiveResult(asked, shadowOf(ask).getResultCode(), shadowOf(ask).getResultIntent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
    }

    /** A stand-in account with the given phone, logged in as LoginFragment.save() leaves it (token and ids in MMKV). */
    public static State.User logIn(String phone) {
        // All changes to the server's shared state are made while holding its monitor.
        State state = BackendRunner.SERVER.state();
        State.User u;
        synchronized (state) {
            // The new account's stored password is the md5 of "secret1", so a log-in test must
            // send that password.
            u = state.addUser(State.md5("secret1"));
            u.phone = phone;
            u.userName = "user" + phone;
            u.isFirstProfile = 1;
            String token = state.login(u);
            // The token goes both into the app's cached log-in bean and into the store, as a real
            // log-in leaves it.
            LoginTokenBean.Companion.getInstance().setToken(token);
            MmkvUtils.encode("token", token);
        }
        // The remaining ids and the log-in flag only touch the app's own stores, MMKV and
        // SharedUtils, so they are written outside the lock.
        MmkvUtils.encode("uid", u.uid);
        MmkvUtils.encode("imToken", u.imToken);
        MmkvUtils.encode("userName", u.userName);
        MmkvUtils.encode("phone", phone);
        MmkvUtils.encode("userisligin", true);
        SharedUtils.putBoolean(RuntimeEnvironment.getApplication(), "userisligin", true);
        SharedUtils.putString(RuntimeEnvironment.getApplication(), "uid", u.uid);
        return u;
    }

    /** Logged out as the app's log-out leaves it (PersonalDataActivity): the store cleared, the cached log-in emptied. */
    public static void logOut() {
        MmkvUtils.clearAll();
        LoginTokenBean bean = LoginTokenBean.Companion.getInstance();
        // The cached bean is a separate singleton from the store, so it is emptied field by field
        // as well, with empty strings rather than null.
        bean.setToken("");
        bean.setUserId("");
        bean.setUserName("");
        bean.setAvator("");
    }

    /** Builds, shows and returns the activity that {@code from} started last. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Activity from) {
        // getNextStartedActivity removes the intent it returns, so each started screen is opened
        // once and the next call sees the one after it.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) throw new AssertionError(from.getClass().getSimpleName() + " started no screen");
        try {
            // The class comes from the intent's component, so the started intent must name its
            // target class explicitly.
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // setup runs create, start, post-create, resume and visible, so the returned screen is
            // laid out and showing.
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * A user's tap, after the pause a user leaves (the static double-tap guards of ButterKnife, OnquickClickListener and
     * PictureSelector let it through): the view's page is scrolled to it, and the tap fails on a view with no size or not
     * on the screen.
     */
    public static void tap(View view) {
        // Pending main-thread work runs first, so the view has its final layout and size.
        shadowOf(Looper.getMainLooper()).idle();
        // ButterKnife's flag is forced on, OnquickClickListener's last time is put far in the past
        // and DoubleUtils' set to 0, so no earlier tap blocks this one.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        ReflectionHelpers.setStaticField(OnquickClickListener.class, "lastClickTime", Long.MIN_VALUE / 2);
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", 0L);
        if (view.getWidth() == 0 || view.getHeight() == 0) throw new AssertionError("no size: " + view);
        // With immediate set, scrolling parents are asked to bring the whole view into sight at
        // once; the idle that follows lets the scroll settle.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        Rect shown = new Rect();
        // isShown needs every ancestor visible, and getGlobalVisibleRect gives the part inside the
        // window, so a view scrolled away or clipped to nothing fails.
        if (!view.isShown() || !view.getGlobalVisibleRect(shown) || shown.isEmpty()) throw new AssertionError("not on the screen: " + view);
        // performClick calls the click handling directly; no touch events are sent, so touch
        // listeners are not exercised.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A pager's slide (setCurrentItem) run to its end: a ViewPager scrolls on drawn frames, which Robolectric doesn't draw,
     * so the slide's time passes and the screen is drawn once.
     */
    public static void slid(Activity screen) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View root = screen.getWindow().getDecorView();
        // The bitmap is thrown away; only the draw pass, which lets the pager finish its scroll,
        // matters.
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    /** The view under root that shows exactly this text (the first found), or null. */
    public static View withText(View root, String text) {
        // The search is depth-first in child order, compares the whole text exactly and with case,
        // and includes hidden views.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Runs the main looper until the condition holds (requests run on real background threads). */
    public static void await(BooleanSupplier condition) {
        // The condition is checked before each round, so one that already holds returns at once;
        // otherwise the looper is run every 20 ms for up to 30 seconds of wall-clock time.
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
    }
}
