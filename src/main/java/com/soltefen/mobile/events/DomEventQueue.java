/*
 * Specialises the base queue for DOM blob events: queue items are either an info's attached screen
 * view or a newly built Event. isActive is false and loadEvents returns null, so the base class
 * never filters batches through storeEvents and has nothing stored to add back. On termination
 * only the info's own event goes to the blob store, and getDispatchPair and storeEventsSync offer
 * no storage, so the getSummary path throws and the snapshots that decreaseQueueSize or configure
 * pass to storeEventsSync are never stored.
 */
package com.soltefen.mobile.events;

import android.content.Context;
import android.util.Pair;

import com.soltefen.mobile.capture.Matchable;
import com.soltefen.mobile.capture.MatchableFactory;
import com.soltefen.mobile.config.ServiceCallbacks;
import com.soltefen.mobile.config.ServiceContext;
import com.soltefen.mobile.config2.AgentConfiguration;
import com.soltefen.mobile.config2.UploadPolicy;
import com.soltefen.mobile.event.Batchable;
import com.soltefen.mobile.event.Event;
import com.soltefen.mobile.event.EventImpl;
import com.soltefen.mobile.event.EventInfo;
import com.soltefen.mobile.event.EventQueue;
import com.soltefen.mobile.event.EventQueue2;
import com.soltefen.mobile.events2.EventPayload;
import com.soltefen.mobile.identity.DeviceIdentity;
import com.soltefen.mobile.lifecycle.PerformanceMonitor;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.screen.Screen;
import com.soltefen.mobile.tasks.TaskExecutor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class DomEventQueue extends AbstractEventQueue<Batchable> {

    public static final Logger LOG2 = LogFactory.getLogger(AbstractEventQueue.class);
    public final Context context;
    public final DeviceIdentity deviceInfoProvider;
    public final MatchableFactory domBlobStore;

    public DomEventQueue(Context context, DeviceIdentity deviceInfoProvider, Screen cmpStateProvider, EventQueue2<Batchable> eventsQueue, UploadPolicy uploadPolicy, EventQueue eventStore, ServiceContext eventDispatcher, TaskExecutor actionExecutor, ServiceCallbacks.ResultCallback resultCallbackManager, MatchableFactory domBlobStore, PerformanceMonitor performanceMonitor, Matchable lightModeHandler) {
        // Uses the base constructor that creates its own ReentrantLock and DefaultThreadChecker.
        super(cmpStateProvider, eventsQueue, uploadPolicy, eventStore, eventDispatcher, actionExecutor, resultCallbackManager, performanceMonitor, lightModeHandler);
        this.context = context;
        this.deviceInfoProvider = deviceInfoProvider;
        this.domBlobStore = domBlobStore;
    }

    @Override
    public void clearCache() {

    }

    @Override
    public boolean isActive() {
        // With false, getEvents keeps the whole batch and decreaseQueueSize stores the snapshot
        // unchanged.
        return false;
    }

    @Override
    public String getCacheKey() {
        return null;
    }

    @Override
    public Collection<Batchable> loadEvents(String eventType, int maxBatchCount) {
        // getAllEvents skips this null result, so a flush sends only the in-memory queue items.
        return null;
    }

    @Override
    public Pair<String, List<Integer>> getDispatchPair(List<Batchable> events) {
        // Called by getSummary while queueLock is held; the exception leaves through the base
        // finally block, which releases the lock.
        throw new UnsupportedOperationException("Dom Blob events does not support db integration");
    }

    @Override
    public Collection<Batchable> storeEvents(List<Batchable> eventsSnapshot) {
        return eventsSnapshot;
    }

    @Override
    public Batchable buildEvent(EventInfo eventInfo) {
        final Batchable screenEvent = eventInfo.getScreenView();
        return screenEvent == null ? buildDomEvent(eventInfo) : screenEvent;
    }

    public final Event buildDomEvent(EventInfo eventInfo) {
        // The payload combines the device id resolved from the context with the info's fields, and
        // is built with an empty identifier map and set.
        EventPayload.EventBuilder builder = EventPayload.builder()
                .setDeviceId(deviceInfoProvider.resolveDeviceId(context))
                .setDevice(eventInfo.getJson())
                .setSkipped(eventInfo.isSkipped())
                .setEventType(eventInfo.getEventType())
                .setDisplayIndex(eventInfo.getDisplayIndex())
                .setSessionContext(eventInfo.getSessionContext());
        return new EventImpl(deviceInfoProvider.getInstallId(),
                eventInfo.getEventType(),
                eventInfo.getUuid(),
                builder.buildWithIdentifiers(Collections.<String, Object>emptyMap(), Collections.<String>emptySet()),
                eventInfo.getSessionId(), null,
                eventInfo.getTitle());
    }

    @Override
    public void onConfig(AgentConfiguration config) {
        LOG2.log('i', "onConfig");
        super.onConfig(config);
    }

    @Override
    public void storeTerminatedEvent(List<Batchable> eventsSnapshot, EventInfo info, boolean clearDB) {
        // The snapshot is not used; only an event built from the crash info is handed to the blob
        // store, together with clearDB, and the boolean returned by isMatch is ignored.
        ArrayList<Event> eventList = new ArrayList<>();
        eventList.add(buildDomEvent(info));
        domBlobStore.createMatchable(eventList, clearDB).isMatch();
    }

    @Override
    public int storeEventsSync(Collection<Batchable> events) {
        LOG2.log('i', "Dom coordinator onStoreEventsSync, not supported at the moment");
        return -1;
    }
}
