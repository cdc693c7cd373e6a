/*
 * Predicate contract that decides whether a given Android Context is accepted.
 */
package com.soltefen.mobile.config2;

import android.content.Context;

public interface ContextFilter {
    boolean accepts(Context context);
}
