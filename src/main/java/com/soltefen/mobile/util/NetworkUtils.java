/*
 * Asks the ConnectivityManager whether an active network is connected. It answers false when the
 * service or the network is unavailable, or when the call itself fails.
 */
package com.soltefen.mobile.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Whether the device has a network connection. */
public final class NetworkUtils {

    private NetworkUtils() {
    }

    @SuppressWarnings("deprecation")
    public static boolean isConnected(Context context) {
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
            // This reports only that a network is connected; it does not test that a remote host
            // can be reached.
            return info != null && info.isConnected();
        } catch (RuntimeException e) {
            return false;
        }
    }
}
