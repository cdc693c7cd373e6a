/*
 * Decides whether each incoming event is kept or discarded, and enriches the kept ones along the
 * way. `process2` works through a fixed sequence of steps. First it fills in the orientation rank,
 * plugin flags, screen-names state, format version and platform tags. It then drops events on a
 * few grounds: while the session is transitioning, on excluded screens, for excluded swipes, at
 * view level 5, for excluded actions, by sampling, and by the screen rate limiter. Between those
 * discard checks it assigns the sequence order, view descriptor and screen name. The constructor
 * pulls its collaborators from the context and seeds the shared platform tags. `onConfig` replaces
 * every tunable field.
 */
package com.soltefen.mobile.processing;

import com.soltefen.mobile.events.ActionType;
import com.soltefen.mobile.config2.AgentConfiguration;
import com.soltefen.mobile.config2.Component;
import com.soltefen.mobile.config.Sampling;
import com.soltefen.mobile.config.PropertiesStore;
import com.soltefen.mobile.gestures.EventCounter;
import com.soltefen.mobile.event.ActivityListener;
import com.soltefen.mobile.event.ActivityListener.EventType;
import com.soltefen.mobile.event.EventInfo;
import com.soltefen.mobile.event.ViewSegmentTracker;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.payloads.DeviceInfo;
import com.soltefen.mobile.screen.ScreenTracker;
import com.soltefen.mobile.screen.ServiceLocator;
import com.soltefen.mobile.lifecycle.ScreenNameTracker;
import com.soltefen.mobile.capture.CrashReporter;
import com.soltefen.mobile.capture.ScreenState;
import com.soltefen.mobile.capture.ViewDescriptor;
import com.soltefen.mobile.util.ActionTypeParser;
import com.soltefen.mobile.util.OrientationUtils;
import com.soltefen.mobile.util.TokenBucket;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Map;

public class EventFilter extends EventProcessor implements Component {
    public static final String NATIVE_PLUGIN = "Native";
    public static final String EVENT_FORMAT_VERSION_KEY = "eventFormatVersion";
    public static final String SCREEN_RATE_LIMITER_KEY = "screenRateLimiter";
    public static final String MAX_TOKENS_KEY = "maxTokens";
    public static final String PER_TIME_INTERVAL_SEC_KEY = "perTimeIntervalSec";
    public static final Logger logger = LogFactory.getLogger(EventFilter.class);
    /**
     * Event types that count as screen events; only these are checked against the excluded-screens
     * configuration in `process2`.
     */
    public static final Collection<ActivityListener.EventType> screenEventTypes = Arrays.asList(ActivityListener.EventType.Activity, ActivityListener.EventType.Fragment, ActivityListener.EventType.PageUnload);
    public final DeviceInfo deviceInfo;
    public final EventCounter eventCounter;
    public final ScreenState viewTracker;
    public final ScreenTracker sessionState;
    public final ScreenNameTracker screenFilter;
    public final Collection<String> platformTags;
    public final CrashReporter crashHandler;
    public final ActionTypeParser actionConverter;
    /**
     * This field and the ones below keep these defaults until `onConfig` runs, so events processed
     * before configuration use them.
     */
    public Collection<ActionType> excludedActions = Collections.emptyList();
    public Integer screenshotOnSwipeRatio = 100;
    public boolean disableSwipeOnFlutter = true;
    public boolean recoverFromOverwrite;
    public boolean enforceFragmentTransitionCheck;
    public int formatVersion;
    /**
     * Stays null until `onConfig` builds it, and `process2` skips rate limiting while it is null.
     */
    public TokenBucket screenRateLimiter;

    public EventFilter(ServiceLocator sl) {
        super(sl);
        deviceInfo = (DeviceInfo) context.getComponent(13);
        eventCounter = (EventCounter) context.getComponent(33);
        viewTracker = (ScreenState) context.getComponent(7);
        sessionState = (ScreenTracker) context.getComponent(2);
        crashHandler = (CrashReporter) context.getComponent(27);
        screenFilter = (ScreenNameTracker) context.getComponent(28);
        // Insertion-ordered set shared by every event, so a tag like "Flutter" is stored once
        // however many Flutter events arrive.
        platformTags = new LinkedHashSet<>();
        actionConverter = ActionTypeParser.getInstance();
        // Must run after `platformTags` is assigned above, since `readPluginInfo` adds to it.
        readPluginInfo(sl);
    }

    /**
     * Compares against string literals with `equals`, so a null plugin type sets no flag. "Dialog"
     * and "C-Plugin_Dialog" both mark the event as a plugin dialog.
     */
    public final void applyPluginFlags(EventInfo event) {
        final String topElement = sessionState.getTopElement().getPluginType();
        if ("Dialog".equals(topElement) || "C-Plugin_Dialog".equals(topElement)) {
            event.setPluginDialog(true);
        }
        if ("F-Plugin_Activity".equals(topElement)) {
            event.setPluginActivity(true);
        }
    }

    @Override
    public ProcessOutcome process2(ActivityListener.EventType type,
                                   EventInfo event,
                                   ViewSegmentTracker segmentTracker) {
        // A rank of -1 means no rank was set, so it is taken from the device's current orientation
        // name.
        if (event.getRank() == -1) {
            event.setRank(OrientationUtils.fromOrientationName(deviceInfo.getOrientation()));
        }

        applyPluginFlags(event);//apply custom flags set by plugins

        final ScreenNameTracker.ScreenNamesState screenNamesState = screenFilter.getScreenNamesState();
        event.setScreenNamesState(screenNamesState);
        event.setFormatVersion(formatVersion);
        addFlutterTag(event);
        // Crash events skip the transitioning check, so they are still recorded while the session
        // is paused.
        if (type != ActivityListener.EventType.Crash) {
            if (sessionState.isTransitioning()) {
                logger.log('d', "Session is paused, EVENT %s is discarded!", event);
                return ProcessOutcome.Discard;
            }
        }
        // Flagged events bypass the excluded-screen check even when they are screen events.
        if (screenEventTypes.contains(type) && !event.isFlagged()) {
            if (screenFilter.isScreenNamesStateExcluded(event.getScreenState())) {
                logger.log('d', "Discarding event %s on screen %s as it's discarded " +
                        "due to exclude screen configuration", event.getAction(), event.getScreenState());
                return ProcessOutcome.Discard;
            }
        }
        // The sequence number is taken only after the earlier discards, so events dropped above do
        // not consume one; events dropped further down still do.
        event.setOrder(eventCounter.nextSequence());
        ViewDescriptor currentState = viewTracker.createDescriptor(event.getScreenState());
        event.setViewDescriptor(currentState);
        event.setScreenName(screenNamesState.getBestScreenName());
        // Only Activity actions carry the previous screen.
        if (ActionType.Activity == event.getAction()) {
            event.setPreviousScreen(screenFilter.getPreviousScreen());
        }
        // `&&` binds tighter than `||`, so a swipe is discarded either when it is Flutter and
        // `disableSwipeOnFlutter` is on, or when the view descriptor is tracked. For example, a
        // non-Flutter swipe on a tracked view is discarded.
        if (ActionType.Swipe == event.getAction() && (event.isFlutter() && disableSwipeOnFlutter || currentState.isTracked())) {
            logger.log('d', "Discarding event on screen %s as swipe events excluded", event.getScreenState());
            return ProcessOutcome.Discard;
        }
        // If another default uncaught-exception handler has replaced the crash reporter, the
        // reporter is installed again on the next event.
        if (recoverFromOverwrite) {
            if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashReporter) && crashHandler != null) {
                crashHandler.install();
            }
        }
        // Touch and Tilt events on a view at level 5 are dropped.
        if (isMatchingGesture(currentState.getLevel(), type)) {
            return ProcessOutcome.Discard;
        }
        final ActionType action = event.getAction();
        // Events without an action are accepted here and skip the exclusion, sampling and
        // rate-limit checks below.
        if (action == null) {
            return ProcessOutcome.Processed;
        }
        if (excludedActions.contains(action)) {
            return ProcessOutcome.Discard;
        }
        // Segment tracking uses the current renderable stack; `shouldEnforceFragmentCheck` lists
        // the conditions.
        if (shouldEnforceFragmentCheck(type, event)) {
            segmentTracker.trackEvents(sessionState.getRenderableStack());
        }
        // Gesture touches are sampled. With a ratio of 30, a random draw of 45 discards the event
        // and a draw of 20 keeps it.
        if (type == ActivityListener.EventType.Touch && ActionType.isGestureCategory(action)
                && !shouldScreenshotOnSwipe()) {
            return ProcessOutcome.Discard;
        }
        // Only Activity actions spend rate-limiter tokens. When the bucket is empty, the screen
        // event is dropped.
        if (action == ActionType.Activity && (screenRateLimiter != null)) {
            if (!screenRateLimiter.tryConsume()) {
                return ProcessOutcome.Discard;
            }
        }
        return ProcessOutcome.Processed;
    }

    /**
     * Inclusive comparison, so a draw equal to the ratio still keeps the event.
     */
    public final boolean shouldScreenshotOnSwipe() {
        return screenshotOnSwipeRatio >= Sampling.randomPercent();
    }

    /**
     * Adds the "Flutter" tag to the shared set on the first Flutter event; every later event,
     * Flutter or not, is given that same set.
     */
    public final void addFlutterTag(EventInfo event) {
        if (event.isFlutter()) {
            platformTags.add("Flutter");
        }
        event.setSegmentIds(platformTags);
    }

    @Override
    public Collection<Integer> getSupportedTypes() {
        return AgentConfiguration.DEFAULT_EVENT_TYPES;
    }


    /**
     * With no plugin type configured, the only tag is "Native". Otherwise the plugin name is
     * added, followed by one "name : version" tag per entry. For example, {"a":"1.2"} adds "a :
     * 1.2".
     */
    public final void readPluginInfo(ServiceLocator sl) {
        PropertiesStore store = (PropertiesStore) sl.getComponent(3);
        String pluginName = (String) store.getValue("pluginType");
        if (pluginName == null) {
            platformTags.add(NATIVE_PLUGIN);
        } else {
            platformTags.add(pluginName);
            Map<String,String> versions = store.getValueOrDefault("pluginVersions", Collections.<String,String>emptyMap());
            for (String version : versions.keySet()) {
                platformTags.add(version+" : "+versions.get(version));
            }
        }
    }

    /**
     * True only when the config flag is on, the top element is not a fragment, the event is not
     * Flutter, and the type is screen-related.
     */
    public final boolean shouldEnforceFragmentCheck(ActivityListener.EventType eventType, EventInfo event) {
        return enforceFragmentTransitionCheck && !sessionState.getTopElement().isFragment() && !event.isFlutter() && isScreenRelated(eventType);
    }

    public final boolean isScreenRelated(EventType type){
        return type == EventType.Touch ||
                type == EventType.Activity ||
                type == EventType.Fragment ||
                type == EventType.StartScreenName;
    }

    /**
     * Each call rebuilds every tunable from the configuration, falling back to the defaults shown
     * when a key is missing.
     */
    @Override
    public void onConfig(AgentConfiguration configuration) {
        excludedActions = actionConverter.parseActions(configuration.getValue("excludedActions", Collections.emptyList()));
        screenshotOnSwipeRatio = configuration.getValue("screenshotOnSwipeRatio", 100);
        disableSwipeOnFlutter = configuration.getValue("disableSwipeOnFlutter", true);
        AgentConfiguration crashRecording = configuration.getSection("crashRecording");
        recoverFromOverwrite = crashRecording.getValue("recoverFromOverwrite", false);
        enforceFragmentTransitionCheck = configuration.getValue("enforceFragmentTransitionCheck", false);
        formatVersion = configuration.getValue(EVENT_FORMAT_VERSION_KEY, 0);
        // A new bucket is created on every configuration, so tokens consumed earlier are not
        // carried over. The defaults are 20 tokens per 10 seconds.
        final AgentConfiguration rateLimit = configuration.getSection(SCREEN_RATE_LIMITER_KEY);
        int maxTokens = rateLimit.getValue(MAX_TOKENS_KEY, Integer.valueOf(20));
        double perTimeInterval = rateLimit.getValue(PER_TIME_INTERVAL_SEC_KEY, 10D);
        screenRateLimiter = new TokenBucket(maxTokens, perTimeInterval);
    }

    /**
     * The level value 5 is compared directly; only Touch and Tilt events match.
     */
    public final boolean isMatchingGesture(int currentViewLevel, ActivityListener.EventType eventType) {
        return currentViewLevel == 5 && (eventType == EventType.Touch || eventType == EventType.Tilt);
    }
}
