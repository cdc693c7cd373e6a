/*
 * Declares a component that registers action callbacks by id, collects batchable events and event
 * sinks, and reports a summary. configure switches it on or off with a threshold and a session
 * timeout.
 */
package com.soltefen.mobile.events;

import android.util.Pair;

import com.soltefen.mobile.Glassbox;
import com.soltefen.mobile.config2.Component;
import com.soltefen.mobile.event.Batchable;
import com.soltefen.mobile.event.EventInfo;

import java.util.List;

public interface ActionController extends Component {

    /**
     * Implicitly public static final, as for any interface field; 1500 ms.
     */
    int DEFAULT_DELAY_MS = 1500;

    boolean registerAction(String id, Glassbox.ActionCallback action);
    void addAction(String id, Glassbox.ActionCallback callback);

    List<? extends Batchable> getEvents() throws IllegalStateException;

    void addEventSink(EventInfo eventInfo);

    void removeEventSink(EventInfo eventInfo);

    Pair<String, List<Integer>> getSummary() throws IllegalStateException;
    void configure(boolean active, int threshold, int sessionTimeoutMs);
    boolean isActive();
}
