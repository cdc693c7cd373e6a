/*
 * Persists analytics events in a local SQLite table and reads them back. EventStoreFactory takes a
 * row cap and an EncryptionManager from an AgentConfiguration and passes both, with a
 * ReportDatabaseHelper, to SqliteEventStore. On insert, events that are not yet encrypted have
 * their description and snapshot encrypted with the manager's current payload group, and the
 * remaining fields are packed into a JSON attrs column. readEvents reverses that mapping into
 * EventImpl objects. Each store method that runs a query or a write closes the helper when it
 * finishes, so the next call reopens the database.
 */
package com.soltefen.mobile.crypto;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;
import android.util.Pair;

import com.soltefen.mobile.config2.AgentConfiguration;
import com.soltefen.mobile.config2.EncryptionManager;
import com.soltefen.mobile.config2.RemoteConfig;
import com.soltefen.mobile.event.Event;
import com.soltefen.mobile.event.EventImpl;
import com.soltefen.mobile.event.Fingerprint;
import com.soltefen.mobile.events.EventType;
import com.soltefen.mobile.exception.WrappedRuntimeException;
import com.soltefen.mobile.util.JsonUtils;

import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.json.JSONException;

import static com.soltefen.mobile.crypto.ReportDatabaseHelper.COLUMN_ATTRS;
import static com.soltefen.mobile.crypto.ReportDatabaseHelper.COLUMN_COUNTER;
import static com.soltefen.mobile.crypto.ReportDatabaseHelper.COLUMN_DATE;
import static com.soltefen.mobile.crypto.ReportDatabaseHelper.COLUMN_METADATA;
import static com.soltefen.mobile.crypto.ReportDatabaseHelper.COLUMN_SESSION;
import static com.soltefen.mobile.crypto.ReportDatabaseHelper.COLUMN_SNAPSHOT;
import static com.soltefen.mobile.crypto.ReportDatabaseHelper.TABLE_NAME;

public class EventStoreFactory {

    /**
     * An integer number indicating how many events by default will be kept in the database,
     * once this number is exceeded we will remove the older events.
     */
    public static final int DEFAULT_MAX_EVENTS = 500;

    /**
     * A string constant used for setting the max number of events that will be kept in the database.
     * The default when not set is DEFAULT_MAX_EVENTS.
     */
    public static final String MAX_EVENTS_KEY = "maxBackupEvents";

    public final EncryptionManager settings;

    public final Context context;

    /**
     * Row cap read from the configuration under MAX_EVENTS_KEY and handed to every store built by
     * createStore.
     */
    public final int maxBackupEvents;

    /**
     * Simple constructor that defaults all values and settings
     * @param context the android context
     */
    public EventStoreFactory(Context context) {
        this(context, RemoteConfig.newDefaultConfig());
    }

    public EventStoreFactory(Context context, AgentConfiguration configuration) {
        this(context, EncryptionManager.fromConfig(configuration), configuration);
    }

    public EventStoreFactory(Context context, EncryptionManager settings, AgentConfiguration configuration) {
        this.context = context;
        // Falls back to DEFAULT_MAX_EVENTS (500) when the configuration has no maxBackupEvents
        // value.
        this.maxBackupEvents = configuration.getValue(MAX_EVENTS_KEY, DEFAULT_MAX_EVENTS);
        this.settings = settings;
    }

    /**
     * Creates a new event store backed by the reports database.
     * @return an EventDatabase instance with access to the database.
     */
    public EventDatabase createStore() {
        // Each call builds a new helper and store over the same database file, so stores share
        // only that file and no in-memory state.
        return new SqliteEventStore(new ReportDatabaseHelper(context), settings, maxBackupEvents);
    }


    /**
     * Event storage over the reports table, using encryption settings for unencrypted events and
     * enforcing maxEvents on insert.
     */
    public static class SqliteEventStore implements EventDatabase {
        public static final Logger LOG = LogFactory.getLogger(SqliteEventStore.class);
        /**
         * Keys inside the JSON attrs column. insertWithIds writes them and readEvents reads them
         * back, so renaming one leaves values already stored unreadable by key.
         */
        public static final String
                KEY_EVENT = "event",
                KEY_STORAGE = "storage",
                KEY_CORRELATION_UUID = "correlation_uuid",
                KEY_GROUP_KEY = "group_key",
                KEY_NUM_EVENTS_IN_BATCH = "num_events_in_batch",
                KEY_INTEGRATION_ID = "integration_id",
                KEY_FIRST_HOST = "first_host",
                KEY_SECOND_HOST = "second_host",
                DELETE_ALL_SQL = "DELETE FROM " + TABLE_NAME;

        public final SQLiteOpenHelper databaseHelper;
        public final int maxEvents;
        public final EncryptionManager settings;


        public SqliteEventStore(SQLiteOpenHelper databaseHelper, EncryptionManager settings, int maxEvents) {
            this.databaseHelper = databaseHelper;
            this.settings = settings;
            this.maxEvents = maxEvents;
        }

        /**
         * Accepts null and already-closed cursors, so it can be called on any path without
         * checking first.
         */
        public final void closeCursor(Cursor cursor) {
            if (cursor != null && !cursor.isClosed()){
                cursor.close();
            }
        }

        /**
         * Reads all events from the cursor and closes it once they were read.
         * @param cursor result cursor
         * @return the events matching the select statement, or null when the query returned nothing
         */
        @SuppressLint("Range")
        public final Collection<Event> readEvents(Cursor cursor) {
            // Returns null rather than an empty collection, so getAllEvents,
            // getSessionEventsLimited and getEventsByIds can hand null to their callers when
            // nothing matches.
            if (cursor == null || cursor.getCount() == 0) {
                LOG.log('d',"No result returned from query");
                return null;
            }
            long startTime = System.currentTimeMillis();
            Collection<Event> events = new ArrayList<>();
            if (cursor.moveToFirst()) {
                do {
                    try {
                        final String session = cursor.getString(cursor.getColumnIndex(COLUMN_SESSION));
                        final byte[] metadata = cursor.getBlob(cursor.getColumnIndex(COLUMN_METADATA));
                        final int eventNum = cursor.getInt(cursor.getColumnIndex(COLUMN_COUNTER));
                        final byte[] snapBytes = cursor.getBlob(cursor.getColumnIndex(COLUMN_SNAPSHOT));
                        // A null snapshot blob gives a null fingerprint. Otherwise the blob length
                        // is passed with the bytes, which matches snapshotBytes trimming the hash
                        // to getVersion() bytes on insert.
                        final Fingerprint fingerprint = snapBytes != null ? new Fingerprint(snapBytes, snapBytes.length) : null;
                        // A JSONException while parsing attrs drops only this row, and the loop
                        // continues with the next one.
                        final Map<String, Object> attrs = JsonUtils.toMap(cursor.getString(cursor.getColumnIndex(COLUMN_ATTRS)));
                        final EventType eventType = EventType.fromCode((int)attrs.get(KEY_EVENT));
                        final String storageKey = (String)attrs.get(KEY_STORAGE);
                        final String correlationId = (String)attrs.get(KEY_CORRELATION_UUID);
                        final String integrationId = (String)attrs.get(KEY_INTEGRATION_ID);
                        // Rows stored without a batch size come back with 0.
                        final int numEventsInBatch = attrs.containsKey(KEY_NUM_EVENTS_IN_BATCH) ? (int)attrs.get(KEY_NUM_EVENTS_IN_BATCH) : 0;
                        // reconstruct flags, a missing first host is kept as -1 when a second host exists
                        int firstHost = -1;
                        // For example, attrs with only second_host 7 give flags {-1, 7}, and only
                        // first_host 3 gives {3}. When neither key is present, flags stays null.
                        int[] flags = null;
                        if (attrs.get(KEY_FIRST_HOST) != null) {
                            firstHost = (int)attrs.get(KEY_FIRST_HOST);
                            flags = new int[]{firstHost};
                        }
                        if (attrs.get(KEY_SECOND_HOST) != null) {
                            flags = new int[]{firstHost, (int)attrs.get(KEY_SECOND_HOST)};
                        }
                        final String groupKey = (String)attrs.get(KEY_GROUP_KEY);
                        events.add(new EventImpl(session, eventType, metadata, fingerprint, eventNum, storageKey, correlationId, groupKey, numEventsInBatch, integrationId, true, flags));
                    } catch (JSONException e) {
                        LOG.log('e',"Failed reading event attribute of persisted event error %s. this item will be lost.", e, e.getMessage());
                    }

                } while (cursor.moveToNext());
            }
            // Logged after the loop so the timing covers every row that was decoded.
            LOG.log('d',"%d entries were fetched from the database which took %d milliseconds",cursor.getCount(), System.currentTimeMillis() -startTime);

            // The cursor is closed here, so callers must not read from it afterwards.
            closeCursor(cursor);
            return events;
        }

        @Override
        public Iterable<Event> getAllEvents() {
            LOG.log('d',"On getAll");
            Cursor cursor = null;
            Collection<Event> events= null;
            try {
                // Distinct query over all sessions ordered by counter. events stays null if the
                // query throws.
                cursor = readableDatabase().query(true, TABLE_NAME, new String[] {COLUMN_SESSION, COLUMN_COUNTER, COLUMN_METADATA, COLUMN_ATTRS, COLUMN_SNAPSHOT, COLUMN_DATE}, null, null, null, null, COLUMN_COUNTER, null);
                events = readEvents(cursor);
            } catch (SQLException e){
                LOG.log('e',"Exception %s when trying to fetch all records from db", e.getMessage());
            } finally {
                // Runs on both success and failure. By then readEvents has already closed the
                // cursor, so closing the helper releases the connection.
                closeDatabase();
            }
            return events;
        }

        public final void closeDatabase(){
            if (databaseHelper != null){
                databaseHelper.close();
            }
        }

        public final SQLiteDatabase readableDatabase(){
            return databaseHelper.getReadableDatabase();
        }

        public final SQLiteDatabase writableDatabase(){
            return databaseHelper.getWritableDatabase();
        }

        /**
         * Returns -1 if the count query throws. isEmpty treats that as empty, and insertWithIds
         * uses it as the current size.
         */
        public final long countEvents(){
            long numberOfEvents = -1;
            try{
                // TODO can we find a better way to get the row count? for now this will return exact results.
                numberOfEvents = DatabaseUtils.queryNumEntries(readableDatabase(), TABLE_NAME);
            } catch (SQLException e){
                LOG.log('e',"exception %s when querying size of database", e.getMessage());
            } finally {
                closeDatabase();
            }
            return numberOfEvents;
        }

        @Override
        public boolean isEmpty(){
            // A failed count (-1) is also reported as empty.
            return countEvents() <= 0;
        }

        /**
         * Removes stored rows that match the given events. Event numbers are first grouped by
         * session, so one DELETE per session covers all of its counters.
         */
        @Override
        public boolean insertAll(Iterable<Event> events) {
            // Session id to all event numbers from that session.
            Map<String, List<Integer>> sessionToAllSessionEvents = new HashMap<>();
            for (Event event : events) {
                final String sessionId = event.getSessionId();
                List<Integer> sessionEvents = sessionToAllSessionEvents.get(sessionId);
                if (sessionEvents == null) {
                    sessionEvents = new ArrayList<>();
                    sessionToAllSessionEvents.put(sessionId, sessionEvents);
                }
                sessionEvents.add(event.getEventNumber());
            }
            // sessionToAllSessionEvents := [session-1->{1,3,...}, session-2->{4,5,7}]
            boolean isAllDeleted = true;
            final Set<Entry<String, List<Integer>>> entries = sessionToAllSessionEvents.entrySet();
            for (Entry<String, List<Integer>> sessionToIds: entries) {
                try{
                    // For example, session s1 with events {1, 3} becomes "session=? AND counter IN
                    // (? ,?)" with args {s1, 1, 3}.
                    int deleteCount = databaseHelper.getWritableDatabase().delete(TABLE_NAME,COLUMN_SESSION + "=? AND " + COLUMN_COUNTER + " IN (" + placeholders(sessionToIds.getValue()) + ")", buildArgs(sessionToIds.getKey(), sessionToIds.getValue()));
                    // A session whose delete matches no row makes the result false, while the
                    // remaining sessions are still processed. A session where only some counters
                    // matched still counts as deleted.
                    if (deleteCount < 1){
                        isAllDeleted = false;
                    }
                    LOG.log('d',"successfully deleted events: %s",events);
                } catch (SQLException e){
                    isAllDeleted = false;
                    LOG.log('e',"exception %s while deleting event %s from database", e, sessionToIds) ;
                }
            }
            // Closed once, after every session has been processed.
            closeDatabase();
            return isAllDeleted;
        }

        @Override
        public boolean flush() {
            try{
                databaseHelper.getWritableDatabase().execSQL(DELETE_ALL_SQL);
            } catch (SQLException e){
                return false;
            } finally {
                closeDatabase();
            }
            return true;
        }

        /**
         * Deletes whole groups of rows that share a date value, oldest date first, until at least
         * n rows are gone, so it can remove more than n. For example, n = 4 with dates A (3 rows)
         * and B (5 rows) deletes A, finds 3 < 4, then deletes B for a total of 8. Returns the
         * actual count, which is fewer than n when the table runs out.
         */
        @SuppressLint("Range")
        public final int deleteOldest(int n){
            int deleteCount = 0;
            try{
                SQLiteDatabase database = databaseHelper.getWritableDatabase();
                // This query gets the unique dates of all entries in the database
                Cursor c = database.query(true, TABLE_NAME, new String[]{COLUMN_DATE}, null, null, null, null, COLUMN_DATE, null);
                if (c != null) {
                    LOG.log('d',"database contain %d different dates", c.getCount());
                    if (c.moveToFirst()) {
                        do {
                            final String date = c.getString(c.getColumnIndex(COLUMN_DATE));
                            LOG.log('d',"Deleting entries with date %s", date);
                            deleteCount += database.delete(TABLE_NAME, COLUMN_DATE + "=?", new String[]{date});
                            // The check comes after the delete, so with n of zero or less the
                            // oldest date group is still removed.
                            if (n <= deleteCount){
                                break;
                            }
                        } while(c.moveToNext());
                    }
                    closeCursor(c);
                    LOG.log('d',"%d entries were requested to be deleted from db, %d where deleted", n, deleteCount);
                }
            } catch (SQLException e){
                LOG.log('e',"exception %s while deleting %d values from the database", e.getMessage(), n);
            } finally {
                closeDatabase();
            }
            return deleteCount;
        }

        @Override
        public boolean deleteSession(String sessionId){
            boolean success = true;
            try {
                int deleteCount = databaseHelper.getWritableDatabase().delete(TABLE_NAME, COLUMN_SESSION + "=?", new String[]{sessionId});
                LOG.log('d',"Session %s delete from database. %d hits were deleted successfully",sessionId, deleteCount);
            } catch (SQLException e){
                success = false;
                LOG.log('e',"exception %s while deleting session %s from database", e.getMessage(), sessionId) ;
            } finally {
                closeDatabase();
            }
            return success;
        }

        /**
         * Builds one "?" per id, separated by commas. For example, three ids give "? ,? ,?". An
         * empty list still yields a single "?".
         */
        public final String placeholders(List<Integer> taken){
            final StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < taken.size() - 1; ++i){
                stringBuilder.append("? ,");
            }
            stringBuilder.append("?");
            return stringBuilder.toString();
        }

        /**
         * Puts the session id first, then each id as text in iteration order. This matches the
         * placeholder order of "session=? AND counter IN (...)". The array length is the number of
         * ids plus one.
         */
        public final String[] buildArgs(String sessionId, Collection<Integer> taken){
            String[] dst = new String[taken.size() + 1];
            dst[0] = sessionId;
            int i = 1;
            for (Integer eventNum : taken){
                dst[i++] = eventNum.toString();
            }
            return dst;
        }

        @Override
        @SuppressLint("Range")
        public Iterable<String> getSessionIds() {
            List<String> sessionIds = new ArrayList<>();
            Cursor cursor = null;
            try {
                // Distinct session ids ordered by id. When there are no rows, or the query throws,
                // an empty list is returned rather than null.
                cursor = readableDatabase().query(true, TABLE_NAME, new String[] {COLUMN_SESSION}, null, null, null, null, COLUMN_SESSION, null);
                if (cursor != null) {
                    LOG.log('d',"database contain %d different sessions", cursor.getCount());
                    if (cursor.moveToFirst()) {
                        do {
                            sessionIds.add(cursor.getString(cursor.getColumnIndex(COLUMN_SESSION)));
                        } while (cursor.moveToNext());
                    }
                    closeCursor(cursor);
                }
            } catch (SQLException e){
                LOG.log('e',"Exception %s when trying to query db to get all sessions", e.getMessage());
            } finally {
                closeDatabase();
            }
            return sessionIds;
        }

        @Override
        public Collection<Event> getSessionEvents(String sessionId) {
            // Integer.MAX_VALUE works as "no limit".
            return getSessionEventsLimited(sessionId, Integer.MAX_VALUE);
        }

        @Override
        public Collection<Event> getSessionEventsLimited(String sessionId, int limit) {
            LOG.log('d',"On getBySession for session : %s, limit : %d", sessionId, limit);
            Cursor cursor = null;
            Collection<Event> events = null;
            try{
                // The sentinel omits the LIMIT clause. Any other value keeps the first limit
                // events by counter.
                cursor = readableDatabase().query(true, TABLE_NAME, new String[] {COLUMN_SESSION, COLUMN_COUNTER, COLUMN_METADATA, COLUMN_ATTRS, COLUMN_SNAPSHOT}, COLUMN_SESSION + "=?", new String[] {sessionId}, null, null, COLUMN_COUNTER, limit != Integer.MAX_VALUE ? String.valueOf(limit) : null);
                events = readEvents(cursor);
            } catch (SQLException e) {
                LOG.log('e',"Exception %s when trying to query db using session %s", e.getMessage(), sessionId);
            } finally {
                closeDatabase();
            }
            return events;
        }

        @Override
        public Iterable<Event> getEventsByIds(String sessionId, List<Integer> eventIds) {
            LOG.log('d',"On getBySession for session %s", sessionId);
            // Rejected up front because placeholders would still emit one "?" while buildArgs
            // would supply only the session id for it.
            if (eventIds.isEmpty()){
                throw new IllegalArgumentException("Expecting ids");
            }
            Cursor cursor = null;
            Collection<Event> events = null;
            try{
                cursor = readableDatabase().query(true,TABLE_NAME, new String[]{COLUMN_SESSION, COLUMN_COUNTER, COLUMN_METADATA, COLUMN_ATTRS, COLUMN_SNAPSHOT}, COLUMN_SESSION + "=? AND " + COLUMN_COUNTER + " IN (" + placeholders(eventIds) + ")", buildArgs(sessionId, eventIds),null,null, COLUMN_COUNTER,null);
                events = readEvents(cursor);
            } catch (SQLException e){
                LOG.log('e',"Exception %s when trying to query db using session %s", e.getMessage(), sessionId);
            } finally {
                closeDatabase();
            }
            return events;
        }

        /**
         * Returns the fingerprint hash truncated to getVersion() bytes when the lengths differ, or
         * null when there is no fingerprint.
         */
        public final byte[] snapshotBytes(Fingerprint fingerprint){
            if (fingerprint == null){
                return null;
            }
            byte[] ret = fingerprint.getHash();
            if (ret.length != fingerprint.getVersion()) {
                byte[] trimmed = new byte[fingerprint.getVersion()];
                System.arraycopy(ret, 0, trimmed, 0, fingerprint.getVersion());
                ret = trimmed;
            }
            return ret;
        }

        @Override
        public int insert(Collection<Event> events){
           // The id set is discarded, so only the insert count reaches the caller.
           return insertWithIds(events, new HashSet<>());
        }

        @Override
        public int insertWithIds(Collection<Event> events, Collection<Integer> eventIds){
            // Cleared first, so eventIds reports only the events inserted by this call.
            eventIds.clear();
            int insertCount = 0;
            long dbTime = System.currentTimeMillis();
            // Both countEvents and deleteOldest close the helper, which is why the writable handle
            // is taken only after them.
            final int currSize = (int)countEvents();
            // For example, with maxEvents 500, 490 rows stored and 20 new events, the overflow is
            // 10, so 20 old rows are requested, or more if a date group runs over.
            if (events.size() + currSize > maxEvents){
                // free twice the overflow to leave room for the next writes
                final int missing = (events.size() + currSize - maxEvents) * 2;
                LOG.log('w',"db exceed max size, deleting %d old entries", missing);
                final int deleteCount = deleteOldest(missing);
                // A shortfall is only logged. The insert still proceeds, so the table can grow
                // past maxEvents.
                if (deleteCount < missing){
                    LOG.log('w',"only %d out of the required %d were deleted", deleteCount, missing);
                }
            }
            final SQLiteDatabase writableDatabase = writableDatabase();
            try {
                for (Event e : events) {
                    try {
                        // Already-encrypted events keep their own storage key, metadata and
                        // snapshot bytes. Other events take the storage key and cipher of the
                        // current payload group.
                        boolean isEncrypted = e.isEncrypted();
                        Map<String, Object> attrs = new HashMap<>();
                        attrs.put(KEY_EVENT,e.getEventType().code);
                        final Pair<String, EventCipher> payloadGroup = settings.getPayloadGroup();
                        attrs.put(KEY_STORAGE,isEncrypted ? e.getStorageKey() : payloadGroup.first);
                        if (!TextUtils.isEmpty(e.getCorrelationId())){
                            attrs.put(KEY_CORRELATION_UUID,e.getCorrelationId());
                        }
                        if (!TextUtils.isEmpty(e.getEncryption())){
                            attrs.put(KEY_GROUP_KEY, e.getEncryption());
                        }
                        if (!TextUtils.isEmpty(e.getIntegrationId())){
                            attrs.put(KEY_INTEGRATION_ID, e.getIntegrationId());
                        }
                        // Batch size is always written, so the default 0 in readEvents applies
                        // only to rows stored without it.
                        attrs.put(KEY_NUM_EVENTS_IN_BATCH, e.getBatchSize());
                        // Only the first two send flags are stored. Entries past index 1 are not
                        // kept.
                        int[] sendFlags = e.getSendFlags();
                        if (sendFlags != null) {
                            if (sendFlags.length > 0) {
                                attrs.put(KEY_FIRST_HOST, sendFlags[0]);
                            }
                            if (sendFlags.length > 1) {
                                attrs.put(KEY_SECOND_HOST, sendFlags[1]);
                            }
                        }

                        ContentValues cv = new ContentValues();
                        cv.put(COLUMN_SESSION, e.getSessionId());
                        // metadata is stored as byte array.
                        final byte[] metadata = isEncrypted ? e.getMetadata() : settings.encrypt(e.getDescription(), payloadGroup.second);
                        cv.put(COLUMN_METADATA, metadata);
                        cv.put(COLUMN_COUNTER, e.getEventNumber());
                        final byte[] bytes = snapshotBytes(e.getSnapshot());
                        // Encrypt only if snapshot is not null
                        final byte[] encrypted = bytes != null ? isEncrypted? bytes : settings.encrypt(bytes, payloadGroup.second) : null;
                        cv.put(COLUMN_SNAPSHOT, encrypted);
                        cv.put(COLUMN_ATTRS, JsonUtils.toJson(attrs, Collections.emptyList()));
                        // A -1 result stops the whole batch and returns the count so far, while
                        // the finally block still closes the database.
                        if (writableDatabase.insertOrThrow(TABLE_NAME, null, cv) == -1) {
                            LOG.log('e',"Failed inserting event %s to database",e);
                            return insertCount;
                        }
                        // An id is recorded only after its row has been inserted.
                        eventIds.add(e.getEventNumber());
                        ++insertCount;
                    } catch (WrappedRuntimeException wrappedException) {
                        LOG.log('w',"Failed encrypting a db item before writing it to the database. error %s; this item will be lost",wrappedException.getMessage());
                    }
                }
            } catch (SQLException e){
                LOG.log('e',"exception %s when writing entry number %d",e.getMessage(), insertCount);
            } finally {
                closeDatabase();
            }
            LOG.log('d',"%d entries were entered to the database which took %d milliseconds",insertCount, System.currentTimeMillis() - dbTime);
            return insertCount;
        }
    }

}
