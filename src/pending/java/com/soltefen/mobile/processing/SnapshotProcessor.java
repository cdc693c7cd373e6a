package com.soltefen.mobile.processing;

import android.annotation.TargetApi;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import com.soltefen.mobile.VisibilityFlags;
import com.soltefen.mobile.capture.ScreenState;
import com.soltefen.mobile.capture.ViewDescriptor;
import com.soltefen.mobile.config2.AgentConfiguration;
import com.soltefen.mobile.config2.Component;
import com.soltefen.mobile.config2.ImageQuality;
import com.soltefen.mobile.config2.PixelStoragePolicy;
import com.soltefen.mobile.tasks.Dispatcher;
import com.soltefen.mobile.dispatch.UiThreadTask;
import com.soltefen.mobile.event.ActivityListener;
import com.soltefen.mobile.event.EventInfo;
import com.soltefen.mobile.event.PluginDataMap;
import com.soltefen.mobile.event.PluginViewData;
import com.soltefen.mobile.event.ViewElementInfo;
import com.soltefen.mobile.event.ViewSegmentTracker;
import com.soltefen.mobile.exception.SoltefenRuntimeException;
import com.soltefen.mobile.exception.TaskInterruptedException;
import com.soltefen.mobile.hook.HookTarget;
import com.soltefen.mobile.lifecycle.PerformanceMonitor;
import com.soltefen.mobile.lifecycle.ScreenNameTracker;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.masking.MaskingHelper;
import com.soltefen.mobile.gestures.EventCounter;
import com.soltefen.mobile.payloads.DeviceInfo;
import com.soltefen.mobile.screen.ConfigurationProvider;
import com.soltefen.mobile.screen.ScreenTracker;
import com.soltefen.mobile.screen.FlutterViewElement;
import com.soltefen.mobile.util.CollectionUtils;
import com.soltefen.mobile.util.EnumUtils;
import com.soltefen.mobile.util.Keep;
import com.soltefen.mobile.util.Nullable;
import com.soltefen.mobile.view.ViewUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * Takes masked snapshots of the current screen for the events it handles.
 */
@TargetApi(24)
public class SnapshotProcessor extends EventProcessor implements Component {

    public static final int LOCK_TIMEOUT_MS = 500;
    public static final int LOCK_TIMEOUT_HW_MS = 20;
    public static final float DEFAULT_MIN_DELAY_SECONDS = 0.7f;
    public static final boolean DEFAULT_FLAG = false;
    public static final String PIXEL_COPY_KEY = "pixelCopySnapshot";

    public static final int TASK_TIMEOUT_MS = 10_000;

    public static final Logger LOG14 = LogFactory.getLogger(SnapshotProcessor.class);

    public final SensitiveViewScanner sensitiveViewScanner;
    public final MaskingSnapshot maskingSnapshot;
    public final PixelStoragePolicy pixelStoragePolicy;
    public final ExternalPluginBridge externalPluginBridge;
    public final Lock painterLock = new ReentrantLock();
    public final Map<ActivityListener.EventType, SnapshotTaker> snapshotTakers = new HashMap<>();
    public final Collection<ViewElementInfo> cachedViews = Collections.synchronizedList(new ArrayList<>());
    public final Dispatcher.HardwareAccelerationChecker hardwareAccelerationChecker;
    public final PerformanceMonitor performanceMonitor;
    public final ScreenNameTracker screenNameTracker;
    public final FlutterViewManager flutterViewManager;
    public final EventCounter eventCounter;

    public final ScreenTracker screenTracker;
    public final ScreenState screenState;
    public final Dispatcher dispatcher;
    public final int deviceIndex;
    public float minimumDelayBetweenSnapshots = 700.0F;
    public boolean takeSnapshot = true;
    public boolean flutterRenderingEnabled = true;
    public SnapshotMode snapshotMode = SnapshotMode.All;
    public boolean maskOnUiThread = true;
    public boolean asteriskMasking;
    public boolean disableViewDrawingCache;
    public long cpuProcessTime = 0L;
    public boolean maskedOnUiThread = false;
    public Collection<String> rootViews;
    public long lastSnapshotTime = 0L;
    public long animationDurationRemaining = 0L;
    public boolean pixelCopySnapshot;

    public final Function<ViewSnapshot, ViewElementInfo> viewInfoMapper = ViewElementInfo::new;

    public SnapshotProcessor(MaskingSnapshot s, PixelStoragePolicy encryptedIds,
                             ConfigurationProvider configurationProvider, SensitiveViewScanner sensitiveViewScanner
        , Dispatcher.HardwareAccelerationChecker hardwareAccelerationChecker) {
        super(configurationProvider);
        screenTracker = (ScreenTracker) Services.get(1);
        screenState = (ScreenState) Services.get(7);
        dispatcher = (Dispatcher) Services.get(9);
        DeviceInfo deviceInfo = (DeviceInfo) Services.get(13);
        deviceIndex = deviceInfo.getDeviceIndex();
        maskingSnapshot = s;
        pixelStoragePolicy = encryptedIds;
        this.sensitiveViewScanner = sensitiveViewScanner;
        performanceMonitor = (PerformanceMonitor) Services.get(25);
        this.hardwareAccelerationChecker = hardwareAccelerationChecker;
        externalPluginBridge = (ExternalPluginBridge) Services.get(29);
        screenNameTracker = (ScreenNameTracker) Services.get(28);
        flutterViewManager = (FlutterViewManager) Services.get(32);
        eventCounter = (EventCounter) Services.get(33);
        // Touch events also pass the snapshot-mode gate: in Load mode they are only captured once
        // the screen reports it is loaded; other event types ignore the mode.
        snapshotTakers.put(ActivityListener.EventType.Touch, (event, segment, painter) -> {
                   if(!isSnapshotAllowed()) {
                    LOG14.log('d', "Touch event should be ignored");
                    return SnapshotResult.BitmapNotTaken;
                    }
            return runSnapshot(painter,segment,event) ?
             SnapshotResult.BitmapTaken :
             SnapshotResult.BitmapNotTaken;
            });
        // One taker is shared by the non-touch event types; event types without a taker are
        // skipped at the start of process2.
        SnapshotTaker takeSnapshot = (event, segment, painter) ->
                runSnapshot(painter, segment, event) ?
                 SnapshotResult.BitmapTaken :
                 SnapshotResult.BitmapNotTaken;
        snapshotTakers.put(ActivityListener.EventType.Activity, takeSnapshot);
        snapshotTakers.put(ActivityListener.EventType.Fragment, takeSnapshot);
        snapshotTakers.put(ActivityListener.EventType.StartScreenName, takeSnapshot);
        snapshotTakers.put(ActivityListener.EventType.Dialog, takeSnapshot);
    }

    public final Boolean isSnapshotAllowed() {
        // Any mode other than All or Load disallows touch snapshots.
        if(SnapshotMode.All == snapshotMode) {
            return true;
        }

        if(SnapshotMode.Load == snapshotMode) {
            return screenTracker.isLoaded();
        }

        return false;
    }

    @Override
    public String toString() {
        return "u";
    }

    public static Logger getLogger() {
        return LOG14;
    }

    @Override
    public Collection<Integer> getSupportedTypes() {
        return AgentConfiguration.SNAPSHOT_CONFIG_IDS;
    }

    @Override
    public ProcessOutcome process2(ActivityListener.EventType eventName, EventInfo event, ViewSegmentTracker frameRequest) {
        if(!snapshotTakers.containsKey(eventName)) {
            LOG14.log('d', "Event due to trigger method %s should not be handled by the snapshot processor", eventName);
            return ProcessOutcome.Processed;
        }
        final ScreenNameTracker.ScreenNamesState screenNamesState = screenNameTracker.getCurrentState();
        // The event may have been created before a screen change; refreshing both the names state
        // and the matching screen state keeps the descriptor checks below in step with the current
        // screen.
        if(!event.getScreenState().equals(screenNamesState)) {
            event.setScreenNamesState(screenNamesState);
            event.setScreenState(screenState.lookup(screenNamesState));
        }
        // A sensitive screen never gets a bitmap and the event is marked crashed; no cached views
        // are attached here, unlike the excluded-action case below.
        if(event.getViewDescriptor().isSensitiveScreen()) {
            LOG14.log('d', "Excluding snapshot on screen state %s as sensitive screen configuration forbid it", event.getScreenState());
            event.markCrashed();
            return ProcessOutcome.Processed;
        }
        if(event.getViewDescriptor().getExcludedSnapshotActions().contains(event.getEventType())) {
            LOG14.log('d', "Excluding snapshot with action %s on ExcludeSnapshotActions %s as ExcludeSnapshotActions screen configuration forbid it",
                            event.getEventType(),
                            CollectionUtils.join(event.getViewDescriptor().getExcludedSnapshotActions()));
            fillCachedViews(event);
            attachRootViews(event);
            return ProcessOutcome.Processed;
        }
        if(!shouldTakeSnapshot(eventName)) {
            LOG14.log('d', "Snapshot should not be taken for this session");
            fillCachedViews(event);
            attachRootViews(event);
            return ProcessOutcome.Processed;
        }


        // For plugin events the Flutter view replaces the root when one is present, so its size
        // drives the bitmap size.
        View root = screenTracker.getRootView();
        if(event.isPluginEvent()) {
            HookTarget hookTarget = screenTracker.getCurrentElement();
            if(hookTarget instanceof FlutterViewElement) {
                FlutterViewElement flutterViewElement = (FlutterViewElement)hookTarget;
                View v = flutterViewElement.getFlutterView();
                if(v != null) {
                    root = v;
                }
            }
        }
        if(root == null) {
            LOG14.log('w', "Current application root view is null, can't take screenshot");
            return ProcessOutcome.Processed;
        }

        // Returning Discard here drops the event entirely, unlike the null-root case, which still
        // keeps it.
        if(screenTracker.isInBackground()) {
            LOG14.log('w', "Taking snapshot when application is in the background is not allowed. event %s is rejected", eventName);
            return ProcessOutcome.Discard;
        }

        ImageQuality imageQuality = pixelStoragePolicy.getImageQuality(deviceIndex, event.getTriggerType());
        event.setImageQuality(imageQuality);
        MaskingSnapshot.SnapshotSession painter = null;
        boolean lockAcquired = false;
        try {
            try {
                // The painter session is shared, so only one event may hold it; the wait is
                // bounded by getLockTimeout (20 ms with hardware acceleration, else 500 ms) and a
                // timeout skips the snapshot but still counts the event as processed.
                lockAcquired = painterLock.tryLock(getLockTimeout(), TimeUnit.MILLISECONDS);
                    if (!lockAcquired) {
                        LOG14.log('e', "could not acquire lock for painter");
                        event.putInfo("snapshotPainter", "Could not acquire lock for painter");
                        return ProcessOutcome.Processed;
                    }
                // startSession can throw IllegalStateException when a session is still open; it is
                // caught below and the event goes on without a snapshot.
                painter = maskingSnapshot.startSession(root.getWidth(),
                        root.getHeight(),
                        pixelStoragePolicy.getBitmapConfig(),
                        imageQuality.getScaleFactor(),
                        isAsteriskMode(event.getViewDescriptor()),
                        pixelCopySnapshot);
            } catch (IllegalStateException illegalStateException) {
                LOG14.log('e', "painter is already in process, Snapshot should not be taken for this event");
                event.putInfo("snapshotPainter", "painter is already in process, Snapshot is not taken for this event");
                return ProcessOutcome.Processed;
            } catch (InterruptedException e) {
                LOG14.log('e', "could not acquire lock for painter", e);
                event.putInfo("snapshotPainter", "could not acquire lock for painter, error = " + e.getMessage());
                return ProcessOutcome.Processed;
            }
            if (LOG14.isDebugEnabled()) {
                logScaleInfo(root.getWidth(), root.getHeight(), imageQuality.getScaleFactor());
            }
            SnapshotResult snapshotResult;
            try {
                snapshotResult = snapshotTakers.get(eventName).takeSnapshot(event,
                        frameRequest, painter);
                if(!CollectionUtils.isEmpty(rootViews)) {
                    event.putInfo("root_views", rootViews.toString());
                }
            } catch (TaskInterruptedException e) {
                LOG14.log('e', "Snapshot was aborted, this event won't have a snapshot", e);
                return ProcessOutcome.Processed;
            } catch (SoltefenRuntimeException e) {
                LOG14.log('e', "Failed to run action on UI thread, this event won't have a snapshot", e);
                return ProcessOutcome.Processed;
            } catch (Exception e) {
                LOG14.log('e', "Failed taking snapshot", e);
                LOG14.log('i', "Recycling painter object");
                maskingSnapshot.recycle();
                return ProcessOutcome.Discard;
            }
            // Failure discards the event, while BitmapNotTaken keeps it without an image.
            if (snapshotResult == SnapshotResult.Failure) {
                LOG14.log('w', "Failed to take a snapshot !!");
                return ProcessOutcome.Discard;
            } else if (snapshotResult == SnapshotResult.BitmapNotTaken) {
                LOG14.log('d', "Snapshot should not be taken for this event");
                return ProcessOutcome.Processed;
            }
            event.setSnapshot(painter.toSnapshot(imageQuality.getQuality()));
            event.markSnapshotTaken();

           // report if took too much time to process snapshot
           final long snapshotProcessTime = cpuProcessTime;
           if(snapshotProcessTime > performanceMonitor.getCpuThreshold()) {
             LOG14.log('s', "cpu process time for event %s took %d which exceed threshold of %d. Screen Hierarchy: %s. maskOnUiThread: %b",
                     event.getEventName(), snapshotProcessTime, performanceMonitor.getCpuThreshold(), screenTracker.getScreenHierarchy(), maskedOnUiThread);
           }
        } finally {
            // Read before cpuProcessTime is reset a few lines down; moving the reset above this
            // would always report zero.
            event.setCpuProcessTime(cpuProcessTime);
            try {
                if (painter != null) {
                    event.setPainterMetrics(painter.getMetrics());
                    // Metrics are read before release, since the session is handed back after this
                    // call.
                    painter.release();
                }
            } catch (Exception e) {
                LOG14.log('e', "Exception when trying to recycle painter object", e);
                LOG14.log('i', "Recycling painter object");
                maskingSnapshot.recycle();
            }
            // Events that got no hierarchy from the snapshot still receive the last cached views
            // and the root views, so views are attached even when drawing failed or was skipped.
            if(!event.hasViewHierarchy()) {
                fillCachedViews(event);
                attachRootViews(event);
            }
            frameRequest.release();
            // These fields hold the result of the last runSnapshot for this event only; clearing
            // them keeps the next event from reporting stale timing, thread or root-view data.
            cpuProcessTime = 0L;
            maskedOnUiThread = false;
            rootViews = null;
            // Unlock only when tryLock succeeded; unlocking a ReentrantLock that this thread does
            // not hold throws IllegalMonitorStateException.
            if (lockAcquired) {
                painterLock.unlock();
            }
        }
        return ProcessOutcome.Processed;
    }

    @Keep
    public long getLastProcessTime() {
        return cpuProcessTime;
    }

    /**
     * <p>
     * Is used to determine time for masking timeout in millis.<br>
     *
     * The wait is shorter when the hardware acceleration flag is on.
     * </p>
     * @return milliseconds of time to wait for masking completion.
     */
    public final int getLockTimeout() {
        return hardwareAccelerationChecker.isEnabled() ?
         LOCK_TIMEOUT_HW_MS :
         LOCK_TIMEOUT_MS;
    }

    public boolean isAsteriskMode(ViewDescriptor viewDescriptor) {
        return viewDescriptor.getSnapshotType() == 3 && asteriskMasking;
    }

    public final void fillCachedViews(EventInfo ei) {
        // Make sure to only set the cached views if the processor is enabled to do so
        if(ei.getViewDescriptor().isMaskingEnabled()) {
            // Iteration over a synchronized list needs the list monitor held by the caller.
            synchronized (cachedViews) {
                ei.setCachedViews(cachedViews);
            }
        }
    }

    public final void replaceCachedViews(Collection<ViewElementInfo> cachedViews) {
        // Clear and add happen under the list's own monitor so readers in fillCachedViews never
        // see a half-filled list.
        synchronized (this.cachedViews) {
            // Clear the previous views in case we a have missing view this time
            this.cachedViews.clear();
            if (!CollectionUtils.isEmpty(cachedViews)) {
                this.cachedViews.addAll(cachedViews);
            }
        }
    }

    /**
     *
     * @param ei - the event info to draw the masked views into.
     * @param data - data required for masking.
     * @param painter - painter used to write the bitmap.
     * @param isFloat - passed on as the float window flag when drawing.
     * @param snapshotRank - snapshot rank used to filter the views.
     */
    public final void collectViews(EventInfo ei, PluginViewData data, MaskingSnapshot.SnapshotSession painter, boolean isFloat, int snapshotRank) {
        final View nativeView = data.getView();
        final boolean asterixActive = data.isAsteriskActive();
        final Rect rect = data.getBounds();
        drawViews(ei, painter, snapshotRank,
                    sensitiveViewScanner.scanPluginView(ei.getViewDescriptor(), nativeView, asterixActive),
                    isFloat, rect);

    }

    public final void attachRootViews(EventInfo ei) {
        final HookTarget hookTarget = screenTracker.getCurrentElement();
        View root = hookTarget.getView();
        // Scans the current element's view afresh; this runs when no snapshot hierarchy was
        // captured for the event.
        ei.setRootViews(CollectionUtils.map(sensitiveViewScanner.scanViews(ei.getViewDescriptor(), root, screenTracker.isFloatWindowActive(), screenTracker.getCurrentElement().hashCode()), ViewSnapshot::getViewElement));
    }

    public final float updateAnimationDuration(long timeFromLastSnapshot) {
        long prevAnimationTime = animationDurationRemaining;
        // The remaining wait shrinks by the time already elapsed but never drops below the
        // configured minimum. Example: minimum 700 ms, 2000 ms remaining, 500 ms elapsed gives
        // 1500; with 1900 ms elapsed it gives 700.
        animationDurationRemaining = Math.max( (long) minimumDelayBetweenSnapshots, animationDurationRemaining - timeFromLastSnapshot);
        LOG14.log('d' , "previous animation Duration: %s ms, after calc animation duration remaining: %s" , prevAnimationTime , animationDurationRemaining);
        return animationDurationRemaining;
    }

    public final String describeAbortReason(SnapshotTask request,
                                       ViewSegmentTracker waitForSegment) {
        String reason = null;
        final long animTimeLeft = waitForSegment.getAnimationDuration();
        // An animation on the segment is reported first even if the request was also aborted; null
        // is returned when neither applies.
        if(animTimeLeft > 0) {
           reason = "Snapshot aborted due to direct animation on Segment with duration of: " + animTimeLeft;
        } else if(request.isAborted()) {
            reason = "Snapshot aborted due to missing Segment in transition";
        }

        return reason;
    }

    /**
     * Takes the rects of the views to draw: with priority 0 the views that are not
     * marked for encryption, and any view without an id.
     *
     * @param priority specifies drawing importance.
     * @param toDraw the views to draw on the canvas.
     * @return the rects of the views that were taken.
     */
    public final Collection<Rect> filterRects( final int priority, Collection<ViewSnapshot> toDraw) {
        Collection<Rect> rects;
        if(CollectionUtils.isEmpty(toDraw)) {
            // An empty or null input yields an empty result rather than null.
            rects = CollectionUtils.emptyCollection(toDraw);
        } else {
            rects = toDraw.stream().map(view -> {
                        Rect rect = null;
                        // Operator precedence groups this as (priority 0 and not encrypted) or no
                        // id; a view without an id is always masked regardless of priority.
                        if(priority == 0 && !view.getVisibilityFlags().shouldEncrypt() || TextUtils.isEmpty(view.getViewId())) {
                            rect = view.getRect();
                        }
                        return rect;
                    })
                    .filter(Objects::nonNull)
                    .collect(Collectors.toList());
        }
        return rects;
    }

    /**
     * returns the snapshot rank of the given view.
     */
    public final int getSnapshotPriority(ViewDescriptor descriptor) {
        // Asterisk mode always uses rank 1, overriding the descriptor's rank, so only id-less
        // views are masked by rectangle.
        if(isAsteriskMode(descriptor)) {
            return 1;
        }

        return descriptor.getSnapshotRank();
    }

    /**
     * returns an instance of {@link MaskingHelper} to be used for masking.
     * @param asterixActive - should apply asterix masking descriptor.
     */
    public final MaskingHelper selectMaskingHelper(final boolean asterixActive) {
        if(asterixActive) {
            return flutterViewManager;
        }

        return externalPluginBridge;
    }

    /**
     * build a view map based on snapshot descriptors.
     *
     * @return constructed view map.
     */
    public final Map<Integer, VisibilityFlags> buildVisibilityMap(final Collection<ViewSnapshot> snapshots) {
        Map<Integer, VisibilityFlags> visibilityMap = new HashMap<>();
        if(!CollectionUtils.isEmpty(snapshots)) {
            LOG14.log('d', "received array of Strings that contain Views to Unmask and/or Encrypt size: %s",
                    snapshots.size());
            for(ViewSnapshot v : snapshots) {
                // Views without an id are left out because they cannot be keyed; a later view with
                // the same id hash overwrites the earlier entry.
                if(!TextUtils.isEmpty(v.getViewId())) {
                    int viewKey = ViewUtils.hashCode(v.getViewId().toCharArray());
                    visibilityMap.put(viewKey, v.getVisibilityFlags());
                }
            }
        }
        return visibilityMap;
    }

    /**
     *
     * @param ei - pass through.
     * @param painter - pass through.
     * @param snapshotRank - pass through.
     * @param toDraw - the views to draw.
     * @param isFloatWindow - flag.
     * @param rootRect - the root view rect used to mask the regions that were collected.
     */
    public final void drawViews(EventInfo ei, MaskingSnapshot.SnapshotSession painter,
                           final int snapshotRank,
                           Collection<ViewSnapshot> toDraw,
                           boolean isFloatWindow, Rect rootRect) {
        Collection<Rect> rects = filterRects(snapshotRank, toDraw);
        // A null root rect means no offset: both deltas are zero.
        int deltaWidth = rootRect != null ? rootRect.width() : 0;
        int deltaHeight = rootRect != null ? rootRect.height() : 0;

        painter.maskRects(rects, isFloatWindow, deltaHeight, deltaWidth);
    }

    /**
     * Resolve the drawable elements from the plugin data.
     * individual masking of visibility flag will occur within corresponding processor.
     * @param ei - pass through.
     * @param painter - pass through.
     * @param maskingState - masking state collected from external plugins.
     * @param isFloatWindow - selects the masking helper.
     * @return true when session was successful otherwise false to determine screenshot
     * discard.
     */
    public final boolean applyMaskingRegions(EventInfo ei, MaskingSnapshot.SnapshotSession painter,
                                        final PluginDataMap maskingState, boolean isFloatWindow) {
        // No plugin state means nothing to mask and counts as success; a present state with no
        // view data for the chosen helper counts as failure.
        if(maskingState == null) {// when there're no plugins, no drawables..
            return true;
        }
        final int snapshotPriority = getSnapshotPriority(ei.getViewDescriptor());
        final MaskingHelper plainHelper = selectMaskingHelper(isFloatWindow);
        Collection<PluginViewData> nativeDrawables = maskingState.getViewData(plainHelper);
        if(CollectionUtils.isEmpty(nativeDrawables)) {
            LOG14.log('e' , "Applying masking of PluginNativeView failed, masking view data returned as NULL or EMPTY");
            return false;
        }

        for (PluginViewData data : nativeDrawables) {
            collectViews(ei, data, painter, isFloatWindow, snapshotPriority);
        }

        return true;
    }

    @Override
    public void onConfig(AgentConfiguration configuration) {
        pixelCopySnapshot = configuration.getValue(PIXEL_COPY_KEY, DEFAULT_FLAG);
        // primitives can be auto unboxed from config as we are explicitly setting them a default value.
        float minimumSecondsDelayBetweenSnapshot = configuration.getValue("minimumSecondsDelayBetweenSnapshot", DEFAULT_MIN_DELAY_SECONDS);
        // Config is in seconds and stored in milliseconds: the default 0.7 s becomes 700 ms.
        minimumDelayBetweenSnapshots =  minimumSecondsDelayBetweenSnapshot * 1000f;
        takeSnapshot = configuration.getValue("takeSnapshot", true);
        flutterRenderingEnabled = configuration.getValue("enableFlutterRendering", true);
        maskOnUiThread = configuration.getValue("maskOnUIThread", true);
        asteriskMasking = configuration.getValue("asterisksOnTextualMaskingMode", false);
        // Defaults to All when the key is absent.
        snapshotMode = EnumUtils.parse(SnapshotMode.class, configuration.getValue("snapshotMode", SnapshotMode.All.name()));
        disableViewDrawingCache = configuration.getValue("disableViewDrawingCache", false);
    }

    public final void logScaleInfo(int width, int height, int scaleFactor) {
        LOG14.log('d', "Scale factor %d", scaleFactor);
        LOG14.log('d', "Current Screen size (width : %d, height : %d)", width, height);
        // Integer division; a scale factor of 0 would throw here, and this only runs with debug
        // logging on.
        LOG14.log('d', "after scale factor Height : %d, Width : %d", height / scaleFactor, width / scaleFactor);
    }

    public boolean isPluginActivityBlocked(final HookTarget target) {
        // Flutter plugin activities are still masked but not drawn when Flutter rendering is
        // disabled.
        return "F-Plugin_Activity".equals(target.getType()) && !flutterRenderingEnabled;
    }

    /**
     * <p>
     * To determine whether the snapshot has fulfilled the minimum required delay
     * to prevent collision with a previous caller who also intended to take a snapshot.
     * </p>
     * @param eventType the event that triggered the snapshot.
     * @return true when a snapshot should be taken.
     */
    public final boolean shouldTakeSnapshot(final ActivityListener.EventType eventType) {
        if(!takeSnapshot) {
            return false;
        }

        // Only touch and web events are throttled; screen transitions always get a snapshot when
        // snapshots are enabled.
        if(ActivityListener.EventType.Touch == eventType ||
                ActivityListener.EventType.Web == eventType  ) {
            long now = System.currentTimeMillis();
            long timeFromLastSnapshot = now - lastSnapshotTime;
            float waitFor = updateAnimationDuration(timeFromLastSnapshot);
            // With a 700 ms wait, a touch 400 ms after the last snapshot is skipped, and
            // lastSnapshotTime is left unchanged so the next touch is measured from the same
            // point.
            if(timeFromLastSnapshot < waitFor) {
                LOG14.log('d', "Snapshot should not be taken as the last 1 occurred less then %f milliseconds ago ", waitFor);
                return false;
            }
            // The timestamp is advanced only when a throttled snapshot is allowed, not for screen
            // events.
            lastSnapshotTime = now;
        }
        return true;
    }

    /**
     *
     * @param painter - object used to write a bitmap.
     * @param frameRequest - request for a frame.
     * @param ei - the event info to draw the masked views into.
     * @return true when the snapshot task succeeded.
     * @throws TaskInterruptedException
     */
    public final boolean runSnapshot(MaskingSnapshot.SnapshotSession painter, ViewSegmentTracker frameRequest, EventInfo ei
    ) throws TaskInterruptedException {
        SnapshotTask snapshotTask = new SnapshotTask(painter, frameRequest, ei);
        // Blocks until the task completes or the 10 s timeout runs out; on timeout the task's
        // onTimeout marks the event crashed and clears success.
        dispatcher.execute(snapshotTask, (long) TASK_TIMEOUT_MS);
        boolean isSnapshotAborted = snapshotTask.aborted;
        if (isSnapshotAborted) {
            String reportMessage = describeAbortReason(snapshotTask, frameRequest);
            ei.putInfo("SnapshotEvent", reportMessage);
            LOG14.log('e', reportMessage);
            // The segment's animation length becomes the wait before the next throttled snapshot,
            // so a touch during the animation is not captured half-drawn.
            animationDurationRemaining = frameRequest.getAnimationDuration();        // updating the remaining animation duration to wait before next snapshot
            return false;
        }
        final boolean isNotFloatWindow = !snapshotTask.floatWindow;
        PluginDataMap maskingState = null;
        if(snapshotTask.hasMaskingState()) {
            maskingState = snapshotTask.getMaskingState();
            ei.setMaskingState(maskingState);
        }

        // When masking ran on the UI thread with a float window, the regions were already painted
        // during the task, so they are not drawn again here.
        if(isNotFloatWindow) {
            // A failed masking pass keeps the bitmap but marks the event crashed.
            final boolean isFloatWindow = snapshotTask.asyncDraw && maskingState != null && maskingState.isAsteriskActive();
            if(!applyMaskingRegions(ei, painter, maskingState, isFloatWindow)) {
                ei.markCrashed();
            }
            // Full-view masking is skipped when the asterisk async path applies, unless pixel copy
            // is on.
            if(!isFloatWindow || pixelCopySnapshot) {
                drawViews(ei, painter, getSnapshotPriority(ei.getViewDescriptor()), snapshotTask.views, false, null);
            }
        }

        Collection<ViewSnapshot> views = snapshotTask.views;
        // Save view tree in event info.
        Collection<ViewElementInfo> cachedViews = CollectionUtils.map(views, viewInfoMapper);
        // The shared cache is replaced, not merged, so views gone from the screen do not keep
        // being masked.
        replaceCachedViews(cachedViews);
        ei.setCachedViews(cachedViews);
        cpuProcessTime = snapshotTask.drawTime;
        maskedOnUiThread = snapshotTask.floatWindow;
        rootViews = snapshotTask.drawLog;
        return snapshotTask.success;
    }

    public enum SnapshotResult {
        BitmapTaken,
        BitmapNotTaken,
        Failure
    }

    public  interface SnapshotTaker {
        SnapshotResult takeSnapshot(EventInfo ei, ViewSegmentTracker frame, MaskingSnapshot.SnapshotSession painter)
                                            throws TaskInterruptedException;
    }

    /**
     * Runs on the UI thread via the dispatcher. Its views, drawLog, timing and flags are read by
     * runSnapshot after execute returns; asynchronous draw callbacks may finish after that.
     */
    public  class SnapshotTask  implements Dispatcher.Task {
        public final MaskingSnapshot.SnapshotSession painter;
        public final ViewSegmentTracker frameRequest;
        public final EventInfo eventInfo;
        public final Collection<ViewSnapshot> views;
        public volatile boolean success = false;
        public volatile long drawTime = 0L;
        public boolean floatWindow;
        public boolean asyncDraw = false;
        public boolean aborted;
        public int snapshotRank;
        public final Collection<String> drawLog = new ArrayList<>();
        public PluginDataMap maskingState = null;

        /**
         *
         * @param painter - use to write a bitmap.
         * @param frameRequest - request for a frame.
         * @param ei - the event info to draw the masked views into.
         */
        public SnapshotTask(MaskingSnapshot.SnapshotSession painter, ViewSegmentTracker frameRequest, EventInfo ei) {
            this.painter = painter;
            this.frameRequest = frameRequest;
            eventInfo = ei;
            // A set, so a view reached through several targets is kept once.
            views = new HashSet<>();
        }

        public long getPainterTime() {
            return frameRequest.getAnimationDuration();
        }

        public PluginDataMap getMaskingState() {
            // Created lazily so hasMaskingState stays false until something is added.
            if(maskingState == null) {
                maskingState = new PluginDataMap();
            }
            return maskingState;
        }

        public boolean hasMaskingState() {
            PluginDataMap state = maskingState;
            return state != null && !state.isEmpty();
        }

        public final void maskNode(@Nullable EventInfo ei, @Nullable HookTarget hookTarget,
                         @Nullable FlutterViewManager.ViewTreeResult tree, @Nullable MaskingSnapshot.SnapshotSession painter, int snapshotRank) {
            final PluginDataMap states = getMaskingState();
            // With a float window masking is drawn directly on the UI thread; otherwise the tree
            // is stored and applied later by applyMaskingRegions.
            if(floatWindow) {
                PluginViewData pluginViewData = states.collectTree(hookTarget, tree, flutterViewManager);
                boolean asterixActive = hookTarget.getBounds() != null && hookTarget.requiresAsyncDraw();
                SnapshotProcessor.this.collectViews(ei, pluginViewData, painter, asterixActive, snapshotRank);
            } else {
                states.addTree(hookTarget, tree);
            }
        }

        /**
         * will be called when a target view requires full masking.
         * @param ei - pass through.
         * @param hookTarget - the target to mask.
         */
        public final void collectMaskedViews(@Nullable EventInfo ei, @Nullable HookTarget hookTarget,
                                             @Nullable MaskingSnapshot.SnapshotSession painter, int snapshotRank) {
            final PluginDataMap states = getMaskingState();
            if(floatWindow) {
                PluginViewData maskingData = states.collectFullMask(hookTarget, externalPluginBridge);
                SnapshotProcessor.this.collectViews(ei, maskingData, painter, false, snapshotRank);
            } else {
                states.addFullMask(hookTarget, externalPluginBridge);
            }
        }

        public final void drawMaskedViews(EventInfo ei, View view, HookTarget hookTarget, int snapshotRank) {
            Collection<ViewSnapshot> highPriorityViews = sensitiveViewScanner.scanViews(ei.getViewDescriptor(), view, hookTarget.isFloatWindow(),
                    hookTarget.hashCode());
            // The scan may outlast the frame; once the segment is aborted, the task stops adding
            // views and the run loop ends after this target.
            if(frameRequest.isAborted()) {
                this.aborted = true;
                return;
            }
            // Only the current screen element supplies the event's root views.
            if(screenTracker.getCurrentElement() == hookTarget) {
                ei.setRootViews(CollectionUtils.map(highPriorityViews, ViewSnapshot::getViewElement));
            }

            if(floatWindow) {
                boolean hasAsterixMasking = hookTarget.getBounds() != null && hookTarget.requiresAsyncDraw();
                SnapshotProcessor.this.drawViews(
                        ei,
                        painter,
                        snapshotRank,
                        highPriorityViews,
                        hasAsterixMasking, hookTarget.getBounds());

            }
            views.addAll(highPriorityViews);
        }

        public long getDrawTime() {
            return drawTime;
        }

        public boolean isDrawn() {
            return asyncDraw;
        }

        public boolean isAborted() {
            return aborted;
        }

        public boolean isSuccess() {
            return success;
        }

        @Keep
        public boolean isFloatWindow() {
            return floatWindow;
        }

        public void drawElapsedFinish(SensitiveViewScanner.MaskingResult maskingResult) {
            if(maskingResult != null) {
                maskingResult.release();
            }
        }

        @Override
        public void run(UiThreadTask.Completion onComplete) {
            long t1 = System.currentTimeMillis();
            // Always about 0, since it is measured right after t1.
            long maskingElapsedTime = System.currentTimeMillis() - t1;
            SensitiveViewScanner.MaskingResult maskingResult = null;
            try {
                // capture view elements on UI thread.
                Collection<HookTarget> hierarchy = screenTracker.getWindowElements();
                snapshotRank = getSnapshotPriority(eventInfo.getViewDescriptor());
                // Decided once for the whole hierarchy before any target is drawn; it selects
                // direct UI-thread masking for every target.
                floatWindow = hasFloatWindow(hierarchy);
                boolean attemptFailed = false;
                for (HookTarget hookTarget : hierarchy) {
                    String targetDescription = describeView(hookTarget);
                    // Hidden windows are logged and skipped, not drawn.
                    if (!hookTarget.isVisible()) {
                        drawLog.add("Did not draw " + targetDescription);
                        LOG14.log('s', "ViewElement not visible %s", targetDescription);
                        continue;
                    }
                    boolean isLoggedIn = eventInfo.getViewDescriptor().isLoggedIn();
                    if (SnapshotProcessor.this.isAsteriskMode(eventInfo.getViewDescriptor())) {
                        final boolean disableViewDrawingCache = (SnapshotProcessor.this.disableViewDrawingCache || eventInfo.getViewDescriptor().isViewDrawingCacheDisabled());
                        SensitiveViewScanner.MaskingResult asteriskResult = sensitiveViewScanner.findAsteriskViews(hookTarget.getView(),
                         eventInfo.getViewDescriptor(), hookTarget.isFloatWindow(), disableViewDrawingCache);
                        // A failed view scan stops the whole loop and the snapshot is reported
                        // unsuccessful.
                        if (asteriskResult.getFailedView() != null) {
                            eventInfo.putInfo("View_CachedDrawing",
                                    String.format("While attempting to retrieve AstrixMode Views, An Exception was thrown On a View:%s ", asteriskResult.getFailedView()));
                            maskingResult = asteriskResult;
                            attemptFailed = true;
                            break;
                        } else {
                            Collection<ViewSnapshot> maskedAndUnmasked = Collections.emptySet();
                            if (!CollectionUtils.isEmpty(asteriskResult.getAsteriskViews()) || !CollectionUtils.isEmpty(asteriskResult.getEncryptedViews())) {
                                maskedAndUnmasked = new HashSet<>();
                                maskedAndUnmasked.addAll(asteriskResult.getAsteriskViews());
                                maskedAndUnmasked.addAll(asteriskResult.getEncryptedViews());
                            }
                            maskingResult = asteriskResult;
                            painter.setAsteriskViews(SnapshotProcessor.this.buildVisibilityMap(
                                            maskedAndUnmasked),
                                    isLoggedIn);
                        }
                    } else if (eventInfo.getViewDescriptor().isMaskingEnabled()) {
                        boolean viewCachedDrawing = (SnapshotProcessor.this.disableViewDrawingCache || eventInfo.getViewDescriptor().isViewDrawingCacheDisabled());
                        final SensitiveViewScanner.MaskingResult encryptedResult;
                        encryptedResult = sensitiveViewScanner.findEncryptedViews(hookTarget.getView(), eventInfo.getViewDescriptor(), hookTarget.isFloatWindow(), viewCachedDrawing);
                        if (encryptedResult.getFailedView() != null) {
                            eventInfo.putInfo("View_CachedDrawing",
                                    String.format("While attempting to retrieve Encrypted Views, An Exception was thrown On a View:%s ", encryptedResult.getFailedView()));
                            maskingResult = encryptedResult;
                            attemptFailed = true;
                            break;
                        }
                        maskingResult = encryptedResult;
                        painter.setEncryptedViews(SnapshotProcessor.this.buildVisibilityMap(encryptedResult.getEncryptedViews()), isLoggedIn);
                    }
                    if (SnapshotProcessor.this.isPluginActivityBlocked(hookTarget)) {
                        continue;
                    }

                    final boolean asyncDrawRequired = hookTarget.requiresAsyncDraw();
                    // Asynchronous targets set asyncDraw so the finally block does not complete
                    // early; the draw callback completes the task instead.
                    if (asyncDrawRequired) {
                        // view might need to update its surface, schedule the operation but allow
                        // to continue.
                        asyncDraw = true;
                        drawAsync(eventInfo, hookTarget, snapshotRank, onComplete);
                    } else if (pixelCopySnapshot && !floatWindow && !hookTarget.isFloatWindow()) {
                        // view may be HardwareAccelerated,try schedule the operation but allow to continue.
                        asyncDraw = true;
                        hookTarget.drawWithCallback(painter, eventCounter, (tree, isSuccess, e) -> {
                            if (!isSuccess) {
                                drawLog.add("Failed to draw HardwareAccelerated :" + targetDescription);
                                eventInfo.putInfo("Drawing" + targetDescription + " HardwareAccelerated View Failed!",
                                        "error: " + e + " " + (e != null ? e.getMessage() : " "));
                                eventInfo.markCrashed();
                            } else {
                                drawSuccess(hookTarget, targetDescription);
                            }
                            if (onComplete != null) {
                                onComplete.complete();
                            }
                        });
                    } else {    // software drawing
                        hookTarget.draw(painter, eventCounter);
                        drawSuccess(hookTarget, targetDescription);
                        drawElapsedFinish(maskingResult);
                    }


                    // Only an abort stops the loop early.
                    if (!aborted) {
                        continue;
                    }
                    break;
                }
                // A successful asynchronous draw may later overwrite this through
                // onAsyncDrawComplete.
                setSuccess(!attemptFailed);
                drawTime = System.currentTimeMillis() - t1;
            } finally {
                // Synchronous runs complete here; asynchronous ones complete from their callback,
                // and a missed callback ends in onTimeout.
                if (!asyncDraw && onComplete != null) {
                    onComplete.complete();
                }
                // Release is called here even if the software path already called it with the same
                // result, and on every exception path.
                drawElapsedFinish(maskingResult);
                LOG14.log('d', "total run on UI thread %d mls, only mask %d mls", drawTime, maskingElapsedTime);
            }
        }

        public final String describeView(HookTarget hookTarget) {
            String targetDescription;
            try {
                // Target toString may throw; a type-based description is used so logging never
                // breaks drawing.
                targetDescription = hookTarget.toString();
            } catch (Exception e) {
                LOG14.log('e', "Exception when trying to run toString on drawable view element of type %s", hookTarget.getType());
                targetDescription = String.format("toString Drawable view element of type %s", hookTarget.getType());
            }
            return targetDescription;
        }

        public final void onAsyncDrawComplete(HookTarget hookTarget, EventInfo ei,
                             final int snapshotRank,
                             UiThreadTask.Completion onComplete,
                             FlutterViewManager.ViewTreeResult tree,
                             boolean isSuccess,
                             Exception e) {
            // Each asynchronous callback overwrites success, so the last finished draw decides the
            // result.
            success = isSuccess;
            String targetDescription = describeView(hookTarget);
            if (success) {
                drawLog.add("Successfully AsyncDraw: " + targetDescription);
                maskNode(ei, hookTarget, tree , painter, snapshotRank);
            } else {
                drawLog.add("Failed to AsyncDraw :" + targetDescription);
                ei.markCrashed();
                ei.putInfo("F-Plugin_NewSnapshotProcessor_1", "error: " + e + " " + (e != null ? e.getMessage() : " "));
            }
            if (onComplete != null) {
                onComplete.complete();
            }

        }

        @Override
        public void onTimeout() {
            eventInfo.putInfo("F-Plugin_NewSnapshotProcessor_2", "timeout!!");
            eventInfo.markCrashed();
            success = false;
        }

        public final void drawSuccess(HookTarget hookTarget, final String targetDescription) {
            View v = hookTarget.getView();
            // Plugin views are fully masked first, before the view scan, and only when the bridge
            // is enabled.
            if(externalPluginBridge.isEnabled() && !CollectionUtils.isEmpty(hookTarget.getPluginViews())) {
                collectMaskedViews(eventInfo, hookTarget, painter, snapshotRank);
            }

            drawMaskedViews(eventInfo, v, hookTarget, snapshotRank);
            drawLog.add("Successfully draw " + targetDescription);
        }

        public final void drawAsync(EventInfo ei, HookTarget hookTarget,  final int snapshotRank, UiThreadTask.Completion onComplete) {
           hookTarget.drawWithCallback(painter, eventCounter, (tree, isSuccess, error) ->
                   onAsyncDrawComplete(hookTarget, ei, snapshotRank, onComplete, tree, isSuccess, error));
        }

        public final void setSuccess(boolean success) {
            this.success = success;
        }

        /**
         * when masking on an UI pool thread, filter target views if a float window is presented.
         * @param hierarchy the view hierarchy.
         * @return true when a view element is of type float window, when masking has to be done on UI Thread.
         * otherwise false to continue masking on the pool masking thread.
         */
        public final boolean hasFloatWindow(Collection<HookTarget> hierarchy) {
            // With UI-thread masking turned off, float windows never switch masking onto the UI
            // thread.
            if(!maskOnUiThread) {
                return false;
            }

            for (HookTarget target : hierarchy) {
                if(target.isVisible() && target.isFloatWindow()) {
                    LOG14.log('i', "About to mask on UI thread as window hierarchy contains at least 1 float window. hierarchy depth: %d. float window %s", hierarchy.size(), target);
                    return true;
                }
            }

            return false;
        }

    }


    public enum SnapshotMode {
        Load,
        All
    }
}
