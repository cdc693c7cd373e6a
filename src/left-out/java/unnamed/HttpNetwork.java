/*
 * Network implementation whose getters all hand back objects held by the shared config. It adds
 * two helpers: a connectivity check that reads the active network through ConnectivityManager, and
 * a static reader that drains an HttpURLConnection's response body into a byte array. isDisabled
 * always returns false.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public final class HttpNetwork extends NetworkBase {
    public HttpNetwork(final NetworkConfig networkConfig) {
        super(networkConfig);
    }

    @Override
    @NoSideEffects
    public final TimeSource getTimeSource() {
        return config.timeSource;
    }

    @Override
    @NoSideEffects
    public final PreferenceStore getPreferenceStore() {
        return config.getPreferenceStore();
    }

    @Override
    @NoSideEffects
    public final Defaults getDefaults() {
        return config.defaults;
    }

    @Override
    @NoSideEffects
    public final ConfigSource getConfigSource() {
        return config.configSource;
    }

    @Override
    @NoSideEffects
    public final WorkScheduler getScheduler() {
        return config.getScheduler();
    }

    @Override
    @NoSideEffects
    public final EventLogger getLogger() {
        return config.getLogger();
    }

    @Override
    @NoSideEffects
    public final Context getContext() {
        return config.context;
    }

    @Override
    @NoSideEffects
    public final MeasurementUtils getUtils() {
        return config.getUtils();
    }

    @Override
    @NoSideEffects
    public final PersistedState getPersistedState() {
        return config.getPersistedState();
    }

    @Override
    @NoSideEffects
    public final SystemInfo getSystemInfo() {
        return config.systemInfo;
    }

    /**
     * Return if the device is connected to the network.
     */
    public final boolean isNetworkConnected() {
        checkInitialized();
        // "connectivity" is the system service name for ConnectivityManager, and a null manager is
        // treated as no connection.
        ConnectivityManager connectivityManager = (ConnectivityManager) config.context.getSystemService("connectivity");
        NetworkInfo activeNetworkInfo;
        if (connectivityManager != null) {
            try {
                activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            } catch (SecurityException e) {
                activeNetworkInfo = null;
            }
        } else {
            activeNetworkInfo = null;
        }
        // True only when an active network exists and reports itself connected.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    @Override
    public final boolean isDisabled() {
        return false;
    }

    /**
     * Read the http body content chunked up to 1024 bytes into byte array
     *
     * @param connection http connection to read data from.
     * @return bytes arrray of the bytes returned from server
     * @throws IOException
     */
    @BackgroundThread
    public static byte[] readFully(HttpURLConnection connection) throws IOException {
        // Stays null if getInputStream throws, so the finally block then closes nothing and the
        // exception propagates.
        InputStream in = null;

        byte[] bytes;
        try {
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            in = connection.getInputStream();
            final byte[] buffer = new byte[1024];
            int count;
            // Reads up to 1024 bytes at a time until read reports end of stream with -1, so a
            // 3000-byte body arrives in at least three chunks.
            while ((count = in.read(buffer)) > 0) {
                os.write(buffer, 0, count);
            }
            bytes = os.toByteArray();
        } finally {
            if (in != null) {
                in.close();
            }
        }
        return bytes;
    }
}
