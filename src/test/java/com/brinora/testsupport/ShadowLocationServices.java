/*
 * Replaces the Play services location entry points with clients built as java.lang.reflect.Proxy
 * instances over the device's LocationManager. The fused client wraps each LocationCallback in a
 * LocationListener registered for the GPS provider. It keeps that pair in the shared LISTENERS
 * map, so removeLocationUpdates can unregister the same listener. The settings client decides its
 * answer from whether location and GPS are enabled. Every answer is an already completed Task.
 */
package com.brinora.testsupport;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Tasks;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The device's location for tests: Play services' fused location and settings clients need Google
 * Play services, which Robolectric has not, so this shadow of LocationServices hands out clients that
 * read the device's LocationManager (Robolectric's ShadowLocationManager, where a test sets the
 * location with simulateLocation). Tests using it name it in @Config(shadows) and add
 * "com.google.android.gms.location" to instrumentedPackages.
 */
@Implements(value = LocationServices.class, isInAndroidSdk = false)
public class ShadowLocationServices {

    /**
     * Shared by all proxy clients and guarded by synchronizing on itself. It maps each callback to
     * its listener, so removal unregisters the exact listener the manager holds.
     */
    private static final Map<LocationCallback, LocationListener> LISTENERS = new HashMap<>();

    /**
     * The Activity and Context overloads both go to the same builder, and each call builds a new
     * client.
     */
    @Implementation
    public static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return fusedClient(activity);
    }

    @Implementation
    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return fusedClient(context);
    }

    @Implementation
    public static SettingsClient getSettingsClient(Activity activity) {
        return settingsClient(activity);
    }

    @Implementation
    public static SettingsClient getSettingsClient(Context context) {
        return settingsClient(context);
    }

    private static FusedLocationProviderClient fusedClient(Context context) {
        // Looked up once per client; Robolectric's shadow of this manager holds the location that
        // tests simulate.
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // The proxy implements the interface at run time. Only the methods handled in the switch
        // work; any other method throws UnsupportedOperationException.
        return (FusedLocationProviderClient) Proxy.newProxyInstance(ShadowLocationServices.class.getClassLoader(),
                new Class<?>[]{FusedLocationProviderClient.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "requestLocationUpdates":
                            // Only the (LocationRequest, LocationCallback, Looper) form is served.
                            // Other three-argument forms, whose second argument is not a
                            // LocationCallback, fall through to the exception.
                            if (args.length == 3 && args[1] instanceof LocationCallback) {
                                LocationRequest request = (LocationRequest) args[0];
                                LocationCallback callback = (LocationCallback) args[1];
                                // Each location fix reaches the callback as a LocationResult
                                // holding that one location.
                                LocationListener listener = location -> callback.onLocationResult(
                                        LocationResult.create(Collections.singletonList(location)));
                                synchronized (LISTENERS) {
                                    LISTENERS.put(callback, listener);
                                }
                                // The request's interval becomes the minimum time, and the minimum
                                // distance is 0. A null looper means updates are delivered on the
                                // main looper.
                                manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, request.getInterval(), 0f, listener,
                                        args[2] != null ? (Looper) args[2] : Looper.getMainLooper());
                                // An already completed task, so the app's success listeners on it
                                // run.
                                return Tasks.forResult(null);
                            }
                            break;
                        case "removeLocationUpdates":
                            if (args.length == 1 && args[0] instanceof LocationCallback) {
                                LocationListener listener;
                                synchronized (LISTENERS) {
                                    // Removed under the lock. An unknown callback leaves the
                                    // manager untouched but still reports success.
                                    listener = LISTENERS.remove(args[0]);
                                }
                                if (listener != null) {
                                    manager.removeUpdates(listener);
                                }
                                return Tasks.forResult(null);
                            }
                            break;
                        case "getLastLocation":
                            // Null when no GPS location has been simulated yet; the task then
                            // carries null as its result.
                            Location last = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                            return Tasks.forResult(last);
                        case "toString":
                            return "fused location client over LocationManager";
                        // Identity hashCode and equals let the proxy be used as a map key or
                        // compared; without these cases both would throw.
                        case "hashCode":
                            return System.identityHashCode(proxy);
                        case "equals":
                            return proxy == args[0];
                        default:
                            break;
                    }
                    // Reached by every unhandled method, and by handled names whose arguments did
                    // not fit.
                    throw new UnsupportedOperationException(method.toString());
                });
    }

    private static SettingsClient settingsClient(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return (SettingsClient) Proxy.newProxyInstance(ShadowLocationServices.class.getClassLoader(),
                new Class<?>[]{SettingsClient.class}, (proxy, method, args) -> {
                    if (method.getName().equals("checkLocationSettings")) {
                        // Both must hold: location switched on overall, and the GPS provider
                        // enabled.
                        if (manager.isLocationEnabled() && manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                            return Tasks.forResult(new LocationSettingsResponse(new LocationSettingsResult(Status.RESULT_SUCCESS, null)));
                        }
                        // A failed task whose ApiException carries SETTINGS_CHANGE_UNAVAILABLE, so
                        // the app takes its failure path; no resolvable exception is ever produced
                        // here.
                        return Tasks.forException(new ApiException(new Status(LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE)));
                    }
                    throw new UnsupportedOperationException(method.toString());
                });
    }
}
