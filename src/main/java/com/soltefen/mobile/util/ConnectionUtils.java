/*
 * Reports the active connection in the device payload's own terms. The subtype is only given for
 * mobile networks, and every failure yields null.
 */
package com.soltefen.mobile.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.soltefen.mobile.util.network.ConnectionType;

/** The device's connection as the device payload reports it. */
public final class ConnectionUtils {

    private ConnectionUtils() {
    }

    public static ConnectionType getConnectionType(Context context) {
        // Converts between the two enums by constant name. Every constant ConnectivityUtils can
        // return must exist under the same name in network.ConnectionType, or valueOf throws
        // IllegalArgumentException.
        return ConnectionType.valueOf(ConnectivityUtils.getConnectionType(context).name());
    }

    /** The mobile network's subtype name (e.g. "LTE"), or null on other networks. */
    @SuppressWarnings("deprecation")
    public static String getConnectionSubType(Context context) {
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // A missing manager or no active network leads to null below.
            NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
            if (info == null || info.getType() != ConnectivityManager.TYPE_MOBILE) {
                return null;
            }
            return info.getSubtypeName();
        } catch (RuntimeException e) {
            return null;
        }
    }
}
