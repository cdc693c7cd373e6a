/*
 * Reads the active network from the system ConnectivityManager and maps its legacy type constant
 * to a ConnectionType. It answers NotConnected when nothing is connected, and Unknown for any
 * other type or any failure.
 */
package com.soltefen.mobile.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** The kind of network the device is on. */
public final class ConnectivityUtils {

    private ConnectivityUtils() {
    }

    public enum ConnectionType {
        NotConnected, Wifi, Mobile, Ethernet, Unknown
    }

    @SuppressWarnings("deprecation")
    public static ConnectionType getConnectionType(Context context) {
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // A missing service is treated like having no active network, so both cases lead to
            // NotConnected.
            NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
            if (info == null || !info.isConnected()) {
                return ConnectionType.NotConnected;
            }
            switch (info.getType()) {
                case ConnectivityManager.TYPE_WIFI:
                    return ConnectionType.Wifi;
                case ConnectivityManager.TYPE_MOBILE:
                    return ConnectionType.Mobile;
                case ConnectivityManager.TYPE_ETHERNET:
                    return ConnectionType.Ethernet;
                // Types other than the three mapped here, such as VPN or Bluetooth, fall through
                // to Unknown.
                default:
                    return ConnectionType.Unknown;
            }
        } catch (RuntimeException e) {
            // A runtime failure, such as a SecurityException when the network-state permission is
            // missing, gives Unknown rather than NotConnected.
            return ConnectionType.Unknown;
        }
    }
}
