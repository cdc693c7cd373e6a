package com.soltefen.mobile.processing;

import com.soltefen.mobile.event.ActivityListener;
import com.soltefen.mobile.event.EventInfo;
import com.soltefen.mobile.event.ViewSegmentTracker;
import com.soltefen.mobile.exception.SoltefenException;

/**
 * An extension point for processors processors to transform the state of the current activity.
 */
public interface Processor {

    /**
     * Processes data gathered from the activity. Invokes this activity's {@link #next() next processor} if any.
     * @param source the processor callback that triggered the processing chain call.
     * @param activityInfo the current activity.
     * @param tracker the view segment tracker.
     */
    void process(ActivityListener.EventType source, EventInfo activityInfo, ViewSegmentTracker tracker) throws SoltefenException;

    /**
     * The next processor to invoke in the chain.
     * @return the next processor to invoke in the chain.
     */
    Processor next();

    /**
     * Sets the next processor to invoke in the chain.
     * @param processor the next processor to invoke in the chain.
     */
    void setNext(Processor processor);
}
