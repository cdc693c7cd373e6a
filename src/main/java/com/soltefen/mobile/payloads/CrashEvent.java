/*
 * Builds the JSON payload for a crash report once, in the constructor, and build returns that same
 * object. putField can add string fields afterwards. Other threads go into a nested array and ANR
 * data into a nested object, each only when there is something to put in it.
 */
package com.soltefen.mobile.payloads;

import android.text.TextUtils;

import com.soltefen.mobile.events2.PayloadSource;
import com.soltefen.mobile.processing.CrashEventProcessor;
import com.soltefen.mobile.util.JsonUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CrashEvent implements PayloadSource {
    public static final String TYPE_KEY = "type";
    public static final String DETAIL_KEY = "detail";
    public static final String STACK_TRACE_KEY = "stackTrace";
    public static final String NAME_KEY = "name";
    public static final String STATE_KEY = "state";
    public static final String OTHER_THREADS_KEY = "otherThreads";
    public static final String CRASH_DURATION_KEY = "crashDuration";
    public static final String IS_FATAL_KEY = "isFatalException";
    public static final String ANR_KEY = "anr";
    public static final String SEQUENCE_COUNTER_KEY = "sequenceCounter";

    public final JSONObject payload;

    public CrashEvent(String type,
                      String detail,
                      String stackTrace,
                      String crashThreadName,
                      Collection<CrashEventProcessor.ThreadInfo> threads,
                      long duration,
                      int sequenceCounter,
                      boolean isFatal) {
        payload = new JSONObject();
        JsonUtils.put(payload, TYPE_KEY, type);
        JsonUtils.put(payload, DETAIL_KEY, detail);
        JsonUtils.put(payload, STACK_TRACE_KEY, stackTrace);
        JsonUtils.put(payload, NAME_KEY, crashThreadName);
        JsonUtils.put(payload, CRASH_DURATION_KEY, duration);
        JsonUtils.put(payload, IS_FATAL_KEY, isFatal);
        // A null or empty thread collection leaves out the otherThreads key entirely, rather than
        // writing an empty array.
        if (null != threads && !threads.isEmpty()) {
            JSONArray list = new JSONArray(threadsToJson(threads));
            JsonUtils.put(payload, OTHER_THREADS_KEY, list);
        }
        // A zero or negative counter means no ANR section. For example, a counter of 3 adds "anr":
        // {"sequenceCounter": 3}.
        if (sequenceCounter > 0) {
            JSONObject anrPayload = new JSONObject();
            JsonUtils.put(anrPayload, SEQUENCE_COUNTER_KEY, sequenceCounter);
            JsonUtils.put(payload, ANR_KEY, anrPayload);
        }
    }

    /**
     * Skips the write when the key or the value is null or empty, so an existing field is never
     * replaced by an empty value. A non-empty value overwrites any field with the same key,
     * including the constructor's fields.
     */
    public void putField(String key, String value) {
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            JsonUtils.put(payload, key, value);
        }
    }

    @Override
    public String toString() {
        return payload.toString();
    }

    /**
     * Builds one object per thread with name, state and stack trace, in the collection's iteration
     * order. It reuses the key names of the crashing thread's fields.
     */
    public final List<JSONObject> threadsToJson(Collection<CrashEventProcessor.ThreadInfo> threads) {
        List<JSONObject> list = new ArrayList<>();
        for (CrashEventProcessor.ThreadInfo thread : threads) {
            JSONObject threadJson = new JSONObject();
            JsonUtils.put(threadJson, NAME_KEY, thread.getName());
            JsonUtils.put(threadJson, STATE_KEY, thread.getState());
            JsonUtils.put(threadJson, STACK_TRACE_KEY, thread.getStackTrace());
            list.add(threadJson);
        }
        return list;
    }

    /**
     * Returns the live object, so changes a caller makes also show up in toString and in later
     * builds.
     */
    @Override
    public JSONObject build() {
        return payload;
    }
}
