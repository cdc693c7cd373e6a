/*
 * Decides, for each screen event, whether to capture a clickmap, meaning the clickable views under
 * the event's root view. When it captures, it attaches those views to the event, switches the
 * event type to clickMap and tags the event with a fresh UUID. onConfig must enable the feature
 * first; until then shouldCaptureClickmap returns false. A capture must pass, in order, an
 * eligibility check, a per-screen bit-flag check, a per-session cap and a random roll. After a
 * capture, recordCaptureFlags ORs the event's rank into the flags stored under a screen key, so
 * the same rank is not captured twice for that screen. Events with a positive recheck count skip
 * the traversal and get only the tag and the flags.
 */
package com.soltefen.mobile.processing;

import android.util.DisplayMetrics;
import android.view.View;

import com.soltefen.mobile.capture.FeatureFlag;
import com.soltefen.mobile.capture.ScreenState;
import com.soltefen.mobile.capture.ViewDescriptor;
import com.soltefen.mobile.config2.AgentConfiguration;
import com.soltefen.mobile.config2.CapabilityManager;
import com.soltefen.mobile.config2.Component;
import com.soltefen.mobile.event.ActivityListener;
import com.soltefen.mobile.event.EventInfo;
import com.soltefen.mobile.event.ViewElementInfo;
import com.soltefen.mobile.event.ViewSegmentTracker;
import com.soltefen.mobile.events.ActionType;
import com.soltefen.mobile.events.EventType;
import com.soltefen.mobile.lifecycle.ScreenNameTracker;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.screen.ServiceLocator;
import com.soltefen.mobile.traversal.Traversal;
import com.soltefen.mobile.util.CollectionUtils;

import java.security.SecureRandom;
import java.util.Collection;
import java.util.EnumSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * This {@link Processor} <strong>collects the view tree</strong>, with all the views that are clickable  on the screen.
 * This is done to create a click-map of the screen.
 */
public class ClickmapProcessor extends EventProcessor implements Component {

    /**
     * CLICKMAP_KEY names the settings section; the other keys are read from inside that section by
     * onConfig.
     */
    public static final String CLICKMAP_KEY = "clickmap";
    public static final String FORCE_CLICKMAP_KEY = "forceClickmap";
    public static final String CLICKMAPS_PER_SESSION_KEY = "clickmapsPerSession";
    public static final String CLICKMAP_CAPTURE_CHANCE_KEY = "clickmapCaptureChance";
    public static final String CAPTURE_ON_TAP_KEY = "captureOnTap";


    public static final Logger LOG = LogFactory.getLogger(ClickmapProcessor.class);
    /**
     * One generator shared by all instances; it is used only for the capture roll in
     * shouldCaptureClickmap.
     */
    public static final SecureRandom RANDOM = new SecureRandom();
    /**
     * These event types qualify for capture whatever the action type is; tap and long-press
     * actions qualify only when captureOnTap is set.
     */
    public static final Set<ActivityListener.EventType> CLICKMAP_SCREEN_TYPES = EnumSet.of(ActivityListener.EventType.Activity,
                                                                                              ActivityListener.EventType.Fragment, ActivityListener.EventType.Dialog, ActivityListener.EventType.StartScreenName);

    // activityNames + Dialog + View ( in Case of a dialog ) / fragmentNames / screenName
    public final Map<String, Integer> captureCountsByScreen = new ConcurrentHashMap<>();
    public final Traversal<View> viewTraverser;
    public final CapabilityManager featureConfig;
    /**
     * Handed to every ClickableViewCollector that collectClickableViews creates.
     */
    public final ScreenState metricsProvider;

    public boolean clickmapEnabled;
    public boolean forceClickmap;
    public boolean captureOnTap;
    public int maxClickmapsPerSession;
    /**
     * Only a winning roll in shouldCaptureClickmap increments it, and nothing here resets it, so
     * it counts rolls won over the life of this instance.
     */
    public int clickmapsCaptured;
    public float clickmapCaptureChance;


    public SelectorBuilderSettings selectorBuilderSettings;

    /**
     * Collaborators are looked up by numeric id; the casts throw ClassCastException if the
     * registered component has a different type.
     */
    public ClickmapProcessor(ServiceLocator context, Traversal<View> viewTraverser) {
        this.viewTraverser = viewTraverser;
        this.context = context;
        featureConfig = (CapabilityManager) context.getComponent(12);
        metricsProvider = (ScreenState) context.getComponent(7);
    }

    /**
     * Merges bits rather than replacing them: with 0b001 stored and toAdd 0b100, the entry becomes
     * 0b101, and a screen not yet seen simply stores toAdd.
     */
    public final void addScreenFlags(String screen, int toAdd) {
        Integer existingFlag = captureCountsByScreen.get(screen);
        if (existingFlag != null) {
            toAdd |= existingFlag;
        }

        captureCountsByScreen.put(screen, toAdd);
    }

    @Override
    public ProcessOutcome process2(ActivityListener.EventType event, EventInfo activityState, ViewSegmentTracker tracker) {
        // A recheck of an event is not traversed again; a passing check still consumes a roll,
        // gives a new UUID and records the rank, but the event type and views stay as they are.
        if (activityState.getRecheckCount() > 0) {
            if (shouldCaptureClickmap(activityState, event)) {
                // Tag the event with a new clickmap id
                activityState.setUuid(UUID.randomUUID());
                recordCaptureFlags(event, activityState, activityState.getRank());
            }
            return ProcessOutcome.Processed;
        }

        // The traversal time is added to the event info only when the checks pass, because the
        // traversal itself runs only then.
        if (shouldCaptureClickmap(activityState, event)) {
            LOG.log('d', "About to capture clickmap for screen %s", activityState.getScreenState().getBestScreenName());
            long rightBeforeTraversal = System.currentTimeMillis();
            Collection<ViewElementInfo> views = collectClickableViews(activityState.getView(), activityState.getViewDescriptor());
            activityState.addInfo("ClickableViewsTotalTraverseTimeMillis", System.currentTimeMillis() - rightBeforeTraversal);

            // The rank is the same bit mask that isFlagUnset tested, so recording it stops this
            // rank being captured again for the screen.
            int viewsAsyncFlag = activityState.getRank();

            // A null or empty result leaves the event untouched, although the won roll has already
            // counted against maxClickmapsPerSession.
            if (!CollectionUtils.isEmpty(views)) {
                activityState.setEventSet(views);
                // Change the event type to a clickmap event
                activityState.setEventType(EventType.clickMap);
                // Tag the event with a new clickmap id
                activityState.setUuid(UUID.randomUUID());
                recordCaptureFlags(event, activityState, viewsAsyncFlag);
            }
        }
        return ProcessOutcome.Processed;
    }

    public final String getDialogScreenKey(EventInfo activityInfo) {
        // Two dialogs on the same activity get separate flag entries only when their root views'
        // string forms differ.
        return activityInfo.getScreenState().activityName + ">Dialog>" + activityInfo.getView();
    }

    @Override
    public Collection<Integer> getSupportedTypes() {
        return AgentConfiguration.DEFAULT_CONFIG_TYPES;
    }

    @Override
    public String toString() {
        return "d";
    }

    public final String getScreenKey(EventInfo eventInfo) {

        // Alert actions are keyed like dialogs; every other action uses the best available screen
        // name.
        return eventInfo.getActionType() == ActionType.Alert ? getDialogScreenKey(eventInfo) :
                       eventInfo.getScreenState().getBestScreenName();
    }

    public final boolean isEligibleForCapture(EventInfo activityState, ActivityListener.EventType eventType) {
        // Events already tracked by their ViewDescriptor, and events marked excluded, are rejected
        // even when their type qualifies.
        return (CLICKMAP_SCREEN_TYPES.contains(eventType) || (ActionType.isTapOrLongPress(activityState.getActionType()) && captureOnTap)) &&
                       !activityState.getViewDescriptor().isTracked() && !activityState.isExcluded();
    }


    /**
     * Synchronized, so one processor runs one traversal at a time. It returns null when the root
     * view has no Resources; otherwise it returns the collector's list, which may be empty.
     */
    public final synchronized Collection<ViewElementInfo> collectClickableViews(View rootView, ViewDescriptor viewDescriptor) {

        if (rootView.getResources() == null) {
            //we could not obtain resources, so we can't return any views
            return null;
        }

        DisplayMetrics displayMetrics = rootView.getResources().getDisplayMetrics();
        ClickableViewCollector clickableViewCollector = new ClickableViewCollector(metricsProvider,
                                                                                          displayMetrics,
                                                                                          selectorBuilderSettings,
                                                                                          viewDescriptor);
        // The traversal fills the collector's collectedViews as it goes; the list is read only
        // after the traversal returns.
        viewTraverser.traverse(rootView, clickableViewCollector);
        return clickableViewCollector.collectedViews;
    }

    @Override
    public void onConfig(AgentConfiguration settings) {
        // The feature flag alone decides enablement. When it is off, the remaining fields keep
        // their earlier values, but the early return in shouldCaptureClickmap leaves them unused.
        clickmapEnabled = featureConfig.isEnabled(FeatureFlag.clickmap);
        AgentConfiguration clickmapSettings = settings.getSection(CLICKMAP_KEY);

        if (clickmapEnabled) {
            captureOnTap = clickmapSettings.get(CAPTURE_ON_TAP_KEY, Boolean.FALSE);
            forceClickmap = clickmapSettings.get(FORCE_CLICKMAP_KEY, Boolean.FALSE);
            // Defaults are one clickmap per session and a 0.1 capture chance, which the roll
            // treats as 10 percent.
            maxClickmapsPerSession = clickmapSettings.get(CLICKMAPS_PER_SESSION_KEY,1);
            clickmapCaptureChance = clickmapSettings.get(CLICKMAP_CAPTURE_CHANCE_KEY, 0.1f);
            selectorBuilderSettings = SelectorBuilderSettings.fromSettings(settings);

            LOG.log('i',
                            "Clickmap feature enabled with configuration:[forceClickmap: %b; maxClickmapToCapture: %d; clickmapCaptureChance: %f;  selectorBuilderSettings:%s]",
                            forceClickmap,
                            maxClickmapsPerSession,
                            clickmapCaptureChance,
                            selectorBuilderSettings
                           );
        }
    }

    /**
     * The gates run cheapest first. Only a true result changes state, by incrementing
     * clickmapsCaptured. With forceClickmap set, the per-screen flags, the session cap and the
     * roll are all bypassed.
     */
    public final boolean shouldCaptureClickmap(EventInfo activityState, ActivityListener.EventType eventType) {

        // Check if feature is enabled
        if (!clickmapEnabled) {
            return false;
        }

        if (!isEligibleForCapture(activityState, eventType)) {
            return false;
        }

        if (forceClickmap) {
            return true;
        }

        // The flag key depends on the event type: Activity and any type not listed use the
        // activity name, Fragment joins the fragment names, StartScreenName uses the screen name,
        // Dialog uses the dialog key, and taps use getScreenKey.
        ScreenNameTracker.ScreenNamesState screenNames = activityState.getScreenState();
        String screenKey = screenNames.activityName;
        if (eventType == ActivityListener.EventType.Fragment) {
            screenKey = CollectionUtils.join(screenNames.fragmentNames);
        } else if (eventType == ActivityListener.EventType.StartScreenName) {
            screenKey = screenNames.screenName;
        } else if (eventType == ActivityListener.EventType.Dialog) {
            screenKey = getDialogScreenKey(activityState);
        } else if (ActionType.isTapOrLongPress(activityState.getActionType())) {
            screenKey = getScreenKey(activityState);
        }
        // Check if this screen is already captured
        if (!isFlagUnset(activityState, screenKey)) {
            return false;
        }

        // With the default maximum of 1, the first won roll sets the count to 1, and every later
        // event is rejected here.
        if (clickmapsCaptured >= maxClickmapsPerSession) {
            return false;
        }

        // Throw a dice
        float captureChance = clickmapCaptureChance * 100;
        // A chance of 0 never captures, which avoids the roll altogether.
        if (captureChance == 0) {
            return false;
        }

        // The roll is uniform over 1..100. With a chance of 0.1, captureChance is 10, so rolls 1
        // to 10 win, giving 10 percent; any chance of 1.0 or more always wins.
        double randDouble = RANDOM.nextInt(100) + 1;
        if (captureChance >= randDouble) {
            clickmapsCaptured += 1;
            return true;
        }

        return false;
    }

    /**
     * A screen with no entry counts as 0, so an unseen screen always passes. A stored value of
     * 0b011 blocks ranks 0b001 and 0b010, but not 0b100.
     */
    public final boolean isFlagUnset(EventInfo activityState, String screenKey) {
        Integer currentScreenFlags = captureCountsByScreen.get(screenKey);
        if (null == currentScreenFlags) {
            currentScreenFlags = 0;
        }
        // check if current flags and the causing flags do not overlap
        return (activityState.getRank() & currentScreenFlags) == 0;
    }

    /**
     * Flags are recorded only for these five event types; any other type records nothing. Touch
     * events store under the best screen name, even when an Alert tap was checked under the dialog
     * key.
     */
    public final void recordCaptureFlags(ActivityListener.EventType event, EventInfo activityInfo, int toAdd) {
        if (event == ActivityListener.EventType.Activity) {
            addScreenFlags(activityInfo.getScreenState().activityName, toAdd);
        }
        if (event == ActivityListener.EventType.Fragment) {
            addScreenFlags(CollectionUtils.join(activityInfo.getScreenState().fragmentNames), toAdd);
        }
        if (event == ActivityListener.EventType.StartScreenName) {
            addScreenFlags(activityInfo.getScreenState().screenName, toAdd);
        }
        if (event == ActivityListener.EventType.Dialog) {
            addScreenFlags(getDialogScreenKey(activityInfo), toAdd);
        }
        if (event == ActivityListener.EventType.Touch) {
            addScreenFlags(activityInfo.getScreenState().getBestScreenName(), toAdd);
        }
    }

}
