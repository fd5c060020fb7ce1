/*
 * Runs each test under Robolectric with one server started for the whole JVM on a free loopback
 * port, and points the app's host properties at it before any test runs. Around each test it puts
 * back the default uncaught-exception handler afterwards and resets static click guards and the
 * view-animation switch beforehand. The server and Gson packages load outside the sandbox, so test
 * code and app code share one server instance and one JsonObject class.
 */
package au.com.symevel.torvonex.server;

import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.runner.notification.RunNotifier;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Sandbox;
import org.robolectric.util.ReflectionHelpers;

/**
 * Robolectric runner that first starts the back-end stand-in on a loopback port and points the app's host
 * setting (ConfigConstants' system properties) at it. The stand-in's classes stay outside the sandbox, so
 * tests see the same running server through {@link #SERVER}.
 */
public class BackendRunner extends RobolectricTestRunner {
    /**
     * Started with 0; the actual port comes from port().
     */
    public static final StubServer SERVER = StubServer.start(0);

    static {
        // torvonex.api has no trailing slash, while the other properties are paths under host.
        String host = "http://127.0.0.1:" + SERVER.port() + "/";
        System.setProperty("torvonex.api", "http://127.0.0.1:" + SERVER.port());
        System.setProperty("torvonex.base", host + "new-hbuy/app/");
        System.setProperty("torvonex.mall", host + "mall/");
        System.setProperty("torvonex.captcha", host + "new-hbuy/app/");
        System.setProperty("torvonex.qiniu", host + "qiniu");
    }

    public BackendRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    /**
     * The app's crash reporter (Bugly), once a test has started the SDKs, stays the JVM's handler of uncaught errors and
     * ends the test JVM on any later one: each test gets back the handler it started with.
     */
    @Override
    protected void runChild(FrameworkMethod method, RunNotifier notifier) {
        // Saved before the test and put back after it, so a handler installed during the test does
        // not outlive it.
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        super.runChild(method, notifier);
        Thread.setDefaultUncaughtExceptionHandler(handler);
    }

    /**
     * A test starts as a new user's session: the static double-tap guards (ButterKnife's, re-enabled by a post on a looper
     * that the previous test's end dropped, OnquickClickListener's last click and PictureSelector's DoubleUtils) don't carry a tap
     * over from another test, and view animations end at once again (a picked photo's endless shake runs them as on a device).
     */
    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        super.beforeTest(sandbox, method, bootstrappedMethod);
        ClassLoader loader = sandbox.getRobolectricClassLoader();
        // Turns the debounce gate back on.
        ReflectionHelpers.setStaticField(loader.loadClass("butterknife.internal.DebouncingOnClickListener"), "enabled", true);
        // Uses Long.MIN_VALUE / 2, not MIN_VALUE, so now minus it (about now + 2^62) cannot
        // overflow, and the first click is always far enough from the last one.
        ReflectionHelpers.setStaticField(loader.loadClass("au.com.symevel.torvonex.contronller.util.OnquickClickListener"), "lastClickTime", Long.MIN_VALUE / 2);
        // 0 makes the last click look long past.
        ReflectionHelpers.setStaticField(loader.loadClass("com.luck.picture.lib.tools.DoubleUtils"), "lastClickTime", 0L);
        ((AtomicBoolean) ReflectionHelpers.getStaticField(loader.loadClass("org.robolectric.shadows.ShadowView"), "useRealViewAnimations")).set(false);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        // Gson stays outside the sandbox, so the JsonObject rows passed between the server and the
        // tests are of one class.
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("au.com.symevel.torvonex.server").doNotAcquirePackage("com.google.gson").build();
    }
}
