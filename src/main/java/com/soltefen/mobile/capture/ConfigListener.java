/*
 * Lets a part declare which configuration types it accepts, then receive a matching configuration
 * or the loading error.
 */
package com.soltefen.mobile.capture;

import com.soltefen.mobile.config2.AgentConfiguration;

import java.util.Collection;

/**
 * A part that takes each loaded configuration of the versions it supports, or hears that
 * loading failed.
 */
public interface ConfigListener {

    Collection<Integer> getSupportedTypes();

    void apply(AgentConfiguration configuration);

    void onFailure(Throwable error);
}
