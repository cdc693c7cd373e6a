/*
 * Exposes one integer state that readers compare with the idle and active constants.
 */
package com.soltefen.mobile.capture;

public interface StateSource {
    
    int STATE_IDLE = 0;
    int STATE_ACTIVE = 1;
    
    int getState();
}
