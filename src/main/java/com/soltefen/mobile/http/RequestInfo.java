/*
 * Holder with final fields pairing a request URL and timeout with a supplier whose challenge key
 * serves as the config name.
 */
package com.soltefen.mobile.http;

import com.soltefen.mobile.config2.ChallengeKeySupplier;

public class RequestInfo {

    public final ChallengeKeySupplier config;
    public final int timeout;
    public final String url;

    public RequestInfo(String url, int timeout, ChallengeKeySupplier config) {
        this.url = url;
        this.timeout = timeout;
        this.config = config;
    }

    /**
     * Asks the supplier on every call, so it reflects the supplier's current key.
     */
    public String getConfigName() {
        return config.getChallengeKey();
    }

    public int getTimeout() {
        return timeout;
    }

    public String getUrl() {
        return url;
    }
}
