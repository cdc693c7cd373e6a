/*
 * Checked exception for an error answer from the server; ConfigException narrows it to a missing
 * configuration.
 */
package com.soltefen.mobile.exceptions;

import com.soltefen.mobile.exception.DispatchException;

/** The server answered a request with an error. */
public class RequestException extends DispatchException {

    public RequestException(String value) {
        super(value);
    }

}
