/*
 * Wraps org.json so that writing never throws and reading gives null or a default, and converts
 * between JSON trees and plain Java maps and lists. Every writer overload goes through
 * put(JSONObject, String, Object), which swallows JSONException, and toJsonValue turns Android
 * geometry, maps and collections into JSON values before they are written. Readers go the other
 * way through fromJson, which toMap, sanitize and the parse aliases share, so nested objects come
 * back as LinkedHashMaps and arrays as ArrayLists.
 */
package com.soltefen.mobile.util;

import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** org.json helpers whose writes never throw and whose reads give null for missing keys. */
public final class JsonUtils {

    private JsonUtils() {
    }

    /** Puts the value; a JSONException (null key, NaN) leaves the object unchanged. */
    public static JSONObject put(JSONObject json, String key, Object value) {
        // The same object is returned in every case so calls can be chained; a failed write is
        // dropped without a trace.
        try {
            json.put(key, value);
        } catch (JSONException e) {
            // the value can't be written as JSON
        }
        return json;
    }

    /**
     * The primitive overloads box the value and delegate, so they share the same swallowing of
     * exceptions.
     */
    public static JSONObject put(JSONObject json, String key, long value) {
        return put(json, key, (Object) value);
    }

    public static JSONObject put(JSONObject json, String key, int value) {
        return put(json, key, (Object) value);
    }

    public static JSONObject put(JSONObject json, String key, boolean value) {
        return put(json, key, (Object) value);
    }

    /** Puts a value unless it is null. */
    public static JSONObject putValue(JSONObject json, String key, Object value) {
        // Needed because org.json removes an existing key when put is given null; here a null
        // value leaves the object, and any earlier value under the key, untouched.
        if (value != null) {
            put(json, key, value);
        }
        return json;
    }

    public static JSONObject putProperty(SafeJsonObject json, String key, String value) {
        return putValue(json, key, value);
    }

    public static String getString(JSONObject json, String key) {
        // The has and isNull checks make a missing key and a JSON null both give null. Any other
        // value is turned into its text, so 5 gives "5".
        if (json == null || !json.has(key) || json.isNull(key)) {
            return null;
        }
        return json.optString(key, null);
    }

    public static Long getLong(JSONObject json, String key) {
        if (json == null || !json.has(key) || json.isNull(key)) {
            return null;
        }
        // A present value that is not a number gives 0 rather than null.
        return json.optLong(key);
    }

    public static boolean getBoolean(JSONObject json, String key) {
        return json != null && json.optBoolean(key, false);
    }

    public static int optInt(JSONObject json, String key, int defaultValue) {
        return json == null ? defaultValue : json.optInt(key, defaultValue);
    }

    public static boolean optBoolean(JSONObject json, String key) {
        return getBoolean(json, key);
    }

    /** A value as JSON can hold it: null becomes JSONObject.NULL, a Rect or Point an object. */
    public static Object toJsonValue(Object value) {
        // Null becomes JSONObject.NULL, so the key stays in the output as null instead of being
        // removed by put.
        if (value == null) {
            return JSONObject.NULL;
        }
        if (value instanceof Rect) {
            return rectToJson((Rect) value);
        }
        if (value instanceof Point) {
            return pointToJson((Point) value);
        }
        if (value instanceof Map) {
            // Maps and collections are wrapped by org.json's own constructors. Anything else,
            // including strings, numbers and JSON values, passes through unchanged.
            return new JSONObject((Map<?, ?>) value);
        }
        if (value instanceof Collection) {
            return new JSONArray((Collection<?>) value);
        }
        return value;
    }

    public static JSONObject rectToJson(Rect rect) {
        if (rect == null) {
            return null;
        }
        JSONObject json = new JSONObject();
        // A rect is written as its top-left corner and its size; for example, Rect(10, 20, 110,
        // 70) gives {"x":10,"y":20,"w":100,"h":50}.
        put(json, "x", rect.left);
        put(json, "y", rect.top);
        put(json, "w", rect.width());
        put(json, "h", rect.height());
        return json;
    }

    public static JSONObject pointToJson(Point point) {
        if (point == null) {
            return null;
        }
        JSONObject json = new JSONObject();
        put(json, "x", point.x);
        put(json, "y", point.y);
        return json;
    }

    public static JSONObject pointToJson(PointF point) {
        if (point == null) {
            return null;
        }
        JSONObject json = new JSONObject();
        // The float coordinates are widened to double, so they are stored as Double values.
        put(json, "x", (Object) (double) point.x);
        put(json, "y", (Object) (double) point.y);
        return json;
    }

    /** The point with the native (unscaled) screen size it belongs to. */
    public static JSONObject scaledPointToJson(Point point, int nativeWidth, int nativeHeight) {
        JSONObject json = pointToJson(point);
        // A null point gives null, and the native size is added only to a real point.
        if (json != null) {
            put(json, "nw", nativeWidth);
            put(json, "nh", nativeHeight);
        }
        return json;
    }

    public static JSONObject toJson(Point point) {
        return pointToJson(point);
    }

    /** The rects as a JSON array text. */
    public static String toJson(Collection<Rect> rects) {
        // A null collection gives the text of an empty array.
        JSONArray array = new JSONArray();
        if (rects != null) {
            for (Rect rect : rects) {
                array.put(rectToJson(rect));
            }
        }
        return array.toString();
    }

    /** The map as JSON text, leaving out the given keys. */
    public static String toJson(Map<String, Object> values, List<Object> excludedKeys) {
        JSONObject json = new JSONObject();
        if (values != null) {
            for (Map.Entry<String, Object> entry : values.entrySet()) {
                // Keys are compared with contains, so excludedKeys must hold equal String keys; a
                // null list leaves nothing out.
                if (excludedKeys == null || !excludedKeys.contains(entry.getKey())) {
                    // Each value goes through toJsonValue, so a null value is written as JSON null
                    // instead of dropping the key.
                    put(json, entry.getKey(), toJsonValue(entry.getValue()));
                }
            }
        }
        return json.toString();
    }

    /** A deep copy; null gives an empty object. */
    public static JSONObject copy(JSONObject json) {
        if (json == null) {
            return new JSONObject();
        }
        try {
            // Round-tripping through text gives an independent deep copy, so later changes to
            // either object don't reach the other.
            return new JSONObject(json.toString());
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    public static Map<String, Object> toMap(JSONObject json) {
        // A LinkedHashMap keeps the order in which the JSON object's keys were iterated.
        Map<String, Object> map = new LinkedHashMap<>();
        if (json == null) {
            return map;
        }
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = fromJson(json.opt(key));
            // Keys holding JSON null are dropped from the map, while nulls inside arrays are kept
            // as null list elements.
            if (value != null) {
                map.put(key, value);
            }
        }
        return map;
    }

    public static Map<String, Object> toMap(String json) throws JSONException {
        if (json == null || json.isEmpty()) {
            // Null or empty text gives an empty HashMap, while malformed text throws
            // JSONException.
            return new HashMap<>();
        }
        return toMap(new JSONObject(json));
    }

    public static Map<String, Object> parse(String json) throws JSONException {
        return toMap(json);
    }

    public static Map<String, Object> parseJson(String json) throws JSONException {
        return toMap(json);
    }

    /** A JSON value as plain Java: objects become maps, arrays lists, JSONObject.NULL null. */
    public static Object fromJson(Object value) {
        if (value == null || value == JSONObject.NULL) {
            return null;
        }
        if (value instanceof JSONObject) {
            return toMap((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>(array.length());
            for (int i = 0; i < array.length(); i++) {
                list.add(fromJson(array.opt(i)));
            }
            return list;
        }
        return value;
    }

    /**
     * Makes a parsed map plain Java in place: nested JSON objects and arrays become maps and
     * lists, and null values are removed.
     */
    public static void sanitize(Map<String, Object> map) {
        if (map == null) {
            return;
        }
        // Removal goes through the iterator and replacement through setValue, so the map can
        // change while it is walked without a ConcurrentModificationException.
        Iterator<Map.Entry<String, Object>> it = map.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, Object> entry = it.next();
            Object value = fromJson(entry.getValue());
            if (value == null) {
                it.remove();
            } else {
                entry.setValue(value);
            }
        }
    }

    /**
     * Reads a string from a JSON text: the value under key, or, when the text is not a JSON
     * object, null. The fallback key is read when key is absent.
     */
    public static String extractValue(String json, String key, String fallbackKey) {
        try {
            JSONObject object = new JSONObject(json);
            String value = getString(object, key);
            // The fallback key is also used when key holds JSON null, since getString treats that
            // like a missing key.
            return value != null ? value : getString(object, fallbackKey);
        } catch (JSONException e) {
            return null;
        }
    }
}
