/*
 * Gives trace loggers built on BaseLogger a stack-trace formatter and a standard-output printer.
 * It hands the base class a NullLogger, an EventLogger whose log method does nothing.
 */
package com.soltefen.mobile.logs;

import com.soltefen.mobile.logging.BaseLogger;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.UnknownHostException;

public abstract class BaseTraceLogger extends BaseLogger {

    public static final String LOG_FORMAT = "%s %s: %s %s";

    public BaseTraceLogger() {
        super(new NullLogger());
    }


    /**
     * Returns an empty string for a null throwable, or when any throwable in the cause chain is an
     * UnknownHostException. Otherwise it returns the full printStackTrace text, causes included.
     */
    public final String formatThrowable(Throwable t) {
        if (null == t) {
            return "";
        }
        Throwable cause = t;
        while (null != cause) {
            if (UnknownHostException.class.isInstance(cause)) {
                return "";
            }
            cause = cause.getCause();
        }
        final StringWriter writer = new StringWriter();
        final PrintWriter out = new PrintWriter(writer);
        t.printStackTrace(out);
        out.flush();
        return writer.toString();
    }

    @Override
    public void writeLog(char level, String msg, Throwable t, Object... params) {
        // the tag, stack trace and message are prepared but not written anywhere
        getTag();
        formatThrowable(t);
        if (null != params) {
            if (null != msg) {
                String.format(D, msg, params);
            }
        }
    }

    /**
     * Example: printLine("w", "Net", "timeout", "") prints "w Net: timeout " with a trailing
     * space.
     */
    public static void printLine(String level, String tag, String msg, String error) {
        System.out.println(String.format(LOG_FORMAT, level, tag, msg, error));
    }

    public static class NullLogger extends EventLogger {

        public NullLogger() {
            // Passes a null locale and verbose true; since log is overridden, neither affects any
            // output.
            super(null, /* verbose= */ true);
        }

        @Override
        public void log(char level, String message, Throwable t, Object... args) {
        }
    }
}
