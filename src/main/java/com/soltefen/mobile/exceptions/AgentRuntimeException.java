/*
 * Unchecked agent failure that takes only a message, unlike its namesake in the exception package,
 * which also takes a cause.
 */
package com.soltefen.mobile.exceptions;

import com.soltefen.mobile.exception.SoltefenRuntimeException;

/** An unchecked failure of the agent. */
public class AgentRuntimeException extends SoltefenRuntimeException {

    public AgentRuntimeException(String value) {
        super(value);
    }

}
