/*
 * Captures the text and element layout of an event's view hierarchy when content capture or
 * masking info is enabled, bounded by a capture level and length caps. onConfig reads the level
 * and caps from the contentCapture section and builds the selector settings. process2 checks the
 * feature flags and level, refreshes the screen-names descriptor, then runs one ContentVisitor
 * over the event view and each synthetic plugin view through captureView. Because that visitor is
 * shared, its text budget, text set and element list accumulate across all those views. Events
 * that were already captured are only marked skipped, and only when content capture would apply to
 * them.
 */
package com.soltefen.mobile.processing;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.WebView;
import android.widget.AbsSeekBar;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltefen.mobile.VisibilityFlags;
import com.soltefen.mobile.capture.FeatureFlag;
import com.soltefen.mobile.capture.ScreenState;
import com.soltefen.mobile.config2.AgentConfiguration;
import com.soltefen.mobile.config2.CapabilityManager;
import com.soltefen.mobile.config2.Component;
import com.soltefen.mobile.event.ActivityListener.EventType;
import com.soltefen.mobile.event.EventInfo;
import com.soltefen.mobile.event.ViewElementInfo;
import com.soltefen.mobile.event.ViewSegmentTracker;
import com.soltefen.mobile.events.ActionType;
import com.soltefen.mobile.lifecycle.ScreenNameTracker;
import com.soltefen.mobile.lifecycle.ScreenNameTracker.ScreenNamesState;
import com.soltefen.mobile.model.factory.DeviceFactory;
import com.soltefen.mobile.screen.ScreenTracker;
import com.soltefen.mobile.screen.ServiceLocator;
import com.soltefen.mobile.traversal.Traversal;
import com.soltefen.mobile.traversal.Traversal.TraversalOptions;
import com.soltefen.mobile.traversal.Traversal.TraversalResult;
import com.soltefen.mobile.util.CollectionUtils;
import com.soltefen.mobile.util.Keep;
import com.soltefen.mobile.view.ViewUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TextCaptureHandler extends EventProcessor implements Component {


    @Keep
    public static final String SCREENS_KEY = "screens";
    public static final String SEGMENTS_KEY = "segments";
    public static final String GESTURES_KEY = "gestures";
    public static final String MOTION_GESTURES_KEY = "motionGestures";
    public static final int LEVEL_SCREENS = 1;
    public static final int LEVEL_SEGMENTS = 2;
    public static final int LEVEL_GESTURES = 3;
    public static final int LEVEL_MOTION_GESTURES = 4;
    public static final int LEVEL_ALL = 5;

    /**
     * Level needed per event type, used only when the action type has no entry, e.g. a Fragment
     * event needs level 2.
     */
    public static final Map<EventType, Integer> EVENT_TYPE_LEVELS = new HashMap<>(4);
    static {
        EVENT_TYPE_LEVELS.put(EventType.Activity, 1);
        EVENT_TYPE_LEVELS.put(EventType.Dialog, 1);
        EVENT_TYPE_LEVELS.put(EventType.Fragment, 2);
        EVENT_TYPE_LEVELS.put(EventType.StartScreenName, 1);
        EVENT_TYPE_LEVELS.put(EventType.Key, 3);
    }
    /**
     * Checked before the event type, so a Key event carrying a Tap still needs level 3, and a
     * Swipe or Scroll needs 4.
     */
    public static final Map<ActionType, Integer> ACTION_TYPE_LEVELS = new HashMap<>(4);
    static {
        ACTION_TYPE_LEVELS.put(ActionType.Tap, 3);
        ACTION_TYPE_LEVELS.put(ActionType.LongPress, 3);
        ACTION_TYPE_LEVELS.put(ActionType.Swipe, 4);
        ACTION_TYPE_LEVELS.put(ActionType.Scroll, 4);
    }

    /**
     * Starts at segments (2), but onConfig replaces it, with gestures (3) as the default when
     * captureOn is absent.
     */
    public Integer captureLevel = LEVEL_SEGMENTS;
    /**
     * Per-text and per-traversal character caps handed to each ContentVisitor; onConfig keeps 1000
     * and 10,000 as defaults.
     */
    public int maxElementLength = 1000;
    public int maxViewLength = 10_000;
    public final Traversal<View> viewTraverser;
    public final CapabilityManager features;
    public final ScreenNameTracker sensitiveSettings;
    public final ScreenState geometry;
    public final ScreenTracker cacheProvider;
    public final SensitiveViewScanner context2;

    /**
     * Built in onConfig and passed to each ContentVisitor; it stays null until onConfig has run.
     */
    public SelectorBuilderSettings settings;

    /**
     * Ctor.
     *
     * @param context a scanner for sensitive views.
     * @param traverser a traverser for view hierarchies.
     * @param sl the SDK {@link ServiceLocator}.
     */
    public TextCaptureHandler(SensitiveViewScanner context, Traversal<View> traverser, ServiceLocator sl) {
        viewTraverser = traverser;
        features = (CapabilityManager) sl.getService(12);
        sensitiveSettings = (ScreenNameTracker) sl.getService(28);
        geometry = (ScreenState) sl.getService(7);
        cacheProvider = (ScreenTracker) sl.getService(2);
        context2 = context;
    }

    @Override
    public ProcessOutcome process2(EventType et, EventInfo info, ViewSegmentTracker vst) {
        // Once the capture count is above zero, no content is gathered. The event is marked
        // skipped only when its level and the contentCapture flag would have allowed capture.
        if (info.getCaptureCount() > 0) {
            if (isCaptureEnabled(info,et) && features.isEnabled(FeatureFlag.contentCapture)) {
                info.markSkipped();
            }
            return ProcessOutcome.Processed;
        }
        // Nothing is gathered when both flags are off or the descriptor level is 5.
        if (!(features.isEnabled(FeatureFlag.contentCapture)||features.isEnabled(FeatureFlag.maskingInfo)) ||
                info.getViewDescriptor().getLevel() == 5) {
            return ProcessOutcome.Processed;
        }
        View v = info.getView();
        Collection<View> synthViews = info.getLazyCache().getSynthViews();
        // isInclude gathers text and isSensitive gathers element layout for masking; either one
        // alone is enough to traverse.
        boolean isInclude = isCaptureEnabled(info, et) && features.isEnabled(FeatureFlag.contentCapture);
        boolean isSensitive = features.isEnabled(FeatureFlag.maskingInfo);
        if(v!=null && (isInclude || isSensitive)) {
            ScreenNamesState nss = sensitiveSettings.getScreenNamesState();
            // Refreshes a stale descriptor so the sensitivity flags checked by the visitor reflect
            // the current screen names.
            if (!info.getScreenState().equals(nss)) {
                info.setScreenNamesState(nss);
                info.setViewDescriptor(geometry.createDescriptor(nss));
            }
            Context ctx = v.getContext();
            DisplayMetrics screen = DeviceFactory.getDisplayMetrics(ctx);
            Rect fullScreen = new Rect(0, 0, screen.widthPixels, screen.heightPixels);
            ContentVisitor visitor = new ContentVisitor(fullScreen, isInclude, isSensitive, info, settings, maxElementLength, maxViewLength);
            captureView(visitor, info, v);
            // Synthetic views reuse the same visitor, so text already counted from the event view
            // uses up part of maxViewLength.
            if(!CollectionUtils.isEmpty(synthViews)){
                for(View s:synthViews){
                    captureView(visitor, info, s);
                }
            }

        }
        return ProcessOutcome.Processed;
    }

    @Keep
    public int getCaptureLevel(){
        return captureLevel;
    }

    /**
     * Looks up the required level and compares it with captureLevel. E.g. with captureLevel 3, a
     * Tap (3) passes, a Scroll (4) fails, and an Activity event with no mapped action (1) passes.
     * Unmapped types need LEVEL_ALL (5), which toCaptureLevel never returns, so they pass only
     * when captureLevel is set to 5 directly.
     */
    public final boolean isCaptureEnabled(EventInfo info,EventType et){
        Integer level = null;
        ActionType at = info.getActionType();
        if (at != null && ACTION_TYPE_LEVELS.containsKey(at)) {
            level = ACTION_TYPE_LEVELS.get(at);
        } else if (EVENT_TYPE_LEVELS.containsKey(et)) {
            level = EVENT_TYPE_LEVELS.get(et);
        }
        if(level == null){
            level = LEVEL_ALL;
        }
        return captureLevel >= level;
    }

    @Override
    public Collection<Integer> getSupportedTypes() {
        return AgentConfiguration.EVENT_TYPES;
    }

    /**
     * Translate contentCapture level string to level
     */
    public static int toCaptureLevel(final String value) {
        // Matching ignores case; any other value, null included, falls back to segments.
        if (SCREENS_KEY.equalsIgnoreCase(value)){
            return LEVEL_SCREENS;
        } else if (SEGMENTS_KEY.equalsIgnoreCase(value)) {
            return LEVEL_SEGMENTS;
        } else if(GESTURES_KEY.equalsIgnoreCase(value)){
            return LEVEL_GESTURES;
        } else if(MOTION_GESTURES_KEY.equalsIgnoreCase(value)){
            return LEVEL_MOTION_GESTURES;
        }
        return LEVEL_SEGMENTS;
    }

    //region Component
    @Override
    public void onConfig(AgentConfiguration configuration) {
        AgentConfiguration cc = configuration.getSection("contentCapture");
        // A missing captureOn means gestures (3), while an unrecognised value means segments (2).
        captureLevel = toCaptureLevel(cc.getString("captureOn", GESTURES_KEY));
        maxViewLength = (int)cc.getValue("maxViewLength", Integer.valueOf(10_000));
        maxElementLength = (int)cc.getValue("maxElementLength", Integer.valueOf(1000));
        settings = SelectorBuilderSettings.fromSettings(configuration);
    }
    //endregion

    public final void captureView(ContentVisitor visitor, EventInfo info, View v) {
        // The visitor's viewList keeps elements from earlier calls, so only the slice from this
        // index is added. E.g. if the event view left 4 elements and a synthetic view adds 2, this
        // call adds just those 2.
        int start = visitor.getViewList().size();
        viewTraverser.traverse(v, visitor);
        Set<ViewElementInfo> collectedViews = visitor.collectedViews;
        // Each call passes the visitor's whole text set, entries from earlier calls included.
        info.addToItemSet(collectedViews);
        if (visitor.isIncludeElements()) {
            List<ViewElementInfo> viewList = visitor.getViewList();
            info.addItems(new ArrayList<>(viewList.subList(start, viewList.size())));
        }
        // Any collected text marks the event skipped.
        if(!CollectionUtils.isEmpty(collectedViews)){
            info.markSkipped();
        }
    }

    /**
     * A {@link Traversal.ViewAdapter} that collects {@link ViewElementInfo} objects
     * containing the captured content from a given View and all sub views.
     */
    public static class ContentVisitor extends Traversal.ViewAdapter {

        public final Rect screenBounds;
        public final EventInfo event;
        public final TraversalOptions traverseConfig;
        public final SelectorBuilderSettings settings;
        /**
         * Insertion-ordered set; a ViewElementInfo equal to one already present is not added
         * again, and its text is not counted toward textLength.
         */
        public final Set<ViewElementInfo> collectedViews = new LinkedHashSet<>();
        public final List<ViewElementInfo> viewList = new ArrayList<>();
        public final boolean includeText;
        public final boolean includeElements;
        public final int maxElementLength;
        public final int maxViewLength;
        /**
         * Running character total of collected text across every view this visitor has traversed.
         */
        public int textLength = 0;

        public ContentVisitor(Rect bounds, boolean isInclude, boolean isSensitive, EventInfo info, SelectorBuilderSettings config, int maxElementLength, int maxViewLength) {
            screenBounds = bounds;
            event = info;
            settings = config;
            this.maxElementLength = maxElementLength;
            this.maxViewLength = maxViewLength;
            TraversalOptions.Builder b = new TraversalOptions.Builder();
            // Masking options are set only when element layout is gathered, with view masking on
            // and canvas masking off; otherwise the builder's defaults apply.
            if(isSensitive) {
                b.viewMasking = true;
                b.canvasMasking = false;
            }
            traverseConfig = b.build();
            // includeText comes from isInclude and includeElements from isSensitive.
            includeText = isInclude;
            includeElements = isSensitive;
        }

        @Override
        public TraversalOptions getOptions() {
            return traverseConfig;
        }

        @Override
        public SelectorBuilderSettings getConfig() {
            return settings;
        }

        public List<ViewElementInfo> getViewList(){
            return viewList;
        }

        public final Collection<ViewElementInfo> getCollected(){
            return collectedViews;
        }

        public boolean isIncludeElements(){
            return includeElements;
        }

        /**
         * Hidden views skip their subtree first. A capturable on-screen view is then listed before
         * its sensitivity is checked, so sensitive views still get an element entry without text.
         * Off-screen, sensitive or encrypted views, and views inside sensitive bounds, then skip
         * their children. A TextView's text is collected when it fits, and traversal stops once
         * the total reaches maxViewLength.
         */
        @Override
        public TraversalResult visit(final String cycleHash, final String cycleRef, View view, int siblingIndex) {
            if (!ViewUtils.isVisible(view)) {
                return TraversalResult.IgnoreChildren;
            }
            boolean isVisible = ViewUtils.isVisibleInScreen(view, screenBounds);
            if((includeElements && isCapturable(view)) && isVisible ){
                ViewElementInfo viewInfo = new ViewElementInfo().populate(view, cycleHash, cycleRef);
                viewList.add(viewInfo);
            }
            VisibilityFlags flags = event.getViewDescriptor().flagsFor(view, cycleHash, true);
            if (!isVisible || flags.isSensitive()||flags.shouldEncrypt()||ViewUtils.isViewContainedInRects(view, event.getBoundsList())) {
                return TraversalResult.IgnoreChildren;
            } else if (view instanceof TextView) {
                TextView textView = (TextView) view;
                CharSequence text = textView.getText();
                if (includeText) {
                    if (!TextUtils.isEmpty(text) && fitsLength(text)) {
                        ViewElementInfo viewInfo = new ViewElementInfo().populate(view, cycleHash, cycleRef);
                        if (collectedViews.add(viewInfo.populateTextFields(textView))) {
                            textLength += text.length();
                        }
                    }
                    // Checked after every TextView, even one whose text was too long, so Stop
                    // fires only when the running total is at or above the cap.
                    if(textLength>=maxViewLength){
                        return TraversalResult.Stop;
                    }
                }
            }
            return TraversalResult.Continue;
        }

        public final boolean isCapturable(View view){
            return view instanceof TextView
                    || view instanceof ImageView
                    || view instanceof WebView
                    ||view instanceof AbsSeekBar;
        }

        /**
         * Both caps must hold. E.g. with limits 1000 and 10,000 and 9,500 characters already
         * counted, a 600-character text passes the first test, but 10,100 exceeds the second, so
         * it is skipped and traversal goes on.
         */
        public final boolean fitsLength(CharSequence text){
            return text.length()<=maxElementLength&&text.length()+textLength<=maxViewLength;
        }
    }

}
