/*
 * Builds per-struggle-type settings from agent configuration and forwards incoming events to a
 * StruggleProcessor built from them. The constructor and onConfig both run parseConfigs and then
 * applyConfigs, so defaults apply until a configuration arrives. Each new configuration replaces
 * the processor along with any state it held. process2 skips events that already carry sequence
 * events, feeds the rest to the processor, and lets the first task that accepts an event handle
 * it.
 */
package com.soltefen.mobile.processing;

import com.soltefen.mobile.config2.AgentConfiguration;
import com.soltefen.mobile.config2.Component;
import com.soltefen.mobile.config2.NullConfig;
import com.soltefen.mobile.event.ActivityListener;
import com.soltefen.mobile.event.EventInfo;
import com.soltefen.mobile.event.SequenceEvent;
import com.soltefen.mobile.event.ViewSegmentTracker;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.screen.ServiceLocator;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class StruggleTracker extends EventProcessor
        implements Component {

    public static final String STRUGGLES_KEY = "struggles";
    public static final String ENABLED_KEY = "enabled";
    public static final String REPEATED_ACTION_TRIGGER_KEY = "repeatedActionTrigger";
    public static final String TRIGGER_TIMEFRAME_KEY = "triggerTimeframeMs";
    public static final String PERCENT_KEY = "percent";

    public static final int DEFAULT_TRIGGER_TIMEFRAME_MS = 3000;
    public static final int DEFAULT_REPEATED_ACTION_TRIGGER = 3;
    public static final int DEFAULT_MIN_TRIGGER = 2;
    public static final int DEFAULT_RAGE_CLICK_PERCENT = 10;

    public static final Logger LOG3 = LogFactory.getLogger(StruggleTracker.class);

    public StruggleProcessor struggleHandler;
    public Map<SequenceEvent.EventType, StruggleConfig> configs;


    public StruggleTracker(ServiceLocator services) {
        super(services);
        AgentConfiguration emptyConfig = NullConfig.getInstance();
        Map<SequenceEvent.EventType, StruggleConfig> configs = parseConfigs( emptyConfig);
        applyConfigs(configs);
    }

    @Override
    public Collection<Integer> getSupportedTypes() {
        return AgentConfiguration.SUPPORTED_TYPES;
    }

    public static Map<SequenceEvent.EventType, StruggleConfig> parseConfigs(AgentConfiguration config) {
        Map<SequenceEvent.EventType, StruggleConfig> configs = new HashMap<>();
        AgentConfiguration struggleConfig = config.getSection(STRUGGLES_KEY);
        // The empty check looks at the whole configuration, not the struggles section, and only
        // logs.
        if (config.isEmpty()) {
            LOG3.log('d', "empty struggles configuration");
        }
        Map<SequenceEvent.EventType, StruggleConfig> defaultConfigs = defaultConfigs();
        // Every enum constant needs an entry in defaultConfigs; a constant without one makes
        // parsing throw.
        for (SequenceEvent.EventType struggleType : SequenceEvent.EventType.values()) {
            StruggleConfig defaultConfig = defaultConfigs.get(struggleType);
            if (null == defaultConfig) {
                throw new NullPointerException(String.format("No default values for struggle type %s", struggleType));
            }
            // A type's section overrides only the keys it contains; the other keys keep their
            // defaults.
            if (struggleConfig.hasKey(struggleType.label)) {
                AgentConfiguration typeConfig = struggleConfig.getSection(struggleType.label);
                boolean enabled = typeConfig.getBoolean(ENABLED_KEY, defaultConfig.isEnabled());
                // Values are cast to Integer, so a value stored as another type throws
                // ClassCastException; repeatedActionTrigger still goes through the StruggleConfig
                // floor of 2.
                int repeatedActionTrigger = (Integer) typeConfig.getValue(REPEATED_ACTION_TRIGGER_KEY, (Object) defaultConfig.getRepeatedActionTrigger());
                int triggerTimeframe = (Integer) typeConfig.getValue(TRIGGER_TIMEFRAME_KEY, (Object) defaultConfig.getTriggerTimeframeMs());
                int percent = (Integer) typeConfig.getValue(PERCENT_KEY, (Object) defaultConfig.getPercent());
                defaultConfig = new StruggleConfig(enabled, repeatedActionTrigger, triggerTimeframe, percent);
            }
            LOG3.log('d', "adding new struggleType configuration %s = %s", struggleType.name(), defaultConfig);

            configs.put(struggleType, defaultConfig);
        }
        return configs;
    }

    /**
     * Every type triggers on 3 actions within 3000 ms; form validation errors start disabled, and
     * only rage clicks carry a nonzero percent, 10.
     */
    public static Map<SequenceEvent.EventType, StruggleConfig> defaultConfigs() {
        Map<SequenceEvent.EventType, StruggleConfig> configs = new HashMap<>();
        configs.put(SequenceEvent.EventType.DEAD_CLICK, new StruggleConfig(true, DEFAULT_REPEATED_ACTION_TRIGGER,
                DEFAULT_TRIGGER_TIMEFRAME_MS, 0));
        configs.put(SequenceEvent.EventType.TOO_MANY_TILTS, new StruggleConfig(true, DEFAULT_REPEATED_ACTION_TRIGGER,
                DEFAULT_TRIGGER_TIMEFRAME_MS, 0));
        configs.put(SequenceEvent.EventType.RAGE_CLICK, new StruggleConfig(true, DEFAULT_REPEATED_ACTION_TRIGGER,
                DEFAULT_TRIGGER_TIMEFRAME_MS, DEFAULT_RAGE_CLICK_PERCENT));
        configs.put(SequenceEvent.EventType.ZOOM, new StruggleConfig(true, DEFAULT_REPEATED_ACTION_TRIGGER,
                DEFAULT_TRIGGER_TIMEFRAME_MS, 0));
        configs.put(SequenceEvent.EventType.FORM_VALIDATION_ERROR, new StruggleConfig(false, DEFAULT_REPEATED_ACTION_TRIGGER,
                DEFAULT_TRIGGER_TIMEFRAME_MS, 0));
        configs.put(SequenceEvent.EventType.BLANK_PAGE, new StruggleConfig(true, DEFAULT_REPEATED_ACTION_TRIGGER,
                DEFAULT_TRIGGER_TIMEFRAME_MS, 0));
        return configs;
    }

    public StruggleConfig getConfig(SequenceEvent.EventType struggleType) {
        return configs.get(struggleType);
    }

    /**
     * Builds a new processor on each call, so the old processor and whatever it had counted are
     * dropped.
     */
    public final void applyConfigs(Map<SequenceEvent.EventType, StruggleConfig> newConfigs) {
        configs = newConfigs;
        // set the configs to the struggleProcessor!
        struggleHandler = new StruggleProcessor(configs);
    }

    @Override
    public void onConfig(AgentConfiguration config) {
        Map<SequenceEvent.EventType, StruggleConfig> newConfigs = parseConfigs(config);
        applyConfigs(newConfigs);
    }

    @Override
    public ProcessOutcome process2(ActivityListener.EventType eventType, EventInfo eventInfo,
                                   ViewSegmentTracker viewSegmentTracker) {

        // Events that already carry sequence events are logged and skipped.
        if (null != eventInfo.getSequenceEvents()) {
            // Already processed
            LOG3.log('d', "Struggle already set for eventInfo %s. ignoring", eventInfo);
        } else {
            LOG3.log('d', "triggerMethod %s", eventType);

            // Debug events return before reaching the processor.
            if (ActivityListener.EventType.Debug == eventType) {
                return ProcessOutcome.Processed;
            }
            // The processor is updated with the event before its tasks for this type are fetched.
            struggleHandler.onEvent(eventInfo, eventType);

            // get the relevant consumers from struggleHandler
            Collection<StruggleProcessor.StruggleTask> taskConsumers = struggleHandler.getTasks(eventType);
            if (taskConsumers != null && !taskConsumers.isEmpty()) {
                // Only the first task that accepts the event handles it; the break skips the rest.
                for (StruggleProcessor.StruggleTask task : taskConsumers) {
                    if (task.accepts(eventInfo)) {
                        LOG3.log('d', "task accept %s", eventType);
                        task.handle(eventInfo);
                        break;
                    }
                }
            }


        }

        // Every path reports Processed, including skipped and Debug events.
        return ProcessOutcome.Processed;
    }

}
