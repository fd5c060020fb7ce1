package au.com.symevel.torvonex.utils;

import com.jess.arms.http.log.RequestInterceptor;

/**
 * RequestManager's interceptor: the framework's, which adds the header "token" and logs each
 * request and answer.
 */
public class HttpLogging extends RequestInterceptor {
}
