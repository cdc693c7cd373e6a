/*
 * Turns captured EventInfo records into Event objects and moves batches of them between the
 * in-memory queue and an on-device EventDatabase. buildEvent first encrypts sensitive element text
 * through encryptSensitiveFields. It then builds the payload from deviceId and sessionId, which
 * onConfigLoaded sets, and from the configuration snapshot that onConfig stores and
 * buildEventExtras hands to one qualifying event. onConfig also re-reads the batchReporting flag
 * and replaces eventStore2 with a fresh store. When disk backup is allowed, it schedules a
 * DatabaseCrawler that receives this queue as its CrawlCoordinator. getDispatchPair fills
 * pendingIds and lastSessionId, and getSummary reads them back, so the two share the state of the
 * most recently synced batch.
 */
package com.soltefen.mobile.events;

import android.annotation.TargetApi;
import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;

import com.soltefen.mobile.payloads.ActionEvent;
import com.soltefen.mobile.capture.FeatureFlag;
import com.soltefen.mobile.capture.Matchable;
import com.soltefen.mobile.capture.MatchableFactory;
import com.soltefen.mobile.capture.WindowCallbacks;
import com.soltefen.mobile.config.AgentOptions;
import com.soltefen.mobile.config.EventBatcher;
import com.soltefen.mobile.config.ServiceContext;
import com.soltefen.mobile.config2.AgentConfiguration;
import com.soltefen.mobile.config2.CapabilityManager;
import com.soltefen.mobile.config2.EncryptionManager;
import com.soltefen.mobile.config2.RemoteConfig;
import com.soltefen.mobile.screen.Screen;
import com.soltefen.mobile.screen.ServiceLocator;
import com.soltefen.mobile.crypto.CrawlCoordinator;
import com.soltefen.mobile.crypto.DatabaseCrawler;
import com.soltefen.mobile.crypto.EventCipher;
import com.soltefen.mobile.crypto.EventDatabase;
import com.soltefen.mobile.crypto.EventStoreFactory;
import com.soltefen.mobile.event.Event;
import com.soltefen.mobile.event.EventImpl;
import com.soltefen.mobile.event.EventInfo;
import com.soltefen.mobile.event.EventQueue2;
import com.soltefen.mobile.event.ViewElementInfo;
import com.soltefen.mobile.exception.AgentRuntimeException;
import com.soltefen.mobile.exception.TaskScheduleException;
import com.soltefen.mobile.identity.DeviceIdentity;
import com.soltefen.mobile.lifecycle.PerformanceMonitor;
import com.soltefen.mobile.events2.EventPayload;
import com.soltefen.mobile.tasks.Dispatcher;
import com.soltefen.mobile.tasks.TaskExecutor;
import com.soltefen.mobile.util.CollectionUtils;
import com.soltefen.mobile.util.Keep;
import com.soltefen.mobile.util.OrientationUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.json.JSONException;

public final class EventQueue extends AbstractEventQueue<Event> implements CrawlCoordinator<Event>, WindowCallbacks.ConfigListener {
    /**
     * encryptValue fills %s with the Base64 ciphertext, so every encrypted value carries the same
     * fixed prefix and suffix around it.
     */
    public static final String ENCRYPTED_VALUE_FORMAT = "__ENC_%s_";
    /**
     * getDispatchPair returns this for an empty sub-batch. Its list is immutable and shared, so
     * callers must not add to it.
     */
    public static final Pair<String, List<Integer>> NOOP_RESULT = Pair.create("NOOP", Collections.<Integer>emptyList());

    public final MatchableFactory batchSender;
    public final Context appContext;
    public final  CapabilityManager featureFlags;
    public final ServiceLocator agentState;
    public EventBatcher batchFilter;
    public EventDatabase eventStore2;
    /**
     * Metric names that buildWithIdentifiers leaves out of payloads. onConfig rebuilds it each
     * time, so a later config that omits the cpu flag or sets it true re-enables cpu.
     */
    public final Collection<String> disabledMetrics = new HashSet<>();
    public String deviceId;
    /**
     * After each onConfig this mirrors the batchReporting feature flag. Both isActive and
     * shouldContinue return it.
     */
    public boolean batchReportingEnabled;
    /**
     * Database ids from the last insertWithIds call. This same list instance goes out in dispatch
     * pairs, and it is cleared at the start of each getDispatchPair and by clearCache.
     */
    public final List<Integer> pendingIds = new ArrayList<>();
    /**
     * In buildEventExtras, debug and rawCapture events never receive the pending configuration.
     * userEvent receives it only when its action type is not PageUnload.
     */
    public final Set<EventType> passThroughTypes = new HashSet<>(Arrays.asList(
            EventType.debug,
            EventType.rawCapture,
            EventType.userEvent));
    /**
     * A copy of the last config, which buildEventExtras attaches to the next qualifying event and
     * then sets to null. Each config is therefore sent once.
     */
    public Map<String, Object> pendingConfiguration;
    /**
     * Determines the configuration type: 0 remote , 1 local
     */
    public int configurationType = -1;
    /**
     * Session id of the last synced sub-batch. getSummary pairs it with pendingIds.
     */
    public String lastSessionId = null;
    /**
     * onConfigLoaded sets this to the install id. It is used as the cache key and as the payload
     * session id in buildEvent.
     */
    public String sessionId;
    /**
     * Tells fetchEventsPaged whether the store may still hold rows. storeEventsSync sets it, each
     * limited fetch updates it, and a limited fetch returns nothing while it is false.
     */
    @Keep public boolean hasPersistedEvents;

    /**
     * Delegates to the shorter constructor, then sets the thread checker, the initial event store
     * and the starting batch-reporting state. onConfig later replaces both the store and the flag.
     */
    @Keep
    public EventQueue(Context appContext,
               Screen screen,
               EventQueue2<Event> eventCacher,
               RemoteConfig remoteConfig,
               com.soltefen.mobile.event.EventQueue eventQueue,
               Dispatcher.ThreadChecker threadChecker,
               MatchableFactory batchSender,
               TaskExecutor actionExecutor,
               ServiceContext serviceContext,
               AgentOptions.Settings options,
               EventDatabase eventStore,
               CapabilityManager capabilityManager,
               PerformanceMonitor performanceMonitor,
               Matchable matchable,
               ServiceLocator agentState,
               boolean useBatchReporting,
               EventBatcher eventBatcher) {
        this(appContext, screen, eventCacher, remoteConfig, eventQueue, batchSender, actionExecutor, options, capabilityManager, performanceMonitor,
                matchable, serviceContext, agentState, eventBatcher);
        uiThreadChecker = threadChecker;
        eventStore2 = eventStore;
        batchReportingEnabled = useBatchReporting;
    }

    /**
     * Only stores references. eventStore2 is not set here, so it stays null until the longer
     * constructor or onConfig assigns it.
     */
    public EventQueue(Context appContext,
                           Screen screen,
                           EventQueue2<Event> eventCacher,
                           RemoteConfig remoteConfig,
                           com.soltefen.mobile.event.EventQueue eventQueue,
                           MatchableFactory batchSender,
                           TaskExecutor actionExecutor,
                           AgentOptions.Settings options,
                           CapabilityManager capabilityManager,
                           PerformanceMonitor performanceMonitor,
                           Matchable matchable,
                           ServiceContext serviceContext,
                           ServiceLocator agentState,
                           EventBatcher eventBatcher) {
        super(screen,
                eventCacher,
                remoteConfig,
                eventQueue,
                serviceContext,
                actionExecutor,
                options,
                performanceMonitor,
                matchable);
        this.batchSender = batchSender;
        this.appContext = appContext;
        featureFlags = capabilityManager;
        this.agentState = agentState;
        batchFilter = eventBatcher;
    }

    @Override
    public boolean isActive() {
        return batchReportingEnabled;
    }

    @Override
    public String getCacheKey() {
        return sessionId;
    }

    @Override
    public void clearCache() {
        // Only the pending id list is cleared; lastSessionId keeps its value.
        pendingIds.clear();
    }

    @Override
    public void onConfigRefreshed() {
    }

    @Override
    public void onConfigFailed() {
    }

    @Override
    public void abort() {
        // A crawl failure only logs a warning; no fields are reset.
        LOG.log('w',"onCrawlingFailure");
    }

    @Override
    public Collection<Event> storeEvents(List<Event> events) {
        // Filtering is delegated to the EventBatcher given at construction. onConfig does not
        // replace it.
        return batchFilter.apply(events);
    }

    /**
     * Persists one sub-batch and returns its session id together with the ids the database
     * assigned.
     */
    @Override
    public Pair<String, List<Integer>> getDispatchPair(List<Event> subBatch) {
        // The list is cleared first, so ids from an earlier batch never remain in it, even when
        // this batch is empty.
        pendingIds.clear();
        if (subBatch.isEmpty()) {
            return NOOP_RESULT;
        }
        // sync the batch to db
        eventStore2.insertWithIds(subBatch, pendingIds);
        // Only the first event's session id is read, so every event in a sub-batch is expected to
        // belong to one session.
        lastSessionId = extractSessionId(subBatch);
        if (lastSessionId == null) {
            throw new IllegalStateException("Unexpected state batch with no session id");
        }
        LOG.log('d',"Synced batch for session %s of ids %s to db",lastSessionId,pendingIds);
        return Pair.create(lastSessionId, pendingIds);
    }

    public final String extractSessionId(List<Event> subBatch) {
        // Returns null for an empty list. getDispatchPair never passes an empty list, because it
        // returns NOOP_RESULT earlier.
        return !subBatch.isEmpty() ? subBatch.get(0).getSessionId() : null;
    }

    @Override
    public Pair<String, List<Integer>> getSummary() throws IllegalStateException {
        // While a synced batch is pending, its ids take precedence over the superclass summary.
        if (!pendingIds.isEmpty()) {
            return Pair.create(lastSessionId,pendingIds);
        }
        return super.getSummary();
    }

    @Override
    public boolean shouldContinue() {
        return this.batchReportingEnabled;
    }

    @Override
    public Collection<Event> loadEvents(String sessionId, int limit) {
        // Integer.MAX_VALUE means no page limit, so only bounded reads check and update
        // hasPersistedEvents. For example, a limit of 50 returns empty at once while
        // hasPersistedEvents is false.
        return fetchEventsPaged(sessionId, limit, limit != Integer.MAX_VALUE);
    }

    @Override
    public int storeEventsSync(Collection<Event> events) {
        int inserted = eventStore2.insert(events);
        LOG.log('d',"%d events were persisted",inserted);
        // The flag reflects only this insert: inserting 0 rows sets it false.
        hasPersistedEvents = inserted > 0;
        return inserted;
    }

    /**
     * Reads up to pageSize events of one session. When limited is true, it also decides whether
     * another page is worth reading.
     */
    public final Collection<Event> fetchEventsPaged(String sessionId, int pageSize, boolean limited) {
        if (limited && !hasPersistedEvents) {
            return Collections.emptyList();
        }
        Collection<Event> sessionEvents = eventStore2.getSessionEventsLimited(sessionId, pageSize);
        // put the fetched events back into the store
        if (!CollectionUtils.isEmpty(sessionEvents)) {
            eventStore2.insertAll(sessionEvents);
        }
        // A full page suggests more rows remain. For example, with pageSize 50, a read of 50 rows
        // keeps the flag true, and 30 rows or none sets it false.
        if (limited) {
            hasPersistedEvents = !CollectionUtils.isEmpty(sessionEvents) &&
                    sessionEvents.size()==pageSize;
        }
        return sessionEvents;
    }

    @Override
    public void storeTerminatedEvent(List<Event> events, EventInfo eventInfo, boolean terminatedByAgent) {
        // The caller's list is mutated: the event built from eventInfo is appended before the
        // whole list goes to the batch sender. The boolean from isMatch is discarded.
        events.add(buildEvent(eventInfo));
        batchSender.createMatchable(events,terminatedByAgent).isMatch();
    }

    @Override
    public boolean accept(Iterable<Event> cacherShard) {
        // The cast in the log line requires the shard to be a Collection.
        boolean added = eventsQueue.offerAll(cacherShard);
        if (!added) {
            LOG.log('e',"Failed adding chunk of %d events into the event queue", ((Collection<Event>)cacherShard).size());
        }
        return added;
    }

    @Override
    public void onConfig(AgentConfiguration config) {
        // The superclass applies its part first. diskBackupEnabled, read below, belongs to the
        // superclass.
        super.onConfig(config);
        // Shallow copy, so later changes to the config's map do not change what buildEventExtras
        // attaches.
        pendingConfiguration = new HashMap<>(config.toMap());
        configurationType=config.getVersion();
        // takeSnapshot defaults to true, so a missing key keeps snapshots. When it is false,
        // pending infos are flushed and every queued event drops its snapshot and commits its
        // model.
        if (!config.getOrDefault("takeSnapshot", Boolean.TRUE)) {
            flushPendingInfos();
            // Reset event identifiers.
            EventImpl.resetLastEventNumber();
            for (Event event : eventsQueue) {
                event.clearSnapshot();
                event.commitModel();
            }
        }
        // Rebuilt from scratch on every config; cpu is the only metric that can be disabled here.
        disabledMetrics.clear();
        if (!config.getOrDefault("monitorMetrics.cpu", Boolean.TRUE)) {
            disabledMetrics.add("cpu");
        }
        batchReportingEnabled = featureFlags.isEnabled(FeatureFlag.batchReporting);
        // A new store replaces the old one on every config, before the crawler is scheduled, so
        // the crawler works with the new store.
        EventStoreFactory factory = new EventStoreFactory(appContext);
        eventStore2 = factory.createStore();
        // The crawler runs only when disk backup is allowed. If scheduling fails, the failure is
        // logged and the rest of the config stays applied.
        if (diskBackupEnabled) {
            try {
                LOG.log('i',"disk backup is permitted. preceding with database crawling task.");
                // Scheduled with no delay to crawl stored events for re-sending; the crawler may
                // run at once, so the fields it reads are set above.
                actionExecutor.schedule(new DatabaseCrawler(this,appContext), TaskExecutor.TaskType.Custom,false,0L);
            } catch (TaskScheduleException e) {
                LOG.log('e',"failed performing database crawling task", e);
            }
        }
    }

    @Override
    public Event buildEvent(EventInfo eventInfo) {
        // Runs first so that the element texts it rewrites on eventInfo are the ones the builder
        // copies into the payload.
        encryptSensitiveFields(eventInfo);
        EventPayload.EventBuilder eventBuilder = EventPayload.builder()
                .setDeviceId(deviceId)
                .setEventTime(eventInfo.getEventTime())
                .setSessionId(sessionId)
                .setEventNumber(eventInfo.getEventNumber())
                .setEventType(eventInfo.getEventType())
                .setPageName(eventInfo.getPageName())
                .setAction(eventInfo.getPayloadSource())
                .setTarget(eventInfo.getTarget())
                .setContext(eventInfo.getContext())
                .setViewElements(eventInfo.getViewElements(), eventInfo.getMaskingRules())
                .setGesture(eventInfo.getGesture())
                .setDomElements(eventInfo.getDomElements(), eventInfo.getMaskingRules())
                .setSequenceEvents(eventInfo.getSequenceEvents())
                .setCapturedItems(CollectionUtils.copyOf(eventInfo.getCaptureData().items))
                .setMasked(eventInfo.getSettings().isMaskingEnabled() || eventInfo.isMasked())
                .setCustomAttributes(eventInfo.getCustomAttributes())
                .setExtras(buildEventExtras(eventInfo))
                .setDuration(eventInfo.getDuration());
        // The Event takes eventInfo's own session id, while the payload above takes this queue's
        // sessionId field.
        return new EventImpl(eventInfo.getEventId()
                ,eventInfo.getEventType()
                ,eventInfo.getLabel()
                ,eventBuilder.buildWithIdentifiers(buildOrientationProperties(eventInfo),disabledMetrics)
                ,eventInfo.getSessionId()
                ,eventInfo.getPageName()
                ,eventInfo.getCreationTime());
    }

    @TargetApi(24)
    public final void encryptSensitiveFields(EventInfo eventInfo) {
        // The service at index 20 is cast to EncryptionManager. The pair it returns holds an
        // encryption tag as its first value and a map from group name to EventCipher as its
        // second.
        EncryptionManager encryptionManager = (EncryptionManager) agentState.getService(20);
        Pair groupsEncryptors = encryptionManager.getGroupProviders();
        Collection<ViewElementInfo> maskedElements = eventInfo.getViewElements();
        // View elements take precedence. DOM elements are used only when there are no view
        // elements, and only those with rendering enabled.
        if (CollectionUtils.isEmpty(maskedElements) && !CollectionUtils.isEmpty(eventInfo.getDomElements())) {
            // fall back to the DOM elements
            maskedElements = eventInfo.getDomElements().stream().filter(e -> { return e.isRenderingEnabled(); }).collect(Collectors.toList());
        }
        if (!CollectionUtils.isEmpty(maskedElements)) {
            maskedElements.stream().forEach(element -> {
                // Only rendered elements are encrypted. An element with empty text, or whose
                // transformation has no cipher, keeps its text because encryptValue returns null.
                if (element.isRendered()) {
                    String fieldDetectionResult = encryptValue(encryptionManager, element.getText(),
                            (EventCipher) ((Map) groupsEncryptors.second).get(element.getTransformation()));
                    if (fieldDetectionResult != null) {
                        element.setEncryptedText(fieldDetectionResult);
                    }
                }
            });
            // The tag is set whenever candidate elements exist, whether or not any of them was
            // encrypted.
            eventInfo.setEncryptionTag((String) groupsEncryptors.first);
        }
        // For a sensitive target view whose payload is an ActionEvent, the description, visual
        // name and input are encrypted with the cipher of the view's masking group. A null cipher
        // or an empty field gives null for that property.
        if(eventInfo.getTargetView() != null && eventInfo.getTargetView().isSensitive() && eventInfo.getPayloadSource() instanceof ActionEvent){
            ActionEvent actionEvent = (ActionEvent)eventInfo.getPayloadSource();
            EventCipher eventCipher = (EventCipher) ((Map) groupsEncryptors.second).get(eventInfo.getTargetView().getMaskingGroup());
            try {
                ActionEvent encryptedAction = ActionEvent.toBuilder(actionEvent).setDescriptionProp(encryptValue(encryptionManager, actionEvent.getDescription(), eventCipher))
                        .setVisualNameProp(encryptValue(encryptionManager, actionEvent.getVisualName(), eventCipher))
                        .setInputProp(encryptValue(encryptionManager, actionEvent.getInput(), eventCipher))
                        .build();
                eventInfo.setAction(encryptedAction);
                eventInfo.setEncryptionTag((String) groupsEncryptors.first);
            } catch (JSONException e) {
                // A JSONException from the builder is rethrown unchecked, which stops buildEvent.
                throw new AgentRuntimeException(e);
            }
        }
    }

    /**
     * Returns null for empty text, a missing cipher or a null ciphertext. Otherwise the Base64
     * output has no line breaks and is wrapped in ENCRYPTED_VALUE_FORMAT.
     */
    public final String encryptValue(EncryptionManager encryptionManager, String value, EventCipher transformer) {
        if(TextUtils.isEmpty(value) || transformer==null){
            return null;
        }
        byte[] buffer = encryptionManager.encrypt(value,transformer);
        if(buffer!=null){
            String encodedBuffer = Base64.encodeToString(buffer,Base64.NO_WRAP);
            if(encodedBuffer!=null){
                return String.format(ENCRYPTED_VALUE_FORMAT, encodedBuffer);
            }
        }
        return null;
    }

    public final Map<String,Object> buildOrientationProperties(EventInfo info) {
        Map<String,Object> orientation = new HashMap<>();
        // OrientationUtils turns the rank into a name, stored under the single key orientation.
        orientation.put("orientation", OrientationUtils.toOrientationName(info.getRank()));
        return orientation;
    }

    public final String getConfigurationTypeName(){
        // The reset value -1, and any number other than 0 or 1, gives null.
        switch (configurationType){
            case 0:
                return "remote";
            case 1:
                return "local";
            default:
                return null;
        }
    }

    /**
     * Attaches the pending config to the first event that is neither debug nor rawCapture nor a
     * PageUnload userEvent, then clears it. For example, after onConfig a debug event gets
     * nothing, the next plain event gets the config, and the event after that gets nothing. For a
     * userEvent, getActionType must not be null.
     */
    public final Map<String, Object> buildEventExtras(EventInfo eventInfo) {
        Map<String, Object> extras = new HashMap<>();
        if (pendingConfiguration != null && !pendingConfiguration.isEmpty() &&
                (!passThroughTypes.contains(eventInfo.getEventType()) ||
                 (eventInfo.getEventType() == EventType.userEvent  && !eventInfo.getActionType().equals(ActionType.PageUnload)))) {
            extras.put("configuration", pendingConfiguration);
            extras.put("configurationType",getConfigurationTypeName());
            pendingConfiguration = null;
            configurationType=-1;
        }
        // Per-event properties are merged afterwards, so keys named configuration or
        // configurationType among them override the values above.
        if (eventInfo.getExtraProperties() != null && !eventInfo.getExtraProperties().isEmpty()) {
            extras.putAll(eventInfo.getExtraProperties());
        }
        return extras;
    }

    @Override
    public void onConfigLoaded(ServiceLocator serviceLocator) {
        // The services at index 22 and 6 supply the identity and the Context. This must run before
        // buildEvent, which copies both fields into every payload; until then they are null.
        DeviceIdentity deviceIdentity = (DeviceIdentity) serviceLocator.getService(22);
        sessionId = deviceIdentity.getInstallId();
        deviceId = deviceIdentity.resolveDeviceId((Context) serviceLocator.getService(6));
    }
}
