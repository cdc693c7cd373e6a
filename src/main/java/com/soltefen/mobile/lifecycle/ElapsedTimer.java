/*
 * Measures total running time across any number of start/stop pairs: start backdates its reference
 * time by the time already measured, so each stop stores the sum of all running intervals so far.
 */
package com.soltefen.mobile.lifecycle;

public class ElapsedTimer {
    public long accumulatedMs;
    public long elapsedMs;
    public volatile boolean running;

    public ElapsedTimer() {
        accumulatedMs = 0;
        elapsedMs = 0;
        running = false;
    }

    public long getElapsedMs() {
        return elapsedMs;
    }

    public boolean isRunning() {
        return running;
    }

    public void stop() {
        if (running) {
            running = false;
            // Calling stop while not running keeps the stored total unchanged.
            elapsedMs = System.currentTimeMillis()-accumulatedMs;
        }
    }

    public void start() {
        running = true;
        // Example: with 300 ms already measured and start at time 1000, the reference becomes 700,
        // and a stop at 1200 stores 500.
        accumulatedMs = System.currentTimeMillis()- elapsedMs;
    }
}
