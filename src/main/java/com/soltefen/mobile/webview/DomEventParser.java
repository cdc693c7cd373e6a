/*
 * Turns the JSON string that page script sends through the bridge into a DomEvent. Absent string,
 * point and flag keys become null or false, but timestamp is required. Any JSONException,
 * including malformed JSON, a missing timestamp or a point without x or y, is logged and gives
 * null, so DomEventReporter drops that event. One shared INSTANCE serves all callers, and it keeps
 * no state between calls.
 */
package com.soltefen.mobile.webview;

import android.graphics.Point;

import com.soltefen.mobile.events.ActionType;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class DomEventParser {

    public static final String KEY_CLASS_NAME = "className";
    public static final String KEY_ACTION = "action";
    public static final String KEY_INPUT = "input";
    public static final String KEY_VISUAL_NAME = "visualName";
    public static final String KEY_IDENTIFIER = "identifier";
    public static final String KEY_TIMESTAMP = "timestamp";
    public static final String KEY_BEACON_VALUE = "beaconValue";
    public static final String KEY_DOCUMENT_SIZE = "documentSize";
    public static final String KEY_ACTION_DATA = "actionData";
    public static final String KEY_URL = "url";
    public static final String KEY_IS_SENSITIVE = "isSensitive";
    public static DomEventParser INSTANCE = new DomEventParser();
    public final static Logger logger = LogFactory.getLogger(DomEventParser.class);

    /**
     * Names of ActionType constants map to those constants. Any other name, for example
     * "customSwipe", becomes a non-native action carrying that name.
     */
    public static ActionType toActionType(String action) {
        try {
            return ActionType.valueOf(action);
        }
        catch (IllegalArgumentException e) {
            return ActionType.nonNativeNamed(action);
        }
    }

    public DomEvent parse(final String event) {
        try {
            JSONObject jsonObject = new JSONObject(event);
            String className = optString(jsonObject, KEY_CLASS_NAME);
            ActionType action = toActionType(optString(jsonObject, KEY_ACTION));
            String input = optString(jsonObject, KEY_INPUT);
            String visualName = optString(jsonObject, KEY_VISUAL_NAME);
            String identifier = optString(jsonObject, KEY_IDENTIFIER);
            // Required: a missing or non-numeric timestamp throws and the whole event is lost.
            long timeStamp = jsonObject.getLong(KEY_TIMESTAMP);
            String beaconValue = optString(jsonObject, KEY_BEACON_VALUE);
            Point documentSize = optPoint(jsonObject, KEY_DOCUMENT_SIZE);
            String url = optString(jsonObject, KEY_URL);
            // false when the key is absent.
            boolean isSensitive = jsonObject.optBoolean(KEY_IS_SENSITIVE);

            // If actionData is present but is not an object, getJSONObject throws and the event is
            // discarded.
            if (jsonObject.has(KEY_ACTION_DATA)) {
                JSONObject actionData = jsonObject.getJSONObject(KEY_ACTION_DATA);

                Point startPoint = optPoint(actionData, "start");
                Point endPoint = optPoint(actionData, "end");

                return new DomEvent(className, action, identifier, visualName, input, timeStamp, beaconValue, documentSize, url, isSensitive, startPoint, endPoint);
            }

            return new DomEvent(className, action, identifier, visualName, input, timeStamp, beaconValue, documentSize, url, isSensitive, null, null);
        } catch (JSONException e) {
            logger.log('e', "Failed parsing json string exception %s", e.getMessage());
        }
        return null;
    }

    /**
     * Reads a nested object with integer x and y, for example {"x":10,"y":20} to Point(10,20). An
     * absent key gives null, while a present key missing x or y throws.
     */
    public final Point optPoint(final JSONObject inner, final String key) throws JSONException {
        if (!inner.has(key)) {
            return null;
        }
        JSONObject point = inner.getJSONObject(key);
        int x = point.getInt("x");
        int y = point.getInt("y");
        return new Point(x, y);
    }

    /**
     * Returns null for an absent key instead of throwing, so only required fields fail the parse.
     */
    public final String optString(final JSONObject jsonObject, final String key) throws JSONException {
        if (jsonObject.has(key)) {
            return jsonObject.getString(key);
        }
        return null;
    }

    public static DomEventParser getInstance() {
        return INSTANCE;
    }

}
