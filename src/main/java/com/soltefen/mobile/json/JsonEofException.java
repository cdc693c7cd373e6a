/*
 * A JSONException for input that ended too early; position holds the offset given by the thrower.
 */
package com.soltefen.mobile.json;

import org.json.JSONException;

public class JsonEofException extends JSONException {

    public final int position;

    public JsonEofException(int position) {
        super("Json Parse EOF Exception");
        this.position = position;
    }
}
