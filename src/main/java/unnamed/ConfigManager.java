/*
 * Keeps one process-wide instance, created lazily under the class lock, whose enabled flag gates
 * two log calls. Events are written at info level as "key: value", and exceptions at error level
 * with their stack trace. While the flag is false, both calls do nothing.
 */
package unnamed;

import android.util.Log;

/**
 * The app's crash-report switch: while enabled, events and exceptions go to the log.
 */
public class ConfigManager {

    private static final String TAG = "ConfigManager";
    private static ConfigManager instance;
    private boolean enabled = true;

    public static synchronized ConfigManager getInstance() {
        if (instance == null) {
            instance = new ConfigManager();
        }
        return instance;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void logEvent(String key, String value) {
        if (enabled) {
            Log.i(TAG, key + ": " + value);
        }
    }

    public void logException(Throwable e) {
        if (enabled) {
            Log.e(TAG, String.valueOf(e), e);
        }
    }
}
