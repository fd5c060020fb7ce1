/*
 * Wraps one shared OkHttpClient to send POST requests to ConfigConstants.API_HOST, adding a v
 * query parameter from MyApplication to every path. Callers fetch the shared instance through
 * getInstance, which records the caller's class name as the request tag and sets a main-looper
 * Handler. They then call requestAsyn with a string map, or requestAsynJson with raw JSON text.
 * Responses arrive on OkHttp worker threads and are checked for session messages in the msg field.
 * Results, failures and login redirects are posted to the Handler, so ReqCallBack methods, dialog
 * dismissal and activity starts run on the main thread. cancleRequestCall cancels running calls by
 * that tag.
 */
package au.com.symevel.torvonex.contronller.network;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import au.com.symevel.torvonex.MyApplication;
import au.com.symevel.torvonex.R;
import au.com.symevel.torvonex.contronller.util.HbuyMdToast;
import au.com.symevel.torvonex.contronller.widget.LoadDialog;
import au.com.symevel.torvonex.loginregister.activity.LoginActivity;
import au.com.symevel.torvonex.nethttp.ConfigConstants;
import au.com.symevel.torvonex.utils.HttpLogging;
import au.com.symevel.torvonex.utils.LogUtil;

import com.jess.arms.integration.AppManager;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 类功能：OKHTTP简单封装
 */
public class RequestManager {

    /**
     * Type code for requestAsyn that turns the param map into a JSON body. A type other than 1 or
     * 3 leaves the call null, and nothing is sent.
     */
    public static final int TYPE_POST_JSON = 1;
    /**
     * Type code for requestAsyn that posts an empty body and ignores the param map.
     */
    public static final int TYPE_POST_NOJSON = 3;
    /**
     * Static and overwritten by every getInstance call, so each request carries the tag of
     * whichever caller fetched the instance most recently. cancleRequestCall matches against this
     * value.
     */
    private static String mContext = null;//请求tag（调用方类名）
    /**
     * Created when the class loads, so every getInstance caller shares this one object and its
     * single OkHttpClient.
     */
    private static RequestManager mInstance = new RequestManager();
    /**
     * Reassigned by getInstance whenever an activity is current. It stays null before that, a case
     * getOkHttpHandler covers.
     */
    private static Handler okHttpHandler = null;
    private static final String TAG = "RequestManager";
    private OkHttpClient mOkHttpClient;
    /**
     * Form-encoded media type, used only for the empty body of type 3 requests.
     */
    private final static MediaType MEDIA_TYPE_JSON = MediaType.parse("application/x-www-form-urlencoded; charset=utf-8");
    /**
     * JSON media type, used for both the map-converted bodies and the raw JSON bodies.
     */
    private final static MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/json;charset=utf-8");
    /**
     * Shared across all callers of the singleton: once one caller sets it to false, later requests
     * from anyone skip the dialog until it is set back to true.
     */
    private boolean isShow = true;//是否显示dialog

    /**
     * Builds the client once per instance; the shared instance from getInstance therefore reuses
     * one connection pool.
     */
    public RequestManager() {
        initOkHttp();
    }

    /**
     * set false 不显示dialog；set true 显示dialog
     */
    public void showDialog(boolean isShow) {
        this.isShow = isShow;
    }

    /**
     * @param context 传入类名
     */
    public static RequestManager getInstance(Context context) {
        // With a null Context the tag comes from the current activity's class, so such callers
        // depend on an activity being current.
        if (context == null)
            mContext = AppManager.getAppManager().getCurrentActivity().getClass().getName();
        else
            mContext = context.getClass().getName();

        // Whichever branch supplies the Handler, it is bound to the app's main looper, so posted
        // callbacks run on the UI thread.
        if (AppManager.getAppManager().getCurrentActivity() != null)
            okHttpHandler = new Handler(AppManager.getAppManager().getCurrentActivity().getMainLooper());
        return mInstance;
    }

    // 初始化OKHTTPCLITENT
    private void initOkHttp() {

        // Each timeout is 5 * 1000 milliseconds, i.e. 5 seconds. HttpLogging is added as an
        // application interceptor, so it sees every request built by this client.
        mOkHttpClient = new OkHttpClient().newBuilder()
                .connectTimeout(5 * 1000L, TimeUnit.MILLISECONDS)
                .readTimeout(5 * 1000, TimeUnit.MILLISECONDS)
                .writeTimeout(5 * 1000L, TimeUnit.MILLISECONDS)
                .addInterceptor(new HttpLogging())
                .build();
    }

    /**
     * All posting helpers go through this method rather than reading okHttpHandler directly.
     */
    private Handler getOkHttpHandler() {
        // Created lazily for paths that run before getInstance has set a handler (no activity resumed yet).
        if (okHttpHandler == null) {
            okHttpHandler = new Handler(Looper.getMainLooper());
        }
        return okHttpHandler;
    }


    public <T> Call requestAsyn(String url, int type, HashMap<String, String> param, final ReqCallBack<T> callBack) {

        String uriMap;
        Call call = null;
        // Example: "user/info" becomes "user/info?v=X", while "user/info?id=3" becomes
        // "user/info?id=3&v=X", where X is the MyApplication value.
        if (!url.contains("?")) {
            uriMap = url + "?v=" + MyApplication.getinterfaceparameter();
        } else {
            uriMap = url + "&v=" + MyApplication.getinterfaceparameter();
        }
        // The dialog is shown on the current activity. Only successCallBack and failedCallBack
        // dismiss it.
        if (isShow) {
            LoadDialog.show(AppManager.getAppManager().getCurrentActivity());
        }
        switch (type) {
            case 1://json params
                call = requestPostByAsyn(uriMap, param, callBack);
                break;
            case 3:
                call = requestPostByAsynNobody(uriMap, callBack);
                break;
        }
        return call;
    }


    //post请求【json提交】
    private <T> Call requestPostByAsyn(String url, HashMap<String, String> param, final ReqCallBack<T> callBack) {

        Call call;
        try {
            // Each map entry becomes a string-valued JSON field; for example, the entry id→3
            // becomes {"id":"3"}.
            final JSONObject jsonObject = new JSONObject(param);//转化为json格式
            final String json = jsonObject.toString();

            RequestBody body = RequestBody.create(MEDIA_TYPE_MARKDOWN, json);
            // Host and path are joined with one slash; host H and path p?v=X give H/p?v=X.
            String tokenUrl = String.format("%s/%s", ConfigConstants.API_HOST, url);
            // The tag is what cancleRequestCall later matches. User-Agent is replaced with the
            // fixed value Android.
            Request request = addHeaders()
                    .tag(mContext)
                    .url(tokenUrl)
                    .post(body)
                    .removeHeader("User-Agent")
                    .addHeader("User-Agent", "Android")
                    .build();
            call = mOkHttpClient.newCall(request);
            // enqueue returns at once. The methods below run on an OkHttp worker thread, which is
            // why every UI step is posted through getOkHttpHandler.
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call requestCall, IOException exception) {
                    // A call cancelled through cancleRequestCall also arrives here; the check
                    // keeps cancellations from reaching onReqFailed.
                    if (!requestCall.isCanceled()) {
                        failedCallBack("访问失败", callBack);
                    }
                    Log.e(TAG, exception.toString());
                }

                @Override
                public void onResponse(Call requestCall, Response response) throws IOException {
                    if (response.isSuccessful()) {
                        // string() reads the whole body and closes it, so it can be read only once
                        // per response.
                        String string = response.body().string();

                        LogUtil.json(string);

                        try {
                            JSONObject jsonObject1 = new JSONObject(string);
                            // optString returns an empty string when msg is missing, which falls
                            // through to the success branch.
                            String substring = jsonObject1.optString("msg");
                            if ("Relogin,please".equals(substring)) {//账号异地登录
                                // Login elsewhere: posts a toast and opens LoginActivity on the
                                // main thread. callBack only serves as a non-null gate; neither of
                                // its methods is called.
                                getOkHttpHandler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (callBack != null) {
                                            HbuyMdToast.makeText("账号在其他设备登陆，请重新登录");
                                            Intent intent = new Intent(AppManager.getAppManager().getCurrentActivity(), LoginActivity.class);
                                            AppManager.getAppManager().getCurrentActivity().startActivity(intent);
                                        }
                                    }
                                });
                            } else if ("Invalid Token".equals(substring)) {//Token失效
                                TokenFailture(callBack);
                            } else {
                                // The raw body text is cast to T. With erasure the cast is
                                // unchecked here, so callers in practice receive a String.
                                successCallBack((T) string, callBack);
                            }

                        } catch (Exception e) {
                            // A body that is not JSON is only printed here, and neither callback
                            // method runs.
                            e.printStackTrace();
                        }
                    } else {
                        String string = response.body().string();
                        // Non-2xx bodies go to reportCarsh before the caller is told. Status 500,
                        // status 404 and any other code each map to a string resource of the
                        // current activity.
                        reportCarsh(string);//上报错误信息

                        if (500 == response.code()) {
                            failedCallBack(AppManager.getAppManager().getCurrentActivity().getString(R.string.netstatus500), callBack);
                        } else if (404 == response.code()) {
                            failedCallBack(AppManager.getAppManager().getCurrentActivity().getString(R.string.netstatus404), callBack);
                        } else {
                            failedCallBack(AppManager.getAppManager().getCurrentActivity().getString(R.string.netstatus000), callBack);
                        }

                    }
                }
            });
            return call;
        } catch (Exception e) {
            // Errors while building the request end here, such as a URL OkHttp cannot parse. The
            // method then returns null, and no callback fires.
            reportCarsh(e.toString());//上报错误信息
            Log.e(TAG, e.toString());
        }
        return null;
    }


    public <T> Call requestAsynJson(final String url, final String json, final ReqCallBack<T> callBack) {
        String uriMap = "";
        if (!url.contains("?")) {
            uriMap = url + "?v=" + MyApplication.getinterfaceparameter();
        } else {
            uriMap = url + "&v=" + MyApplication.getinterfaceparameter();
        }
        // Unlike requestAsyn, this path checks that an activity is current before showing the
        // dialog.
        if (isShow && AppManager.getAppManager().getCurrentActivity() != null) {
            LoadDialog.show(AppManager.getAppManager().getCurrentActivity());
        }
        // The JSON text is sent as the body exactly as given; no map conversion happens on this
        // path.
        return requestPostByAsynJson(uriMap, json, callBack);

    }

    //post请求[json文件提交]
    private <T> Call requestPostByAsynJson(String url, String json, final ReqCallBack<T> callBack) {

        Call call = null;
        try {


            RequestBody body = RequestBody.create(MEDIA_TYPE_MARKDOWN, json);
            String tokenUrl = String.format("%s/%s", ConfigConstants.API_HOST, url);
            Request request = addHeaders()
                    .tag(mContext)
                    .url(tokenUrl)
                    .post(body)
                    .removeHeader("User-Agent")
                    .addHeader("User-Agent", "Android")
                    .build();
            call = mOkHttpClient.newCall(request);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call requestCall, IOException exception) {
                    if (!requestCall.isCanceled()) {
                        failedCallBack("访问失败", callBack);
                    }
                    Log.e(TAG, exception.toString());
                }

                @Override
                public void onResponse(Call requestCall, Response response) throws IOException {

                    System.out.println("result" + response.body().toString() + response.toString());
                    if (response.isSuccessful()) {
                        String string = response.body().string();
                        Log.e(TAG, "response ----->" + string);
                        // Token expiry is detected only when the whole body matches this literal
                        // exactly. The same message with other spacing or field order goes to
                        // onReqSuccess.
                        if (string.equals("{\"status\":0,\"msg\":\"Invalid Token\"}")) {
                            TokenFailture(callBack);
                        } else {
                            successCallBack((T) string, callBack);
                        }
                    } else {
                        // Every non-2xx status gets the same message here, and the body is neither
                        // read nor reported.
                        failedCallBack("服务器错误", callBack);
                    }
                }
            });
            return call;
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
        return null;
    }


    //post请求，post请求中包含的是null[没有]【""】
    private <T> Call requestPostByAsynNobody(String url, final ReqCallBack<T> callBack) {

        Call call = null;
        try {
            // An empty body still makes this a POST, sent with a Content-Length of 0.
            RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, "");
            String tokenUrl = String.format("%s/%s", ConfigConstants.API_HOST, url);
            Request request = addHeaders()
                    .tag(mContext)
                    .url(tokenUrl)
                    .post(body)
                    .removeHeader("User-Agent")
                    .addHeader("User-Agent", "Android")
                    .build();
            call = mOkHttpClient.newCall(request);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call requestCall, IOException exception) {
                    if (!requestCall.isCanceled()) {
                        failedCallBack("访问失败", callBack);
                    }
                    Log.e(TAG, exception.toString());
                }

                @Override
                public void onResponse(Call requestCall, Response response) throws IOException {
                    if (response.isSuccessful()) {
                        String string = response.body().string();
                        Log.e(TAG, "response ----->" + string);
                        try {
                            JSONObject jsonObject1 = new JSONObject(string);
                            String substring = jsonObject1.optString("msg");
                            if ("Relogin,please".equals(substring)) {
                                getOkHttpHandler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (callBack != null) {
                                            HbuyMdToast.makeText("账号在其他设备登陆，请重新登录");
                                            Intent intent = new Intent(AppManager.getAppManager().getCurrentActivity(), LoginActivity.class);
                                            AppManager.getAppManager().getCurrentActivity().startActivity(intent);
                                        }
                                    }
                                });
                            } else if ("Invalid Token".equals(substring)) {
                                TokenFailture(callBack);
                            } else {
                                successCallBack((T) string, callBack);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        String string = response.body().string();
                        reportCarsh(string);//上报错误信息

                        // Same status split as requestPostByAsyn, but the messages are fixed
                        // literals, not string resources.
                        if (500 == response.code()) {
                            failedCallBack("数据格式异常", callBack);
                        } else if (404 == response.code()) {
                            failedCallBack("找不到服务器", callBack);
                        } else {
                            failedCallBack("请求发生异常", callBack);
                        }
                    }
                }
            });
            return call;
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
        return null;
    }

    /**
     * 取消请求
     *
     * @param tag
     */
    public void cancleRequestCall(Object tag) {

        // Only calls already running in the dispatcher are checked. Tags are compared with equals,
        // so passing an activity's getClass().getName() cancels the calls it started. A null tag
        // throws NullPointerException.
        for (Call call : mOkHttpClient.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }

        }
    }

    /**
     * add headers.
     */
    private Request.Builder addHeaders() {
        // Returns a fresh builder on each call; each request method chains its tag, URL, body and
        // User-Agent onto it.
        return new Request.Builder();
    }


    private <T> void successCallBack(final T result, final ReqCallBack<T> callBack) {
        // Posted to the main thread; the dialog on the then-current activity is dismissed before
        // the caller receives the result.
        getOkHttpHandler().post(new Runnable() {
            @Override
            public void run() {
                if (callBack != null) {
                    LoadDialog.dismiss(AppManager.getAppManager().getCurrentActivity());
                    callBack.onReqSuccess(result);

                }
            }
        });
    }

    private <T> void failedCallBack(final String errorMsg, final ReqCallBack<T> callBack) {
        // Mirrors successCallBack: the dialog is dismissed, then onReqFailed gets the message,
        // both on the main thread.
        getOkHttpHandler().post(new Runnable() {
            @Override
            public void run() {
                if (callBack != null) {
                    LoadDialog.dismiss(AppManager.getAppManager().getCurrentActivity());
                    callBack.onReqFailed(errorMsg);
                }
            }
        });
    }

    /**
     * Opens LoginActivity with FLAG_ACTIVITY_NEW_TASK on the main thread. It neither dismisses the
     * dialog nor calls either callback method.
     */
    private <T> void TokenFailture(final ReqCallBack<T> callBack) {
        getOkHttpHandler().post(new Runnable() {
            @Override
            public void run() {
                if (callBack != null) {
                    //token 失效弹出登录页面
                    Intent intent = new Intent(AppManager.getAppManager().getCurrentActivity(), LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    AppManager.getAppManager().getCurrentActivity().startActivity(intent);
                }
            }
        });
    }

    /**
     * Does not send detail directly. It re-initialises CrashReport with a new strategy whose crash
     * callback returns detail under the key detailMesage when a crash is handled.
     */
    public void reportCarsh(final String detail) {

        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(AppManager.getAppManager().getCurrentActivity());
        // 设置将在crash处理时被同步调用的接口
        strategy.setCrashHandleCallback(new CrashReport.CrashHandleCallback() {
            public Map<String, String> onCrashHandleStart(int crashType, String errorType, String errorMessage, String errorStack) {
                LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
                map.put("detailMesage", detail);
                return map;
            }

            public byte[] onCrashHandleStart2GetExtraDatas(int crashType, String errorType, String errorMessage, String errorStack) {
                try {

                    // getBytes(String) declares UnsupportedEncodingException, which is why this
                    // constant is wrapped in try.
                    return "Extra data.".getBytes("UTF-8");
                } catch (Exception e) {
                    return null;
                }
            }
        });

        // Uses the current activity as the Context; the true argument turns on debug mode.
        CrashReport.initCrashReport(AppManager.getAppManager().getCurrentActivity(), "YOUR_BUGLY_APP_ID", true, strategy);

    }

    /**
     * Both methods are called on the main thread. onReqSuccess receives the raw response text, and
     * onReqFailed receives a display message.
     */
    public interface ReqCallBack<T> {

        void onReqSuccess(T result);

        void onReqFailed(String errorMsg);

    }

}
