/*
 * Uploads a request's events one at a time, each through its own upload call with the sender
 * config, and stops at the first failure. After a full run it notifies an enabled listener. It
 * then returns the count plus size and duration summed from the priority-1 events' upload stats.
 * The Function implementation hands the list back unchanged.
 */
package com.soltefen.mobile.dispatch;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;

import com.soltefen.mobile.config.ReportSender;
import com.soltefen.mobile.event.Batchable;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

import java.util.Collection;
import java.util.List;
import java.util.function.Function;

/**
 * java.util.function.Function needs API level 24, hence the TargetApi N annotation.
 */
@TargetApi(Build.VERSION_CODES.N)
public class EventDispatcher<D extends Batchable> extends AbstractDispatcher<D>
        implements Function<List<D>, Collection<D>> {

    public static final Logger LOG = LogFactory.getLogger(EventDispatcher.class);

    public final Listener<D>  listener;

    public interface Listener<D extends Batchable> {

        boolean isEnabled();
        void onEventsSent(Iterable<D> elements);
    }

    /**
     * listener must be non-null, because sendEvents calls isEnabled on it after every successful
     * run.
     */
    public EventDispatcher(Context context, ReportSender config, Listener<D> listener) {
        super(context, config);
        this.listener = listener;
    }

    public final boolean sendEvent(D element, DispatchStats dispatchStats) {
        boolean sentSuccessful = element.upload(config, dispatchStats);
        if (!sentSuccessful) {
            LOG.log('e',"Failed sending Message event object to soltefen server");
        }
        return sentSuccessful;
    }

    @Override
    public Collection<D> apply(List<D> events) {
        return events;
    }

    public DispatchResult sendEvents(Collection<D> events) {
        DispatchStats processStats = new DispatchStats();
        LOG.log('d',"DispatchEventsRequest : events total num: " + events.size());
        long oldTotalDuration = 0;
        long newTotalDuration = 0;
        int newTotalSize = 0;
        int oldTotalSize = 0;
        int processed = 0;
        for (D event : events) {
            // Each event gets its own stats object, so its totals are per event rather than added
            // up across the loop.
            DispatchStats eventProcessStats = new DispatchStats();
            long startTS = System.currentTimeMillis();
            boolean sentSuccessfully = sendEvent(event, eventProcessStats);
            // A failure returns at once with processedCount set to the events sent before it, and
            // the listener isn't told. Example: if the 13th event fails, the result says 12.
            if (!sentSuccessfully) {
                DispatchResult dispatchResult = new DispatchResult(false);
                LOG.log('w',"Failed sending event %s to server", event);
                dispatchResult.processedCount = processed;
                return dispatchResult;
            }

            // Only priority-1 events count toward the totals. The old figures (wall-clock time and
            // the getLevel sum) are only logged, while the new ones from the upload stats go into
            // the result. The int += narrows each long size total.
            if (event.getPriority() == 1) {
                long endTS = System.currentTimeMillis();
                oldTotalDuration += (endTS - startTS);
                newTotalDuration += eventProcessStats.getTotalDuration();
                oldTotalSize += event.getLevel();
                newTotalSize += eventProcessStats.getTotalSize();
            }
            processed++;
            // Pauses 500 ms after every tenth send, including the last one: 25 events add two
            // pauses, and 10 events add one.
            if (processed % 10 == 0) {
                sleep(500);
            }
        }
        if(listener.isEnabled()){
            listener.onEventsSent(events);
        }
        LOG.log('d',"sending event new duration %s , old duration %s,  new size %s , old size %s",
                newTotalDuration, oldTotalDuration, newTotalSize, oldTotalSize);
        // The cast truncates a duration total beyond the int range.
        DispatchResult dispatchResult = new DispatchResult(true, processed, newTotalSize, (int) newTotalDuration);
        return dispatchResult;
    }

    @Override
    public DispatchResult dispatchEvents(List<D> elements) {
        return sendEvents(elements);
}


}
