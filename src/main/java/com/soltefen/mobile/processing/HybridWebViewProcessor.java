/*
 * Drops touch events that land on a WebView inside a Flutter plugin screen when hybrid mode is on.
 * For plugin events it walks the event's view hierarchy with a WebViewTracker. The tracker stops
 * at the first WebView, schedules that view for tracking through the dispatcher and keeps its
 * visible bounds. A Touch whose point or raw coordinates fall inside those bounds is discarded;
 * every other event is processed.
 */
package com.soltefen.mobile.processing;

import android.graphics.Rect;
import android.view.View;
import android.webkit.WebView;

import com.soltefen.mobile.Glassbox;
import com.soltefen.mobile.config.PropertiesStore;
import com.soltefen.mobile.tasks.Dispatcher;
import com.soltefen.mobile.dispatch.task.Callback;
import com.soltefen.mobile.event.ActivityListener.EventType;
import com.soltefen.mobile.event.EventInfo;
import com.soltefen.mobile.event.ViewSegmentTracker;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.traversal.Traversal;
import com.soltefen.mobile.view.ViewUtils;

/**
 * This processor is in charge of discard web view elements from the event stack
 */
public class HybridWebViewProcessor extends EventProcessor {
    public static final Logger LOG = LogFactory.getLogger(HybridWebViewProcessor.class);

    public final Traversal<View> viewTraverser;
    /**
     * Read once from the isHybridMode property, false when unset; while false, every event passes
     * straight through.
     */
    public final Boolean hybridMode;
    public final Dispatcher taskQueue;
    public final FlutterViewManager flutterViewManager;

    public HybridWebViewProcessor(PropertiesStore configurations, FlutterViewManager flutterViewManager, Dispatcher taskQueue, Traversal<View> traversal) {
        viewTraverser = traversal;
        hybridMode = configurations.getValue("isHybridMode", Boolean.FALSE);
        this.taskQueue = taskQueue;
        this.flutterViewManager = flutterViewManager;
    }

    @Override
    public ProcessOutcome process2(EventType type, EventInfo eventInfo, ViewSegmentTracker segmentTracker) {
        // crash and debug events are not filtered for web views
        if(type == EventType.Crash || type == EventType.Debug || !hybridMode) {
            return ProcessOutcome.Processed;
        }
        // Only plugin events are inspected, and only when a view manager was supplied.
        if (flutterViewManager != null && eventInfo.isPluginEvent()) {
            // A fresh tracker for each event, so bounds from an earlier event never affect this
            // check.
            WebViewTracker tracker = new WebViewTracker(taskQueue);
            // traverse the view hierarchy to find web views
            viewTraverser.traverse(eventInfo.getView(), tracker);
            if (tracker.visibleBounds == null) {
                // no web view found, nothing to filter
                return ProcessOutcome.Processed;
            } else if (type == EventType.Touch) {
                // filter touches that are on a web view
                if (eventInfo.getTouchPoint() != null && tracker.visibleBounds.contains(eventInfo.getTouchPoint().x, eventInfo.getTouchPoint().y)) {
                    return ProcessOutcome.Discard;
                }
                // Raw coordinates are rounded to the nearest pixel before the test, so 99.6 counts
                // as 100; Rect.contains excludes the right and bottom edges.
                if (eventInfo.getTouchInfo() != null && tracker.visibleBounds.contains(Math.round(eventInfo.getTouchInfo().getRawX()), Math.round(eventInfo.getTouchInfo().getRawY()))) {
                    return ProcessOutcome.Discard;
                }
                if (eventInfo.getTouchInfo() != null && tracker.visibleBounds.contains(Math.round(eventInfo.getTouchInfo().getRawX()), Math.round(eventInfo.getTouchInfo().getRawY()))) {
                    return ProcessOutcome.Discard;
                }
            }
        }
        // Non-touch events, and touches outside the web view bounds, end here.
        return ProcessOutcome.Processed;
    }

    /**
     * Visitor that records the visible bounds of the first WebView it meets; visibleBounds stays
     * null when no WebView is visited.
     */
    public static class WebViewTracker extends Traversal.ViewVisitor {

        public Rect visibleBounds;
        public final Dispatcher taskQueue;

        public WebViewTracker(Dispatcher taskQueue) {
            this.taskQueue = taskQueue;
        }

        @Override
        public Traversal.TraversalResult visitView(View view, int depth) {
            // Tracking is handed to the dispatcher rather than done during the traversal, and
            // failures inside that scheduled work are only logged.
            if (view instanceof WebView) {
                try {
                    taskQueue.schedule(new Callback() {
                        @Override
                        public void perform() {
                            try {
                                Glassbox.trackView(view);
                            } catch (Exception e) {
                                getLogger().log('e', "error trying to track web view for flutter", e);
                            }
                        }
                    }, 200L);
                    // Set only after scheduling succeeds; if schedule throws, the bounds stay null
                    // and the event is not filtered.
                    visibleBounds = ViewUtils.getVisibleBounds(view);
                } catch (Exception e) {
                    getLogger().log('e', "error trying to track web view for flutter", e);
                }
                // Stop ends the walk even after an error, so at most one WebView is examined per
                // event.
                return Traversal.TraversalResult.Stop;
            }
            return Traversal.TraversalResult.Continue;
        }
    }

    public static Logger getLogger() {
        return LOG;
    }
}
