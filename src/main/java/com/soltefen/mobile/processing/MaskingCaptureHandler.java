/*
 * Gathers the on-screen elements of an event's view hierarchy that masking needs, and reports
 * whether any text was captured along the way. process2 filters events by capture count,
 * descriptor level, swipe action and event type. It then picks the view to scan, either the event
 * view or an F-plugin synthetic view. maskView refreshes the screen-names descriptor, fills the
 * event's sensitive bounds once, and runs a MaskingVisitor over the tree. A second pass may run
 * over a C-plugin synthetic view, and the visitors' encrypted results decide whether the collected
 * items are kept.
 */
package com.soltefen.mobile.processing;

import android.annotation.TargetApi;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltefen.mobile.VisibilityFlags;
import com.soltefen.mobile.capture.ScreenState;
import com.soltefen.mobile.config2.AgentConfiguration;
import com.soltefen.mobile.config2.Component;
import com.soltefen.mobile.event.ActivityListener;
import com.soltefen.mobile.event.ActivityListener.EventType;
import com.soltefen.mobile.event.EventInfo;
import com.soltefen.mobile.event.PluginDataMap;
import com.soltefen.mobile.event.ViewElementInfo;
import com.soltefen.mobile.event.ViewSegmentTracker;
import com.soltefen.mobile.events.ActionType;
import com.soltefen.mobile.lifecycle.ScreenNameTracker;
import com.soltefen.mobile.lifecycle.ScreenNameTracker.ScreenNamesState;
import com.soltefen.mobile.screen.ScreenTracker;
import com.soltefen.mobile.screen.ServiceLocator;
import com.soltefen.mobile.traversal.Traversal;
import com.soltefen.mobile.traversal.Traversal.TraversalOptions;
import com.soltefen.mobile.traversal.Traversal.TraversalResult;
import com.soltefen.mobile.util.CollectionUtils;
import com.soltefen.mobile.view.ViewUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

/**
 * Collects the views of an event's view hierarchy for masking.
 */
@TargetApi(Build.VERSION_CODES.N)
public class MaskingCaptureHandler extends EventProcessor implements Component {

    /**
     * Event types that receive masking data; for any other type, process2 clears both the items
     * and the masking data.
     */
    public static final Set<ActivityListener.EventType> maskedTypes = EnumSet.of(
            EventType.Touch,
            EventType.Activity,
            EventType.Fragment,
            EventType.Dialog,
            EventType.StartScreenName);
    public final Traversal<View> viewTraverser;
    public final ScreenNameTracker sensitiveSettings;
    public final ScreenState geometry;
    public final ScreenTracker cacheProvider;
    public final SensitiveViewScanner context3;

    /**
     * Built in onConfig and handed to every MaskingVisitor; it stays null until onConfig has run.
     */
    public SelectorBuilderSettings settings;

    /**
     * Ctor.
     *
     * @param context a scanner for sensitive views.
     * @param traverser a traverser for view hierarchies.
     * @param sl the SDK {@link ServiceLocator}.
     */
    public MaskingCaptureHandler(SensitiveViewScanner context, Traversal<View> traverser, ServiceLocator sl) {
        viewTraverser = traverser;
        sensitiveSettings = (ScreenNameTracker) sl.getService(28);
        geometry = (ScreenState) sl.getService(7);
        cacheProvider = (ScreenTracker) sl.getService(2);
        context3 = context;
    }

    /**
     * Runs one masking pass over view and returns true when the visitor recorded text from at
     * least one TextView. The sensitive-bounds scan runs only while the event has no bounds and
     * its scan is not marked done, so a later pass on the same event reuses those bounds.
     * Collected items are appended to the event, not swapped in.
     */
    public final boolean maskView(EventInfo info, View view) {
        ScreenNamesState nss = sensitiveSettings.getScreenNamesState();
        // Rebuilds the view descriptor when the event's screen state differs from the tracker's
        // current one, so the flags read during traversal match the current screen names.
        if (!info.getScreenState().equals(nss)) {
            info.setScreenNamesState(nss);
            info.setViewDescriptor(geometry.createDescriptor(nss));
        }
        DisplayMetrics screen = view.getResources().getDisplayMetrics();
        // Whole-display rectangle that the visitor uses to drop views lying off screen.
        Rect fullScreen = new Rect(0, 0, screen.widthPixels, screen.heightPixels);
        if (CollectionUtils.isEmpty(info.getBoundsList())&&!info.isSensitiveScanDone()) {
            Collection<ViewSnapshot> boundsList = context3.collectSensitiveCached(info.getViewDescriptor(), view, cacheProvider.isOverlay(), cacheProvider.getTopElement().hashCode());
            info.addBounds(CollectionUtils.map(boundsList, snapshot -> new Rect(snapshot.getBounds())));
        }
        MaskingVisitor visitor = new MaskingVisitor(fullScreen,info,settings);
        viewTraverser.traverse(view, visitor);
        info.addItems(visitor.getCollected());
        return visitor.isEncrypted();
    }

    @Override
    public ProcessOutcome process2(EventType ignore, EventInfo info, ViewSegmentTracker vst) {
        // Masking runs only after the event has been captured at least once; with a count of 0 the
        // event is returned untouched.
        if (info.getCaptureCount() < 1) {
            return ProcessOutcome.Processed;
        }
        // Level 5 descriptors, swipes and event types outside maskedTypes get no masking, so their
        // items and masking data are cleared.
        if (info.getViewDescriptor().getLevel() == 5 ||
                info.getActionType() == ActionType.Swipe ||
                !maskedTypes.contains(ignore)) {
            info.clearItemsList();
            info.clearMasking();
            return ProcessOutcome.Processed;
        }
        View view = info.getView();
        PluginDataMap pluginData = info.getLazyCache();
        // For F-plugin events the synthetic activity view replaces the event view when it exists.
        // If both are null, the first pass is skipped and counts as not masked.
        if(info.isPluginEvent()&&pluginData.isFPlugin()) {
            View synthV = pluginData.getSynthViewByType("F-Plugin_Activity");
            if (synthV != null) {
                view = synthV;
            }
        }
        boolean masked = view != null ? maskView(info, view) : false;
        pluginViews:
        {
            // A C-plugin adds a second pass over its synthetic view, or over the current view when
            // it has none. That pass runs only if the first captured no text, and items are
            // cleared when neither pass did. Without a usable view here, items are cleared
            // whenever the first pass captured no text.
            if(pluginData.isCPlugin()){
                View synthV = pluginData.getSynthViewByType("C-Plugin_Activity");
                if (synthV != null) {
                    view = synthV;
                }
                if(view!=null){
                    if(!masked&&!maskView(info, view)){
                        info.clearItemsList();
                    }
                    break pluginViews;
                }
            }
            if(!masked) {
                info.clearItemsList();
            }
        }
        // Masking data is dropped once no items survive, e.g. after both passes found no text.
        if(CollectionUtils.isEmpty(info.getItems())) {
            info.clearMasking();
        }
        return ProcessOutcome.Processed;
    }

    @Override
    public Collection<Integer> getSupportedTypes() {
        return AgentConfiguration.EVENT_TYPES;
    }

    @Override
    public void onConfig(AgentConfiguration configuration) {
        settings = SelectorBuilderSettings.fromSettings(configuration);
    }

    /**
     * A {@link Traversal.ViewAdapter} that collects {@link ViewElementInfo} objects
     * for masking from a given View and all sub views.
     */
    public static class MaskingVisitor extends Traversal.ViewAdapter {

        public final Rect screenBounds;
        public final EventInfo event;
        public final List<ViewElementInfo> collectedViews = new ArrayList<>();
        /**
         * Set by either text branch of addMaskedView and never reset, so it covers the whole
         * traversal.
         */
        public boolean encrypted;
        public final TraversalOptions traverseConfig;
        public final SelectorBuilderSettings settings;

        public MaskingVisitor(Rect bounds, EventInfo info, SelectorBuilderSettings config) {
            screenBounds = bounds;
            event = info;
            settings = config;
            TraversalOptions.Builder b = new TraversalOptions.Builder();
            b.viewMasking = true;
            b.canvasMasking = true;
            traverseConfig = b.build();
        }

        @Override
        public TraversalOptions getOptions() {
            return traverseConfig;
        }

        @Override
        public SelectorBuilderSettings getConfig() {
            return settings;
        }

        public List<ViewElementInfo> getCollected(){
            return collectedViews;
        }

        public boolean isEncrypted(){
            return encrypted;
        }

        /**
         * Hidden, null or off-screen views, and views flagged to omit analytics, skip their whole
         * subtree. Views that are not maskable are not recorded, but their children are still
         * visited. Every other view goes to addMaskedView, which always lets traversal continue.
         */
        @Override
        public TraversalResult visit(final String cycleHash, final String cycleRef, View view, int siblingIndex) {
            boolean isVisible = view != null &&
                                view.getVisibility() == View.VISIBLE &&
                                ViewUtils.isVisibleInScreen(view, screenBounds);
            if (!isVisible) {
                return TraversalResult.IgnoreChildren;
            }
            VisibilityFlags flags = event.getViewDescriptor().flagsFor(view, cycleHash, true);
            if (flags.isOmitAnalytics()) {
                return TraversalResult.IgnoreChildren;
            }
            else if(!isMaskable(view)){
                return TraversalResult.Continue;
            }
            return addMaskedView(cycleHash, cycleRef, view, flags);
        }

        /**
         * One passing test is enough, e.g. a plain container with only an id or a tag set is still
         * recorded, without text.
         */
        public boolean isMaskable(View view){
                return ViewUtils.isClickable(view)
                        || view instanceof TextView
                        || view instanceof ImageView
                        || !TextUtils.isEmpty(view.getContentDescription())
                        || view.getId()!=View.NO_ID
                        || view.getTag()!=null;
        }

        /**
         * True when the flags mark the view sensitive or the view lies inside one of the sensitive
         * bounds stored on the event.
         */
        public final boolean isContainedOrSensitive(View view, VisibilityFlags flags) {
            return flags.isSensitive()||ViewUtils.isViewContainedInRects(view, event.getBoundsList());
        }

        /**
         * A TextView flagged for encryption is recorded with its text and the group from its
         * flags. A TextView that is neither sensitive nor inside a sensitive bound is recorded
         * with its text. Any other view, sensitive TextViews included, is recorded through
         * populate without text. Only the two text branches set encrypted.
         */
        public TraversalResult addMaskedView(String cycleHash, String cycleRef, View view, VisibilityFlags flags){
            if(view instanceof TextView&&flags.shouldEncrypt()){
               TextView textView = (TextView) view;
               collectedViews.add(new ViewElementInfo(textView,
                       ViewUtils.charSeqToString(textView.getText()),cycleHash,cycleRef).withTransformation(flags.getGroup()));
               encrypted = true;
            } else if(view instanceof TextView&&!isContainedOrSensitive(view,flags)){
               TextView textView = (TextView) view;
               collectedViews.add(new ViewElementInfo(textView,
                       ViewUtils.charSeqToString(textView.getText()),cycleHash,cycleRef));
               encrypted = true;
            }
            else {
                ViewElementInfo viewInfo = new ViewElementInfo().populate(view, cycleHash, cycleRef);
                collectedViews.add(viewInfo);
            }
            return TraversalResult.Continue;
        }
    }
}
