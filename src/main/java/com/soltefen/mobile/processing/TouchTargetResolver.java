/*
 * Works out which view a touch event landed on and stores it, plus diagnostic extras, on the
 * EventInfo. process2 handles only Touch events. It picks a visitor by action type:
 * CoordinateSearch for tap, long press and zoom, and ScrollSearch for swipe and scroll. That
 * visitor runs over the event's root view through the Traversal, and each visitor writes its
 * candidates into the shared viewState. viewState is emptied after every traversal, so the last
 * candidate recorded is the result. A hit on a plugin container triggers a second search inside
 * the plugin's synthesized root. WebView hits may refresh screen state and can be discarded in
 * hybrid mode.
 */
package com.soltefen.mobile.processing;

import android.graphics.PointF;
import android.graphics.Rect;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soltefen.mobile.SettingsStore;
import com.soltefen.mobile.capture.ScreenState;
import com.soltefen.mobile.config2.AgentConfiguration;
import com.soltefen.mobile.config2.Component;
import com.soltefen.mobile.event.ActivityListener;
import com.soltefen.mobile.event.EventInfo;
import com.soltefen.mobile.event.EventQueue;
import com.soltefen.mobile.event.PluginDataMap;
import com.soltefen.mobile.event.PluginViewData;
import com.soltefen.mobile.event.ViewSegmentTracker;
import com.soltefen.mobile.events.ActionType;
import com.soltefen.mobile.exception.SoltefenException;
import com.soltefen.mobile.gestures.MotionEventClone;
import com.soltefen.mobile.lifecycle.ScreenNameTracker;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.screen.ServiceLocator;
import com.soltefen.mobile.traversal.Traversal;
import com.soltefen.mobile.traversal.Traversal.TraversalResult;
import com.soltefen.mobile.traversal.Traversal.ViewVisitor;
import com.soltefen.mobile.util.Nullable;
import com.soltefen.mobile.utils.ReflectionUtils;
import com.soltefen.mobile.view.ViewUtils;
import com.soltefen.mobile.view.tags.CustomViewTagger;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * {@link TouchTargetResolver} handles {@link ActivityListener.EventType#Touch} events.
 */
public class TouchTargetResolver extends EventProcessor implements Component {

    /**
     * Configuration key that onConfig reads for pixelRadius. It is package-visible rather than
     * private.
     */
    static final String                    PIXEL_RADIUS_KEY           = "pixelRadiusSettingConfig";
    /**
     * Used until onConfig supplies a value. Because intersectsTouch squares it, a child counts as
     * touched when it is within 100 px, that is, at a squared distance of at most 10000.
     */
    private static final int               DEFAULT_PIXEL_RADIUS       = 100;
    private static final Logger            LOG                        = LogFactory.getLogger(TouchTargetResolver.class);
    /**
     * The first character of the simple class name, "T" here, which is what toString returns.
     */
    private static final String            LOG_TAG                    = TouchTargetResolver.class.getSimpleName()
                                                                            .substring(0, 1);
    /**
     * Configuration key for textualSearchOnClick. onConfig defaults it to false when absent.
     */
    private static final String            SEARCH_TEXTUAL_KEY         = "searchTextualValueOnClick";
    /**
     * findTextualSibling returns a visible TextView found at depth 5 or less, counting a direct
     * child of the clicked group as depth 0. It does not descend into groups that sit at depth 5.
     */
    private static final int               MAX_SIBLING_DEPTH          = 4;
    /**
     * Both visitors write into this shared accumulator, and collectViewState empties it after each
     * traversal. A result has to be taken before the next traversal starts, or the candidates and
     * depth counts of the two runs would mix.
     */
    final ViewState                        viewState                  = new ViewState();

    /**
     * Used only to check whether hybrid mode is on and, when it is, how many web views are
     * counted.
     */
    private final SettingsStore            hybridController;
    private final Traversal<View>          viewDispatcher;
    private final CustomViewTagger viewTagger;
    /**
     * Supplies the current screen-names state that process2 compares against the event's state on
     * WebView hits.
     */
    private final ScreenNameTracker        webViewConfig;
    /**
     * Builds a fresh view descriptor when a WebView hit finds the event's screen state out of
     * date.
     */
    private final ScreenState              webViewSettings;
    /**
     * Decides whether a view is a plugin container, and builds plugin data when the lazy cache has
     * none.
     */
    private final ExternalPluginBridge     pluginManager;
    /**
     * Cleared when a sensitive WebView touch is discarded in hybrid mode.
     */
    private final EventQueue               discardHandler;
    /**
     * May be null, which means nothing is ignored. Matching is by the exact runtime class through
     * contains(getClass()), so a subclass of an ignored class is still visited.
     */
    private final Set<Class<?>>            ignoredViewClasses;
    /**
     * Used only by ScrollSearch for its layout checks. The constructor sets it to an exact-class
     * comparison.
     */
    private ViewClassMatcher               viewClassMatcher;
    private int                            pixelRadius                = DEFAULT_PIXEL_RADIUS;
    private boolean                        textualSearchOnClick;

    /**
     * The first two labels go under the "event" key and name the visitor that recorded the view.
     * The rest go under "viewSet" and name the rule that matched.
     */
    private static final String            COORDINATE_VIEW_SET        = "coordinateView";
    private static final String            SCROLLABLE_VIEW_SET        = "scrollableView";
    private static final String            TAP_VIEW_SET               = "tapViewSet";
    private static final String            TEXTUAL_SIBLING_VIEW_SET  = "setTextualSiblingView";
    private static final String            CHILD_INTERSECTS_VIEW_SET  = "childViewIntersects";
    private static final String            WEB_VIEW_SET               = "viewWebView";
    private static final String            FUNCTIONAL_VIEW_SET        = "viewFunctional";
    private static final String            TAG_VIEW_SET               = "viewTag";
    private static final String            UNIQUE_VIEW_GROUP_SET      = "uniqueViewGroup";
    private static final String            NON_SCROLLABLE_VIEW_SET   = "nonScrollableView";
    /**
     * Label that CoordinateSearch records for ViewGroups accepted by isPluginContainer.
     */
    private static final String            JETPACK_COMPOSE_VIEW_SET   = "jetpackComposeView";
    private static final String            GENERAL_PLUGIN_VIEW_SET   = "generalPluginView";

    private static Logger getLogger() {
        return LOG;
    }

    @Override
    public String toString() {
        return LOG_TAG;
    }

    /**
     * Three collaborators are fetched from the locator by numeric id and cast to their types, so a
     * mismatched registration fails here with a ClassCastException. ignoredViewClasses is stored
     * as given, and null is allowed.
     */
    public TouchTargetResolver(ServiceLocator locator,
                               SettingsStore settingsStore,
                               Traversal<View> viewDispatcher,
                               CustomViewTagger viewTagger,
                               EventQueue discardHandler,
                               @Nullable Set<Class<?>> ignoredViewClasses) {
        this.hybridController = settingsStore;
        this.viewDispatcher = viewDispatcher;
        this.viewTagger = viewTagger;
        this.webViewConfig = (ScreenNameTracker) locator.getService(28);
        this.webViewSettings = (ScreenState) locator.getService(7);
        this.pluginManager = (ExternalPluginBridge) locator.getService(29);
        this.discardHandler = discardHandler;
        this.ignoredViewClasses = ignoredViewClasses;
        // With exact-class matching, a subclass of LinearLayout does not match LinearLayout.class,
        // so ScrollSearch records it as a unique group.
        this.viewClassMatcher = TouchTargetResolver::isExactClass;
    }

    @Override
    public Collection<Integer> getSupportedTypes() {
        // Returns the shared constant directly, so every instance reports the same types.
        return AgentConfiguration.SUPPORTED_TYPES;
    }

    /**
     * Returns the synthesized root of the plugin that owns the touched container. It checks the
     * event's lazy cache first and builds the plugin data only on a miss. A null result makes
     * process2 throw.
     */
    private View resolvePluginRootView(EventInfo eventInfo, View view) {
        int viewHash = view.hashCode();
        View resultSynthView = null;
        PluginDataMap pluginLazyData = eventInfo.getLazyCache();

        // The lookup is keyed by the view's hashCode, not by the view reference itself.
        PluginViewData pluginViewData = pluginLazyData.findByViewHash(viewHash);
        View pluginViewSynth = pluginViewData != null ? pluginViewData.getSynthView() : null;

        // A cached entry whose synth view is null is treated as a miss and rebuilt from the view.
        if(pluginViewSynth == null) {
            // we do not have data in cache lets look for it
            pluginViewData = pluginLazyData.buildCPluginFromView(view, pluginManager, eventInfo.isDialog(), eventInfo.getView());
            resultSynthView = pluginViewData != null ? pluginViewData.getSynthView() : null;
        } else {
            resultSynthView = pluginViewSynth;
        }

        return resultSynthView;
    }

    /**
     * Runs at most two traversals. The first runs from the event's root in screen coordinates. The
     * second runs inside a plugin's synthesized root when the first hit is a plugin container.
     * Afterwards it applies the WebView rules. It throws when the first pass finds nothing, and
     * returns Discard only for a sensitive WebView in hybrid mode.
     */
    @Override
    public ProcessOutcome process2(ActivityListener.EventType triggeredBy, EventInfo info, ViewSegmentTracker viewSegmentTracker)
            throws SoltefenException {
        // Returns Processed without changing info, so callers cannot tell a skipped event from a
        // handled one by the outcome alone.
        if (ActivityListener.EventType.Touch != triggeredBy) {
            // This is not a click; we will not be able to process it
            getLogger().log('d', "Event does not have view skipping");
            return ProcessOutcome.Processed;
        }

        View eventView = resolveEventView(info);
        // isPluginView is false on the first pass, so computeTouchPoint always returns raw
        // coordinates here.
        ViewVisitor hitSearch = createHitSearch(info, eventView, false);

        // RUN on original root view !!
        Pair<View, Map<String, Object>> result = collectViewState(eventView, hitSearch);
        // This is the last view any rule recorded during the traversal. It is null when no rule
        // matched.
        View targetView = result.first;

        if (targetView == null) {
            throw new SoltefenException(String.format("No view associated with last event: %s", info));
        }

        /// now we have the view we clicked :
        /// lets find out if it's C-Plugin View or not using its type (one of achieved from engine interface)

        boolean isPluginView = isPluginContainer(targetView);

        // When the second pass finds nothing, the container stays the target. result still holds
        // the second pass's pair, though, so the extras added below come from that pass.
        if (isPluginView) {
            // current clicked view is marked as Container -> lets find the SynthRootView

            View clickedPluginSynth = resolvePluginRootView(info, targetView);

            if (clickedPluginSynth == null) {
                throw new SoltefenException(String.format("pluginSynthRootView of type C-Plugin returned as NULL with last event: %s", info));
            }

            // now we need to run the search again, but on the PluginView HierarchyTree

            ViewVisitor executeTraverse = createHitSearch(info, clickedPluginSynth, true);

            // The first takeAndReset already emptied viewState, so this pass starts with no view
            // and a depth of 0.
            result = collectViewState(clickedPluginSynth, executeTraverse);

            /// lets find here if the according view type is found

            View touchView = result.first;

            if(touchView != null) {
                targetView = touchView;
            }
        }

        if(getLogger().isDebugEnabled()) {
            getLogger().log('i', "User clicked on  %s", result.getClass().getSimpleName());
        }

        info.setView(targetView);
        info.addExtras(result.second);

        // firstScrollable always comes from the first-pass visitor, never from the plugin pass,
        // and it stays null when no scrollable group contained the point.
        if(hitSearch instanceof CoordinateSearch) {
            info.setViewRef(((CoordinateSearch) hitSearch).firstScrollable);
        }

        boolean isWebView = targetView instanceof WebView;
        if (isWebView) {
            ScreenNameTracker.ScreenNamesState state = webViewConfig.getScreenNamesState();
            // When the event's screen state differs from the tracker's, both the state and the
            // descriptor are replaced, so the sensitivity check below uses the current screen.
            if (!info.getScreenState().equals(state)) {
                info.setScreenNamesState(state);
                info.setViewDescriptor(webViewSettings.createDescriptor(state));
            }
            // check if webview should be discarded in hybrid mode
            if (hybridController.isHybridEnabled() && info.getViewDescriptor().flagsFor(targetView, null, false).isSensitive()) {
                getLogger().log('d', "Discard event in hybrid mode for sensitive WebView event=%s triggerMethod=%s", info, triggeredBy);
                discardHandler.clear();
                return ProcessOutcome.Discard;
            }
            getLogger().log('d', "View is unmasked, handling it from native side as well as hybrid");
                // Both messages use the same extra key. The second one is added only when hybrid
                // mode is on.
                info.addExtra("HYBRID_WEB_VIEW_NATIVE_RECORD", String.format("Recording hybrid webview as webview at screen %s is set as unmask", info.getScreenState()));
            if(hybridController.isHybridEnabled()) {
                info.addExtra("HYBRID_WEB_VIEW_NATIVE_RECORD", String.format("Hybrid replay enabled but webview at screen %s isn't tracked. currently tracked webview count is %d",info.getScreenState(), hybridController.getWebViewCount()));
            }
        }

        return ProcessOutcome.Processed;
    }

    /**
     * A missing touch gives (0,0), so the search then starts from the top-left corner. In plugin
     * mode the point comes from getX/getY, and otherwise from getRawX/getRawY.
     */
    PointF computeTouchPoint(ActionType actionType, MotionEventClone touchInfo, boolean isPluginView) {
        if (touchInfo == null) {
            return new PointF(0, 0);
        }
        if (usesPluginPoint(actionType, touchInfo, isPluginView)) {
            return new PointF(touchInfo.getX(), touchInfo.getY());
        }
        return new PointF(touchInfo.getRawX(), touchInfo.getRawY());
    }

    /**
     * All three conditions must hold. For example, a moved Tap inside a non-dialog plugin pass
     * uses getX/getY, while a Swipe in the same pass uses the raw values.
     */
    private boolean usesPluginPoint(ActionType actionType, MotionEventClone touchInfo, boolean isPluginView) {
        return isPluginView &&
                (actionType == ActionType.Tap || actionType == ActionType.LongPress) &&
                touchInfo.hasMoved();
    }

    /**
     * Finds (if available) the relevant {@link View} to the action that occurred from the passed {@link EventInfo}.
     * usually we will get the {@link View} from the {@link EventInfo#getView()}.
     * If the event belongs to an f-plugin, the f-plugin root Activity {@link View} is looked up with
     * {@link PluginDataMap#getSynthViewByType(String)} and used instead.
     */
    private View resolveEventView(EventInfo info) {
        View view = info.getView();
        PluginDataMap lazyCache = info.getLazyCache();
        // if the current view is from an f-plugin, switch it with the f-plugin root activity view
        if (info.hasFPluginActivity() && lazyCache.isFPlugin()) {
            // If the cache has no view of this type, the event's own view is kept.
            View synthView = lazyCache.getSynthViewByType("F-Plugin_Activity");
            if (synthView != null) {
                view = synthView;
            }
        }
        return view;
    }

    /**
     * traverse must finish before takeAndReset, because the visitor only writes into viewState and
     * the result is read from there.
     */
    private Pair<View, Map<String, Object>> collectViewState(View eventView, ViewVisitor hitSearch) {
        viewDispatcher.traverse(eventView, hitSearch);
        return viewState.takeAndReset();
    }

    /**
     * Returns null for action types outside the two switch groups. The passed flag is overridden
     * to false for dialogs, so the plugin search falls back to raw coordinates in dialogs.
     */
    private ViewVisitor createHitSearch(EventInfo info, View eventView, boolean isPluginView) {
        ViewVisitor targetHitVisitor = null;
        ActionType actionType = info.getActionType();
        // if dialog then we don't support taping on plugin Synth Hierarchy
        if (isPluginView && !info.isDialog()) {
            isPluginView = true;
        }else{
            isPluginView = false;
        }
        // point is the touch start for both visitors. endPoint is used only by ScrollSearch.
        PointF point = computeTouchPoint(actionType, info.getTouchInfo(), isPluginView);
        PointF endPoint = computeTouchPoint(actionType, info.getMotionEvent(), isPluginView);
        switch (actionType) {
            case Tap:
            case LongPress:
            case ZoomIn:
            case ZoomOut:
                // x,y coordinates
                targetHitVisitor = new CoordinateSearch(point.x, point.y, eventView, pixelRadius, textualSearchOnClick);
                break;
            case Swipe:
            case Scroll:
                targetHitVisitor = new ScrollSearch(point.x, point.y, endPoint.x, endPoint.y);
                break;
            default:
                break;
        }
        return targetHitVisitor;
    }

    boolean isPluginContainer(View view) {
        // When the bridge is not ready the result is false and the engine is not consulted.
        return pluginManager.isReady() && pluginManager.engine.isPluginContainerView(view);
    }

    boolean isInstanceOf(String clzz, View v) {
        // Matches by class name through ReflectionUtils rather than by a Class reference. It is
        // package-visible.
        return ReflectionUtils.getInstance().instanceOf(clzz, v);
    }

    /**
     * Lets ScrollSearch compare a view with a layout class in a replaceable way. The constructor
     * installs exact-class equality.
     */
    interface ViewClassMatcher {
        /**
         * Checks if the passed view matches the passed class.
         */
        boolean matchesViewClass(View view, Class<? extends ViewGroup> clazz);
    }

    /**
     * Raw Class parameter, so it fits the matcher's bounded signature through the method
     * reference.
     */
    private static boolean isExactClass(View v, Class clzz) {
        return clzz == v.getClass();
    }

    /**
     * Visitor for tap-like actions. Subtrees whose visible bounds do not contain the point are
     * pruned. Each recordView replaces the previous candidate, so a deeper match overrides a
     * shallower one until some rule returns Stop.
     */
    private class CoordinateSearch extends ViewVisitor {

        private final float touchX;
        private final float touchY;
        /**
         * Visible bounds of the traversal root, used as the reference area in isCoveringHalf.
         */
        private final Rect visibleBounds;
        private final int touchRadius;
        /**
         * Set only once: the first scrollable ViewGroup containing the point in traversal order.
         * It is held weakly.
         */
        protected WeakReference<View> firstScrollable;

        // if true we will search for textual sibling in matched View in the click coordinates
        private final boolean allowTextualSibling;

        public CoordinateSearch(float touchX, float touchY, View root, int pixelRadius, boolean searchTextualOnClick) {
            this.touchX = touchX;
            this.touchY = touchY;
            this.visibleBounds = ViewUtils.getVisibleBounds(root);
            this.touchRadius = pixelRadius;
            this.allowTextualSibling = searchTextualOnClick;
        }

        /**
         * Wraps findFirstTextual and adds logging. It returns the same view or null.
         */
        private View findTextualValue(ViewGroup view) {
            Logger l = getLogger();
            View value = findFirstTextual(view);
            if (value != null) {
                l.log('s', "Textual value found: %s", ViewUtils.toString(value));
                return value;
            }
            l.log('s', "Textual value NOT found in view: %s", ViewUtils.toString(view));
            return null;
        }

        /**
         * Finds the first textual descendant of a view, searching each child depth-first
         * until {@link #MAX_SIBLING_DEPTH} is exceeded.
         */
        private View findFirstTextual(ViewGroup view) {
            int count = view.getChildCount();
            for (int i = 0; i < count; i++) {
                View child = view.getChildAt(i);
                // Each direct child starts at depth 0, and the first child that yields a TextView
                // wins, in child order.
                child = findTextualSibling(child, 0);
                if (child != null) {
                    return child;
                }
            }
            // not found anything looks like the View we clicked at has a static children..
            return null;
        }

        /**
         * A recursive method that takes a view as arg and iterates all its direct children, recursively calling this
         * method on every view group child, depth-first.<br>
         * A {@link View} will be classified as a Textual sibling if it is a visible {@link TextView}.
         *
         * @param view  - current checked view
         * @param depth - searching depth level of current view from initiator View (depth 0)
         * @return the first visible {@link TextView} found, or null
         */
        private View findTextualSibling(View view, int depth) {
            // An invisible view ends this branch, including any visible descendants it has.
            if (!ViewUtils.isViewVisible(view)) {
                return null;
            }
            // The TextView test comes before the depth test, so a TextView at depth 5 is still
            // returned.
            if (view instanceof TextView) {
                getLogger().log('d', "Textual View found on depth: %s", depth);
                return view;
            }
            if (depth > MAX_SIBLING_DEPTH) {
                getLogger().log('d', "Searching for sibling Textual View reached max depth limit: %s on View: %s", depth, view);
                return null;
            }
            getLogger().log('d', "No textual sibling on depth: %s", depth);
            depth++;
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                int viewCount = group.getChildCount();
                for (int i = 0; i < viewCount; i++) {
                    View nextView = group.getChildAt(i);
                    nextView = findTextualSibling(nextView, depth);
                    if (nextView != null) {
                        return nextView;
                    }
                }
            }
            // Also reached by a ViewGroup whose children hold no textual view. By this point depth
            // has already been incremented.
            LOG.log('d', "Current View on depth: %s Not a ViewGroup returning NULL", depth);
            return null;
        }

        /**
         * Checks if the provided view group has exactly one child that is neither a {@link ViewGroup}
         * nor one of the ignored view classes.
         */
        private boolean hasSingleNonGroupChild(ViewGroup view) {
            int count = view.getChildCount();
            if (count == 1) {
                View child = view.getChildAt(0);
                Class<? extends View> aClass = child.getClass();
                // Membership is by exact class, the same as in visitView.
                return !(child instanceof ViewGroup) && (ignoredViewClasses == null || !ignoredViewClasses.contains(aClass));
            }
            return false;
        }

        /**
         * Returns the first child of the provided view if it is visible and lies within {@link #touchRadius}
         * of the click coordinates, otherwise null.
         *
         * @param view - View which contains single none group View child
         */
        private View findIntersectingChild(ViewGroup view) {
            // Reads child 0 without a count check. It is only called after hasSingleNonGroupChild
            // has confirmed exactly one child.
            View child = view.getChildAt(0);
            if(ViewUtils.isVisible(child) && intersectsTouch(child)) {
                return child;
            }
            return null;
        }

        /**
         * Checks whether the point of the view's visible bounds closest to the click coordinates
         * lies within {@link #touchRadius} of them.
         */
        private boolean intersectsTouch(View view) {
            // Compute the point on the target view's closest to the click point
            Rect viewVisibleBounds = ViewUtils.getVisibleBounds(view);
            // Clamps the touch point to the bounds. With bounds left 100, right 200, top 50,
            // bottom 80 and a touch at (90,60), this gives (100,60). The offset is (10,0), and 100
            // ≤ 100·100 with the default radius, so it intersects. A point inside the bounds gives
            // distance 0.
            float px = touchX < viewVisibleBounds.left ? viewVisibleBounds.left : touchX > viewVisibleBounds.right ? viewVisibleBounds.right : touchX;
            float py = touchY < viewVisibleBounds.top ? viewVisibleBounds.top : touchY > viewVisibleBounds.bottom ? viewVisibleBounds.bottom : touchY;
            px -= touchX;
            py -= touchY;
            return (px * px + py * py) <= (touchRadius * touchRadius);
        }

        private boolean isClickableView(View view) {
            return ViewUtils.isClickable(view);
        }

        /**
         * Checks rules in priority order: tagged view, WebView, clickable group, plugin container,
         * other group, then leaf. A view is only considered when it is visible and its visible
         * bounds contain the truncated point.
         */
        @Override
        public TraversalResult visitView(View v, int index) {
            TraversalResult ret;
            // A null view stops the traversal.
            if(v == null) {
                ret =  TraversalResult.Stop;
            }else {
                if(ignoredViewClasses != null && ignoredViewClasses.contains(v.getClass())) {
                    // Returns Continue rather than IgnoreChildren, so the ignored view itself is
                    // never recorded but the traversal goes on.
                    return TraversalResult.Continue;
                }
                boolean isVisible = ViewUtils.isVisible(v);
                Rect visibleBounds = ViewUtils.getVisibleBounds(v);
                // Keep looking for a view to set as target
                if (isVisible && visibleBounds.contains((int) touchX, (int) touchY)) {

                    if (firstScrollable==null && v instanceof ViewGroup && ViewUtils.isScrollable((ViewGroup)v)) {
                        firstScrollable = new WeakReference<>(v);
                    }

                    // A tagged view outranks every other rule and ends the search.
                    if (viewTagger.hasTag(v)) {
                        viewState.recordView(COORDINATE_VIEW_SET, TAG_VIEW_SET, v);
                        ret = TraversalResult.Stop;
                    } else if (v instanceof ViewGroup) {
                        ViewGroup vg = (ViewGroup) v;
                        if (vg instanceof WebView) {
                            viewState.recordView(COORDINATE_VIEW_SET, WEB_VIEW_SET, vg);
                            ret = TraversalResult.Stop;
                        } else if (ViewUtils.isClickable(vg)) {
                            // Found Functional local save but keep looking for better Textual match
                            if(allowTextualSibling) {
                                View value = findTextualValue(vg);
                                // found textual value on click coordinates
                                if(value != null) {
                                    viewState.recordView(COORDINATE_VIEW_SET, TEXTUAL_SIBLING_VIEW_SET, value);
                                    // Keep searching textual
                                    ret = TraversalResult.Continue;
                                    return ret;
                                }
                            }
                            viewState.recordView(COORDINATE_VIEW_SET, FUNCTIONAL_VIEW_SET, v);

                            // A plugin button is taken as the final answer. Other clickable groups
                            // stay candidates while the search descends.
                            if (ViewUtils.isPluginButtonView(v)) {
                                ret = TraversalResult.Stop;
                            } else {
                                ret = TraversalResult.Continue;
                            }
                        }else if(isPluginContainer(vg)) {
                            viewState.recordView(COORDINATE_VIEW_SET, JETPACK_COMPOSE_VIEW_SET, vg);
                            ret = TraversalResult.Continue;
                        }
                        else {
                            // keep looking in the given coordinates

                            // Check if we hit C-Plugin
                            if(ViewUtils.isPluginViewInstance(vg)) {
                                viewState.recordView(COORDINATE_VIEW_SET, GENERAL_PLUGIN_VIEW_SET, vg);
                            }

                            if(vg.getChildCount() > 0) {
                                // we check for scheme match: a ViewGroup
                                // with a single non ViewGroup child intersecting with
                                // the click coordinates
                                if (hasSingleNonGroupChild(vg)) {
                                    // Applies only when the group has exactly one child, that
                                    // child is neither a ViewGroup nor ignored, and it lies within
                                    // touchRadius of the point.
                                    View childView = findIntersectingChild(vg);
                                    Logger l = LOG;
                                    l.log('d', "current View: %s contain single none ViewGroup childView: %s attempting to fetch if intersects with the click coordinates",
                                            ViewUtils.toString(v), ViewUtils.toString(childView));
                                    if(childView != null) {
                                        l.log('d', "childView: %s intersects with the click on the parent, applying to targetView and continue the iteration.",ViewUtils.toString(childView));
                                        viewState.recordView(COORDINATE_VIEW_SET, CHILD_INTERSECTS_VIEW_SET, childView);
                                        return TraversalResult.Continue;
                                    }
                                }
                            }
                            ret = TraversalResult.Continue;
                        }
                    } else {
                        // Records the leaf when nothing has been recorded yet, or when it is a
                        // TextView that does not cover half the root. Example: with root
                        // (0,0,1000,2000), a TextView at (100,500,400,560) has height 60, which is
                        // not over 1000, so it is recorded and the search stops. An ImageView
                        // there stops without recording if a view was already recorded.
                        boolean higherPriorityFound = isCoveringHalf(this.visibleBounds, visibleBounds) || !(v instanceof TextView);
                        if (viewState.view == null || !higherPriorityFound) {
                            // Found Textual
                            viewState.recordView(COORDINATE_VIEW_SET, TAP_VIEW_SET, v);
                            if (isCoveringHalf(this.visibleBounds, visibleBounds)) {
                                // Keep looking for better match
                                ret = TraversalResult.Continue;
                            } else {
                                // Found it
                                ret = TraversalResult.Stop;
                            }
                        } else {
                            ret = TraversalResult.Stop;
                        }
                    }
                } else {
                    // Neither this view nor its descendants can be the target.
                    ret = TraversalResult.IgnoreChildren;
                }
            }
            return ret;
        }

        /**
         * Uses integer halves. The height test compares the child's height with half the root's
         * height. The width test compares half the root's width with the distance from the root's
         * left edge to the child's right edge.
         */
        private boolean isCoveringHalf(Rect parentBounds, Rect childBounds) {
            return ((parentBounds.bottom - parentBounds.top) / 2 < (childBounds.bottom - childBounds.top)) &&
                    ((parentBounds.right - parentBounds.left) / 2) < (childBounds.right - parentBounds.left);
        }

    }

    /**
     * Visitor for swipe and scroll. It descends only through visible views whose bounds contain
     * the start point. The end point is used only for leaf views.
     */
    private class ScrollSearch extends ViewVisitor {

        private final float touchX;
        private final float touchY;
        private final float endX;
        private final float endY;

        public ScrollSearch(float touchX, float touchY, float endX, float endY) {
            this.touchX = touchX;
            this.touchY = touchY;
            this.endX = endX;
            this.endY = endY;
        }

        @Override
        public TraversalResult visitView(View v, int index) {
            TraversalResult ret;
            if(v == null) {
                ret = TraversalResult.Stop;
            }else {
                if (!ViewUtils.isVisible(v)) {
                    ret = TraversalResult.IgnoreChildren;
                } else {
                    Rect bounds = ViewUtils.getVisibleBounds(v);
                    if (!bounds.contains((int) touchX, (int) touchY)) {
                        ret = TraversalResult.IgnoreChildren;
                    } else if (v instanceof WebView) {
                        // A WebView containing the start point ends the search.
                        viewState.recordView(SCROLLABLE_VIEW_SET, WEB_VIEW_SET, v);
                        ret = TraversalResult.Stop;
                    } else {
                        // Any ViewGroup that is not exactly FrameLayout, LinearLayout or
                        // RelativeLayout, and any custom view, is recorded. Because the search
                        // continues, the deepest such view on the path is the one kept.
                        if ((v instanceof ViewGroup &&
                                !(viewClassMatcher.matchesViewClass(v, FrameLayout.class) ||
                                    viewClassMatcher.matchesViewClass(v, LinearLayout.class) ||
                                    viewClassMatcher.matchesViewClass(v, RelativeLayout.class))) ||
                                ViewUtils.isCustomView(v)) {
                            viewState.recordView(SCROLLABLE_VIEW_SET, UNIQUE_VIEW_GROUP_SET, v);
                            ret = TraversalResult.Continue;
                        } else if (viewState.isEmpty() && !(v instanceof ViewGroup) &&
                                bounds.contains((int) endX, (int) endY)) {
                            viewState.recordView(SCROLLABLE_VIEW_SET, NON_SCROLLABLE_VIEW_SET, v);
                            ret = TraversalResult.Continue;
                        } else {
                            ret = TraversalResult.Continue;
                        }
                    }
                }
            }
            return ret;
        }
    }

    /**
     * Holds the last recorded view and its event data. depth counts the recordings made since the
     * last reset, not the view's depth in the tree.
     */
    private static class ViewState {

        private View view;
        private Map<String, Object> eventData;
        private int depth;

        public ViewState() {
            this.depth = 0;
        }

        public boolean isEmpty() {
            return view == null;
        }

        public View getView() {
            return view;
        }

        /**
         * Returns the current pair and resets every field, so the next traversal starts with no
         * view and a depth of 0.
         */
        Pair<View, Map<String, Object>> takeAndReset() {
            View curView = view;
            Map<String, Object> curData = eventData;
            depth = 0;
            view = null;
            eventData = null;
            return new Pair<>(curView, curData);
        }

        public int getDepth() {
            return depth;
        }

        /**
         * Builds a new map each time with four keys: event, viewSet, depth and viewClass, where
         * viewClass is the simple class name.
         */
        Map<String, Object> buildEventData(String eventType, String viewSet, int depth, View view) {

            Map<String, Object> eventData = new HashMap<>();
            eventData.put("event", eventType);
            eventData.put("viewSet", viewSet);
            eventData.put("depth", depth);
            eventData.put("viewClass", view.getClass().getSimpleName());
            return eventData;
        }

        public void recordView(String eventType, String viewSet, View view) {
            this.view = view;
            // The prefix increment makes the first record carry depth 1. After three recordings
            // the stored data carries depth 3.
            this.eventData = buildEventData(eventType, viewSet, ++depth, view);
        }
    }

    /**
     * Uses 100 and false when the keys are absent. Each CoordinateSearch copies both values when
     * it is built, so new values only affect searches created afterwards.
     */
    @Override
    public void onConfig(AgentConfiguration settings) {
        pixelRadius = settings.getValue(PIXEL_RADIUS_KEY, DEFAULT_PIXEL_RADIUS);
        textualSearchOnClick = settings.getValue(SEARCH_TEXTUAL_KEY, false);
    }

}
