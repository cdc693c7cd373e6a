/*
 * Buffers native and hybrid interaction events in two deques. When they are drained, each hybrid
 * interaction is paired with the native event of a compatible type that is nearest in time, and
 * the native touch data is copied into the hybrid event. add routes each event by the lowest bit
 * of its state code and may restart the session clock. removeAll and addAll produce an output list
 * sorted by start time, with SetText events moved next to the interaction they follow. Session
 * state is a start time plus an active flag, and expiry is measured against inactivityMinutes,
 * which onConfig sets; findMatchingNativeEvent reuses matchCandidates, so matching must not run on
 * several threads at once.
 */
package com.soltefen.mobile.event;

import com.soltefen.mobile.payloads.ActionEvent;
import com.soltefen.mobile.config2.AgentConfiguration;
import com.soltefen.mobile.config2.Component;
import com.soltefen.mobile.webview.DomEvent;
import com.soltefen.mobile.events.ActionType;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.session.SessionAware;
import com.soltefen.mobile.util.Keep;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;
import java.util.concurrent.BlockingDeque;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class EventSynchronizer implements EventQueue,
                                          Component,
                                          SessionAware {

    public static final boolean SESSION_ENABLED_DEFAULT = true;
    public static final String SESSION_INACTIVITY_KEY = "sessionInactivityTimeInMins";

    public static final Logger LOG = LogFactory.getLogger(EventSynchronizer.class);
    public static final String SESSION_ACTIVATION_KEY = "sessionActivationEnabled";

    /**
     * Fallback used when configuration gives no positive inactivity time; see
     * readInactivityTimeout.
     */
    public static int DEFAULT_INACTIVITY_MINUTES = 20;

    /**
     * Fixed per-event byte estimate that eventSize adds to the fingerprint length.
     */
    public static final int EVENT_OVERHEAD_BYTES = 1400;
    /**
     * Window for mergeSetTextEvents: a SetText event can be moved before an interaction that
     * started at most 500 ms earlier.
     */
    public static final int TEXT_MERGE_WINDOW_MS = 500;

    /**
     * With session activation on, only events of these types can start or refresh a session in
     * add.
     */
    public static final Collection<com.soltefen.mobile.events.EventType> REPORTABLE_TYPES = new HashSet<com.soltefen.mobile.events.EventType>(
            Arrays.asList(com.soltefen.mobile.events.EventType.clickMap,
                          com.soltefen.mobile.events.EventType.userEvent,
                          com.soltefen.mobile.events.EventType.domEvent,
                          com.soltefen.mobile.events.EventType.crashReport,
                          com.soltefen.mobile.events.EventType.deviceStats                    ));

    /**
     * Action types that stop an otherwise reportable event from starting a session.
     * isSessionBoundary does not use this set; it has its own check.
     */
    public static final Set<ActionType> SESSION_BOUNDARY_TYPES =
            new HashSet<ActionType>(Arrays.asList(ActionType.Background,
                    ActionType.Tilt,
                    ActionType.PageUnload,
                    ActionType.Activity,
                    ActionType.Back,
                    ActionType.Alert,
                    ActionType.UnHandledException
            ));

    /**
     * Used for matching hybrid and native events, so that only events of
     * the same type can be matched.
     * Stores matching native candidates for a hybrid event.
     * Not thread safe.
     */
    public final List<EventInfo> matchCandidates = new ArrayList<EventInfo>();
    /**
     * Replaced in onConfig. When false, every added event restarts the session clock.
     */
    public boolean activationEnabled = SESSION_ENABLED_DEFAULT;

    /**
     * Time at which the current session had started.
     */
    public long sessionStartTime = System.currentTimeMillis();
    /**
     * Time in minutes after which if current session is inactive then it should be considered expired.
     */
    public int inactivityMinutes = DEFAULT_INACTIVITY_MINUTES;

    /**
     * Events with an odd state code go to hybridEvents and all others to nativeEvents; both deques
     * are unbounded.
     */
    public final BlockingDeque<EventInfo> nativeEvents = new LinkedBlockingDeque<EventInfo>();
    public final BlockingDeque<EventInfo> hybridEvents = new LinkedBlockingDeque<EventInfo>();

    // whether the current session is active
    public final AtomicBoolean sessionActive = new AtomicBoolean(false);

    /**
     * Size of an event: a fixed overhead plus the size of its fingerprint, if any.
     */
    public static int eventSize(EventInfo eventInfo) {
        Fingerprint snapshot = eventInfo.getFingerprint();
        // Example: a fingerprint with version 200 gives 1600 bytes, and no fingerprint gives 1400.
        int snapshotSize = (snapshot != null) ? snapshot.getVersion() : 0;
        return snapshotSize + EVENT_OVERHEAD_BYTES;
    }

    /*
    Copy content of one event to another; the native event is used as source.
 */
    public final void copyEventFields(EventInfo source, EventInfo target, boolean copyFingerprint) {
        // Timing, action type, touch data and motion data always come from the native event. The
        // action type must be set before the ActionEvent below is rebuilt, because the builder
        // reads it back from the target.
        target.setStartTime(source.getStartTime());
        target.setActionType(source.getActionType());
        target.setTouchInfo(source.getTouchInfo());
        target.setMotionEvent(source.getMotionEvent());

        // Only targets whose payload source is an ActionEvent get a rebuilt action event, with
        // touch start and end taken from the target.
        if (target.getPayloadSource() instanceof ActionEvent) {
            target.setActionEvent(ActionEvent.wrapBuilder((ActionEvent)target.getPayloadSource())
                    .setAction(target.getActionType())
                    .setTouchStart(target)
                    .setTouchEnd(target)
                    .build());
        }

        if (source.isCrashed()) {
            target.markCrashed();
        }
        // markSegmentsDone is applied only together with the fingerprint copy.
        if (copyFingerprint && source.getFingerprint() != null) {
            target.setFingerprint(source.getFingerprint());
            target.markSegmentsDone();
        }
    }

    @Override
    public int restartSessionIfInactive() {
        // Returns 1 after a restart and 0 otherwise. A restart resets the start time and marks the
        // session inactive; only the native deque is cleared, so hybrid events stay queued.
        if (isSessionExpired()) {
            LOG.log('w', "Restarting session after %d minutes of inactivity", inactivityMinutes);
            if (!isEmpty()) {
                nativeEvents.clear();
            }
            sessionStartTime = System.currentTimeMillis();
            setSessionActive(false);
            return 1;
        }
        return 0;
    }

    @Override
    public int size() {
        // Sums byte estimates from eventSize, not element counts; getCapacity gives the count.
        return sumEventSizes(hybridEvents) + sumEventSizes(nativeEvents);
    }

    /**
     * Returns true if the event (re)starts the session: always when session activation is disabled,
     * otherwise for reportable event types whose action type is not a session boundary.
     */
    public final boolean shouldStartSession(EventInfo eventInfo) {
        return !activationEnabled ||
               (REPORTABLE_TYPES.contains(eventInfo.getEventType()) && !SESSION_BOUNDARY_TYPES.contains(eventInfo.getActionType()));
    }

    public final boolean isNativeCounterpart(EventInfo eventInfo) {
        // Needs both the 2 and 4 bits of the state code plus an interaction action. For example,
        // state code 7 gives 7 & 6 = 6 and qualifies, while state code 4 gives 4 and does not.
        return (eventInfo.getStateCode() & 6) == 6 && ActionType.isInteraction(eventInfo.getActionType());
    }

    public final boolean isSessionBoundary(EventInfo eventInfo) {
        // Used by mergeSetTextEvents to find the interaction that a SetText event belongs to.
        ActionType actionType = eventInfo.getActionType();
        return ActionType.isInteraction(actionType) || ActionType.Back == actionType;
    }

    /**
     * Find a matching, unused native event.
     * Matching is done on time stamp and interaction type.
     * The match is the native event closest in time to the hybrid event.
     *
     * @return matching native event, or null if not found.
     */
    public final EventInfo findMatchingNativeEvent(EventInfo hybridEvent) {
        ActionType actionType = hybridEvent.getActionType();
        // A negative start time is only logged; matching still goes ahead with that value.
        if (hybridEvent.getStartTime() < 0) {
            LOG.log('w', "No start time for hybrid event %s, can't look for matching native event",
                    hybridEvent);
        }
        long hybridEventStartTime = hybridEvent.getStartTime();

        // Collects every native event of a compatible type that has a known start time. The deque
        // is not changed here; removeAll unlinks the chosen event.
        for (EventInfo nativeEvent : nativeEvents) {
            if (typesMatch(actionType, nativeEvent.getActionType())) {
                if (nativeEvent.getStartTime() < 0) {
                    LOG.log('w', "No start time for native event %s, can't be used for matching to hybrid event",
                            nativeEvent);
                    continue;
                }
                matchCandidates.add(nativeEvent);
            }
        }

        if (matchCandidates.isEmpty()) {
            return null;
        }

        // Picks the smallest absolute time difference, and ties keep the earlier candidate in
        // deque order. For example, a hybrid event at 1000 with candidates at 900 and 1080 gives
        // differences of 100 and 80, so the one at 1080 wins.
        EventInfo result = matchCandidates.get(0);
        for (int i = 1; i < matchCandidates.size(); ++i) {
            EventInfo candidate = matchCandidates.get(i);
            if (Math.abs(hybridEventStartTime - candidate.getStartTime()) < Math.abs(hybridEventStartTime - result.getStartTime())) {
                result = candidate;
            }
        }

        // clear for next usage.
        matchCandidates.clear();

        return result;
    }

    @Override
    public Collection<Integer> getSupportedVersions() {
        // Returns the ids from AgentConfiguration.SYNC_IDS.
        return AgentConfiguration.SYNC_IDS;
    }

    @Keep
    public long getSessionStartTime() {
        return sessionStartTime;
    }

    @Keep
    public BlockingDeque<EventInfo> getNativeEventQueue() {
        return nativeEvents;
    }

    @Keep
    public int getInactivityMinutes() {
        return inactivityMinutes;
    }

    public final boolean hasNoPendingEvents() {
        return nativeEvents.isEmpty() && hybridEvents.isEmpty();
    }

    public final boolean onlyNativeEventsPending() {
        return hybridEvents.isEmpty() && !nativeEvents.isEmpty();
    }

    @Keep
    public boolean isSessionExpired() {
        // Example: with 20 minutes, the session expires once 1,200,000 ms have passed since the
        // start time, counting the boundary itself.
        return System.currentTimeMillis() - getSessionStartTime() >= TimeUnit.MINUTES.toMillis(inactivityMinutes);
    }

    public int sumEventSizes(BlockingDeque<EventInfo> queue) {
        int sum = 0;
        for (EventInfo eventInfo : queue) {
            sum += eventSize(eventInfo);
        }
        return sum;
    }

    public final int readInactivityTimeout(AgentConfiguration conf) {
        // Zero or negative values fall back to DEFAULT_INACTIVITY_MINUTES, so 0 becomes 20.
        Integer inactivityTime = conf.getValue(SESSION_INACTIVITY_KEY,
                                                         DEFAULT_INACTIVITY_MINUTES);
        if (inactivityTime <= 0) {
            LOG.log('d', "invalid value %d returning default value %d",
                    inactivityTime,
                    DEFAULT_INACTIVITY_MINUTES);
            return DEFAULT_INACTIVITY_MINUTES;
        }
        return inactivityTime;
    }

    /**
     * Moves each SetText event to just before the closest earlier interaction or Back event
     * that started at most {@value #TEXT_MERGE_WINDOW_MS} millis before it.
     */
    public final void mergeSetTextEvents(List<EventInfo> events) {
        // Sorting first lets the backward walk below stop at the closest earlier event.
        Collections.sort(events, EVENT_TIME_COMPARATOR);
        ListIterator<EventInfo> iter = events.listIterator();
        Set<EventInfo> setTextEvents = null;
        while (iter.hasNext()) {
            EventInfo eventInfo = iter.next();
            if (ActionType.SetText == eventInfo.getActionType() && iter.hasPrevious()) {
                if (setTextEvents == null) {
                    setTextEvents = new HashSet<EventInfo>();
                }
                // remove so we can insert later
                iter.remove();
                setTextEvents.add(eventInfo);
                // Walks backwards from the removed event's position. After a break, the forward
                // loop resumes at the matched event. If nothing matches, the walk reaches the
                // start of the list and the forward loop re-visits earlier events, which by then
                // include no SetText events.
                while (iter.hasPrevious()) {
                    EventInfo prev = iter.previous();
                    long startTime = prev.getStartTime();
                    if (isSessionBoundary(prev) && eventInfo.getStartTime() <= startTime + TEXT_MERGE_WINDOW_MS) {
                        // so the setText event is sorted right before that event
                        eventInfo.setStartTime(prev.getStartTime() - 10);
                        break;
                    }

                }
            }
        }
        // The removed SetText events are added back, and the list is re-sorted using their
        // possibly adjusted times.
        if (setTextEvents != null && !setTextEvents.isEmpty()) {
            events.addAll(setTextEvents);
            Collections.sort(events, EVENT_TIME_COMPARATOR);
        }

    }

    @Override
    public boolean isEmpty() {
        // Reports the session-active flag set by add, clear and restartSessionIfInactive; the
        // check on the deques themselves is hasNoPendingEvents.
        return sessionActive.get();
    }

    @Override
    public int getCapacity() {
        return nativeEvents.size() + hybridEvents.size();
    }

    /**
     * Determine if hybrid and native interactions are matching
     */
    public final boolean typesMatch(ActionType source, ActionType target) {
        // Works in one direction only: a hybrid Tap matches a native LongPress, but a hybrid
        // LongPress does not match a native Tap.
        return (source == target) ||
               (source == ActionType.Tap && target == ActionType.LongPress);
    }

    @Override
    public void removeAll(List<EventInfo> output) {
        if (hasNoPendingEvents()) {
            return;
        }

        // Native-only path: the deque is drained only while isEmpty() is true, then SetText events
        // in output are repositioned. No matching is done on this path.
        if (onlyNativeEventsPending()) {
            int cnt = nativeEvents.size();
            int copiedEvents = 0;
            if (isEmpty()) {
               copiedEvents = nativeEvents.drainTo(output);
            }
            mergeSetTextEvents(output);
            if (output.size() < copiedEvents) {
                LOG.log('w', "Drained %d events out of %d from native collection array", copiedEvents, cnt);
            }
            return;
        }

        // Native counterparts of interactions other than zoom and scroll are held back for
        // matching. Every other native event goes straight to output and is removed from the
        // deque.
        for (EventInfo nativeEvent : nativeEvents) {
            if (isNativeCounterpart(nativeEvent) && !isZoomOrScroll(nativeEvent.getActionType())) {
                // do not add to final list, should be synced with hybrid
                continue;
            }
            output.add(nativeEvent);
        }
        if (output.size() > 0) {
            nativeEvents.removeAll(output);
        }

        for (EventInfo hybridEvent : hybridEvents) {
            // NonNative, SetText and Activity hybrid events pass straight through. Interactions
            // need a native match and are dropped with a warning if none is found, and other types
            // are dropped. The hybrid deque is cleared afterwards, so unmatched events are not
            // retried.
            switch (hybridEvent.getActionType()) {
                case NonNative:
                case SetText:
                case Activity:
                    output.add(hybridEvent);
                    break;
                case Tap:
                case Swipe:
                case LongPress:
                case ZoomIn:
                case ZoomOut:
                    EventInfo matchingEvent = findMatchingNativeEvent(hybridEvent);
                    if (matchingEvent != null) {
                        // Unlink, so the native event is not matched or sent again.
                        nativeEvents.remove(matchingEvent);
                        DomEvent domInfo = hybridEvent.getTouchState();
                        copyEventFields(matchingEvent,
                                        hybridEvent,
                                        domInfo == null || !domInfo.isSensitive());
                        // add to final list after copying native interaction data
                        output.add(hybridEvent);
                    } else {
                        LOG.log('w', "Could not sync hybrid event %s with any currently available native event", hybridEvent);
                    }
                    break;
                default:
                    break;
            }
        }

        hybridEvents.clear();

        // Native counterparts left unmatched stay in nativeEvents for a later call.
        Collections.sort(output, EVENT_TIME_COMPARATOR);
    }

    public final boolean isZoomOrScroll(ActionType actionType) {
        // Zoom and scroll native events are sent out directly by removeAll, even when they count
        // as counterparts.
        return ActionType.ZoomIn == actionType || ActionType.ZoomOut == actionType || ActionType.Scroll == actionType;
    }

    /**
     * Orders events by ascending getStartTime through compareEventTime.
     */
    public static final Comparator<EventInfo> EVENT_TIME_COMPARATOR = EventSynchronizer::compareEventTime;

    public static int compareEventTime(EventInfo o1, EventInfo o2) {
        assert(o1 != null);
        assert(o2 != null);
        // Compares the start times directly, ordering events from earliest to latest.
        return Long.compare(o1.getStartTime(), o2.getStartTime());
    }

    @Override
    public void onConfig(AgentConfiguration conf) {
        // Both values are replaced on every configuration, and Boolean.TRUE is passed as the
        // activation default.
        inactivityMinutes = readInactivityTimeout(conf);
        activationEnabled = conf.getValue(SESSION_ACTIVATION_KEY, Boolean.TRUE);
    }

    public final void setSessionActive(boolean sessionActive) {
        this.sessionActive.set(sessionActive);
    }

    @Keep
    public void setSessionStartTime(long sessionStartTime) {
        this.sessionStartTime = sessionStartTime;
    }

    @Override
    public void clear() {
       // Marks the session active; the deques are left untouched.
       setSessionActive(true);
    }

    @Override
    public void add(EventInfo eventInfo) {
        // Each qualifying event moves the session start time forward, so expiry counts from the
        // latest such event. The event is then queued as hybrid when its state code is odd, such
        // as 7, and as native otherwise, such as 6.
        if (shouldStartSession(eventInfo)) {
            setSessionStartTime(System.currentTimeMillis());
            setSessionActive(true);
        }
        (1 == (eventInfo.getStateCode() & 1) ? hybridEvents : nativeEvents).offer(eventInfo);
    }

    @Override
    public void addAll(List<EventInfo> outEvents) {
        // Drains into outEvents first. Whatever removeAll leaves behind, such as unmatched native
        // counterparts, is then discarded with a warning.
        removeAll(outEvents);

        if (!hasNoPendingEvents()) {
            LOG.log('w', "synchronizer contains %d unsynced events which will be cleared due to hard reset request", getCapacity());
            nativeEvents.clear();
            hybridEvents.clear();
        }
    }
}
