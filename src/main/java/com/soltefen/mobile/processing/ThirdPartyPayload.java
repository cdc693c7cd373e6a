/*
 * Carries the parameters extracted for a matched third-party rule and turns them into a JSON
 * object with the keys parameters, type and urlMatcher when build is called.
 */
package com.soltefen.mobile.processing;

import com.soltefen.mobile.events2.PayloadSource;
import com.soltefen.mobile.util.JsonUtils;

import java.util.Collection;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ThirdPartyPayload implements PayloadSource {

    public static final String KEY_URL_MATCHER = "urlMatcher";
    public static final String KEY_TYPE = "type";
    public static final String KEY_PARAMETERS = "parameters";

    public final Collection<Map<String, Object>> parameters;
    public final String type;
    public final String urlMatcher;

    public ThirdPartyPayload(Collection<Map<String, Object>> parameters, String type, String urlMatcher) {
        this.parameters = parameters;
        this.type = type;
        this.urlMatcher = urlMatcher;
    }

    @Override
    public JSONObject build() {
        JSONObject jsonObject = new JSONObject();
        JSONArray array = new JSONArray();
        // Each parameter map becomes one JSONObject in the array, in collection order; parameters
        // must be non-null or this loop throws NullPointerException.
        for (Map<String, Object> parameter : parameters) {
            array.put(new JSONObject(parameter));
        }
        JsonUtils.put(jsonObject, KEY_PARAMETERS, array);
        JsonUtils.put(jsonObject, KEY_TYPE, type);
        JsonUtils.put(jsonObject, KEY_URL_MATCHER, urlMatcher);
        return jsonObject;

    }
}
