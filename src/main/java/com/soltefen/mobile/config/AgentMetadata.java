/*
 * Receives the server's token map, flagged as belonging to the primary host or not.
 */
package com.soltefen.mobile.config;

import java.util.Map;

/**
 * Takes the tokens the server hands out, for the main host (primary) or the other host.
 */
public interface AgentMetadata {

    void appendMetadata(Map<String, String> tokens, boolean primary);
}
