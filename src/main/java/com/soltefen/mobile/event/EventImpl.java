/*
 * Represents one outgoing event and uploads it through a ReportSender, either as a
 * snapshot-plus-payload pair or as a batch split into one or two parts. New events draw their
 * numbers from the static eventCounter and may update lastEventNumber, both shared by every
 * instance, while the two constructors taking an explicit number rebuild a stored event with a
 * text description or with encrypted metadata. upload picks sendBatch for batch events and
 * sendSingle otherwise, and sendBatch records each part's outcome in sendFlags so a later upload
 * skips parts already sent. equals and hashCode cover the same fields and leave out modelData,
 * sendFlags and compressed.
 */
package com.soltefen.mobile.event;

import android.text.TextUtils;

import com.soltefen.mobile.config.ReportSender;
import com.soltefen.mobile.dispatch.DispatchStats;
import com.soltefen.mobile.events.EventType;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.payloads.Identity;
import com.soltefen.mobile.util.Keep;

import java.util.Arrays;
import java.util.UUID;

public class EventImpl implements Event
{
    /**
     * Values written into sendFlags by setBatched; sendBatch tests entries against -1 rather than
     * against these names.
     */
    @Keep
    public static final int STATE_UNSENT = 0;
    @Keep
    public static final int STATE_SENT = 1;
    @Keep
    public static final int STATE_FAILED = -1;
    public static final Logger LOG = LogFactory.getLogger(EventImpl.class);

    /**
     * Next number handed to a new event; static, so shared by every instance until resetCounters
     * puts it back to 1.
     */
    public static int eventCounter = 1;
    /**
     * Number of the most recent new event built with a fingerprint; new events and commitModel
     * copy it into their Identity index.
     */
    public static int lastEventNumber = 1;

    public final EventType eventType;
    public final String sessionId;
    public final String integrationId;
    public final String encryption;

    public final String storageKey;
    public final byte[] metadata;
    public final boolean encrypted;

    public final int eventNumber;
    public final int numEventsInBatch;
    public final boolean compressed;

    public String description;
    /**
     * Optional visual snapshot; when present it is sent before the payload and getPriority returns
     * 1.
     */
    public Fingerprint snapshot;
    public UUID correlationId;


    /**
     * One entry per batch part, null until setBatched or a restoring constructor fills it;
     * sendBatch writes -1 into an entry once that part is sent.
     */
    public int[] sendFlags;
    /**
     * Source of the lazily filled description; only the new-event constructors set it, so restored
     * events keep it null.
     */
    public Identity modelData;

    public EventImpl(String session, EventType type, UUID previous, Identity identity, Fingerprint fingerprint, String encryption, String integrationId)
    {
        description = null;
        modelData = identity;
        sessionId = session;
        this.integrationId = integrationId;
        snapshot = fingerprint;
        eventType = type;
        this.encryption = encryption;
        // Example: with eventCounter at 5, an event without a fingerprint gets 5 and leaves the
        // counter at 6; one with a fingerprint gets 5, sets lastEventNumber to 5 and leaves the
        // counter at 7.
        eventNumber = eventCounter;
        if (fingerprint == null)
        {
            ++eventCounter;
        }
        else
        {
            // an event with a snapshot takes two consecutive numbers
            lastEventNumber = eventNumber;
            eventCounter += 2;
        }
        // The previous UUID becomes both the correlation id and the Identity's session id; without
        // one, correlationId stays null.
        if (previous != null)
        {
            correlationId = previous;
            modelData.setSessionId(previous);
        }

        // Stamps the Identity with the last fingerprinted event's number, which equals this
        // event's own number only when it has a fingerprint.
        modelData.setIndex(lastEventNumber);
        // New events hold no stored payload, so they count as unencrypted and are uploaded as
        // description text; sendFlags stays null until setBatched.
        storageKey = null;
        metadata = null;
        encrypted = false;
        compressed = false;
        numEventsInBatch = 0;
    }

    /**
     * A new event of the persistent queue (events/EventQueue): the session it belongs to, with the
     * event's id as its correlation id; label, page and creation time ride in the payload.
     */
    public EventImpl(UUID eventId, EventType type, String label, Identity identity, String session, String pageName, long creationTime)
    {
        // eventId is passed as the previous UUID, so it also becomes the Identity's session id;
        // with no fingerprint the shared counter advances by one.
        this(session, type, eventId, identity, (Fingerprint) null, null, null);
    }

    /**
     * A new event of the DOM queue (events/DomEventQueue), built under the given install id as
     * its session; EventImpl has no slot for the event's own session id, which is not kept.
     */
    public EventImpl(String session, EventType type, UUID previous, Identity identity, String sessionId, String encryption, String integrationId)
    {
        // Delegates with no fingerprint, so the event takes one number from the shared counter and
        // leaves lastEventNumber unchanged.
        this(session, type, previous, identity, (Fingerprint) null, encryption, integrationId);
    }

    /**
     * Rebuilds an encrypted event under its stored number, storage key and send flags without
     * touching the shared counters; modelData stays null, so getDescription returns null.
     */
    public EventImpl(String session,
                     EventType type,
                     byte[] metadata,
                     Fingerprint fingerprint,
                     int eventNumber,
                     String storageKey,
                     String correlation,
                     String encryption,
                     int numEvents,
                     String integrationId,
                     boolean isCompressed,
                     int[] sendFlags)
    {
        description = null;
        sessionId = session;
        this.integrationId = integrationId;
        eventType = type;
        snapshot = fingerprint;
        this.eventNumber = eventNumber;
        this.storageKey = storageKey;
        this.metadata = metadata;
        this.encryption = encryption;
        encrypted = true;
        this.compressed = isCompressed;
        // Null or empty text leaves correlationId null, the reverse of getCorrelationId returning
        // an empty string; any other text must parse as a UUID or UUID.fromString throws.
        if (!TextUtils.isEmpty(correlation))
        {
            correlationId = UUID.fromString(correlation);
        }
        numEventsInBatch = numEvents;
        // Flags are kept as given, so a restored batch resumes with parts already marked -1
        // skipped.
        this.sendFlags = sendFlags;
    }

    /**
     * Rebuilds a plain-text event under its stored number without touching the shared counters.
     */
    public EventImpl(String session,
                     EventType type,
                     String description,
                     Fingerprint fingerprint,
                     int eventNumber,
                     String correlation,
                     String encryption,
                     int numEventsInBatch, String integrationId)
    {
        this.description = description;
        sessionId = session;
        this.integrationId = integrationId;
        eventType = type;
        snapshot = fingerprint;
        this.eventNumber = eventNumber;
        this.encryption = encryption;
        storageKey = null;
        metadata = null;
        encrypted = false;
        compressed = false;
        if (!TextUtils.isEmpty(correlation))
        {
            correlationId = UUID.fromString(correlation);
        }
        this.numEventsInBatch = numEventsInBatch;
        // A one-entry flag array, so setBatched leaves it unchanged and a batch upload sends a
        // single part.
        sendFlags = new int[]{0};
    }

    @Override
    public int getPriority()
    {
        // Returns 1 for an event holding a snapshot and 2 otherwise.
        return snapshot == null ? 2 : 1;
    }

    @Override
    public int getOrder()
    {
        return eventNumber;
    }

    @Override
    public void setBatched(boolean notCompressed)
    {
        // The first call wins: flags already present, including those from a restoring
        // constructor, are never replaced.
        if (sendFlags != null)
        {

            return;
        }
        if (notCompressed)
        {

            // Two pending parts; sendBatch sends the first with uncompressed true and the second
            // with false.
            sendFlags = new int[]{STATE_UNSENT, STATE_SENT};
        }
        else
        {
            sendFlags = new int[]{STATE_UNSENT};
        }
    }

    @Override
    public boolean upload(ReportSender reportSender, DispatchStats sender)
    {
        // Batch events are sent part by part with retry tracking; every other type is sent as
        // snapshot then payload.
        if (getEventType() == EventType.batchEvent)
        {

            return sendBatch(reportSender, sender);
        }

        return sendSingle(reportSender, sender);
    }

    /**
     * Sends the snapshot, if any, under the event number and the payload under the next number,
     * matching the two numbers the constructor reserved; example: event 5 sends its snapshot as 5
     * and its payload as 6, while without a snapshot the payload goes out as 5.
     */
    public final boolean sendSingle(ReportSender reportSender, DispatchStats sender)
    {
        boolean sent = true;
        int num = getEventNumber();
        Fingerprint snapshot = getSnapshot();
        if (snapshot != null)
        {
            // Encrypted events also pass their storage key with the snapshot.
            if (encrypted)
            {
                sent = reportSender.send(getSnapshot().getHash(), getSessionId(), num++,
                                         storageKey, getCorrelationUUID(), sender, getIntegrationId());
            }
            else
            {
                sent = reportSender.send(getSnapshot().getHash(), getSessionId(), num++,
                                         getCorrelationUUID(), sender, getIntegrationId());
            }
            // A failed snapshot ends the upload before the payload is sent.
            if (!sent)
            {
                LOG.log('e', "Failed sending snapshot event to glassbox server");

                return false;
            }
        }
        try
        {
            // Encrypted events send their metadata bytes with storage key and compression flag;
            // others send the description text, which may be filled from modelData on this call.
            return encrypted
                    ? reportSender.send(getMetadata(), getSessionId(), num, getEventType(), storageKey,
                                        getCorrelationUUID(), encryption, null, getIntegrationId(), isCompressed())
                    : reportSender.send(getDescription(), getSessionId(), num, getEventType(),
                                        getCorrelationUUID(), encryption, null, getIntegrationId());
        }
        catch (NullPointerException npe)
        {
            // A NullPointerException raised during the send is logged and reported as a failed
            // upload.
            LOG.log('e', npe.getMessage(), npe);
        }

        return false;
    }

    /**
     * Returns true only when every part has been sent, on this call or an earlier one; example:
     * flags {0, 1} with the first part succeeding and the second failing become {-1, 1} and return
     * false, so the next call resends only the second part.
     */
    public final boolean sendBatch(ReportSender reportSender, DispatchStats sender)
    {
        boolean ret = false;
        boolean compressedRet = false;
        if (sendFlags == null)
        {
            // Without setBatched, the batch is treated as a single part.
            sendFlags = new int[]{0};
        }
        // a flag of -1 marks a part that has already been sent
        if (sendFlags[0] != -1)
        {
            ret = sendBatchParts(reportSender, sender, true);
            if (ret)
            {
                sendFlags[0] = -1;
            }
        }
        else
        {
            // A part sent earlier counts as success and is not resent.
            ret = true;
        }
        // One-part batches are finished here.
        if (sendFlags.length == 1)
        {

            return ret;
        }

        if (sendFlags[1] != -1)
        {
            compressedRet = sendBatchParts(reportSender, sender, false);
            if (compressedRet)
            {
                sendFlags[1] = -1;
            }
        }
        else
        {
            compressedRet = true;
        }
        return ret && compressedRet;
    }

    /**
     * Sends the snapshot hash, if any, then the metadata bytes, if any, each with the batch size
     * and storage key, stopping at the first failure; the uncompressed flag goes to both sends.
     * With neither a snapshot nor metadata, ret stays false and the part is reported as not sent.
     */
    public final boolean sendBatchParts(ReportSender reportSender, DispatchStats sender, boolean uncompressed)
    {
        boolean ret = false;
        if (getSnapshot() != null)
        {
            ret = reportSender.send(getSnapshot().getHash(), getSessionId(),
                                    getBatchSize(), getStorageKey(), STATE_SENT, sender,
                                    getIntegrationId(), uncompressed);
            if (!ret)
            {
                LOG.log('e', "Failed sending snapshot of batch event to soltefen server");

                return false;
            }
        }

        // getMetadata never returns null, so missing metadata reads as length 0 here.
        if (getMetadata().length > 0)
        {
            // The metadata send passes STATE_UNSENT and no DispatchStats, whereas the snapshot
            // send passed STATE_SENT and the stats.
            ret = reportSender.send(getMetadata(), getSessionId(), getBatchSize(), getStorageKey(), STATE_UNSENT, null, getIntegrationId(), uncompressed);
            if (!ret)
            {
                LOG.log('e', "Failed sending metadata of batch event to soltefen server");

                return false;
            }
        }

        return ret;
    }

    public static int getLastEventNumber()
    {
        return lastEventNumber;
    }

    public static int getEventCounter()
    {
        return eventCounter;
    }

    /**
     * After this, new events without a fingerprint and any commitModel call stamp their Identity
     * with -1 until the next fingerprinted event is built.
     */
    public static void resetLastEventNumber()
    {
        lastEventNumber = -1;
    }

    /**
     * Restarts both shared counters at 1.
     */
    public static void resetCounters()
    {
        eventCounter = 1;
        lastEventNumber = 1;
    }

    public EventType getType()
    {
        return eventType;
    }

    @Override
    public String getStorageKey()
    {
        return storageKey;
    }

    @Override
    public String getDescription()
    {
        // Fills description from the Identity's name on first read and keeps it, so later name
        // changes are not seen; equals, hashCode and getLevel read the field, not this getter.
        if (description == null && modelData != null)
        {
            description = modelData.getName();
        }

        return description;
    }

    @Override
    public int[] getSendFlags()
    {
        return sendFlags;
    }

    @Override
    public String getEncryption()
    {
        return encryption;
    }

    /**
     * Compares number, batch size, encryption state, type, session, encryption, description field,
     * snapshot, storage key, integration id, metadata contents and correlation id; only instances
     * of exactly the same class can match.
     */
    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {

            return true;
        }

        if (o == null || getClass() != o.getClass())
        {

            return false;

        }

        EventImpl event = (EventImpl) o;

        if (eventNumber != event.eventNumber)
        {

            return false;
        }
        if (numEventsInBatch != event.numEventsInBatch)
        {

            return false;
        }
        if (encrypted != event.encrypted)
        {

            return false;
        }
        if (eventType != event.eventType)
        {

            return false;
        }
        if (!sessionId.equals(event.sessionId))
        {

            return false;
        }
        if (encryption != null ? !encryption.equals(event.encryption) : event.encryption != null)
        {

            return false;
        }
        if (description != null ? !description.equals(event.description) : event.description != null)
        {

            return false;
        }
        if (snapshot != null ? !snapshot.equals(event.snapshot) : event.snapshot != null)
        {

            return false;
        }
        if (storageKey != null ? !storageKey.equals(event.storageKey) : event.storageKey != null)
        {

            return false;
        }
        if (integrationId != null ? !integrationId.equals(event.integrationId) : event.integrationId != null)
        {

            return false;
        }
        if (!Arrays.equals(metadata, event.metadata))
        {

            return false;
        }
        return correlationId != null ? correlationId.equals(event.correlationId) : event.correlationId == null;
    }

    /**
     * The Identifiable id is the session id, so every event of one session shares it.
     */
    @Override
    public String getId()
    {
        return getSessionId();
    }

    @Override
    public boolean isEncrypted()
    {
        return encrypted;
    }

    @Override
    public int hashCode()
    {
        // Folds in the fields equals compares, each with the usual multiply-by-31 step, null
        // fields counting as 0.
        int result = eventNumber;
        result = 31 * result + eventType.hashCode();
        result = 31 * result + sessionId.hashCode();
        result = 31 * result + (correlationId != null ? correlationId.hashCode() : 0);
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + (encryption != null ? encryption.hashCode() : 0);
        result = 31 * result + (snapshot != null ? snapshot.hashCode() : 0);
        result = 31 * result + (storageKey != null ? storageKey.hashCode() : 0);
        result = 31 * result + (integrationId != null ? integrationId.hashCode() : 0);
        result = 31 * result + Arrays.hashCode(metadata);
        result = 31 * result + (encrypted ? 1 : 0);
        result = 31 * result + numEventsInBatch;

        return result;
    }

    @Override
    public int getBatchSize()
    {
        return numEventsInBatch;
    }

    @Override
    public String getSessionId()
    {
        return sessionId;
    }

    @Override
    public EventType getEventType()
    {
        return eventType;
    }

    @Override
    public byte[] getMetadata()
    {
        // Returns an empty array in place of null so callers can read its length; a non-null array
        // is handed out itself.
        return metadata == null ? new byte[0] : metadata;
    }

    @Override
    public int getEventNumber()
    {
        return eventNumber;
    }

    @Override
    public void clearSnapshot()
    {
        snapshot = null;
    }

    @Override
    public void commitModel()
    {
        // Restamps the Identity index with the current lastEventNumber, which may have moved on
        // since construction as later fingerprinted events were built.
        if (modelData != null)
        {
            modelData.setIndex(lastEventNumber);
        }
    }

    @Override
    public int getLevel()
    {
        // Snapshot version plus description length, or metadata length when the description is
        // null or empty; example: version 3 with description "abc" gives 6, and no snapshot with
        // 10 metadata bytes and no description gives 10.
        return (snapshot != null ? snapshot.getVersion() : 0)
               + (description != null && description.length() > 0 ? description.length() :
                metadata != null ? metadata.length : 0);
    }

    @Override
    public String getIntegrationId()
    {
        return integrationId;
    }

    @Override
    public boolean isCompressed()
    {
        return compressed;
    }

    @Override
    public String getCorrelationId()
    {
        // An empty string stands for no correlation, which the restoring constructors read back as
        // null.
        return correlationId != null ? correlationId.toString() : "";
    }

    @Override
    public Fingerprint getSnapshot()
    {
        return snapshot;
    }

    public UUID getCorrelationUUID()
    {
        return correlationId;
    }

    @Override
    public String toString()
    {
        // Nullable text fields go through toSafeString and print NULL; eventType.name() needs a
        // non-null type.
        return "EventImpl{" +
               "eventNumber=" + eventNumber +
               ", eventType=" + eventType.name() +
               ", sessionId='" + sessionId + '\'' +
               ", integrationId='" + toSafeString(integrationId) + '\'' +
               ", encryption='" + encryption + '\'' +
               ", correlationUUID='" + correlationId + '\'' +
               ", desc='" + toSafeString(description) + '\'' +
               ", modelData=" + (modelData != null ? modelData.getName() : "NULL") +
               ", visualPayloadSize=" + (snapshot != null ? snapshot.getVersion() : 0) +
               ", storageKey='" + toSafeString(storageKey) + '\'' +
               ", metadataPayLoadSize=" + (metadata != null ? metadata.length : 0) +
               ", isEncrypted=" + encrypted +
               ", numEventsInBatch=" + numEventsInBatch +
               '}';
    }

    public static String toSafeString(Object object)
    {
        // Gives the text NULL for null, otherwise the object's own toString.
        return object != null ? object.toString() : "NULL";
    }
}
