/*
 * Unchecked exception for a certificate chain that fails validation; it extends RuntimeException
 * directly, outside the SDK's hierarchy.
 */
package com.soltefen.mobile.exceptions;

/** The server's certificate chain failed validation. */
public class CertificateValidationException extends RuntimeException {

    public CertificateValidationException(String value) {
        super(value);
    }

}
