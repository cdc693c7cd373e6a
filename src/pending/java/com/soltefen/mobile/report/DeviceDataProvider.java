package com.soltefen.mobile.report;

/**
 * The device and app data of service 13 (payloads.DeviceInfo).
 */
public interface DeviceDataProvider {

    /** The app's version name. */
    String getVersionName();
}
