/*
 * Builds one OkHttp client and one Retrofit in the constructor, and caches one service per
 * interface. Each call first passes the domain interceptor, which may move a MALL request to
 * MALL_URL. It then passes RequestInterceptor, which adds the token and logs.
 */
package com.jess.arms.integration;

import androidx.annotation.NonNull;

import au.com.symevel.torvonex.nethttp.ConfigConstants;

import com.jess.arms.http.log.RequestInterceptor;

import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit (RxJava2 + Gson) on ConfigConstants.BASE_URL over one OkHttp client. Methods with
 * the header "Domain-Name: MALL" are sent to ConfigConstants.MALL_URL instead.
 */
public class RepositoryManager implements IRepositoryManager {
    /**
     * A plain HashMap, guarded by the synchronized obtainRetrofitService.
     */
    private final Map<Class<?>, Object> mRetrofitServices = new HashMap<>();
    private final Retrofit mRetrofit;

    public RepositoryManager() {
        // Interceptor order matters: the rewrite runs first, so the token header and the logs
        // apply to the final URL.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(toDomain(chain.request())))
                .addInterceptor(new RequestInterceptor())
                .build();
        mRetrofit = new Retrofit.Builder()
                .baseUrl(ConfigConstants.BASE_URL)
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /**
     * A request with "Domain-Name: MALL" gets the MALL base in place of BASE_URL (or of the host
     * root for absolute paths), e.g. BASE_URL + "home/content" becomes MALL_URL + "home/content";
     * the header is dropped. Other requests pass unchanged.
     */
    private static Request toDomain(Request request) {
        if (!"MALL".equals(request.header("Domain-Name"))) {
            return request;
        }
        HttpUrl mall = HttpUrl.get(ConfigConstants.MALL_URL);
        String basePath = HttpUrl.get(ConfigConstants.BASE_URL).encodedPath();
        String path = request.url().encodedPath();
        // For example, with a BASE_URL path of /api/, the request path /api/home/content leaves
        // home/content. A path outside /api/, such as /other, only loses its leading slash and
        // becomes other.
        path = path.startsWith(basePath) ? path.substring(basePath.length()) : path.substring(1);
        // The MALL base path is joined as text; for example, /shop/ plus home/content gives
        // /shop/home/content. Scheme, host and port come from MALL_URL, and the query comes from
        // the request.
        HttpUrl url = mall.newBuilder()
                .encodedPath(mall.encodedPath() + path)
                .encodedQuery(request.url().encodedQuery())
                .build();
        // newBuilder keeps the method, body and other headers. Only the routing header is removed,
        // so it is never sent.
        return request.newBuilder().url(url).removeHeader("Domain-Name").build();
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public synchronized <T> T obtainRetrofitService(@NonNull Class<T> service) {
        // Returns the cached proxy when there is one, so two calls with the same interface get the
        // same object.
        T retrofitService = (T) mRetrofitServices.get(service);
        if (retrofitService == null) {
            retrofitService = mRetrofit.create(service);
            mRetrofitServices.put(service, retrofitService);
        }
        return retrofitService;
    }
}
