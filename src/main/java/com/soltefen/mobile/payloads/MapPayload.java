/*
 * Converts a map to a JSONObject once, at construction, and returns that same object from every
 * build call.
 */
package com.soltefen.mobile.payloads;

import com.soltefen.mobile.events2.PayloadSource;

import java.util.Map;

import org.json.JSONObject;

public class MapPayload implements PayloadSource {
    public JSONObject payload;

    public MapPayload(Map<String, Object> payload) {
        this.payload = new JSONObject(payload);
    }

    @Override
    public JSONObject build() {
        return payload;
    }
}
