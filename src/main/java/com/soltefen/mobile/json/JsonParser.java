package com.soltefen.mobile.json;

import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

import org.json.JSONException;

public interface JsonParser {
    void parse(byte[] buffer, int offset, JsonHandler handler) throws JSONException;

    /**
     * Enumeration to differentiate between JSON value types in the parser.
     */
    enum JsonType {
        /**
         * The flag is true for scalar types and false for containers.
         */
        ARRAY(false), OBJECT(false), STRING(true), NUMBER(true), BOOL(true), NULL(true);
        public static final Logger LOG = LogFactory.getLogger(JsonType.class);
        public boolean quoted;

        JsonType(boolean quoted) {
            this.quoted = quoted;
        }

        /**
         * Returns a new array on every call, so callers may modify it.
         */
        public static JsonType[] all() {
            return new JsonType[]{ARRAY, OBJECT, STRING, NUMBER, BOOL, NULL};
        }

        /**
         * @return true for primitive (non-container) values
         */
        public boolean isQuoted() {
            return quoted;
        }

        /**
         * Parse an Object from JSON string
         * @param value single unquoted JSON string
         * @return a Boolean, a Long or the string itself, based on the type
         */
        public Object parseValue(String value) {
            // Only BOOL and NUMBER are converted. NUMBER accepts only integers, so "1.5" or an
            // out-of-range value is logged and returned unchanged as a String.
            try {
                switch (this) {
                    case BOOL:
                        // Boolean.parseBoolean returns false for anything other than "true" in any
                        // letter case; it never throws.
                        return Boolean.parseBoolean(value);
                    case NUMBER:
                        return Long.parseLong(value);
                    default:
                        return value;
                }
            } catch (Exception e) {
                LOG.log('e', "failed parser value=%s, type=%s", e, value, this);
                return value;
            }
        }
    }
}
