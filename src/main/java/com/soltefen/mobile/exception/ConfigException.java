/*
 * Checked exception, through RequestException and DispatchException, for a server with no
 * configuration for the app.
 */
package com.soltefen.mobile.exception;

import com.soltefen.mobile.exceptions.RequestException;

/** The server has no (or an empty) configuration for the app. */
public class ConfigException extends RequestException {

    public ConfigException(String value) {
        super(value);
    }

}
