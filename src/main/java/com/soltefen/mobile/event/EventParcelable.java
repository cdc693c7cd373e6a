/*
 * Moves an Event across an Android Parcel in one of two layouts, chosen in writeToParcel.
 * Encrypted events use the full layout, which carries byte metadata, the storage key and a
 * compression flag. All other events use the compact layout, which carries a string description.
 * Each layout starts with a marker byte, 1 for full and 0 for compact, and CREATOR reads it to
 * choose readFullEventData or readCompactEventData. Each read method takes fields in exactly the
 * order its write method puts them, so a field added or moved on one side must change on the other
 * too.
 */
package com.soltefen.mobile.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.soltefen.mobile.events.EventType;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

public class EventParcelable implements Parcelable {

    /**
     * Used by writeToParcel, and by CREATOR through getLogger.
     */
    public static final Logger LOG = LogFactory.getLogger(EventParcelable.class);
    public final Event eventData;
    /**
     * Rebuilds what writeToParcel wrote. Any exception thrown while reading is logged and turned
     * into a null result instead of propagating; an event type ordinal outside EventType.values()
     * is one example.
     */
    public static final Creator<EventParcelable> CREATOR = new Creator<EventParcelable>() {
        @Override
        public EventParcelable createFromParcel(Parcel in) {
            try {
                // The marker byte must be read first, because both read methods start at the
                // session id.
                final boolean readFullEvent = (in.readByte() == 1);
                if (readFullEvent) {
                    return EventParcelable.readFullEvent(in );

                }
                return EventParcelable.readCompactEvent(in);
            } catch (Exception  e) {
               EventParcelable.getLogger().log('e', "exception %s when creating event from parcel", e.getMessage());
            }
            return null;
        }

        @Override
        public EventParcelable[] newArray(int size) {
            return new EventParcelable[size];
        }
    };

    public EventParcelable(Event eventData) {
        this.eventData = eventData;
    }

    public static EventParcelable readFullEvent(Parcel in) {
        return readFullEventData(in);
    }

    public  static EventParcelable readCompactEvent(Parcel in) {
        return readCompactEventData(in);
    }

    public static EventParcelable readFullEventData(Parcel in) {
        String sessionId = in.readString();
        String integrationId = in.readString();
        String encryption = in.readString();
        String correlationId = in.readString();
        // Event types travel as ordinals, so writer and reader need the same EventType declaration
        // order; an unknown ordinal throws ArrayIndexOutOfBoundsException, which CREATOR catches.
        EventType eventType = EventType.values()[in.readInt()];
        // The explicit length from writeFullEvent sizes the array. readByteArray then reads its
        // own length prefix, which must match this one.
        int jsonDataLen = in.readInt();
        final byte[] jsonData = new byte[jsonDataLen];
        in.readByteArray(jsonData);

        int eventNumber = in.readInt();
        int batchSize = in.readInt();

        byte[] snapshot = null;
        // Holds the fingerprint hash length that writeFullEvent took from Fingerprint.getVersion.
        // Zero means no fingerprint was written and no byte array follows; a value of 32 reads a
        // 32-byte hash and builds Fingerprint(hash, 32).
        final int snapshotVersion = in.readInt();
        if (snapshotVersion != 0) {
            snapshot = new byte[snapshotVersion];
            in.readByteArray(snapshot);
        }
        // The storage key and compression flag exist only in the full layout, and the compact
        // constructor below takes neither.
        String storageKey = in.readString();
        boolean compressed = in.readByte() == 1;
        return new EventParcelable(
                new EventImpl(sessionId,
                        eventType,
                        jsonData,
                        (snapshotVersion != 0) ? new Fingerprint(snapshot, snapshotVersion) : null,
                        eventNumber,
                        storageKey,
                        correlationId,
                        encryption,
                        batchSize,
                        integrationId, compressed,null));
    }

    public static EventParcelable readCompactEventData(Parcel in) {
        String sessionId = in.readString();
        String integrationId = in.readString();
        String encryption = in.readString();
        String correlationId = in.readString();
        EventType eventType = EventType.values()[in.readInt()];
        // Compact events carry their description as a string instead of a byte array.
        String data = in.readString();
        int eventNumber = in.readInt();
        int batchSize = in.readInt();

        byte[] snapshot = null;
        final int snapshotVersion = in.readInt();
        if (snapshotVersion != 0) {
            snapshot = new byte[snapshotVersion];
            in.readByteArray(snapshot);
        }
        return new EventParcelable(
                new EventImpl(sessionId,
                        eventType,
                        data,
                        (snapshotVersion != 0) ? new Fingerprint(snapshot, snapshotVersion) : null,
                        eventNumber,
                        correlationId,
                        encryption,
                        batchSize,
                        integrationId));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes an event whose metadata is held as bytes, followed by its storage key and compression flag.
     */
    public final void writeFullEvent(Parcel dest) {
                // Marker 1 tells CREATOR to use readFullEventData.
                dest.writeByte((byte)1);
                dest.writeString(eventData.getSessionId());
                dest.writeString(eventData.getIntegrationId());
                dest.writeString(eventData.getEncryption());
                dest.writeString(eventData.getCorrelationId());
                dest.writeInt(eventData.getEventType().ordinal());
                final byte[] jsonData = eventData.getMetadata();
                // The length goes first so the reader can allocate the array before calling
                // readByteArray.
                dest.writeInt(jsonData.length);
                dest.writeByteArray(jsonData);
                dest.writeInt(eventData.getEventNumber());
                dest.writeInt(eventData.getBatchSize());
                Fingerprint snapshot = eventData.getSnapshot();
                if (snapshot != null) {
                    dest.writeInt(snapshot.getVersion());
                    // Writes only the first getVersion() bytes of the hash, so the reader's array
                    // of that size matches.
                    dest.writeByteArray(snapshot.getHash(), 0,snapshot.getVersion());
                } else {
                    dest.writeInt(0);
                }
                dest.writeString(eventData.getStorageKey());
                dest.writeByte((byte) ( eventData.isCompressed() ? 1 : 0));
    }

    /**
     * Writes an event whose description is held as a string.
     */
    public final void writeCompactEvent(Parcel dest) {
        // Marker 0 selects readCompactEventData.
        dest.writeByte((byte)0);
        dest.writeString(eventData.getSessionId());
        dest.writeString(eventData.getIntegrationId());
        dest.writeString(eventData.getEncryption());
        dest.writeString(eventData.getCorrelationId());
        dest.writeInt(eventData.getEventType().ordinal());
        dest.writeString(eventData.getDescription());
        dest.writeInt(eventData.getEventNumber());
        dest.writeInt(eventData.getBatchSize());
        Fingerprint snapshot = eventData.getSnapshot();
        if (snapshot != null) {
            dest.writeInt(snapshot.getVersion());
            dest.writeByteArray(snapshot.getHash(), 0,snapshot.getVersion());
        } else {
            dest.writeInt(0);
        }
    }

    /**
     * Writes encrypted events in the full form and all others in the compact form.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fails before writing anything. Later write failures are logged, the partial write is
        // discarded and the failure is rethrown.
        if ((eventData.getDescription() == null && eventData.getMetadata() == null) || eventData.getSessionId() == null) {
            throw new IllegalArgumentException("An event must have at least a session id and a json description!");
        }
        // Saved so that a failed write can rewind both the position and the data size, leaving the
        // parcel as it was before this event.
        final int start = dest.dataPosition();
        try {
            if (eventData.isEncrypted()) {
                writeFullEvent(dest);
            } else {
                writeCompactEvent(dest);
            }
        }catch (Exception ex) {
            LOG.log('e',"exception %s when writing event to parcel" , ex.getMessage());
            dest.setDataPosition(start);
            dest.setDataSize(start);
            throw new IllegalStateException("exception when writing event to parcel", ex);
        }
    }

    public static Logger getLogger() {
        return LOG;
    }

    public Event getEventData() {
        return eventData;
    }
}
