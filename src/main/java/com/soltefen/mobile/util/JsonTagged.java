package com.soltefen.mobile.util;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks a class whose state is written to JSON. */
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface JsonTagged {
}
