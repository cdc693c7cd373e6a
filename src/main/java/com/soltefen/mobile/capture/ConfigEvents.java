/*
 * Combines six listener and callback interfaces nested in WindowCallbacks into one type, so one
 * implementation can satisfy all of them.
 */
package com.soltefen.mobile.capture;

public interface ConfigEvents
        extends WindowCallbacks.ActivityListener,
                     WindowCallbacks.ViewListener,
                     WindowCallbacks.Callback,
                     WindowCallbacks.DismissCallback,
                     WindowCallbacks.ConfigurationListener,
                     WindowCallbacks.Observer {
}
