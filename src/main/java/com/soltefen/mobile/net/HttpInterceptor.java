/*
 * Acts as an OkHttp interceptor that lets each request run first. Then, if the okhttpCapture
 * feature flag is on and filters exist for the URL, it reports the response through the inherited
 * reportResponse. The flag is read on every request, so a change to it takes effect without
 * rebuilding the interceptor.
 */
package com.soltefen.mobile.net;

import com.soltefen.mobile.capture.FeatureFlag;
import com.soltefen.mobile.config2.AgentConfiguration;
import com.soltefen.mobile.config2.CapabilityManager;
import com.soltefen.mobile.events.EventListenerRegistry;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HttpInterceptor extends CaptureInterceptorBase implements Interceptor {
    public static Logger logger = LogFactory.getLogger(InterceptorSwitch.class);
    public final CapabilityManager features;

    public HttpInterceptor(EventListenerRegistry registry, AgentConfiguration configuration, CapabilityManager featureManager) {
        super(registry, configuration);
        features = featureManager;
    }

    /***
     * flag that controls if OkHttp network capture events will be send.
     */
    public final boolean isOkHttpCaptureEnabled() {
        return features.isEnabled(FeatureFlag.okhttpCapture);
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        // The start time is taken before proceed, so the reported start covers the whole network
        // call.
        long startTime = System.currentTimeMillis();
        // Errors from the chain itself propagate unchanged; only the reporting below is guarded.
        final Response response = chain.proceed(request);
        try{
            if (isOkHttpCaptureEnabled()) {
                HttpUrl httpUrl = request.url();
                String host = httpUrl.host();
                FiltersModel filters = fetch(httpUrl.url());
                if(filters != null) {
                    reportResponse(response, host, startTime);
                }
                else {
                    logger.log('d', "Filter out url %s", httpUrl.url().toString());
                }
            }
        }catch (Throwable t){
            logger.log('e', "field to send http event", t);
        }

        return response;
    }
}
