package com.soltefen.mobile.net;

import com.soltefen.mobile.capture.FeatureFlag;
import com.soltefen.mobile.config2.AgentConfiguration;
import com.soltefen.mobile.config2.CapabilityManager;
import com.soltefen.mobile.events.EventListenerRegistry;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

import java.io.IOException;

import unnamed.H81;
import unnamed.Pc0;
import unnamed.fi0;
import unnamed.ha1;

/**
 * Logs under the InterceptorSwitch logger, not its own class.
 */
public class HttpInterceptor extends CaptureInterceptorBase implements fi0 {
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

    /**
     * The request goes out first and its response is always returned; capture problems are logged
     * and caught so they never fail the call.
     */
    @Override
    public ha1 intercept(fi0.a chain) throws IOException {
        H81 request = chain.request();
        // The start time is read before proceeding, so the reported time includes the whole
        // network round trip.
        long startTime = System.currentTimeMillis();
        final ha1 response = chain.d(request);
        try{
            if (isOkHttpCaptureEnabled()) {
                Pc0 httpUrl = request.b;
                String host = httpUrl.e;
                FiltersModel filters = fetch(httpUrl.a0());
                // A null filter result means this URL is not captured.
                if(filters != null) {
                    reportResponse(response, host, startTime);
                }
                else {
                    logger.log('d', "Filter out url %s", httpUrl.a0().toString());
                }
            }
        }catch (Throwable t){
            logger.log('e', "field to send http event", t);
        }

        return response;
    }
}
