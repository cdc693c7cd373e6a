/*
 * CLASS retention keeps the marker in class files for tools, but it is not visible through
 * reflection at runtime.
 */
package com.soltefen.mobile.util;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** The annotated code needs at least the given Android API level. */
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface ApiLevelRequired {
    int api();
}
