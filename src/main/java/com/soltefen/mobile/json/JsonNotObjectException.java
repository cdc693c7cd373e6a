/*
 * A JSONException with a fixed message and no other state.
 */
package com.soltefen.mobile.json;

import org.json.JSONException;

public class JsonNotObjectException extends JSONException {
    public JsonNotObjectException() {
        super("Not a JsonObject");
    }
}
