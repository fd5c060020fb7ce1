/*
 * Lets each OkHttp call proceed, then peeks at the response body as text without consuming it. The
 * text is parsed as JSON. When its msg field equals one of two token strings, the request is
 * rebuilt and sent through the chain again, and that second response is returned. Any other msg,
 * or a body that is not valid JSON, returns the first response unchanged.
 */
package au.com.symevel.torvonex.contronller.network;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONObject;

/**
 * Token失效配置拦截器
 */
public class MyInterceptor implements Interceptor {
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private final static MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/json;charset=utf-8");

    private OkHttpClient mOkHttpClient;
    @Override
    public Response intercept(Chain chain) throws IOException {
        mOkHttpClient = new OkHttpClient().newBuilder()
                .connectTimeout(5 * 1000, TimeUnit.SECONDS)
                .readTimeout(5 * 1000, TimeUnit.SECONDS)
                .writeTimeout(5 * 1000, TimeUnit.SECONDS)
                .build();
        Charset charset = UTF8;
        Request request = chain.request();

        long t1 = System.nanoTime();//请求发起的时间
        RequestBody requestBody = request.body();
        MediaType contentType = requestBody != null ? requestBody.contentType() : null;
        if (contentType != null) {
            contentType.charset(charset);
        }
        String json = String.valueOf(requestBody);

        Response response = chain.proceed(request);
        long t2 = System.nanoTime();//收到响应的时间

        // 读取响应内容（不消耗原始响应体）
        ResponseBody resbody = response.body();
        BufferedSource source = resbody.source();
        // Pulls the whole body into the source's buffer, so it can be read here while the bytes
        // stay available to whoever consumes the response.
        source.request(Long.MAX_VALUE);
        Buffer buffer = source.buffer();
        MediaType contentType1 = resbody.contentType();
        if (contentType1 != null) {
            // Uses the charset the response declares, falling back to UTF-8 when it declares none.
            charset = contentType1.charset(charset);
        }
        // Reading a clone leaves the original buffer intact, so the returned response still yields
        // its full body.
        String resp = buffer.clone().readString(charset);

        try {

            JSONObject jsonObject = new JSONObject(resp);
            String substring = jsonObject.optString("msg");
            if ("Invalid Token".equals(substring) || "Fake Token".equals(substring)) {//Invalid Token

                // The retry is an unaltered copy of the original request, so it goes out with the
                // same URL and headers.
                Request build = chain.request().newBuilder()
                        .build();
                Response response1 = chain.proceed(build);
                return response1;
            } else {
                return response;
            }

        } catch (Exception e) {
            // Non-JSON or empty bodies throw in the JSONObject constructor and end up here,
            // passing the first response through.
            e.printStackTrace();
            return response;
        }
    }
}
