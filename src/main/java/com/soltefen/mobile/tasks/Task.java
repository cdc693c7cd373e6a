/*
 * The private constructor prevents instances; the class only namespaces the Callback type.
 */
package com.soltefen.mobile.tasks;

/** UI-thread work of the {@link Dispatcher}. */
public final class Task {

    private Task() {
    }

    /** Work posted to the UI thread. */
    public interface Callback extends Runnable {
    }
}
