package com.soltefen.mobile.config2;

/**
 * Scale factor and quality applied to a captured image.
 */
public interface ImageQuality {
    /**
     * Returned values are used as given, with no range checks.
     */
    int getScaleFactor();
    int getQuality();

}
