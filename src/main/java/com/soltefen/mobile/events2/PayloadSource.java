/*
 * Declares the single build() hook that turns a payload into JSON.
 */
package com.soltefen.mobile.events2;

import org.json.JSONObject;

public interface PayloadSource {

    JSONObject build();
}
