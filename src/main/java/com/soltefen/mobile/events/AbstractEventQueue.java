/*
 * Keeps recorded events on their way to the dispatcher: each new event info goes to the event
 * store, and pending infos are built into items and offered to the in-memory queue. getEvents or
 * getSummary moves the next batch into currentCache, and configure reports the dispatch result,
 * re-queues failed items and then empties currentCache. A new batch is refused with
 * IllegalStateException while currentCache still holds the last one, so configure must follow each
 * getEvents or getSummary. currentCache, pendingEventInfos and the moves between queue and store
 * are guarded by queueLock, taken with a five-second tryLock, and subclasses supply item building,
 * storing and loading.
 */
package com.soltefen.mobile.events;

import android.util.Pair;

import com.soltefen.mobile.Glassbox;
import com.soltefen.mobile.DeviceInfo;
import com.soltefen.mobile.tasks.DefaultThreadChecker;
import com.soltefen.mobile.tasks.TaskExecutor;
import com.soltefen.mobile.tasks.threading.ThreadChecker;
import com.soltefen.mobile.config.ServiceCallbacks;
import com.soltefen.mobile.config.ServiceContext;
import com.soltefen.mobile.config.ServiceRequest;
import com.soltefen.mobile.config2.AgentConfiguration;
import com.soltefen.mobile.config2.UploadPolicy;
import com.soltefen.mobile.capture.Matchable;
import com.soltefen.mobile.dispatch.DispatchResult;
import com.soltefen.mobile.event.Batchable;
import com.soltefen.mobile.event.Event;
import com.soltefen.mobile.event.EventInfo;
import com.soltefen.mobile.event.EventQueue;
import com.soltefen.mobile.event.EventQueue2;
import com.soltefen.mobile.event.Sizer;
import com.soltefen.mobile.event.SizeBatchPolicy;
import com.soltefen.mobile.exception.TaskScheduleException;
import com.soltefen.mobile.exceptions.GlassboxRecordingException;
import com.soltefen.mobile.lifecycle.PerformanceMonitor;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.screen.Screen;
import com.soltefen.mobile.util.CollectionUtils;
import com.soltefen.mobile.util.Keep;
import com.soltefen.mobile.util.TypeMarker;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Base event queue: buffers events in memory, backs them up to the event store
 * and hands batches of them to the dispatcher.
 */

@TypeMarker
public abstract class AbstractEventQueue<Item extends Batchable> implements ActionController, DeviceInfo {

    /**
     * dispatchState values: getEvents sets NEXT_EVENTS and getSummary sets FLUSH_EVENTS, and
     * configure re-queues failed items only after NEXT_EVENTS.
     */
    public static final int STATE_NONE = 0;
    public static final int STATE_NEXT_EVENTS = 1;
    public static final int STATE_FLUSH_EVENTS = 2;
    /**
     * Upper count passed to loadEvents when configure refills the queue from storage after a
     * successful dispatch.
     */
    public static final int MAX_BATCH_COUNT = 15;
    /**
     * Default store limit in KB; the byte field below is 200 * 1024 = 204,800.
     */
    public static final int DEFAULT_STORE_ACTION_SIZE_KB = 200;
    /**
     * Configuration keys read by onConfig; the batch size is in bytes, the other two are in KB.
     */
    public static final String EVENTS_BATCH_SIZE_KEY = "eventsBatchSizeLimitBytes";
    public static final String MAX_DATA_SIZE_KB_KEY = "maxDataSizeKBInEventsQueue";
    public static final String MAX_STORE_ACTION_KB_KEY = "maxStoreActionSizeKB";

    public static final Logger LOG = LogFactory.getLogger(AbstractEventQueue.class);
    /**
     * Every tryLock in this class waits at most this long, and when it times out the operation is
     * skipped.
     */
    public static final int LOCK_TIMEOUT_SECONDS = 5;

    /**
     * Infos waiting to be built into queue items; each locked path hands them to submitEventInfos
     * and then clears the list.
     */
    public final List<EventInfo> pendingEventInfos = new ArrayList<>();
    /**
     * Cleared by the first successful dispatch with a positive duration, so the device health
     * check in configure runs at most once.
     */
    public boolean initialDispatch = true;
    public Boolean diskBackupEnabled = true;

    // the state of current dispatch action
    public int dispatchState = STATE_NONE;
    // upper limit for the bytes held by the events queue and the event store together
    public int maxQueueSizeBytes = 1500 * 1024;
    // maxStoreActionSizeKB a capacity limit value for storing action events to event store (data base)
    public int maxStoreActionSizeBytes = DEFAULT_STORE_ACTION_SIZE_KB * 1024;
    /**
     * Attributes attached to the next added event; they are cleared once applied.
     */
    public final Map<String, Object> eventAttributes = new ConcurrentHashMap<>();
    public final Screen appStateProvider;
    public final EventQueue2<Item> eventsQueue;
    public final UploadPolicy uploadPolicy;
    public final EventQueue eventStore;
    public final ServiceContext eventDispatcher;
    public final TaskExecutor actionExecutor;
    /**
     * The batch handed out by getEvents or getSummary; while it is non-empty, no new batch is
     * given, and configure empties it.
     */
    public final List<Item> currentCache;
    public final Lock queueLock;
    /**
     * Gives every item a size of 0; getAllEvents passes it to extractBatches.
     */
    public final Sizer<Item> emptyBatchPolicy = i -> 0;
    /**
     * Byte limit for the batches sent or extracted from the queue; set in the constructor,
     * replaced by onConfig and setBatchSizePolicy.
     */
    public Sizer<Item> batchSizePolicy;
    /**
     * Initialised after maxStoreActionSizeBytes, so it starts at 204,800 bytes; onConfig rebuilds
     * it, and decreaseQueueSize uses it when trimming the queue.
     */
    public Sizer<Item> storeBatchPolicy = SizeBatchPolicy.forDevice(maxStoreActionSizeBytes);
    public final TimeUnit lockTimeUnit = TimeUnit.SECONDS;
    public ThreadChecker uiThreadChecker;
    public final PerformanceMonitor sizeConfig;
    public final Matchable lightModeHandler;
    public ServiceCallbacks.ResultCallback resultCallback;

    /**
     * Builds a new ReentrantLock and DefaultThreadChecker and delegates to the full constructor.
     */
    public AbstractEventQueue(Screen cmpStateProvider,
                              EventQueue2<Item> eventsQueue,
                              UploadPolicy uploadPolicy,
                              EventQueue eventStore,
                              ServiceContext eventDispatcher,
                              TaskExecutor actionExecutor,
                              ServiceCallbacks.ResultCallback resultCallbackManager,
                              PerformanceMonitor sizeConfig,
                              Matchable lightModeHandler) {
        this(cmpStateProvider,
                eventsQueue,
                uploadPolicy,
                eventStore,
                new ReentrantLock(),
                new DefaultThreadChecker(),
                eventDispatcher,
                actionExecutor,
                resultCallbackManager,
                sizeConfig,
                lightModeHandler);
    }

    /**
     * Lock and thread checker are injectable; the size limits keep their field defaults until
     * onConfig is called.
     */
    public AbstractEventQueue(Screen cmpStateProvider,
                              EventQueue2<Item> eventsQueue,
                              UploadPolicy uploadPolicy,
                              EventQueue eventStore,
                              Lock reentrantLock,
                              ThreadChecker uiThreadChecker,
                              ServiceContext eventDispatcher,
                              TaskExecutor actionExecutor,
                              ServiceCallbacks.ResultCallback resultCallbackManager,
                              PerformanceMonitor sizeConfig,
                              Matchable lightModeHandler) {
        this.eventsQueue = eventsQueue;
        this.uploadPolicy = uploadPolicy;
        this.eventStore = eventStore;
        this.appStateProvider = cmpStateProvider;
        this.queueLock = reentrantLock;
        this.uiThreadChecker = uiThreadChecker;
        this.eventDispatcher = eventDispatcher;
        this.actionExecutor = actionExecutor;
        this.resultCallback = resultCallbackManager;
        currentCache = new ArrayList<>();
        this.sizeConfig = sizeConfig;
        this.lightModeHandler = lightModeHandler;
        // 424,288 bytes, the same fallback onConfig uses when the batch size key is absent.
        batchSizePolicy = SizeBatchPolicy.forDevice(424288);
    }


    @Override
    public void putAttribute(String key, Object value) {
        eventAttributes.put(key, value);
    }

    /**
     * Attaches the attributes only when there are between 1 and 9 of them; with 10 or more none
     * are attached. The finally block clears the map in every case, so attributes never carry over
     * to a later event.
     */
    public final void applyAttributes(EventInfo eventInfo) {
        try {
            if (!eventAttributes.isEmpty() && eventAttributes.size() < 10) {
                eventInfo.addExtras(eventAttributes);
            }
        } finally {
            eventAttributes.clear();
        }
    }

    /**
     * Add an event to current event queue.
     *
     * @param eventInfo - event info to be added to current events queue.
     */
    @Override
    public void addEventSink(EventInfo eventInfo) {
        // The timestamp reaches the performance monitor before the event is stored.
        sizeConfig.onSnapshot(eventInfo.getTimestamp());
        EventInfo.resetViews(eventInfo);
        applyAttributes(eventInfo);
        // The new info goes only to the event store; the in-memory queue grows only when pending
        // infos are submitted.
        eventStore.add(eventInfo);
        // Queue bytes plus eventStore.size(); nothing below runs unless this exceeds
        // maxQueueSizeBytes.
        final int totalQueueSizeBytes = getTotalQueueSize();
        if (totalQueueSizeBytes > maxQueueSizeBytes) {
            boolean lockAcquired = false;
            try {
                // On timeout the method returns at once, so no trimming happens for this event.
                lockAcquired = queueLock.tryLock(LOCK_TIMEOUT_SECONDS, lockTimeUnit);
                if (!lockAcquired) {
                    return;
                }
                // Pending infos are added to the store, built into items and offered to the queue,
                // then cleared while the lock is still held.
                eventStore.addAll(pendingEventInfos);
                submitEventInfos(pendingEventInfos);
                pendingEventInfos.clear();
            } catch (InterruptedException ex) {
                LOG.log('w', "failed acquiring for method addEvent - queue exceed max size, operation skipped");
            } finally {
                if (lockAcquired) {
                    queueLock.unlock();
                }
            }

            // The lock is released by now, because decreaseQueueSize takes it itself. Only queue
            // bytes count here: with a 1,500,000 limit, 1,200,000 just logs and 1,600,000 trims
            // with storeBatchPolicy.
            final int curSize = eventsQueue.getTotalEventBytes();
            if (curSize < maxQueueSizeBytes) {
                LOG.log('i', "events queue size is back to %d permitted size after sync operation no need to perform data backup at this point", eventsQueue.size());
            } else {
                decreaseQueueSize(storeBatchPolicy);
            }
        }
    }

    /**
     * Provides the next batch of queued events for dispatch.
     *
     * @return the events awaiting dispatch, or null when the lock could not be taken or uploading isn't allowed
     * @throws IllegalStateException - events are still waiting for dispatch results
     */
    @Override
    public List<? extends Item> getEvents() throws IllegalStateException {
        boolean lockAcquired = false;
        try {
            // Set before the lock is tried, so it records the latest request even when the lock
            // times out.
            dispatchState = STATE_NEXT_EVENTS;
            // Timeout or disallowed upload returns null, interruption returns currentCache, and a
            // pending batch throws; the finally block releases the lock on every path.
            lockAcquired = queueLock.tryLock(LOCK_TIMEOUT_SECONDS, lockTimeUnit);
            if (lockAcquired) {
                if (hasPendingDispatch()) {
                    throw new IllegalStateException(String.format("Can't provide new events as the following sequence of events is pending dispatch results. sequence: %s", describeCurrentCache()));
                }
                if (uploadPolicy.isUploadAllowed()) {
                    flushPendingInfos();
                    // The batch is built with batchSizePolicy in currentCache, and the same list
                    // object is returned, so the caller sees it emptied later by configure.
                    eventsQueue.sendBatches(currentCache, batchSizePolicy);
                    if (isActive()) {
                        // When the subclass is active, storeEvents receives the batch, and only
                        // the items it returns stay in currentCache for dispatch.
                        final Collection<Item> remainingItems = storeEvents(currentCache);
                        currentCache.clear();
                        currentCache.addAll(remainingItems);
                    }
                    return currentCache;
                }
                LOG.log('d', "Uploading data is not allowed at this point, Wifi upload restrictions");
            }
        } catch (InterruptedException ex) {
            LOG.log('w', "failed acquiring for method nextEventsBulk, operation skipped");
            return currentCache;
        } finally {
            if (lockAcquired) {
                queueLock.unlock();
            }
        }
        return null;
    }

    /**
     * Provides the queued events as a dispatch pair.
     *
     * @return the dispatch pair, or null when the lock could not be taken or uploading isn't allowed
     * @throws IllegalStateException - events are still waiting for dispatch results
     */
    @Override
    public Pair<String, List<Integer>> getSummary() throws IllegalStateException {
        boolean lockAcquired = false;
        try {
            // configure does not re-queue failed items for this state, so a batch served here is
            // emptied from currentCache whatever the result.
            dispatchState = STATE_FLUSH_EVENTS;
            lockAcquired = queueLock.tryLock(LOCK_TIMEOUT_SECONDS, lockTimeUnit);
            if (lockAcquired) {
                if (hasPendingDispatch()) {
                    throw new IllegalStateException(String.format("Can't provide new events as %s still pending dispatch results", currentCache));
                }

                if (uploadPolicy.isUploadAllowed()) {
                    flushPendingInfos();
                    eventsQueue.sendBatches(currentCache, batchSizePolicy);
                    // The subclass turns the batch in currentCache into the returned pair;
                    // currentCache stays filled until configure.
                    return getDispatchPair(currentCache);
                }
                LOG.log('d', "Uploading data is not allowed at this point, Wifi upload restrictions");
            }
        } catch (InterruptedException ex) {
            LOG.log('w', "failed acquiring for method nextEventsBulk, operation skipped");
        } finally {
            if (lockAcquired) {
                queueLock.unlock();
            }
        }
        return null;
    }

    /**
     * Lists item orders separated by spaces, e.g. orders 3 and 4 give "3 4 "; used in the
     * pending-dispatch exception message.
     */
    public final String describeCurrentCache() {
        final StringBuilder descriptor = new StringBuilder();
        for (Item item : currentCache) {
            descriptor.append(item.getOrder()).append(" ");
        }
        return descriptor.toString();
    }

    @Override
    public Collection<Integer> getSupportedTypes() {
        return AgentConfiguration.SUPPORTED_TYPES;
    }

    /**
     * Exposes the live queue without taking queueLock.
     */
    public Iterable<Item> getEventsIterable() {
        return eventsQueue;
    }

    public abstract Pair<String, List<Integer>> getDispatchPair(List<Item> events);

    /**
     * Should indicate if last next is waiting for received ack.
     *
     * @return true if last blob still waiting for dispatch.
     */
    public final boolean hasPendingDispatch() {
        // currentCache is emptied only by configure, so this stays true from getEvents until the
        // dispatch result arrives.
        return currentCache.size() > 0;
    }

    /**
     * Storage writes from decreaseQueueSize and configure happen only while backup is enabled and
     * the event store is empty.
     */
    public final boolean canStoreToDb() {
        return diskBackupEnabled && eventStore.isEmpty();
    }

    /**
     * Unlike addEventSink, removes the pending infos from the event store before submitting them;
     * the finally block empties the list even if removal or submission throws. Callers hold
     * queueLock.
     */
    public void flushPendingInfos() {
        try {
            eventStore.removeAll(pendingEventInfos);
            submitEventInfos(pendingEventInfos);
        } finally {
            pendingEventInfos.clear();
        }
    }

    /**
     * Adds the event store's size to the queue's byte total; e.g. 1,000,000 + 600,000 = 1,600,000
     * exceeds the 1,500,000 limit.
     */
    public final int getTotalQueueSize() {
        final int sizeFromEventsQueue = eventsQueue.getTotalEventBytes();
        final int sizeFromEventStore = eventStore.size();
        return sizeFromEventStore + sizeFromEventsQueue;
    }

    public abstract int storeEventsSync(Collection<Item> events);

    /**
     * Moves the queued and pending events to storage together with the crash event info.
     *
     * @param info - crash event info to be stored with the events.
     */
    @Override
    public void removeEventSink(EventInfo info) {
        // With the lock held, pending infos are flushed and the queue's batches plus the items
        // still in currentCache go to storeTerminatedEvent. currentCache itself is left as it is.
        boolean lockAcquired = false;
        try {
            lockAcquired = queueLock.tryLock(LOCK_TIMEOUT_SECONDS, lockTimeUnit);
            if (lockAcquired) {
                flushPendingInfos();
                LOG.log('d', "On onApplicationTerminate crashEventInfo=%s eventsQueue=%s, currentCache=%s", info, eventsQueue, currentCache);
                // A non-persistent queue asks the subclass to clear its storage through the
                // clearDB flag.
                boolean clearAtEnd = !eventsQueue.isPersistent();
                List<Item> eventsSnapshot = eventsQueue.extractBatches(batchSizePolicy);
                eventsSnapshot.addAll(currentCache);
                storeTerminatedEvent(eventsSnapshot, info, clearAtEnd);
            } else {
                LOG.log('d', "Stop onApplicationTerminate for crash event info=%s", info);
            }
        } catch (InterruptedException ex) {
            LOG.log('w', "failed acquiring for method updateResultForDispatch, operation skipped, currentCache will be cleaned");
        } finally {
            if (lockAcquired) {
                queueLock.unlock();
            }
        }
    }

    public abstract void storeTerminatedEvent(List<Item> eventsSnapshot, EventInfo info, boolean clearDB);

    public abstract Item buildEvent(EventInfo eventInfo);

    /**
     * Merges all queue items with every stored event of the given type. Returns null on lock
     * timeout or on any exception, and in the exception case the items collected so far are
     * offered back to the queue. currentCache is not included.
     */
    public final List<Item> getAllEvents(String eventType) {
        final ArrayList<Item> allEvents = new ArrayList<>();
        boolean lockAcquired = false;
        try {
            lockAcquired = queueLock.tryLock(LOCK_TIMEOUT_SECONDS, lockTimeUnit);
            if (!lockAcquired) {
                return null;
            }
            eventStore.addAll(pendingEventInfos);
            submitEventInfos(pendingEventInfos);
            pendingEventInfos.clear();
            allEvents.addAll(eventsQueue.extractBatches(emptyBatchPolicy));
            final Collection<Item> eventsFromDb = loadEvents(eventType, Integer.MAX_VALUE);
            if (eventsFromDb != null) {
                allEvents.addAll(eventsFromDb);
            }
        } catch (Exception ex) {
            LOG.log('w', "failed acquiring for method getAllEvents - queue exceed max size, operation skipped");
            submitEvents(allEvents);
            return null;
        } finally {
            if (lockAcquired) {
                queueLock.unlock();
            }
        }

        return allEvents;
    }

    public abstract Collection<Item> loadEvents(String eventType, int maxBatchCount);

    @Override
    public boolean registerAction(String eventType, Glassbox.ActionCallback callback) {
        try {
            final List<Item> allEvents = getAllEvents(eventType);
            if (allEvents == null) {
                if (callback != null) {
                    callback.onFailure(new GlassboxRecordingException("Processing other events.."));
                }
                return false;
            }

            final boolean isEmpty = allEvents.isEmpty();
            if (isEmpty) {
                if (callback != null) {
                    callback.onSuccess();
                }
                return true;
            }
            logFlushStats(allEvents);
            final DispatchResult dispatchResult = eventDispatcher.execute(new ServiceRequest(0, allEvents), resultCallback, batchSizePolicy);
            if (!dispatchResult.isSuccess()) {
                LOG.log('e', "Flush event failed, about to resubmit events to queue");
                // Failed events go back into the queue, and the queue is trimmed if the
                // resubmission pushed it over the byte limit.
                submitEvents(allEvents);
                if (eventsQueue.getTotalEventBytes() > maxQueueSizeBytes) {
                    LOG.log('w', "After failed flush events events queue size is %d which is greater then %d. about to handle queue size capacity restrictions",
                            eventsQueue.getTotalEventBytes(), maxQueueSizeBytes);
                    decreaseQueueSize(storeBatchPolicy);
                }
            }
            if (dispatchResult.isSuccess()) {
                if (callback != null) {
                    callback.onSuccess();
                }
                return true;
            }

            if (callback != null) {
                callback.onFailure(new GlassboxRecordingException(dispatchResult.getMessage()));
            }

        } catch (Exception ex) {
            if (callback != null) {
                callback.onFailure(ex);
            }
        }
        
        return false;
    }

    /**
     * Runs only with debug logging. Bytes come from getLevel and are divided by 1000 with integer
     * division (2,500 gives 2 Kb). Three Events with batch sizes 4, 0 and 2 give preBatchEventsNum
     * 7, batchedEvents 2 and singularEvents 1. Items that are not Events add only bytes and count
     * as singular.
     */
    public final void logFlushStats(List<Item> allEvents) {
        if (LOG.isDebugEnabled()) {
            int totalEventBytes = 0;
            int preBatchEventsTotal = 0;
            int batchedEvents = 0;
            int encryptedEvents = 0;
            for (Item event : allEvents) {
                totalEventBytes += event.getLevel();
                if (event instanceof Event) {
                    encryptedEvents += (((Event) event).isEncrypted() ? 1 : 0);
                    final int preBatchEventsNum = ((Event) event).getBatchSize();
                    if (preBatchEventsNum > 0) {
                        batchedEvents++;
                        preBatchEventsTotal += preBatchEventsNum;
                    } else {
                        preBatchEventsTotal += 1;
                    }
                }
            }
            LOG.log('d', "FLUSH_EVENTS events total num: " + allEvents.size()
                    + ", size: " + (totalEventBytes / 1000 )+ " Kb, preBatchEventsNum: " + preBatchEventsTotal + ", batchedEvents: " + batchedEvents
                    + ", singularEvents: " + (allEvents.size() - batchedEvents) + ", encryptedEvents: " + encryptedEvents);
        }
    }

    @Override
    public void addAction(String actionType, Glassbox.ActionCallback callback) {
        try {
            actionExecutor.execute(() -> registerAction(actionType, callback), TaskExecutor.ExecutorType.FlushEvents, false, 0L);
        } catch (TaskScheduleException e) {
            if (callback != null) {
                callback.onFailure(e);
            }
        }
    }

    /**
     * Returns at once on the UI thread, and nothing in this class retries the call. Under the
     * lock, one extraction by sizePolicy is written to storage when canStoreToDb allows it.
     * Otherwise extractBatch removes items that are never used again, so they are dropped.
     */
    public final void decreaseQueueSize(Sizer<Item> sizePolicy) {
        if (uiThreadChecker.isOnUiThread()) {
            LOG.log('w', "Decreasing queue size is delayed as the current operation runs on UI thread");
            return;
        }
        boolean lockAcquired = false;
        try {
            lockAcquired = queueLock.tryLock(LOCK_TIMEOUT_SECONDS, lockTimeUnit);
            if (lockAcquired) {
                LOG.log('w', "Current event queue size is higher then the max %d size allowed, removing several events", maxQueueSizeBytes);
                if (canStoreToDb()) {
                    //save batch events / single event to db, if can't, just erase.
                    final List<Item> eventsSnapshot = eventsQueue.extractBatches(sizePolicy);
                    LOG.log('d', "Saving %d events to database as an attempt to decrease queue size", eventsSnapshot.size());
                    // Active subclasses filter the snapshot through storeEvents first; otherwise
                    // the whole snapshot is stored.
                    storeEventsSync(isActive() ? storeEvents(eventsSnapshot) : eventsSnapshot);
                } else {
                    LOG.log('w', "Events are not allowed to be stored in db, events will be deleted");
                    eventsQueue.extractBatch(sizePolicy);
                }
            }
        } catch (InterruptedException ex) {
            LOG.log('w', "failed acquiring for method checkQueueNotExceedMaxSize, operation skipped");
        } finally {
            if (lockAcquired) {
                queueLock.unlock();
            }
        }
    }

    @Keep
    public void setBatchSizePolicy(Sizer<Item> sizePolicy) {
        batchSizePolicy = sizePolicy;
    }

    @Override
    public void onConfig(AgentConfiguration config) {
        diskBackupEnabled = config.get("diskBackup", Boolean.TRUE);
        maxQueueSizeBytes = 1000 * config.get(MAX_DATA_SIZE_KB_KEY, 1500);
        maxStoreActionSizeBytes = 1024 * config.get(MAX_STORE_ACTION_KB_KEY, DEFAULT_STORE_ACTION_SIZE_KB);
        batchSizePolicy = SizeBatchPolicy.forDevice(config.has(EVENTS_BATCH_SIZE_KEY) ? config.get(EVENTS_BATCH_SIZE_KEY, 424288) : 424288);
        storeBatchPolicy = SizeBatchPolicy.forDevice(maxStoreActionSizeBytes);
    }

    /**
     * Each info is built and offered on its own, so one failure does not stop the rest. A refused
     * offer or a thrown exception only logs, and that info is lost once the caller clears its
     * list.
     */
    public final void submitEventInfos(Collection<EventInfo> eventInfos) {
        for (EventInfo info : eventInfos) {
            try {
                if (eventsQueue.offer2(buildEvent(info))) {
                    continue;
                }
            } catch (Exception e) {
                LOG.log('e', "Exception when build and submitting event from info %s into queue.", e, info);
            }
            LOG.log('w', "Failed inserting event to queue, it might be due to capacity restrictions");
        }
    }

    @Keep
    public void setMaxQueueSizeBytes(int maxQueueSizeBytes) {
        this.maxQueueSizeBytes = maxQueueSizeBytes;
    }

    public boolean submitEvents(Iterable<Item> events) {
        return eventsQueue.offerAll(events);
    }

    @Override
    public void configure(boolean dispatchResult, int successBy, int duration) {
        boolean lockAcquired = false;
        try {
            lockAcquired = queueLock.tryLock(LOCK_TIMEOUT_SECONDS, lockTimeUnit);
            if (!lockAcquired) {
                return;
            }
            // An empty cache returns early, but the finally block still runs, including clearCache
            // on success.
            if (currentCache.size() == 0) {
                LOG.log('w', "updateResultForDispatch for this time isn't expected as currentCache is null");
                return;
            }
            final int totalEvents = currentCache.size();
            if (dispatchResult) {
                sizeConfig.onNetworkSample(duration);
                // Requiring duration > 0 means a success with zero duration does not use up the
                // one-time health check.
                if (initialDispatch && duration > 0) {
                    initialDispatch = false;
                    if (!sizeConfig.isDeviceHealthy()) {
                        LOG.log('d', "switch into light mode");
                        lightModeHandler.isMatch();
                    }
                }
                final int totalQueueSizeBytes = getTotalQueueSize();
                // Refills from storage only when there is room for a store action. With defaults
                // after onConfig, 1,500,000 - 204,800 = 1,295,200, so a total of 1,000,000 loads
                // up to 15 events under getCacheKey.
                int latentQueueMaxSize = maxQueueSizeBytes - maxStoreActionSizeBytes;
                if (totalQueueSizeBytes < latentQueueMaxSize) {
                    String cacheKey = getCacheKey();
                    Collection<Item> events = loadEvents(cacheKey, MAX_BATCH_COUNT);
                    if (!CollectionUtils.isEmpty(events)) {
                        submitEvents(events);
                    }
                }
            }

            if (!dispatchResult && STATE_NEXT_EVENTS == dispatchState) {
                LOG.log('w', "only %d events out of %d where handled successfully, marking events as failures", successBy, totalEvents);
                // Items from index successBy to the end are re-offered, and the earlier ones count
                // as delivered; e.g. 10 items with successBy 6 re-queue 4. successBy must lie
                // between 0 and the cache size, or subList throws. The list is a view of
                // currentCache, so it is offered before the finally block clears the cache.
                List<Item> currentCacheRemainingEventsList = currentCache.subList(successBy, totalEvents);
                boolean success = eventsQueue.offerAll(currentCacheRemainingEventsList);
                if (!success) {
                    LOG.log('w', "Failed setting event as failures");
                }
                // Stores to the database only while the app screen type is Background and the
                // event store is empty.
                if (canStoreToDb() && Screen.ScreenType.Background == appStateProvider.getScreenType()) {
                    LOG.log('d', "Application is on background, this is a good time to save events to database");
                    List<Item> eventsSnapshot = eventsQueue.extractBatches(batchSizePolicy);
                    storeEventsSync(isActive() ? storeEvents(eventsSnapshot) : eventsSnapshot);
                }
            }
        } catch (InterruptedException ex) {
            LOG.log('w', "failed acquiring for method updateResultForDispatch, operation skipped, currentCache will be cleaned");
        } finally {
            // The cache is always emptied here under the lock, waiting for it if the timed
            // attempt failed, which ends the pending state whatever the outcome or exception.
            if (!lockAcquired) {
                queueLock.lock();
            }
            currentCache.clear();
            if (dispatchResult) {
                // The subclass hook runs only after a successful dispatch.
                clearCache();
            }
            queueLock.unlock();
        }
    }

    public abstract void clearCache();

    /**
     * Key used to load up to MAX_BATCH_COUNT stored events when configure refills the queue.
     */
    public abstract String getCacheKey();

    /**
     * Receives a batch and returns the items that should stay in memory; used only when isActive
     * is true.
     */
    public abstract Collection<Item> storeEvents(List<Item> eventsSnapshot);
}
