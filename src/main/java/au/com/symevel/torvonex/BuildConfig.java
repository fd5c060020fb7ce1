package au.com.symevel.torvonex;

public final class BuildConfig {
    public static final String APPLICATION_ID = "au.com.symevel.torvonex";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "hbuyRelease";
    public static final int VERSION_CODE = 532;
    public static final String VERSION_NAME = "5.3.2";
}
