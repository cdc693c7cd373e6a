/*
 * Defines the calls that add counters, dimensions and measurements to a timed custom event; each
 * answers with a boolean, and end() from BaseEvent sends it.
 */
package com.soltefen.mobile.event.customs;

/**
 * A custom event measured over time: counters, dimensions and measurements until it ends.
 */
public interface TimeEvent extends BaseEvent {

    boolean increaseCounter(String measurementName);

    boolean setDimension(String dimensionName, String dimensionValue);

    /** Measures the time since the event started under this name. */
    boolean setMeasurement(String measurementName);

    boolean setMeasurement(String measurementName, long measurementValue);

    boolean setMeasurement(String measurementName, double measurementValue);
}
