/*
 * Contract for a store of EventInfo objects: single and bulk add, bulk remove, clear, and size and
 * capacity queries.
 */
package com.soltefen.mobile.event;

import java.util.List;

public interface EventQueue {
    
    void clear();

    void add(EventInfo ets);

    void addAll(List<EventInfo> update);

    void removeAll(List<EventInfo> events);

    int size();

    boolean isEmpty();

    int getCapacity();
}
