/*
 * Turns a user custom event into a CustomEvent payload on the EventInfo, unless server settings
 * disable custom events altogether or exclude this event by name. convertValue, convertMap and
 * convertCollection convert the custom data recursively. Nested maps and collections are rebuilt;
 * supported values pass through unchanged; other objects are replaced by their toString. Entries
 * that are null or cannot be converted are dropped and reported to the DeviceInfo as diagnostics.
 * Each onConfig call replaces both the enabled flag and the set of excluded names.
 */
package com.soltefen.mobile.processing;

import com.soltefen.mobile.DeviceInfo;
import com.soltefen.mobile.config2.AgentConfiguration;
import com.soltefen.mobile.config2.Component;
import com.soltefen.mobile.event.ActivityListener;
import com.soltefen.mobile.event.EventInfo;
import com.soltefen.mobile.event.ViewSegmentTracker;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.payloads.CustomEvent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;

/**
 * The CustomEventProcessor is responsible for filtering and handling of Custom Events .
 */
public class CustomEventProcessor extends EventProcessor implements Component {

    public static final Logger LOG = LogFactory.getLogger(CustomEventProcessor.class);
    /**
     * A sentinel that separates a failed conversion from a null value, so the callers can report
     * each case with its own message.
     */
    public static final Object INVALID_VALUE = new Object();
    public final DeviceInfo errorReporter;
    /**
     * Stays true until onConfig reads the server value.
     */
    public boolean customEventsEnabled = true;
    public Collection<String> excludedEventNames;

    public CustomEventProcessor(DeviceInfo errorReporter) {
        this.errorReporter = errorReporter;
        excludedEventNames = Collections.emptySet();
    }

    /**
     * Dispatches on the value's shape: null stays null, collections and maps are rebuilt,
     * supported values are returned as they are, and anything else falls back to its string form.
     */
    public final Object convertValue(String key, Object value) {
        if (value == null) {
            return null;
        } else if (value instanceof Collection) {
            return convertCollection(key, (Collection) value);
        } else if (value instanceof Map) {
            // Unchecked cast: convertMap skips the entries whose key is not a String.
            return convertMap((Map<String, Object>) value);
        }

        if (isSupportedValue(value)) {
            return value;
        }

        // When toString throws or returns null, the value becomes INVALID_VALUE and the caller
        // drops it.
        Object current = safeToString(value);
        return current == null ? INVALID_VALUE : current;
    }


    @Override
    public ProcessOutcome process2(ActivityListener.EventType source, EventInfo activityInfo, ViewSegmentTracker tracker) {
        String customEventName =activityInfo.getCustomName();
        LOG.log('d',"On User Custom event : name : %s", customEventName);
        // There are three outcomes. Disabled discards at once. An excluded name logs a warning and
        // reaches the final Discard. Anything else builds the payload and returns Processed.
        if (!customEventsEnabled) {
            LOG.log('d',"Custom events have been disabled by the server");
            return ProcessOutcome.Discard;
        } else if (excludedEventNames.contains(customEventName)) {
            LOG.log('w',"Discarding event %s as it is black listed by configuration", customEventName);
        } else {
            final Map<String, Object> customData = activityInfo.getCustomData();
            Map<String, Object> data = null;
            // When there is no custom data, the CustomEvent gets a null data map rather than an
            // empty one.
            if (customData != null) {
                data = convertMap(customData);
            }
            CustomEvent event = new CustomEvent(activityInfo.getCustomName(), activityInfo.getCustomCode(), data);
            activityInfo.setCustomEvent(event);
            return ProcessOutcome.Processed;
        }
        return ProcessOutcome.Discard;
    }

    @Override
    public Collection<Integer> getSupportedTypes() {
        return AgentConfiguration.CUSTOM_EVENT_CONFIG_TYPES;
    }

    /**
     * position counts every element, dropped ones included, so diagnostics name the original
     * index. For key "tags" and the list ["a", null, "b"], the result is [a, b] plus a diagnostic
     * under CustomEvent_Collection_tags_1.
     */
    public final Collection<Object> convertCollection(String key, Collection collection) {
        Collection<Object> validCollection = new ArrayList<>();
        int position = 0;
        Object val;
        for (Object obj : collection) {
            val = convertValue(key, obj);
            if (val == null) {
                String diagKey = String.format(Locale.US, "CustomEvent_Collection_%s_%d", key, position);
                String errorMsg = String.format(Locale.US, "Error value on key: %s position %d is NULL! Discarding the entry", key, position);
                errorReporter.addDiagnostic(diagKey, errorMsg);
            } else if (val != INVALID_VALUE) {
                validCollection.add(val);
            } else {
                String diagKey = String.format(Locale.US, "CustomEvent_Collection_%s_%d", key, position);
                String errorMsg = String.format(Locale.US, "Error parsing CustomEvents value on key: %s position %d, discarding entry", key, position);
                errorReporter.addDiagnostic(diagKey, errorMsg);
            }
            ++position;
        }

        return validCollection;
    }

    /**
     * Any exception thrown by toString is logged and turned into null.
     */
    public final String safeToString(Object o) {
        try {
            return o.toString();
        } catch (Exception e) {
            LOG.log('e',"Exception when attempting toString a param object", e);
        }
        return null;
    }

    /**
     * Returns a new HashMap and leaves the original map unchanged. Entries whose key is not a
     * String are skipped without any diagnostic; every other entry that fails conversion adds one
     * diagnostic under CustomEvent_Dictionary_ followed by the key.
     */
    public final Map<String, Object> convertMap(Map<String, Object> originalMap) {
        Map<String, Object> validParams = new HashMap<>();
        String key;
        Object value;
        Object validValue;
        for (Map.Entry<String, Object> entry : originalMap.entrySet()) {
            String diagKey;
            String errorMsg;
            Object rawKey = ((Map.Entry<?, ?>) entry).getKey();
            if (!(rawKey instanceof String)) {
                continue;
            }
            key = (String) rawKey;
            value = entry.getValue();
            validValue = convertValue(key, value);
            if (validValue == null) {
                diagKey = "CustomEvent_Dictionary_" + key;
                errorMsg = String.format(Locale.US, "Error value on key: %s is NULL! Discarding the entry", key);
            } else if (validValue != INVALID_VALUE) {
                validParams.put(key, validValue);
                continue;
            } else {
                diagKey = "CustomEvent_Dictionary_" + key;
                errorMsg = String.format(Locale.US, "Error parsing CustomEvents value on key: %s, discarding entry", key);
            }

            errorReporter.addDiagnostic(diagKey, errorMsg);
        }
        return validParams;
    }

    /**
     * Accepts the boxed primitives, String, and any class whose package name begins with "java.".
     * If the class has no package, the resulting exception is swallowed and the value is rejected.
     * Rejected values are logged, and convertValue then stores their toString.
     */
    public final boolean isSupportedValue(Object value) {
        try {
            if (value instanceof Boolean
                        ||
                        value instanceof Byte
                        ||
                        value instanceof Character
                        ||
                        value instanceof Double
                        ||
                        value instanceof Float
                        ||
                        value instanceof Integer
                        ||
                        value instanceof Long
                        ||
                        value instanceof Short
                        ||
                        value instanceof String
                        ||
                        value.getClass().getPackage().getName().startsWith("java.")) {
                return true;
            }
        } catch (Exception ignored) {

        }

        LOG.log('e',"Class %s is a custom unsupported class as event parameters", value.getClass().getSimpleName());
        return false;
    }

    @Override
    public void onConfig(AgentConfiguration settings) {
        // A missing key keeps custom events enabled.
        customEventsEnabled = settings.get("customEventsEnabled", Boolean.TRUE);
        AgentConfiguration eventsSettings = settings.getSection("events");

        // Each exclude item is a map; only its "eventName" entry is used, and items without one
        // are ignored.
        Collection<Map<String, String>> excluded = eventsSettings.get("exclude", Collections.emptySet());

        Collection<String> excludedEvents = new HashSet<>();
        for (Map<String, String> excludeItem : excluded) {
            final String excludeEventName = excludeItem.get("eventName");
            if (excludeEventName != null) {
                excludedEvents.add(excludeEventName);
            }
        }

        // An empty result becomes the shared empty set, so the next configuration replaces any
        // earlier exclusions.
        if (!excludedEvents.isEmpty()) {
            excludedEventNames = excludedEvents;
        } else {
            excludedEventNames = Collections.emptySet();
        }

    }


}
