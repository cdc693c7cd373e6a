/*
 * Only a holder for the Completion interface; its private constructor keeps it from being
 * instantiated.
 */
package com.soltefen.mobile.dispatch;

/** Work that runs on the UI thread and tells when it is done. */
public final class UiThreadTask {

    private UiThreadTask() {
    }

    /** Handed to UI-thread work; the work calls complete() when it has finished (maybe later, asynchronously). */
    public interface Completion {
        void complete();
    }
}
