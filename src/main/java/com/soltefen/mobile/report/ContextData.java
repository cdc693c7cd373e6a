/*
 * Passes the context map straight to MapPayload and adds no behaviour of its own.
 */
package com.soltefen.mobile.report;

import com.soltefen.mobile.payloads.MapPayload;

import java.util.Map;

/**
 * The interaction context attached to an event (the last action, its page and view), as the
 * context store kept it.
 */
public class ContextData extends MapPayload {

    public ContextData(Map<String, Object> context) {
        super(context);
    }
}
