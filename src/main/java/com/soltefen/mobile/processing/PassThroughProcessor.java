/*
 * Event processor that accepts every event unchanged: `process2` always returns Processed and
 * neither reads nor modifies the event or the segment tracker.
 */
package com.soltefen.mobile.processing;

import com.soltefen.mobile.errors.EventProcessingException;
import com.soltefen.mobile.event.ActivityListener;
import com.soltefen.mobile.event.EventInfo;
import com.soltefen.mobile.event.ViewSegmentTracker;

public class PassThroughProcessor extends EventProcessor {
    @Override
    public ProcessOutcome process2(ActivityListener.EventType eventType, EventInfo event, ViewSegmentTracker segmentTracker) throws EventProcessingException {
        return ProcessOutcome.Processed;
    }
}
