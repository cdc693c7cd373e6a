package com.soltefen.mobile.capture;

import com.soltefen.mobile.event.Event;

import java.util.List;

/**
 * Creates Matchable instances from defaults, from a list of events with a flag, or from a single
 * boolean.
 */
public interface MatchableFactory {
    Matchable createMatchable();
    Matchable createMatchable(List<Event> events, boolean sendLogic);
    Matchable createMatchable(boolean isAccessedAfteExperience);
}
