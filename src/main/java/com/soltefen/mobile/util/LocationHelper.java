/*
 * Looks up the most recent cached fix among the enabled location providers and writes its latitude
 * and longitude into the device info payload. It returns early, writing nothing, when neither
 * location permission is held or the location service is missing.
 */
package com.soltefen.mobile.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.payloads.DeviceInfo;
import com.soltefen.mobile.screen.PluginTypeMatcher;

/**
 * Adds the device's last known location to the device info, when the app holds a location
 * permission; nothing is asked of the user and no new fix is requested.
 */
public class LocationHelper {

    public static final Logger LOG = LogFactory.getLogger(LocationHelper.class);
    public static final String LATITUDE_KEY = "latitude";
    public static final String LONGITUDE_KEY = "longitude";

    @SuppressLint("MissingPermission")
    public void populateLocation(DeviceInfo deviceInfo, Context context, PluginTypeMatcher pluginTypes) {
        // Either the coarse or the fine permission is enough to continue.
        if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            LOG.log('d', "no location permission");
            return;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return;
        }
        Location best = null;
        // getProviders(true) lists only enabled providers, and a provider with no cached fix
        // returns null and is skipped.
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            // The newest fix wins by its timestamp: a gps fix at time 1000 and a network fix at
            // 2000 give the network one.
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        // When no provider has a cached fix, neither key is written.
        if (best != null) {
            deviceInfo.putPayload(deviceInfo.payload, LATITUDE_KEY, best.getLatitude());
            deviceInfo.putPayload(deviceInfo.payload, LONGITUDE_KEY, best.getLongitude());
        }
    }
}
