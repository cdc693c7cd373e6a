/*
 * Unchecked wrapper that keeps only the wrapped Throwable's message; the cause is not attached.
 */
package com.soltefen.mobile.exception;

public class WrappedRuntimeException extends RuntimeException {

    public WrappedRuntimeException(String message){
        super(message);
    }

    public WrappedRuntimeException(Throwable throwable){
        super(throwable.getMessage());
    }
}
