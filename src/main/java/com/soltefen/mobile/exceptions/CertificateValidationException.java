package com.soltefen.mobile.exceptions;

/** The server's certificate chain failed validation. */
public class CertificateValidationException extends Exception {

    public CertificateValidationException(String value) {
        super(value);
    }

}
