/*
 * Builds a touch and crash recording pipeline for one app and exposes the entry points the app
 * drives: the constructor, start, trackView and stop. The constructor wires every part before
 * anything runs, so the configuration listeners it registers act only once start has fetched and
 * loaded a configuration. Until onConfig sets monitored, record and onUnhandledException return at
 * once. Gestures and crashes each become an EventInfo, pass through their processor chain and are
 * turned into upload events inside EventBuffer. That buffer's single in-flight batch is the state
 * shared between the dispatcher's upload runs and the recording threads.
 */
package com.soltefen.mobile;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.Pair;
import android.view.View;

import com.soltefen.mobile.capture.AppTerminationFlow;
import com.soltefen.mobile.capture.CrashReporter;
import com.soltefen.mobile.capture.Matchable;
import com.soltefen.mobile.capture.UncaughtExceptionReporter;
import com.soltefen.mobile.capture.MatchableFactory;
import com.soltefen.mobile.config.AppConfig;
import com.soltefen.mobile.config.BundleLoader;
import com.soltefen.mobile.config.EventDispatcher;
import com.soltefen.mobile.config.EventSender;
import com.soltefen.mobile.config.ResultReader;
import com.soltefen.mobile.config.ServiceApi;
import com.soltefen.mobile.config.ServiceReceiver;
import com.soltefen.mobile.config.TransportProvider;
import com.soltefen.mobile.config.ConfigFetcher;
import com.soltefen.mobile.config.ConfigParameters;
import com.soltefen.mobile.config.ConfigProvider;
import com.soltefen.mobile.config.ReportHelper;
import com.soltefen.mobile.config.ReportSender;
import com.soltefen.mobile.config.ServiceContext;
import com.soltefen.mobile.concurrent.DefaultExecutor;
import com.soltefen.mobile.config2.AgentConfiguration;
import com.soltefen.mobile.config2.CapabilityManager;
import com.soltefen.mobile.config2.Component;
import com.soltefen.mobile.config2.EncryptionManager;
import com.soltefen.mobile.config2.RemoteConfig;
import com.soltefen.mobile.event.Event;
import com.soltefen.mobile.event.EventImpl;
import com.soltefen.mobile.event.ActivityListener;
import com.soltefen.mobile.event.EventInfo;
import com.soltefen.mobile.event.SnapshotCache;
import com.soltefen.mobile.events.ActionController;
import com.soltefen.mobile.events.ActionType;
import com.soltefen.mobile.events.EventListenerRegistry;
import com.soltefen.mobile.events.EventType;
import com.soltefen.mobile.events.FatalExceptionInterceptor;
import com.soltefen.mobile.events.ViewEvent;
import com.soltefen.mobile.exceptions.GlassboxRecordingException;
import com.soltefen.mobile.gestures.DelegatingTouchListener;
import com.soltefen.mobile.gestures.EventCounter;
import com.soltefen.mobile.gestures.GestureEventListener;
import com.soltefen.mobile.gestures.GestureSetup;
import com.soltefen.mobile.gestures.MotionEventClone;
import com.soltefen.mobile.hook.HookedViewSource;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.processing.ActionEventHandler;
import com.soltefen.mobile.processing.CrashEventProcessor;
import com.soltefen.mobile.processing.Processor;
import com.soltefen.mobile.processing.StatsHandler;
import com.soltefen.mobile.processing.ViewEventProcessor;
import com.soltefen.mobile.processing.StruggleTracker;
import com.soltefen.mobile.screen.ScreenTracker;
import com.soltefen.mobile.screen.ServiceLocator;
import com.soltefen.mobile.tasks.Dispatcher;
import com.soltefen.mobile.tasks.TaskExecutor;
import com.soltefen.mobile.util.JsonUtils;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The composition root: builds the SDK's parts for one app and connects them.
 * <ul>
 * <li>configuration: {@link ConfigFetcher} (key, then the configuration encrypted under a session
 * key) into {@link RemoteConfig}, which hands it to the components (the encryption groups of
 * {@link EncryptionManager}, the upload schedule here);</li>
 * <li>capture: each tracked view's touches go through {@link DelegatingTouchListener} to the
 * {@link GestureSetup} recognizer, whose gestures come back here as events;</li>
 * <li>processing: each gesture becomes an {@link EventInfo} that goes through the processors at the
 * end of the SDK's primary chain ({@link StruggleTracker}: repeated actions marked as struggles,
 * {@link ViewEventProcessor}: the action's description (its action event),
 * {@link ActionEventHandler}: the action context kept for crashes, {@link StatsHandler}: device
 * data and event counts);</li>
 * <li>crashes: the {@link CrashReporter} (the default uncaught-exception handler once the
 * configuration is loaded) reports to the event bus; its Error listener runs the crash through the
 * crash chain ({@link CrashEventProcessor}, action context, stats) and hands it to the buffer as the
 * terminating event, which the {@link AppTerminationFlow} sends at once (the other waiting events
 * go to the device's database);</li>
 * <li>queue: each processed event is turned into an {@link Event} that waits in the
 * {@link EventBuffer} until it is uploaded;</li>
 * <li>dispatch and upload: the {@link EventDispatcher} runs on the task executor every
 * {@code reportEventIntervalSec}; it hands the waiting events to the {@link ServiceReceiver},
 * which sends them through the {@link BundleLoader} to the service side ({@link ServiceHandle}:
 * {@link ServiceContext}, request handlers, sender, HTTP transport). The result comes back to the
 * dispatcher, which tells the buffer how many were sent: those leave it, the others stay for the
 * next run.</li>
 * </ul>
 */
public class AgentRuntime implements GestureEventListener, Component {

    public static final Logger LOG = LogFactory.getLogger(AgentRuntime.class);

    public final Context context;
    public final AppConfig settings;
    public final TaskExecutor executor;
    public final ServiceContext services;
    public final RemoteConfig remoteConfig;
    public final GestureSetup gestures;
    public final EventBuffer queue = new EventBuffer();
    public final ConfigFetcher configFetcher;
    public final ServiceReceiver serviceReceiver;
    public final EventDispatcher dispatcher;
    /**
     * One random id per runtime; it goes into the settings metadata and into every event that
     * EventBuffer creates.
     */
    public final String sessionId = UUID.randomUUID().toString();
    /**
     * Volatile so that the value onConfig writes is seen by the gesture and crash callbacks, which
     * may run on other threads; it starts false, so nothing is recorded before a configuration
     * arrives.
     */
    public volatile boolean monitored;
    /** The SDK's event bus (service 4): the crash reporter posts the Error events here. */
    public final com.soltefen.mobile.events.EventDispatcher eventBus = new com.soltefen.mobile.events.EventDispatcher();
    public final CrashReporter crashReporter;
    /** The action contexts, kept for the crash, payload and custom events that follow (service 19). */
    public final SnapshotCache contextStore = new SnapshotCache();
    public final EventCounter eventCounter = new EventCounter();
    /**
     * The service context, with the event counter as service 33 and one device data provider
     * (service 13, which the service context builds anew on each lookup) for all processors.
     */
    public final ServiceLocator locator;
    /**
     * Filled on the first lookup of service 13 and returned from then on; inside locator, reads
     * and the first write happen under the locator's monitor.
     */
    public Object deviceData;
    /** The tail of the primary chain, which each gesture goes through. */
    public final Processor gestureChain;
    /** The crash chain (the SDK's secondary chain). */
    public final Processor crashChain;
    public final EventSender eventSender;

    public AgentRuntime(Context context, String serverUrl, String appId) {
        // The application context is kept when there is one, so the runtime holds no Activity; a
        // context without one is used as given.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        ContextHelper.setApplicationObject(this.context);
        // The starting settings: server URL and app id from the caller, an empty certificate list
        // and empty user properties.
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("url", serverUrl);
        parameters.put("appid", appId);
        parameters.put("cert", Collections.<String>emptyList());
        parameters.put(AppConfig.USER_PROPERTIES_KEY, new JSONObject());
        settings = (AppConfig) AppConfig.create(new ConfigParameters(parameters), appId);
        settings.appendMetadata(Collections.singletonMap(ConfigProvider.Source.SESSION_KEY, sessionId), true);
        executor = new DefaultExecutor();
        services = new ServiceContext(this.context);
        remoteConfig = new RemoteConfig();
        configFetcher = new ConfigFetcher(executor, null, settings);
        // One BundleLoader is the only transport: the provider below always returns it and never
        // forces RPC.
        final BundleLoader transport = new BundleLoader();
        // Failures that serviceReceiver reports, a failed recording session or a refused server
        // certificate, are only logged here.
        serviceReceiver = new ServiceReceiver(this.context, settings, new TransportProvider() {
            @Override
            public ServiceReceiver.Transport2 getTransport() {
                return transport;
            }

            @Override
            public boolean isRpcForced() {
                return false;
            }
        }, new ConfigRefetch(), ScreenTracker.getInstance(), executor,
                cause -> LOG.log('e', "Recording session failed", cause),
                () -> LOG.log('e', "The server's certificate was refused"));
        CapabilityManager capabilities = new CapabilityManager();
        dispatcher = new EventDispatcher(executor, queue, serviceReceiver, configFetcher, capabilities);
        remoteConfig.addListenerFirst(dispatcher);
        remoteConfig.addListenerFirst(serviceReceiver);
        remoteConfig.addListenerFirst(capabilities);
        remoteConfig.addListenerFirst(EncryptionManager.getInstance());
        remoteConfig.addListenerFirst(this);
        // This runtime is the gesture listener, so recognized gestures come back through onEvent
        // and onPairEvent.
        gestures = new GestureSetup(this, null);

        locator = new ServiceLocator() {
            @Override
            @SuppressWarnings("unchecked")
            public <T> T getService(int service) {
                // Service 33 never reaches the service context: the runtime's own counter answers
                // it.
                if (service == 33) {
                    return (T) eventCounter;
                }
                if (service == 13) {
                    // Locking the locator makes concurrent first lookups build the device data
                    // only once, since the service context would build a new one on each call.
                    synchronized (this) {
                        if (deviceData == null) {
                            deviceData = services.getService(13);
                        }
                        return (T) deviceData;
                    }
                }
                return services.getService(service);
            }
        };
        StruggleTracker struggles = new StruggleTracker(locator);
        remoteConfig.addListenerFirst(struggles);
        // The gesture chain runs in the order given, starting at the struggle tracker, which also
        // listens to the configuration.
        gestureChain = chain(struggles, new ViewEventProcessor(), new ActionEventHandler(contextStore), new StatsHandler(locator));
        // Both ActionEventHandlers get the same contextStore, so the crash chain works on the
        // action contexts that the gesture chain stored.
        crashChain = chain(new CrashEventProcessor(locator), new ActionEventHandler(contextStore), new StatsHandler(locator));
        // The crash reporter only posts to eventBus; the Error listener registered below is the
        // one path from a crash into the buffer.
        crashReporter = new CrashReporter(new UncaughtExceptionReporter(eventBus));
        remoteConfig.addListenerFirst(crashReporter);
        FatalExceptionInterceptor fatalFlush = new FatalExceptionInterceptor(new Dispatcher(), executor);
        // onUnhandledException is registered through fatalFlush's wrapper, built with its own
        // Dispatcher and the shared executor, rather than directly.
        eventBus.addListener(EventListenerRegistry.EventType.Error, fatalFlush.wrapWithFatalFlush(this::onUnhandledException));
        // The channel argument is ignored: every terminating batch goes to
        // serviceReceiver.sendEvents, and both outcomes are only logged, so a failed send is not
        // retried here.
        eventSender = channel -> events -> serviceReceiver.sendEvents(events, new ServiceApi.ResponseCallback() {
            @Override
            public void onResult(ResultReader result) {
                LOG.log('d', "terminating events sent");
            }

            @Override
            public void onFailure(Exception e) {
                LOG.log('e', "terminating events not sent", e);
            }
        });
    }

    /** Links the processors in order; the first is returned. */
    public static Processor chain(Processor... processors) {
        // Links each processor to the one after it: for (a, b, c), a's next is b, b's next is c,
        // and a is returned; a single processor comes back unlinked, and an empty array fails on
        // processors[0].
        for (int i = 1; i < processors.length; i++) {
            processors[i - 1].setNext(processors[i]);
        }
        return processors[0];
    }

    /**
     * An uncaught exception as the crash reporter posted it: the crash goes through the crash
     * chain; a fatal one then terminates the buffer (sent at once), a non-fatal one waits in it.
     */
    public void onUnhandledException(ViewEvent event) {
        // Crashes that happen while monitoring is off, including before any configuration, are
        // dropped.
        if (!monitored) {
            return;
        }
        // Only an explicit Boolean.FALSE makes a crash non-fatal: TRUE, null or a missing property
        // all count as fatal.
        boolean fatal = !Boolean.FALSE.equals(event.getProperty("isFatalException"));
        EventInfo info = new EventInfo((String) null, ActionType.UnHandledException);
        info.setCrashInfo((Throwable) event.getProperty("exception"), (Thread) event.getProperty("currentThread"),
                (Map<Thread, StackTraceElement[]>) event.getProperty("runningThreads"),
                (Long) event.getProperty("crashDuration"), fatal);
        // The ANR sequence count is optional; without it the EventInfo keeps its own value.
        Integer anrSequence = (Integer) event.getProperty("anrSequenceCount");
        if (anrSequence != null) {
            info.anrSequenceCount = anrSequence;
        }
        info.setTimestamp(System.currentTimeMillis());
        // A crash that a processor dropped reaches neither the buffer nor the termination flow.
        if (process(ActivityListener.EventType.Crash, info, crashChain)) {
            if (fatal) {
                // removeEventSink ends the buffer: the waiting events and this crash go to the
                // termination flow together.
                queue.removeEventSink(info);
            } else {
                // A non-fatal crash waits in the buffer like a gesture and goes out with the next
                // upload.
                queue.addEventSink(info);
            }
        }
    }

    /** Runs the event through the chain; false when a processor dropped it. */
    public boolean process(ActivityListener.EventType type, EventInfo info, Processor chain) {
        // Any exception thrown by a processor counts as a drop; it is logged with the event type,
        // and the caller leaves the event out of the buffer.
        try {
            chain.process(type, info, null);
            return true;
        } catch (Exception e) {
            LOG.log('e', "Event %s dropped by processing", e, type);
            return false;
        }
    }

    /** Fetches the app's configuration; recording and uploads follow it. */
    public void start() {
        // A new default sender is built from the settings and services on every start, including
        // each refetch that ConfigRefetch triggers.
        ReportSender sender = ReportHelper.createDefaultSender(settings, services);
        configFetcher.fetch(new ConfigFetcher.FetchCallback() {
            @Override
            public void onResult(boolean success, String configuration) {
                // A failed fetch or a null body leaves whatever configuration was loaded before;
                // nothing is retried here.
                if (!success || configuration == null) {
                    LOG.log('w', "No configuration: %s", configuration);
                    return;
                }
                try {
                    // A configuration that fails to load is logged and swallowed, so this callback
                    // never throws back into the fetcher.
                    remoteConfig.load(configuration, 0);
                } catch (Exception e) {
                    LOG.log('e', "Invalid configuration", e);
                }
            }

            @Override
            public void onFailure(Throwable error) {
                LOG.log('e', "Configuration fetch failed", error);
            }
        }, sender);
    }

    @Override
    public Collection<Integer> getSupportedTypes() {
        return AgentConfiguration.DEFAULT_CONFIG_IDS;
    }

    /** Records while the configuration monitors the session (the dispatcher schedules uploads). */
    @Override
    public void onConfig(AgentConfiguration config) {
        // A configuration without the monitor flag yields false, so recording stays off unless the
        // configuration turns it on.
        monitored = config.getValue(RemoteConfig.MONITOR_SESSION, Boolean.FALSE);
        if (!monitored) {
            LOG.log('i', "Session is excluded from monitoring");
            // Scheduled uploads are cancelled, but events already in the buffer are not cleared
            // here.
            dispatcher.cancel();
        } else {
            // The crash reporter is installed only once monitoring is confirmed; stop removes it
            // again if it is still the default handler.
            crashReporter.install();
        }
    }

    /** Records the touches on the view: they go to the gesture recognizer, then to the view's own handling. */
    public void trackView(final View view) {
        // Each tracked view gets its own recognizer, whose source always reports this view and no
        // plugin type.
        GestureSetup.GestureRecognizer recognizer = gestures.createRecognizer(view.getContext(), new HookedViewSource() {
            @Override
            public View getView() {
                return view;
            }

            @Override
            public String getPluginType() {
                return null;
            }
        });
        // A view keeps only one touch listener, so this replaces any listener the app set on the
        // view before.
        view.setOnTouchListener(new DelegatingTouchListener(recognizer, null));
    }

    @Override
    public void onRegistered(Object detector) {
        LOG.log('d', "gesture recognizer registered %s", detector);
    }

    @Override
    public void onEvent(Object detector, MotionEventClone event, ActionType actionType, View view) {
        record(actionType, event, null, view);
    }

    @Override
    public void onPairEvent(Object detector, MotionEventClone first, MotionEventClone second, ActionType actionType, View targetView) {
        // Two-motion gestures keep both events, so the description can carry start and end
        // coordinates.
        record(actionType, first, second, targetView);
    }

    /** Turns a recognized gesture into an event info for the buffer. */
    public void record(ActionType actionType, MotionEventClone start, MotionEventClone end, View view) {
        if (!monitored) {
            return;
        }
        // The screen name comes only from an Activity context; a view whose context is a wrapper
        // or the application gets a null screen.
        String screen = view != null && view.getContext() instanceof Activity ? screenName((Activity) view.getContext()) : null;
        EventInfo info = end == null ? new EventInfo(screen, start, actionType, view)
                : new EventInfo(screen, start, end, actionType, view);
        // A timestamp the EventInfo already has is kept; only zero or a negative value is replaced
        // with the current time.
        if (info.getTimestamp() <= 0L) {
            info.setTimestamp(System.currentTimeMillis());
        }
        // the tracked view is the touch's target
        info.setFocusView(view);
        // Only gestures that pass the whole chain without an exception are queued.
        if (process(ActivityListener.EventType.Touch, info, gestureChain)) {
            queue.addEventSink(info);
        }
    }

    /** The description the server gets for a crash: the crash, and the interaction before it. */
    public static String describeCrash(EventInfo info) {
        JSONObject json = new JSONObject();
        JsonUtils.put(json, "eventType", EventType.crashReport.getName());
        // Crash and context are built from what the crash chain attached; a missing one is handed
        // to JsonUtils.put as null.
        JsonUtils.put(json, "crash", info.getPayloadSource() != null ? info.getPayloadSource().build() : null);
        JsonUtils.put(json, "context", info.getContextData() != null ? info.getContextData().build() : null);
        JsonUtils.put(json, "timeStamp", info.getTimestamp());
        return json.toString();
    }

    /** The description the server gets for a gesture. */
    public static String describe(EventInfo info) {
        MotionEventClone start = info.getTouchInfo();
        MotionEventClone end = info.getMotionEvent();
        View view = info.getView();
        JSONObject json = new JSONObject();
        JsonUtils.put(json, "eventType", EventType.userEvent.getName());
        JsonUtils.put(json, "action", info.getActionType().label);
        // start is read without a null check, so every gesture info must carry its touch event.
        JsonUtils.put(json, "x", start.getX());
        JsonUtils.put(json, "y", start.getY());
        // End coordinates are written only when the end is a different object from the start, so a
        // single-motion gesture reports one point.
        if (end != null && end != start) {
            JsonUtils.put(json, "endX", end.getX());
            JsonUtils.put(json, "endY", end.getY());
        }
        JsonUtils.put(json, "timeStamp", info.getTimestamp());
        JsonUtils.put(json, "screen", info.getScreenName());
        JsonUtils.put(json, "description", info.getPayloadSource() != null ? info.getPayloadSource().build() : null);
        // struggles is added only when sequence events were attached, each serialised through its
        // own build.
        if (info.getSequenceEvents() != null) {
            org.json.JSONArray struggles = new org.json.JSONArray();
            for (com.soltefen.mobile.event.SequenceEvent struggle : info.getSequenceEvents()) {
                struggles.put(struggle.build());
            }
            JsonUtils.put(json, "struggles", struggles);
        }
        if (view != null) {
            JsonUtils.put(json, "view", view.getClass().getName());
            JsonUtils.put(json, "viewId", resourceName(view));
        }
        return json.toString();
    }

    public static String screenName(Activity activity) {
        // An activity that implements the displayable interface chooses its own name; any other
        // activity is named by its simple class name.
        return activity instanceof GlassboxDisplayable ? ((GlassboxDisplayable) activity).displayName()
                : activity.getClass().getSimpleName();
    }

    public static String resourceName(View view) {
        if (view.getId() == View.NO_ID) {
            return null;
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (Resources.NotFoundException e) {
            // An id with no resource entry, such as one from View.generateViewId, falls back to
            // its decimal text: for example, 42 becomes "42".
            return String.valueOf(view.getId());
        }
    }

    public void stop() {
        // Uninstalls only while the reporter is still the default handler, so a handler installed
        // after it stays in place.
        if (Thread.getDefaultUncaughtExceptionHandler() == crashReporter) {
            crashReporter.uninstall();
        }
        dispatcher.cancel();
        serviceReceiver.onConfigFailed();
    }

    /** Refetches the configuration when the server hands out a new configuration version. */
    public class ConfigRefetch implements MatchableFactory {

        @Override
        public Matchable createMatchable() {
            // Each match restarts the configuration fetch and always reports success.
            return () -> {
                start();
                return true;
            };
        }

        @Override
        public Matchable createMatchable(List<Event> events, boolean sendLogic) {
            // The events and flags are ignored: every variant refetches the same way.
            return createMatchable();
        }

        @Override
        public Matchable createMatchable(boolean isAccessedAfterExperience) {
            return createMatchable();
        }
    }

    /**
     * The recorded events waiting for upload, in order. The dispatcher takes them all; until it
     * tells how many the service sent, no other batch is handed out. The sent ones leave, the
     * others are handed out again next time.
     */
    public class EventBuffer implements ActionController {

        /**
         * Guarded by the buffer's monitor in every method that reads or changes it.
         */
        public final List<Event> events = new ArrayList<>();
        /**
         * Empty while no upload is pending; otherwise the batch handed to the dispatcher, which
         * blocks further getEvents calls until configure resets it.
         */
        public List<Event> inFlight = Collections.emptyList();

        @Override
        public synchronized void addEventSink(EventInfo eventInfo) {
            events.add(toEvent(eventInfo));
        }

        public Event toEvent(EventInfo eventInfo) {
            // Numbers come from EventImpl's static counter, so they rise across every event
            // converted in the process.
            int number = EventImpl.eventCounter++;
            // Only crash infos become crash reports; every other event type is described as a user
            // event.
            if (eventInfo.getEventType() == EventType.crashReport) {
                return new EventImpl(sessionId, EventType.crashReport, describeCrash(eventInfo), null, number, null, null, 0, null);
            }
            return new EventImpl(sessionId, EventType.userEvent, describe(eventInfo), null, number, null, null, 0, null);
        }

        /**
         * The app terminates with this (crash) event: the waiting events and the crash are handed
         * to the termination flow, which sends the crash at once and stores the others.
         */
        @Override
        public void removeEventSink(EventInfo eventInfo) {
            List<Event> terminated;
            synchronized (this) {
                // Copy and clear happen together under the lock, so events recorded afterwards
                // start a fresh buffer.
                terminated = new ArrayList<>(events);
                events.clear();
            }
            terminated.add(toEvent(eventInfo));
            // The flow gets the whole batch with the crash last, the currently loaded
            // configuration and eventSender for the immediate send.
            new AppTerminationFlow(executor, remoteConfig.getConfig(), eventSender, terminated, true, context).isMatch();
        }

        @Override
        public synchronized List<Event> getEvents() throws IllegalStateException {
            // Handing out a second batch before configure could upload the same events twice, so
            // the call throws instead.
            if (!inFlight.isEmpty()) {
                throw new IllegalStateException("events are still waiting for their upload result: " + inFlight.size());
            }
            // A copy: events recorded during the upload stay only in events and join the next
            // batch.
            inFlight = new ArrayList<>(events);
            return inFlight;
        }

        /** Uploads by event ids are not kept here (the events stay in memory). */
        @Override
        public Pair<String, List<Integer>> getSummary() throws IllegalStateException {
            return null;
        }

        @Override
        public synchronized void configure(boolean success, int sent, int throughput) {
            LOG.log('d', "upload result %b, %d of %d sent", success, sent, inFlight.size());
            // Removes the first sent events of the batch, clamped to its size: for a batch of 5,
            // sent 3 removes the first three, sent -1 removes none and sent 9 removes all five;
            // the success flag does not change this.
            events.removeAll(inFlight.subList(0, Math.max(0, Math.min(sent, inFlight.size()))));
            // Resetting inFlight lets the next getEvents hand out a batch again, whatever the
            // result.
            inFlight = Collections.emptyList();
        }

        @Override
        public boolean isActive() {
            return false;
        }

        /** Uploads the waiting events now; the callback hears whether the run could start. */
        @Override
        public boolean registerAction(String id, Glassbox.ActionCallback action) {
            try {
                // Runs the dispatcher once on the service executor, outside its schedule; a
                // RuntimeException from submit becomes the callback's failure.
                executor.submit(dispatcher, TaskExecutor.ExecutorType.Service);
                action.onSuccess();
                return true;
            } catch (RuntimeException e) {
                // String.valueOf turns a null message into the text "null" rather than passing
                // null on.
                action.onFailure(new GlassboxRecordingException(String.valueOf(e.getMessage())));
                return false;
            }
        }

        @Override
        public void addAction(String id, Glassbox.ActionCallback callback) {
            registerAction(id, callback);
        }

        public synchronized boolean isEmpty() {
            return events.isEmpty();
        }

        public synchronized int size() {
            return events.size();
        }
    }
}
