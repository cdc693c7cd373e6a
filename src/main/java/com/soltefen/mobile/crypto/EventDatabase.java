/*
 * A storage contract for events grouped by session id. Writes arrive as collections, with optional
 * capture of row ids. Reads go by session, by row id or over all events, and a session is removed
 * as a unit once consumed. DatabaseCrawler uses isEmpty, getSessionIds, getSessionEvents,
 * deleteSession and flush to drain stored events.
 */
package com.soltefen.mobile.crypto;

import com.soltefen.mobile.event.Event;

import java.util.Collection;
import java.util.List;

public interface EventDatabase {
    /**
     * Store list of events.
     *
     * @param events list of events
     * @return number of event blocks received.
     */
    int insert(Collection<Event> events);

    /**
     * Store list of events and collect the row ids they were stored under.
     *
     * @param events list of events to store in the db
     * @param rowids collection that receives the row ids of the stored events.
     * @return number of event blocks received.
     */
    int insertWithIds(Collection<Event> events, Collection<Integer> rowids);

    /**
     * DatabaseCrawler treats a null or empty result as nothing to send.
     */
    Iterable<String> getSessionIds();

    /**
     * Get all events filtered by the specific ids
     *
     * @param sessionId session id for which data should be read.
     * @param ids       list of event ids used as a filter in the call to get events tied to the specified sessionId from the db
     * @return iterator to traverse the list returned by the db.
     */
    Iterable<Event> getEventsByIds(String sessionId, List<Integer> ids);

    /**
     * DatabaseCrawler treats a null return as a session with no events and skips it without
     * deleting it.
     */
    Collection<Event> getSessionEvents(String sessionId);

    /**
     * @param sessionId  session ID
     * @param maxRecords max number of records.
     * @return list of events.
     */
    Collection<Event> getSessionEventsLimited(String sessionId, int maxRecords);

    /**
     * Store list of events.
     *
     * @param events list of events
     * @return a boolean indicating success
     */
    boolean insertAll(Iterable<Event> events);


    /**
     * flush any in-process transaction to the db.
     *
     * @return true if flush was successful, false otherwise
     */
    boolean flush();

    /**
     * A false return makes DatabaseCrawler flush and stop its current pass.
     */
    boolean deleteSession(String sessionId);

    Iterable<Event> getAllEvents();

    boolean isEmpty();
}
