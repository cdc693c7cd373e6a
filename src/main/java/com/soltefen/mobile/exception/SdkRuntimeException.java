/*
 * Unchecked SDK exception. The Throwable constructor keeps only the message, not the cause.
 */
package com.soltefen.mobile.exception;

public class SdkRuntimeException extends RuntimeException {

    public SdkRuntimeException() {
    }

    public SdkRuntimeException(String msg){
        super(msg);
    }

    public SdkRuntimeException(Throwable throwable){
        super(throwable.getMessage());
    }
}
