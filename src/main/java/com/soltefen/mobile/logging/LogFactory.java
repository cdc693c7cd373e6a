/*
 * Creates per-class loggers that write to android.util.Log under one shared tag, prefixed with the
 * class's simple name. One static remote logger, set at any time with setRemoteLogger, receives
 * every message from every such logger. Until a remote logger is set, messages only go to the
 * Android log.
 */
package com.soltefen.mobile.logging;

import android.util.Log;

/**
 * Hands out the loggers of the SDK's classes. They write to the Android log under the tag
 * "Soltefen" and pass every message to the remote logger once one is set.
 */
public final class LogFactory {

    /** The logger messages are handed on to (the SDK's event logger), or null. */
    public static volatile Logger remote;

    private LogFactory() {
    }

    public static Logger getLogger(Class<?> clazz) {
        // Returns a new logger on every call; GestureSetup keeps its logger in a static field.
        return new AndroidLogger(clazz.getSimpleName());
    }

    public static void setRemoteLogger(Logger logger) {
        remote = logger;
    }

    /** Writes to android.util.Log; 's' messages are written at info level. */
    public static final class AndroidLogger extends BaseLogger {
        public final String source;

        public AndroidLogger(String source) {
            super(null);
            this.source = source;
        }

        @Override
        public boolean isDebugEnabled() {
            return Log.isLoggable(tag, Log.DEBUG);
        }

        @Override
        public void log(char level, String message, Throwable throwable, Object... params) {
            super.log(level, message, throwable, params);
            // The local write comes first. The volatile field is then read once, so a concurrent
            // change between the check and the call can't cause a NullPointerException.
            Logger forward = remote;
            if (forward != null) {
                forward.log(level, message, throwable, params);
            }
        }

        @Override
        public void writeLog(char level, String msg, Throwable t, Object... params) {
            int priority;
            // Level letters map to Android priorities; any other letter, 's' included, logs at
            // INFO.
            switch (level) {
                case 'v': priority = Log.VERBOSE; break;
                case 'd': priority = Log.DEBUG; break;
                case 'w': priority = Log.WARN; break;
                case 'e': priority = Log.ERROR; break;
                default: priority = Log.INFO; break;
            }
            // Source "GestureSetup" with message "Failed" gives "GestureSetup: Failed", followed
            // by the stack trace when there is a throwable.
            String text = source + ": " + format(msg, params);
            if (t != null) {
                text += "\n" + Log.getStackTraceString(t);
            }
            Log.println(priority, tag, text);
        }
    }
}
