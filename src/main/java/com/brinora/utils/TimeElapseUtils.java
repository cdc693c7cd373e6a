/*
 * Singleton that keeps running timings by name between trackStart and trackStop and reports each
 * stop through GAAnalyticsOperations. Both methods are synchronized, so several threads can share
 * one instance.
 */
package com.brinora.utils;

import android.content.Context;
import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Times named operations: trackStart notes the start, trackStop sends the elapsed time (in the
 * unit its TimeTrack asks for) as an analytics event.
 */
public class TimeElapseUtils {

    private static TimeElapseUtils instance;
    private final Context context;
    private final Map<String, TimeTrack> running = new HashMap<>();

    private TimeElapseUtils(Context context) {
        // The application context is kept so the process-wide singleton never holds an activity;
        // the first caller's context is the one used.
        this.context = context.getApplicationContext();
    }

    public static synchronized TimeElapseUtils getInstance(Context context) {
        if (instance == null) {
            instance = new TimeElapseUtils(context);
        }
        return instance;
    }

    public synchronized void trackStart(String name, TimeTrack track) {
        // elapsedRealtime only moves forward and counts sleep, so wall-clock changes do not skew
        // the result. Starting a name again replaces its earlier start.
        track.startedAt = SystemClock.elapsedRealtime();
        running.put(name, track);
    }

    /** The elapsed time of name, or -1 when it was not started. */
    public synchronized long trackStop(String name) {
        TimeTrack track = running.remove(name);
        if (track == null) {
            return -1;
        }
        // The millisecond difference is converted with truncation, so 2500 ms reported in SECONDS
        // gives 2. The entry is removed, so a second stop of the same name returns -1.
        long elapsed = track.unit.convert(SystemClock.elapsedRealtime() - track.startedAt, TimeUnit.MILLISECONDS);
        GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, track.category, track.action, track.label, elapsed);
        return elapsed;
    }

    /** What a timing is reported as. */
    public static class TimeTrack {
        final TimeUnit unit;
        final String category;
        final String action;
        final String label;
        long startedAt;

        public TimeTrack(TimeUnit unit, String category, String action, String label) {
            this.unit = unit;
            this.category = category;
            this.action = action;
            this.label = label;
        }
    }
}
