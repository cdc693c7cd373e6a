package com.soltefen.mobile.event;

import android.graphics.Point;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import com.soltefen.mobile.capture.ViewDescriptor;
import com.soltefen.mobile.config2.ImageQuality;
import com.soltefen.mobile.webview.DomBlob;
import com.soltefen.mobile.webview.DomEvent;
import com.soltefen.mobile.events.ActionType;
import com.soltefen.mobile.events.EventType;
import com.soltefen.mobile.gestures.MotionEventClone;
import com.soltefen.mobile.lifecycle.ScreenNameTracker;
import com.soltefen.mobile.lifecycle.ScreenTimers;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.net.HttpTransaction;
import com.soltefen.mobile.payloads.MapPayload;
import com.soltefen.mobile.payloads.PerformanceMetrics;
import com.soltefen.mobile.events2.PayloadSource;
import com.soltefen.mobile.traversal.ViewInfo;
import com.soltefen.mobile.util.CollectionUtils;
import com.soltefen.mobile.util.JsonUtils;
import com.soltefen.mobile.util.Keep;
import com.soltefen.mobile.util.Nullable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

/**
 * Holds the data of a single captured event: its screen, touch, views, crash details and custom
 * fields; most fields are set after construction and stay null until then.
 */
public class EventInfo implements CapturedEvent {
    public static final int FLAG_A = 0x1;
    public static final int FLAG_B = 0x2;
    public static final int FLAG_C = 0x4;
    public static final int FLAG_BC = FLAG_B | FLAG_C;
    public static final Logger LOG = LogFactory.getLogger(EventInfo.class);
    /**
     * Shared mutable instance with -1 in both coordinates; changing its x or y affects every user
     * of this constant.
     */
    public static Point NO_POINT = new Point(-1, -1);
    public Map<Thread, StackTraceElement[]> stackTraces;
    public Thread thread;
    public Long timeMillis;
    public Point touchPoint;
    public int order;
    public boolean skipped;
    public Collection<ViewElementInfo> itemSet;
    public String message;
    public MapPayload payload;
    public String screenName;
    public String screenTitle;
    public boolean flagged;
    public long timestamp;
    public Collection<ViewElementInfo> eventSet;
    public UUID uuid;
    public ImageQuality sessionContext;
    public MotionEventClone touchInfo;
    public WeakReference<View> viewRef;
    public Point location;
    public Collection<String> segmentIds;
    public Map<String, Object> extras;
    public Point relativePoint;
    public List<ViewElementInfo> items;
    public JSONObject json;
    public ViewDescriptor viewDescriptor;
    public PluginDataMap pluginDataMap;
    public Collection<Rect> bounds;
    public SequenceEvent sequenceEvent;
    public boolean ended;
    public boolean inTouchSequence;
    public String title;
    public Rect boundsRect;
    public ViewInfo viewInfo;
    public Collection<ViewElementInfo> pendingItems;
    public PayloadSource payloadSource;
    public int stateCode;
    public Fingerprint fingerprint;
    public boolean segmentsDone;
    public DomEvent touchState;
    public PerformanceMetrics performanceMetrics;
    public Throwable crashCause;
    public long crashTime;
    public boolean crashed;
    /**
     * -1 means no rank was assigned; only the constructor taking a rank and setRank change it.
     */
    public int rank = -1;
    public int index = -1;
    public boolean markedCrashed = false;
    /**
     * -1 means no start time; only the debug, Activity-with-start-time constructors and
     * setStartTime set it.
     */
    public long startTime = -1L;
    public EventType eventType = EventType.userEvent;
    public boolean batched = false;
    public ScreenNameTracker.ScreenNamesState screenNamesState = null;
    public String label;
    public ActionType actionType;
    public int segmentCount;
    public String stateName;
    public String screenTag;
    public Collection<Map<String, Object>> extraList;
    public View view;
    public View focusView;
    public DomBlob screenView;
    public HttpTransaction transaction;
    public MotionEventClone motionEvent;
    public Class<?> targetClass;
    public ScreenTimers screenTimer;
    public Map<String, ScreenTimers> screenTimers;
    public String customName;
    public int customCode;
    public Map<String, Object> customData;

    @Keep
    public EventInfo() {
        LOG.log('i', "create empty EventInfo, for unit test only!!!!");
    }

    public PayloadSource getPayloadSource() {
        return payloadSource;
    }

    public int getStateCode() {
        return stateCode;
    }

    public EventType getEventType() {
        return eventType;
    }

    public MapPayload getScreenInfo() {
        return payload;
    }

    public Point getRelativePoint() {
        return relativePoint;
    }

    public Rect getBoundsRect() {
        return boundsRect;
    }

    public Map<String, ScreenTimers> getScreenTimers() {
        return screenTimers;
    }

    public String getTitle() {
        return title;
    }

    public List<ViewElementInfo> getItems() {
        return items;
    }

    public Collection<Rect> getBoundsList() {
        return bounds;
    }

    public String getStateName() {
        return stateName;
    }

    public int getSegmentCount() {
        return segmentCount;
    }

    public PerformanceMetrics getPerformanceMetrics() {
        return performanceMetrics;
    }

    public MotionEventClone getMotionEvent() {
        return motionEvent;
    }

    public MotionEventClone getTouchInfo() {
        return touchInfo;
    }

    public int getRank() {
        return rank;
    }

    public WeakReference<View> getViewRef() {
        return viewRef;
    }

    public Collection<String> getSegmentIds() {
        return segmentIds;
    }

    /**
     * Despite the annotation, this never returns null: the map is created on first access and kept
     * for later calls.
     */
    @Nullable
    public PluginDataMap getLazyCache() {
        if (pluginDataMap == null) {
            pluginDataMap = new PluginDataMap();
        }
        return pluginDataMap;
    }

    public Point getTouchPoint() {
        return touchPoint;
    }

    public String getScreenTitle() {
        return screenTitle;
    }

    public Collection<Map<String, Object>> getExtras() {
        return extraList;
    }

    public HttpTransaction getSession() {
        return transaction;
    }

    public View getView() {
        return view;
    }

    public Map<Thread, StackTraceElement[]> getStackTraces() {
        return stackTraces;
    }

    public ScreenNameTracker.ScreenNamesState getScreenState() {
        return screenNamesState;
    }

    /**
     * Null or empty input leaves the list untouched, so the field stays null until something
     * non-empty arrives; duplicates are kept in order.
     */
    public void addItems(List<ViewElementInfo> items) {
        if (CollectionUtils.isEmpty(items)) {
            return;
        }
        if (this.items == null) {
            this.items = new ArrayList<>();
        }

        this.items.addAll(items);
    }

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * Backed by a HashSet, so elements equal to ones already present are dropped and order is not
     * kept.
     */
    public void addToItemSet(Collection<ViewElementInfo> items) {
        if (CollectionUtils.isEmpty(items)) {
            return;
        }
        if (itemSet == null) {
            itemSet = new HashSet<>();
        }

        itemSet.addAll(items);
    }

    public ViewDescriptor getViewDescriptor() {
        return viewDescriptor;
    }

    /**
     * Same rules as addToItemSet: null or empty input is ignored and duplicates collapse in the
     * set.
     */
    public void addPendingItems(Collection<ViewElementInfo> items) {
        if (CollectionUtils.isEmpty(items)) {
            return;
        }
        if (pendingItems == null) {
            pendingItems = new HashSet<>();
        }

        pendingItems.addAll(items);
    }

    /**
     * Returns label, the name given to the constructors, not the screenName field; that one is
     * read through getScreenNameValue.
     */
    public String getScreenName() {
        return label;
    }

    /**
     * Empties itemSet but keeps the instance, so getItemSet returns an empty set rather than null
     * afterwards.
     */
    public void clearItems() {
        if (itemSet != null) {
            itemSet.clear();
        }
    }

    public int getOrder() {
        return order;
    }

    public ActionType getActionType() {
        return actionType;
    }

    public Point getLocation() {
        return location;
    }

    public Class<?> getTargetClass() {
        return targetClass;
    }

    public SequenceEvent getSequenceEvent() {
        return sequenceEvent;
    }

    public int getIndex() {
        return index;
    }

    public Collection<ViewElementInfo> getItemSet() {
        return itemSet;
    }

    public String getScreenNameValue() {
        return screenName;
    }

    public Throwable getCrashCause() {
        return crashCause;
    }

    public View getFocusView() {
        return focusView;
    }

    public long getStartTime() {
        return startTime;
    }

    public Fingerprint getFingerprint() {
        return fingerprint;
    }

    public Collection<ViewElementInfo> getPendingItems() {
        return pendingItems;
    }

    public Collection<ViewElementInfo> getEventSet() {
        return eventSet;
    }

    @Override
    public ViewInfo getViewInfo() {
        return viewInfo;
    }

    public ScreenTimers getScreenTimer() {
        return screenTimer;
    }

    public boolean isSegmentsDone() {
        return segmentsDone;
    }

    public ImageQuality getImageQuality() {
        return sessionContext;
    }

    public boolean isEnded() {
        return ended;
    }

    public UUID getUuid() {
        return uuid;
    }

    public boolean isCrashed() {
        return crashed;
    }

    public long getCrashTime() {
        return crashTime;
    }

    public boolean isInTouchSequence() {
        return inTouchSequence;
    }

    public Thread getCrashThread() {
        return thread;
    }

    public boolean isBatched() {
        return batched;
    }

    public String getCustomName() {
        return customName;
    }

    public boolean isMarkedCrashed() {
        return markedCrashed;
    }

    public Map<String, Object> getCustomData() {
        return customData;
    }

    public boolean isFlagged() {
        return flagged;
    }

    public int getCustomCode() {
        return customCode;
    }

    public boolean isSkipped() {
        return skipped;
    }

    public Map<String, Object> getExtrasMap() {
        return extras;
    }

    public String describe() {
        return String.format("Event at screen %s. Action %s", screenNamesState, actionType);
    }

    public JSONObject getJson() {
        return json;
    }

    public void markCrashed() {
        this.markedCrashed = true;
    }

    public DomBlob getScreenView() {
        return screenView;
    }

    public void markSegmentsDone() {
        segmentsDone = true;
    }

    public DomEvent getTouchState() {
        return touchState;
    }

    public void markFlagged() {
        flagged = true;
    }

    public Long getTimeMillis() {
        return timeMillis;
    }

    public void markSkipped() {
        skipped = true;
    }

    public String getMessage() {
        return message;
    }

    public String getScreenTag() {
        return screenTag;
    }

    /**
     * Every event built here starts with action type Tilt.
     */
    public EventInfo(String screenName, int rank) {
        this.label = screenName;
        this.actionType = ActionType.Tilt;
        this.rank = rank;
    }

    /**
     * Only null is skipped; an empty collection still creates the list, so getBoundsList then
     * returns an empty list instead of null.
     */
    public void addBounds(Collection<Rect> bounds) {
        if (bounds == null) {
            return;
        }
        if (this.bounds == null) {
            this.bounds = new ArrayList<>();
        }

        this.bounds.addAll(bounds);
    }

    public void clearItemsList() {
        if (items != null) {
            items.clear();
        }
    }

    public void clearSkipped() {
        this.skipped = false;
    }

    public void setEventSet(final Collection<ViewElementInfo> eventSet) {
        this.eventSet = eventSet;
    }

    public void setSegmentIds(Collection<String> segmentIds) {
        this.segmentIds = segmentIds;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Debug event: uiState is stored as the screen tag and the event type becomes debug.
     */
    public EventInfo(String screenName, int segmentCount, String stateName, long timeStamp, String uiState,
                     Collection<Map<String, Object>> extraList) {
        this.label = screenName;
        this.startTime = timeStamp;
        this.segmentCount = segmentCount;
        this.stateName = stateName;
        this.screenTag = uiState;
        this.extraList = extraList;
        eventType = EventType.debug;
    }

    // Drops the references to the views, the custom data and the crash thread.
    public static void resetViews(EventInfo e) {
        e.focusView = null;
        e.view = null;
        e.customData = null;
        e.thread = null;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Ignored until setSegmentIds has supplied a collection; this method never creates one.
     */
    public void addSegmentId(final String segment) {
        if (segmentIds != null) {
            segmentIds.add(segment);
        }
    }

    public void setScreenTitle(String screenTitle) {
        this.screenTitle = screenTitle;
    }

    public EventInfo(String screenName, View view) {
        this(screenName, ActionType.Alert);
        this.view = view;
    }

    public void clearUuid() {
        this.uuid = null;
    }

    public void setStateCode(int stateCode) {
        this.stateCode = stateCode;
    }

    public void setInTouchSequence(boolean inTouchSequence) {
        this.inTouchSequence = inTouchSequence;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    /**
     * The delegated constructor leaves the action type unset, so it is assigned Activity here.
     */
    public EventInfo(String screenName, View view, View focusView) {
        this(screenName, EventType.userEvent);
        this.view = view;
        this.focusView = focusView;
        actionType = ActionType.Activity;
    }

    /**
     * Entries with an existing key overwrite the old value, unlike addParam, which appends to
     * strings.
     */
    public void addExtras(Map<String, Object> extras) {
        if (extras != null && !extras.isEmpty()) {
            if (this.extras == null) {
                this.extras = new HashMap<>();
            }

            this.extras.putAll(extras);
        }
    }

    public void setEnded(boolean ended) {
        this.ended = ended;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public EventInfo(String screenName, DomBlob domBlob) {
        this(screenName, EventType.userEvent);
        this.screenView = domBlob;
        actionType = ActionType.Tap;
    }

    // An existing string value is extended with the new one instead of being replaced.
    public void addParam(String name, Object value) {
        if (!TextUtils.isEmpty(name) && value != null) {
            if (this.extras == null) {
                this.extras = new HashMap<>();
            }
            if (extras.containsKey(name) && extras.get(name) instanceof String) {
                String v = (String) extras.get(name);
                extras.put(name, v + " \n " + value);
            } else {
                this.extras.put(name, value);
            }
        }
    }

    /**
     * Location is read from the first point before the field is set, so a null argument throws and
     * leaves both fields unchanged.
     */
    public void setTouchInfo(MotionEventClone touchInfo) {
        location = touchInfo.getFirstPoint();
        this.touchInfo = touchInfo;
    }

    public EventInfo(String screenName, ActionType action) {
        this.label = screenName;
        actionType = action;
    }

    public void setActionType(ActionType actionType) {
        this.actionType = actionType;
    }

    public void setTouchPoint(Point touchPoint) {
        this.touchPoint = touchPoint;
    }

    public EventInfo(String screenName, ActionType action, View view) {
        this.label = screenName;
        actionType = action;
        this.view = view;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public EventInfo(final String name, final EventType eventType) {
        this.label = name;
        this.eventType = eventType;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void setFocusView(View focusView) {
        this.focusView = focusView;
    }

    public EventInfo(String screenName, HttpTransaction session) {
        // Events carrying an HTTP transaction are typed rawCapture.
        this(screenName, EventType.rawCapture);
        this.transaction = session;
    }

    public void setFingerprint(Fingerprint fingerprint) {
        this.fingerprint = fingerprint;
    }

    /**
     * Location comes from the first point of touchInfo, which must not be null.
     */
    public EventInfo(String screenName, MotionEventClone touchInfo, ActionType action, View view) {
        this(screenName, action);
        setTouchInfo(touchInfo);
        this.view = view;
    }

    public void setScreenTimer(ScreenTimers screenTimer) {
        this.screenTimer = screenTimer;
    }

    public EventInfo(String screenName, MotionEventClone touchInfo, MotionEventClone touchEvent, ActionType action, View view) {
        this(screenName, action);
        setTouchInfo(touchInfo);
        this.view = view;
        this.motionEvent = touchEvent;
    }

    public void setImageQuality(ImageQuality quality) {
        this.sessionContext = quality;
    }

    public void setUuid(UUID uuid) {
        this.uuid = uuid;
    }

    public EventInfo(String screenName, Class<?> clazz, View view) {
        this(screenName, ActionType.Activity);
        this.targetClass = clazz;
        this.view = view;
    }

    /**
     * The sync argument is stored as the crashed flag; the event type is switched to crashReport
     * whatever it was.
     */
    public void setCrashInfo(Throwable crashCause, Thread crashThread, Map<Thread, StackTraceElement[]> stakes, long timeStamp, boolean sync) {
        eventType = EventType.crashReport;
        this.crashCause = crashCause;
        thread = crashThread;
        stackTraces = stakes;
        crashTime = timeStamp;
        crashed = sync;
    }

    public EventInfo(String screenName, Class<?> clazz, View view, long startTime) {
        this(screenName, ActionType.Activity);
        this.startTime = startTime;
        this.targetClass = clazz;
        this.view = view;
    }

    public void setJson(JSONObject json) {
        // Stores the result of JsonUtils.copy rather than the object passed in.
        this.json = JsonUtils.copy(json);
    }

    public EventInfo(String screenName, Class<?> clazz, ScreenTimers screenTimers, Map<String, ScreenTimers> screenTimersMap) {
        this(screenName, ActionType.PageUnload);
        this.targetClass = clazz;
        this.screenTimer = screenTimers;
        this.screenTimers = screenTimersMap;
    }

    /**
     * Null is ignored, so an earlier touch state and its location survive.
     */
    public void setTouchState(DomEvent touchState) {
        if (touchState != null) {
            this.touchState = touchState;
            this.location = touchState.getStart();
        }
    }

    /**
     * Custom event constructor
     *
     * @param title - the custom event title
     * @param name  - the custom event name
     * @param code  - the custom event code
     * @param map   - an additional map with data fields.
     */
    public EventInfo(String title, String name, int code, Map<String, Object> map) {
        this(title, EventType.custom);
        customName = name;
        customCode = code;
        customData = map;
    }

    public void setTimeMillis(Long timeMillis) {
        this.timeMillis = timeMillis;
    }

    public void setPayloadSource(PayloadSource payloadSource) {
        this.payloadSource = payloadSource;
    }

    public void setEventType(EventType eventType) {
        this.eventType = eventType;
    }

    public void setScreenInfo(MapPayload payload) {
        this.payload = payload;
    }

    public void setRelativePoint(Point relativePoint) {
        this.relativePoint = relativePoint;
    }

    public void setBoundsRect(Rect boundsRect) {
        this.boundsRect = boundsRect;
    }

    public void setBatched(boolean batched) {
        this.batched = batched;
    }

    public void setPerformanceMetrics(PerformanceMetrics performanceMetrics) {
        this.performanceMetrics = performanceMetrics;
    }

    public void setMotionEvent(MotionEventClone motionEvent) {
        this.motionEvent = motionEvent;
    }

    public void setViewRef(WeakReference<View> ref) {
        this.viewRef = ref;
    }

    public void setLazyCache(@Nullable PluginDataMap pluginDataMap) {
        this.pluginDataMap = pluginDataMap;
    }

    public void setView(View view) {
        this.view = view;
    }

    public void setScreenNamesState(ScreenNameTracker.ScreenNamesState screenNames) {
        screenNamesState = screenNames;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setViewDescriptor(ViewDescriptor vd) {
        viewDescriptor = vd;
    }

    public void setSequenceEvent(SequenceEvent sequenceEvent) {
        this.sequenceEvent = sequenceEvent;
    }

    public void setViewInfo(ViewInfo viewInfo) {
        this.viewInfo = viewInfo;
    }

    /** The ANR sequence counter of an ANR crash (0 for other crashes). */
    public int anrSequenceCount;

    @Override
    public Throwable getThrowable() {
        return crashCause;
    }

    @Override
    public Thread getThread() {
        return thread;
    }

    @Override
    public Map<Thread, StackTraceElement[]> getAllStackTraces() {
        return stackTraces;
    }

    @Override
    public long getCrashDetails() {
        return crashTime;
    }

    @Override
    public int getCrashMetadata() {
        return anrSequenceCount;
    }

    @Override
    public boolean getCrashExtras() {
        return crashed;
    }

    @Override
    public void setCrashEvent(com.soltefen.mobile.payloads.CrashEvent crashEvent) {
        payloadSource = crashEvent;
    }

    public com.soltefen.mobile.report.ContextData contextData;
    public JSONObject deviceData;

    @Override
    public long getContextKey() {
        return timestamp;
    }

    @Override
    public com.soltefen.mobile.report.ContextData getContextData() {
        return contextData;
    }

    @Override
    public void setContextData(com.soltefen.mobile.report.ContextData contextData) {
        this.contextData = contextData;
    }

    @Override
    public com.soltefen.mobile.payloads.PageInfo getApplicationPage() {
        return new com.soltefen.mobile.payloads.Page(getScreenName(), -1);
    }

    @Override
    public JSONObject getDeviceData() {
        return deviceData;
    }

    @Override
    public void setDeviceData(JSONObject deviceData) {
        this.deviceData = deviceData;
    }

    @Override
    public void putAttribute(String key, Object value) {
        if (extras == null) {
            extras = new HashMap<>();
        }
        extras.put(key, value);
    }

    // ---- the processing pipeline's members ----

    /** The struggle and form-validation signals found on the event. */
    public List<SequenceEvent> sequenceEvents;
    /** Where a popup window's content sits on the screen (added to its touch points). */
    public Point viewOffset;

    public void addSequenceEvent(SequenceEvent event) {
        if (sequenceEvents == null) {
            sequenceEvents = new ArrayList<>();
        }
        sequenceEvents.add(event);
    }

    public List<SequenceEvent> getSequenceEvents() {
        return sequenceEvents;
    }

    /** The action (tap, swipe, activity, ...). */
    public ActionType getAction() {
        return actionType;
    }

    public void setViewOffset(Point viewOffset) {
        this.viewOffset = viewOffset;
    }

    public PluginDataMap getPluginData() {
        return pluginDataMap;
    }

    /** The event happened on a view of an external (Flutter or compose) plugin. */
    public boolean isPluginEvent() {
        return pluginDataMap != null && !pluginDataMap.isEmpty();
    }

    /** The event happened on a Flutter view. */
    public boolean isFlutter() {
        return pluginDataMap != null && pluginDataMap.isFPlugin();
    }

    // The payload the event carries to the server: one of an action description, a network log,
    // a custom event, a third-party payload or a crash.

    public void setActionEvent(com.soltefen.mobile.payloads.ActionEvent actionEvent) {
        payloadSource = actionEvent;
    }

    public void setNetworkLog(com.soltefen.mobile.payloads.NetworkLog networkLog) {
        payloadSource = networkLog;
    }

    public void setCustomEvent(com.soltefen.mobile.payloads.CustomEvent customEvent) {
        payloadSource = customEvent;
    }

    public void setPayload(com.soltefen.mobile.processing.ThirdPartyPayload payload) {
        payloadSource = payload;
    }

    // Notes the processors leave on the event; they go out with its extras (addParam).

    public void addInfo(String key, Object value) {
        addParam(key, value);
    }

    public void putInfo(String key, String value) {
        addParam(key, value);
    }

    public void addDiagnostic(String key, String value) {
        addParam(key, value);
    }

    public void addError(String source, String message) {
        addParam(source, message);
    }

    public void addExtra(String key, String value) {
        addParam(key, value);
    }

    public void putProperty(String key, String value) {
        addParam(key, value);
    }

    /** The CPU time the snapshot of this event took (ms). */
    public long cpuProcessTime;
    /** How long a text field had the focus (ms), for SetText events. */
    public Long focusTime;

    public long getCpuTime() {
        return cpuProcessTime;
    }

    public void setCpuProcessTime(long cpuProcessTime) {
        this.cpuProcessTime = cpuProcessTime;
    }

    public Long getFocusTime() {
        return focusTime;
    }

    /** The plugin edit text lying inside the event bounds, found by the Flutter plugin processor. */
    public View editTextView;
    /** The screen shown before this Activity event. */
    public String previousScreen;
    /** Set when the top element was a plugin dialog (or a dialog) at capture. */
    public boolean pluginDialog;
    /** Set when the top element was a Flutter plugin activity at capture. */
    public boolean pluginActivity;
    /** The event format version of the configuration (eventFormatVersion). */
    public int formatVersion;

    public void setEditTextView(View editTextView) {
        this.editTextView = editTextView;
    }

    public void setPreviousScreen(String previousScreen) {
        this.previousScreen = previousScreen;
    }

    public String getPreviousPage() {
        return previousScreen;
    }

    public void setPluginDialog(boolean pluginDialog) {
        this.pluginDialog = pluginDialog;
    }

    public boolean isDialog() {
        return pluginDialog;
    }

    public void setPluginActivity(boolean pluginActivity) {
        this.pluginActivity = pluginActivity;
    }

    public boolean hasFPluginActivity() {
        return pluginActivity;
    }

    public void setFormatVersion(int formatVersion) {
        this.formatVersion = formatVersion;
    }

    /** How many masked screenshots were taken of this event. */
    public int captureCount;

    public void markSnapshotTaken() {
        captureCount++;
    }

    public int getCaptureCount() {
        return captureCount;
    }

    /**
     * The sensitive rects were looked for once the bounds list exists, even when none were found
     * (addBounds creates an empty list then).
     */
    public boolean isSensitiveScanDone() {
        return bounds != null;
    }

    /** Drops the sensitive rects, for an event that is not masked. */
    public void clearMasking() {
        bounds = null;
    }

    /** How many times this event was checked again after its first pass (none in this code). */
    public int recheckCount;

    public int getRecheckCount() {
        return recheckCount;
    }

    /** The event's action is one its screen's rules exclude. */
    public boolean isExcluded() {
        return viewDescriptor != null && viewDescriptor.getTags() != null
                && viewDescriptor.getTags().contains(actionType);
    }

    /** Set on a screen event that a change of orientation (tilt) caused. */
    public boolean fromTiltEvent;
}
