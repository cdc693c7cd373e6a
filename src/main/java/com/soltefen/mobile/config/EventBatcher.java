/*
 * Packs a list of events into compressed, encrypted batch events. The events are sorted by order.
 * Each unencrypted event is written as length-prefixed records into a gzip payload stream, and its
 * snapshot hash, if any, into a separate dependency stream. createBatch then closes the gzip
 * stream, encrypts the payload with the encryption manager's payload group and wraps both streams
 * into one batch event. A new batch starts when the session id changes or the sizer's limit is
 * passed. Events that are already encrypted are passed through as they are, and onConfig replaces
 * the sizer from configuration.
 */
package com.soltefen.mobile.config;

import android.annotation.TargetApi;
import android.os.Build;
import android.text.TextUtils;
import android.util.Pair;

import com.soltefen.mobile.config2.AgentConfiguration;
import com.soltefen.mobile.config2.Component;
import com.soltefen.mobile.config2.EncryptionManager;
import com.soltefen.mobile.crypto.EventCipher;
import com.soltefen.mobile.event.Event;
import com.soltefen.mobile.event.EventImpl;
import com.soltefen.mobile.event.Fingerprint;
import com.soltefen.mobile.event.SizeBatchPolicy;
import com.soltefen.mobile.event.Sizer;
import com.soltefen.mobile.exception.SdkRuntimeException;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.events.EventType;
import com.soltefen.mobile.util.JsonTagged;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Function;
import java.util.zip.GZIPOutputStream;

@JsonTagged
@TargetApi(Build.VERSION_CODES.N)
public class EventBatcher implements Function<List<Event>, Collection<Event>>, Component {

    public static final String EMPTY_JSON = "{}";
    public static final String UUID_JSON_FORMAT = "{ \"uuid\":\"%s\"}";
    public static final String ENCRYPTION_KEY_JSON_FORMAT = "{ \"encryptionKey\":\"%s\"}";

    public static final Logger LOG = LogFactory.getLogger(EventBatcher.class);
    /**
     * Ascending by getOrder; batchEvents sorts the caller's list in place with it before grouping.
     */
    public static final Comparator<Event> EVENT_ORDER = Comparator.comparing(Event::getOrder);

    public final EncryptionManager encoder;
    /**
     * Not final: onConfig swaps it and apply reads it on every call; null turns off the per-batch
     * count limit.
     */
    public Sizer<Event> batchLimiter;

    public EventBatcher(EncryptionManager encoder, Sizer<Event> batchLimiter) {
        this.encoder = encoder;
        this.batchLimiter = batchLimiter;
    }


    @Override
    public Collection<Event> apply(List<Event> events) {
        // Wraps the checked IOException in SdkRuntimeException so the method fits Function.apply.
        try {
            return batchEvents(events, batchLimiter);
        } catch (IOException e) {
            throw new SdkRuntimeException(e);
        }
    }

    @Override
    public Collection<Integer> getSupportedTypes() {
        return AgentConfiguration.EVENT_TYPES;
    }

    public final void closeStreams(ByteArrayOutputStream header, ByteArrayOutputStream payload){
        // Closes payload before header; an IOException is logged, not thrown, so batching carries
        // on.
        try {
            payload.close();
            header.close();
        } catch (IOException e) {
            LOG.log('e', "io exception when attempting to close ByteArrayOutputStream used for batching", e);
        }
    }

    /**
     * Finishes the gzip stream first, because the compressed bytes in payload are incomplete until
     * it is closed. Returns null when the payload is empty or when closing or encrypting throws an
     * IOException, and callers skip null. Header bytes, when present, become the batch's
     * Fingerprint. The payload is encrypted with the group's second element, and the group's first
     * element is passed to the batch event.
     */
    public final Event createBatch(ByteArrayOutputStream header, ByteArrayOutputStream payload, GZIPOutputStream stream, int time, String sessionId, int size, Pair<String, EventCipher> group, String integrationId){
        Event batch = null;
        try {
            stream.close();
            if (payload.size() == 0) {
                return null;
            }

            byte[] raw = payload.toByteArray();

            Fingerprint agg = null;

            if (header.size() > 0) {
                byte[] data = header.toByteArray();
                agg = new Fingerprint(data, data.length);
            }

            byte[] encrypted = encoder.encrypt(raw, group.second);
            batch = new EventImpl(sessionId, EventType.batchEvent, encrypted, agg, time, group.first, null, null, size, integrationId, false, null);
        } catch (IOException e) {
            LOG.log('e', "failed generating batch count %d", e, size);
        }
        return batch;
    }


    /**
     * Converts a list of received events to zero, one or more multipart payload events. Each multipart payload event
     * represents multiple events from the list. Encrypted events are passed through unchanged.
     *
     * @param events - List of events to be aggregated in a Multipart payload event
     * @param sizer - limits the number of events per batch, may be null
     * @return - set of multipart payload events
     * @throws IOException - if any problem occurs during the aggregation
     */
    public Collection<Event> batchEvents(List<Event> events, Sizer<Event> sizer) throws IOException {
        // Null or empty input yields an empty, immutable set.
        if (events == null || events.isEmpty()) {
            LOG.log('d', "Events are empty, no batches are created");
            return Collections.emptySet();
        }

        // After sorting, the first event supplies the reference session id, integration id and
        // starting event number.
        Collections.sort(events, EVENT_ORDER);
        String refSessionId = events.get(0).getSessionId();
        String refIntegrationId = events.get(0).getIntegrationId();
        // dependency holds uncompressed snapshot records; payload receives gzip-compressed
        // description records through gzipStream.
        ByteArrayOutputStream dependency = new ByteArrayOutputStream();
        ByteArrayOutputStream payload = new ByteArrayOutputStream();
        GZIPOutputStream gzipStream = new GZIPOutputStream(payload);
        int batchedEvents = 0;
        int maxSize = events.size();
        // A HashSet, so the returned batches and passed-through events carry no order.
        Set<Event> aggEvents = new HashSet<>();
        int firstNum = events.get(0).getEventNumber();
        int start=0;
        // One encryption group, fetched once, serves every batch and snapshot hash of this call.
        Pair<String, EventCipher> encryptionGroup = encoder.getPayloadGroup();
        // Kept across iterations: a failure before writing leaves a pending split for the next event
        boolean split = false;
        int i=0;
        for (Event event : events) {
            i++;
            try {
                if (event.isEncrypted()) {
                    aggEvents.add(event);
                    continue;
                }
                // clickMap events are recorded under the userEvent code; other types keep their
                // own code.
                int eventId = event.getEventType() == EventType.clickMap ? EventType.userEvent.code : event.getEventType().code;
                if(!refSessionId.equals(event.getSessionId())){
                    split=true;
                }
                if(sizer != null){
                     // The sizer sees the events from start onward. Once more events are batched
                     // than it allows, the current batch is cut before this event. For example, a
                     // limit of 3 with 4 batched events forces a split.
                     int maxElementPerBatch = sizer.count(events.subList(start,events.size()));
                     if(batchedEvents > 0 && batchedEvents > maxElementPerBatch){
                         split=true;
                     }
                }
                if (split) {
                    // Flushes only if something was batched. The streams and reference values are
                    // then reset to this event, so the new batch starts with it.
                    if (batchedEvents > 0) {
                        Event ev = createBatch(dependency, payload, gzipStream, firstNum, refSessionId, batchedEvents, encryptionGroup, refIntegrationId);
                        if (ev != null) {
                            aggEvents.add(ev);
                        }
                    }
                    closeStreams(dependency, payload);
                    batchedEvents=0;
                    refSessionId=event.getSessionId();
                    refIntegrationId=event.getIntegrationId();
                    dependency = new ByteArrayOutputStream();
                    payload = new ByteArrayOutputStream();
                    gzipStream = new GZIPOutputStream(payload);
                    firstNum=event.getEventNumber();


                    start=i;
                }
                split = false;
                int eventNumber = event.getEventNumber();

                // A snapshot hash is encrypted and stored in the dependency stream as event
                // number, type code, length-prefixed correlation JSON, then length-prefixed
                // encrypted hash.
                byte[] screen = event.getSnapshot() != null ? event.getSnapshot().getHash() : null;
                if (screen != null) {
                    Pair<String, EventCipher> group = encryptionGroup;
                    screen = encoder.encrypt(screen, group.second);

                    int length = screen.length;

                    writeInt(eventNumber, dependency);
                    writeInt(eventId, dependency);

                    String correlationId = TextUtils.isEmpty(event.getCorrelationId()) ? EMPTY_JSON : String.format(UUID_JSON_FORMAT, event.getCorrelationId());
                    writeInt(correlationId.length(), dependency);
                    dependency.write(correlationId.getBytes());

                    writeInt(length, dependency);
                    dependency.write(screen);
                    // The description record then uses the next number: event 5 with a snapshot
                    // gives dependency record 5 and payload record 6.
                    eventNumber++;
                }

                byte[] eventDesc = event.getDescription().getBytes();
                int length = eventDesc.length;

                // Payload record layout: event number, type code, length-prefixed encryption JSON,
                // then length-prefixed description bytes.
                writeInt(eventNumber, gzipStream);
                writeInt(eventId, gzipStream);

                final String encryption = TextUtils.isEmpty(event.getEncryption()) ? EMPTY_JSON : String.format(ENCRYPTION_KEY_JSON_FORMAT, event.getEncryption());
                writeInt(encryption.length(), gzipStream);
                gzipStream.write(encryption.getBytes());
                writeInt(length, gzipStream);
                gzipStream.write(eventDesc);

                batchedEvents++;
            } catch (Exception cause) {
                LOG.log('e', "Exception when batching event %s", cause, event);
            }

        }

        // Flushes the last open batch; the streams are closed either way.
        if (batchedEvents > 0) {
            Event ev = createBatch(dependency, payload, gzipStream, firstNum, refSessionId, batchedEvents, encryptionGroup, refIntegrationId);
            if (ev != null) {
                aggEvents.add(ev);
            }
        }
        closeStreams(dependency, payload);
        return aggEvents;
    }

    @Override
    public void onConfig(AgentConfiguration cfg) {
        // Replaces the sizer used by later apply calls.
        batchLimiter = SizeBatchPolicy.fromConfig(cfg);
    }

    /**
     * Writes four bytes, most significant first: 258 becomes 00 00 01 02.
     */
    public final void writeInt(int value, OutputStream array) throws IOException {
        byte[] bytes = new byte[]{(byte) (value >>> 24), (byte) (value >>> 16), (byte) (value >>> 8), (byte) value};
        array.write(bytes);
    }
}
