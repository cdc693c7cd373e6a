/*
 * Attaches Flutter plugin data to UI events. process2 shifts touch coordinates by the Flutter
 * render surface's screen offset. It then either reuses a synthetic native view already resolved
 * for the event, or finds the Flutter root view and captures its tree. The capture runs as a
 * TreeFetchTask handed to the Dispatcher with TIMEOUT_MS; the task calls
 * FlutterViewManager.captureViewTree and keeps the result in a weak reference. fetchPluginData
 * then reads that result and merges it into the event's PluginDataMap. Both successful paths end
 * with hideEditTexts. Resolved views are cached on the PluginViewData entry or attached to the
 * HookTarget, so later events skip the lookup.
 */
package com.soltefen.mobile.processing;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.soltefen.mobile.tasks.Dispatcher;
import com.soltefen.mobile.dispatch.task.Completion;
import com.soltefen.mobile.event.ActivityListener.EventType;
import com.soltefen.mobile.event.EventInfo;
import com.soltefen.mobile.event.PluginDataMap;
import com.soltefen.mobile.event.PluginViewData;
import com.soltefen.mobile.event.ViewSegmentTracker;
import com.soltefen.mobile.exception.TaskInterruptedException;
import com.soltefen.mobile.hook.HookTarget;
import com.soltefen.mobile.gestures.EventCounter;
import com.soltefen.mobile.gestures.MotionEventClone;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.screen.ScreenTracker;
import com.soltefen.mobile.traversal.Traversal;
import com.soltefen.mobile.traversal.TraversalFactory;
import com.soltefen.mobile.util.CollectionUtils;
import com.soltefen.mobile.util.NonNull;
import com.soltefen.mobile.util.Nullable;
import com.soltefen.mobile.view.ViewUtils;

import java.lang.ref.WeakReference;
import java.util.Collection;

public class FlutterPluginProcessor extends EventProcessor {

    public final static Logger LOG = LogFactory.getLogger(FlutterPluginProcessor.class);
    /**
     * The limit given to the dispatcher for each TreeFetchTask in fetchPluginData.
     */
    public static final long TIMEOUT_MS = 1000;

    /**
     * Provides the render surface, the Flutter view checks, the synthetic view lookup and the tree
     * capture; TreeFetchTask reaches it through getFlutterViewManager.
     */
    public final FlutterViewManager flutterView;
    /**
     * Holds the active HookTargets; only the first one is used, as the element that owns the
     * Flutter root view.
     */
    public final ScreenTracker viewStack;
    public final Dispatcher taskQueue;
    /**
     * Handed to captureViewTree so that capture failures get recorded.
     */
    public final EventCounter eventRecorder;

    public FlutterPluginProcessor(ScreenTracker viewStack, FlutterViewManager flutterView, Dispatcher taskQueue, EventCounter eventRecorder) {
        this.viewStack = viewStack;
        this.flutterView = flutterView;
        this.taskQueue = taskQueue;
        this.eventRecorder = eventRecorder;
    }

    public static EventCounter getEventRecorder(FlutterPluginProcessor processor) {
        return processor.eventRecorder;
    }

    public static FlutterViewManager getFlutterViewManager(FlutterPluginProcessor processor) {
        return processor.flutterView;
    }

    /**
     * Crash and Debug events, and any event that is not a plugin event, return Processed
     * untouched. The rest have their coordinates shifted before the plugin data is checked.
     * Discard is returned when the cached plugin data has an unknown type, when no element is
     * active, or when no Flutter view can be found.
     */
    @Override
    public EventProcessor.ProcessOutcome process2(EventType type, EventInfo eventInfo, ViewSegmentTracker segmentTracker) {
        if(type == EventType.Crash || type == EventType.Debug) {
            return EventProcessor.ProcessOutcome.Processed;
        }

        if (!eventInfo.isPluginEvent()) {
            return EventProcessor.ProcessOutcome.Processed;
        }

        adjustCoordinates(eventInfo);
        PluginDataMap pluginData = eventInfo.getLazyCache();
        if (pluginData.isUnknown()) {
            LOG.log('e', "PluginViewManager is of unknown type! process Discard!");
            return ProcessOutcome.Discard;
        }
        // Fast path: when the first plugin view entry already resolves to a synthetic view, no
        // tree capture is needed and only the edit text lookup runs.
        if (pluginData.isFPlugin() && resolveView(pluginData.getFirstPluginView()) != null) {
            hideEditTexts(eventInfo);
            return ProcessOutcome.Processed;
        }

        HookTarget externalElement = getExternalElement();
        if (externalElement == null) {
            LOG.log('e', "ExternalViewElement doesn't exist in stack!, Process Discarded");
            return ProcessOutcome.Discard;
        }

        View flutterRenderView = resolveFlutterView(eventInfo, externalElement);
        if (flutterRenderView == null) {
            LOG.log('e', "Attempting to fetch F-PluginView failed, Process Discarded");
            return ProcessOutcome.Discard;
        }
        // Failures inside the capture only add diagnostics, so the event is still returned as
        // Processed.
        fetchPluginData(eventInfo, externalElement, flutterRenderView, pluginData);
        hideEditTexts(eventInfo);
        return ProcessOutcome.Processed;
    }

    /**
     * Returns the first child view recorded on the target, or null when the list is empty;
     * resolveFlutterView reads null as "not yet attached".
     */
    @Nullable
    public final View firstViewOf(@NonNull HookTarget target) {
        if (CollectionUtils.isEmpty(target.getChildViews())) {
            return null;
        }
        return target.getChildViews().get(0);
    }

    /**
     * Takes the first element of the active collection, so the result follows the ScreenTracker's
     * ordering; null when nothing is active.
     */
    @Nullable
    public final HookTarget getExternalElement() {
        Collection<HookTarget> activeElements = viewStack.getActiveElements();
        if (!CollectionUtils.isEmpty(activeElements)) {
            return activeElements.iterator().next();
        }
        return null;
    }

    /**
     * Asks the view manager for the Flutter render surface and shifts the event's touch data by
     * that surface's global bounds. When no surface is found, the coordinates stay as they are and
     * only an error is logged.
     */
    public final void adjustCoordinates(EventInfo element) {
        View flutterRenderView = flutterView.findRenderView();
        if (flutterRenderView == null) {
            LOG.log('e', "flutterRenderView is NULL coordinates not adjusted!");
            return;
        }

        applyOffset(ViewUtils.getGlobalBounds(flutterRenderView), element);
    }

    /**
     * Shifts only when the raw touch point lies inside globalRect, and then gives the touch info
     * and the motion event the same offset. Example: for bounds (0, 200, 1080, 2000), a raw touch
     * at (540, 900) is inside, so both receive offset(0, 200). A touch at (540, 100) is outside
     * and nothing changes.
     */
    public final void applyOffset(Rect globalRect, EventInfo element) {
        MotionEventClone touchInfo = element.getTouchInfo();
        if(containsPoint(globalRect, touchInfo)) {
            offsetPoint(globalRect, touchInfo);
            MotionEventClone prevEvent = element.getMotionEvent();
            if (prevEvent != null) {
                offsetPoint(globalRect, prevEvent);
            }
        }
    }

    /**
     * Raw coordinates are truncated to int, so 99.9 tests as 99; Rect.contains excludes the right
     * and bottom edges, and a null event gives false.
     */
    public final boolean containsPoint(Rect globalBounds, MotionEventClone event) {
        if (event != null) {
            return globalBounds.contains((int) event.getRawX(), (int) event.getRawY());
        }
        return false;
    }

    /**
     * Only the rect's left and top are passed to MotionEventClone.offset; its right and bottom
     * play no part.
     */
    public final void offsetPoint(Rect globalBounds, MotionEventClone event) {
        event.offset(globalBounds.left, globalBounds.top);
    }

    /**
     * Prefers the view cached as the target's first child. Otherwise it searches the event's
     * content view and, on success, attaches the found view to the target so the next event gets
     * it from firstViewOf. Returns null when both fail.
     */
    @Nullable
    public final View resolveFlutterView(@NonNull EventInfo element, @NonNull HookTarget externalViewElement) {
        View flutterView2 = firstViewOf(externalViewElement);
        if (flutterView2 == null) {
            flutterView2 = findFlutterView(element);
            if(flutterView2 != null) {
                externalViewElement.attachView(flutterView2);
            }
        }
        return flutterView2;
    }

    /**
     * Checks the entry's cached synthetic view first. If there is none, it asks the view manager
     * to build one from the entry's plugin tree and stores it on the entry. Returns null for a
     * null entry or when neither source yields a view.
     */
    @Nullable
    public final View resolveView(@Nullable PluginViewData entry) {
        if(entry  == null) {
            return null;
        }
        View view = entry.getSynthView();
        if(view != null) {
            return view;
        }

        view = flutterView.findView(entry);
        if(view != null) {
            entry.setSynthView(view);
            return view;
        }

        return null;
    }

    /**
     * Hands a TreeFetchTask for the Flutter root view to the dispatcher with TIMEOUT_MS; an
     * interrupted wait becomes a diagnostic and processing goes on. The result is read from the
     * task right afterwards. When present, it is merged into data along with the element and the
     * view manager; otherwise an error is logged and a diagnostic added.
     */
    public final void fetchPluginData(@NonNull EventInfo element, @NonNull HookTarget externalViewElement, @NonNull View flutterView2, @NonNull PluginDataMap data) {
        TreeFetchTask fetchTask = new TreeFetchTask(element, flutterView2);
        try {
            taskQueue.execute(fetchTask, FlutterPluginProcessor.TIMEOUT_MS);
        } catch (TaskInterruptedException tie) {
            element.addDiagnostic("F-Plugin_F-PluginProcessor_3", "error: " + tie.getMessage());
        }

        // Null when the capture failed, has not yet stored a result, or the weakly held result has
        // been collected.
        FlutterViewManager.ViewTreeResult viewData = fetchTask.getData();
        if (viewData != null) {
            data.processFPluginData(externalViewElement, viewData, flutterView);
        } else {
            LOG.log('e', "Error F-PluginData returned as NULL");
            element.addDiagnostic("F-Plugin_F-PluginProcessor_4", "Error F-PluginData returned as NULL");

        }
    }

    /**
     * Dispatcher listener that performs one view-tree capture for one event; as an inner class it
     * reaches the outer processor's view manager and event recorder.
     */
    public class TreeFetchTask implements Dispatcher.Listener {

        public final EventInfo element;
        /**
         * The root view is held weakly so a queued task does not keep it alive; onTaskRun passes
         * on whatever get() returns, which can be null.
         */
        public final WeakReference<View> viewRef;
        /**
         * Starts as an empty reference, so getData returns null until a successful capture
         * replaces it; the result itself is also held weakly.
         */
        public WeakReference<FlutterViewManager.ViewTreeResult> dataRef;

        public TreeFetchTask(EventInfo element2, View view) {
            element = element2;
            viewRef = new WeakReference<>(view);
            dataRef = new WeakReference<>(null);
        }

        /**
         * Starts the capture. On failure, the callback marks the event crashed and adds a
         * diagnostic; on success, it stores the result. Either way it calls completion.complete so
         * the dispatcher knows the task ended; a null completion is skipped.
         */
        @Override
        public void onTaskRun(Completion completion) {
            View pluginView = viewRef.get();
            getFlutterViewManager(FlutterPluginProcessor.this).captureViewTree(pluginView, eventRecorder,
                    (result, success, error) -> {
                        if (!success) {
                            element.markCrashed();
                            element.addDiagnostic("F-Plugin_F-PluginProcessor_1", "error: " + error + " " + (error != null ? error.getMessage() : " "));
                        } else {
                            dataRef = new WeakReference<>(result);
                        }
                        if (completion != null) {
                            completion.complete();
                        }
                    });
        }

        /**
         * Only adds a diagnostic; unlike a failed capture, a timeout does not mark the event
         * crashed.
         */
        @Override
        public void onTimeout() {
            element.addDiagnostic("F-Plugin_F-PluginProcessor_2", "timeout!!: ");
        }

        public FlutterViewManager.ViewTreeResult getData() {
            return dataRef.get();
        }

    }

    /**
     * Searches beneath the content view of the event's view for a view that the manager's
     * isViewVisible accepts, meaning one the engine provider reports as a Flutter view. Null
     * candidates are rejected before the engine is asked.
     */
    @Nullable
    public final View findFlutterView(@NonNull EventInfo element) {
        ViewGroup contentView = ViewUtils.getContentView(element.getView());
        return ViewUtils.getViewByTypeRecursively(contentView, 5, fView -> {
            if (fView == null) {
                return false;
            }
            return flutterView.isViewVisible(fView);
        });
    }

    /**
     * Nothing is hidden here. It takes the synthetic view stored under the type key
     * F-Plugin_Activity and walks it with the default traversal. The first plugin edit text whose
     * visible bounds lie wholly inside the event's bounds rect is recorded on the event. Nothing
     * happens when either the bounds or that view is missing.
     */
    public final void hideEditTexts(EventInfo eventInfo) {
        View pluginActivity = eventInfo.getLazyCache().getSynthViewByType("F-Plugin_Activity");
        Rect bounds = eventInfo.getBoundsRect();
        if (bounds != null && pluginActivity != null) {
            TraversalFactory.getViewTraversal().createDefault().traverse(pluginActivity, new Traversal.ViewVisitor() {
                @Override
                public Traversal.TraversalResult visitView(View view, int depth) {
                    Rect visibleBounds = ViewUtils.getVisibleBounds(view);
                    // Rect.contains(Rect) demands full containment, so an edit text that sticks
                    // partly out of the event bounds is skipped; Stop ends the walk at the first
                    // match.
                    if (bounds.contains(visibleBounds) && ViewUtils.isPluginEditText(view)) {
                        eventInfo.setEditTextView(view);
                        return Traversal.TraversalResult.Stop;
                    }
                    return Traversal.TraversalResult.Continue;
                }
            });
        }
    }


}
