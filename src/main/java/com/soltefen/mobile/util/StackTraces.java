/*
 * Inspects the current thread's stack by substring match on class and method names, and renders
 * Throwables and frame arrays as text.
 */
package com.soltefen.mobile.util;

import java.io.PrintWriter;
import java.io.StringWriter;

public class StackTraces {

    /**
     * Matching is by contains, so Foo also matches FooBar and Foo$1. The frames include this
     * helper's own, so passing StackTraces counts this method too.
     */
    public static int countClassFrames(String className) {
        int count = 0;
        for(StackTraceElement frame: Thread.currentThread().getStackTrace()){
            if(frame.getClassName().contains(className)){
                ++count;
            }
        }
        return count;
    }

    public static int countMethodFrames(String name) {
        int count = 0;
        for(StackTraceElement frame: Thread.currentThread().getStackTrace()){
            if(frame.getMethodName().contains(name)){
                ++count;
            }
        }
        return count;
    }

    public static boolean hasClassFrame(String className) {
        for(StackTraceElement frame: Thread.currentThread().getStackTrace()){
            if(frame.getClassName().contains(className)){
                return true;
            }
        }
        return false;
    }

    /**
     * The dropped first line also carries the exception's message. With no newline, indexOf gives
     * -1 and the whole text is returned.
     */
    public static String stackTraceToString(Throwable throwable) {
        StringWriter swr = new StringWriter();
        throwable.printStackTrace(new PrintWriter(swr));
        String stackTrace = swr.toString();
        // don't include the first line as it contains the exception class name
        return stackTrace.substring(stackTrace.indexOf("\n") + 1);
    }

    /**
     * The class and the method must match in the same frame.
     */
    public static boolean hasFrame(String klass, String method) {
        for(StackTraceElement ste: Thread.currentThread().getStackTrace()){
            if (ste.getClassName().contains(klass) &&
                    ste.getMethodName().contains(method)) {
                return true;
            }
        }
        return false;
    }

    public static final String JUNIT_PACKAGE = "org.junit.";

    /**
     * True when any frame's class name contains org.junit., meaning a JUnit class is on the stack.
     */
    public static boolean isRunningUnderJunit() {
        return hasClassFrame(JUNIT_PACKAGE);
    }

    public static String formatStackTrace(StackTraceElement[] stack) {
        StringBuilder trace = new StringBuilder();
        // Puts each frame on its own line with a trailing newline; an empty array gives "".
        for (StackTraceElement element : stack) {
            trace.append(element.toString()).append("\n");
        }
        return trace.toString();
    }
}
