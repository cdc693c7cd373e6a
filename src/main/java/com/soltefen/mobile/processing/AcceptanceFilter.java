/*
 * Filters touch events by keeping a deque trimmed to a time window and, once at least frameCount
 * events remain, asking the subclass's shouldAccept whether they qualify. accept prunes first,
 * then decides and updates acceptCounter, which counts consecutive acceptances starting from
 * frameCount and drops to zero on any rejection. TouchEvent snapshots one event's time, location
 * and focused view, holding the view weakly.
 */
package com.soltefen.mobile.processing;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

import com.soltefen.mobile.event.EventInfo;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.view.ViewUtils;

import java.lang.ref.WeakReference;
import java.util.Deque;
import java.util.Iterator;
import java.util.Locale;

public abstract class AcceptanceFilter implements StruggleProcessor.EventFilter {

    public static final Logger LOG = LogFactory.getLogger(StruggleTracker.class);

    /**
     * Stored by reference, not copied, so the caller and this filter work on the same deque.
     */
    public final Deque<TouchEvent> events;
    public final int frameCount;
    public final int timeRange;
    /**
     * Zero outside a run of acceptances; with frameCount 3, successive acceptances give 3, 4, 5
     * and so on.
     */
    public int acceptCounter;

    public AcceptanceFilter(Deque<TouchEvent> events, int frameCount, int timeRange) {
        this.events = events;
        this.frameCount = frameCount;
        this.timeRange = timeRange;
        acceptCounter = 0;
    }

    @Override
    public boolean accept(EventInfo eventInfo) {
        removeInvalidEvents();
        boolean isAccepted = false;

        // With too few events left after pruning, shouldAccept is not called and any run is
        // broken.
        if (events.size() >= frameCount) {
            isAccepted = shouldAccept();
            if (isAccepted) {
                // Counter value: frameCount .. MAX_VALUE
                acceptCounter = acceptCounter == 0 ? frameCount : acceptCounter + 1;
            } else {
                // Reset counter.
                acceptCounter = 0;
            }
            LOG.log('d', "isAccepted = %b, acceptCounter = %d", isAccepted, acceptCounter);
        } else {
            // Reset counter.
            acceptCounter = 0;
        }
        return isAccepted;
    }

    public Deque<TouchEvent> getEvents() {
        return events;
    }

    public final int getFrameCount() {
        return frameCount;
    }

    public final long getTimeRange() {
        return timeRange;
    }

    /**
     * True only on the first acceptance of a run, since later acceptances push the counter past
     * frameCount.
     */
    public boolean isFrameFull() {
        return acceptCounter == frameCount;
    }

    public abstract boolean shouldAccept();

    public void removeInvalidEvents() {
        if (!events.isEmpty()) {
            long lastTimeStamp = events.getLast().timeStamp;
            Iterator<TouchEvent> iter = events.iterator();
            while (iter.hasNext()) {
                TouchEvent e = iter.next();
                // Age is measured from the newest (last) event, not the current time, and only
                // events strictly older than timeRange go: with timeRange 500 and newest at 1000,
                // an event at 499 is dropped but one at 500 stays.
                long timestamp = lastTimeStamp - e.getTimeStamp();
                if (timeRange < timestamp) {
                    LOG.log('d', "removeInvalidEvents - view duration = %d", timestamp);
                    iter.remove();
                }
            }
        }
    }

    @Override
    public String toString() {
        return String.format("events=%s ,frame=%d ,timeRange=%d ,acceptCounter=%d",
                events, frameCount, timeRange, acceptCounter);
    }

    public int getAcceptCounter() {
        return acceptCounter;
    }

    public static class TouchEvent {

        public final long timeStamp;
        public final Point location;
        /**
         * Weak so a queued event does not keep the view alive; getBounds and getView return null
         * once it is collected.
         */
        public final WeakReference<View> viewRef;

        public TouchEvent(EventInfo eventInfo){
            timeStamp = eventInfo.getTimestamp();
            location = eventInfo.getLocation();
            viewRef = new WeakReference<>(eventInfo.getFocusView());
        }

        public Rect getBounds() {
            Rect bounds = null;
            View view = viewRef.get();
            if (view != null) {
                bounds = new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
            }
            return bounds;
        }

        public long getTimeStamp() {
            return timeStamp;
        }

        public View getView() {
            return viewRef.get();
        }

        @Override
        public String toString() {
            return String.format(Locale.getDefault(), "[timeStamp : %d; location : %s; weakView : %s]",
                    timeStamp, location,  ViewUtils.toString(viewRef.get()));
        }

        public Point getLocation() {
            return location;
        }
    }
}
