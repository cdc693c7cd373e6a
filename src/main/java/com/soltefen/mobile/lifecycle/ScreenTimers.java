/*
 * Holds the pair of timers ScreenLifecycleTracker keeps per screen: startTimer for loading and
 * stopTimer for the time shown afterward.
 */
package com.soltefen.mobile.lifecycle;

public class ScreenTimers {

    public ElapsedTimer startTimer = new ElapsedTimer();
    public ElapsedTimer stopTimer = new ElapsedTimer();

    public ScreenTimers() {
    }

    public ElapsedTimer getStopTimer() {
        return stopTimer;
    }

    public ElapsedTimer getStartTimer() {
        return startTimer;
    }
}
