/*
 * Wall-clock stopwatch: end returns the milliseconds since start and resets, or -1 without a
 * pending start.
 */
package com.soltefen.mobile.util;

public class ElapsedTimer implements Timer2 {

    public long startTime = -1L;

    @Override
    public void start() {
        startTime = System.currentTimeMillis();
    }

    @Override
    public long end() {
        // Example: start at 1000 and end at 1250 gives 250; a second end gives -1.
        if(startTime==-1L){
            return startTime;
        }
        long duration = System.currentTimeMillis() - startTime;
        startTime = -1L;
        return duration;
    }
}
