/*
 * Checked exception, outside the SDK hierarchy, for a recording request that can't be carried out.
 */
package com.soltefen.mobile.exceptions;

/** Recording can't do what was asked (e.g. the SDK is not started, or a view can't be tracked). */
public class GlassboxRecordingException extends Exception {

    public GlassboxRecordingException(String value) {
        super(value);
    }

}
