/*
 * Runs after the domain-rewriting interceptor in RepositoryManager's client, so it sees and logs
 * the final URL.
 */
package com.jess.arms.http.log;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.jess.arms.bean.LoginTokenBean;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the logged-in user's token as header "token" and logs each request and its answer.
 */
public class RequestInterceptor implements Interceptor {
    private static final String TAG = "RequestInterceptor";

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        // The token is read again on every request, so a login or logout takes effect from the
        // next call. A null or empty token sends no header.
        String token = LoginTokenBean.Companion.getInstance().getToken();
        if (!TextUtils.isEmpty(token)) {
            request = request.newBuilder().header("token", token).build();
        }
        Log.d(TAG, request.method() + " " + request.url());
        Response response = chain.proceed(request);
        // peekBody copies at most 1 MiB without consuming the body, so Retrofit can still read the
        // full response. Longer bodies are logged truncated.
        Log.d(TAG, response.code() + " " + request.url() + "\n" + response.peekBody(1024 * 1024).string());
        return response;
    }
}
