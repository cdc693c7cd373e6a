/*
 * Base class for a singly linked chain of event processors. process runs the subclass's process2
 * and logs its duration when debug logging is on. On Discard it throws EventAbortedException, so
 * no later processor runs; otherwise it passes the same trigger, event and tracker on to next. The
 * finished flag set by finish only adds a separator line to the debug log.
 */
package com.soltefen.mobile.processing;

import com.soltefen.mobile.event.ActivityListener.EventType;
import com.soltefen.mobile.event.EventInfo;
import com.soltefen.mobile.event.ViewSegmentTracker;
import com.soltefen.mobile.exception.SoltefenException;
import com.soltefen.mobile.exception.EventAbortedException;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.screen.ServiceLocator;

public abstract class EventProcessor implements Processor {
    public static final Logger LOG = LogFactory.getLogger(EventProcessor.class);

    public boolean finished;
    public Processor next;
    public ServiceLocator context;


    /**
     * Leaves context null, so a subclass using this constructor must assign the field itself.
     */
    public EventProcessor() {

    }

    public EventProcessor(ServiceLocator context) {
        this.context = context;
    }

    @Override
    public void process(EventType trigger, EventInfo eventInfo, ViewSegmentTracker tracker) throws SoltefenException {
        long start = System.currentTimeMillis();
        ProcessOutcome result = process2(trigger, eventInfo, tracker);
        boolean shouldLog = LOG.isDebugEnabled();
        if (finished && shouldLog) {
            LOG.log('d', "==================================================================");
        }
        if(shouldLog) {
            // The measured time covers only this process2 call, because the next processor runs
            // after this log line.
            LOG.log('d', "Processor %s processing time took %d", toString(),System.currentTimeMillis() - start);
        }
        if (result == ProcessOutcome.Discard) {
            throw new EventAbortedException(String.format("Event aborted at processor %s", this));
        }
        // Each processor calls the next, so the chain runs as nested calls. An exception from any
        // later processor propagates back through this one.
        if (next != null) {
            next.process(trigger, eventInfo, tracker);
        }
    }

    public abstract ProcessOutcome process2(EventType trigger, EventInfo eventInfo, ViewSegmentTracker tracker) throws SoltefenException;

    public void finish() {
        finished = true;
    }

    @Override
    public void setNext(Processor next) {
        this.next = next;
    }

    @Override
    public Processor next() {
        return this.next;
    }

    public enum ProcessOutcome {
        Discard,
        Processed
    }
}
