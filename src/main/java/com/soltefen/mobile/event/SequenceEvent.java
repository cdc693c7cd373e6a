/*
 * Carries one detected interaction-sequence event: its kind, whether the sequence has started, and
 * its running count. build() turns it into a JSON object, which toString also uses. The enum ties
 * each kind to the label written under the type key.
 */
package com.soltefen.mobile.event;

import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.events2.PayloadSource;

import org.json.JSONException;
import org.json.JSONObject;

public class SequenceEvent implements PayloadSource {


    /**
     * Each label comes from the string constants at the end of the class. BLANK_PAGE writes
     * blankScreen and FORM_VALIDATION_ERROR writes formValidation, so the emitted label does not
     * always match the constant name.
     */
    public enum EventType {
        TOO_MANY_TILTS(SequenceEvent.TOO_MANY_TILTS),
        RAGE_CLICK(SequenceEvent.RAGE_CLICK),
        DEAD_CLICK(SequenceEvent.DEAD_CLICK),
        ZOOM(SequenceEvent.ZOOM),
        BLANK_PAGE(BLANK_SCREEN),
        FORM_VALIDATION_ERROR(FORM_VALIDATION);

        public final String label;

        EventType(String label) {
            this.label = label;
        }

        public static EventType[] allTypes() {
            return new EventType[]{TOO_MANY_TILTS, RAGE_CLICK, DEAD_CLICK, ZOOM, BLANK_PAGE,FORM_VALIDATION_ERROR};
        }

        public String getLabel() {
            return label;
        }
    }

    public static final Logger LOG = LogFactory.getLogger(SequenceEvent.class);

    public final EventType type;
    public final Boolean sequenceStarted;
    public final Integer sequenceCounter;

    public SequenceEvent(EventType type, Boolean sequenceStarted, Integer sequenceCounter) {
        this.type = type;
        this.sequenceStarted = sequenceStarted;
        this.sequenceCounter = sequenceCounter;
    }

    @Override
    public JSONObject build() {
        // If put throws, the exception is logged and the object built so far is returned, possibly
        // without the later fields.
        JSONObject json = new JSONObject();
        try {
            json.put("type", type.getLabel());
            json.put("sequenceStarted", sequenceStarted);
            json.put("sequenceCounter", sequenceCounter);
        } catch (JSONException e) {
            LOG.log('e', "field to parse to JSONObject", e);
        }
        return json;
    }

    /**
     * Unboxes the stored Integer, so the counter must be non-null when this is called;
     * isSequenceStarted has the same rule for its Boolean.
     */
    public int getCounter() {
        return sequenceCounter;
    }

    public EventType getType() {
        return type;
    }

    public boolean isSequenceStarted() {
        return sequenceStarted;
    }

    @Override
    public String toString() {
        return build().toString();
    }

    public static final String TOO_MANY_TILTS = "tooManyTilts";
    public static final String RAGE_CLICK = "rageClick";
    public static final String DEAD_CLICK = "deadClick";
    public static final String ZOOM = "zoom";
    public static final String BLANK_SCREEN = "blankScreen";
    public static final String FORM_VALIDATION = "formValidation";

}
