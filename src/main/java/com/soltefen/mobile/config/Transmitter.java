/*
 * Uploads through a given ReportSender, returning a boolean outcome, and exposes a priority and
 * two mode constants.
 */
package com.soltefen.mobile.config;

import com.soltefen.mobile.dispatch.DispatchStats;

public interface Transmitter {

    int getPriority();

    int MODE_SINGLE = 1;

    int MODE_BATCH = 2;

    boolean upload(ReportSender sender, DispatchStats stats);
}
