/*
 * Collects event fields through a fluent EventBuilder and serializes them into one JSON string
 * when getName is called on the Identity it returns. Setters turn view-element collections, maps
 * and PayloadSource or MapPayload objects into JSONObject or JSONArray values when they are
 * called, while scalar fields are stored as given. build, buildWithIdentifiers and buildEvent each
 * wrap the builder in an anonymous Identity that reads the builder's fields at serialization time,
 * so builder changes made after building still appear in later getName results. After the version,
 * a debug event gets only its debug payload and timestamp. Any failure while serializing is logged
 * and yields null.
 */
package com.soltefen.mobile.events2;

import android.text.TextUtils;

import com.soltefen.mobile.event.SequenceEvent;
import com.soltefen.mobile.event.ViewElementInfo;
import com.soltefen.mobile.events.EventType;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.payloads.Identity;
import com.soltefen.mobile.payloads.MapPayload;
import com.soltefen.mobile.payloads.PerformanceMetrics;
import com.soltefen.mobile.util.CollectionUtils;
import com.soltefen.mobile.util.SafeJsonObject;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventPayload {

    public static final Logger LOGGER = LogFactory.getLogger(EventPayload.class);

    /**
     * Top-level keys of the serialized event; changing a value renames that key in every event
     * this class writes.
     */
    public static final String VERSION_KEY = "version";
    public static final String TIMESTAMP_KEY = "timeStamp";
    public static final String STRUGGLE_KEY = "struggle";
    public static final String IDENTIFIERS_KEY = "identifiers";
    public static final String DEVICE_KEY = "device";
    public static final String USER_PROPERTIES_KEY = "userDefinedProperties";
    public static final String METRICS_KEY = "metrics";
    public static final String DEBUG_KEY = "debug";
    public static final String EXTRA_INFO_KEY = "extraInfo";
    public static final String CORRELATION_ID_KEY = "correlationId";
    public static final String CORRELATION_UUID_KEY = "correlationUUID";
    public static final String RESTRICTED_KEY = "restricted";
    public static final String DEVICE_ID_KEY = "deviceId";
    public static final String VISIBLE_COMPONENTS_KEY = "visibleComponents";
    public static final String TEXTS_KEY = "texts";
    public static final String SEGMENT_KEY = "segment";
    public static final String IS_VIEW_CONTENT_COLLECTED_KEY = "isViewContentCollected";
    public static final String DEBUG_INFO_KEY = "debugInfo";
    public static final String VIEWS_MASKING_KEY = "viewsMaskingProperties";
    public static final String PLUGIN_TYPE_KEY = "pluginType";
    public static final String PLUGIN_TYPES_KEY = "pluginTypes"; // plural
    public static final String VIEWS_KEY = "views";
    public static final String PLUGIN_VERSION_KEY = "pluginVersion";
    /**
     * Written under VERSION_KEY before any branch, so debug events carry it too.
     */
    public static final String SDK_VERSION = "7.2206.0";


    public static Logger getLogger() {
        return LOGGER;
    }

    /**
     * Mutable and unsynchronized. The fields are public, so they can be assigned directly, which
     * bypasses the conversions and empty checks the setters apply.
     */
    public static class EventBuilder {
        public EventType eventType;
        public JSONObject extraInfo;
        public long timestamp;
        /**
         * Holds only non-empty arrays when set through setPluginTypes, which getName relies on
         * when it reads index 0.
         */
        public JSONArray pluginTypes;
        public JSONObject userProperties;
        public SequenceEvent struggle;
        public JSONObject device;
        public JSONObject debugJson;
        public JSONObject metrics;
        public boolean restricted;
        public JSONArray visibleComponents;
        public JSONObject debugInfo;
        public JSONArray texts;
        public JSONArray viewsMasking;
        public String segment;
        public JSONArray views;
        public boolean contentCollected;
        public String deviceId;
        public String correlationKey;
        // the persistent queues' fields (events/EventQueue, events/DomEventQueue)
        public long eventTime;
        public String sessionId;
        public int eventNumber;
        public String pageName;
        public JSONObject action;
        public Object target;
        public JSONObject context;
        public JSONArray viewElements;
        public JSONArray domElements;
        public JSONArray maskingRules;
        public Object gesture;
        public JSONArray sequenceEvents;
        public JSONArray capturedItems;
        public boolean masked;
        public JSONObject customAttributes;
        public JSONObject extras;
        public long duration;
        public boolean skipped;
        public int displayIndex;
        public Object sessionContext;

        public EventBuilder setEventType(EventType eventType) {
            this.eventType = eventType;
            return this;
        }

        /**
         * A null argument leaves any earlier extraInfo in place, whereas setDebugJson, setMetrics,
         * setAction and setContext clear their field to null.
         */
        public EventBuilder setExtraInfo(MapPayload extraInfo) {
            if (extraInfo != null) {
                this.extraInfo = extraInfo.build();
            }
            return this;
        }

        public EventBuilder setTimestamp(long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public EventBuilder setCorrelationKey(String correlationKey) {
            this.correlationKey = correlationKey;
            return this;
        }

        public EventBuilder setDeviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        /**
         * Null or empty input keeps the previous value. Order is kept: with two types, the first
         * is written under pluginType and both under pluginTypes; with one type, only pluginType
         * is written.
         */
        public EventBuilder setPluginTypes(Collection<String> pluginTypes) {
            if (!CollectionUtils.isEmpty(pluginTypes)) {
                JSONArray array = new JSONArray();
                for (String type : pluginTypes) {
                    array.put(type);
                }
                this.pluginTypes = array;
            }
            return this;
        }

        public EventBuilder setUserProperties(JSONObject userProperties) {
            this.userProperties = userProperties;
            return this;
        }

        public EventBuilder setStruggle(SequenceEvent struggle) {
            this.struggle = struggle;
            return this;
        }

        public EventBuilder setDevice(JSONObject device) {
            this.device = device;
            return this;
        }

        /**
         * build() runs now, so later changes to the source object are not seen; null clears the
         * field and drops both the debug key and the event-type key.
         */
        public EventBuilder setDebugJson(PayloadSource debugJson) {
            this.debugJson = debugJson != null ? debugJson.build() : null;
            return this;
        }

        public EventBuilder setMetrics(PerformanceMetrics metrics) {
            this.metrics = metrics != null ? metrics.build() : null;
            return this;
        }

        public EventBuilder setRestricted(boolean restricted) {
            this.restricted = restricted;
            return this;
        }

        /**
         * Uses each element's position JSON rather than build(). Null or empty input keeps the
         * earlier array.
         */
        public EventBuilder setVisibleComponents(Collection<ViewElementInfo> values) {
            if (values != null && !values.isEmpty()) {
                JSONArray visibleComponents = new JSONArray();
                for (ViewElementInfo viewInfo : values) {
                    visibleComponents.put(viewInfo.toPositionJson());
                }
                this.visibleComponents = visibleComponents;
            }
            return this;
        }

        /**
         * new JSONObject(map) copies the entries now; an empty or null map keeps any earlier
         * debugInfo.
         */
        public EventBuilder setDebugInfo(Map<String, Object> map) {
            if (map != null && !map.isEmpty()) {
                debugInfo = new JSONObject(map);
            }
            return this;
        }

        /**
         * The caller's collection is cleared in the finally block, even when an element's build()
         * throws, so it must be mutable and must not be reused afterward. contentCollected changes
         * only when values is non-empty. If a build() fails, texts keeps its old value while the
         * flag is still updated, and the exception propagates.
         */
        public EventBuilder setTexts(Collection<ViewElementInfo> values, boolean contentCollected) {
            if (!CollectionUtils.isEmpty(values)) {
                try {
                    JSONArray text = new JSONArray();
                    for (ViewElementInfo info : values) {
                        text.put(info.build());
                    }
                    this.texts = text;
                } finally {
                    values.clear();
                    this.contentCollected = contentCollected;
                }
            }
            return this;
        }

        /**
         * Serializes each element in its detailed form and, like setTexts, always clears the
         * caller's list once it is non-empty.
         */
        public EventBuilder setViewsMasking(List<ViewElementInfo> values) {
            if (!CollectionUtils.isEmpty(values)) {
                try {
                    JSONArray viewsMasking = new JSONArray();
                    for (ViewElementInfo info : values) {
                        JSONObject viewMasking = info.toDetailedJson();
                        viewsMasking.put(viewMasking);
                    }
                    this.viewsMasking = viewsMasking;
                } finally {
                    values.clear();
                }
            }
            return this;
        }

        public EventBuilder setSegment(String segment) {
            this.segment = segment;
            return this;
        }

        /**
         * Unlike setTexts, contentCollected is set before the empty check, so even a null or empty
         * collection updates the flag.
         */
        public EventBuilder setViews(Collection<ViewElementInfo> values, boolean contentCollected) {
            this.contentCollected = contentCollected;
            if (!CollectionUtils.isEmpty(values)) {
                try {
                    JSONArray text = new JSONArray();
                    for (ViewElementInfo info : values) {
                        text.put(info.build());
                    }
                    this.views = text;
                } finally {
                    values.clear();
                }
            }
            return this;
        }


        public EventBuilder setEventTime(long eventTime) {
            this.eventTime = eventTime;
            return this;
        }

        public EventBuilder setSessionId(String sessionId) {
            this.sessionId = sessionId;
            return this;
        }

        public EventBuilder setEventNumber(int eventNumber) {
            this.eventNumber = eventNumber;
            return this;
        }

        public EventBuilder setPageName(String pageName) {
            this.pageName = pageName;
            return this;
        }

        public EventBuilder setAction(PayloadSource action) {
            this.action = action != null ? action.build() : null;
            return this;
        }

        public EventBuilder setTarget(Object target) {
            this.target = target;
            return this;
        }

        public EventBuilder setContext(MapPayload context) {
            this.context = context != null ? context.build() : null;
            return this;
        }

        /**
         * viewElements is always replaced, and becomes null for empty input. Masking rules are
         * replaced only when rules is non-empty, and setDomElements writes the same field, so the
         * last non-empty rules passed to either setter win.
         */
        public EventBuilder setViewElements(Collection<ViewElementInfo> values, Collection<?> rules) {
            viewElements = toJsonArray(values);
            setMaskingRules(rules);
            return this;
        }

        public EventBuilder setDomElements(Collection<ViewElementInfo> values, Collection<?> rules) {
            domElements = toJsonArray(values);
            setMaskingRules(rules);
            return this;
        }

        /**
         * Returns void, so it cannot be chained. Each rule is put into the array as it is, without
         * conversion.
         */
        public final void setMaskingRules(Collection<?> rules) {
            if (!CollectionUtils.isEmpty(rules)) {
                JSONArray array = new JSONArray();
                for (Object rule : rules) {
                    array.put(rule);
                }
                maskingRules = array;
            }
        }

        public EventBuilder setGesture(Object gesture) {
            this.gesture = gesture;
            return this;
        }

        /**
         * Each SequenceEvent is built now; null or empty input keeps any earlier array.
         */
        public EventBuilder setSequenceEvents(Collection<SequenceEvent> values) {
            if (!CollectionUtils.isEmpty(values)) {
                JSONArray array = new JSONArray();
                for (SequenceEvent event : values) {
                    array.put(event.build());
                }
                sequenceEvents = array;
            }
            return this;
        }

        /**
         * Replaced on every call, so empty input clears the field and omits capturedItems.
         */
        public EventBuilder setCapturedItems(Collection<ViewElementInfo> values) {
            capturedItems = toJsonArray(values);
            return this;
        }

        public EventBuilder setMasked(boolean masked) {
            this.masked = masked;
            return this;
        }

        /**
         * Null or an empty map clears the field, which omits the key; otherwise the entries are
         * copied now.
         */
        public EventBuilder setCustomAttributes(Map<String, Object> values) {
            customAttributes = values != null && !values.isEmpty() ? new JSONObject(values) : null;
            return this;
        }

        public EventBuilder setExtras(Map<String, Object> values) {
            extras = values != null && !values.isEmpty() ? new JSONObject(values) : null;
            return this;
        }

        public EventBuilder setDuration(long duration) {
            this.duration = duration;
            return this;
        }

        public EventBuilder setSkipped(boolean skipped) {
            this.skipped = skipped;
            return this;
        }

        public EventBuilder setDisplayIndex(int displayIndex) {
            this.displayIndex = displayIndex;
            return this;
        }

        public EventBuilder setSessionContext(Object sessionContext) {
            this.sessionContext = sessionContext;
            return this;
        }

        /**
         * The elements' JSON, or null for none.
         */
        public static JSONArray toJsonArray(Collection<ViewElementInfo> values) {
            if (CollectionUtils.isEmpty(values)) {
                return null;
            }
            JSONArray array = new JSONArray();
            for (ViewElementInfo info : values) {
                array.put(info.build());
            }
            return array;
        }

        /**
         * Uses no identifiers and no listeners; buildWithIdentifiers supplies both and leaves the
         * webview identifiers empty.
         */
        public Identity build() {
            return buildEvent(Collections.emptyMap(), Collections.emptyMap(), Collections.emptySet());
        }

        public Identity buildWithIdentifiers(Map<String, Object> identifiers, Collection<String> listeners) {
            return buildEvent(identifiers, Collections.emptyMap(), listeners);
        }

        /**
         * Each call returns a separate Identity with its own index and session UUID, but all of
         * them share this builder's fields. The three collections are captured and handed to
         * SafeJsonObject again on every getName call.
         */
        public Identity buildEvent(Map<String, Object> mapIdentifiers, Map<String, String> webviewIdentifiers, Collection<String> listeners) {
            return new Identity() {

                // Default to null and 0, which keeps the correlation keys out of the JSON until
                // setSessionId or setIndex provide a value.
                private UUID sessionId = null;
                private int index = 0;

                @Override
                public void setIndex(int index) {
                    this.index = index;
                }

                @Override
                public void setSessionId(final UUID id) {
                    this.sessionId = id;
                }

                // Builds a new JSON object on every call, so the result reflects the builder's
                // state at that moment rather than when buildEvent ran.
                @Override
                public String getName() {
                    try {
                        SafeJsonObject jsonObject = new SafeJsonObject(mapIdentifiers, webviewIdentifiers, listeners);
                        jsonObject.put(VERSION_KEY, SDK_VERSION);

                        // Returns early: a debug event never gets struggle, identifiers, device,
                        // metrics or any key written further down.
                        if (eventType == EventType.debug) {
                            jsonObject.put(DEBUG_KEY, debugJson);
                            jsonObject.put(TIMESTAMP_KEY, timestamp);
                            return jsonObject.toString();
                        }

                        // The struggle is built here at serialization time, unlike texts or views,
                        // which are built when set.
                        if (struggle != null) {
                            jsonObject.put(STRUGGLE_KEY, struggle.build());
                        }

                        // An empty userProperties object is left out rather than written as {}.
                        if (userProperties != null && userProperties.length() > 0) {
                            jsonObject.put(USER_PROPERTIES_KEY, userProperties);
                        }

                        if (pluginTypes != null) {
                            jsonObject.put(PLUGIN_TYPE_KEY, pluginTypes.get(0));
                            if (pluginTypes.length() > 1) {
                                jsonObject.put(PLUGIN_TYPES_KEY, pluginTypes);
                            }
                        }

                        JSONObject deviceIdJson = buildDeviceJson(deviceId);

                        jsonObject.put(IDENTIFIERS_KEY, deviceIdJson);
                        jsonObject.put(DEVICE_KEY, device);

                        // The payload goes under the event type's own name, except that a clickMap
                        // event uses the userEvent name; debugJson is set through setDebugJson.
                        if (eventType != null && debugJson != null) {
                            String key = eventType == EventType.clickMap ? EventType.userEvent.getName() : eventType.getName();
                            jsonObject.put(key, debugJson);
                        }

                        jsonObject.put(METRICS_KEY, metrics);
                        jsonObject.put(TIMESTAMP_KEY, timestamp);

                        if (extraInfo != null) {
                            jsonObject.put(EXTRA_INFO_KEY, extraInfo);
                        }

                        if (visibleComponents != null) {
                            jsonObject.put(VISIBLE_COMPONENTS_KEY, visibleComponents);
                        }

                        // An index of 0 counts as unset, so a real correlation id of 0 is never
                        // written.
                        if (index != 0) {
                            jsonObject.put(CORRELATION_ID_KEY, index);
                        }
                        if (sessionId != null) {
                            jsonObject.put(CORRELATION_UUID_KEY, sessionId);
                        }

                        // These flags are written only when true, so a false value is expressed by
                        // the key being absent.
                        if (restricted) {
                            jsonObject.put(RESTRICTED_KEY, restricted);
                        }
                        if (texts != null) {
                            jsonObject.put(TEXTS_KEY, texts);
                        }

                        if (viewsMasking != null) {
                            jsonObject.put(VIEWS_MASKING_KEY, viewsMasking);
                        }

                        if (contentCollected) {
                            jsonObject.put(IS_VIEW_CONTENT_COLLECTED_KEY, true);
                        }

                        // Both null and the empty string skip the segment key.
                        if (!TextUtils.isEmpty(segment)) {
                            jsonObject.put(SEGMENT_KEY, segment);
                        }

                        if (debugInfo != null) {
                            jsonObject.put(DEBUG_INFO_KEY, debugInfo);
                        }

                        if (views != null) {
                            jsonObject.put(VIEWS_KEY, views);
                        }

                        // the persistent queues' fields; put() drops null values
                        if (eventTime != 0) {
                            // A value of 0 counts as unset here and for eventNumber, duration and
                            // displayIndex, so a genuine 0 is never written for any of them.
                            jsonObject.put("eventTime", eventTime);
                        }
                        // The qualifier picks the builder's String sessionId, because the
                        // Identity's own UUID field of the same name shadows it inside this class.
                        jsonObject.put("sessionId", EventBuilder.this.sessionId);
                        if (eventNumber != 0) {
                            jsonObject.put("eventNumber", eventNumber);
                        }
                        jsonObject.put("pageName", pageName);
                        jsonObject.put("action", action);
                        jsonObject.put("target", target);
                        jsonObject.put("context", context);
                        jsonObject.put("viewElements", viewElements);
                        jsonObject.put("domElements", domElements);
                        jsonObject.put("maskingRules", maskingRules);
                        jsonObject.put("gesture", gesture);
                        jsonObject.put("sequenceEvents", sequenceEvents);
                        jsonObject.put("capturedItems", capturedItems);
                        if (masked) {
                            jsonObject.put("masked", true);
                        }
                        jsonObject.put("customAttributes", customAttributes);
                        jsonObject.put("extras", extras);
                        if (duration != 0) {
                            jsonObject.put("duration", duration);
                        }
                        if (skipped) {
                            jsonObject.put("skipped", true);
                        }
                        if (displayIndex != 0) {
                            jsonObject.put("displayIndex", displayIndex);
                        }
                        jsonObject.put("sessionContext", sessionContext);

                        return jsonObject.toString();


                    } catch (Throwable t) {
                        // Catching Throwable covers JSONException and runtime errors from any
                        // nested build() call; the method then returns null, which callers of
                        // getName must handle.
                        getLogger().log('e', "Json exception %s when build event json format", t.getMessage());
                    }
                    return null;
                }
            };
        }
    }

    /**
     * Always creates a nested object for the identifiers key. With a null deviceId, org.json's put
     * removes the mapping, which leaves the object empty.
     */
    public static JSONObject buildDeviceJson(String deviceId) throws JSONException {
        JSONObject deviceIdJson = new JSONObject();
        deviceIdJson.put(DEVICE_ID_KEY, deviceId);
        return deviceIdJson;
    }

    /**
     * Each call returns a separate builder, so no field state is shared between events.
     */
    public static EventBuilder builder() {
        return new EventBuilder();
    }
}
