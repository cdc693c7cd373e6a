/*
 * Turns a filter recipe, given as JSON text, a parsed map or a JSONObject, into a Filter; the text
 * and JSONObject forms may throw JSONException.
 */
package com.soltefen.mobile.config2;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * Reads a device filter recipe ({"filter": {"logicalOperator": ..., "operands": [...]}}).
 */
public interface FilterParser {

    Filter parse(String recipe) throws JSONException;

    Filter parse(Map<String, Object> recipe);

    Filter parse(JSONObject recipe) throws JSONException;
}
