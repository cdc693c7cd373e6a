/*
 * Supplies a TimeEvent whose every method does nothing and returns false, so callers can hold a
 * usable object when no real timed event is made. One shared instance is created lazily by
 * getInstance().
 */
package com.soltefen.mobile.customevents;

import com.soltefen.mobile.event.customs.TimeEvent;

public class NoOpTimeEvent implements TimeEvent {
    public static NoOpTimeEvent instance;

    public static NoOpTimeEvent getInstance() {
        // The first call creates the instance; later calls return the same object.
        if (instance == null) {
            instance = new NoOpTimeEvent();
        }
        return instance;
    }

    @Override
    public boolean end() {
        return false;
    }

    @Override
    public boolean setMeasurement(String measurementName) {
        return false;
    }

    @Override
    public boolean setMeasurement(String measurementName, long measurementValue) {
        return false;
    }

    @Override
    public boolean setMeasurement(String measurementName, double measurementValue) {
        return false;
    }

    @Override
    public boolean setDimension(String dimensionName, String dimensionValue) {
        return false;
    }

    @Override
    public boolean increaseCounter(String measurementName) {
        return false;
    }

}
