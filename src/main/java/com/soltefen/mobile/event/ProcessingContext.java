package com.soltefen.mobile.event;

/**
 * The state of one pass through the processors, as the older processors see it
 * (implemented by ViewSegmentTracker).
 */
public interface ProcessingContext {
}
