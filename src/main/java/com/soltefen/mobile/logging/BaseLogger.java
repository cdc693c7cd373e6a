/*
 * Gives Logger implementations shared formatting and fan-out. Each log call is written through the
 * subclass's writeLog and then passed to an optional delegate, unformatted, with its throwable and
 * parameters. The helpers for view trees, class chains, timestamps and byte text all end in the
 * same log calls. A failed write never reaches the caller and never stops the delegate.
 */
package com.soltefen.mobile.logging;

import android.view.View;
import android.view.ViewGroup;

import java.util.Arrays;
import java.util.Locale;

/**
 * A logger that formats each message, writes it through {@link #writeLog} and hands it on to a
 * delegate (the remote event logger).
 */
public abstract class BaseLogger implements Logger {

    /**
     * A fixed locale, so numbers format the same on every device whatever its language settings.
     */
    public static final Locale D = Locale.US;

    public final Logger delegate;
    public String tag = "Soltefen";
    public boolean debugEnabled;

    public BaseLogger(Logger delegate) {
        this.delegate = delegate;
    }

    public abstract void writeLog(char level, String msg, Throwable t, Object... params);

    public String getTag() {
        return tag;
    }

    @Override
    public void log(char level, String message, Object... params) {
        // A Throwable as the first parameter is taken out as the throwable: log('e', "x %s", e, 5)
        // becomes throwable e with parameters [5].
        if (params != null && params.length > 0 && params[0] instanceof Throwable) {
            log(level, message, (Throwable) params[0], Arrays.copyOfRange(params, 1, params.length));
        } else {
            log(level, message, null, params);
        }
    }

    @Override
    public void log(char level, String message, Throwable throwable, Object... params) {
        try {
            writeLog(level, message, throwable, params);
        } catch (RuntimeException e) {
            // a bad format must never break the caller
        }
        // The delegate gets the raw message and parameters even when the local write failed.
        if (delegate != null) {
            delegate.log(level, message, throwable, params);
        }
    }

    /** Formats the message with its parameters; a message that doesn't fit its parameters stays as it is. */
    public static String format(String msg, Object... params) {
        // Without parameters nothing is formatted, so a lone % in the text is kept as it is.
        if (msg == null || params == null || params.length == 0) {
            return msg;
        }
        try {
            return String.format(D, msg, params);
        } catch (RuntimeException e) {
            // Any format error returns the raw text plus the parameters: format("%d items", "x")
            // gives "%d items [x]".
            return msg + " " + Arrays.toString(params);
        }
    }

    @Override
    public boolean isDebugEnabled() {
        return debugEnabled;
    }

    @Override
    public void logViewHierarchy(View view) {
        logView(view, "");
    }

    public final void logView(View view, String indent) {
        if (view == null) {
            return;
        }
        // One debug line per view, indented one more space per level of depth, with children
        // visited in order.
        log('d', "%s%s", indent, view.getClass().getName());
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                logView(group.getChildAt(i), indent + " ");
            }
        }
    }

    @Override
    public void logClassHierarchy(Class<?> clazz) {
        // Walks from the class up to Object, writing one debug line for each.
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            log('d', "class %s", c.getName());
        }
    }

    @Override
    public void logTimeStampBefore(String tag) {
        // Here tag is the caller's label, not the Android log tag field.
        log('v', "%s before %d", tag, System.currentTimeMillis());
    }

    @Override
    public void logTimeStampAfter(String tag) {
        log('v', "%s after %d", tag, System.currentTimeMillis());
    }

    @Override
    public String toString(byte[] bytes) {
        return bytes == null ? null : new String(bytes, java.nio.charset.StandardCharsets.UTF_8);
    }

    @Override
    public void start() {
    }

    @Override
    public void stop() {
    }
}
