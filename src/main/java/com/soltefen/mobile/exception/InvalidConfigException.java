/*
 * Unchecked exception for a received configuration that can't be read, such as one that fails to
 * decrypt.
 */
package com.soltefen.mobile.exception;

/** The configuration received can't be read (e.g. it can't be decrypted). */
public class InvalidConfigException extends SoltefenRuntimeException {

    public InvalidConfigException(String value) {
        super(value);
    }

}
