/*
 * Subtype of InterruptedException, so handlers written for InterruptedException also catch it.
 */
package com.soltefen.mobile.exception;

public class TaskInterruptedException extends InterruptedException {

    public TaskInterruptedException() {
        super();
    }

    public TaskInterruptedException(String message) {
        super(message);
    }
}
