/*
 * Guard run before a channel is built. Below API 26 (Build.VERSION_CODES.O) it throws
 * UnsupportedOperationException naming the running level; otherwise it returns with no effect.
 */
package unnamed;

import android.os.Build;

/**
 * The check made before a notification channel is built: channels exist only from API 26, so below
 * that prepare() refuses, and the caller falls back to its general channel.
 */
public final class NotificationChannelSetup {

    private NotificationChannelSetup() {
    }

    public static void prepare() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            throw new UnsupportedOperationException("Notification channels need API 26, this is " + Build.VERSION.SDK_INT);
        }
    }
}
