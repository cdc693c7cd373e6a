/*
 * Holds the screen name set through the startScreen/endScreen calls and keeps a timestamped
 * history of earlier names for getPreviousScreen. startScreen schedules setUserConfiguredScreen on
 * the task executor. That method pushes the outgoing name into the history, signals stop and
 * resume to the weak listener, and dispatches a StartScreenName view event for the top activity.
 * Screen exclusion comes from startup settings, is replaced by a non-empty configuration list, and
 * decides whether an activity creation clears the current name. ScreenNamesState snapshots the
 * screen, fragment and activity names so exclusion and best-name choice can be judged together.
 */
package com.soltefen.mobile.lifecycle;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.capture.WeakListenerRef;
import com.soltefen.mobile.capture.WindowCallbacks;
import com.soltefen.mobile.config.PropertiesStore;
import com.soltefen.mobile.config2.AgentConfiguration;
import com.soltefen.mobile.config2.Component;
import com.soltefen.mobile.events.EventListenerRegistry;
import com.soltefen.mobile.events.TimedValue;
import com.soltefen.mobile.events.ViewEvent;
import com.soltefen.mobile.payloads.PageInfo;
import com.soltefen.mobile.screen.ScreenTracker;
import com.soltefen.mobile.tasks.TaskExecutor;
import com.soltefen.mobile.util.CollectionUtils;
import com.soltefen.mobile.util.Keep;
import com.soltefen.mobile.util.ObjectUtils;
import com.soltefen.mobile.view.ViewUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.concurrent.TimeUnit;

public class ScreenNameTracker implements WindowCallbacks.ActivityListener, Component {

    /**
     * Added to the configured render delay in onConfig, so the default 700 ms becomes 750 ms.
     */
    public static final long SCREEN_RENDER_MARGIN_MS = 50L;
    /**
     * Window within which startScreen ignores a repeat of the current name while start screens are
     * disabled.
     */
    public static final long DUPLICATE_START_WINDOW_MS = 200L;
    /**
     * setUserConfiguredScreen keeps only the first 250 characters of a longer name.
     */
    public static final int MAX_SCREEN_NAME_LENGTH = 250;

    public static final Logger logger = LogFactory.getLogger(ScreenNameTracker.class);

    public final EventListenerRegistry eventBus;
    public final ScreenTracker screenProvider;
    public final WeakListenerRef screenHistoryRecorder;
    public final boolean disableStartScreens;
    public final TaskExecutor taskScheduler;
    public String currentScreenName;
    public long screenStartTimeMs;
    /**
     * Minimum age in milliseconds a history entry needs before getPreviousScreen will return it;
     * onConfig overwrites it.
     */
    public long screenRenderDelayMs = 750;
    /**
     * Ordered oldest to newest; consecutive duplicate names are merged by addToScreenHistory.
     */
    public List<TimedValue> screenHistory;

    /**
     * A list of Screen names which should not send an event
     */
    public Collection<String> excludedScreens;
    public final boolean discardAllNativeScreens;
    public final boolean useMultipleFragmentsForExclusion;

    public ScreenNameTracker(EventListenerRegistry eventBus,
                             ScreenTracker screenProvider,
                             TaskExecutor taskScheduler,
                             boolean isStartScreenDisabled,
                             PropertiesStore startupSettings,
                             WeakListenerRef screenRecorder) {
        this.eventBus = eventBus;
        this.screenProvider = screenProvider;
        this.taskScheduler = taskScheduler;
        screenHistoryRecorder = screenRecorder;
        // Wrapped as synchronized because history reads and writes come from unsynchronized
        // methods as well as from getPreviousScreen.
        screenHistory = Collections.synchronizedList(new ArrayList<>());
        disableStartScreens = isStartScreenDisabled;
        Collection<String> excludedScreensFromStartUp =
                startupSettings.get("screensToExclude", Collections.emptyList());
        // A null setting is replaced by an empty set, and the names are copied into a HashSet for
        // constant-time contains checks.
        excludedScreens = new HashSet<>(excludedScreensFromStartUp == null? Collections.emptySet() :excludedScreensFromStartUp);
        discardAllNativeScreens = startupSettings.get("discardAllNativeScreens", false);
        useMultipleFragmentsForExclusion = startupSettings.get("useMultipleFragmentsForExclusion", false);
    }

    public ScreenNamesState getScreenNamesState() {
        // The provider's pages are copied into a new list before the state is built.
        return new ScreenNamesState(getUserConfiguredScreen(), new ArrayList<PageInfo>(screenProvider.getPages()), screenProvider.getActivityName());
    }

    public final String getLastScreenName() {
        // Returns null while the history is empty.
        return screenHistory.isEmpty() ? null : screenHistory.get(screenHistory.size() - 1).getName();
    }

    // WindowCallbacks methods

    @Override
    public void onActivityCreated(Object eventSource, Activity activity, String triggeringView) {
        // Only when start screens are enabled and the provider is not paused can an activity
        // creation clear the user screen; an excluded activity keeps it.
        if(!areStartScreensDisabled() && !screenProvider.isPaused()) {
            if(!isScreenExcluded(triggeringView)){
                clearUserConfiguredScreen();
            }else{
                String userConfiguredScreen = getUserConfiguredScreen();
                if(null != userConfiguredScreen){
                    logger.log('d', "Received activity load event for screen %s, avoid resetting user configured screen %s as activity discarded by exclusion configuration", triggeringView, userConfiguredScreen);
                }
            }
        }
    }

    @Override
    public void onActivityStarted(Object eventSource, Activity activity, String triggeringView) {
        // Nothing to do here
    }

    @Override
    public void onActivityAppear(Object eventSource, Activity activity, String triggeringView) {
    }

    @Override
    public void onActivityResumed(Object eventSource, Activity activity, String triggeringView) {
        // Nothing to do here
    }

    @Override
    public Collection<Integer> getSupportedTypes() {
        return AgentConfiguration.DEFAULT_EVENT_TYPES;
    }

    public synchronized String getPreviousScreen() {
        int screenHistorySize = getScreenHistorySize();
        String prevScreenName = null; // default null
        long now = System.currentTimeMillis();
        // Collects entries newest to oldest, inserting each at the front so the kept tail stays in
        // oldest-to-newest order.
        List<TimedValue> newScreenHistory = Collections.synchronizedList(new ArrayList<>());
        for (ListIterator<TimedValue> currentScreenIterator = screenHistory.listIterator(screenHistorySize);
             currentScreenIterator.hasPrevious(); ) {
            TimedValue currentTimedScreen = currentScreenIterator.previous();
            newScreenHistory.add(0, currentTimedScreen);
            // Example: delay 750, now 10000, history [A@5000, B@9000, C@9500]. C is 500 ms old and
            // is skipped; B is 1000 ms old, so the history becomes [B, C] and B is returned. If no
            // entry is old enough, the history stays unchanged and null is returned.
            if (isScreenRenderDelayElapsed(now, currentTimedScreen.getTimestamp())) {
                screenHistory = newScreenHistory;
                prevScreenName = currentTimedScreen.getName();
                logger.log('d', "retrieving prevScreen %s", prevScreenName);
                break;
            }
        }
        return prevScreenName;
    }

    public final int getScreenHistorySize() {
        return screenHistory.size();
    }

    public boolean hasUserConfiguredScreen() {
            // Treats both null and the empty string as no configured screen.
            return !TextUtils.isEmpty(currentScreenName);
    }

    @Keep
    public boolean areStartScreensDisabled() {
        return disableStartScreens;
    }

    public final void trackViewScreen() {
        // When there is no top activity, the event is still dispatched, with a null view and
        // activity class.
        View rootView = null;
        Class<? extends Activity> activityClass = null;

        Activity activity = screenProvider.getTopActivity();
        if(null != activity) {
            rootView = ViewUtils.getRootView(activity.getWindow());
            activityClass = activity.getClass();
        }

        ViewEvent  viewEvent = new ViewEvent("View");
        viewEvent.view = rootView;
        viewEvent.activityClass = activityClass;
        eventBus.dispatch(EventListenerRegistry.EventType.StartScreenName, viewEvent);
    }

    public final void clearUserConfiguredScreen(){
        currentScreenName = null;
    }

    public void addToScreenHistory(String screenName) {
        if (!TextUtils.isEmpty(screenName)) {
            // A repeat of the newest name only refreshes its timestamp, so the history never holds
            // the same name twice in a row; null or empty names are skipped.
            if (screenName.equals(getLastScreenName())) {
                TimedValue last = screenHistory.get(screenHistory.size() - 1);
                last.setTimestamp(System.currentTimeMillis());
            } else {
                screenHistory.add(new TimedValue(screenName, System.currentTimeMillis()));
            }
        }
    }

    public final void setUserConfiguredScreen(String screenName) {
        if (TextUtils.isEmpty(screenName)) {
            logger.log('s', "Empty screen name is not permitted");
            return;
        }

        // Example: a 300-character name is stored as its first 250 characters.
        if (screenName.length() > MAX_SCREEN_NAME_LENGTH){
            screenName = screenName.substring(0, MAX_SCREEN_NAME_LENGTH);
        }

        // The outgoing name must go into the history and get its stop signal before
        // currentScreenName is overwritten; a null outgoing name is skipped by addToScreenHistory.
        addToScreenHistory(currentScreenName);
        screenHistoryRecorder.notifyStop(currentScreenName);
        currentScreenName = screenName;
        screenStartTimeMs = System.currentTimeMillis();
        screenHistoryRecorder.notifyResume(currentScreenName);
        trackViewScreen();
    }

    public String getUserConfiguredScreen() {
        return currentScreenName;
    }

    public final boolean isScreenRenderDelayElapsed(long now, long lastTimeActive) {
        // The comparison is strict, so an entry exactly screenRenderDelayMs old is not yet counted
        // as elapsed.
        return now - lastTimeActive > screenRenderDelayMs;
    }

    @Override
    public void onConfig(AgentConfiguration configuration) {
        // Missing key gives 700 + 50 = 750 ms, the same value as the field's initial setting.
        screenRenderDelayMs = configuration.get("screenRenderTimeDelayMs", 700L) + SCREEN_RENDER_MARGIN_MS;
        @SuppressWarnings("unchecked")
        Collection<String> excludedScreensFromConfig =
                new HashSet<>((Collection<String>)configuration.get("screensToExclude", Collections.<String>emptySet()));
        // An empty configuration list keeps the startup exclusions; a non-empty one replaces them
        // entirely rather than merging.
        if(!excludedScreensFromConfig.isEmpty()){
            if(!excludedScreens.isEmpty()){
                logger.log('w', "Excluded screens %s from configuration are overriding excluded screens from startup settings %s",excludedScreensFromConfig, excludedScreens);
            }
            excludedScreens = excludedScreensFromConfig;
        }
    }

    public final boolean isScreenExcluded(String screenName){
        // When discardAllNativeScreens is set, every name counts as excluded, including null.
        return discardAllNativeScreens || excludedScreens.contains(screenName);
    }

    public void startScreen(final String screenName, int delay) {
        if (TextUtils.isEmpty(screenName)) {
            logger.log('s', "Empty screen name is not permitted");
            return;
        }

        // The duplicate check only runs when start screens are disabled: the same name as the
        // current one, within 200 ms of its start, is dropped.
        if (areStartScreensDisabled()) {
            String userConfiguredScreen = getUserConfiguredScreen();
            long now = System.currentTimeMillis();
            if (screenName.equals(userConfiguredScreen) && now - screenStartTimeMs < DUPLICATE_START_WINDOW_MS) {
                return;
            }
        }

        // The negative-delay check comes after the empty-name and duplicate checks, so those cases
        // return before it can throw.
        if(delay < 0){
            throw new IllegalArgumentException("Start screen delay must be greater or equal to zero");
        }

        try {

            // The screen change happens later on the executor, after delay milliseconds, not on
            // the calling thread.
            taskScheduler.schedule(() -> setUserConfiguredScreen(screenName), TaskExecutor.ExecutorType.StartScreen, false,
                    true, delay, false, TimeUnit.MILLISECONDS, -1L);

        } catch (Exception e) {
            // A scheduling failure is logged and swallowed, so the caller sees no exception and
            // the screen name stays as it was.
            logger.log('e', "Could not schedule task %s due to exception", e, TaskExecutor.ExecutorType.StartScreen);

        }
    }

    public void endScreen() {
        logger.log('d', "Setting user configured screen %s to null as user called endScreen api explicitly", currentScreenName);
        // Unlike setUserConfiguredScreen, ending a screen does not add it to the history.
        screenHistoryRecorder.notifyStop(currentScreenName);
        currentScreenName = null;
    }

    public boolean isScreenNamesStateExcluded(ScreenNamesState screenNamesState){
        return discardAllNativeScreens || screenNamesState.isExcluded(excludedScreens, useMultipleFragmentsForExclusion);
    }

    /**
     * Immutable in its screen and activity names. fragmentNames is left null when there are no
     * pages.
     */
    public static final class ScreenNamesState {

        public final String screenName;
        public final String activityName;
        public List<String> fragmentNames;

        public ScreenNamesState(String screenName, List<PageInfo> pages, String activityName) {
            this.screenName = screenName;
            if(!CollectionUtils.isEmpty(pages)) {
                fragmentNames = CollectionUtils.map(pages, ScreenNamesState::getNameOrNull);
            }
            this.activityName = activityName;
        }

        public String getActivityName() {
            return activityName;
        }

        public List<String> getFragmentNames() {
            return fragmentNames;
        }

        /**
         * Priority is the explicit screen name, then the last fragment, then the activity. For
         * example, a null screen name with fragments [A, B] gives B.
         */
        public String getBestScreenName() {
            if(!TextUtils.isEmpty(screenName)){
                return screenName;
            }else if(!CollectionUtils.isEmpty(fragmentNames)){
                return CollectionUtils.getLast(fragmentNames);
            }else if(!TextUtils.isEmpty(activityName)){
                return activityName;
            }else {
                return null;
            }
        }

        public String getScreenName() {
            return screenName;
        }

        /**
         * Returns only the last fragment name, or whatever getLast yields for a null list.
         */
        public String getFragmentNamesString(){
            return CollectionUtils.getLast(fragmentNames);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            ScreenNamesState that = (ScreenNamesState) o;
            return ObjectUtils.equalsSafe(screenName, that.screenName) &&
                    CollectionUtils.listEquals(fragmentNames, that.fragmentNames) &&
                    ObjectUtils.equalsSafe(activityName, that.activityName);
        }

        @Override
        public int hashCode() {
            // Null parts contribute 0, so states that equals treats as equal also hash equally.
            int result = 31 + (screenName == null ? 0 : screenName.hashCode());
            result = 31 * result + (fragmentNames == null ? 0 : CollectionUtils.listHashCode(fragmentNames));
            result = 31 * result + (activityName == null ? 0 : activityName.hashCode());
            return result;
        }

        @Override
        public String toString() {
            final StringBuilder sb = new StringBuilder("ScreenNamesState{");
            sb.append("screenName='").append(screenName).append("'");
            sb.append(", fragmentName='").append(CollectionUtils.listToString(fragmentNames)).append("'");
            sb.append(", activityName='").append(activityName).append("'");
            sb.append('}');
            return sb.toString();
        }

        public boolean isExcluded(Collection<String> excludedScreens, boolean multipleFragmentsExclusionConfig) {
            // An empty or null exclusion collection never excludes a state.
            if (CollectionUtils.isEmpty(excludedScreens)){
                return false;
            }

            return (excludedScreens.contains(screenName)) ||
                    matchesFragmentNames(excludedScreens, multipleFragmentsExclusionConfig)||
                    (excludedScreens.contains(activityName));
        }

        public final boolean matchesFragmentNames(Collection<String> excludedScreens, boolean multipleFragmentsExclusionConfig){
            // With the multiple-fragments setting, any fragment name can match; without it, only
            // the last fragment is checked.
            if(multipleFragmentsExclusionConfig) {
                return CollectionUtils.containsAny(excludedScreens, fragmentNames);
            }else{
                return excludedScreens.contains(CollectionUtils.getLast(fragmentNames));
            }
        }

        /**
         * Null pages map to null names, so the fragment list keeps one entry per page.
         */
        public static String getNameOrNull(PageInfo page) {
            return page == null ? null : page.getName();
        }
    }
}
