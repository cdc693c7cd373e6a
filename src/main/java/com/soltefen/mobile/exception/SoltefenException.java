/*
 * Checked base for the SDK's own failures; it only passes its message up to SdkException.
 */
package com.soltefen.mobile.exception;

/** A checked failure inside the SDK, e.g. a view or event that can't be processed. */
public class SoltefenException extends SdkException {

    public SoltefenException(String value) {
        super(value);
    }

}
