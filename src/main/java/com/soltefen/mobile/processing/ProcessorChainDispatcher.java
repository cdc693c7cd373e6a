/*
 * Wraps a ProcessorChain, passes its four chain accessors through unchanged, and fans
 * configuration out to the processors. onConfig walks the primary, secondary, tail and head chains
 * in that order, following next() links. Each Component whose supported types include the
 * settings' type receives the settings.
 */
package com.soltefen.mobile.processing;

import com.soltefen.mobile.config2.AgentConfiguration;
import com.soltefen.mobile.config2.Component;

import java.util.Collection;

public class ProcessorChainDispatcher implements Component, ProcessorChain {

    public final ProcessorChain chain;

    public ProcessorChainDispatcher(ProcessorChain chain) {
        this.chain = chain;
    }


    /**
     * A null head does nothing. Processors that are not Components are skipped, but the walk
     * continues past them. A processor reachable from several heads is configured once for each
     * chain that reaches it.
     */
    public final void dispatchToProcessors(Processor head, AgentConfiguration settings) {

        Processor current = head;

        while (current != null) {

            if (current instanceof Component) {
                Component component = (Component) current;

                if (component.getSupportedTypes().contains(settings.getType())) {
                    component.onConfig(settings);
                }
            }

            current = current.next();

        }
    }

    @Override
    public Processor getHeadProcessors() {
        return chain.getHeadProcessors();
    }

    @Override
    public Processor getPrimaryChain() {
        return chain.getPrimaryChain();
    }

    @Override
    public Processor getSecondaryChain() {
        return chain.getSecondaryChain();
    }

    @Override
    public Collection<Integer> getSupportedTypes() {
        return AgentConfiguration.DEFAULT_CONFIG_TYPES;
    }

    @Override
    public void onConfig(AgentConfiguration settings) {
        dispatchToProcessors(chain.getPrimaryChain(), settings);
        dispatchToProcessors(chain.getSecondaryChain(), settings);
        dispatchToProcessors(chain.getChainTail(), settings);
        dispatchToProcessors(chain.getHeadProcessors(), settings);
    }

    @Override
    public Processor getChainTail() {
        return chain.getChainTail();
    }
}
