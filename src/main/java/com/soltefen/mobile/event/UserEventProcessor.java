/*
 * Turns touches, key presses, activity and fragment starts, orientation and connectivity changes,
 * crashes, web and DOM events and network captures into EventInfo records and runs each through a
 * stage of a ProcessorChain. The constructor subscribes lambdas on EventListenerRegistry for
 * registry-delivered events, while the listener interface methods take direct callbacks. Most
 * handlers build an EventInfo keyed by the install id and call dispatchEvent. dispatchEvent either
 * schedules an EventWorker on the Event executor or runs it on the calling thread. EventWorker
 * picks a chain stage, processes, stamps a source code, may add the event to the ActionController
 * sink, reports timing to EventSink, and resets its tracker. Mutable state shared across calls:
 * lastTouchTarget for dropping repeated touches, screenRenderDelayMs from onConfig, and the paused
 * flag on ScreenTracker that links orientation changes to the next activity event.
 */
package com.soltefen.mobile.event;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import com.soltefen.mobile.InteractionTracker;
import com.soltefen.mobile.events.ActionController;
import com.soltefen.mobile.events.ActionType;
import com.soltefen.mobile.events.EventListenerRegistry;
import com.soltefen.mobile.events.FatalExceptionInterceptor;
import com.soltefen.mobile.events.ViewEvent;
import com.soltefen.mobile.config2.AgentConfiguration;
import com.soltefen.mobile.config2.Component;
import com.soltefen.mobile.exceptions.AbortedException;
import com.soltefen.mobile.exception.SoltefenException;
import com.soltefen.mobile.exception.TaskScheduleException;
import com.soltefen.mobile.hook.HookTarget;
import com.soltefen.mobile.hooks.RenderedTarget;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.events2.EmptyPayload;
import com.soltefen.mobile.capture.EventSink;
import com.soltefen.mobile.monitor.callbacks.ActivityCallback;
import com.soltefen.mobile.monitor.callbacks.ConnectivityCallback;
import com.soltefen.mobile.capture.FocusCallback;
import com.soltefen.mobile.monitor.callbacks.KeyCallback;
import com.soltefen.mobile.net.HttpTransaction;
import com.soltefen.mobile.payloads.MapPayload;
import com.soltefen.mobile.processing.FlutterViewManager;
import com.soltefen.mobile.processing.Processor;
import com.soltefen.mobile.processing.ProcessorChain;
import com.soltefen.mobile.lifecycle.ScreenNameTracker;
import com.soltefen.mobile.lifecycle.ScreenTimers;
import com.soltefen.mobile.identity.DeviceIdentity;
import com.soltefen.mobile.screen.Screen.ScreenType;
import com.soltefen.mobile.screen.ScreenTracker;
import com.soltefen.mobile.screen.ServiceLocator;
import com.soltefen.mobile.tasks.TaskExecutor;
import com.soltefen.mobile.tasks.TaskExecutor.ExecutorType;
import com.soltefen.mobile.gestures.EventCounter;
import com.soltefen.mobile.gestures.MotionEventClone;
import com.soltefen.mobile.gestures.GestureEventListener;
import com.soltefen.mobile.util.StackTraces;
import com.soltefen.mobile.util.TargetUtils;
import com.soltefen.mobile.view.ViewUtils;
import com.soltefen.mobile.webview.DomBlob;
import com.soltefen.mobile.webview.DomEvent;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * One object serves many callback interfaces; some callbacks are empty bodies or only log.
 */
public class UserEventProcessor implements
        ActivityListener,
        GestureEventListener,
        KeyCallback,
        FocusCallback,
        ActivityCallback,
        Component,
        ConnectivityCallback {

    /**
     * Static so the inner EventWorker and the static helpers share it; logger() returns the same
     * instance.
     */
    public static final Logger logger = LogFactory.getLogger(UserEventProcessor.class);

    /**
     * EventWorker selects one of its stages: primary, secondary, chain tail or head processors.
     */
    public final ProcessorChain viewTracker;
    /**
     * Used by dispatchEvent for Event tasks, and by scheduleTask and onFragmentAdded for delayed
     * screen tasks.
     */
    public final TaskExecutor eventScheduler;
    /**
     * Its install id is the first argument of every EventInfo built here.
     */
    public final DeviceIdentity sessionProvider;
    /**
     * Receives processed events through addEventSink when a worker is asked to add them; the error
     * listener removes fatal crash events from it.
     */
    public final ActionController eventDispatcher;
    /**
     * Queried for screen type, background state, root view, top element and renderable stack, and
     * holds the paused flag set by orientation changes.
     */
    public final ScreenTracker deviceState;
    public final InteractionTracker interactionTracker;
    public final ScreenNameTracker screenTracker;
    /**
     * Counts processing failures under the "UserEventProcessChain" key with the failure detail.
     */
    public final EventCounter eventLogger;
    /**
     * Told about each event before processing and given the elapsed milliseconds after a
     * successful run.
     */
    public final EventSink eventMetrics;

    /**
     * Last touch that was dispatched; onEvent and onPairEvent drop a touch equal to it. It is set
     * only after dispatch, and never by a dropped touch.
     */
    public MotionEventClone lastTouchTarget;

    /**
     * Milliseconds to wait before activity and fragment tasks run, giving the screen time to
     * render; onConfig replaces it, again defaulting to 700.
     */
    public long screenRenderDelayMs = 700L;

    /**
     * Stores the collaborators and registers one listener per registry event type;
     * flutterComponent and fatalExceptionInterceptor are used only by the listeners.
     */
    public UserEventProcessor(ActionController eventDispatcher,
                              ProcessorChain viewTracker,
                              TaskExecutor eventScheduler,
                              DeviceIdentity sessionProvider,
                              EventListenerRegistry eventListenerRegistry,
                              ScreenTracker deviceState,
                              InteractionTracker interactionTracker,
                              FatalExceptionInterceptor fatalExceptionInterceptor,
                              ScreenNameTracker screenTracker,
                              ServiceLocator serviceLocator,
                              FlutterViewManager flutterComponent,
                              EventSink eventMetrics) {
        this.viewTracker = viewTracker;
        this.eventScheduler = eventScheduler;
        this.sessionProvider = sessionProvider;
        this.eventDispatcher = eventDispatcher;
        this.deviceState = deviceState;
        this.interactionTracker = interactionTracker;
        this.screenTracker = screenTracker;
        this.eventMetrics = eventMetrics;
        // 33 is the component id of the event counter
        eventLogger = (EventCounter) serviceLocator.get(33);
        // The error handler is wrapped by the interceptor. isNonFatal is true only when
        // isFatalException is exactly Boolean.FALSE, and it is passed as addToEventSink. So a
        // non-fatal crash ends up in the sink, while a fatal one is processed without being added
        // and is then removed with the returned EventInfo.
        eventListenerRegistry.addListener(EventListenerRegistry.EventType.Error, fatalExceptionInterceptor.wrapWithFatalFlush(event -> {
            logger.log('d', "On error event %s", event);
            boolean isNonFatal = Boolean.FALSE.equals(event.getProperty("isFatalException"));
            EventInfo eventInfo = onUnhandledException(event, isNonFatal);
            if (!isNonFatal) {
                eventDispatcher.removeEventSink(eventInfo);
            }
        }));
        // The remaining one-line listeners forward to the handler methods below, passing the
        // install id source and, for focus changes, the Flutter component.
        eventListenerRegistry.addListener(EventListenerRegistry.EventType.ViewFocusedChanged, event -> onViewFocusedChanged(sessionProvider, flutterComponent, event));
        eventListenerRegistry.addListener(EventListenerRegistry.EventType.WebViewEvent, event -> onHybridDom(sessionProvider, event));
        eventListenerRegistry.addListener(EventListenerRegistry.EventType.DialogPopup, event -> onDialogPopup(sessionProvider, event));
        // Uses the event's view with the current top activity and the current time. Passing true
        // marks the result as fromTiltEvent, and it runs synchronously on the primary chain.
        eventListenerRegistry.addListener(EventListenerRegistry.EventType.StartScreenName, event -> processActivityView(event.getView(),
                deviceState.getTopActivity(),
                System.currentTimeMillis(), true, ActivityListener.EventType.StartScreenName));
        eventListenerRegistry.addListener(EventListenerRegistry.EventType.Custom, event -> onCustomEvent(sessionProvider, event));
        eventListenerRegistry.addListener(EventListenerRegistry.EventType.PayLoad, event -> onPayLoad(sessionProvider, event));
        // Any non-null PageUnloadMetrics value is cast to ScreenTimers. Fragment metrics go
        // through an instanceof check, so a non-Map value becomes null instead of failing.
        eventListenerRegistry.addListener(EventListenerRegistry.EventType.PageUnload, (event) -> {

            logger.log('d', "On PageUnload event");
            Object screenMetrics = event.getProperty("PageUnloadMetrics");
            ScreenTimers screenTimers = screenMetrics != null ? (ScreenTimers) screenMetrics : null;
            Object fragmentMetrics = event.getProperty("PageUnloadFragmentsMetrics");
            Map fragmentMetricsMap = fragmentMetrics instanceof Map ? (Map) fragmentMetrics : null;
            EventInfo eventInfo = new EventInfo(sessionProvider.getInstallId(), event.getActivityClass(), screenTimers, fragmentMetricsMap);
            dispatchEvent(ActivityListener.EventType.PageUnload, eventInfo, false);

        });

        // timestamp and id are unboxed, so a Debug event must carry both; message, errorMessage
        // and prev may be absent and stay null.
        eventListenerRegistry.addListener(EventListenerRegistry.EventType.Debug, event -> {
            logger.log('d', "On Debug event");
            String message = (String) event.getProperty("message");
            String errorMessage = (String) event.getProperty("errorMessage");
            long timestamp = (Long) event.getProperty("timestamp");
            int id = (Integer) event.getProperty("id");
            Collection prev = (Collection) event.getProperty("prev");
            EventInfo eventInfo = new EventInfo(sessionProvider.getInstallId(), id, message, timestamp, errorMessage, prev);
            dispatchEvent(ActivityListener.EventType.Debug, eventInfo, false);
        });

        // Background events run inline on the primary chain, on the registry's calling thread.
        eventListenerRegistry.addListener(EventListenerRegistry.EventType.Background, event -> {
            logger.log('d', "On AppBackground event");
            EventInfo eventInfo = new EventInfo(sessionProvider.getInstallId(), ActionType.Background);
            dispatchEvent(ActivityListener.EventType.AppBackground, eventInfo, false);
        });

        eventListenerRegistry.addListener(EventListenerRegistry.EventType.DomBlob, event -> onDomBlob(sessionProvider, event));
        eventListenerRegistry.addListener(EventListenerRegistry.EventType.Stats, event -> onDeviceStats(sessionProvider, event));
    }

    @Override
    public Collection<Integer> getSupportedTypes() {
        return AgentConfiguration.REQUIRED_EVENTS;
    }

    /**
     * Bypasses dispatchEvent and runs directly on the secondary chain with an empty payload,
     * adding the result to the event sink.
     */
    public final void onDeviceStats(DeviceIdentity sessionProvider, ViewEvent event) {
        EventInfo eventInfo = new EventInfo(sessionProvider.getInstallId(), com.soltefen.mobile.events.EventType.deviceStats);
        eventInfo.payloadSource = EmptyPayload.EMPTY;
        EventWorker statsWorker = new EventWorker(ActivityListener.EventType.Metrics, eventInfo);
        statsWorker.processEvent(getViewTracker(this).getSecondaryChain(), true);
    }

    /**
     * The event's getType value is passed as the duration argument. extraInfo becomes a MapPayload
     * only when present. Processing runs inline through the head processors, and the result is
     * added to the sink.
     */
    public final void onCustomEvent(DeviceIdentity sessionProvider, ViewEvent event) {
        Map data = (Map) event.getProperty("parameters");
        int duration = event.getType();
        Map extraInfo = (Map) event.getProperty("extraInfo");
        String name = event.getEventName();
        EventInfo eventInfo = new EventInfo(sessionProvider.getInstallId(), name, duration, data);
        if (extraInfo != null) {
            eventInfo.payload = new MapPayload(extraInfo);
        }
        EventWorker customEventWorker = new EventWorker(ActivityListener.EventType.Custom, eventInfo);
        customEventWorker.processRecovery();
    }

    /**
     * Records an Alert action carrying the dialog's content view; it is always processed inline.
     */
    public final void onDialogPopup(DeviceIdentity sessionProvider, ViewEvent event) {
        logger.log('d', "onDialog event triggered post delay ");
        Object defaultValue = EventInfo.NO_POINT;
        String installId = sessionProvider.getInstallId();
        View view = event.getContentView();
        ActionType actionType = ActionType.Alert;
        EventInfo eventInfo = new EventInfo(installId, actionType);
        eventInfo.view = view;
        dispatchEvent(ActivityListener.EventType.Dialog, eventInfo, false);
    }

    /**
     * setTimestamp takes a PayLoad event's time from getSession().getStartTime() instead of the
     * clock, so the transaction must be attached before dispatch.
     */
    public final void onPayLoad(DeviceIdentity sessionProvider, ViewEvent event) {
        HttpTransaction payLoad = (HttpTransaction) event.getProperty("rawhttp");
        logger.log('d', "On PayLoad event, requestResponseInfo=%s", payLoad);
        EventInfo eventInfo = new EventInfo(sessionProvider.getInstallId(), com.soltefen.mobile.events.EventType.rawCapture);
        eventInfo.transaction = payLoad;
        dispatchEvent(ActivityListener.EventType.PayLoad, eventInfo, false);
    }

    /**
     * Scheduled asynchronously only when isUserActionAllowed is true. While a popup, dialog or
     * floating window is on screen, it is processed on the calling thread.
     */
    public final void onDomBlob(DeviceIdentity sessionProvider, ViewEvent event) {
        logger.log('d', "On dom blob event");
        EventInfo eventInfo = new EventInfo(sessionProvider.getInstallId(), (DomBlob) event.getProperty("dom"));
        dispatchEvent(ActivityListener.EventType.View, eventInfo, isUserActionAllowed());
    }

    /**
     * A missing DomEvent falls back to the NonNative action. The touch state must be set before
     * dispatchEvent, because the EventWorker constructor reads it to stamp the Web timestamp.
     */
    public final void onHybridDom(DeviceIdentity sessionProvider, ViewEvent event) {
        logger.log('d', "On hybrid dom event");
        DomEvent domEvent = (DomEvent) event.getProperty("dom");
        ActionType action = domEvent != null ? domEvent.getAction() : ActionType.NonNative;
        EventInfo eventInfo = new EventInfo(sessionProvider.getInstallId(), action);
        eventInfo.setTouchState(domEvent);
        eventInfo.focusView = event.getView();
        dispatchEvent(ActivityListener.EventType.Web, eventInfo, false);
    }

    @Override
    public void onActivityCreated(Object detector, Activity activity, String tag) {

    }

    /**
     * Start time is captured before the render delay, so with the default 700 ms an activity
     * started at 1000 is processed around 1700 but carries 1000. The tag enters screen history
     * immediately.
     */
    @Override
    public void onActivityStarted(Object detector, Activity activity, String tag) {
        long startTime = System.currentTimeMillis();
        screenTracker.addToScreenHistory(tag);
        scheduleTask(ExecutorType.Activity, () -> onActivity(activity, startTime), false, true, screenRenderDelayMs);
    }

    /**
     * Only logs; activity events come from onActivityStarted.
     */
    @Override
    public void onActivityResumed(Object detector, Activity activity, String tag) {
        logger.log('d', "onActivityResumed");
    }

    @Override
    public void onActivityDestroyed(Object detector, Activity activity, String tag) {

    }

    @Override
    public void onScreenCleared(String screenName) {

    }

    @Override
    public void onScreenChanged(String screenName) {

    }

    @Override
    public void onFragmentRemoved(String screenName, ViewEvent viewEvent) {

    }

    @Override
    public void onFragmentHidden(String screenName, ViewEvent viewEvent) {

    }

    /**
     * Fragments flagged as system components are skipped. Others are handled on the Fragment
     * executor after the render delay. Any exception thrown while scheduling is logged and the
     * fragment is dropped; failures inside the task are not caught here.
     */
    @Override
    public void onFragmentAdded(String fragmentName, ViewEvent viewEvent) {
        final TaskExecutor scheduler = eventScheduler;
        try {
            if (Boolean.TRUE.equals(viewEvent.getProperty("isSystemComponent"))) {
                logger.log('w', "Ignoring fragment %s as it is a system fragment", fragmentName);
                return;
            }
            scheduler.schedule(() -> {
                screenTracker.addToScreenHistory(fragmentName);
                View view = viewEvent.getContentView();
                Collection<HookTarget> renderableStack = deviceState.getRenderableStack();
                // With two or more renderable targets, the first visible one's view replaces the
                // fragment's content view. With zero or one target, or no visible target, the
                // content view is kept.
                if (renderableStack != null && renderableStack.size() > 1) {
                    RenderedTarget hookedElement = TargetUtils.firstVisible(renderableStack);
                    if (hookedElement != null) {
                        view = hookedElement.getView();
                    }
                }
                EventInfo eventInfo = new EventInfo(sessionProvider.getInstallId(), view, viewEvent.getView());
                // A dismissed screen name is carried as PREV_DISMISSED_SCREEN.
                String dismissedScreen = (String) viewEvent.getProperty("dismissedScreen");
                if (dismissedScreen != null) {
                    eventInfo.putProperty("PREV_DISMISSED_SCREEN", dismissedScreen);
                }
                dispatchEvent(ActivityListener.EventType.Fragment, eventInfo, false);
            }, ExecutorType.Fragment, false, true, screenRenderDelayMs, false, TimeUnit.MILLISECONDS, 0L);
        } catch (Exception e) {
            logger.log('e', "Could not schedule task %s due to exception", e, ExecutorType.Fragment);
        }
    }

    @Override
    public void onEvent(Object detector, MotionEventClone event, ActionType actionType, View view) {
        // A null touch, or one equal to the last dispatched touch by MotionEventClone.equals, is
        // dropped before an EventInfo is built.
        if (null == event || event.equals(lastTouchTarget)) {
            logger.log('w', "drop event after repeat it %s", lastTouchTarget);
            return;
        }
        EventInfo eventInfo = new EventInfo(sessionProvider.getInstallId(), actionType);
        eventInfo.setMotionEvent(event);
        eventInfo.view = view;
        // Scheduled when user actions are allowed, otherwise processed inline; lastTouchTarget is
        // updated only after dispatchEvent returns.
        dispatchEvent(ActivityListener.EventType.Touch, eventInfo, isUserActionAllowed());
        lastTouchTarget = event;
    }

    @Override
    public void onPairEvent(Object detector, MotionEventClone first, MotionEventClone second, ActionType actionType, View targetView) {
        // Only the first event of the pair is compared and remembered; the second is never checked
        // for repeats.
        if (null == first || first.equals(lastTouchTarget)) {
            logger.log('w', "drop event after repeat it %s", lastTouchTarget);
            return;
        }
        EventInfo eventInfo = new EventInfo(sessionProvider.getInstallId(), first, second, actionType, targetView);
        dispatchEvent(ActivityListener.EventType.Touch, eventInfo, isUserActionAllowed());
        lastTouchTarget = first;
    }

    @Override
    public void onOrientationChanged(Object detector, int newRotation) {
        logger.log('d', "On Orientation changed");
        // Tilt events are skipped while the app is in the background or the screen tracker has no
        // elements.
        if (deviceState.isInBackground() || !deviceState.hasElements()) {
            logger.log('d', "Detected application orientation change while application is background. not sending tilt event");
            return;
        }
        EventInfo eventInfo = new EventInfo(sessionProvider.getInstallId(), newRotation);
        // Setting paused before dispatch lets the next onActivity call mark its event
        // fromTiltEvent and clear the flag. For example, after a rotation the restarted activity's
        // delayed task reads true and resets it to false.
        deviceState.setPaused(true);
        dispatchEvent(ActivityListener.EventType.Tilt, eventInfo, isUserActionAllowed());
    }

    @Override
    public void onBackKeyPressed(Object detector) {
        logger.log('d', "On Back Key clicked");
        // Back presses carry the current root view and are processed inline.
        EventInfo eventInfo = new EventInfo(sessionProvider.getInstallId(), ActionType.Back, deviceState.getRootView());
        dispatchEvent(ActivityListener.EventType.Key, eventInfo, false);
    }

    @Override
    public void onMenuKeyPressed(Object detector) {
        logger.log('d', "On Menu Key clicked");
    }

    /**
     * False only for the Popup, Dialog and FloatingWindow screen types; any other type, including
     * null, allows asynchronous scheduling in dispatchEvent.
     */
    public final boolean isUserActionAllowed() {
        ScreenType screenType = deviceState.getScreenType();
        return screenType != ScreenType.Popup && screenType != ScreenType.Dialog && screenType != ScreenType.FloatingWindow;
    }

    @Override
    public void onConfig(AgentConfiguration config) {
        // A missing key keeps 700; the value affects only tasks scheduled after this call.
        screenRenderDelayMs = config.getLong("screenRenderTimeDelayMs", Long.valueOf(700L)).longValue();
    }

    @Override
    public void onRegistered(Object detector) {
        logger.log('d', "connected to detector %s", detector);
    }

    @Override
    public void onConnectivityChanged(boolean connected) {
        logger.log('d', "On Connectivity changed");
        // Both directions use the deviceStats type; only the listener event type tells connected
        // from lost.
        EventInfo eventInfo = new EventInfo(sessionProvider.getInstallId(), com.soltefen.mobile.events.EventType.deviceStats);
        dispatchEvent(connected ? ActivityListener.EventType.NetworkConnected : ActivityListener.EventType.NetworkLost,
                eventInfo, isUserActionAllowed());
    }

    @Override
    public void onActivity(Activity activity, long startTime) {
        // A null activity is logged and dropped, leaving the paused flag untouched.
        if (activity == null) {
            logger.log('s', "Empty activity");
            return;
        }

        // The paused flag is read and cleared before the root view lookup, so it is reset even
        // when the root view is missing and the event is dropped.
        boolean isFromTiltEvent = deviceState.isPaused();
        logger.log('d', "Is Triggering Activity from Tilt Event: " + isFromTiltEvent);
        deviceState.setPaused(false);
        View rootView = ViewUtils.getRootView(activity.getWindow());
        if (rootView != null) {
            processActivityView(rootView, activity, startTime, isFromTiltEvent, ActivityListener.EventType.Activity);
        } else {
            logger.log('e', "Failed extracting root view from activity %s, dropping activity event", activity);
        }
    }

    /**
     * crashDuration and isFatalException are unboxed, so a crash event must carry both;
     * anrSequenceCount is optional. Processing is synchronous on the secondary chain, and the
     * EventInfo is returned so the caller can remove it from the sink.
     */
    public final EventInfo onUnhandledException(ViewEvent event, boolean addToEventSink) {
        EventInfo eventInfo = new EventInfo(sessionProvider.getInstallId(), ActionType.UnHandledException);
        Throwable throwable = (Throwable) event.getProperty("exception");
        Map currentThreads = (Map) event.getProperty("runningThreads");
        Thread currentThread = (Thread) event.getProperty("currentThread");
        long crashTime = (Long) event.getProperty("crashDuration");
        boolean fatal = (Boolean) event.getProperty("isFatalException");
        eventInfo.setCrashInfo(throwable, currentThread, currentThreads, crashTime, fatal);
        Integer anrSequence = (Integer) event.getProperty("anrSequenceCount");
        if (anrSequence != null) {
            eventInfo.anrSequenceCount = anrSequence;
        }
        EventWorker exceptionWorker = new EventWorker(ActivityListener.EventType.Crash, eventInfo);
        exceptionWorker.processEvent(getViewTracker(this).getSecondaryChain(), addToEventSink);
        return eventInfo;
    }

    /**
     * Only TaskScheduleException is caught; the task is then logged and dropped without a retry.
     */
    public final void scheduleTask(ExecutorType type, Runnable runnable,
                                   boolean outOfOrderFlag,
                                   boolean highPriorityFlag,
                                   long delay) {
        final TaskExecutor scheduler = eventScheduler;
        try {
            scheduler.schedule(runnable, type, outOfOrderFlag, highPriorityFlag, delay, false, TimeUnit.MILLISECONDS, 0L);
        } catch (TaskScheduleException e) {
            logger.log('s', "Could not schedule task %s due to exception", e, type);
        }
    }

    /**
     * The EventWorker constructor stamps the timestamp here, so a scheduled event keeps its
     * dispatch time, not its later processing time.
     */
    public void dispatchEvent(ActivityListener.EventType type, EventInfo event, boolean mustProcessEvent) {
        EventWorker eventWorker = new EventWorker(type, event);
        // When true, the worker runs on the Event executor via run and the primary chain. If
        // scheduling fails, recoverEvent processes it on the calling thread through the chain
        // tail. When false, the primary chain runs inline.
        if (mustProcessEvent) {
            try {
                eventScheduler.schedule(eventWorker, ExecutorType.Event, false, 0L);
            } catch (TaskScheduleException e) {
                logger.log('e', "could not start processing event %s due to exception %s", event.getAction(), e.getMessage());
                logger.log('d', "Attempting recovery for event %s", event.getAction());
                eventWorker.recoverEvent();
            }
        } else {
            eventWorker.run();
        }
    }

    /**
     * Binds one event type and EventInfo to a fresh ViewSegmentTracker. Each entry point picks a
     * chain stage, and all of them funnel into processEvent on the calling thread.
     */
    public class EventWorker implements Runnable {

        public final ActivityListener.EventType eventType;
        public final EventInfo event;
        public final ViewSegmentTracker processingChain;

        public EventWorker(ActivityListener.EventType eventType, EventInfo event) {
            this.eventType = eventType;
            this.event = event;
            processingChain = new ViewSegmentTracker();
            stampEvent(eventType, event);
        }

        /**
         * Any throwable from counting is swallowed, so error handling inside processEvent's catch
         * blocks cannot throw out of it.
         */
        public final void logEventError(Throwable e) {
            try {
                eventLogger.increment("UserEventProcessChain", String.format("action: %s, %s: %s, stackTrace: %s",
                        event.getAction(),
                        e.toString(),
                        e.getMessage(),
                        StackTraces.stackTraceToString(e)));

            } catch (Throwable e1) {
                logger().log('e', "Failed collecting to log debug", e1);
            }
        }

        /**
         * Used by dispatchEvent when scheduling fails; processes through the chain tail and adds
         * to the sink.
         */
        public void recoverEvent() {
            processEvent(getViewTracker(UserEventProcessor.this).getChainTail(), true);
        }

        @Override
        public void run() {
            // Normal path for dispatched and activity events: the primary chain, always adding to
            // the sink.
            processEvent(getViewTracker(UserEventProcessor.this).getPrimaryChain(), true);
        }

        @Override
        public String toString() {
            return "User Event Processor Event Worker runnable";
        }

        public void processRecovery() {
            // Runs the head processors and adds to the sink; onCustomEvent uses it.
            processEvent(getViewTracker(UserEventProcessor.this).getHeadProcessors(), true);
        }

        public void processEventAsync(boolean addToEventSink) {
            // Despite its name, it runs the secondary chain synchronously, with the caller's
            // choice about the sink.
            processEvent(getViewTracker(UserEventProcessor.this).getSecondaryChain(), addToEventSink);
        }

        /**
         * Order matters: metrics are notified, the chain runs, and then the source code is set, so
         * it reflects the focus view as left by the processors. The event is added to the sink and
         * timed only on success; for example, a start at 1000 and an end at 1045 reports 45.
         */
        public final void processEvent(Processor processor, boolean addToEventSink) {
            try {
                logger().log('d', "Processing start for event %s", event.getAction());
                eventMetrics.onEvent(event);
                long startMillis = System.currentTimeMillis();
                processor.process(eventType, event, processingChain);
                setEventSource(event, eventType);
                if (addToEventSink) {
                    eventDispatcher.addEventSink(event);
                }
                eventMetrics.onEventDelayed(event, System.currentTimeMillis() - startMillis);
            } catch (SoltefenException te1) {
                logEventError(te1);
                logger().log('e', te1.getMessage());
            } catch (AbortedException ae) {
                logEventError(ae);
                logger().log('e', "Aborted exception : %s", ae.getMessage());
            } catch (OutOfMemoryError e) {
                logEventError(e);
                getInteractionTracker(UserEventProcessor.this).reportError(e);
            } catch (Exception e) {
                logEventError(e);
                logger().log('e', "Failed processing event", e);
            } finally {
                // The tracker is reset on every exit, so per-event segment state never leaks into
                // a later call on the same worker.
                processingChain.reset();
                logger.log('d', "Processing end for event %s", event.getAction());
            }
        }
    }

    public static void stampEvent(ActivityListener.EventType type, EventInfo event) {
        setTimestamp(type, event);
    }

    public static void setTimestamp(ActivityListener.EventType type, EventInfo event) {
        // A positive preset timestamp is kept, so re-stamping an existing EventInfo never moves
        // its time.
        if (event.getTimestamp() > 0L) {
            logger.log('d', "skip set timestamp for method=%s", type);
            return;
        }
        long eventTime;
        // Web events use the touch state's time and PayLoad events use the session start; all
        // other types use the wall clock at stamping. For example, a Web event whose touch time is
        // 5000 gets 5000 whatever the current time.
        if (ActivityListener.EventType.Web == type) {
            eventTime = event.getTouchState().getTimestamp();
        } else if (ActivityListener.EventType.PayLoad == type) {
            eventTime = event.getSession().getStartTime();
        } else {
            eventTime = System.currentTimeMillis();
        }
        event.setTimestamp(eventTime);
    }

    /**
     * These static accessors expose fields and methods of the outer instance to EventWorker and
     * other callers.
     */
    public static ProcessorChain getViewTracker(UserEventProcessor userEventProcessor) {
        return userEventProcessor.viewTracker;
    }

    public static ActionController getEventDispatcher(UserEventProcessor processor) {
        return processor.eventDispatcher;
    }

    public static EventCounter getEventLogger(UserEventProcessor userEventProcessor) {
        return userEventProcessor.eventLogger;
    }

    public static Logger logger() {
        return logger;
    }

    public static EventSink getEventMetrics(UserEventProcessor processor) {
        return processor.eventMetrics;
    }

    public static InteractionTracker getInteractionTracker(UserEventProcessor processor) {
        return processor.interactionTracker;
    }

    public static void applyEventSource(UserEventProcessor processor, EventInfo event, ActivityListener.EventType eventType) {
        processor.setEventSource(event, eventType);
    }

    public final void processActivityView(View view, Activity activity,
                                          long startTime, boolean isFromTiltEvent, ActivityListener.EventType eventType) {
        // fromTiltEvent is set only when requested, and the worker runs synchronously on the
        // primary chain, adding the result to the sink.
        EventInfo eventInfo = new EventInfo(sessionProvider.getInstallId(), activity.getClass(), view, startTime);
        if (isFromTiltEvent) {
            eventInfo.fromTiltEvent = true;
        }
        EventWorker eventWorker = new EventWorker(eventType, eventInfo);
        eventWorker.run();
    }

    // source type: 1 for web events, 6 for views hosted in a WebView, 2 for native views
    public final void setEventSource(EventInfo event, ActivityListener.EventType eventType) {
        // A Web type gives 1 even when the focus view is a WebView. A null focus view fails the
        // instanceof test and gives 2.
        event.setStateCode(ActivityListener.EventType.Web == eventType
                ? 1
                : event.getFocusView() instanceof WebView
                ? 6 : 2);
    }

    public final void onViewFocusedChanged(DeviceIdentity sessionProvider, FlutterViewManager fvp, ViewEvent event) {
        // A null notification is logged and ignored; otherwise a SetText action is built for the
        // focused view.
        if (event == null) {
            logger.log('w', "event notification with null parameters !");
            return;
        }
        logger.log('d', "On Event for event %s", event.getEventType());
        EventInfo eventInfo = new EventInfo(sessionProvider.getInstallId(), ActionType.SetText);
        eventInfo.focusView = event.getView();
        // FocusTime is used only when it is a Long; other types leave focusTime unset.
        if (event.getProperty("FocusTime") instanceof Long){
            eventInfo.focusTime = (Long) event.getProperty("FocusTime");
        }
        Object tree = event.getProperty("flutterTreeMap");
        // A Flutter tree map is stored in the lazy cache, keyed by the current top element and the
        // focused view's hashCode.
        if (tree instanceof Map) {
            HookTarget key = deviceState.getTopElement();
            eventInfo.getLazyCache().buildFPluginData(key, new FlutterViewManager.ViewTreeResult(event.getView().hashCode(), (Map) tree, null));
        }
        Double x = (Double) event.getProperty("x");
        Double y = (Double) event.getProperty("y");
        Double w = (Double) event.getProperty("w");
        Double h = (Double) event.getProperty("h");
        // Bounds are set only when all four coordinates are present; each must be a Double. The
        // event is then processed inline as a View event.
        if (x != null && y != null && w != null && h != null) {
            eventInfo.boundsRect = fvp.toRect(x.doubleValue(), y.doubleValue(), w.doubleValue(), h.doubleValue());
        }
        dispatchEvent(ActivityListener.EventType.View, eventInfo, false);
    }
}
