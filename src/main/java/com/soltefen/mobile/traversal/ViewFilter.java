/*
 * Lets callers ask whether a view is excluded or masked; the masking check may throw.
 */
package com.soltefen.mobile.traversal;

import android.view.View;

import com.soltefen.mobile.exceptions.GlassboxRecordingException;

public interface ViewFilter {

    boolean isExcluded(View view);
    boolean isMasked(View view) throws GlassboxRecordingException;
}
