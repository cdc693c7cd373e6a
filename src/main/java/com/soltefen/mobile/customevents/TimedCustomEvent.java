/*
 * Extends CustomEvent into a timed event. The start time is taken when the object is built, and
 * parameters accumulate in a ConcurrentHashMap through putParameter and its setDimension,
 * setMeasurement and increaseCounter wrappers. end() sends them once with start, end and elapsed
 * times. After a successful end() the ended flag blocks every further change or send, and the
 * parameter map and extra info are cleared. Sending requires the SDK to be started; if it is not,
 * end() fails and the event stays open.
 */
package com.soltefen.mobile.customevents;

import com.soltefen.mobile.Glassbox;
import com.soltefen.mobile.event.customs.TimeEvent;
import com.soltefen.mobile.events.EventListenerRegistry;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.util.Keep;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The TimedCustomEvent holds the extension beyond the regular custom event of the data sent.
 * That is the start time, end time, elapsed and extra information.
 */
public class TimedCustomEvent extends CustomEvent implements TimeEvent {

    public static final Logger logger2 = LogFactory.getLogger(TimedCustomEvent.class);
    public final String timedEventName;
    /**
     * This runs after the superclass constructor but before the constructor body, so it marks when
     * the event object was created.
     */
    public final long startTime = currentTime();
    public boolean ended = false;
    public Map<String, Object> extraInfo;

    @Keep
    public TimedCustomEvent(String timedEventName, EventListenerRegistry dispatcher, Map<String, Object> extraInfo) {
        // The parameter map is always a ConcurrentHashMap, which rejects null keys and values with
        // NullPointerException, which is why putParameter checks for nulls before calling put.
        super(timedEventName, dispatcher, new ConcurrentHashMap<String, Object>());
        this.timedEventName = timedEventName;
        this.extraInfo = extraInfo;
    }

    public final boolean putParameter(String paramName, Object paramValue) {
        if (ended) {
            logAlreadyEnded();
            return false;
        }
        if (hasNoName()) {
            logNullName();
            return false;
        }

        if (paramName == null) {
            logger2.log('e', "Error, provided key is NULL, action aborted");
            return false;
        }

        if (paramValue == null) {
            logger2.log('e', "Error, provided value is NULL, action aborted");
            return false;
        }

        // An existing key is logged and then replaced.
        warnIfParamExists(paramName);
        getParameters().put(paramName, paramValue);
        return true;
    }

    public final long currentTime() {
        return System.currentTimeMillis();
    }

    public final boolean hasNoName() {
        return timedEventName == null;
    }

    @Override
    public boolean end() {
        if (ended) {
            logAlreadyEnded();
            return false;
        }
        // When not recording, the event is not marked ended, so end() can be tried again later.
        if (isRecording()) {
            if (hasNoName()) {
                logNullName();
                return false;
            }
            long endTime = System.currentTimeMillis();
            // Example: a start of 1000 and an end of 1250 give a gb_elapsedTime of 250
            // milliseconds.
            long elapsedTime = endTime - startTime;
            Map<String, Object> params = new HashMap<>();
            params.put("gb_startTime", startTime);
            params.put("gb_endTime", endTime);
            params.put("gb_elapsedTime", elapsedTime);
            // User parameters are added after the timing keys, so a user parameter with the same
            // name replaces the gb_ value.
            params.putAll(getParameters());

            // The copy in params is sent rather than the live map, so the clearParameters call
            // below does not empty what was dispatched.
            send(1, params, extraInfo);
            ended = true;
            clearParameters();
            return true;
        }
        logger2.log('e', "Error, event not ended. SDK is NOT recording");
        return false;
    }

    @Keep
    public boolean isRecording() {
        return Glassbox.isStarted();
    }

    public final void logAlreadyEnded() {
        logger2.log('e', "Error this event has ended! action is aborted");
    }

    public final void logNullName() {
        logger2.log('e', "NULL was passed as a event name, action aborted");
    }

    @Override
    public boolean increaseCounter(String paramName) {
        if (ended) {
            logAlreadyEnded();
            return false;
        }
        if (hasNoName()) {
            logNullName();
            return false;
        }
        if (paramName == null) {
            logger2.log('e', "Error, provided measurementName is NULL, action aborted");
            return false;
        }
        // Only an existing Long or Double is raised by one, for example 4L becomes 5L and 2.5
        // becomes 3.5. A missing key returns false without a log, and a value of another type logs
        // and returns false.
        if (getParameters().containsKey(paramName)) {
            Object value = getParameters().get(paramName);
            if (value instanceof Long) {
                long lv = (Long) value;
                getParameters().put(paramName, ++lv);
                return true;
            }

            if (value instanceof Double) {
                double dv = (Double) value;
                getParameters().put(paramName, ++dv);
                return true;
            }

            logger2.log('e', "Error, no valid measurement for key %s", paramName);
        }
        return false;

    }

    @Override
    public boolean setDimension(String paramName, String paramValue) {
        return putParameter(paramName, paramValue);
    }

    @Override
    public boolean setMeasurement(String paramName) {
        // A bare measurement is stored as 1L, which increaseCounter can later raise.
        return setMeasurement(paramName, 1L);
    }

    public final void warnIfParamExists(String paramName) {
        if (getParameters().containsKey(paramName)) {
            logger2.log('e', "paramName: %s already exists and will be override", paramName);
        }
    }

    @Override
    public boolean setMeasurement(String paramName, double paramValue) {
        return putParameter(paramName, paramValue);
    }

    @Override
    @Keep
    public void clearParameters() {
        this.parameters.clear();
        extraInfo = null;
    }

    @Override
    public boolean setMeasurement(String paramName, long paramValue) {
        return putParameter(paramName, paramValue);
    }

    public static TimeEvent create(final String eventName, EventListenerRegistry dispatcher, Map<String, Object> extras) {
        return new TimedCustomEvent(eventName, dispatcher, extras);
    }


}
