package com.brireria.evcharing.util;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * OkHttp interceptor that logs each call through LogUtils. BASIC logs the request line and the
 * response status with its time; HEADERS adds the request and response headers. Bodies are never
 * read, so the response stays untouched for the interceptors and converters after it.
 */
public class LoggerInterceptor implements Interceptor {
    private static final String TAG = "OkHttp";

    public enum Level {
        NONE, BASIC, HEADERS
    }

    private final Level level;

    public LoggerInterceptor(Level level) {
        this.level = level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // NONE passes the call through with no logging and no timing.
        if (level == Level.NONE) {
            return chain.proceed(request);
        }
        LogUtils.e(TAG, "--> " + request.method() + " " + request.url());
        if (level == Level.HEADERS) {
            LogUtils.e(TAG, request.headers().toString());
        }
        // The time covers the rest of the chain and the network, up to the response headers, since
        // the body is not read.
        long start = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            // The failure is logged and then rethrown, so the caller still gets the same
            // exception.
            LogUtils.e(TAG, "<-- HTTP FAILED: " + e);
            throw e;
        }
        long tookMs = (System.nanoTime() - start) / 1000000L;
        // response.request() can differ from request after redirects or later interceptors, so its
        // URL is the one that answered.
        LogUtils.e(TAG, "<-- " + response.code() + " " + response.message() + " " + response.request().url() + " (" + tookMs + "ms)");
        if (level == Level.HEADERS) {
            LogUtils.e(TAG, response.headers().toString());
        }
        return response;
    }
}
