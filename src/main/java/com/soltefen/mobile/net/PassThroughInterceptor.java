/*
 * Forwards the chain's own request unchanged and returns OkHttp's response, with no capture or
 * timing.
 */
package com.soltefen.mobile.net;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * The interceptor used while network capture is off: the request goes on untouched.
 */
public class PassThroughInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
