/*
 * A callback contract through which a crawler hands each session's records to a consumer, asks
 * after each one whether to keep going, and reports a failed run.
 */
package com.soltefen.mobile.crypto;

/**
 * DBRECORD is the record type handed to accept; DatabaseCrawler uses Event.
 */
public interface CrawlCoordinator<DBRECORD> {

    /**
     * Called by the crawler after each handled session to decide whether crawling goes on.
     *
     * @return true if crawler should continue, false if it should abort for now
     */
    boolean shouldContinue();

    /**
     * Receive a chunk of data from the database. Make sure to handle it fast.
     *
     * @param events the set of events read from the database
     * @return true if the records were accepted, false otherwise.
     */
    boolean accept(Iterable<DBRECORD> events);

    /**
     * Called by the crawler when the crawling task failed and was aborted.
     * Client may handle this notification and perform its own clean ups.
     */
    void abort();
}
