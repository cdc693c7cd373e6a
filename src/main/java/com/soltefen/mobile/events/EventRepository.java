/*
 * Holds the custom event definitions parsed from the custom_events section of agent configuration,
 * and fires them when they match. On each config it rebuilds the definition map from scratch,
 * checking name, type, fire rate, label and the first trigger rule before adding an
 * EventDefinition. On config failure it only marks the existing definitions incomplete. fireEvent
 * applies the once-only rule and routes by label, either to a sequence event on the EventInfo or
 * to a Custom ViewEvent on the registry. The map field is replaced as a whole on each load, so a
 * reader holding an old set keeps seeing the old definitions.
 */
package com.soltefen.mobile.events;

import android.text.TextUtils;

import com.soltefen.mobile.capture.WindowCallbacks;
import com.soltefen.mobile.config2.AgentConfiguration;
import com.soltefen.mobile.config2.Component;
import com.soltefen.mobile.screen.ServiceLocator;
import com.soltefen.mobile.event.SequenceEvent;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.util.ByteArrays;
import com.soltefen.mobile.util.TypeMarker;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

@TypeMarker
public class EventRepository implements Component, WindowCallbacks.ConfigListener {
    /**
     * Keyed by content type. CONTENT_TYPES holds only content, so the map has one entry.
     */
    public Map<String, Collection<EventDefinition>> eventsByType;
    public static final String CONTENT_RULE = "content";
    public static final String FIRE_ONCE = "once";
    public static final String FIRE_MULTIPLE = "multiple";
    public static final String RULE_CONTAINS = "contains";
    /**
     * Rule and label ids, rather than their names, are stored in each EventDefinition, and
     * fireEvent switches on the label ids.
     */
    public static final int CONTAINS_RULE_ID = 1;
    public static final String RULE_STARTS_WITH = "startsWith";

    public static final int STARTS_WITH_RULE_ID = 2;
    public static final String FORM_VALIDATION_STRUGGLE = "formValidationStruggle";
    public static final int FORM_VALIDATION_STRUGGLE_ID = 1;
    public static final String EVENT_LABEL = "event";
    public static final int EVENT_LABEL_ID = 2;

    public static final Collection<String> CONTENT_TYPES = Collections.singletonList(CONTENT_RULE);
    public static final Collection<String> FIRE_RATES = new HashSet<>(Arrays.asList(FIRE_ONCE, FIRE_MULTIPLE));
    /**
     * loadEventsFromConfig iterates this set to find a trigger's rule. As a HashSet, its order is
     * not the order of declaration.
     */
    public static final Collection<String> RULE_TYPES = new HashSet<>(Arrays.asList(RULE_CONTAINS, RULE_STARTS_WITH));
    public static final Logger LOG = LogFactory.getLogger(EventRepository.class);
    /**
     * Filled once in the static block and only read afterwards. Every name in RULE_TYPES, and
     * every label that passes isKnownLabel, has an id, so the lookups for a validated definition
     * never return null.
     */
    public static Map<String, Integer> RULE_IDS = new HashMap<>();
    public static Map<String, Integer> LABEL_IDS = new HashMap<>();

    static {
        RULE_IDS.put(RULE_CONTAINS, CONTAINS_RULE_ID);
        RULE_IDS.put(RULE_STARTS_WITH, STARTS_WITH_RULE_ID);
        // add labels here for indexing
        LABEL_IDS.put(FORM_VALIDATION_STRUGGLE, FORM_VALIDATION_STRUGGLE_ID);
        LABEL_IDS.put(EVENT_LABEL, EVENT_LABEL_ID);
    }

    public final EventListenerRegistry eventSink;

    @Override
    public void onConfigLoaded(ServiceLocator serviceLocator) {}

    @Override
    public void onConfigRefreshed() {}

    @Override
    public void onConfigFailed() {
        resetEvents();
    }

    @Override
    public void onConfig(AgentConfiguration config) {
        loadEventsFromConfig(config);
    }

    public EventRepository(EventListenerRegistry eventSink) {
        // initialize the events maps
        eventsByType = createEventMap();
        this.eventSink = eventSink;
    }

    /**
     * Builds a ConcurrentHashMap holding one CopyOnWriteArraySet per content type, so a set can be
     * iterated while other threads add to it.
     */
    public static Map<String, Collection<EventDefinition>> createEventMap() {
        Map<String, Collection<EventDefinition>> eventMap = new ConcurrentHashMap<>(CONTENT_TYPES.size());
        for (String type : CONTENT_TYPES) {
            eventMap.put(type, new CopyOnWriteArraySet<EventDefinition>());
        }
        return eventMap;
    }

    @Override
    public Collection<Integer> getSupportedTypes() {
        return AgentConfiguration.DEFAULT_FEATURE_IDS;
    }

    private void loadEventsFromConfig(AgentConfiguration config) {
        Collection<AgentConfiguration> configs = config.getSections("custom_events");
        // An absent or empty section leaves the previous definitions in place; only a non-empty
        // list replaces them.
        if (configs.isEmpty()) {
            return;
        }
        // Before we populate we need to make sure the new events are all new from scratch
        eventsByType = createEventMap();
        for (AgentConfiguration eventConfig : configs) {
            // Each check below skips only the current entry, so one bad entry does not drop the
            // others.
            String name = (String) eventConfig.get("name");
            if (TextUtils.isEmpty(name)) {
                LOG.log('s',"Invalid event with no name, discarding");
                continue;
            }
            String type = (String) eventConfig.get("type");
            if (!isValidEventType(type)) {
                LOG.log('s',"Event type %s is illegal. origin from configuration %s",type,eventConfig);
                continue;
            }
            // fireRate defaults to once when missing.
            String fireStrategy = eventConfig.getOrDefault("fireRate", FIRE_ONCE);
            if (!isValidFireRate(fireStrategy)) {
                LOG.log('s',"Fire rate type %s is illegal. origin from configuration %s",fireStrategy,eventConfig);
                continue;
            }
            String eventLabel = (String) eventConfig.get("labelAs");
            // A missing labelAs is rejected too, because no null key was put into LABEL_IDS.
            if (!isKnownLabel(eventLabel)) {
                LOG.log('s',"labelAs type %s is illegal. origin from configuration %s",eventLabel,eventConfig);
                continue;
            }
            // We now are creating events for match. Make sure we have trigger rules, If so its an event!
            Collection<AgentConfiguration> triggersRules = eventConfig.getSections("triggerRules");
            if (triggersRules.isEmpty()) {
                LOG.log('s',"Event %s is illegal as it has no trigger rules",triggersRules);
                continue;
            }
            // the first available trigger rule is used
            AgentConfiguration trigger = ByteArrays.first(triggersRules);
            if (trigger == null) {
                LOG.log('s',"event %s has to have at least 1 trigger rule",eventConfig);
                continue;
            }
            String triggerRule = null;
            // The first rule name the trigger has is taken. A trigger with neither contains nor
            // startsWith, or with an empty value, is rejected below.
            for (String rule : RULE_TYPES) {
                if (trigger.has(rule)) {
                    triggerRule = rule;
                    break;
                }
            }
            String ruleValue = triggerRule != null ? (String)trigger.get(triggerRule) : null;
            if (!TextUtils.isEmpty(ruleValue)) {
                Collection<EventDefinition> eventTypeCollection = eventsByType.get(type);
                if (eventTypeCollection == null) {
                    LOG.log('e',"Unexpected, type map wasn't initialized as expected. missing event %s",type);
                } else {
                    // For example, an entry with name x, type content, labelAs event and a trigger
                    // of contains Error becomes a once-firing definition with rule id 1 and label
                    // id 2.
                    EventDefinition eventInfo = new EventDefinition(name,fireStrategy,RULE_IDS.get(triggerRule),ruleValue,LABEL_IDS.get(eventLabel));
                    LOG.log('d',"Successfully parsed and created event %s",eventInfo);
                    // Set semantics: a duplicate EventDefinition is dropped if EventDefinition defines
                    // equality.
                    eventTypeCollection.add(eventInfo);
                }
            } else {
                LOG.log('s',"Trigger %s is invalid due to unsupported rule or value",trigger);
            }
        }
    }

    /**
     * Definitions stay in place but are marked incomplete, so once-rate events can fire again.
     */
    public void resetEvents() {
        LOG.log('d',"Event Repository onAgentStopped");
        if (eventsByType == null) {
            return;
        }
        // Mark every known event as not completed.
        for (String type : CONTENT_TYPES) {
            Collection<EventDefinition> eventTypeCollection = eventsByType.get(type);
            if (eventTypeCollection == null) {
                continue;
            }
            for (EventDefinition event : eventTypeCollection) {
                LOG.log('d',"Setting event %s as not completed following clearEvents call",event);
                event.markIncomplete();
            }
        }
    }

    public final boolean isKnownLabel(String eventLabel) {
      return LABEL_IDS.containsKey(eventLabel);
    }

    public final boolean isValidFireRate(String fireStrategy) {
        return fireStrategy != null && FIRE_RATES.contains(fireStrategy);
    }

    public final boolean isValidEventType(String type) {
        return type != null && CONTENT_TYPES.contains(type);
    }

    public Collection<EventDefinition> getEventsOfType(String type) {
        Collection<EventDefinition> events = eventsByType.get(type);
        // An unknown type gives an empty immutable list rather than null.
        return events == null ? Collections.<EventDefinition>emptyList() : events;
    }

    /**
     * A once-rate definition is marked completed before routing, so the default branch also uses
     * it up. Multiple-rate definitions are never completed here.
     */
    public void fireEvent(EventDefinition event, com.soltefen.mobile.event.EventInfo info, String elementText) {
        if (event.isCompleted()) {
            LOG.log('w',"discarding event %s as it's already completed",event);
            return;
        }
        if (FIRE_ONCE.equals(event.getFireRate())) {
            // Marking it as completed for once fire rate. These won't fire again.
            event.markCompleted();
        }
        switch (event.getLabelId()) {
            case FORM_VALIDATION_STRUGGLE_ID:
                // A form validation struggle adds a FORM_VALIDATION_ERROR sequence event to the
                // given info and dispatches nothing.
                info.addSequenceEvent(new SequenceEvent(SequenceEvent.EventType.FORM_VALIDATION_ERROR,Boolean.TRUE,null));
                break;
            case EVENT_LABEL_ID:
                // The matched text goes under EventValue. When elementText is null, properties
                // stays null and is passed on as is.
                Map<String, Object> properties = null;
                if (elementText != null) {
                    properties = new HashMap<>();
                    properties.put("EventValue",elementText);
                }
                eventSink.dispatch(EventListenerRegistry.EventType.Custom,new ViewEvent(event.getName(),properties));
                break;
            default:
                // should never get here
                LOG.log('e',"discarding event %s as it's label id %s is invalid",event,event.getLabelId());
        }
    }
}
