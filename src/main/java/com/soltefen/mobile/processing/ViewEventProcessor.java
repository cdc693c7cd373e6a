/*
 * Turns user-interaction events into an ActionEvent stored on the event. It first uses the
 * description built by the parent class, and for touch events the parent cannot describe it builds
 * a generic one from the touch data. Events for which neither gives a description are logged and
 * discarded.
 */
package com.soltefen.mobile.processing;

import com.soltefen.mobile.event.ActivityListener;
import com.soltefen.mobile.event.EventInfo;
import com.soltefen.mobile.event.ViewSegmentTracker;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.payloads.ActionEvent;
import com.soltefen.mobile.gestures.MotionEventClone;

import java.util.concurrent.atomic.AtomicBoolean;

public class ViewEventProcessor extends ViewDescriptionBuilder {

    public static Logger LOGGER = LogFactory.getLogger(ViewEventProcessor.class);

    public ViewEventProcessor() {
       // Each instance gets its own new AtomicBoolean, so the flag is not shared with other
       // builders.
       super(new AtomicBoolean());
    }

    @Override
    public EventProcessor.ProcessOutcome process2(ActivityListener.EventType et, EventInfo event, ViewSegmentTracker segmentTracker) {
        ActionEvent viewDescription = buildDescription(et, event);

        // The fallback applies only to Touch events. It takes the touch's action name and first
        // point, the view id when view info exists, and the class name "View". Other types without
        // a description fall through to Discard.
        if (viewDescription == null && ActivityListener.EventType.Touch == et) {
            final MotionEventClone e = event.getTouchInfo();
            final String id = event.getViewInfo() != null ? event.getViewInfo().getViewIdString() : null;
            viewDescription = ActionEvent.builderFor(event.getActionType(), event.getScreenNameValue()).setDescription(e.getActionName()).setViewId(id).setLocation(e.getFirstPoint()).setClassName("View").build();
        }

        if (viewDescription != null) {
            // The debug check guards this message even though it is logged at info level.
            if (LOGGER.isDebugEnabled()) {
                LOGGER.log('i', "user Event %s", viewDescription);
            }
            event.setActionEvent(viewDescription);
            return ProcessOutcome.Processed;
        }

        LOGGER.log('w', "Could not build a ViewDescription for " + event.getViewInfo());
        return ProcessOutcome.Discard;
    }
}
