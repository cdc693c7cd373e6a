/*
 * Exception whose stack trace is replaced by a given captured stack.
 */
package com.soltefen.mobile.anr;

public class AnrException extends Exception {

    public AnrException(StackTraceElement[] stackTraces) {
        super("Application Not Responding");
        setStackTrace(stackTraces);
    }

}
