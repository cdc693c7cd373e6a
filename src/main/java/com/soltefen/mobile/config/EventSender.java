/*
 * Gives access to numbered channels towards the server, each taking a list of events and sending
 * it as given.
 */
package com.soltefen.mobile.config;

import com.soltefen.mobile.event.Event;

import java.util.List;

/**
 * Hands events to the server side over one of its channels (0: the report upload).
 */
public interface EventSender {

    Channel getChannel(int channel);

    /** One way to the server: the events given are sent as they are. */
    interface Channel {
        void send(List<Event> events);
    }
}
