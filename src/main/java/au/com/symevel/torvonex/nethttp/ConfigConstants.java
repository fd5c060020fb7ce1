/*
 * Reads each server host from a System property with a built-in default, once, when the class is
 * first loaded. Setting a property after that first use therefore changes nothing. MALL_URL falls
 * back to whatever BASE_URL resolved to. The host fields are public, static and not final, so code
 * can still reassign them at run time.
 */
package au.com.symevel.torvonex.nethttp;

/**
 * The app's settings in one place. The server hosts can be set with the System properties
 * torvonex.api, torvonex.base, torvonex.mall, torvonex.captcha and torvonex.qiniu before the app starts.
 */
public class ConfigConstants {
    /**
     * Host of the legacy API (RequestManager).
     */
    public static String API_HOST = System.getProperty("torvonex.api", "https://api.shop.example");
    /**
     * Base URL of the Retrofit API.
     */
    public static String BASE_URL = System.getProperty("torvonex.base", "https://newapi.shop.example/new-hbuy/app/");
    /**
     * Base URL of the Retrofit methods with the header "Domain-Name: MALL".
     */
    public static String MALL_URL = System.getProperty("torvonex.mall", BASE_URL);
    /**
     * Hosts of the register screens' graphic captcha (RegisFragment, RegisterPage); one setting for both.
     */
    public static String CAPTCHA_HOST = System.getProperty("torvonex.captcha", "https://api.shop-app.example/app/");
    /**
     * Reads the same property as CAPTCHA_HOST: when torvonex.captcha is set, both get its value,
     * and when it is unset each keeps its own default.
     */
    public static String CAPTCHA_HOST2 = System.getProperty("torvonex.captcha", "https://newapi.shop.example/new-shop/app/");
    /**
     * Upload host of the Qiniu SDK (QiniuUploadUtils), e.g. "http://127.0.0.1:8080/qiniu"; empty: the SDK finds
     * the bucket's own Qiniu host.
     */
    public static String QINIU_UPLOAD_HOST = System.getProperty("torvonex.qiniu", "");

    public static final String UMConfigure_App_Key = "YOUR_UMENG_APP_KEY";
    public static final String UMConfigure_channel = "YOUR_UMENG_CHANNEL";
    public static final String PRIVACY_POLICY = "YOUR_PRIVACY_POLICY_URL";
    /**
     * Prefix of the image paths the server sends (customer-service avatars).
     */
    public static final String BASE_IMAGE_URL = "https://image.shop.example/";
}
