package com.soltefen.mobile.util;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks a value that holds user data and must be masked or encrypted. */
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface Sensitive {
}
