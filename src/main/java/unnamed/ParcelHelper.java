/*
 * Static helpers for reading a parcel: one reads an optional typed object, the other checks that
 * every byte was consumed.
 */
package unnamed;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads binder arguments from a parcel.
 */
public final class ParcelHelper {

    private ParcelHelper() {
    }

    /**
     * Reads an object written as a presence flag (0 means null) followed by the object.
     */
    public static <T extends Parcelable> T readTypedObject(Parcel in, Parcelable.Creator<T> creator) {
        // The flag int is read first; on 0 only that int is consumed and no object is created.
        return in.readInt() == 0 ? null : creator.createFromParcel(in);
    }

    /**
     * Throws if bytes remain in the parcel after the last argument was read.
     */
    public static void enforceNoDataAvail(Parcel in) {
        // dataAvail counts the bytes from the current position to the end; any positive count
        // throws, and 0 returns quietly.
        int remaining = in.dataAvail();
        if (remaining > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + remaining);
        }
    }
}
