package com.soltefen.mobile.util;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks code that must keep its name (reflection or the public API). */
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface Keep {
}
