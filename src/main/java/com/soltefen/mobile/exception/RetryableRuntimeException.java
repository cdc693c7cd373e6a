/*
 * Unchecked exception with a flag telling callers whether the failed operation may be retried.
 */
package com.soltefen.mobile.exception;

public class RetryableRuntimeException extends RuntimeException {

    public final boolean retryable;

    public RetryableRuntimeException(String message, boolean retry){
        super(message);
        retryable = retry;
    }

    public boolean getRetryable(){
        return retryable;
    }
}
