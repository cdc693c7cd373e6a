/*
 * Has a single abstract method, so an implementation can be a lambda or a method reference.
 */
package unnamed;

import android.app.PendingIntent;

import com.google.android.gms.common.api.Status;

/**
 * Receives the status and the intent of a phone number hint request.
 */
public interface PhoneHintCallback {
    void onHintIntentReceived(Status status, PendingIntent pendingIntent);
}
