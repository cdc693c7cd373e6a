/*
 * Unchecked exception for a server certificate that matches none of the pinned certificates.
 */
package com.soltefen.mobile.exception;

/** The server's certificate doesn't match the pinned certificates. */
public class InvalidCertificateException extends SoltefenRuntimeException {

    public InvalidCertificateException(String value) {
        super(value);
    }

}
