/*
 * A Runnable whose final run always calls perform, so subclasses supply only perform.
 */
package com.soltefen.mobile.dispatch.task;

/** Work posted to the UI thread. */
public abstract class Callback implements Runnable {

    public abstract void perform();

    @Override
    public final void run() {
        perform();
    }
}
