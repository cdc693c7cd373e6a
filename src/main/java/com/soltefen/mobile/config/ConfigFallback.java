/*
 * Single action run when a fetched configuration fails validation.
 */
package com.soltefen.mobile.config;

/**
 * What to do when the fetched configuration is invalid.
 */
public interface ConfigFallback {

    void trigger();
}
