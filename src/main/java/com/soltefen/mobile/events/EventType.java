/*
 * Enumerates event kinds, each with an integer code from 0 through 10 and a string name, and
 * builds two static maps for reverse lookup by code and by name.
 */
package com.soltefen.mobile.events;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public enum EventType {

    userEvent(0, "userEvent"),
    crashReport(1, "crashReport"),
    custom(2, "custom"),
    configuration(3, "configuration"),
    rawCapture(4, "rawCapture"),
    domEvent(5, "domEvent"),
    deviceStats(6, "deviceStats"),
    batchEvent(7, "batchEvent"),
    clickMap(8, "clickMap"),
    thirdPartyEvent(9,"thirdPartyEvent"),
    debug(10,"debug");
    public static Map<Integer, EventType> byCode = new HashMap<>();
    public static Map<String, EventType> byName = new HashMap<>();
    public int code;
    public String name;

    static{
        // This runs after all constants are constructed, so both maps cover every value.
        for (EventType eventType : EventType.values()){
           byCode.put(eventType.code, eventType);
           byName.put(eventType.name, eventType);
        }

    }

    public static EventType[] allValues(){
        return new EventType[]{userEvent, crashReport, custom, configuration, rawCapture, domEvent, deviceStats, batchEvent, clickMap, thirdPartyEvent,debug};
    }

    EventType(int eventCode, String eventName){
       code = eventCode;
       name = eventName;
    }

    public int getCode(){
        return this.code;
    }
    public String getName(){
        return this.name;
    }

    /**
     * An unknown code gives null: 7 gives batchEvent, while 11 gives null.
     */
    public static EventType fromCode(int code){
        return byCode.get(code);
    }

    public static EventType fromName(String name) {
        // TextUtils.isEmpty treats both null and "" as empty, so either returns null without
        // touching the map.
        if(!TextUtils.isEmpty(name)){
            if(byName.containsKey(name)){
                return byName.get(name);
            }
        }
        return null;
    }
}
