/*
 * Static factory wrapping the NotificationChannel constructor. That class exists only from API 26,
 * so callers check the SDK level first.
 */
package unnamed;

import android.app.NotificationChannel;

/** Makes the notification channels of the app's push messages (API 26 and later). */
public final class NotificationChannelBuilder {

    private NotificationChannelBuilder() {
    }

    public static NotificationChannel create(String id, CharSequence name, int importance) {
        return new NotificationChannel(id, name, importance);
    }
}
