package com.soltefen.mobile.report;

import org.json.JSONObject;

/**
 * The device and app data of service 13 (payloads.DeviceInfo).
 */
public interface DeviceDataProvider {

    /** The app's version name. */
    String getVersionName();

    /** The device data as sent with events. */
    JSONObject getData();

    /** Takes the device data an event carries over the provider's own. */
    void update(JSONObject data);
}
