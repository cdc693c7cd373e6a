/*
 * Checked exception for a failed server request; RequestException and ConfigException extend it.
 */
package com.soltefen.mobile.exception;

/** A request to the server that failed without a connection error. */
public class DispatchException extends Exception {

    public DispatchException(String value) {
        super(value);
    }

}
