/*
 * Start/stop timing contract; end reports the measured duration.
 */
package com.soltefen.mobile.util;

public interface Timer2 {
    void start();
    long end();
}
