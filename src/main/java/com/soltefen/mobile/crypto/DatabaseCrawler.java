/*
 * Drains stored events from an EventDatabase one session at a time, hands each session's events to
 * a CrawlCoordinator, and deletes a session once the coordinator accepts it. run wraps
 * uploadStoredEvents so that any throwable ends the pass and calls coordinator.abort. The database
 * is either injected or created lazily on first use through EventStoreFactory. It then stays on
 * the instance for later runs.
 */
package com.soltefen.mobile.crypto;

import android.content.Context;

import com.soltefen.mobile.event.Event;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.util.Keep;

import java.util.Collection;

public class DatabaseCrawler implements Runnable {
    public static final Logger logger = LogFactory.getLogger(DatabaseCrawler.class);

    public final CrawlCoordinator<Event> coordinator;
    public final Context context;
    /**
     * Not final: uploadStoredEvents fills it in when the two-argument constructor left it null.
     */
    public EventDatabase database;

    public DatabaseCrawler(CrawlCoordinator<Event> coordinator, Context context) {
        this.coordinator = coordinator;
        this.context = context;
    }

    @Keep
    public DatabaseCrawler(CrawlCoordinator<Event> coordinator, Context context, EventDatabase database) {
        this.coordinator = coordinator;
        this.context = context;
        this.database = database;
    }

    /**
     * Flushes pending database work; called just before the pass ends because a delete failed.
     */
    public final void releaseDatabase(){
        if (database != null){
            database.flush();
        }
    }

    public final void uploadStoredEvents() {
        String sessionId;

        // Initialize store
        if (database == null) {
            logger.log('d', "create database instance");
            database = new EventStoreFactory(context).createStore();
        }


        if (database.isEmpty()) {
            logger.log('d', "No events stored in the db. aborting." );
            return;
        }

        // Get the stored session ids.
        Iterable<String> sessionsIdsIterable = database.getSessionIds();

        // A null or empty id list ends the pass, even though isEmpty reported stored records.
        if(sessionsIdsIterable == null || !sessionsIdsIterable.iterator().hasNext())
        {
            logger.log('d', "No events in database...");
            return;
        }

        logger.log('i', "Detected records in the db, proceeding with fetching database records");

        for (String sessionIdStr : sessionsIdsIterable) {
            Collection<com.soltefen.mobile.event.Event> events = database.getSessionEvents(sessionIdStr);

            //propagate the outstanding events to the coordinator
            if(events != null) {
                try {
                    // A rejected or throwing chunk keeps its session in the database and skips the
                    // shouldContinue check, so the loop goes straight on to the next session.
                    if (!coordinator.accept(events)) {
                        logger.log('w', "coordinator did not accept data chunk number %d", 1);
                        continue;
                    }
                } catch (Exception ex) {
                    logger.log('e', "Coordinator raised exception on datachunck %s", ex, events);
                    continue;
                }

                sessionId = sessionIdStr;

                // A session is deleted only after accept returned true. A failed delete flushes
                // the database and ends the whole pass.
                boolean success = database.deleteSession(sessionId);
                if (!success) {
                    logger.log('w', "Failed deleting session %s", sessionId);
                    releaseDatabase();
                    return;
                }
            } else {
                // No events are stored for this sessions, warn only and continue to the next.
                logger.log('w', "no events for session %s in db", sessionIdStr);
                continue;
            }

            // Defaults to false, so an exception from shouldContinue stops the loop just as a
            // false answer does. This check runs only after a session was accepted and deleted.
            boolean contCond = false;
            try {
                contCond = coordinator.shouldContinue();
            } catch (Exception ex) {
                logger.log('e', "coordinator threw exception when asked if crawling should continue, aborting task", ex);
            }
            if (!contCond) {
                return;
            }
        }
    }


    /**
     * Throwable is caught, Errors included, so abort is called for any failure escaping
     * uploadStoredEvents. Early returns end the pass without calling it.
     */
    public void run() {
        try {
            uploadStoredEvents();
        } catch (Throwable ex) {
            // Catch any exception which will abort the crawling task.
            logger.log('e', "Crawling task failed", ex);
            coordinator.abort();
        }
    }
}
