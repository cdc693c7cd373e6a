package com.soltefen.mobile.capture;

/**
 * Registered as a configuration component so it can receive errors raised during configuration.
 */
public interface ConfigErrorListener extends com.soltefen.mobile.config2.Component {

    /**
     * Called when an error occurs.
     *
     * @param t Throwable that indicates the error
     */
    void onError(Throwable t);
}
