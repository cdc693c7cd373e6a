/*
 * Unchecked base for the SDK's failures, built from either a message or a cause and passed up to
 * SdkRuntimeException.
 */
package com.soltefen.mobile.exception;

/** An unchecked failure inside the SDK. */
public class SoltefenRuntimeException extends SdkRuntimeException {

    public SoltefenRuntimeException(String value) {
        super(value);
    }

    public SoltefenRuntimeException(Throwable value) {
        super(value);
    }

}
