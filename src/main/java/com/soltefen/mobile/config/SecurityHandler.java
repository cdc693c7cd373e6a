/*
 * A single notice, with no details, that the server was refused.
 */
package com.soltefen.mobile.config;

/**
 * Told when the service side refused the server (e.g. an invalid certificate).
 */
public interface SecurityHandler {

    void onSecurityBreach();
}
