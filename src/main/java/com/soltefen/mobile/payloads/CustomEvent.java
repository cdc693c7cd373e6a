/*
 * Builds a custom-event payload holding the event name, a type label looked up in the static TYPES
 * table and an optional parameters object.
 */
package com.soltefen.mobile.payloads;

import com.soltefen.mobile.events2.PayloadSource;
import com.soltefen.mobile.util.JsonUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class CustomEvent implements PayloadSource {
    public static final String NAME_KEY = "name";
    public static final String TYPE_KEY = "type";
    public static final String PARAMETERS_KEY = "parameters";

    public static final Map<Integer, String> TYPES = new HashMap<>();

    static {
        TYPES.put(0, "basic");
        TYPES.put(1, "timer");
    }

    public final JSONObject payload;

    public CustomEvent(String name, int type, Map<String, Object> parameters) {
        payload = new JSONObject();
        JsonUtils.put(payload, NAME_KEY, name);
        JsonUtils.put(payload, TYPE_KEY, typeName(type));
        // Null parameters omit the parameters key; otherwise the map becomes a nested JSON object.
        if (null != parameters) {
            JSONObject params = new JSONObject(parameters);
            JsonUtils.put(payload, PARAMETERS_KEY, params);
        }

    }

    /**
     * Unknown codes fall back to entry 0, so typeName(7) returns "basic" and typeName(1) returns
     * "timer".
     */
    public final String typeName(int type) {
        String typeName = TYPES.get(type);
        return null == typeName ? TYPES.get(0) : typeName;
    }

    @Override
    public JSONObject build() {
        return payload;
    }

}
