/*
 * Two callbacks, for the back key and the menu key, each given the detector object.
 */
package com.soltefen.mobile.monitor.callbacks;

/** Keys pressed on hooked windows. */
public interface KeyCallback {
    void onBackKeyPressed(Object detector);

    void onMenuKeyPressed(Object detector);
}
