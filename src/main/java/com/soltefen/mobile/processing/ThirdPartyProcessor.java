/*
 * Event-processing component that turns HTTP payload events matching a configured URL rule into
 * third-party events. onConfig loads the RuleParser and the RuleRegistry from the thirdParty
 * section, and until a rule is loaded, process2 passes every event through. For a payload event
 * with a matching rule, the parser chosen by HTTP method extracts parameters. These replace the
 * event's payload together with the rule's type and matcher, and the event type is changed.
 */
package com.soltefen.mobile.processing;

import com.soltefen.mobile.config2.AgentConfiguration;
import com.soltefen.mobile.config2.Component;
import com.soltefen.mobile.event.ActivityListener.EventType;
import com.soltefen.mobile.event.EventInfo;
import com.soltefen.mobile.event.ViewSegmentTracker;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.net.HttpTransaction;
import com.soltefen.mobile.util.Keep;

import java.util.Collection;
import java.util.Map;

public class ThirdPartyProcessor extends EventProcessor implements Component{
    public static final String THIRD_PARTY = "thirdParty";

    public static final Logger LOG = LogFactory.getLogger(ThirdPartyProcessor.class);

    public final RuleRegistry ruleRegistry;
    public final RuleParser explorerRegistry;

    public ThirdPartyProcessor() {
        ruleRegistry = new RuleRegistry();
        explorerRegistry = new RuleParser();
    }

    @Override
    public void onConfig(AgentConfiguration config) {
        // Both collaborators read from the narrowed section, not from the full configuration.
        config = config.getSection(THIRD_PARTY);
        explorerRegistry.configure(config);
        ruleRegistry.load(config);
    }

    @Override
    public ProcessOutcome process2(EventType type, EventInfo data, ViewSegmentTracker detectedInView) {
        // Non-payload events, and every event while no rules are loaded, return Processed
        // unchanged.
        if (type == EventType.PayLoad && !ruleRegistry.isEmpty()) {
            HttpTransaction transaction = data.getSession();
            // A payload event without a transaction or response is the only case that returns
            // Discard.
            if (transaction == null || transaction.getResponse() == null) {
                LOG.log('w', "unexpected state pay load data is null for pay load event");
                return ProcessOutcome.Discard;
            }

            UrlRule rule = ruleRegistry.findRuleFor(transaction.getUrl());

            // An unmatched URL leaves the event untouched but still counts as Processed.
            if (rule == null) {
                return ProcessOutcome.Processed;
            }
            LOG.log('d', "Start explorer data=%s", transaction);
            RuleParser.RequestParser requestParser = explorerRegistry.getParser(transaction.getMethod());
            // With no parser for the transaction's method, the event keeps its original payload
            // and type.
            if (requestParser != null) {
                Collection<Map<String, Object>> parameters = requestParser.parse(transaction, rule);
                data.setPayload(new ThirdPartyPayload(parameters, rule.getType(), rule.getUrlMatcher()));
                data.setEventType(com.soltefen.mobile.events.EventType.thirdPartyEvent);
            }
            return ProcessOutcome.Processed;
        }
        return ProcessOutcome.Processed;
    }

    @Override
    public Collection<Integer> getSupportedTypes() {
        return AgentConfiguration.PAYLOAD_TYPES;
    }

    @Keep
    public ThirdPartyProcessor(RuleRegistry ruleRegistry,RuleParser explorerRegistry) {
        this.ruleRegistry = ruleRegistry;
        this.explorerRegistry = explorerRegistry;
    }
}
