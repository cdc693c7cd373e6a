/*
 * One method that UI-thread work calls to signal it has finished.
 */
package com.soltefen.mobile.dispatch.task;

/** Handed to UI-thread work; the work calls complete() when it has finished. */
public interface Completion {
    void complete();
}
