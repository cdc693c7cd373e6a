/*
 * Receives captured events, either at once or after a given delay.
 */
package com.soltefen.mobile.capture;

import com.soltefen.mobile.event.EventInfo;

public interface EventSink {
    void onEvent(EventInfo eventInfo);
    void onEventDelayed(EventInfo eventInfo, long delay);
}
