/*
 * Turns a throwable, or a bare array of stack-trace elements, into text. Both methods return an
 * empty string for null input.
 */
package com.soltefen.mobile.util;

import java.io.PrintWriter;
import java.io.StringWriter;

/** Stack traces as text. */
public final class StackTraceUtils {

    private StackTraceUtils() {
    }

    public static String formatThrowable(Throwable throwable) {
        if (throwable == null) {
            return "";
        }
        StringWriter writer = new StringWriter();
        throwable.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }

    public static String formatStackTrace(StackTraceElement[] trace) {
        StringBuilder sb = new StringBuilder();
        if (trace != null) {
            for (StackTraceElement element : trace) {
                // Each element gets the same tab-and-"at" prefix that printStackTrace uses, so
                // both methods produce lines of the same form; an empty array also yields an empty
                // string.
                sb.append("\tat ").append(element).append('\n');
            }
        }
        return sb.toString();
    }
}
