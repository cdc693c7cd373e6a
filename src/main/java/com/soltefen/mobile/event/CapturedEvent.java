/*
 * Declares what the older processors read from and write back to a captured event. It carries
 * crash data (throwable, thread, every thread's stacks, timing, ANR counter, fatal flag), the
 * context store key and its context data, the action type, page and target view, and device data.
 * The crash payload is handed back through setCrashEvent. Context data and device data are read
 * and replaced as a whole through getter and setter pairs.
 */
package com.soltefen.mobile.event;

import com.soltefen.mobile.events.ActionType;
import com.soltefen.mobile.payloads.CrashEvent;
import com.soltefen.mobile.payloads.PageInfo;
import com.soltefen.mobile.report.ContextData;
import com.soltefen.mobile.traversal.ViewInfo;

import org.json.JSONObject;

import java.util.Map;

/**
 * A captured event as the older processors (AbstractProcessor) see it (implemented by EventInfo):
 * for a crash, the throwable, its thread, the other threads' stacks, the time since the SDK
 * started, the ANR sequence and whether it was fatal; the crash payload built from them.
 */
public interface CapturedEvent {

    Throwable getThrowable();

    Thread getThread();

    Map<Thread, StackTraceElement[]> getAllStackTraces();

    /** The crash's duration: ms from the SDK's start to the crash. */
    long getCrashDetails();

    /** The ANR sequence counter (0 when the crash is no ANR). */
    int getCrashMetadata();

    /** Whether the crash was fatal. */
    boolean getCrashExtras();

    /**
     * Stores the crash payload built from the crash getters above.
     */
    void setCrashEvent(CrashEvent crashEvent);

    /** The key the context store files the event's context under: its time. */
    long getContextKey();

    ContextData getContextData();

    void setContextData(ContextData contextData);

    ActionType getActionType();

    /** The page (screen) the event happened on. */
    PageInfo getApplicationPage();

    /** The view the event targets, or null. */
    ViewInfo getViewInfo();

    JSONObject getDeviceData();

    /**
     * Replaces the whole device JSON object; getDeviceData returns whatever was set last.
     */
    void setDeviceData(JSONObject deviceData);

    /** Adds a named value to the event's extras. */
    void putAttribute(String key, Object value);
}
