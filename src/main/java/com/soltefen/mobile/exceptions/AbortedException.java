/*
 * Unchecked exception for an aborted event; as a SoltefenRuntimeException it needs no throws
 * clause anywhere along the processing path.
 */
package com.soltefen.mobile.exceptions;

import com.soltefen.mobile.exception.SoltefenRuntimeException;

/** Processing of an event was aborted (unchecked; the event worker catches it apart from the checked SoltefenException). */
public class AbortedException extends SoltefenRuntimeException {

    public AbortedException(String value) {
        super(value);
    }

}
