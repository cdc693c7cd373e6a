/*
 * Wraps a JSONObject as a payload source. The nested Builder fills it with log-entry fields named
 * message, errorMessage, id, timestamp and prev, the same keys EventLogger.LogEntry.toMap
 * produces.
 */
package com.soltefen.mobile.payloads;

import android.text.TextUtils;

import com.soltefen.mobile.events2.PayloadSource;
import com.soltefen.mobile.util.JsonUtils;

import java.util.Collection;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class EventPayload implements PayloadSource {

    public JSONObject payload;

    public EventPayload(JSONObject payload){
        this.payload = payload;
    }


    public static Builder builder() {
        return new Builder();
    }


    @Override
    public JSONObject build() {
        return payload;
    }

    @Override
    public String toString() {
        return payload.toString();
    }

    public static class Builder {

        public final JSONObject payload;

        public Builder() {
            payload = new JSONObject();
        }

        /**
         * Fills the caller's object directly rather than a copy.
         */
        public Builder(JSONObject payload) {
            this.payload = payload;
        }

        /**
         * Each call wraps the same JSONObject, so setters called after build also change payloads
         * already returned.
         */
        public EventPayload build() {
            return new EventPayload(payload);
        }

        /**
         * Skips null or empty strings, leaving any earlier value in place.
         */
        public Builder setErrorMessage(String errorMessage){
            if(!TextUtils.isEmpty(errorMessage)){
                JsonUtils.put(payload, "errorMessage", errorMessage);
            }
            return this;
        }
        public Builder setMessage(String msg){
            if(!TextUtils.isEmpty(msg)){
                JsonUtils.put(payload, "message", msg);
            }
            return this;
        }
        public Builder setId(int id){
            JsonUtils.put(payload, "id", id);
            return this;
        }
        public Builder setTimestamp(long timestamp){
            JsonUtils.put(payload, "timestamp", timestamp);
            return this;
        }
        /**
         * Turns each map into one JSON object, in iteration order. An empty collection adds no
         * prev key, and a null collection throws.
         */
        public Builder setPrevious(Collection<Map<String, Object>> previousEntries){
            JSONArray array = new JSONArray();
            for (Map<String, Object> map : previousEntries) {
                array.put(new JSONObject(map));
            }
            if(array.length() > 0){
                JsonUtils.put(payload, "prev", array);
            }
            return this;
        }

    }

}
