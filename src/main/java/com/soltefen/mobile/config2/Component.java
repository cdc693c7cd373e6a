/*
 * getSupportedVersions and onConfigurationChanged delegate to getSupportedTypes and onConfig, so
 * overriding those two is enough.
 */
package com.soltefen.mobile.config2;

import java.util.Collection;
import java.util.Collections;

/**
 * A part of the SDK that takes configuration. It lists the configuration versions it takes
 * ({@link AgentConfiguration#getVersion()}); each loaded configuration of one of them is handed
 * to it.
 */
public interface Component {

    /** The configuration versions this component takes. */
    default Collection<Integer> getSupportedTypes() {
        // With this empty default a component lists no versions until it overrides the method.
        return Collections.emptyList();
    }

    /** Takes a new configuration. */
    default void onConfig(AgentConfiguration config) {
    }

    default Collection<Integer> getSupportedVersions() {
        return getSupportedTypes();
    }

    default void onConfigurationChanged(AgentConfiguration config) {
        onConfig(config);
    }
}
