/*
 * Stand-in for Firebase Performance's URL connection hook (com.google.firebase:firebase-perf), which
 * is not served here. instrument() hands back the connection it is given, so requests go out as they
 * would without the library, and counts them per host.
 */
package com.google.firebase.perf.network;

import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;

public final class FirebasePerfUrlConnection {

    private static final Map<String, Integer> CONNECTIONS = new HashMap<>();

    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) {
        if (connection instanceof URLConnection) {
            String host = ((URLConnection) connection).getURL().getHost();
            synchronized (CONNECTIONS) {
                CONNECTIONS.merge(host, 1, Integer::sum);
            }
        }
        // Returns the very object it was given, where the real library wraps HTTP connections in
        // instrumented ones that record timing.
        return connection;
    }

    /** How many connections to host went through instrument(). */
    public static int connectionsTo(String host) {
        synchronized (CONNECTIONS) {
            return CONNECTIONS.getOrDefault(host, 0);
        }
    }
}
