/*
 * Holds, unchanged, one DOM interaction reported by the page script: element class name,
 * identifier, visual name, action, input value, timestamp, beacon value, document size, page URL
 * and a sensitivity flag, plus optional start and end points. DomEventParser builds it from the
 * bridge's JSON, and DomEventReporter stores it on a ViewEvent under the "dom" property.
 */
package com.soltefen.mobile.webview;

import android.graphics.Point;

import com.soltefen.mobile.events.ActionType;

public class DomEvent {
    public final String className;
    public final ActionType action;
    public final String identifier;
    public final String input;
    public final long timestamp;
    public final String beaconValue;
    public final String visualName;
    /**
     * null when the JSON has no documentSize object.
     */
    public final Point documentSize;
    public final String url;
    public final boolean sensitive;
    /**
     * start and end are null unless the JSON carried an actionData object with those keys.
     */
    public final Point start;
    public final Point end;

    public DomEvent(final String className,
             final ActionType actionType,
             final String identifier,
             final String visualName,
             final String input,
             final long timestamp,
             final String beaconValue,
             final Point documentSize,
             final String url,
             final boolean sensitive) {

        // Same as the full constructor, with no start or end point.
        this(className, actionType, identifier, visualName, input, timestamp, beaconValue, documentSize, url, sensitive, null, null);

    }

    public DomEvent(final String className,
             final ActionType actionType,
             final String identifier,
             final String visualName,
             final String input,
             final long timestamp,
             final String beaconValue,
             final Point documentSize,
             final String url,
             final boolean sensitive,
             final Point start,
             final Point end) {

        this.className = className;
        this.action = actionType;
        this.identifier = identifier;
        this.input = input;
        this.timestamp = timestamp;
        this.beaconValue = beaconValue;
        this.visualName = visualName;
        this.documentSize = documentSize;
        this.url = url;
        this.sensitive = sensitive;
        this.start = start;
        this.end = end;
    }

    public ActionType getAction() {
        return action;
    }

    public String getBeaconValue() {
        return beaconValue;
    }

    public String getClassName() {
        return className;
    }

    public Point getDocumentSize() {
        return documentSize;
    }

    public Point getEnd() {
        return end;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getInput() {
        return input;
    }

    public Point getStart() {
        return start;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getUrl() {
        return url;
    }

    public String getVisualName() {
        return visualName;
    }

    public boolean isSensitive() {
        return sensitive;
    }

    @Override
    public String toString() {
        // Only the class name, action, identifier and input are printed, so timestamps, points and
        // URL do not appear in the debug log that prints this.
        return "DomEvent{" +
                "className='" + className + '\'' +
                ", action='" + action + '\'' +
                ", identifier='" + identifier + '\'' +
                ", input='" + input + '\'' +
                '}';
    }
}
