/*
 * Keeps one detector per enabled struggle type, grouped by the trigger it listens to: Touch for
 * rage clicks, dead clicks and zooms, Tilt for tilts. onEvent appends an event to every detector
 * of its trigger that takes it, and empties the run of every detector that does not. getTasks
 * hands out the same detectors as tasks; accepts tests one, and handle marks the event. Counting,
 * the time window and the frame state live in AcceptanceFilter, set up from the config's repeat
 * trigger and timeframe.
 */
package com.soltefen.mobile.processing;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

import com.soltefen.mobile.event.ActivityListener;
import com.soltefen.mobile.event.EventInfo;
import com.soltefen.mobile.event.SequenceEvent;
import com.soltefen.mobile.events.ActionType;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Finds the user's struggles in the stream of events: the same action repeated
 * repeatedActionTrigger times within triggerTimeframeMs (StruggleConfig). Each enabled struggle
 * type keeps its recent actions; when its test passes, its task marks the event with a
 * SequenceEvent (started on the run's first event, with the run's length).
 * <ul>
 * <li>RAGE_CLICK: taps landing on the first tap's view, grown by percent on each side;</li>
 * <li>DEAD_CLICK: taps on a view that does not react to clicks;</li>
 * <li>ZOOM: zoom gestures;</li>
 * <li>TOO_MANY_TILTS: tilts of the device.</li>
 * </ul>
 * Blank pages and form-validation errors are found elsewhere (EventRepository).
 */
public class StruggleProcessor {

    /** Takes an event into a struggle's count. */
    public interface EventFilter {
        boolean accept(EventInfo eventInfo);
    }

    /** One struggle type: whether the event completes it, and marking the event. */
    public interface StruggleTask {
        boolean accepts(EventInfo eventInfo);

        void handle(EventInfo eventInfo);
    }

    public final Map<SequenceEvent.EventType, StruggleConfig> configs;
    /**
     * An EnumMap keyed by trigger. A trigger with no enabled struggle has no entry, which onEvent
     * and getTasks treat as nothing to do.
     */
    public final Map<ActivityListener.EventType, List<Detector>> detectors = new EnumMap<>(ActivityListener.EventType.class);

    public StruggleProcessor(Map<SequenceEvent.EventType, StruggleConfig> configs) {
        this.configs = configs;
        for (Map.Entry<SequenceEvent.EventType, StruggleConfig> entry : configs.entrySet()) {
            StruggleConfig config = entry.getValue();
            // A null or disabled config gets no detector; keys without a case below fall to
            // default and are ignored as well.
            if (config == null || !config.isEnabled()) {
                continue;
            }
            switch (entry.getKey()) {
                case RAGE_CLICK:
                    add(ActivityListener.EventType.Touch, new Detector(entry.getKey(), config) {
                        @Override
                        public boolean takes(EventInfo info) {
                            return ActionType.Tap == info.getActionType();
                        }

                        @Override
                        public boolean shouldAccept() {
                            // The first tap's bounds define the target; when the first tap has no
                            // bounds, the run never counts as a rage click.
                            Rect area = getEvents().getFirst().getBounds();
                            if (area == null) {
                                return false;
                            }
                            // Integer math: a 200x100 view with percent 10 grows by 20 and 10
                            // pixels on each side, to 240x120.
                            int dx = area.width() * config.getPercent() / 100;
                            int dy = area.height() * config.getPercent() / 100;
                            area.inset(-dx, -dy);
                            for (TouchEvent event : getEvents()) {
                                Point location = event.location;
                                // Every tap in the run, the first one included, must land inside
                                // the grown area; a tap without a location fails the test.
                                if (location == null || !area.contains(location.x, location.y)) {
                                    return false;
                                }
                            }
                            return true;
                        }
                    });
                    break;
                case DEAD_CLICK:
                    add(ActivityListener.EventType.Touch, new Detector(entry.getKey(), config) {
                        @Override
                        public boolean takes(EventInfo info) {
                            return ActionType.Tap == info.getActionType();
                        }

                        @Override
                        public boolean shouldAccept() {
                            for (TouchEvent event : getEvents()) {
                                View view = event.viewRef.get();
                                // A view no longer reachable through viewRef, or any clickable
                                // view in the run, means no dead click; every tap must hit a live
                                // view that is not clickable.
                                if (view == null || view.isClickable()) {
                                    return false;
                                }
                            }
                            return true;
                        }
                    });
                    break;
                case ZOOM:
                    add(ActivityListener.EventType.Touch, new Detector(entry.getKey(), config) {
                        @Override
                        public boolean takes(EventInfo info) {
                            // Both zoom directions count toward the same run, and there is no
                            // position test.
                            return ActionType.ZoomIn == info.getActionType() || ActionType.ZoomOut == info.getActionType();
                        }
                    });
                    break;
                case TOO_MANY_TILTS:
                    // A plain Detector: every Tilt event is taken, and its run test always passes.
                    add(ActivityListener.EventType.Tilt, new Detector(entry.getKey(), config));
                    break;
                default:
                    break;
            }
        }
    }

    public final void add(ActivityListener.EventType trigger, Detector detector) {
        // Creates the trigger's list on first use; the detectors of one trigger keep their
        // registration order.
        List<Detector> list = detectors.get(trigger);
        if (list == null) {
            list = new ArrayList<>();
            detectors.put(trigger, list);
        }
        list.add(detector);
    }

    /** Counts the event into the struggles its trigger and action belong to. */
    public void onEvent(EventInfo eventInfo, ActivityListener.EventType trigger) {
        List<Detector> list = detectors.get(trigger);
        if (list == null) {
            return;
        }
        for (Detector detector : list) {
            // A taken event extends the run, and any other event of the same trigger empties the
            // deque, so only unbroken repeats count. For example, tap, tap, zoom, tap leaves a
            // rage-click run of one tap.
            if (detector.takes(eventInfo)) {
                detector.getEvents().addLast(new AcceptanceFilter.TouchEvent(eventInfo));
            } else {
                detector.getEvents().clear();
            }
        }
    }

    /** The struggles an event of this trigger can complete. */
    public Collection<StruggleTask> getTasks(ActivityListener.EventType trigger) {
        List<Detector> list = detectors.get(trigger);
        // Returns a copy, so callers cannot change the registered list; a trigger with no
        // detectors gives an empty list.
        return list == null ? Collections.<StruggleTask>emptyList() : new ArrayList<StruggleTask>(list);
    }

    /**
     * One struggle type's recent actions and test; by default every repeat of the taken action
     * counts.
     */
    public static class Detector extends AcceptanceFilter implements StruggleTask {
        public final SequenceEvent.EventType type;

        public Detector(SequenceEvent.EventType type, StruggleConfig config) {
            // Each detector has its own ArrayDeque, so runs of different struggles never share
            // events.
            super(new ArrayDeque<TouchEvent>(), config.getRepeatedActionTrigger(), config.getTriggerTimeframeMs());
            this.type = type;
        }

        /** Whether the event is this struggle's action (others break the run). */
        public boolean takes(EventInfo info) {
            return true;
        }

        @Override
        public boolean shouldAccept() {
            return true;
        }

        @Override
        public boolean accepts(EventInfo eventInfo) {
            // takes is checked first, so accept runs only for the struggle's own action.
            return takes(eventInfo) && accept(eventInfo);
        }

        @Override
        public void handle(EventInfo eventInfo) {
            // The SequenceEvent takes the isFrameFull and getAcceptCounter values the filter holds
            // when the event is handled.
            eventInfo.addSequenceEvent(new SequenceEvent(type, isFrameFull(), getAcceptCounter()));
        }
    }
}
