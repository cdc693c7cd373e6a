/*
 * Base for network capture clients. It keeps an HttpRequestExecutor and passes every filter lookup
 * and configuration change to it. Subclasses call execute or fetch to get the FiltersModel for an
 * exchange or URL; callers treat a null result as a request to skip.
 */
package com.soltefen.mobile.net;

import com.soltefen.mobile.config2.AgentConfiguration;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

import java.io.IOException;
import java.net.URL;

public abstract class AbstractHttpClient {
    public static final String HOSTS_KEY = "hosts";
    public static final String CONTENT_TYPE_HEADER = "Content-Type";
    public static final String MAX_PAYLOAD_SIZE_KEY = "maxPayLoadSize";
    public static final String CONTENT_TYPE_KEY = "contentType";
    public static final String RAW_CAPTURE_KEY = "rawCapture";
    public static final String STATUS_CODES_KEY = "statusCodes";
    public static final int DEFAULT_MAX_PAYLOAD_SIZE = 4 * 1024;
    public static final Logger logger = LogFactory.getLogger(AbstractHttpClient.class);

    public HttpRequestExecutor executor = new HttpRequestExecutor();


    public AbstractHttpClient(AgentConfiguration agentConfiguration) {
        setConfiguration(agentConfiguration);
    }

    public FiltersModel execute(HttpExchange con) throws IOException {
       return executor.filtersFor(con);
    }

    public FiltersModel fetch(URL url){
        return executor.filtersFor(url);
    }

    /**
     * Synchronized so that configuration swaps on this client are serialized. The constructor
     * calls it first, so the executor is configured before any lookup.
     */
    public synchronized void setConfiguration(AgentConfiguration configuration) {
        executor.setConfiguration(configuration);
    }

}
