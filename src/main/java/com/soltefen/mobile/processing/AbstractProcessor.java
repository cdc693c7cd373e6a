/*
 * Adapts the current EventProcessor hook to the older process method. process2 converts the
 * trigger with EventTrigger.Type.of and passes eventInfo and the tracker straight through as the
 * event and the context. It then maps the older Result to a ProcessOutcome.
 */
package com.soltefen.mobile.processing;

import com.soltefen.mobile.event.ActivityListener;
import com.soltefen.mobile.event.CapturedEvent;
import com.soltefen.mobile.event.EventInfo;
import com.soltefen.mobile.event.EventTrigger;
import com.soltefen.mobile.event.ProcessingContext;
import com.soltefen.mobile.event.ViewSegmentTracker;
import com.soltefen.mobile.screen.ServiceLocator;

/**
 * The older processor API on the processor chain: a processor written against
 * process(EventTrigger.Type, CapturedEvent, ProcessingContext) runs as an EventProcessor, the
 * trigger, event and tracker handed on under their older names.
 */
public abstract class AbstractProcessor extends EventProcessor {

    public ServiceLocator serviceLocator;
    public boolean head;

    /**
     * The no-argument form leaves serviceLocator null.
     */
    public AbstractProcessor() {
    }

    public AbstractProcessor(ServiceLocator serviceLocator) {
        super(serviceLocator);
        this.serviceLocator = serviceLocator;
    }

    public abstract Result process(EventTrigger.Type type, CapturedEvent event, ProcessingContext context);

    @Override
    public ProcessOutcome process2(ActivityListener.EventType trigger, EventInfo eventInfo, ViewSegmentTracker tracker) {
        Result result = process(EventTrigger.Type.of(trigger), eventInfo, tracker);
        // Only Discard maps to Discard; Processed and a null result both become Processed.
        return result == Result.Discard ? ProcessOutcome.Discard : ProcessOutcome.Processed;
    }

    /** Marks this processor as the first of its chain. */
    public void markAsHead() {
        head = true;
    }

    public enum Result {
        Discard,
        Processed
    }
}
