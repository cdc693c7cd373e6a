/*
 * Unchecked exception for agent failures, built from either a message or a cause.
 */
package com.soltefen.mobile.exception;

/** An unchecked failure of the agent, e.g. JSON that can't be built. */
public class AgentRuntimeException extends SoltefenRuntimeException {

    public AgentRuntimeException(String value) {
        super(value);
    }

    public AgentRuntimeException(Throwable value) {
        super(value);
    }

}
