/*
 * Supplies a new empty JSON object on every build, shared through the EMPTY instance.
 */
package com.soltefen.mobile.events2;

import org.json.JSONObject;

public class EmptyPayload implements PayloadSource {

    public static final PayloadSource EMPTY = new EmptyPayload();

    @Override
    public JSONObject build() {
        return new JSONObject();
    }
}
