package com.soltefen.mobile.exceptions;

import com.soltefen.mobile.exception.SoltefenException;

/** Processing of an event was aborted. */
public class AbortedException extends SoltefenException {

    public AbortedException(String value) {
        super(value);
    }

}
