/*
 * Names event triggers for the older processors, mirroring ActivityListener.EventType constant for
 * constant.
 */
package com.soltefen.mobile.event;

/**
 * What triggered an event, as the older processors (AbstractProcessor) name it; each type stands
 * for the ActivityListener.EventType of the same name.
 */
public interface EventTrigger {

    enum Type {
        Touch, Activity, Fragment, StartScreenName, Key, Tilt, View, Web, Dialog, Crash, Custom,
        sessionAggregation, PayLoad, PageUnload, AppBackground, Debug, Metrics, NetworkConnected,
        NetworkLost;

        /**
         * Maps by constant name through valueOf, so both enums must keep identical names, case
         * included; a name with no match throws IllegalArgumentException.
         */
        public static Type of(ActivityListener.EventType type) {
            return valueOf(type.name());
        }
    }
}
