/*
 * Logs configuration changes, low-memory warnings and memory trim requests at debug level through
 * whatever logger the subclass's getLogger returns on each call.
 */
package com.soltefen.mobile.capture;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

import com.soltefen.mobile.logging.Logger;

public abstract class ComponentCallbackLogger implements ComponentCallbacks2 {
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        final Logger logger = getLogger();
        logger.log('d', "onConfigurationChanged new configuration %s", newConfig);
    }

    @Override
    public void onLowMemory() {
        final Logger logger = getLogger();
        logger.log('d', "onLowMemory");
    }

    @Override
    public void onTrimMemory(int level) {
        final Logger logger = getLogger();
        // The trim level is logged as its raw number, e.g. 80 for
        // ComponentCallbacks2.TRIM_MEMORY_COMPLETE.
        logger.log('d', "On onTrimMemory level %d", level);
    }

    public abstract Logger getLogger();
}
