package au.com.symevel.torvonex.server;

import org.junit.runner.notification.RunNotifier;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric runner that first starts the back-end stand-in on a loopback port and points the app's host
 * setting (ConfigConstants' system properties) at it. The stand-in's classes stay outside the sandbox, so
 * tests see the same running server through {@link #SERVER}.
 */
public class BackendRunner extends RobolectricTestRunner {
    public static final StubServer SERVER = StubServer.start(0);

    static {
        String host = "http://127.0.0.1:" + SERVER.port() + "/";
        System.setProperty("torvonex.api", host);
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
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        super.runChild(method, notifier);
        Thread.setDefaultUncaughtExceptionHandler(handler);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("au.com.symevel.torvonex.server").doNotAcquirePackage("com.google.gson").build();
    }
}
