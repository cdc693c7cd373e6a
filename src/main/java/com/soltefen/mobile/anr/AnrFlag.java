package com.soltefen.mobile.anr;

// Posted to the main thread; it is set again only once the main looper gets to run it.
public class AnrFlag implements Runnable {

    /**
     * Written by the main thread and read by the checking thread, so it must stay volatile for the
     * check to see the main thread's write.
     */
    public volatile boolean triggered;

    public boolean isTriggered() {
        return triggered;
    }

    @Override
    public void run() {
        triggered = true;
    }

    public void setTriggered(boolean triggered) {
        this.triggered = triggered;
    }
}
